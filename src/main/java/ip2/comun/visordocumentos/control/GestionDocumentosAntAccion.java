package ip2.comun.visordocumentos.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.INotificacion;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.formateo.Cadena;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;
import ip2.comun.visordocumentos.negocio.GestionDocumentoAntNegocio;
import ip2.comun.visordocumentos.negocio.IGestionDocumento;
import ip2.comun.visordocumentos.negocio.TODocumentoEdicion;
import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.Combo;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.transformacion.transform.tcn.pdf.impl.TransformTcn;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.util.StringUtils;

/**
 * Lee en IP2 un documento con los datos y en función de estado muestra la plantilla de edición,
 * guarda en IP2 en formato TCN, imprime el documento o valida un campo.
 * El documento puede estar ya almacenado en IP2 y accederemos a él mediante identificador
 * o bien los datos se enviarán desde otra aplicación mediante el objeto HttpServletRequest
 * que tendrá, entre otros, los siguientes campos:
 * <ul>
 * <li><b>ESTADO</b>: acción que vamos a realizar en IP2</li>
 * <li><b>IDDOC</b>: identificador cifrado del documento que se encuentra en IP2
 * y se desea modificar su contenido o imprimir</li>
 * <li><b>TPDOC</b>: tipo de documento</li>
 * </ul>
 * La clase de negocio que va a permitir acceder en IP2 al documento o crearlo y la clase
 * de notificación se recuperan de los ficheros:
 * <ul>
 *  <li><b>gestordocant.properties</b> nombre de la clase de negocio que implementa
 *  IGestionDocumento y los indicadores de validación.</li>
 *  <li><b>visordoc.properties</b> nombre de la clase que implementa INotificacion.</li>
 * </ul>
 * <p>Cada una de las acciones definidas por la constante ESTADO ejecuta un nivel de la capa
 * de negocio.</p>
 */
public class GestionDocumentosAntAccion implements IAccion{

	/**
	 * Valor de la constante ESTADO que se corresponde con Nuevo Documento
	 */
	static final int E_NUEVO_DOC=0;
	/**
	 * Valor de la constante ESTADO que se corresponde con Modificar Visualización Documento
	 */
	static final int E_MOD_VIS_DOC=1;
	/**
	 * Valor de la constante ESTADO que guarda el documento en IP2 suministrado
	 */
	static final int E_GUARDAR=2;
	/**
	 * Valor de la constante ESTADO que imprime el documento en IP2 suministrado
	 */
	static final int E_IMPRIMIR=3;
	/**
	 * Valor de la constante ESTADO que se corresponde con el Modificar Datos Documento
	 */
	static final int E_MOD_DOC=4;
	/**
	 * Valor de la constante ESTADO que controla la validación de un campo del XFDF
	 */
	static final int E_VAL_CAMPO = 5;
	/**
	 *Valor de la constante ESTADO que se corresponde con Tablas de Areas organizativas/Tipos de gasto
	 */
	static final int E_AREAS_ORIGEN_GASTO=6;
	
	/**
	 * Es el nombre de esta clase
	 */
	private static final String ESTA_CLASE = GestionDocumentosAntAccion.class.getName();

	/**
	 * Objeto traza utilizado para grabar las trazas que genere esta clase
	 */
    private Traza traza;

    private Hashtable backupDatos;
    
	/**
	 * Nombre del campo de la aplicación de origen
	 */
    private static final String CTE_APP_ORIGEN="APPORIGEN";
    
	/**
	 * Código del campo de la aplicación de origen
	 */
    private static final String CTE_COD_APP_ORIGEN="0403";
    
    /**
     * Constructor que crea el objeto traza que utilizará la clase
     * y evitar así crear uno nuevo en cada uno de los métodos donde sea necesario
     * utilizar el objeto traza
     *
     */
    public GestionDocumentosAntAccion(){
    	this.traza = new Traza(getClass());
    }
    
/**
 * Método principal de la clase que es invocado por el objeto ServletAccion
 * perteneciente al Framework
 * @param req es el objeto HttpServletRequest que es pasado desde el objeto ServletAccion
 * desde donde se invoca este método, contiene los parámetros enviados por la página cliente
 * @param resp es el objeto HttpServletResponse desde el que servirá el HTML final
 * al cliente desde este método
 * @param estado es la acción que va a realizar el objeto ServletAccion implementada
 * en esta clase en el método ejecutar correspondiente con el número de la variable ESTADO,
 * por ejemplo, guardar el documento en IP2
 * @throws Throwable es cualquier excepción que se puede producir
 */
	public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable {
		
		//Variables a utilizar en el método
		HttpSession sesion=req.getSession();
		Properties propsVisor = new Properties();
		String claveNegocioDocDefecto = new String("nombreNegocioDocumento");
		String claseNegocioDoc=new String("");
		String sufijoNegocio=new String("");
		String idDoc=new String("");
		String idDocEncript=new String("");
		String tipoDoc=new String("");
		String strCOE=new String("");
		String strNID=new String("");
		String tipoEnv=new String("");
		String numEnv=new String("");
		String ejc=new String("");
		String orGes=new String("");
		String unTrm=new String("");
		String numExp=new String("");
		/**
		 * Es un campo de IP2 que almacena la aplicacion que crea el nuevo documento
		 */
		String apporigen="";
		String version=new String("");
		String nv=new String("");
		String strIdUsuario = String.valueOf(HttpSessionUtils.getUsuario(sesion).getIdentificador());
		FormateadorNumeros formatNum = new FormateadorNumeros();
		Number idUsu=formatNum.parsearNumero(strIdUsuario);

        String validarNIF=new String("");
        String validarApli=new String("");
        String validarImpuesto=new String("");
        String validarIngreso=new String("");
        String validarDes=new String("");
        String validarSIGNO=new String("");
        String validarSeccion=new String("");
        String validarOfiCon=new String("");
        String validarOrdinal=new String("");
        String validarALTA=new String("");
        String validarFirma=new String("");
        String validarEpigrafes=new String("");
        String validarReintegros=new String("");
        String validarNEI=new String("");
        String validarErrores=new String("");
        String validarRechazos=new String("");    
        String validarApliDev=new String("");    
		TODocumentoEdicion toDocEd=null;
		InputStream is=null;
		TODocumento toDoc=null;
		IGestionDocumento iGesDoc=null;
		GestionDocumentoAntNegocio gesDoc= null;
		BeanGenerico bean = new BeanGenerico();
		BeanGenerico beanAnterior = (BeanGenerico)req.getAttribute("Bean");
		String prefijoTrazas="Acc_";

		try{
			
		// Recuperamos los datos del respaldo en sesión en el reintento tras un guardado fallido (ESTADO=1
		// sin IDDOC, la ERR_URL de E_GUARDAR) o, si no, de los parámetros de la petición


			if (estado == E_MOD_VIS_DOC && StringUtils.isEmpty(req.getParameter("IDDOC")) && sesion.getAttribute("BACKUPDATOS") != null) {
				backupDatos = (Hashtable)sesion.getAttribute("BACKUPDATOS");
				toDocEd=(TODocumentoEdicion)backupDatos.get("DATOS");
				idDoc=toDocEd.getStrIdDocumento();
				traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC con backup datos!=null:"+idDoc);
				tipoDoc=toDocEd.getStrTipoDoc();
				strCOE=toDocEd.getStrCOE();
				// The thirteen-zero value is used only when the number is null; an empty string is
				// kept as is.
				strNID=(toDocEd.getStrNumdoc()!=null?toDocEd.getStrNumdoc():"0000000000000");
				tipoEnv=toDocEd.getStrTipEnv();
				numEnv=toDocEd.getStrNumEnv();
				ejc=toDocEd.getStrEjercicio();
				traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","EJC con backup datos!=null:"+ejc);
				orGes = toDocEd.getStrOrgGes();
				unTrm = toDocEd.getStrUniTra();
				numExp = toDocEd.getStrNumExp();
				apporigen = toDocEd.getStrAppOrigen();
				// In this branch the previous bean's APPORIGEN goes into the local apporigen. In
				// the request branch it goes into the new bean instead. Both paths feed the
				// precedence applied later in each case.
				if (beanAnterior!=null && StringUtils.isEmpty(apporigen)) {
					if (!StringUtils.isEmpty(beanAnterior.getCampo(CTE_APP_ORIGEN))) apporigen = beanAnterior.getCampo(CTE_APP_ORIGEN);
				}
				nv = toDocEd.getNv();
				sufijoNegocio = req.getParameter("SUFNEGOCIO");
				bean.setCampo("SUFNEGOCIO",sufijoNegocio);

				if(toDocEd.getStrVersion() != null) 
					version = toDocEd.getStrVersion();				
			}				

			else {
				idDocEncript=req.getParameter("IDDOC");
				if(idDocEncript!=null && !idDocEncript.equals("")){
					// The key is the session's own secret, and the MODIFICACION branch encrypts
					// with the same key. An IDDOC produced under one session therefore only
					// decrypts correctly within that same session.
					idDoc = CifradorGestor.decrypt(idDocEncript,CifradorGestor.claveSesion(sesion));
				}				
				
				traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC despues de desencriptar:"+idDoc);
				tipoDoc=req.getParameter("TPDOC");
				// An empty or missing TPDOC falls back to IDTPDOC.
				if (Cadena.formatearNulo(tipoDoc).equals(""))
					tipoDoc=req.getParameter("IDTPDOC");
				strCOE=req.getParameter("COE");
				// As in the backup branch, only a missing NID falls back to the thirteen-zero
				// value.
				strNID=(req.getParameter("NID")!=null?req.getParameter("NID"):"0000000000000");
				tipoEnv=req.getParameter("TIPOENV");
				numEnv=req.getParameter("NUMENV");
				ejc=req.getParameter("EJC");
				traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","EJC con backup datos=null:"+ejc);
				orGes=req.getParameter("ORGES");
				unTrm=req.getParameter("UNTRM");
				numExp=req.getParameter("NUMEXP");
				apporigen=req.getParameter(CTE_APP_ORIGEN);
				if (beanAnterior!=null && StringUtils.isEmpty(apporigen)) {
					if (!StringUtils.isEmpty(beanAnterior.getCampo(CTE_APP_ORIGEN))) bean.setCampo(CTE_APP_ORIGEN,beanAnterior.getCampo(CTE_APP_ORIGEN));
				}
				nv = req.getParameter("NV");
				sufijoNegocio = req.getParameter("SUFNEGOCIO");
				bean.setCampo("SUFNEGOCIO",sufijoNegocio);
				if(req.getParameter("VERSION") != null) 
					version = req.getParameter("VERSION");
			}				

			// The session user name is passed to the template generators and published in the
			// bean.
			String usuario = (String)sesion.getAttribute("NombreUsu");
			bean.setCampo("USUARIO", usuario);


			// Chequeo de validar o no la estructura del XML, segun aplicacion.
			try
			{
		        InputStream isProps = getClass().getResourceAsStream("/config/gestordocant.properties");
		        try { propsVisor.load(isProps); } finally { if (isProps != null) isProps.close(); }
				claseNegocioDoc=propsVisor.getProperty(claveNegocioDocDefecto);

				validarNIF = propsVisor.getProperty("validarNIF");
				validarApli = propsVisor.getProperty("validarApli");
				validarImpuesto = propsVisor.getProperty("validarImpuesto");
				validarIngreso = propsVisor.getProperty("validarIngreso");
				validarDes = propsVisor.getProperty("validarDes");
		        validarSIGNO = propsVisor.getProperty("validarSIGNO");
		        validarSeccion = propsVisor.getProperty("validarSeccion");
		        validarOfiCon = propsVisor.getProperty("validarOfiCon");
		        validarOrdinal = propsVisor.getProperty("validarOrdinal");
		        validarALTA = propsVisor.getProperty("validarALTA");
		        validarFirma = propsVisor.getProperty("validarFirma");
		        validarEpigrafes = propsVisor.getProperty("validarEpigrafes");
		        validarReintegros = propsVisor.getProperty("validarReintegros");
		        validarNEI = propsVisor.getProperty("validarNEI");
		        validarErrores = propsVisor.getProperty("validarErrores");
		        validarRechazos = propsVisor.getProperty("validarRechazos");
		        validarApliDev = propsVisor.getProperty("validarApliDev");
			} 
			catch (Exception e)
			{
				throw new ExcepcionFuncional("GDOC.FUN.DOC.001", ESTA_CLASE, "ejecutar", e, "Error al leer el fichero de propiedades /config/gestordoc.properties");
			}
			
			// 1. Miramos a la configuración de la aplicación con el sufijo que se nos pasa.

			if (sufijoNegocio!=null && !sufijoNegocio.equals("")){
				// The suffixed key fully replaces the default class name, for example
				// "nombreNegocioDocumento_X" for suffix X. No default is kept when the suffix is
				// present.
				String claveNegocio =claveNegocioDocDefecto+"_"+sufijoNegocio;
				claseNegocioDoc=propsVisor.getProperty(claveNegocio);
			}
			// 2. Creamos el objeto de acceso a la capa de negocio. La clase tiene que implementar la interfaz IGestionDocumento

			if(iGesDoc==null || (iGesDoc!=null && !iGesDoc.getClass().getName().equals(claseNegocioDoc))){
				iGesDoc=(IGestionDocumento)Class.forName(claseNegocioDoc).newInstance();
			}
		
		//3. Creamos la instancia de la clase que implementará la interface INotificacion
			try
			{
				// This loads into the same Properties object, so keys from gestordocant.properties
				// remain alongside the new ones. The business class name has already been read by
				// now.
				InputStream isProps = getClass().getResourceAsStream("/config/visordoc.properties");
				try { propsVisor.load(isProps); } finally { if (isProps != null) isProps.close(); }
			}
			catch (Exception e)
			{
				throw new ExcepcionFuncional("GDOC.FUN.DOC.001", ESTA_CLASE, "ejecutar", e, "Error al leer el fichero de propiedades /config/visordoc.properties");
			}

			String claseFuncionVuelta = propsVisor.getProperty("nombreFuncionVuelta");
		    INotificacion callback = ( INotificacion) Class.forName(claseFuncionVuelta).newInstance();
			switch (estado){
				case E_MOD_VIS_DOC:
				case E_MOD_DOC:{
					if (backupDatos == null){
						toDocEd=iGesDoc.visualizarDocParaModificar(idDoc);
						traza.debug(prefijoTrazas,"telcon en gestordocumentos 333333",new String(toDocEd.get_documento()).toString());
					}
					
					// leemos el contenido del documento línea a línea
					BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(toDocEd.getDocumento())));
					// Lo primero que hacemos es recuperar la version del documento
					version = br.readLine().trim();

					// Recuperamos el campo de la aplicación de origen del documento (campo 0403)
					recuperarCampoAppOrigen(toDocEd, br);
					

					// Values already in the document take precedence, and request or backup values
					// only fill empty fields.
					if(Cadena.formatearNulo(toDocEd.getStrTipoDoc()).equals(""))
						toDocEd.setStrTipoDoc(tipoDoc);
					if(Cadena.formatearNulo(toDocEd.getStrCOE()).equals(""))
						toDocEd.setStrCOE(strCOE);
					if(Cadena.formatearNulo(toDocEd.getStrNumdoc()).equals(""))
						toDocEd.setStrNumdoc(strNID);
					if(Cadena.formatearNulo(toDocEd.getStrTipEnv()).equals(""))
						toDocEd.setStrTipEnv(tipoEnv);
					if(Cadena.formatearNulo(toDocEd.getStrNumEnv()).equals(""))
						toDocEd.setStrNumEnv(numEnv);
					if(Cadena.formatearNulo(toDocEd.getStrEjercicio()).equals(""))
						toDocEd.setStrEjercicio(ejc);
					if(Cadena.formatearNulo(toDocEd.getStrVersion()).equals(""))
						toDocEd.setStrVersion(version);
					if(Cadena.formatearNulo(toDocEd.getStrOrgGes()).equals(""))
						toDocEd.setStrOrgGes(orGes);					
					if(Cadena.formatearNulo(toDocEd.getStrUniTra()).equals(""))
						toDocEd.setStrUniTra(unTrm);
					if(Cadena.formatearNulo(toDocEd.getStrNumExp()).equals(""))
						toDocEd.setStrNumExp(numExp);

					// App origin precedence: the value in the document, then the request or backup
					// value, then the one carried over from the previous bean.
					if(Cadena.formatearNulo(toDocEd.getStrAppOrigen()).equals("") && !StringUtils.isEmpty(apporigen)){
						toDocEd.setStrAppOrigen(apporigen);
					} else if (Cadena.formatearNulo(toDocEd.getStrAppOrigen()).equals("") && !StringUtils.isEmpty(bean.getCampo(CTE_APP_ORIGEN))){
						toDocEd.setStrAppOrigen(bean.getCampo(CTE_APP_ORIGEN));
					}					
					if(Cadena.formatearNulo(toDocEd.getNv()).equals("")){
						toDocEd.setNv(nv);
					}
			        toDocEd.setValidarNIF(validarNIF);
			        toDocEd.setValidarAPli(validarApli);
			        toDocEd.setValidarImpuesto(validarImpuesto);
			        toDocEd.setValidarIngreso(validarIngreso);
			        toDocEd.setValidarDes(validarDes);
			        toDocEd.setValidarSIGNO(validarSIGNO);
			        toDocEd.setValidarSeccion(validarSeccion);
			        toDocEd.setValidarOfiCon(validarOfiCon);
			        toDocEd.setValidarOrdinal(validarOrdinal);
			        toDocEd.setValidarALTA(validarALTA);
			        toDocEd.setValidarFirma(validarFirma);
			        toDocEd.setValidarEpigrafes(validarEpigrafes);
			        toDocEd.setValidarReintegros(validarReintegros);
			        toDocEd.setValidarNEI(validarNEI);
			        toDocEd.setValidarErrores(validarErrores);
			        toDocEd.setValidarRechazo(validarRechazos);
			        toDocEd.setValidarApliDev(validarApliDev);
			
					// The id is re-encrypted with the session key so the page gets it back in
					// the same form the IDDOC decryption above expects. Line breaks the encoder may emit are
					// stripped so the value travels as a single-line field.
					toDocEd.setStrIdDocumento(CifradorGestor.encrypt(idDoc, CifradorGestor.claveSesion(sesion),false).replaceAll("\n",""));	
					bean.setCampo("IDDOC",toDocEd.getStrIdDocumento());
					traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC de toDocEd.getStrIdDocumento() en MODIFICACION:"+toDocEd.getStrIdDocumento());
					bean.setCampo("TPDOC",toDocEd.getStrTipoDoc());
					bean.setCampo("COE",toDocEd.getStrCOE());
					bean.setCampo("NID",toDocEd.getStrNumdoc());
					bean.setCampo("TIPOENV",toDocEd.getStrTipEnv());
					bean.setCampo("NUMENV",toDocEd.getStrNumEnv());
					bean.setCampo("EJC",toDocEd.getStrEjercicio());
					bean.setCampo("VERSION",toDocEd.getStrVersion());
					bean.setCampo("ORGES",toDocEd.getStrOrgGes());
					bean.setCampo("UNTRM",toDocEd.getStrUniTra());
					bean.setCampo("NUMEXP",toDocEd.getStrNumExp());
					// An APPORIGEN already in the bean is kept, whereas the ALTA branch lets the new
					// document's value overwrite it.
					if (StringUtils.isEmpty(bean.getCampo(CTE_APP_ORIGEN)) && !StringUtils.isEmpty(toDocEd.getStrAppOrigen())) bean.setCampo(CTE_APP_ORIGEN,toDocEd.getStrAppOrigen());
					bean.setCampo("NV",toDocEd.getNv());

					// creamos el negocio de generar plantilla si no esta ya instanciado y si es una accion de modificar documento
					if(gesDoc==null){
						gesDoc=new GestionDocumentoAntNegocio();
					}
					toDocEd.setIdUsu(idUsu);

					is=gesDoc.modificarDocumentoPlantilla(toDocEd,usuario);
					// The notification callback travels with the generated HTML so it can be
					// invoked when the document is served.
					toDoc=new TODocumento(is, callback);
					toDoc.setContentType("text/html");
					toDoc.setInline(true);

					// devolvemos en la respuesta el documento a mostrar con los datos originales de la modificación del mismo
					bean.setObjeto("DOCREDIRECT",toDoc);
					break;
				}

				case E_NUEVO_DOC:{
					toDocEd=iGesDoc.nuevoDoc(tipoDoc);
					if(Cadena.formatearNulo(toDocEd.getStrTipoDoc()).equals(""))
						toDocEd.setStrTipoDoc(tipoDoc);
					if(Cadena.formatearNulo(toDocEd.getStrCOE()).equals(""))
						toDocEd.setStrCOE(strCOE);
					if(Cadena.formatearNulo(toDocEd.getStrNumdoc()).equals(""))
						toDocEd.setStrNumdoc(strNID);
					if(Cadena.formatearNulo(toDocEd.getStrTipEnv()).equals(""))
						toDocEd.setStrTipEnv(tipoEnv);
					if(Cadena.formatearNulo(toDocEd.getStrNumEnv()).equals(""))
						toDocEd.setStrNumEnv(numEnv);
					if(Cadena.formatearNulo(toDocEd.getStrEjercicio()).equals(""))
						toDocEd.setStrEjercicio(ejc);
					if(Cadena.formatearNulo(toDocEd.getStrVersion()).equals(""))
						toDocEd.setStrVersion(version);
					if(Cadena.formatearNulo(toDocEd.getStrOrgGes()).equals(""))
						toDocEd.setStrOrgGes(orGes);					
					if(Cadena.formatearNulo(toDocEd.getStrUniTra()).equals(""))
						toDocEd.setStrUniTra(unTrm);
					if(Cadena.formatearNulo(toDocEd.getStrNumExp()).equals(""))
						toDocEd.setStrNumExp(numExp);
					if(Cadena.formatearNulo(toDocEd.getStrAppOrigen()).equals("")){
						if (!StringUtils.isEmpty(apporigen)) toDocEd.setStrAppOrigen(apporigen);
					}					
			        toDocEd.setValidarNIF(validarNIF);
			        toDocEd.setValidarAPli(validarApli);
			        toDocEd.setValidarImpuesto(validarImpuesto);
			        toDocEd.setValidarIngreso(validarIngreso);
			        toDocEd.setValidarDes(validarDes);
			        toDocEd.setValidarSIGNO(validarSIGNO);
			        toDocEd.setValidarSeccion(validarSeccion);
			        toDocEd.setValidarOfiCon(validarOfiCon);
			        toDocEd.setValidarOrdinal(validarOrdinal);
			        toDocEd.setValidarALTA(validarALTA);
			        toDocEd.setValidarFirma(validarFirma);
			        toDocEd.setValidarEpigrafes(validarEpigrafes);
			        toDocEd.setValidarReintegros(validarReintegros);
			        toDocEd.setValidarNEI(validarNEI);
			        toDocEd.setValidarErrores(validarErrores);
			        toDocEd.setValidarRechazo(validarRechazos);
			        toDocEd.setValidarApliDev(validarApliDev);
					if(Cadena.formatearNulo(toDocEd.getNv()).equals("")){
						toDocEd.setNv(nv);
					}

			        bean.setCampo("IDDOC",toDocEd.getStrIdDocumento());
					traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC de toDocEd.getStrIdDocumento() en ALTA:"+toDocEd.getStrIdDocumento());
					bean.setCampo("TPDOC",toDocEd.getStrTipoDoc());
					bean.setCampo("COE",toDocEd.getStrCOE());
					bean.setCampo("NID",toDocEd.getStrNumdoc());
					bean.setCampo("TIPOENV",toDocEd.getStrTipEnv());
					bean.setCampo("NUMENV",toDocEd.getStrNumEnv());
					bean.setCampo("EJC",toDocEd.getStrEjercicio());
					bean.setCampo("VERSION",toDocEd.getStrVersion());
					bean.setCampo("ORGES",toDocEd.getStrOrgGes());
					bean.setCampo("UNTRM",toDocEd.getStrUniTra());
					bean.setCampo("NUMEXP",toDocEd.getStrNumExp());
					if (!StringUtils.isEmpty(toDocEd.getStrAppOrigen())) bean.setCampo(CTE_APP_ORIGEN,toDocEd.getStrAppOrigen());
					bean.setCampo("NV",toDocEd.getNv());
									

					// creamos el negocio de generar plantilla si no esta ya instanciado y si es una accion de crear nuevo documento
					if(gesDoc==null){
						gesDoc=new GestionDocumentoAntNegocio();
					}
					toDocEd.setIdUsu(idUsu);
					is=gesDoc.crearNuevoDocumentoPlantilla(toDocEd, usuario); 
					toDoc=new TODocumento(is, callback);
					toDoc.setContentType("text/html");
					toDoc.setInline(true);
					// devolvemos en la respuesta el documento a mostrar para crear un nuevo documento para el id y las propiedades suministradas
					bean.setObjeto("DOCREDIRECT",toDoc);
					
					break;
				}
				case E_GUARDAR:{
					// ESTCN is set before the save is attempted, so the bean published on failure
					// also carries it.
					bean.setCampo("ESTCN","S");
						// hacemos una grabacion en IP2 con los datos suministrados por HTTPRequest con los campos que llegan del formulario html
						try{
							// An empty or missing COE is stored as the seven-zero value, as in the
							// print branch.
							if(strCOE==null || strCOE.equals(""))
								strCOE="0000000";
							if (toDocEd==null){
								toDocEd=new TODocumentoEdicion();
							}
							toDocEd.setStrIdDocumento(idDoc);
							traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC al GUARDAR:"+idDoc);
							toDocEd.setStrTipoDoc(tipoDoc);
							toDocEd.setStrCOE(strCOE);
							toDocEd.setStrNumdoc(strNID);
							toDocEd.setStrTipEnv(tipoEnv);
							toDocEd.setStrNumEnv(numEnv);
							toDocEd.setStrEjercicio(ejc);
							traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","EJC en el metodo E_GUARDAR:"+ ejc);
							
							toDocEd.setStrVersion(version);

							toDocEd.setStrOrgGes(orGes);
							toDocEd.setStrUniTra(unTrm);
							toDocEd.setStrNumExp(numExp);
							// The request value wins, and the previous bean's value is used only
							// when that one is empty.
							if (!StringUtils.isEmpty(apporigen)){ 
								toDocEd.setStrAppOrigen(apporigen);
							} else if (!StringUtils.isEmpty(bean.getCampo(CTE_APP_ORIGEN))){
								toDocEd.setStrAppOrigen(bean.getCampo(CTE_APP_ORIGEN));
							}
	
							toDocEd.setNv(nv);

				
							Hashtable paramsUni =new Hashtable();
							Hashtable paramsMulti=new Hashtable();
							String nomParam = new String();
							String[] valoresParam = null;
							String valorParam = null;
							Enumeration enume = req.getParameterNames();
							
							while(enume.hasMoreElements()){
								nomParam=(String)enume.nextElement();
							    valoresParam = req.getParameterValues(nomParam);
							    // Single-valued parameters go to paramsUni, and the literal text
							    // "null" becomes an empty string. Multi-valued ones go to
							    // paramsMulti. OBSCONTABLES, ERRCONTABLES and CODTPPAGORD always
							    // go to paramsMulti as arrays, even with one value. Keys are
							    // trimmed and upper-cased, so names differing only in case collide
							    // and the last one read wins.
							    if(valoresParam.length==1 && !nomParam.equalsIgnoreCase("OBSCONTABLES") && !nomParam.equalsIgnoreCase("ERRCONTABLES") && !nomParam.equalsIgnoreCase("CODTPPAGORD")){
							    	valorParam= req.getParameter(nomParam);
							    	if(valorParam.equals("null"))
							    		valorParam="";
							    	paramsUni.put(nomParam.trim().toUpperCase(), valorParam);
							    } else if(valoresParam.length>1){
								   	paramsMulti.put(nomParam.trim().toUpperCase(), valoresParam);
								} else  if(nomParam.equalsIgnoreCase("OBSCONTABLES")){
								      if(valoresParam.length==1){
									    valorParam = req.getParameter(nomParam);
					    				if(valorParam.equals("null")){
							    			valorParam="";
								    	}
										paramsMulti.put(nomParam.trim().toUpperCase(), new String[] { valorParam });
								      }
								} else  if(nomParam.equalsIgnoreCase("ERRCONTABLES")){
								    if(valoresParam.length==1){
									    valorParam = req.getParameter(nomParam);
					    				if(valorParam.equals("null")){
							    			valorParam="";
								    	}
										paramsMulti.put(nomParam.trim().toUpperCase(), new String[] { valorParam });
								    }
								} else if(nomParam.equalsIgnoreCase("CODTPPAGORD")){
								  if(valoresParam.length==1){
								    valorParam = req.getParameter(nomParam);
				    				if(valorParam.equals("null")){
						    			valorParam="";
							    	}
									paramsMulti.put(nomParam.trim().toUpperCase(), new String[] { valorParam });
								  }
								}
							}
							// creamos el negocio de modificar plantilla si no esta ya instanciado y si es una acción para guardar un documento modificado
							if(gesDoc==null){
								gesDoc=new GestionDocumentoAntNegocio();
							}
							toDocEd.setIdUsu(idUsu);
							// The TCN bytes built from the form parameters replace the document
							// content before guardarDocumento stores it.
							byte[] fichTCN = gesDoc.guardarDatosPlantilla(toDocEd, paramsUni, paramsMulti);
							toDocEd.setDocumento(fichTCN);
							traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","4444444444444:"+new String(toDocEd.get_documento()).toString());
							String[] paramsApp = iGesDoc.guardarDocumento(toDocEd);
							// Values returned by guardarDocumento are published as NUMPARAMAPP and
							// PARAMAPP1..PARAMAPPn, numbered from 1. For example, two values give
							// NUMPARAMAPP=2, PARAMAPP1 and PARAMAPP2. Nothing is set when the
							// array is empty.
							if(paramsApp.length > 0){ // parámetros devueltos por la capa de negocio al guardar
								bean.setCampo("NUMPARAMAPP",Integer.toString(paramsApp.length));
								for(int i=0;i<paramsApp.length;i++)
									bean.setCampo("PARAMAPP"+Integer.toString(i+1),paramsApp[i]);
							}
							bean.setCampo("IDDOC",toDocEd.getStrIdDocumento());
							bean.setCampo("TPDOC",toDocEd.getStrTipoDoc());
							bean.setCampo("COE",toDocEd.getStrCOE());
							bean.setCampo("NID",toDocEd.getStrNumdoc());
							bean.setCampo("TIPOENV",toDocEd.getStrTipEnv());
							bean.setCampo("NUMENV",toDocEd.getStrNumEnv());
							bean.setCampo("EJC",toDocEd.getStrEjercicio());
							traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","EJC al guardarlo en el bean"+toDocEd.getStrEjercicio());
							bean.setCampo("VERSION",toDocEd.getStrVersion());
							bean.setCampo("ORGES",toDocEd.getStrOrgGes());
							bean.setCampo("UNTRM",toDocEd.getStrUniTra());
							bean.setCampo("NUMEXP",toDocEd.getStrNumExp());
							if (StringUtils.isEmpty(bean.getCampo(CTE_APP_ORIGEN)) && !StringUtils.isEmpty(toDocEd.getStrAppOrigen())) bean.setCampo(CTE_APP_ORIGEN,toDocEd.getStrAppOrigen());
							bean.setCampo("NV",toDocEd.getNv());

							// Without a viewer URL no redirect field is set, and the response
							// relies on the remaining bean fields.
							if(iGesDoc.getUrlVisor(toDocEd,sufijoNegocio)!=null){
								bean.setCampo("URLREDIRECT",iGesDoc.getUrlVisor(toDocEd,sufijoNegocio));
							}
							
						}catch(ExcepcionFuncional ex){
							// respaldamos los datos en sesión para el reintento de la acción
							backupDatos = new Hashtable();
							// Keeping the edited data under BACKUPDATOS lets the retry through
							// ESTADO=1 (E_MOD_VIS_DOC) reopen the editor from this copy instead of
							// rereading the stored document. Because backupDatos is no longer
							// null, the outer catch keeps this ERR_URL and does not replace it
							// with the generic back navigation.
							backupDatos.put("DATOS", toDocEd);
							sesion.setAttribute("BACKUPDATOS", backupDatos);

							String accion = "VER_DOC_ED_ANT";
							bean.setCampo("ERR_URL", new StringBuffer("ServletAccion?ACCION=").append(accion).append("&ESTADO=").append(E_MOD_VIS_DOC).toString());
							req.setAttribute("ACCION", accion);
							req.setAttribute("ESTADO", String.valueOf(E_MOD_VIS_DOC));
							// se pasa el bean para recuperar los datos del request anterior
							req.setAttribute("Bean",bean);
							req.setAttribute("NV",nv);
							// MENU takes the request value when present. Otherwise it is "0" when
							// NV is "1" and "1" in every other case, including a null NV.
							req.setAttribute("MENU",req.getParameter("MENU")!=null?req.getParameter("MENU"):nv!=null && nv.equals("1")?"0":"1");				
							throw ex;
						}						
					break;
				}
				case E_IMPRIMIR:{
					if(strCOE==null || strCOE.equals(""))
						strCOE="0000000"; // ponemos el con el número 0 y el relleno si llega vacio desde el formulario html
					if(toDocEd==null)
						toDocEd=new TODocumentoEdicion();
					toDocEd.setStrIdDocumento(idDoc);
					traza.debug(prefijoTrazas,"GestionDocumentosAccion().ejecutar","IDDOC al IMPRIMIR:"+idDoc);
					toDocEd.setStrTipoDoc(tipoDoc);
					toDocEd.setStrCOE(strCOE);
					toDocEd.setStrNumdoc(strNID);
					toDocEd.setStrTipEnv(tipoEnv);
					toDocEd.setStrNumEnv(numEnv);
					toDocEd.setStrEjercicio(ejc);

					toDocEd.setStrVersion(version);

					toDocEd.setStrOrgGes(orGes);
					toDocEd.setStrUniTra(unTrm);
					toDocEd.setStrNumExp(numExp);
					if (!StringUtils.isEmpty(apporigen)) toDocEd.setStrAppOrigen(apporigen);				
					Hashtable paramsUni2 =new Hashtable();
					Hashtable paramsMulti2=new Hashtable();
					String nomParam2 = new String();
					String[] valoresParam2 = null;
					String valorParam2 = null;
					Enumeration enume = req.getParameterNames();
					while(enume.hasMoreElements()){
						nomParam2=(String)enume.nextElement();
						valoresParam2 = req.getParameterValues(nomParam2);
					    // Only OBSCONTABLES is forced into the multi-value table here, and the
					    // name match is case-sensitive, unlike the save branch.
					    if(valoresParam2.length==1 && !nomParam2.equals("OBSCONTABLES")){
					    	valorParam2= req.getParameter(nomParam2);
					    	if(valorParam2.equals("null"))
					    		valorParam2="";
					    	paramsUni2.put(nomParam2.trim().toUpperCase(), valorParam2);
					    } else if(valoresParam2.length>1){
						    paramsMulti2.put(nomParam2.trim().toUpperCase(), valoresParam2);
							} else  if(nomParam2.equals("OBSCONTABLES")){
								if(valoresParam2.length==1){
									valorParam2 = req.getParameter(nomParam2);
				    				if(valorParam2.equals("null"))
						    			valorParam2="";
									paramsMulti2.put(nomParam2.trim().toUpperCase(), new String[] { valorParam2 });
								}
							}	
					}
					// generamos el documento a imprimir con los parámetros del formulario
						toDocEd.setIdUsu(idUsu);
						TransformTcn transformTcn= new TransformTcn();
						// The printable document is produced from the document type and the
						// current form parameters, not from stored content.
						byte[] docImpr=transformTcn.convertir(new String(toDocEd.getStrTipoDoc()),paramsUni2,paramsMulti2);
						InputStream isDocImpr=new ByteArrayInputStream(docImpr);
						toDocEd.setIsDocumento(isDocImpr);
						iGesDoc.imprimirDocumento(toDocEd);
						
					break;
				}
				case E_VAL_CAMPO:{
					// Validamos el campo y devolvemos en la respuesta "resultado|mensaje"
					String tipoValidacion = req.getParameter("TIPO_VAL");
					String seccion= req.getParameter("SECCION");
					String valor1 = req.getParameter("VALOR1_VAL");
					String valor2 = req.getParameter("VALOR2_VAL");
					String valor3 = req.getParameter("VALOR3_VAL");
					String valor4 = req.getParameter("VALOR4_VAL");
					String valor5 = req.getParameter("VALOR5_VAL");
					String valor6 = req.getParameter("VALOR6_VAL");
	
					// resultado must hold at least two elements. The response body is
					// "<resultado[0]>|<resultado[1]>"; for example, FALSE and "msg" give
					// "false|msg", and a null message prints as "null".
					Object[] resultado = iGesDoc.validarCampo(tipoValidacion,idDoc,tipoDoc,seccion,valor1,valor2,valor3,valor4,valor5,valor6);
					bean.setObjeto("ESVALIDO",resultado[0]);
					bean.setObjeto("MSG_VAL",resultado[1]);
					
					PrintWriter salida = resp.getWriter();
					salida.print(resultado[0].toString()+"|"+resultado[1]);
					
					break;
				}

				case E_AREAS_ORIGEN_GASTO: {
					Combo[] cboAOG  = null;
					ArrayList listaCodAreaOrgGas    = new ArrayList();
					ArrayList listaDesAreaOrgGas    = new ArrayList();
					
					// Llenamos los combos de área organizativa con los datos que no están de baja.
					GestorCfg.getInstance();
					cboAOG = GestorCfg.getCombosByName("TBAREAORGGAS");
					for (int i=0;i<cboAOG.length;i++){
						// Only entries whose baja indicator is "N", in any case, are offered.
						if ("N".equalsIgnoreCase(cboAOG[i].getIndBaja())){
							listaCodAreaOrgGas.add(cboAOG[i].getCodigo());
							listaDesAreaOrgGas.add(cboAOG[i].getDesc());
						}
					}
					// With an empty list, toArray(new String[1]) returns a one-element array
					// holding null rather than an empty array. With one or more items it returns
					// an array of exactly the list's size.
					bean.setObjeto("LCODAREAORGGAS", (String[])listaCodAreaOrgGas.toArray(new String[1]));
					bean.setObjeto("LDESAREAORGGAS", (String[])listaDesAreaOrgGas.toArray(new String[1]));
					bean.setCampo("NUMFILA", Cadena.formatearNulo(req.getParameter("NUMFILA")));
					break;
				}	
				default:{
					Object [] args={String.valueOf(estado)};
					// Any ESTADO value outside 0 to 6 fails, with the received value passed as the
					// message argument.
					throw  new ExcepcionFuncional("IP2.FUN.NAV.001", ESTA_CLASE, "ejecutar", args, "");
				}
			}
			// The backup is discarded only after an action completes without ExcepcionFuncional.
			// This way a failed save keeps it for the retry.
			req.setAttribute("Bean",bean);
			// Vaciamos variable hashtable
			backupDatos = null;
			sesion.removeAttribute("BACKUPDATOS");			
		} catch(ExcepcionFuncional ex){
			// A null backupDatos means the failure did not come from the save branch, so the user
			// is sent back to the previous page.
			if (backupDatos==null){
				bean.setCampo("ERR_URL", new StringBuffer("ServletAccion?ACCION=NAVEGAC&ESTADO=0&OP=BACK&IDPAG=-1").toString());
				req.setAttribute("Bean",bean);
			}
			throw ex;
		}		
	}
	
	/**
	 * Método encargado de recuperar el <b>0403 - APPORIGEN</b> (si existe) del documento original
	 * @param toDocEd TODocumentoEdicion
	 * @param br BufferedReader
	 * @throws GestorDocException al leer contenido del documento
	 */
	public void recuperarCampoAppOrigen(TODocumentoEdicion toDocEd, BufferedReader br) throws GestorDocException {

		String cadena=null;

		try {

			cadena=br.readLine();
			// The caller has already consumed the first line (the version), so the scan starts at
			// the second line. It stops at the first 0403 field found, or at end of input, leaving
			// the app origin unchanged.
			while(cadena!=null) {
				// Comprobamos si es el campo APPORIGEN, que es el 0403
				// 20-24: id campo 0403, 25-27 separador de campo, 28 - x: VALOR
				if(((cadena.length()>=28) && (cadena.substring(20,24).trim()).compareTo(CTE_COD_APP_ORIGEN) == 0)){
					// desde posicion 28 hasta donde aparezca un #$ (valor del campo)
					String valor = cadena.substring(27,cadena.length());
					// The value runs from index 27 up to the first "#$". For example, a line whose
					// characters 20 to 23 read "0403" yields everything from index 27 to the
					// terminator.
					valor = valor.substring(0,valor.indexOf("#$"));
					toDocEd.setStrAppOrigen(valor);
					break;
				}
				cadena=br.readLine();
			}
			// The reader is closed after the scan whether or not the field was found.
			br.close();
		}
		catch(IOException e) {
			throw new GestorDocException("Error al leer contenido (campo 0403 - APPORIGEN) del documento",e);
		}
	}
}
