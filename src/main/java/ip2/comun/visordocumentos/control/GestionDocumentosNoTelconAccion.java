package ip2.comun.visordocumentos.control;

import ip2.comun.config.negocio.ComponenteConfiguracion;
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
import ip2.comun.visordocumentos.negocio.GestionDocumentoNoTelconNegocio;
import ip2.comun.visordocumentos.negocio.IGestionDocumento;
import ip2.comun.visordocumentos.negocio.TODocumentoEdicion;
import ip2.gdoc.core.configuracion.jaxb.comunes.Aplicacion;
import ip2.gdoc.core.configuracion.jaxb.notcn.Propuesta;
import ip2.gdoc.transformacion.transform.tcn.pdf.impl.TransformTcn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

/**
 * Implements IAccion. The instance keeps iGesDoc and gesDoc between calls, so objects created for
 * one request are reused by later calls on the same instance.
 */
public class GestionDocumentosNoTelconAccion implements IAccion {

    /**
     * State codes accepted by ejecutar; any other value ends in the default branch's
     * ExcepcionFuncional. E_MOD_VIS_DOC is also the state that a failed save sends the user back
     * to.
     */
    static final int E_MOD_VIS_DOC = 1;

    static final int E_GUARDAR = 2;

    static final int E_IMPRIMIR = 3;

    static final int E_VAL_CAMPO = 5;

    static final int E_POPUP_PROP = 6;

    /**
     * Business implementation named in the properties. It is recreated only when the configured
     * class name differs from the class of the current instance; otherwise it is reused as is.
     */
    IGestionDocumento iGesDoc = null;

    /**
     * Created lazily on first use by the show, save and popup branches, then kept for the
     * instance.
     */
    GestionDocumentoNoTelconNegocio gesDoc = null;

    /**
     * Fully qualified class name, used both as the session attribute key for retry data and as the
     * origin passed to every ExcepcionFuncional thrown here.
     */
    private static final String ESTA_CLASE = GestionDocumentosNoTelconAccion.class.getName();

    private static Hashtable backupDatos;

    Traza traza = null;

    public GestionDocumentosNoTelconAccion() {

        this.traza = new Traza(GestionDocumentosNoTelconAccion.class);

    }

    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws Throwable {

        // The session supplies the retry data, the user identifier, the key for decrypting IDDOC
        // and the NombreUsu attribute.
        HttpSession sesion = req.getSession();

        // Los datos guardados tras un guardado fallido sólo se usan en el reintento (ESTADO=1 sin IDDOC,
        // la ERR_URL de E_GUARDAR), no en lugar de la petición de otro documento
        Hashtable backupDatos = estado == E_MOD_VIS_DOC && StringUtils.isEmpty(req.getParameter("IDDOC"))
                ? (Hashtable) sesion.getAttribute(ESTA_CLASE) : null;

        // One Properties object is filled from two files in turn, so keys from the second load
        // replace equal keys from the first. The business class and the validation flags are read
        // before the second load.
        Properties propsVisor = new Properties();

        String claveNegocioDocDefecto = new String("nombreNegocioDocumento");

        String claseNegocioDoc = new String("");

        String sufijoNegocio = new String("");

        String idDoc = new String("");

        String idDocEncript = new String("");

        String tipoDoc = new String("");

        String strCOE = new String("");

        String strNID = new String("");

        String tipoEnv = new String("");

        String numEnv = new String("");

        String ejc = new String("");

        String orGes = new String("");

        String unTrm = new String("");

        String numExp = new String("");

        // Default version, kept unless the request's VERSION parameter or a non-null saved version
        // replaces it.
        String version = new String("2.0");

        // Only the request path sets this flag; the retry path leaves it false.
        boolean TELCON = false;

        String nv = new String("");

        String idCenGes1 = null;

        String idCenGes2 = null;

        String idCenGes3 = null;

        String idCenGes4 = null;

        // The user's identifier is turned into text and parsed back to a Number with
        // FormateadorNumeros. It is then stored on the document as idUsu by the show, save, print
        // and popup branches.
        String strIdUsuario = String.valueOf(HttpSessionUtils.getUsuario(sesion).getIdentificador());

        FormateadorNumeros formatNum = new FormateadorNumeros();

        Number idUsu = formatNum.parsearNumero(strIdUsuario);

        // Validation switches read from gestordocant.properties and copied onto the document by
        // the show and popup branches.
        String validarNIF = new String("");

        String validarApli = new String("");

        String validarDes = new String("");

        String validarSIGNO = new String("");

        String validarSeccion = new String("");

        String validarOfiCon = new String("");

        String validarALTA = new String("");

        TODocumentoEdicion toDocEd = null;

        InputStream is = null;

        TODocumento toDoc = null;

        // Collects the output fields. It is published as the Bean request attribute on success and
        // by the error handlers.
        BeanGenerico bean = new BeanGenerico();

        try {

            // Retry path: every identifier comes from the document saved in the session by the
            // failed save, so the user's edited values are shown again instead of being reloaded
            // from storage.
            if (backupDatos != null) {

                toDocEd = (TODocumentoEdicion) backupDatos.get("DATOS");

                idDoc = toDocEd.getStrIdDocumento();

                tipoDoc = toDocEd.getStrTipoDoc();

                strCOE = toDocEd.getStrCOE();

                strNID = toDocEd.getStrNumdoc();

                tipoEnv = toDocEd.getStrTipEnv();

                numEnv = toDocEd.getStrNumEnv();

                ejc = toDocEd.getStrEjercicio();

                orGes = toDocEd.getStrOrgGes();

                unTrm = toDocEd.getStrUniTra();

                numExp = toDocEd.getStrNumExp();

                nv = toDocEd.getNv();

                idCenGes1 = toDocEd.getIdCenGes1();

                idCenGes2 = toDocEd.getIdCenGes2();

                idCenGes3 = toDocEd.getIdCenGes3();

                idCenGes4 = toDocEd.getIdCenGes4();

                // The business suffix is read from the request on both paths.
                sufijoNegocio = req.getParameter("SUFNEGOCIO");

                bean.setCampo("SUFNEGOCIO", sufijoNegocio);

                if (toDocEd.getStrVersion() != null) {

                    version = toDocEd.getStrVersion();

                }

            } else {

                // idDoc is set only from a value that CifradorGestor recognises as encrypted,
                // decrypted with the session's key.
                idDocEncript = req.getParameter("IDDOC");

                if ((idDocEncript != null) && !(idDocEncript.equals(""))) {

                    if (CifradorGestor.isEncrypted(idDocEncript)) {

                        idDoc = CifradorGestor.decrypt(idDocEncript, CifradorGestor.claveSesion(sesion));

                    }

                }

                // TPDOC takes precedence; IDTPDOC is read only when TPDOC normalises to an empty
                // string.
                tipoDoc = req.getParameter("TPDOC");

                if (Cadena.formatearNulo(tipoDoc).equals("")) {

                    tipoDoc = req.getParameter("IDTPDOC");

                }

                strCOE = req.getParameter("COE");

                strNID = req.getParameter("NID");

                tipoEnv = req.getParameter("TIPOENV");

                numEnv = req.getParameter("NUMENV");

                ejc = req.getParameter("EJC");

                orGes = req.getParameter("ORGES");

                unTrm = req.getParameter("UNTRM");

                numExp = req.getParameter("NUMEXP");

                nv = req.getParameter("NV");

                idCenGes1 = req.getParameter("IDCENGES1");

                idCenGes2 = req.getParameter("IDCENGES2");

                idCenGes3 = req.getParameter("IDCENGES3");

                idCenGes4 = req.getParameter("IDCENGES4");

                sufijoNegocio = req.getParameter("SUFNEGOCIO");

                // Case-insensitive: s or S turns the flag on, and a missing parameter or any other
                // value leaves it false.
                TELCON = (req.getParameter("TELCON") != null && req.getParameter("TELCON").equalsIgnoreCase("S")) ? true
                        : false;

                bean.setCampo("SUFNEGOCIO", sufijoNegocio);

                if (req.getParameter("VERSION") != null) {

                    version = req.getParameter("VERSION");

                }

            }

            // obtiene el parametro USUARIO dado de alta en la
            // autenticacion.
            String usuario = (String) sesion.getAttribute("NombreUsu");

            bean.setCampo("USUARIO", usuario);

            // Try-with-resources closes the stream. A missing resource or a load error is
            // rewrapped as ExcepcionFuncional GDOC.FUN.DOC.001, which the outer catch handles like
            // any other functional error.
            try (InputStream isProps = getClass().getResourceAsStream("/config/gestordocant.properties")) {

                propsVisor.load(isProps);

                claseNegocioDoc = propsVisor.getProperty(claveNegocioDocDefecto);

                validarNIF = propsVisor.getProperty("validarNIF");

                validarApli = propsVisor.getProperty("validarApli");

                validarDes = propsVisor.getProperty("validarDes");

                validarSIGNO = propsVisor.getProperty("validarSIGNO");

                validarSeccion = propsVisor.getProperty("validarSeccion");

                validarOfiCon = propsVisor.getProperty("validarOfiCon");

                validarALTA = propsVisor.getProperty("validarALTA");

            } catch (Exception e) {

                throw new ExcepcionFuncional("GDOC.FUN.DOC.001", ESTA_CLASE, "ejecutar", e,
                        "Error al leer el fichero" + " de propiedades /config/gestordoc.properties");
            }

            // Construimos el nombre del negocio correspondiente al tipo de
            // documento
            if ((sufijoNegocio != null) && !sufijoNegocio.equals("")) {

                // With SUFNEGOCIO set to X, for example, the key becomes nombreNegocioDocumento_X.
                // Its value replaces the default class name outright, with no fallback when that
                // key is absent.
                String claveNegocio = claveNegocioDocDefecto + "_" + sufijoNegocio;

                claseNegocioDoc = propsVisor.getProperty(claveNegocio);
            }

            // Instantiated by reflection through its no-argument constructor. Reflection failures
            // are not ExcepcionFuncional, so they pass by the outer catch and no ERR_URL is set.
            if ((iGesDoc == null)
                    || ((iGesDoc != null) && !iGesDoc.getClass().getName().equals(claseNegocioDoc))) {

                iGesDoc = (IGestionDocumento) Class.forName(claseNegocioDoc).newInstance();

            }

            // Loaded into the same Properties object after the business class has already been
            // chosen.
            try (InputStream isProps = getClass().getResourceAsStream("/config/visordoc.properties")) {

                propsVisor.load(isProps);

            } catch (Exception e) {

                throw new ExcepcionFuncional("GDOC.FUN.DOC.001", ESTA_CLASE, "ejecutar", e,
                        "Error al leer el fichero" + " de propiedades /config/visordoc.properties");

            }

            // Obtenemos el nombre de la clase que implementa la interfaz
            // INotificacion
            String claseFuncionVuelta = propsVisor.getProperty("nombreFuncionVuelta");

            // The notification class named by nombreFuncionVuelta is instantiated on every call,
            // whatever the state.
            INotificacion callback = (INotificacion) Class.forName(claseFuncionVuelta).newInstance();

            switch (estado) {

                // MOSTRAR_DOCUMENTO
            case E_MOD_VIS_DOC: {

                traza.debug("", "Estado: " + estado, "idDoc-->" + idDoc);

                if (backupDatos == null) {

                    toDocEd = iGesDoc.visualizarDocParaModificar(idDoc);
                    traza.debug("", "Estado: " + estado, "toDocEd-->" + toDocEd.toString());

                }

                // Completa los datos vacios del documento con los recibidos
                if (Cadena.formatearNulo(toDocEd.getStrTipoDoc()).equals("")) {

                    // Stored values win: a request value is used only when the document's field
                    // normalises to empty. For example, a loaded empty type takes TPDOC, while a
                    // loaded non-empty type is kept.
                    toDocEd.setStrTipoDoc(tipoDoc);
                }

                if (Cadena.formatearNulo(toDocEd.getStrCOE()).equals("")) {

                    toDocEd.setStrCOE(strCOE);
                }

                if (Cadena.formatearNulo(toDocEd.getStrNumdoc()).equals("")) {

                    toDocEd.setStrNumdoc(strNID);
                }

                if (Cadena.formatearNulo(toDocEd.getStrEjercicio()).equals("")) {

                    toDocEd.setStrEjercicio(ejc);
                }
                if (Cadena.formatearNulo(toDocEd.getStrVersion()).equals("")) {

                    toDocEd.setStrVersion(version);
                }

                if (Cadena.formatearNulo(toDocEd.getStrNumExp()).equals("")) {

                    toDocEd.setStrNumExp(numExp);
                }

                if (Cadena.formatearNulo(toDocEd.getNv()).equals("")) {

                    toDocEd.setNv(nv);
                }

                // Unlike the blank-filling above, the validation flags and the document id are
                // always overwritten, with the configuration values and idDoc.
                toDocEd.setValidarNIF(validarNIF);

                toDocEd.setValidarAPli(validarApli);

                toDocEd.setValidarDes(validarDes);
                
                toDocEd.setValidarALTA(validarALTA);

                toDocEd.setStrIdDocumento(idDoc);

                toDocEd.setTELCON(TELCON);

                // Sends the merged identifiers back to the page through the bean.
                bean.setCampo("IDDOC", toDocEd.getStrIdDocumento());

                bean.setCampo("TPDOC", toDocEd.getStrTipoDoc());

                bean.setCampo("COE", toDocEd.getStrCOE());

                bean.setCampo("NID", toDocEd.getStrNumdoc());

                bean.setCampo("EJC", toDocEd.getStrEjercicio());

                bean.setCampo("VERSION", toDocEd.getStrVersion());

                bean.setCampo("NUMEXP", toDocEd.getStrNumExp());
                
                bean.setCampo("NV", toDocEd.getNv());

                if (gesDoc == null) {
                    gesDoc = new GestionDocumentoNoTelconNegocio();
                }

                toDocEd.setIdUsu(idUsu);

                // Builds the proposal from the document and the session user name. The view
                // receives it under propuesta and the edited document under docEd.
                Propuesta propuesta = (Propuesta) gesDoc.modificarDocumentoPlantilla(toDocEd, usuario);

                req.setAttribute("propuesta", propuesta);

                req.setAttribute("docEd", toDocEd);

                break;
            }

                // GUARDAR DOCUMENTO
            case E_GUARDAR:

                // Save step. Its try ends with break and its catch rethrows, so control never
                // falls through into the print case.
                bean.setCampo("ESTCN", "N");

                try {

                    // A missing or empty COE is replaced by a seven-zero default before it is
                    // stored.
                    if (strCOE == null || strCOE.equals("")) {
                        strCOE = "0000000";
                    }

                    if (toDocEd == null) {

                        toDocEd = new TODocumentoEdicion();

                    }

                    toDocEd.setStrIdDocumento(idDoc);

                    toDocEd.setStrTipoDoc(tipoDoc);

                    toDocEd.setStrCOE(strCOE);

                    toDocEd.setStrNumdoc(strNID);

                    toDocEd.setStrTipEnv(tipoEnv);

                    toDocEd.setStrNumEnv(numEnv);

                    toDocEd.setStrEjercicio(ejc);

                    toDocEd.setStrNumExp(numExp);
                    
                    toDocEd.setNv(nv);

                    // creamos el hashmap donde guardamos los campos
                    // uniparamétricos
                    HashMap paramsUni = new HashMap();

                    // creamos el hashmap donde guardamos los campos
                    // multiparamétricos
                    HashMap paramsMulti = new HashMap();

                    String nomParam = new String();

                    // Every request parameter goes into one of the two maps, keyed by its trimmed,
                    // upper-cased name. Names that differ only in case or surrounding spaces share
                    // a key, and the later one in enumeration order wins.
                    Enumeration enume = req.getParameterNames();

                    // recuperamos valores de todos los parametros de la
                    // request para guardarlos en los hashMap
                    while (enume.hasMoreElements()) {

                        nomParam = (String) enume.nextElement();

                        String[] valoresParam = req.getParameterValues(nomParam);

                        System.out.println("Guarda en parametros..*" + nomParam);

                        // A single value without the MULTI_ prefix goes to paramsUni as a string,
                        // and the literal text null becomes empty. For example, descripcion=null
                        // is stored as DESCRIPCION mapped to an empty string.
                        if ((valoresParam.length == 1) && !nomParam.startsWith("MULTI_")) {

                            String valorParam = req.getParameter(nomParam);

                            if (valorParam.equals("null")) {

                                valorParam = "";

                            }

                            paramsUni.put(nomParam.trim().toUpperCase(), valorParam);

                            System.out.println("Guarda en paramsUni..*" + nomParam);

                        } else if ((valoresParam.length > 1) || ((valoresParam.length == 1) && nomParam.startsWith("MULTI_"))) {

                            // Several values, or a MULTI_ name even with one value, keep the whole
                            // String array, so MULTI_X=a is stored as MULTI_X mapped to a
                            // one-element array holding a.
                            paramsMulti.put(nomParam.trim().toUpperCase(), valoresParam);

                            System.out.println("Guarda en paramsMulti..*" + nomParam);

                        }

                    }

                    // Llamamos al metodo correspondiente para guardar el
                    // documento

                    if (gesDoc == null) {
                        gesDoc = new GestionDocumentoNoTelconNegocio();
                    }

                    toDocEd.setIdUsu(idUsu);

                    // The business layer builds and stores the proposal from the document and both
                    // maps; the returned Propuesta is then serialized to XML.
                    Propuesta propuesta = gesDoc.guardarDatosPropuestas(toDocEd, paramsUni, paramsMulti);

                    // The Simple XML Format sets the prolog that is written before the root
                    // element.
                    Format format = new Format("<?xml version=\"1.0\" encoding=\"Windows-1252\"?>");

                    Serializer serializer = new Persister(format);

                    ByteArrayOutputStream result = new ByteArrayOutputStream();

                    serializer.write(propuesta, result);

                    // The serialized bytes are decoded as UTF-8 here and encoded as Windows-1252
                    // when put on the document.
                    String xml = new String(result.toByteArray(), "UTF-8");

                    String esquema = "<documento xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" "
                            + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  "
                            + "xsi:noNamespaceSchemaLocation=\"http://www.pap.minhap.gob.es/ficherosxsd/IRIS_Propuesta.xsd\" >";

                    // Only a root written exactly as <documento>, with no attributes, is matched.
                    // StringUtils.replace swaps every such occurrence for the root that carries
                    // the namespace and schema location declarations.
                    xml = StringUtils.replace(xml, "<documento>", esquema);

                    // The document carries the XML text as its content, and the Propuesta object
                    // itself travels in otrosDatos under PROPUESTA.
                    toDocEd.setTELCON(false);

                    toDocEd.setDocumento(xml.getBytes("Windows-1252"));

                    HashMap hsmOtrosDatos = new HashMap();
                    hsmOtrosDatos.put("PROPUESTA", propuesta);

                    toDocEd.setOtrosDatos(hsmOtrosDatos);

                    // Application parameters returned by the store are copied to the bean with
                    // one-based names. Two values give NUMPARAMAPP 2, PARAMAPP1 and PARAMAPP2; an
                    // empty array adds none of these fields.
                    String[] paramsApp = iGesDoc.guardarDocumento(toDocEd);

                    if (paramsApp.length > 0) {

                        bean.setCampo("NUMPARAMAPP", Integer.toString(paramsApp.length));

                        for (int i = 0; i < paramsApp.length; i++) {

                            bean.setCampo("PARAMAPP" + Integer.toString(i + 1), paramsApp[i]);

                        }

                    }

                    bean.setCampo("IDDOC", toDocEd.getStrIdDocumento());

                    bean.setCampo("TPDOC", toDocEd.getStrTipoDoc());

                    bean.setCampo("COE", toDocEd.getStrCOE());

                    bean.setCampo("NID", toDocEd.getStrNumdoc());

                    bean.setCampo("TIPOENV", toDocEd.getStrTipEnv());

                    bean.setCampo("NUMENV", toDocEd.getStrNumEnv());

                    bean.setCampo("EJC", toDocEd.getStrEjercicio());

                    bean.setCampo("VERSION", toDocEd.getStrVersion());

                    bean.setCampo("NUMEXP", toDocEd.getStrNumExp());
                    
                    bean.setCampo("NV", toDocEd.getNv());

                    break;

                } catch (ExcepcionFuncional e) {

                    // A functional error during save parks the document in the session under this
                    // class's name. The retry request, with ESTADO=1 and no IDDOC, reads it back
                    // at the top of ejecutar.
                    backupDatos = new Hashtable();

                    backupDatos.put("DATOS", toDocEd);

                    sesion.setAttribute(ESTA_CLASE, backupDatos);

                    String accion = "VER_DOC_ED_NOTCN";

                    // The error page is pointed at the retry URL
                    // ServletAccion?ACCION=VER_DOC_ED_NOTCN&ESTADO=1, and the same action and
                    // state are also set as request attributes.
                    bean.setCampo("ERR_URL", new StringBuffer("ServletAccion?ACCION=").append(accion).append("&ESTADO=")
                            .append(E_MOD_VIS_DOC).toString());

                    req.setAttribute("ACCION", accion);

                    req.setAttribute("ESTADO", String.valueOf(E_MOD_VIS_DOC));

                    req.setAttribute("Bean", bean);
                    
                    // MENU comes from the request when present. Otherwise an NV of 1 gives 0, and
                    // any other NV, including null, gives 1.
                    req.setAttribute("NV",nv);
                    
                    // Indica si se mostrará el menu
                    req.setAttribute("MENU", req.getParameter("MENU") != null ? req.getParameter("MENU") : nv != null && nv.equals("1") ? "0" : "1");

                    // The local backupDatos is now non-null, so the outer catch rethrows without
                    // replacing this retry ERR_URL with the generic back URL.
                    throw e;
                }

                // IMPRIMIR DOCUMENTO
            case E_IMPRIMIR:

                // Same seven-zero COE default as the save step.
                if (strCOE == null || strCOE.equals("")) {
                    strCOE = "0000000";
                }

                // Print step: builds a fresh document from the request values alone, this time
                // including version, orGes, unTrm and the four idCenGes values.
                if (toDocEd == null) {

                    toDocEd = new TODocumentoEdicion();

                }

                toDocEd.setStrIdDocumento(idDoc);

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

                toDocEd.setIdCenGes1(idCenGes1);

                toDocEd.setIdCenGes2(idCenGes2);

                toDocEd.setIdCenGes3(idCenGes3);

                toDocEd.setIdCenGes4(idCenGes4);

                // hashMap de los campos uni, multiparametricos para impresion
                Hashtable paramsUni2 = new Hashtable();

                Hashtable paramsMulti2 = new Hashtable();

                String nomParam2 = new String();

                // Same split as in save, but into Hashtables and without the MULTI_ rule.
                // OBSCONTABLES always goes to the multi map, wrapped as a one-element array when
                // sent once, with the text null becoming empty.
                Enumeration enume = req.getParameterNames();

                // recuperamos valores de todos los parametros de la request para
                // guardarlos en los hashMap
                while (enume.hasMoreElements()) {

                    nomParam2 = (String) enume.nextElement();

                    String[] valoresParam = req.getParameterValues(nomParam2);

                    // A single value of any other name, including a MULTI_ name, is treated as a
                    // single parameter here.
                    if ((valoresParam.length == 1) && !nomParam2.equals("OBSCONTABLES")) {

                        String valorParam = req.getParameter(nomParam2);

                        if (valorParam.equals("null")) {

                            valorParam = "";
                        }

                        paramsUni2.put(nomParam2.trim().toUpperCase(), valorParam);

                    } else if (valoresParam.length > 1) {

                        paramsMulti2.put(nomParam2.trim().toUpperCase(), valoresParam);

                    } else if (nomParam2.equals("OBSCONTABLES") && (valoresParam.length == 1)) {

                        String valorParam = req.getParameter(nomParam2);

                        if (valorParam.equals("null")) {
                            valorParam = "";
                        }

                        paramsMulti2.put(nomParam2.trim().toUpperCase(), new String[] { valorParam });

                    }
                }

                ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP");

                toDocEd.setIdUsu(idUsu);

                // TransformTcn turns the document text, decoded with the platform default charset,
                // and both maps into print bytes. These are handed to imprimirDocumento as an
                // InputStream set on the document.
                TransformTcn transformTcn = new TransformTcn();
                byte[] docImpr = transformTcn.convertir(new String(toDocEd.getDocumento()), paramsUni2, paramsMulti2);
                InputStream isDocImpr = new ByteArrayInputStream(docImpr);
                toDocEd.setIsDocumento(isDocImpr);
                iGesDoc.imprimirDocumento(toDocEd);

                break;

            case E_VAL_CAMPO:

                // Field check: the type, the section and up to six values are passed with the
                // current idDoc and tipoDoc. Any missing parameter arrives as null.
                String tipoValidacion = req.getParameter("TIPO_VAL");

                String seccion = req.getParameter("SECCION");

                String valor1 = req.getParameter("VALOR1_VAL");

                String valor2 = req.getParameter("VALOR2_VAL");

                String valor3 = req.getParameter("VALOR3_VAL");

                String valor4 = req.getParameter("VALOR4_VAL");

                String valor5 = req.getParameter("VALOR5_VAL");

                String valor6 = req.getParameter("VALOR6_VAL");

                Object[] resultado = iGesDoc.validarCampo(tipoValidacion, idDoc, tipoDoc, seccion, valor1, valor2,
                        valor3, valor4, valor5, valor6);

                bean.setObjeto("ESVALIDO", resultado[0]);

                bean.setObjeto("MSG_VAL", resultado[1]);

                // The answer is written as plain text valid|message; for example, a result of true
                // and OK prints true|OK. resultado needs at least two entries and a non-null first
                // entry.
                PrintWriter salida = resp.getWriter();

                salida.print(resultado[0].toString() + "|" + resultado[1]);

                break;

                // MOSTRAR_DOCUMENTO POPUP PROPUESTA
            case E_POPUP_PROP:

                // Unlike the top of ejecutar, an unencrypted IDDOC is used as it is here, and this
                // value replaces the one read earlier.
                idDocEncript = req.getParameter("IDDOC");

                if ((idDocEncript != null) && !(idDocEncript.equals(""))) {

                    if (CifradorGestor.isEncrypted(idDocEncript)) {

                        idDoc = CifradorGestor.decrypt(idDocEncript, CifradorGestor.claveSesion(sesion));

                    } else {

                        idDoc = idDocEncript;

                    }

                }

                // backupDatos is read only for estado 1, so in this state it is always null and
                // the document is always loaded from storage.
                if (backupDatos == null) {

                    toDocEd = iGesDoc.visualizarDocParaModificar(idDoc);

                }

                // Completa los datos vacios del documento con los recibidos
                if (Cadena.formatearNulo(toDocEd.getStrTipoDoc()).equals("")) {

                    toDocEd.setStrTipoDoc(tipoDoc);
                }

                if (Cadena.formatearNulo(toDocEd.getStrCOE()).equals("")) {

                    toDocEd.setStrCOE(strCOE);
                }

                if (Cadena.formatearNulo(toDocEd.getStrNumdoc()).equals("")) {

                    toDocEd.setStrNumdoc(strNID);
                }

                // Same fill-only-if-empty rule as the show step, over more fields: tipoEnv,
                // numEnv, orGes, unTrm and the four idCenGes values.
                if (Cadena.formatearNulo(toDocEd.getStrTipEnv()).equals("")) {

                    toDocEd.setStrTipEnv(tipoEnv);
                }
                if (Cadena.formatearNulo(toDocEd.getStrNumEnv()).equals("")) {

                    toDocEd.setStrNumEnv(numEnv);
                }

                if (Cadena.formatearNulo(toDocEd.getStrEjercicio()).equals("")) {

                    toDocEd.setStrEjercicio(ejc);
                }

                if (Cadena.formatearNulo(toDocEd.getStrVersion()).equals("")) {

                    toDocEd.setStrVersion(version);
                }

                if (Cadena.formatearNulo(toDocEd.getStrOrgGes()).equals("")) {

                    toDocEd.setStrOrgGes(orGes);
                }

                if (Cadena.formatearNulo(toDocEd.getStrUniTra()).equals("")) {

                    toDocEd.setStrUniTra(unTrm);
                }
                if (Cadena.formatearNulo(toDocEd.getStrNumExp()).equals("")) {

                    toDocEd.setStrNumExp(numExp);
                }

                if (Cadena.formatearNulo(toDocEd.getIdCenGes1()).equals("")) {

                    toDocEd.setIdCenGes1(idCenGes1);
                }
                if (Cadena.formatearNulo(toDocEd.getIdCenGes2()).equals("")) {

                    toDocEd.setIdCenGes2(idCenGes2);
                }

                if (Cadena.formatearNulo(toDocEd.getIdCenGes3()).equals("")) {

                    toDocEd.setIdCenGes3(idCenGes3);
                }

                if (Cadena.formatearNulo(toDocEd.getIdCenGes4()).equals("")) {

                    toDocEd.setIdCenGes4(idCenGes4);
                }

                if (Cadena.formatearNulo(toDocEd.getNv()).equals("")) {

                    toDocEd.setNv(nv);
                }

                // All seven validation flags are set here, against four in the show step.
                toDocEd.setValidarNIF(validarNIF);

                toDocEd.setValidarAPli(validarApli);

                toDocEd.setValidarDes(validarDes);

                toDocEd.setValidarSIGNO(validarSIGNO);

                toDocEd.setValidarSeccion(validarSeccion);
             
                toDocEd.setValidarOfiCon(validarOfiCon);

                toDocEd.setValidarALTA(validarALTA);

                toDocEd.setStrIdDocumento(idDoc);

                toDocEd.setTELCON(TELCON);

                bean.setCampo("IDDOC", toDocEd.getStrIdDocumento());

                bean.setCampo("TPDOC", toDocEd.getStrTipoDoc());

                bean.setCampo("COE", toDocEd.getStrCOE());

                bean.setCampo("NID", toDocEd.getStrNumdoc());

                bean.setCampo("TIPOENV", toDocEd.getStrTipEnv());

                bean.setCampo("NUMENV", toDocEd.getStrNumEnv());

                bean.setCampo("EJC", toDocEd.getStrEjercicio());

                bean.setCampo("VERSION", toDocEd.getStrVersion());

                bean.setCampo("ORGES", toDocEd.getStrOrgGes());

                bean.setCampo("UNTRM", toDocEd.getStrUniTra());

                bean.setCampo("NUMEXP", toDocEd.getStrNumExp());

                bean.setCampo("IDCENGES1", toDocEd.getIdCenGes1());

                bean.setCampo("IDCENGES2", toDocEd.getIdCenGes2());

                bean.setCampo("IDCENGES3", toDocEd.getIdCenGes3());

                bean.setCampo("IDCENGES4", toDocEd.getIdCenGes4());
                
                bean.setCampo("NV", toDocEd.getNv());

                Propuesta propuestaPop = null;

                if (gesDoc == null) {
                    gesDoc = new GestionDocumentoNoTelconNegocio();
                }

                toDocEd.setIdUsu(idUsu);

                // The proposal is built as in the show step, then adjusted from three request
                // parameters that the show step does not read.
                propuestaPop = (Propuesta) gesDoc.modificarDocumentoPlantilla(toDocEd, usuario);

                String ejcprep = req.getParameter("EJCPREP");
                String plurianual = req.getParameter("PLURIANUAL");
                String multiap = req.getParameter("MULTIAPLICACION");

                if (propuestaPop != null) {

                    // A non-blank EJCPREP sets the proposal's ejercicio and marks it read-only
                    // with S.
                    if (StringUtils.isNotBlank(ejcprep)) {

                        propuestaPop.setEjercicio(ejcprep);
                        propuestaPop.setEjercicioReadOnly("S");

                    }

                    // PLURIANUAL and MULTIAPLICACION fill a value only when it is blank or the
                    // literal text null, so an existing value is never overwritten.
                    if ((StringUtils.isBlank(propuestaPop.getPlurianual()) || "null".equals(propuestaPop.getPlurianual()))
                            && StringUtils.isNotBlank(plurianual)) {

                        propuestaPop.setPlurianual(plurianual);

                    }

                    if ((StringUtils.isBlank(propuestaPop.getMultiaplicacion()) || "null".equals(propuestaPop.getMultiaplicacion()))
                            && StringUtils.isNotBlank(multiap)) {

                        propuestaPop.setMultiaplicacion(multiap);

                        // A multiaplicacion of N or n replaces the application list with one
                        // Aplicacion carrying EJCPREP, which is null when that parameter is
                        // absent.
                        if (multiap.equalsIgnoreCase("N")) {

                            List<Aplicacion> aplis = new ArrayList<Aplicacion>(1);

                            Aplicacion app = new Aplicacion();
                            app.setEjercicio(ejcprep);
                            aplis.add(app);

                            propuestaPop.setAplicaciones(aplis);

                        }

                    }

                }

                // When modificarDocumentoPlantilla returned null, the adjustments above are
                // skipped and null is published as propuesta.
                req.setAttribute("propuesta", propuestaPop);

                req.setAttribute("docEd", toDocEd);

                break;

            default:

                Object[] args = { String.valueOf(estado) };

                // Unknown states raise IP2.FUN.NAV.001 with the state as argument, and the outer
                // catch gives the error page the generic back URL.
                throw new ExcepcionFuncional("IP2.FUN.NAV.001", ESTA_CLASE, "ejecutar", args, "");

            }

            // Success path: the bean is published and the session retry data is removed, so it
            // serves one successful retry. A failed retry does not reach this point and leaves the
            // data in place.
            req.setAttribute("Bean", bean);

            backupDatos = null;

            sesion.removeAttribute(ESTA_CLASE);

        } catch (ExcepcionFuncional e) {

            // Without retry data, the error page gets a generic back URL. With it, as after a
            // failed save, the bean is neither changed nor republished here.
            if (backupDatos == null) {

                bean.setCampo("ERR_URL",
                        new StringBuffer("ServletAccion?ACCION=NAVEGAC&ESTADO=0&OP=BACK&IDPAG=-1").toString());

                req.setAttribute("Bean", bean);

            }

            // Only ExcepcionFuncional is caught here, and it is always rethrown after this
            // handling.
            throw e;

        }

    }

}
