package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.CosasAFirmar;
import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.DocumentoNew;
import es.cylenia.cliente.CompiladoWS.DocumentoOffline;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.FirmarPort_Stub;
import es.cylenia.cliente.CompiladoWS.MatrizIdes;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.TSerieParalelo;
import es.cylenia.cliente.CompiladoWS.TipoFirma;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.Identidad;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.DocTipoFirmaNoXML;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.ElResultadoFirmaOffline;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.MatrizSOAP;
import es.cylenia.comunes.NombresSistema;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.SignaturePolicyI;
import es.cylenia.core.signpol.SignaturePolicyImpl;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class FirmarComun {
	//Definicion del proxy
	private transient FirmarPort_Stub proxy;
	//Identidad del usuario autenticado
	private transient Identidad identidad = new Identidad();
	
	private static final String COMIENZO_XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?>\n";
	private static final String DOCUMENTO = COMIENZO_XML + "<doc" + NombresSistema.SISTEMA + "></doc"
			+ NombresSistema.SISTEMA +">";
	
	// Constantes para gestionar la política de firma electrónica EPES
	private static final String SP_ID_XML = "urn:oid:2.16.724.1.3.1.1.2.1.9";
	private static final boolean confEPES = true;
	// Algoritmo por defecto
	private static final String algoritmoFirma = "SHA256withRSA"; 

	/** Constructor que inicializa el proxy al servidor de replica 
	 */
	public FirmarComun() {
		ServiciosFirma_Impl locService = new ServiciosFirma_Impl();
		proxy = (FirmarPort_Stub) locService.getFirmarPort();
	}

	/** Constructor que inicializa el proxy al servidor de replica 
	 *  e identidad de usuario autenticado con los datos recibidos
	 *  @param _usuario Usuario autenticado contra la plataforma
	 *  @param _contra Contraseña del usuario autenticado
	 *  @param _sistema Sistema del usuario autentiado
	 *  @param _aplicacion Aplicación del usuario autenticado
	 */
	public FirmarComun(String _usuario,String _contra,String _sistema,String _aplicacion) {
		this();
		identidad = new Identidad(_usuario,_contra,_sistema,_aplicacion);
	}

	/**
	 * Establece el endpoint del servicio web alojado en el servidor de cliente
	 * @param url Dirección URL para el servidor de cliente.
	 */
	public void establecerURLServicio(String url){
		if (null!=url){
			proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url + "/firmar");	
		}
	}
	
	/**
	 * Firma uno o varios documentos XML utilizando un certificado del usuario.
	 * @param documentosXML Lista de documentos a firmar.
	 * @param ruta_p12 Ruta donde se encuentra el certificado del usuario.
	 * @param pwd_p12 Contraseña del certificado del usuario.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param tipoXades Indica el tipo de firma XADES para cada documento (1 = ENVELOPING, 2 = ENVELOPED); en caso de referencias se considera ENVELOPED.
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
	 * @param rutaCAIni Ruta del CAINI (puede ser nulo).
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarXMLEnCliente(DocumentoATratar[] documentosXML, 
			String ruta_p12, String pwd_p12, boolean firmaEnSerie, int tipoXades, 
			String papelFirmante, String lugar, String acuerdo, String rutaCAIni){

		SIALogger.iniMetodo();
		ElResultadoFirma resultados[];
		
		int ltipoXades = tipoXades;
		
	    if (documentosXML == null || documentosXML.length == 0 || ruta_p12 == null || pwd_p12 == null) {
	    		resultados = new ElResultadoFirma[1];
	    		resultados[0] = new ElResultadoFirma();
	    		resultados[0].ponerCodigo("695");
	    		resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    	
	    } else {
	        	resultados = new ElResultadoFirma[documentosXML.length];
			
			
			if (ltipoXades>1) {
				ltipoXades = 1; //ENVELOPING por defecto, opción permitida
			}
			
	        	for (int i = 0; i < documentosXML.length; i++) {
				resultados[i] = new ElResultadoFirma();
				try {
					// Descripción
					String desc = documentosXML[i].obtenerDescripcion();
					String encod = documentosXML[i].obtenerCodificacion();
					String mime = documentosXML[i].obtenerTipoMIME();
					
					// Los siguientes parámetros no son necesarios con la firma cliente
					boolean esServidor = false;
					String tsRutaP12 = "";
					String tsPwdP12 = "";
					SPInfo spInfo = null;

					if (confEPES) {
						SignaturePolicyI sp = new SignaturePolicyImpl();
						spInfo = sp.getSPInfo(SP_ID_XML, 0, false);
						if (spInfo == null) {
							SIALogger.println(2, "La politica de firma seleccionada no esta soportada.");
							throw new SIAException("704");
						}
					}

					// La firma se genera con SHA256withRSA
					byte firmabytes[] = TratamientoFirmas.firmarDocXML(
							documentosXML[i].obtenerDocumento(), 
							documentosXML[i].obtenerListaIDs(), 
							documentosXML[i].getPosFirma(),
							ruta_p12, pwd_p12, 
							firmaEnSerie, ltipoXades, 
							papelFirmante, lugar, acuerdo,
							rutaCAIni, esServidor, desc, mime,
							encod, null, tsRutaP12, tsPwdP12, identidad.obtenerSistema(),
							null, null, -1, spInfo,true,algoritmoFirma);
					SIALogger.println(3,"Firmado el documento XML Nº " + i);
					resultados[i].ponerDatos(firmabytes);
					resultados[i].ponerCodigo("000");
					resultados[i].ponerMensaje("Firma XML generada correctamente.");
				} catch (SIAException e) {
					SIALogger.println(1,"Excepción al generar la firma: "+e.getErrorCode()+"#"+e.getDescription());
					resultados[i].ponerDatos(new byte[0]);
					resultados[i].ponerCodigo(e.getErrorCode());
					resultados[i].ponerMensaje(e.getDescription());
				}
	        	}
	    }
	    
	    return resultados;
	}

	/**
	 * Firma uno o varios documentos XML recibidos. La firma se realiza mediante el alias del
	 * usuario autenticado.
	 * @param documentosXML Lista de documentos a firmar.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param tipoXades Indica el tipo de firma XADES para cada documento (1 = ENVELOPING, 2 = ENVELOPED); en caso de referencias se considera ENVELOPED.
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */	
    public ElResultadoFirma[] firmarXMLEnServicio(DocumentoATratar[] documentosXML, boolean firmaEnSerie, int tipoXades, String papelFirmante, String lugar, String acuerdo)
    {
        String algoritmo="SHA256WithRSA";
        return firmarXMLEnServicio(documentosXML, firmaEnSerie,tipoXades,papelFirmante, lugar, acuerdo,algoritmo);
    }
    
	/**
	 * Firma uno o varios documentos XML recibidos. La firma se realiza mediante el alias del
	 * usuario autenticado.
	 * @param documentosXML Lista de documentos a firmar.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param tipoXades Indica el tipo de firma XADES para cada documento (1 = ENVELOPING, 2 = ENVELOPED); en caso de referencias se considera ENVELOPED.
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
     * @param algoritmo indica el algoritmo de firma a utilizar.
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarXMLEnServicio(DocumentoATratar[] documentosXML, 
			boolean firmaEnSerie, int tipoXades, String papelFirmante, 
			String lugar, String acuerdo, String algoritmo) {

		SIALogger.iniMetodo();

		ElResultadoFirma resultados[];
		
	    if (documentosXML == null || documentosXML.length == 0) {
	        	resultados = new ElResultadoFirma[1];
	        	resultados[0] = new ElResultadoFirma();
	        	resultados[0].ponerCodigo("695");
	    		resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
	        resultados = new ElResultadoFirma[documentosXML.length];
			
			
	        for (int i = 0;i < documentosXML.length; i++) {
		        resultados[i] = new ElResultadoFirma();
				try {
					Identidad.compruebaExisteIdentidad(identidad);
					// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
					CosasAFirmar afirmar = new CosasAFirmar();
					Firmante firmante = new Firmante();
					firmante.setUsuario(identidad.obtenerUsuario());
					firmante.setContrasenya(identidad.obtenerContra());
					firmante.setSistema(identidad.obtenerSistema());
					firmante.setAplicacion(identidad.obtenerAplicacion());
					Documento docAFirmar = new Documento();
					MatrizIdes matrizides = new MatrizIdes();
					Documento docFirmado = null;
					TresultadoHolder resultado = new TresultadoHolder();
					byte[] xmlFirmado = null;
					byte[] bytesDoc = documentosXML[i].obtenerDocumento();
					String[] idsATratar = documentosXML[i].obtenerListaIDs();
					String listaIdesParaSoap = MatrizSOAP.toSOAP(idsATratar);
					matrizides.setLista(listaIdesParaSoap);

					String desc = documentosXML[i].obtenerDescripcion();
					String encod = documentosXML[i].obtenerCodificacion();
                                        String nombre = documentosXML[i].obtenerNombre();
					String mime = documentosXML[i].obtenerTipoMIME();
					String posToSign = documentosXML[i].getPosFirma();
					
					if (null==desc) {
						desc= new String("");
					}
					if (desc.trim().equalsIgnoreCase("")) {
						if (null!=nombre) {
							desc = new String(nombre);
						}
					}
					docAFirmar.setDescripcion(desc);
					docAFirmar.setEncoding(encod);
					docAFirmar.setNombre(nombre);
					docAFirmar.setTipomime(mime);
					docAFirmar.setTipoxades(new Integer(tipoXades));
					// Se almacena el array de bytes del documento en el servidor,
					// obteniendo el valor del atributo dAT
					Comprimir.clienteComprimeDocumentoEnviar(bytesDoc, docAFirmar);
					afirmar.setDoc(docAFirmar);
					afirmar.setListaIdes(matrizides);
					afirmar.setTipofirma(TipoFirma.XML);
					afirmar.setPapelFirmante(papelFirmante);
					afirmar.setPosToSing(posToSign);
					if (firmaEnSerie) {
						afirmar.setSerie_o_Paralelo(TSerieParalelo.serie);
					} else {
						afirmar.setSerie_o_Paralelo(TSerieParalelo.paralelo);
					}
					//Llamada al servicio remoto; el holder recibe el TResultado con el detalle del error
					docFirmado = proxy.firmarAlg(afirmar,firmante,algoritmo,resultado);
					if (null==resultado.value) {
						throw new RemoteException();
					}
					//Metemos en el objeto resultados las cosas que trae firmado
					String resul = resultado.value.getResultado();
					String mensajeResul=resultado.value.getMensaje();
					if ("000".equals(resul)) 
					{
						xmlFirmado = Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);
					}
					resultados[i].ponerDatos(xmlFirmado);
					resultados[i].ponerCodigo(resul);
					resultados[i].ponerMensaje(mensajeResul);
				} catch (RemoteException e) {
					resultados[i].ponerDatos(new byte[0]);
					resultados[i].ponerCodigo("899");
					resultados[i].ponerMensaje(SIAError.getDescription("899")
							+ ". Información adicional: " + e.getMessage());
					
				} catch (SIAException e) {
					resultados[i].ponerDatos(new byte[0]);
					resultados[i].ponerCodigo(e.getErrorCode());
					resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
				}
	        	}
	    }

		return resultados;
	}

	
	
	public ElResultadoFirmaOffline firmarXMLEnClienteOffline(DocumentoATratar documentosXML, String tipoFirma, boolean firmaEnSerie, String papelFirmante, String lugar, String acuerdo, String certUsuario, String rutaCAIni) {
	    return firmarXMLEnClienteOfflineAlg(documentosXML, tipoFirma, firmaEnSerie, papelFirmante, lugar, acuerdo, certUsuario, rutaCAIni, "SHA1withRSA");
	}

	/**
	 * Genera la firma en local realizando el esqueleto de la firma en el cliente
	 * @param documentosXML Documento a firmar.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
	 * @param rutaCAIni Esta vacio ya que no existe el caini en local, se recibe el certificado del alias
	 * @param tipoFirma Firma tipo XML ó NoXML
	 * @param certUsuario Del usuario a firmar
	 * @param algoritmo Algoritmo de firma
	 * @return Firma generada.
	 * @see es.cylenia.comunes.ElResultadoFirmaOffline
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirmaOffline firmarXMLEnClienteOfflineAlg(DocumentoATratar documentosXML, String tipoFirma, boolean firmaEnSerie, String papelFirmante, String lugar, String acuerdo, String certUsuario, String rutaCAIni, String algoritmo) {
		SIALogger.println(3,"============= Servicio de FIRMA ===================");
		ElResultadoFirmaOffline resultado = new ElResultadoFirmaOffline();
		//Configuramos el resultado suponiendo que todo ha ido correctamente
		resultado.setDatos(documentosXML.obtenerDocumento());
		//Descodificamos el certificado
		byte[] certUsuariobyte = null;
			try {
						certUsuariobyte = SIAUtils.decodificarBase64(certUsuario);
			} catch (SIAException e) {
				resultado.ponerCodigo(e.getErrorCode()); 
				resultado.ponerMensaje(e.getDescription());
				return resultado;
			}			      
			//Obtenemos los datos a firmar
			byte[] datosbytes = documentosXML.obtenerDocumento();
			boolean firmaSerie = firmaEnSerie;
			//xades por defecto
			int tipoxades = 0;
			Integer tXades = new Integer(2);
			tipoxades = tXades.intValue();
			//datos adicionales para el documento
			String tipomime = documentosXML.obtenerTipoMIME();
			String nombre = documentosXML.obtenerNombre();
			
			String descripcion = documentosXML.obtenerDescripcion();
			if (descripcion==null) descripcion="";
			if (descripcion.trim().equalsIgnoreCase("") && nombre!=null) descripcion = new String(nombre);
			
			String encoding = documentosXML.obtenerCodificacion();
			if (encoding == null || encoding.equalsIgnoreCase("base64") ) {
				encoding = "UTF-8"; //Por defecto
			}
			String codificacion = "base64"; //Por defecto
			
			String[] ids = documentosXML.obtenerListaIDs();
			String pos = documentosXML.getPosFirma();
			if (TipoFirma._NoXML.equals(tipoFirma)) { 
				SIALogger.println(3,"-- Firma de tipo NoXML --");
				String idDatos = "original";
				String noXML = DocTipoFirmaNoXML.generaDocTipoFirmaNoXML(idDatos,datosbytes,nombre,codificacion);
				//Firma
				try {
					SPInfo spInfo = null;
					if (confEPES)	{
						SignaturePolicyI sp = new SignaturePolicyImpl();
						spInfo = sp.getSPInfo(SP_ID_XML, 0,false);
						if (spInfo == null) {
							SIALogger.println(2,"La politica de firma seleccionada no esta soportada.");
							throw new SIAException("704");
						}
					}
					byte firmabytes[] = TratamientoFirmas.firmarDocXMLOffline(noXML.getBytes(encoding), new String[]{"#"+idDatos},pos, false, tipoxades, papelFirmante, lugar, acuerdo, rutaCAIni,false,descripcion,tipomime,codificacion,null,certUsuariobyte,spInfo,true,algoritmo);
					SIALogger.println(3, "-- Firmado el documento noXML -- "+"Generamos respuesta");
					StringTokenizer st = new StringTokenizer(new String(firmabytes),"&");
					while(st.hasMoreTokens()) { 
						resultado.ponerDatos( st.nextToken().getBytes() );
						resultado.setEsqueleto( st.nextToken().getBytes() );
					}
					resultado.ponerCodigo("000");
					resultado.ponerMensaje("Se ha firmado bien");
					
				} catch (Exception e) {
					SIALogger.println(1,"Excepción al generar la firma noXML.");
					SIALogger.println(3,e);
					//Si es una excepcion del tipo SIA, recuperamos el codigo
					if(e instanceof SIAException){
						resultado.ponerCodigo(((SIAException) e).getErrorCode());
						resultado.ponerMensaje(((SIAException) e).getDescription());
					}else{
						resultado.ponerMensaje(e.getMessage());
					}	
					return resultado;
				}
			}
			if (TipoFirma._XML.equals(tipoFirma)) 
			{
				SIALogger.println(3," -- Se va a realizar una firma de tipo XML --");
				byte firmabytes[] = null;
				try {
					SPInfo spInfo = null;
					if (confEPES)
					{
						SignaturePolicyI sp = new SignaturePolicyImpl();
						spInfo = sp.getSPInfo(SP_ID_XML, 0,false);
						if (spInfo == null) {
							SIALogger.println(2,"La politica de firma seleccionada no esta soportada.");
							throw new SIAException("704");
						}
					}
					
					
					firmabytes = TratamientoFirmas.firmarDocXMLOffline(
							datosbytes, 
							ids, 
							pos,
							firmaSerie,
							tipoxades, 
							papelFirmante, 
							lugar, 
							acuerdo,
							rutaCAIni,
							true, 
							descripcion,
							tipomime,
							encoding,
							null,
							certUsuariobyte,
							spInfo,true,algoritmo);
					SIALogger.println(3,  "-- Doc XML Firmado - generamos respuesta");
					StringTokenizer st = new StringTokenizer(new String(firmabytes),"&");
					while(st.hasMoreTokens()) { 
						resultado.ponerDatos( st.nextToken().getBytes() );
						resultado.setEsqueleto( st.nextToken().getBytes() );
					}
					resultado.ponerCodigo("000");
					resultado.ponerMensaje("Se ha firmado bien");
				} catch (SIAException e) {
					SIALogger.println(1,"Excepción al generar la firma: "+e.getErrorCode()+"#"+e.getDescription());
					resultado.ponerCodigo(e.getErrorCode()); 
					resultado.ponerMensaje(e.getDescription());
					return resultado;
				} 
			}
			return resultado;
	}

	/**
	 * Genera la firma en local realizando el esqueleto de la firma en el cliente
	 * @param documentosXML Lista de documentos a firmar.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param tipoXades Indica el tipo de firma XADES para cada documento (1 = ENVELOPING, 2 = ENVELOPED); en caso de referencias se considera ENVELOPED.
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
	 * @param certUsuario Del usuario a firmar
	 * @return Lista de firmas generadas.
	 * @see es.cylenia.comunes.ElResultadoFirmaOffline
	 * @see es.cylenia.comunes.Codigos
	 */

	public ElResultadoFirmaOffline[] firmarXMLEnServicioOffline(DocumentoATratar[] documentosXML, boolean firmaEnSerie, int tipoXades, String papelFirmante, String lugar, String acuerdo, String certUsuario)
        {
	    String algoritmo="SHA1withRSA";
	    return firmarXMLEnServicioOfflineAlg(documentosXML,firmaEnSerie,tipoXades,papelFirmante,lugar,acuerdo,certUsuario,algoritmo);
	}


	/**
	 * Genera la firma en local realizando el esqueleto de la firma en el cliente
	 * @param documentosXML Lista de documentos a firmar.
	 * @param firmaEnSerie Indica si la firma se tiene que hacer en serie (cierto) o paralelo (falso).
	 * @param tipoXades Indica el tipo de firma XADES para cada documento (1 = ENVELOPING, 2 = ENVELOPED); en caso de referencias se considera ENVELOPED.
	 * @param papelFirmante Papel del firmante (puede ser nulo).
	 * @param lugar Lugar desde donde se realiza la firma (puede ser nulo).
	 * @param acuerdo Acuerdo de relación entre el firmante y la entidad (puede ser nulo).
	 * @param certUsuario Del usuario a firmar
     * @param algoritmo Algoritmo de firma
	 * @return Lista de firmas generadas.
	 * @see es.cylenia.comunes.ElResultadoFirmaOffline
	 * @see es.cylenia.comunes.Codigos
	 */

	public ElResultadoFirmaOffline[] firmarXMLEnServicioOfflineAlg(DocumentoATratar[] documentosXML, boolean firmaEnSerie, int tipoXades, String papelFirmante, String lugar, String acuerdo, String certUsuario, String algoritmo) 
	{
		SIALogger.iniMetodo();
		ElResultadoFirmaOffline resultados[];

	    if (documentosXML == null || documentosXML.length == 0) 
	    {
	        resultados = new ElResultadoFirmaOffline[1];
	        resultados[0] = new ElResultadoFirmaOffline();
	        resultados[0].ponerCodigo("695");
	    	resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else 
	    {
	        resultados = new ElResultadoFirmaOffline[documentosXML.length];	
			
	        for (int i = 0;i < documentosXML.length; i++) {
		        resultados[i] = new ElResultadoFirmaOffline();
				try {
					Identidad.compruebaExisteIdentidad(identidad);
					// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
					CosasAFirmar afirmar = new CosasAFirmar();
					Firmante firmante = new Firmante();
					firmante.setUsuario(identidad.obtenerUsuario());
					firmante.setContrasenya(identidad.obtenerContra());
					firmante.setSistema(identidad.obtenerSistema());
					firmante.setAplicacion(identidad.obtenerAplicacion());
					Documento docAFirmar = new Documento();
					MatrizIdes matrizides = new MatrizIdes();
					DocumentoOffline docFirmado = null;
					TresultadoHolder resultado = new TresultadoHolder();
					byte[] bytesDoc = documentosXML[i].obtenerDocumento();
					String[] idsATratar = documentosXML[i].obtenerListaIDs();
					String listaIdesParaSoap = MatrizSOAP.toSOAP(idsATratar);
					matrizides.setLista(listaIdesParaSoap);
					String desc = documentosXML[i].obtenerDescripcion();
					String encod = documentosXML[i].obtenerCodificacion();
					String nombre = documentosXML[i].obtenerNombre();
					String mime = documentosXML[i].obtenerTipoMIME();
					String posToSign = documentosXML[i].getPosFirma();
					if (null==desc) {
						desc= new String("");
					}
					if (desc.trim().equalsIgnoreCase("")) {
						if (null!=nombre) {
							desc = new String(nombre);
						}
					}
					docAFirmar.setDescripcion(desc);
					docAFirmar.setEncoding(encod);
					docAFirmar.setNombre(nombre);
					docAFirmar.setTipomime(mime);
					docAFirmar.setTipoxades(new Integer(tipoXades));
					// Se almacena el array de bytes del documento en el servidor,
					// obteniendo el valor del atributo dAT
					Comprimir.clienteComprimeDocumentoEnviar(bytesDoc, docAFirmar);
					afirmar.setDoc(docAFirmar);
					afirmar.setListaIdes(matrizides);
					afirmar.setTipofirma(TipoFirma.XML);
					afirmar.setPapelFirmante(papelFirmante);
					afirmar.setPosToSing(posToSign);
					if (firmaEnSerie) {
						afirmar.setSerie_o_Paralelo(TSerieParalelo.serie);
					} else {
						afirmar.setSerie_o_Paralelo(TSerieParalelo.paralelo);
					}
					//Llamada al servicio remoto
					docFirmado = proxy.firmarOfflineAlg(afirmar,firmante,certUsuario,resultado,algoritmo);
					if (null==resultado.value) {
						throw new RemoteException();
					}
					//Metemos en el objeto resultados las cosas que trae firmado
					String resul = resultado.value.getResultado();
					String mensajeResul=resultado.value.getMensaje();
					if ("000".equals(resul)) {
						Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);
						resultados[i].ponerDatos(docFirmado.getHash().getBytes());
						resultados[i].setEsqueleto(docFirmado.getEsqueletoFirma().getBytes());
					}else{
						resultados[i].ponerDatos("".getBytes());
						resultados[i].setEsqueleto("".getBytes());
					}
					resultados[i].ponerCodigo(resul);
					resultados[i].ponerMensaje(mensajeResul);
				} catch (RemoteException e) {
					resultados[i].ponerDatos(new byte[0]);
					resultados[i].ponerCodigo("899");
					resultados[i].ponerMensaje(SIAError.getDescription("899")
							+ ". Información adicional: " + e.getMessage());
				} catch (SIAException e) {
					resultados[i].ponerDatos(new byte[0]);
					resultados[i].ponerCodigo(e.getErrorCode());
					resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
				} 
	        }
	    }
		return resultados;
	}

	/**
	 * Conjunción de la firma generada en el servidor con el esqueleto realizado en local
	 * @param firmas Lista de firmas generadas
	 * @return Lista de firmas generadas.
	 * @see es.cylenia.comunes.ElResultadoFirmaOffline
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirmaOffline[] conjuncionFirmaEsqueletoOffline(ElResultadoFirmaOffline[] firmas) {

		for (int i=0; i<firmas.length; i++) {
			//Leemos el documento esqueleto
			byte[] esqueletoFirmado = null;
			Document doc = null;
			ArrayList list = new ArrayList();
			try {
				if (firmas[i]==null || firmas[i].getEsqueleto() == null) {
					if (firmas[i]==null) firmas[i] = new ElResultadoFirmaOffline();
					firmas[i].ponerCodigo("443");
					firmas[i].ponerMensaje("Error generacion firma Offiline el esqueleto es nulo");
					continue;
				}
				esqueletoFirmado = SIAUtils.decodificarBase64(firmas[i].getEsqueleto());
				doc = SIAXMLUtils.byteArrayToDocument(esqueletoFirmado, false);
				//Obtenemos los nodos del Document de tipo Signature Value 
				list = SIAXMLUtils.getNodesByName(doc, "SignatureValue");		
			} catch (SIAException e) {
				firmas[i].ponerCodigo("441"); 
				firmas[i].ponerMensaje("Error obtención XML firmaOffline");
				continue;
			}
			//Si existen nodos los recorremos
			if (list != null && list.size() > 0){
				for (int j = 0; j<list.size(); j++){					
					Node nodo = (Node)list.get(j);
                    Text text = (Text)nodo.getFirstChild();
                    if (text == null)
                    {
                        text = doc.createTextNode("");
                        if (firmas[i].getDatosFirmados() != null)
                        {
                            text.setData(new String(firmas[i].getDatosFirmados()));
                            nodo.appendChild(text);
                            firmas[i].ponerCodigo("000");
                            firmas[i].ponerMensaje("Conjunción de hash firmado y esqueleto correcta");
                            try {
                                firmas[i].setFirma(SIAXMLUtils.docToBinary(doc,SIAXMLUtils.getEnconding(new String(esqueletoFirmado))));
                            } catch (SIAException e) {
                                firmas[i].ponerCodigo("442");
                                firmas[i].ponerMensaje("Error unión hashfirmado en la firma offline");
                            }				
                            break;
                        }
                        else
                        {
                            firmas[i].ponerCodigo("444");
                            firmas[i].ponerMensaje("Error generacion firma Offiline el hash firmado es nulo");
                        }
                    }
				}
			}
			else //La lista es vacia
			{
				firmas[i].ponerCodigo("441"); 
				firmas[i].ponerMensaje("Error conjunción firmaOffline, no existen nodos signatures");
			}
		}
		return firmas;
	}

    
	public ElResultadoFirma firmarRecursosEnCliente(String[] recursos, 
			String ruta_p12, String pwd_p12,
			int tipoXades, String papelFirmante, String lugar, String acuerdo, String rutaCAIni) {

		SIALogger.iniMetodo();
		ElResultadoFirma resultado = null;
		
		int ltipoXades = tipoXades;

	    if (recursos == null || recursos.length < 1 || ruta_p12 == null || pwd_p12 == null) {
	    		resultado = new ElResultadoFirma();
	    		resultado.ponerCodigo("695");
	    		resultado.ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
		
		DocumentoATratar docAFirmarRecurso = new DocumentoATratar(DOCUMENTO.getBytes(),recursos);
		
		// El parámetro tipoXades debe ser siempre 1 (ENVELOPING)
		if (ltipoXades>1) {
			ltipoXades = 1;
		}
		
	    ElResultadoFirma [] resultados = firmarXMLEnCliente(new DocumentoATratar[] {docAFirmarRecurso},
				ruta_p12, pwd_p12,
				false, ltipoXades, papelFirmante, lugar, acuerdo, rutaCAIni) ;
	    
	    resultado = resultados[0];
	    
	    }

		return resultado;

	}

	
	public ElResultadoFirma[] firmarNoXMLEnCliente(DocumentoATratar[] documentos, String ruta_p12, String pwd_p12, int tipoXades, String papelFirmante, String lugar, String acuerdo, String rutaCAIni) {
		
		SIALogger.iniMetodo();
		ElResultadoFirma resultados[];
		
		int ltipoXades = tipoXades;

	    if (documentos == null || documentos.length == 0 || ruta_p12 == null || pwd_p12 == null) {
	    		resultados = new ElResultadoFirma[1];
	    		resultados[0] = new ElResultadoFirma();
	    		resultados[0].ponerCodigo("695");
	    		resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
	        resultados = new ElResultadoFirma[documentos.length];
			
			// El parámetro tipoXades debe ser siempre 2 (ENVELOPED para documento no XML)
			if (ltipoXades>2) {
				ltipoXades = 2;
			}

	        for (int i = 0;i < documentos.length; i++) {
				resultados[i] = new ElResultadoFirma();
				if (documentos[i]==null || documentos[i].obtenerDocumento()== null) {
					resultados[i].ponerCodigo("695");
		    		resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");					
				} else {
					try {
						String desc = documentos[i].obtenerDescripcion();
						String encod = documentos[i].obtenerCodificacion();
						String nombre = documentos[i].obtenerNombre();
						String mime = documentos[i].obtenerTipoMIME();
						String posSignature = documentos[i].getPosFirma();
						//por si acaso hay nulos
						if (desc==null) desc="";
						if (desc.trim().equalsIgnoreCase("") && nombre!=null) desc = new String(nombre);
						//Por defecto la firma es en paralelo
						final boolean esServidor = false;
						boolean firmaEnSerie = false;
						String codificacion = "base64";
						if (encod!=null) codificacion = encod;

						String idDatos = "original";
						String noXML = DocTipoFirmaNoXML.generaDocTipoFirmaNoXML(idDatos,documentos[i].obtenerDocumento(),nombre,codificacion);
					
						// Los siguientes parámetros no son necesarios con la firma cliente
						String tsRutaP12 = "";
						String tsPwdP12 = "";
						SPInfo spInfo = null;

						if (confEPES) {
							SignaturePolicyI sp = new SignaturePolicyImpl();
							spInfo = sp.getSPInfo(SP_ID_XML, 0, false);
							if (spInfo == null) {
								SIALogger.println(2,"La politica de firma seleccionada no esta soportada.");
								throw new SIAException("704");
							}
						}

						// La firma se genera siempre con SHA256withRSA
						byte firmabytes[] = TratamientoFirmas.firmarDocXML(
								noXML.getBytes(), 
								new String [] {"#"+idDatos}, 
								posSignature,
								ruta_p12, pwd_p12, 
								firmaEnSerie, ltipoXades, 
								papelFirmante, lugar, acuerdo,
								rutaCAIni, esServidor, desc, mime,
								codificacion, null, tsRutaP12, tsPwdP12, identidad.obtenerSistema(),
								null, null, -1, spInfo,true,algoritmoFirma);
						SIALogger.println(3,"-- Firmado el documento noXML Nº " + i + " --");
						resultados[i].ponerDatos(firmabytes);
						resultados[i].ponerCodigo("000");
						resultados[i].ponerMensaje("Firma noXML generada correctamente.");
					} catch (SIAException e) {
						SIALogger.println(1,"Excepción al generar la firma noXML: "+e.getErrorCode()+"#"+e.getDescription());
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo(e.getErrorCode());
						resultados[i].ponerMensaje(e.getDescription());
					} 
				}
	        }
	    }

	    return resultados;

	}

	
	
	public ElResultadoFirma[] firmarNoXMLEnServicio(DocumentoATratar[] documentos, int tipoXades, String papelFirmante, String lugar, String acuerdo) {

		SIALogger.iniMetodo();
		ElResultadoFirma resultados[];
		
	    if (documentos == null || documentos.length == 0) {
	        	resultados = new ElResultadoFirma[1];
	        	resultados[0] = new ElResultadoFirma();
	        	resultados[0].ponerCodigo("695");
	    		resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
	        resultados = new ElResultadoFirma[documentos.length];
			
	        for (int i = 0;i < documentos.length; i++) {
		        resultados[i] = new ElResultadoFirma();
				if (documentos[i]==null || documentos[i].obtenerDocumento()== null) {
					resultados[i].ponerCodigo("695");
		    		resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");					
				} else {
					try {
						Identidad.compruebaExisteIdentidad(identidad);

						// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
						CosasAFirmar afirmar = new CosasAFirmar();
						Firmante firmante = new Firmante();
						firmante.setUsuario(identidad.obtenerUsuario());
						firmante.setContrasenya(identidad.obtenerContra());
						firmante.setSistema(identidad.obtenerSistema());
						firmante.setAplicacion(identidad.obtenerAplicacion());
						Documento docAFirmar = new Documento();
						MatrizIdes matrizides = new MatrizIdes();
						Documento docFirmado = null;
						TresultadoHolder resultado = new TresultadoHolder();
						byte[] xmlFirmado = null;
						byte[] bytesDoc = documentos[i].obtenerDocumento();

						String desc = documentos[i].obtenerDescripcion();
						String encod = documentos[i].obtenerCodificacion();
						String nombre = documentos[i].obtenerNombre();
						String mime = documentos[i].obtenerTipoMIME();
						String posSignature = documentos[i].getPosFirma();
						
						//por si acaso hay nulos
						if (null==desc) desc="";
						if (desc.trim().equalsIgnoreCase("") && nombre!=null) desc = new String(nombre);

						docAFirmar.setDescripcion(desc);
						docAFirmar.setEncoding(encod);
						docAFirmar.setNombre(nombre);
						docAFirmar.setTipomime(mime);
						docAFirmar.setTipoxades(new Integer(tipoXades));

						Comprimir.clienteComprimeDocumentoEnviar(bytesDoc, docAFirmar);

						afirmar.setDoc(docAFirmar);
						afirmar.setListaIdes(matrizides);
						afirmar.setTipofirma(TipoFirma.NoXML);
						afirmar.setPapelFirmante(papelFirmante);
						afirmar.setPosToSing(posSignature);
						afirmar.setSerie_o_Paralelo(TSerieParalelo.paralelo);
	
						docFirmado = proxy.firmar(afirmar,firmante,resultado);
							
						String resul = resultado.value.getResultado();
						String mensajeResul=resultado.value.getMensaje();
						if ("000".equals(resul)) 
						{
							xmlFirmado = Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);
						}
						resultados[i].ponerDatos(xmlFirmado);
						resultados[i].ponerCodigo(resul);
						resultados[i].ponerMensaje(mensajeResul);
					} catch (RemoteException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo("899");
						resultados[i].ponerMensaje(SIAError.getDescription("899")+ ". Información adicional: " + e.getMessage());
						
					} catch (SIAException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo(e.getErrorCode());
						resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
					}
				}
	        }
	    }

	    return resultados;
	}

	
	
	public ElResultadoFirmaOffline[] firmarNoXMLEnServicioOffline(DocumentoATratar[] documentos, int tipoXades, String papelFirmante, String lugar, String acuerdo, String certUsuario)
        {
	    String algoritmo="SHA1withRSA";
	    return firmarNoXMLEnServicioOfflineAlg(documentos,tipoXades,papelFirmante,lugar,acuerdo,certUsuario,algoritmo);
	}

	public ElResultadoFirmaOffline[] firmarNoXMLEnServicioOfflineAlg(DocumentoATratar[] documentos, int tipoXades, String papelFirmante, String lugar, String acuerdo, String certUsuario, String algoritmo)
	{
		SIALogger.iniMetodo();
		ElResultadoFirmaOffline resultados[];

	    if (documentos == null || documentos.length == 0) 
	    {
	        	resultados = new ElResultadoFirmaOffline[1];
	        	resultados[0] = new ElResultadoFirmaOffline();
	        	resultados[0].ponerCodigo("695");
	    		resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else 
	    {
	        resultados = new ElResultadoFirmaOffline[documentos.length];
	        for (int i = 0;i < documentos.length; i++) 
	        {
		        resultados[i] = new ElResultadoFirmaOffline();
				if (documentos[i]==null || documentos[i].obtenerDocumento()== null) 
				{
					resultados[i].ponerCodigo("695");
		    		resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");					
				} else 
				{
					try {
						Identidad.compruebaExisteIdentidad(identidad);
						// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
						CosasAFirmar afirmar = new CosasAFirmar();
						Firmante firmante = new Firmante();
						firmante.setUsuario(identidad.obtenerUsuario());
						firmante.setContrasenya(identidad.obtenerContra());
						firmante.setSistema(identidad.obtenerSistema());
						firmante.setAplicacion(identidad.obtenerAplicacion());
						Documento docAFirmar = new Documento();
						MatrizIdes matrizides = new MatrizIdes();
						DocumentoOffline docFirmado = null;
						TresultadoHolder resultado = new TresultadoHolder();
						byte[] bytesDoc = documentos[i].obtenerDocumento();
						String desc = documentos[i].obtenerDescripcion();
						String encod = documentos[i].obtenerCodificacion();
						String nombre = documentos[i].obtenerNombre();
						String mime = documentos[i].obtenerTipoMIME();
						String posSignature = documentos[i].getPosFirma();
						//por si acaso hay nulos
						if (desc==null) desc="";
						if (desc.trim().equalsIgnoreCase("") && nombre!=null) desc = new String(nombre);
						docAFirmar.setDescripcion(desc);
						docAFirmar.setEncoding(encod);
						docAFirmar.setNombre(nombre);
						docAFirmar.setTipomime(mime);
						docAFirmar.setTipoxades(new Integer(tipoXades));
						Comprimir.clienteComprimeDocumentoEnviar(bytesDoc, docAFirmar);
						afirmar.setDoc(docAFirmar);
						afirmar.setListaIdes(matrizides);
						afirmar.setTipofirma(TipoFirma.NoXML);
						afirmar.setPapelFirmante(papelFirmante);
						afirmar.setPosToSing(posSignature);
						afirmar.setSerie_o_Paralelo(TSerieParalelo.paralelo);
						docFirmado = proxy.firmarOfflineAlg(afirmar,firmante,certUsuario,resultado,algoritmo);
						String resul = resultado.value.getResultado();
						String mensajeResul=resultado.value.getMensaje();
						if ("000".equals(resul)) {
							Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);
							resultados[i].ponerDatos(docFirmado.getHash().getBytes());
							resultados[i].setEsqueleto(docFirmado.getEsqueletoFirma().getBytes());
						}
							resultados[i].ponerCodigo(resul);
							resultados[i].ponerMensaje(mensajeResul);
					} catch (RemoteException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo("899");
						resultados[i].ponerMensaje(SIAError.getDescription("899")+ ". Información adicional: " + e.getMessage());
					} catch (SIAException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo(e.getErrorCode());
						resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
					}
				}
	        }
	    }
	    return resultados;
	}

	
	
public ElResultadoFirmaOffline firmarNoXMLEnServicioOffline(String idDocumento, String[] idsAFirmar, String posicion, boolean firmaEnSerie, int tipoXades, String papelFirmante, String lugar, String acuerdo, String certUsuario) {
    String algoritmo="SHA1withRSA";
    return firmarNoXMLEnServicioOfflineAlg(idDocumento,idsAFirmar,posicion,firmaEnSerie,tipoXades,papelFirmante,lugar,acuerdo,certUsuario,algoritmo);
}


	public ElResultadoFirmaOffline firmarNoXMLEnServicioOfflineAlg(String idDocumento, 
			String[] idsAFirmar, String posicion, boolean firmaEnSerie,
			int tipoXades, String papelFirmante, 
			String lugar, String acuerdo, String certUsuario, String algoritmo) 
	{
		SIALogger.iniMetodo();
		ElResultadoFirmaOffline resultadoRetorno = new ElResultadoFirmaOffline();
		int ltipoXades = tipoXades;
		if (idDocumento==null) 
		{
			resultadoRetorno.ponerCodigo("695");
	    	resultadoRetorno.ponerMensaje("IdDocumento es nulo");
	    } else 
	    {
	    	//Comprobamos si el id del documento es valido
	    	try {
	    		Integer prueba = new Integer(idDocumento);
	    		prueba.intValue();
	    	}catch (NumberFormatException f)
	    	{
	    		resultadoRetorno.ponerCodigo("695");
	        	resultadoRetorno.ponerMensaje("IdDocumento no es valido");
	        	return resultadoRetorno;
	        	
	    	}
			try {
					Identidad.compruebaExisteIdentidad(identidad);
					Firmante firmante = new Firmante();
					firmante.setUsuario(identidad.obtenerUsuario());
					firmante.setContrasenya(identidad.obtenerContra());
					firmante.setSistema(identidad.obtenerSistema());
					firmante.setAplicacion(identidad.obtenerAplicacion());
					//Ahora hay que recuperar el documento
					DocumentoNew doc = null;
					byte[] docFirmar;
					try 
					{
						ConsultarComun consultar = new ConsultarComun(identidad.obtenerUsuario(), identidad.obtenerContra(), identidad.obtenerSistema(), identidad.obtenerAplicacion(), identidad.obtenerSemilla());
						SIALogger.println(3,"Consulta documento por id");
						String endPointConsultar = (String) proxy._getProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY);
						consultar.establecerURLServicioConsultar(endPointConsultar.replaceAll("/firmar", ""));
						doc = consultar.leerUnoRepositorioDoc(idDocumento);
						SIALogger.println(3,"End Consulta documento por id");
						try 
						{
							docFirmar = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
						}catch (SIAException e) 
						{
							SIALogger.println(3,"error Consulta documento por id->"+e.getMessage());
							resultadoRetorno.ponerDatos(new byte[0]);
							resultadoRetorno.ponerCodigo(e.getErrorCode());
							resultadoRetorno.ponerMensaje(SIAError.getDescription(e.getErrorCode()) + ". Información adicional: " + e.getMessage());
							return resultadoRetorno;
						}
						
					}catch (GenericException e) {
						SIALogger.println(3,"error Consulta documento por id->"+e.getMessage());
						resultadoRetorno.ponerDatos(new byte[0]);
						resultadoRetorno.ponerCodigo(e.getErrorCode());
						resultadoRetorno.ponerMensaje(SIAError.getDescription(e.getErrorCode()) + ". Información adicional: " + e.getMessage());
						return resultadoRetorno;
					}
					String desc = doc.getDescripcion();
					String encod = doc.getEncoding();
					String nombre = doc.getNombre();
					String mime = doc.getTipomime();
					//por si acaso hay nulos
					if (null==desc) desc="";
					if (desc.trim().equalsIgnoreCase("") && nombre!=null) desc = new String(nombre);

					boolean esXML = true;
					//Comprobarmos si es un XML
					SIALogger.println(3,"Compruebas si es xml");
					try {
						SIAXMLUtils.byteArrayToDocument(docFirmar, false);
					}catch (SIAException e) {
						esXML = false;
					}
					//Pasamos el certificado a base 64
					String certUsuarioB64=null;
					if (!certUsuario.startsWith("-----BEGIN CERTIFICATE-----")) {
						String strDecode64 = SIAUtils.decodificarEnBase64(certUsuario);
						SIALogger.println(3,"Compruebas certificado");
						if (!strDecode64.startsWith("000"))
						{
							certUsuarioB64 = SIAUtils.codificarEnBase64(certUsuario);	
						}
						else
						{
							certUsuarioB64 = certUsuario;
						}
					}else
					{
						certUsuarioB64 = certUsuario.replaceAll("-----BEGIN CERTIFICATE-----","");
						certUsuarioB64 = certUsuarioB64.replaceAll("-----END CERTIFICATE-----","");
					}
					//Descodificamos el certificado
					byte[] certUsuariobyte = null;
					try {
						certUsuariobyte = SIAUtils.decodificarBase64(certUsuarioB64);
					} catch (SIAException e) {
						resultadoRetorno.ponerCodigo("445"); 
						resultadoRetorno.ponerMensaje(SIAError.getDescription("445")+":"+e.getDescription());
						return resultadoRetorno;
					}			      
					boolean firmaSerie = firmaEnSerie;
					if (tipoXades>1) {
						ltipoXades = 1; //ENVELOPING por defecto, opción permitida
					}
					//los datos rellenar con la información por defecto
					String[] ids = idsAFirmar;
					String pos = posicion;
					String codificacion = null;
					if (!esXML) {
						SIALogger.println(3,"No es xml");
						codificacion = "base64";
						if (encod!=null) codificacion = encod;
						String idDatos = "original";
						String noXML = DocTipoFirmaNoXML.generaDocTipoFirmaNoXML(idDatos,docFirmar,nombre,codificacion);
						docFirmar = noXML.getBytes();
						firmaSerie = false;
						idDatos = "#"+idDatos;
						ids = new String[1];
						ids[0] = idDatos;
					}

					SPInfo spInfo = null;
					SignaturePolicyI sp = new SignaturePolicyImpl();
					spInfo = sp.getSPInfo(SP_ID_XML, 0,false);
					if (spInfo == null) {
						SIALogger.println(2,"La politica de firma seleccionada no esta soportada.");
						throw new SIAException("704");
					}
					byte firmabytes[] = TratamientoFirmas.firmarDocXMLOffline(
						docFirmar, 
						ids, 
						pos,
						firmaSerie,
						ltipoXades, 
						papelFirmante, 
						lugar, 
						acuerdo,
						null,
						false, 
						desc,
						mime,
						codificacion,
						null,
						certUsuariobyte,
						spInfo,
                        true,algoritmo);
					SIALogger.println(3,"-- Firmado el documento noXML --");
					StringTokenizer st = new StringTokenizer(new String(firmabytes),"&");
					while(st.hasMoreTokens()) 
					{ 
						resultadoRetorno.ponerDatos( st.nextToken().getBytes() );//Hash firmado
						resultadoRetorno.setEsqueleto( st.nextToken().getBytes() );
					}
					resultadoRetorno.ponerCodigo("000");
					resultadoRetorno.ponerMensaje("Se ha firmado bien");
					return resultadoRetorno;
				} catch (SIAException e) {
					resultadoRetorno.ponerDatos(new byte[0]);
					resultadoRetorno.ponerCodigo(e.getErrorCode());
					resultadoRetorno.ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
					return resultadoRetorno;
				}
	    }
		resultadoRetorno.ponerCodigo("695"); 
		resultadoRetorno.ponerMensaje("IdDocumento es nulo");
		return resultadoRetorno;
	}			
			
	
	public String reducirYSellar(String id) {

	    try {
			Identidad.compruebaExisteIdentidad(identidad);
			// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			return proxy.reducirYSellar(firmante, id);
	    } catch (RemoteException e) {
	    		return "KO#" + e.getMessage();
	    } catch (SIAException e) {
			return "KO#"+e.getDescription()+e.getMessage();
		}

	}


	public byte[] firmarXPCEnServicio(byte[] documento, String formatoFirma, 
			String papelFirmante, String lugar, String acuerdo,
			String tipoMime,String nombreFichero) throws SGIFEException {

		byte[] res = null;
        byte[] resUnZIP = null;
		
	    try {
	    		Identidad.compruebaExisteIdentidad(identidad);
			// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());

			res = proxy.firmarXPC(firmante, documento, formatoFirma, papelFirmante,lugar,acuerdo,tipoMime, nombreFichero);

            try {
                resUnZIP = Comprimir.unzipBytes(SIAUtils.decodificarBase64(res));
                if (resUnZIP!=null) {
                    // Se ha utilizado el formato comprimido
                    SIALogger.println(3, "Recibida respuesta del servicio de firma comprimida.");
                    return SIAUtils.codificarBase64(resUnZIP);
                }
            } catch (Exception es) {
                // En otro caso, se puede estar utilizando el formato antiguo
                // sin comprimir
            }
            SIALogger.println(3, "Recibida respuesta del servicio de firma sin comprimir.");
            return res;

	    } catch (RemoteException e) {
	    		SGIFEException ee = new SGIFEException();
			
			int sep = e.getMessage().indexOf("###");
			if (sep!=-1) {
				ee.setErrorCode(e.getMessage().substring(sep-3, sep));
				ee.setMessage(e.getMessage().substring(sep+3));				
			} else {
				ee.setErrorCode("899");
				ee.setMessage(e.getMessage());
			}

			throw ee;
	    } catch (SIAException e) {
	    		SGIFEException ee = new SGIFEException();
	    		ee.setErrorCode(e.getErrorCode());
	    		ee.setMessage(e.getDescription());
	    		throw ee;
		} catch (RuntimeException e2) {
	    		SGIFEException ee2 = new SGIFEException();
	    		ee2.setErrorCode("898");
	    		ee2.setMessage(e2.getMessage());
	    		throw ee2;
		}

	}


	///////////////////////////////////////////////////////////////////////////////////
	//											 //
	// 	           MÉTODOS RELACIONADOS CON LA FIRMA P7 			 //
	//											 //
	///////////////////////////////////////////////////////////////////////////////////


	/**
	 * Firma uno o varios documentos P7 utilizando un certificado del usuario.
	 * @param documentosP7 Lista de documentos a firmar.
	 * @param ruta_p12 Ruta donde se encuentra el certificado del usuario.
	 * @param pwd_p12 Contraseña del certificado del usuario.
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarP7EnCliente(byte[][] documentosP7, 
			String ruta_p12, String pwd_p12) {
		
	    SIALogger.iniMetodo();
	    ElResultadoFirma resultados[];
		
	    if (documentosP7 == null || documentosP7.length == 0 || ruta_p12 == null || pwd_p12 == null) {
	        resultados = new ElResultadoFirma[1];
	        resultados[0] = new ElResultadoFirma();
			resultados[0].ponerCodigo("695");
	        resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");	    	
	    } else {
		
	        resultados = new ElResultadoFirma[documentosP7.length];
			
	        for (int i = 0; i < documentosP7.length; i++) {
				resultados[i] = new ElResultadoFirma();
				
				if (documentosP7[i]==null) {
					resultados[i].ponerCodigo("695");
					resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");	    					
				} else {
		
					try {
						// Firma en formato nativo
						SIALogger.println(3,"ruta_p12: "+ruta_p12);
						boolean devolverXML = true;
						byte firmabytes[] = TratamientoFirmas.firmarDocP7(
								documentosP7[i], 
								ruta_p12, pwd_p12, true);
						SIALogger.println(3,"-- Firmado el documento P7 Nº " + i + " --");
		        	
		        		resultados[i].ponerDatos(firmabytes);
		        		resultados[i].ponerCodigo("000");
		        		resultados[i].ponerMensaje("Firma P7 generada correctamente.");
					} catch (SIAException e) {
		        		SIALogger.println(1,"Excepción al generar la firma: "+e.getErrorCode()+"#"+e.getDescription());
		        		resultados[i].ponerDatos(new byte[0]);
		        		resultados[i].ponerCodigo(e.getErrorCode());
		        		resultados[i].ponerMensaje(e.getDescription());
					}
				}
	        }
	    }
		
	    return resultados;
	
	}



	/**
	 * Firma uno o varios documentos P7 utilizando un certificado del usuario.
	 * @param documentosP7 Lista de documentos a firmar.
	 * @param ruta_p12 Ruta donde se encuentra el certificado del usuario.
	 * @param pwd_p12 Contraseña del certificado del usuario.
	 * @param nombre que se utiliza para generar el nombre del fichero
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarP7EnClienteConNombre(byte[][] documentosP7, 
			String ruta_p12, String pwd_p12,String nombre) {
		
	    SIALogger.iniMetodo();
	    ElResultadoFirma resultados[];
		
	    if (documentosP7 == null || documentosP7.length == 0 || ruta_p12 == null || pwd_p12 == null) {
	        resultados = new ElResultadoFirma[1];
	        resultados[0] = new ElResultadoFirma();
			resultados[0].ponerCodigo("695");
	        resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");	    	
	    } else {
		
	        resultados = new ElResultadoFirma[documentosP7.length];
			
	        for (int i = 0; i < documentosP7.length; i++) {
				resultados[i] = new ElResultadoFirma();
				
				if (documentosP7[i]==null) {
					resultados[i].ponerCodigo("695");
					resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");	    					
				} else {
		
					try {
						// Firma en formato nativo
						SIALogger.println(3,"ruta_p12: "+ruta_p12);
						boolean devolverXML = true;
						byte firmabytes[] = TratamientoFirmas.firmarDocP7ConNombre(
								documentosP7[i], 
								ruta_p12, pwd_p12, true,nombre);
						SIALogger.println(3,"-- Firmado el documento P7 Nº " + i + " --");
		        	
		        		resultados[i].ponerDatos(firmabytes);
		        		resultados[i].ponerCodigo("000");
		        		resultados[i].ponerMensaje("Firma P7 generada correctamente.");
					} catch (SIAException e) {
		        		SIALogger.println(1,"Excepción al generar la firma: "+e.getErrorCode()+"#"+e.getDescription());
		        		resultados[i].ponerDatos(new byte[0]);
		        		resultados[i].ponerCodigo(e.getErrorCode());
		        		resultados[i].ponerMensaje(e.getDescription());
					}
				}
	        }
	    }
		
	    return resultados;
	
	}
	
	
	/**
	 * Firma uno o varios documentos P7 recibidos. La firma se realiza mediante el alias del
	 * usuario autenticado.
	 * @param documentosP7 Lista de documentos a firmar.
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarP7EnServicio(byte[][] documentosP7) {

		SIALogger.iniMetodo();
		ElResultadoFirma resultados[];
		
	    if (documentosP7 == null || documentosP7.length == 0) {
	        resultados = new ElResultadoFirma[1];
	        resultados[0] = new ElResultadoFirma();
			resultados[0].ponerCodigo("695");
		    resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
	        resultados = new ElResultadoFirma[documentosP7.length];
			
	        for (int i = 0; i < documentosP7.length; i++) {
				resultados[i] = new ElResultadoFirma();
				
				if (documentosP7[i]==null) {
					resultados[i].ponerCodigo("695");
		    		resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");	    					
				} else {
		
					try {
						Identidad.compruebaExisteIdentidad(identidad);	    
						// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
						CosasAFirmar afirmar = new CosasAFirmar();
						Firmante firmante = new Firmante();
						firmante.setUsuario(identidad.obtenerUsuario());
						firmante.setContrasenya(identidad.obtenerContra());
						firmante.setSistema(identidad.obtenerSistema());
						firmante.setAplicacion(identidad.obtenerAplicacion());
						Documento docFirmado = null;
						TresultadoHolder resultado = new TresultadoHolder();
					
						SIALogger.println(3,"Sistema: "+identidad.obtenerSistema());
						SIALogger.println(3,"Aplicación: "+identidad.obtenerAplicacion());
						Documento docAFirmar = new Documento();
						byte[] docP7 = documentosP7[i];
			
						// Se almacena el array de bytes del documento en el servidor,
						// obteniendo el valor del atributo dAT
						Comprimir.clienteComprimeDocumentoEnviar(docP7, docAFirmar);
			
						afirmar.setDoc(docAFirmar);
						afirmar.setTipofirma(TipoFirma.P7);
				
						//Llamada al servicio remoto
						docFirmado = proxy.firmar(afirmar,firmante,resultado);
									
						//Comprobamos el codigo de error
						String mensajeResul=resultado.value.getMensaje();
						String resul = resultado.value.getResultado();
						byte[] xmlFirmado = null;
						if ("000".equals(resul)) 
						{
							//Descomprimir
							xmlFirmado = Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);      
						}
						//devolver el objeto codigo de error
						resultados[i].ponerDatos(xmlFirmado);
						resultados[i].ponerCodigo(resul);
						resultados[i].ponerMensaje(mensajeResul);
					} catch (RemoteException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo("899");
						resultados[i].ponerMensaje(SIAError.getDescription("899")
								+ ". Información adicional: " + e.getMessage());
					} catch (SIAException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo(e.getErrorCode());
						resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
					}
				}
	        }
	    }
	
	
	    return resultados;
	
	}

	/**
	 * Firma uno o varios documentos P7 recibidos. La firma se realiza mediante el alias del
	 * usuario autenticado.
	 * @param documentosP7 Lista de documentos a firmar.
         * @param nombre asignado al documento P7 que se quiere firmar.
	 * @return Lista de respuestas sobrecargadas con los documentos firmados.
	 * @see es.cylenia.comunes.ElResultadoFirma
	 * @see es.cylenia.comunes.Codigos
	 */
	public ElResultadoFirma[] firmarP7EnServicioConNombre(byte[][] documentosP7,String nombre) {

		SIALogger.iniMetodo();
		ElResultadoFirma resultados[];
		
	    if (documentosP7 == null || documentosP7.length == 0) {
	        resultados = new ElResultadoFirma[1];
	        resultados[0] = new ElResultadoFirma();
			resultados[0].ponerCodigo("695");
		    resultados[0].ponerMensaje("Uno o más parámetros son incorrectos.");
	    } else {
	        resultados = new ElResultadoFirma[documentosP7.length];
			
	        for (int i = 0; i < documentosP7.length; i++) {
				resultados[i] = new ElResultadoFirma();
				
				if (documentosP7[i]==null) {
					resultados[i].ponerCodigo("695");
		    		resultados[i].ponerMensaje("Uno o más parámetros son incorrectos.");	    					
				} else {
		
					try {
						Identidad.compruebaExisteIdentidad(identidad);	    
						// Serialización del objeto Firmar para que pueda ser enviado por RemoteCalling
						CosasAFirmar afirmar = new CosasAFirmar();
						Firmante firmante = new Firmante();
						firmante.setUsuario(identidad.obtenerUsuario());
						firmante.setContrasenya(identidad.obtenerContra());
						firmante.setSistema(identidad.obtenerSistema());
						firmante.setAplicacion(identidad.obtenerAplicacion());
						Documento docFirmado = null;
						TresultadoHolder resultado = new TresultadoHolder();
					
						SIALogger.println(3,"Sistema: "+identidad.obtenerSistema());
						SIALogger.println(3,"Aplicación: "+identidad.obtenerAplicacion());
						Documento docAFirmar = new Documento();
						byte[] docP7 = documentosP7[i];
			
						// Se almacena el array de bytes del documento en el servidor,
						// obteniendo el valor del atributo dAT
						Comprimir.clienteComprimeDocumentoEnviar(docP7, docAFirmar);
						
						// pongo el nombre que se utliza en la firma
						docAFirmar.setNombre(nombre);
			
						afirmar.setDoc(docAFirmar);
						afirmar.setTipofirma(TipoFirma.P7);
				
						//Llamada al servicio remoto
						docFirmado = proxy.firmar(afirmar,firmante,resultado);
									
						//Comprobamos el codigo de error
						String mensajeResul=resultado.value.getMensaje();
						String resul = resultado.value.getResultado();
						byte[] xmlFirmado = null;
						if ("000".equals(resul)) 
						{
							//Descomprimir
							xmlFirmado = Comprimir.clienteDescomprimirDocumentoRecibido(docFirmado);      
						}
						//devolver el objeto codigo de error
						resultados[i].ponerDatos(xmlFirmado);
						resultados[i].ponerCodigo(resul);
						resultados[i].ponerMensaje(mensajeResul);
					} catch (RemoteException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo("899");
						resultados[i].ponerMensaje(SIAError.getDescription("899")
								+ ". Información adicional: " + e.getMessage());
					} catch (SIAException e) {
						resultados[i].ponerDatos(new byte[0]);
						resultados[i].ponerCodigo(e.getErrorCode());
						resultados[i].ponerMensaje(e.getDescription() + ". Información adicional: " + e.getMessage());
					}
				}
	        }
	    }
	
	
	    return resultados;
	
	}


}
