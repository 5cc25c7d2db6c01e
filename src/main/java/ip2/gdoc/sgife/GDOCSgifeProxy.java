package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.cliente.SGIFE.Administrar;
import es.cylenia.cliente.SGIFE.Almacenar;
import es.cylenia.cliente.SGIFE.Consultar;
import es.cylenia.cliente.SGIFE.Firmar;
import es.cylenia.cliente.SGIFE.Validar;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.DocumentoAAlmacenar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.UtilVisualizar;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.core.utils.SIAUtils;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.sgife.negocio.ParametrosSGIFENegocio;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.Base64Utils;
import ip2.gdoc.core.utilidades.ExtensionUtils;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one instance of each SGIFE client for the proxy's lifetime, so every call reuses the
 * credentials and URL set at construction. The proxy adds no state of its own beyond these clients
 * and the parameters.
 */
public class GDOCSgifeProxy implements GDOCSgifeService {

    /**
     * Every failure path writes to this logger before rethrowing: lookups log at info, storage and
     * signing log at error.
     */
    private static final Logger log = LoggerFactory.getLogger(GDOCSgifeProxy.class);

    /**
     * Reads signature XML from bytes or from the service, and returns original-document info
     * (InfoOriginal or VisualizacionInfo).
     */
    private Visualizar visualizar;
    /**
     * Handles reads, existence checks, signature counts, locators, PDF renderings and the XAdES
     * reductions used for downloads.
     */
    private Consultar consultar;
    /**
     * Validates signatures locally (validarEnLocal), by stored id (validar), or on the service for
     * raw bytes (validarEnServicio).
     */
    private Validar validar;
    /**
     * Handles every write: storage in several variants, deletion, recovery, strings to sign, and
     * signature composition.
     */
    private Almacenar almacenar;
    /**
     * Used only by firmarDocumentoServidor, for server-side signing of XML and non-XML content.
     */
    private Firmar firmar;

    /**
     * Set only by the parameterised constructor. Storage, extraerOriginal,
     * obtenerDocumentoDescarga and altaPermisoConsultaDocumentosSgife read it inside their try
     * blocks, so with the no-argument constructor the resulting NullPointerException reaches
     * callers wrapped in GestorDocException.
     */
    private IParametrosSGIFE parametrosSGIFE;

    /**
     * Builds the clients with their own no-argument constructors. It sets no service URL and
     * leaves parametrosSGIFE null, so only calls that need neither parameters nor a URL set here
     * work on this instance.
     */
    public GDOCSgifeProxy() throws GestorDocException {
        try {
            this.visualizar = new Visualizar();
            this.consultar = new Consultar();
            this.validar = new Validar();
            this.almacenar = new Almacenar();
            this.firmar = new Firmar();
        } catch (Exception e) {
            log.info("Error al instanciar las clases de SGIFE");
            throw new GestorDocException("Error al instanciar las clases de SGIFE", e);
        }
    }


    /**
     * A null argument is replaced with a ParametrosSGIFENegocio instance, so the clients always
     * get the same user, password, system and application values from one source.
     */
    public GDOCSgifeProxy(IParametrosSGIFE paramSGIFE) throws GestorDocException {
        try {
            if (paramSGIFE == null) {
                paramSGIFE = new ParametrosSGIFENegocio();
            }
            this.visualizar = new Visualizar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
            this.consultar = new Consultar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
            this.validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
            this.almacenar = new Almacenar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
            this.firmar = new Firmar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());

            // All five clients get the same URL. Consultar uses its own setter name
            // (establecerURLServicioConsultar), and each client must be configured separately
            // because no URL is shared between them.
            this.visualizar.establecerURLServicio(paramSGIFE.getUrl());
            this.consultar.establecerURLServicioConsultar(paramSGIFE.getUrl());
            this.validar.establecerURLServicio(paramSGIFE.getUrl());
            this.almacenar.establecerURLServicio(paramSGIFE.getUrl());
            this.firmar.establecerURLServicio(paramSGIFE.getUrl());

            // Stored only after all clients are created and configured; the storage and extraction
            // methods later read their settings from it.
            this.parametrosSGIFE = paramSGIFE;

        } catch (Exception e) {
            // String.valueOf prints "null" if creating the default ParametrosSGIFENegocio itself
            // threw, when paramSGIFE is still null.
            log.info("Error al instanciar las clases de SGIFE. Parametros SGIFE: {}", String.valueOf(paramSGIFE));
            throw new GestorDocException("Error al instanciar las clases de SGIFE: [paramSGIFE : " + String.valueOf(paramSGIFE) + "]", e);
        }
    }

    /**
     * Like every overload here that takes a Documento or an identifiers object, or works with ENI
     * documents, this always throws GestorDocException naming GDOCSgifeServiceImpl. Callers of
     * such overloads must use that class instead.
     */
    @Override
    public Identificadores obtenerIdentificadores(Identificadores identificadores) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public Identificadores obtenerIdentificadores(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public String esDocumentoENI(String idDocSgife) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public String esDocumentoENI(byte[] fichero) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public String esDocumentoENI(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * A false answer from Consultar is returned as is; only a thrown failure turns into
     * GestorDocException. recuperar relies on this method's Consultar call to decide whether to
     * restore a document.
     */
    @Override
    public boolean existeDocumento(String idDocSgife) throws GestorDocException {
        try {
            return consultar.existeDocumento(idDocSgife);
        } catch (Exception e) {
            log.info("Error al comprobar si existe documento");
            throw new GestorDocException("Error al comprobar si existe documento", e);
        }
    }

    /**
     * Extracts the signature XML from signed bytes held by the caller, without a stored id.
     * firmarDocumentoServidor passes this XML along as the existing signatures when it re-signs an
     * XML document.
     */
    @Override
    public byte[] obtenerFirmasOriginalesXMLByFichero(byte[] ficheroFirmado) throws GestorDocException {

        byte[] firmasOriginales = null;
        try {
            firmasOriginales = visualizar.obtenerXmlFirmas(ficheroFirmado);
            return firmasOriginales;
        } catch (Exception e) {
            log.info("Error al obtenerFirmasOriginalesXMLByFichero");
            throw new GestorDocException("Error al obtenerFirmasOriginalesXMLByFichero", e);
        }

    }

    /**
     * Same extraction as the byte-based variant, but Visualizar fetches the document from the
     * service by its SGIFE id.
     */
    @Override
    public byte[] obtenerFirmasOriginalesXMLByIdentificador(String idSGIFE) throws GestorDocException {
        byte[] firmasOriginales = null;
        try {
            firmasOriginales = visualizar.obtenerXmlFirmasServicio(idSGIFE);
            return firmasOriginales;
        } catch (Exception e) {
            log.info("Error al obtenerFirmasOriginalesXMLByIdentificador, IDSGIFE: {}", idSGIFE);
            throw new GestorDocException("Error al obtenerFirmasOriginalesXMLByIdentificador, IDSGIFE:" + idSGIFE, e);
        }

    }

    @Override
    public byte[] obtenerFirmasOriginalesXMLByDocumento(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Validates in process and wraps the single result in a one-element array to fit the
     * interface's array return. Throwable is caught, so Errors from the validation library also
     * arrive as GestorDocException.
     */
    @Override
    public ElResultadoValidacion[] validar(byte[] fichero) throws GestorDocException {
        try {
            ElResultadoValidacion[] resultado = new ElResultadoValidacion[1];
            resultado[0] = validar.validarEnLocal(new DocumentoATratar(fichero));
            return resultado;
        } catch (Throwable e) {
            log.info("Error al validar el fichero: {}",e.getMessage());
            throw new GestorDocException("Error al validar el fichero", e);
        }
    }


    /**
     * Validates a stored document by id on the service. A null result is turned into an exception,
     * so callers never get an array holding null.
     */
    @Override
    public ElResultadoValidacion[] validar(String idSGIFE) throws GestorDocException {
        try {
            ElResultadoValidacion[] resultados = new ElResultadoValidacion[1];
            resultados[0] = validar.validar(idSGIFE);
            if (resultados[0] == null) {
                throw new Exception("Resultados de la validación de firmas nulos o vacios");
            }

            return resultados;
        } catch (Throwable e) {
            log.info("Error al validar el documento SGIFE {}", idSGIFE,e.getMessage());
            throw new GestorDocException("Error al validar el fichero", e);
        }
    }

    /**
     * Unlike the other Documento overloads this does not throw; it returns an empty array, so
     * callers see zero validation results.
     */
    @Override
    public ElResultadoValidacion[] validarByDocumento(Documento documento) throws GestorDocException {
        return new ElResultadoValidacion[0];
    }

    @Override
    public ElResultadoValidacion[] validarByIdentificador(String idSGIFE) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Treats content as a signed XML document only by text inspection: the bytes must decode to
     * more than 10 characters, the first 11 must contain "<?xml", and the whole text must contain
     * "SignatureValue>". For example, "<?xml version=\"1.0\"?>…<ds:SignatureValue>…" gives true,
     * while a PDF or an empty array gives false. esDocValidoSGIFE and firmarDocumentoServidor both
     * branch on this result.
     */
    @Override
    public boolean esDocFirmado(byte[] fichero) throws GestorDocException {
        boolean bRetorno = false;
        try {
            if (fichero == null) {
                throw new Exception("Contenido fichero es nulo");
            }
            // Decodes with the platform default charset. XML in a multibyte encoding that does not
            // put ASCII bytes where ASCII characters are (such as UTF-16) will not match the
            // markers.
            String strFichero = new String(fichero);

            // The length check runs first and guarantees at least 11 characters, so substring(0,
            // 11) cannot go out of range. A 10-character text fails here before the substring is
            // taken.
            if (StringUtils.length(strFichero) > 10 && StringUtils.contains(strFichero.substring(0, 11), "<?xml")
                    && StringUtils.contains(strFichero, "SignatureValue>")) {
                bRetorno = true;
            }
            return bRetorno;
        } catch (Exception e) {
            log.info("Error al comprobar si está firmado el fichero: {}" , e.getMessage());
            throw new GestorDocException("No podemos saber si es un documento firmado. Error: ", e);
        }
    }

    /**
     * Asks the service for the signature count of the stored document: 0 means not signed, and any
     * positive count means signed.
     */
    @Override
    public boolean esDocFirmado(String idSGIFE) throws GestorDocException {
        boolean esFirmado = false;
        try {
            esFirmado = obtenerNumFirmas(idSGIFE) > 0;
            return esFirmado;
        } catch (Exception e) {
            log.info("Error al comprobar si está firmado el documento SGIFE {} : {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos saber si es un documento firmado. Error: ", e);
        }
    }

    /**
     * Failures from Consultar, including unknown ids, arrive as GestorDocException; no default
     * count is returned.
     */
    @Override
    public int obtenerNumFirmas(String idSGIFE) throws GestorDocException {
        int numFirmas = 0;
        try {
            numFirmas = consultar.obtenerNumeroFirmas(idSGIFE);
            return numFirmas;
        } catch (Exception e) {
            log.info("Error al obtener el número de firmas del documento {} : {} " , idSGIFE , e.getMessage() );
            throw new GestorDocException("No podemos obtener el número de firmas. Error: ", e);
        }
    }

    @Override
    public int obtenerNumFirmas(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Returns the service's InfoOriginal for a stored document. obtenerOriginal,
     * obtenerNombreOriginal and obtenerTipoMIMEOriginal all build on this call.
     */
    @Override
    public InfoOriginal obtenerDatosSgifeDoc(String idSGIFE) throws GestorDocException {
        try {
            return visualizar.obtenerOriginal(idSGIFE);
        } catch (Exception e) {
            log.info("Error al obtener datos del documento {} : {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos obtener datos del documento. Error: ", e);
        }
    }

    @Override
    public InfoOriginal obtenerDatosSgifeDoc(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Extracts the embedded original from XML-signature bytes. The content is passed through
     * unchanged when Base64Utils says its text is already Base64, and encoded otherwise, so the
     * returned InfoOriginal always carries Base64 content alongside the title and MIME type.
     */
    @Override
    public InfoOriginal obtenerDatosSgifeDoc(byte[] fichero) throws GestorDocException {
        try {
            VisualizacionInfo visInfo = visualizar.obtenerContenidoXmlSignature(fichero);
            return new InfoOriginal(
                    Base64Utils.isEncodedBase64(new String(visInfo.getContenido())) ?
                            visInfo.getContenido() :
                            Base64Utils.codificarBase64(visInfo.getContenido()),
                    visInfo.getTitulo(),
                    visInfo.getMime()
            );
        } catch (Exception e) {
            log.info("Error al obtener datos del documento: {} ", e.getMessage() );
            throw new GestorDocException("No podemos obtener datos del documento. Error: ", e);
        }
    }

    /**
     * Returns the Base64 form held in InfoOriginal, not decoded bytes, or null when the service
     * returns no info.
     */
    @Override
    public byte[] obtenerOriginal(String idSGIFE) throws GestorDocException {
        InfoOriginal infoOriginal = this.obtenerDatosSgifeDoc(idSGIFE);
        return infoOriginal != null ? infoOriginal.getOriginalBase64() : null;
    }

    /**
     * Extrae el Documento Original de un documento almacenado en SIA_SGIFE, leyéndolo con Consultar.leerUnoNew
     * y extrayendo el original con UtilVisualizar.extraerDocumentoOriginal
     * @param idSGIFE identificador del documento almacenado
     * @return byte[] con el documento
     * @throws GestorDocException
     */
    @Override
    public byte[] extraerOriginal(String idSGIFE) throws GestorDocException {
        try {
            byte[] documento = consultar.leerUnoNew(idSGIFE);
            HashMap resultadoExtraccion = UtilVisualizar.extraerDocumentoOriginal("", true, "", documento, parametrosSGIFE.getSistema(), parametrosSGIFE.getUsuario());
            return (byte[]) resultadoExtraccion.get("DOC");
        } catch (Exception e) {
            log.info("Error al extraer Original del documento {} : {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos extraer Original. Error: ", e);
        }
    }

    /**
     * Derives a file name for the original. A blank stored name becomes "documento" plus the
     * extension ExtensionUtils maps from the MIME type. Any folder prefix is then dropped:
     * "carpeta/sub/informe.pdf" becomes "informe.pdf". A null InfoOriginal raises a
     * NullPointerException, which is wrapped like the other failures.
     */
    @Override
    public String obtenerNombreOriginal(String idSGIFE) throws GestorDocException {
        String nombreFicheroOriginal = null;
        try {
            InfoOriginal infoOriginal = obtenerDatosSgifeDoc(idSGIFE);
            nombreFicheroOriginal = infoOriginal.getNombre();
            // Si el nombre original está en blanco, utiliza el nombre por defecto con la extensión detectada
            if (StringUtils.isBlank(nombreFicheroOriginal)) {
                nombreFicheroOriginal = "documento" + ExtensionUtils.getExtensionByMimeType(infoOriginal.getTipoMime());
            }
        } catch (Exception e) {
            log.info("Error al obtener NombreOriginal del documento {} : {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos obtener NombreOriginal. Error: ", e);
        }
        // substringAfterLast returns an empty string when there is no "/" or the name ends with
        // "/". In both cases the isNotBlank test keeps the full name, so "informe.pdf" stays as it
        // is.
        if (StringUtils.isNotBlank(nombreFicheroOriginal)) {
            String nombreSinRuta = StringUtils.substringAfterLast(nombreFicheroOriginal, "/");
            if (StringUtils.isNotBlank(nombreSinRuta)) {
                nombreFicheroOriginal = nombreSinRuta;
            }
        }
        return nombreFicheroOriginal;
    }

    /**
     * Reads the MIME type from the same InfoOriginal call, so each call makes its own service
     * request.
     */
    @Override
    public String obtenerTipoMIMEOriginal(String idSGIFE) throws GestorDocException {
        InfoOriginal infoOriginal = obtenerDatosSgifeDoc(idSGIFE);
        return infoOriginal != null ? infoOriginal.getTipoMime() : null;
    }

    @Override
    public DocumentoGDOC obtenerDocumentoENI(String idEni) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Returns the stored document as SGIFE holds it, with its full signature layers.
     * obtenerDocumentoDescarga reduces this result before handing it out.
     */
    @Override
    public byte[] obtenerDocumento(String idSGIFE) throws GestorDocException {
        try {
            byte[] documento = consultar.leerUno(idSGIFE);
            return documento;
        } catch (Exception e) {
            log.info("Error al obtener el documento {} : {} " , idSGIFE , e.getMessage() );
            throw new GestorDocException("No podemos obtener Documento. Error: ", e);
        }
    }

    @Override
    public byte[] obtenerDocumento(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Fetches the full document and reduces it to the configured download format. A reduction
     * refused with code 406 or 698 still returns the unreduced document (see
     * reducirDocumentoXADES).
     */
    @Override
    public byte[] obtenerDocumentoDescarga(String idSGIFE) throws GestorDocException {
        try {
            byte[] documento = reducirDocumentoXADES(this.obtenerDocumento(idSGIFE), parametrosSGIFE.getFormatoDescarga());
            return documento;
        } catch (Exception e) {
            log.info("Error al obtener documento {} para Descarga: {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos obtener documento para Descarga. Error: ", e);
        }
    }

    @Override
    public byte[] obtenerDocumentoDescarga(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * RECORTAR DOCUMENTOS FIRMADOS HASTA UN FORMATO PARÁMETRIZABLE (XADES-X-L o XADES-BES)
     * @param docConsulta documento firmado.
     * @param formatoDescarga formato al que se quiere reducir el documento (XADES-X-L; con XADES-A no se reduce; en otro caso XADES-BES)
     * @return documento reducido a un determinado formato XADES.
     */
    @Override
    public byte[] reducirDocumentoXADES(byte[] docConsulta, String formatoDescarga) throws GestorDocException {
        try {
            if (!StringUtils.equalsIgnoreCase(formatoDescarga, "XADES-A")) {
                if (StringUtils.equalsIgnoreCase(formatoDescarga, "XADES-X-L")) {
                    docConsulta = consultar.reducirDocHastaXAdESXLCliente(docConsulta);
                } else {
                    docConsulta = consultar.reducirDocHastaXAdESBESCliente(docConsulta);
                }
            }
        } catch (SGIFEException e) {
            log.info("Error al reducir documento XADES al formato {}: {}" ,formatoDescarga, e.getMessage());
            // Codes 406 and 698 are the same codes the storage path sends to
            // almacenarDocumentoNoFirmado. With them the error is only logged and the original
            // bytes are returned; any other code, including null, is rethrown.
            if (!"406".equals(e.getErrorCode()) && !"698".equals(e.getErrorCode())) {
                throw new GestorDocException("No podemos reducir documento XADES. Error: ", e);
            }
        }
        return docConsulta;
    }

    /**
     * Returns whatever locator string the service gives. tengoPermisosDocumento reads a blank one
     * as lacking access.
     */
    @Override
    public String obtenerLocalizador(String idSGIFE) throws GestorDocException {
        try {
            String localizador = consultar.obtenerLocalizador(idSGIFE);
            return localizador;
        } catch (Exception e) {
            log.info("Error al obtener Localizador del documento {}: {} " , idSGIFE , e.getMessage());
            throw new GestorDocException("No podemos obtener Localizador. Error: ", e);
        }
    }

    /**
     * Access means a non-blank locator. A failure in the locator lookup is not reported as false;
     * it reaches the caller as GestorDocException.
     */
    @Override
    public boolean tengoPermisosDocumento(String idSGIFE) throws GestorDocException {
        return StringUtils.isNotBlank(obtenerLocalizador(idSGIFE));
    }

    /**
     * Obtiene la RepresentacionPDF mediante el Localizador.
     * @throws GestorDocException
     */
    @Override
    public byte[] obtenerRepresentacionPDFbyLocalizador(String localizador, String token) throws GestorDocException {
        byte[] resp = null;
        try {
            resp = consultar.obtenerPDFTransformadoPorLocalizador(localizador, token);
            return resp;
        } catch (Exception e) {
            log.info("Error al obtener Representacion PDF por localizador {} : {}", localizador, e.getMessage() );
            throw new GestorDocException("No podemos obtener Representacion PDF. Error: ", e);
        }
    }

    /**
     * Obtiene la RepresentacionPDF mediante el Identificador SGIFE.
     * @throws GestorDocException
     */
    @Override
    public byte[] obtenerRepresentacionPDFbyId(String idSgife, String token) throws GestorDocException {
        byte[] resp = null;
        try {
            resp = consultar.obtenerPDFTransformadoPorId(idSgife, token);
            return resp;
        } catch (Exception e) {
            log.info("Error al obtener Representacion PDF por Id {} : {}", idSgife, e.getMessage() );
            throw new GestorDocException("No podemos obtener Representacion PDF. Error: ", e);
        }
    }

    /**
     * Obtiene la RepresentacionPDF Síncrono mediante el Identificador SGIFE.
     *
     * @throws GestorDocException
     */
    @Override
    public byte[] obtenerRepresentacionPDFSincronobyId(String idSgife, boolean almacenar) throws GestorDocException {
        byte[] resp = null;
        try {
            resp = SIAUtils.decodificarBase64(consultar.obtenerPDFSincronoPorId(idSgife, almacenar));
            return resp;
        } catch (Exception e) {
            log.info("Error al obtener Representacion PDF Síncrono by Id {} : {}" , idSgife , e.getMessage());
            throw new GestorDocException("No podemos obtener Representacion PDF Síncrono. Error: ", e);
        }
    }

    @Override
    public byte[] obtenerRepresentacionPDFSincrono(Documento documento, boolean almacenar) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public String[] almacenarDocumento(byte[] doc, String nombreFichero) throws GestorDocException {

        try {
            String[] resultado;

            String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
            if (StringUtils.equalsIgnoreCase(tipoAlmacenaje, "TODOS")) {
                resultado = almacenarDocumentoIncondicional(doc, nombreFichero);
            } else {
                String resultadoValidacion = esDocValidoSGIFE(doc);
                resultado = almacenarDocumentoConValidaciones(doc, nombreFichero, resultadoValidacion);
            }
            return resultado;
        } catch (Exception e) {
            // Failures from the inner storage methods already carry "No podemos almacenar
            // Documento." in their message, so the text can repeat once per wrapping level.
            log.error("Error al almacenar Documento {} :{}" , nombreFichero , e.getMessage());
            throw new GestorDocException("No podemos almacenar Documento. " + e.getMessage(), e);
        }

    }

    @Override
    public String[] almacenarDocumento(byte[] doc, String nombreFichero, String sPosiconFirma) throws GestorDocException {
        try {
            String[] resultado;

            String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
            if (StringUtils.equalsIgnoreCase(tipoAlmacenaje, "TODOS")) {
                resultado = almacenarDocumentoIncondicional(doc, nombreFichero);
            } else {
                String resultadoValidacion = esDocValidoSGIFE(doc);
                resultado = almacenarDocumentoConValidaciones(doc, nombreFichero, resultadoValidacion);
            }
            return resultado;
        } catch (Exception e) {
            log.error("Error al almacenar Documento {} :{}" , nombreFichero , e.getMessage());
            throw new GestorDocException("No podemos almacenar Documento. " + e.getMessage(), e);
        }

    }

    /**
     * Routes by validation code. "000" stores normally in the configured format. "510" needs
     * storage type REVOCADOS and "515" needs CADUCADOS; each then goes to
     * almacenarDocumentoSinValidarCert. "406" or "698" goes to almacenarDocumentoNoFirmado.
     * Anything else throws. For example, code 510 with storage type CADUCADOS matches no branch
     * and throws.
     */
    private String[] almacenarDocumentoConValidaciones(byte[] doc, String nombreFichero, String resultadoValidacion) throws GestorDocException {
        String[] resultado = new String[4];

        String formatoAlmacenaje = parametrosSGIFE.getFormatoAlmacenaje();
        String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
        try {
            // The MIME type comes only from the file-name extension; FilenameUtils returns an
            // empty extension for a name without a dot.
            String extension = FilenameUtils.getExtension(nombreFichero);
            String tipoMime = TipoMimeUtils.obtenerContentType(extension);

            // Storage format "XADES-X-L" uses guardarUno; any other format, including null, uses
            // archivarUno. Both fill only slot 0 with the service's return value and slot 1 with
            // "000".
            if (StringUtils.equalsIgnoreCase(resultadoValidacion, "000")) {//Si la validación es VALIDA
                if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
                    resultado[0] = almacenar.guardarUno(doc, new String[] {""},
                            "", "", "", true, "", nombreFichero, tipoMime,
                            "", "");
                    resultado[1] = resultadoValidacion;
                } else {
                    resultado[0] = almacenar.archivarUno(doc, new String[] {""},
                            "", "", "", true, "", nombreFichero, tipoMime,
                            "", "");
                    resultado[1] = resultadoValidacion;
                }
            } else if ((StringUtils.equalsIgnoreCase(resultadoValidacion, "510")
                       && StringUtils.equalsIgnoreCase(tipoAlmacenaje, "REVOCADOS"))
                       ||   (StringUtils.equalsIgnoreCase(resultadoValidacion, "515")
                       && StringUtils.equalsIgnoreCase(tipoAlmacenaje, "CADUCADOS"))
                    ) {
                resultado = almacenarDocumentoSinValidarCert(doc, nombreFichero, resultadoValidacion);

            } else if (StringUtils.equalsIgnoreCase(resultadoValidacion, "406") ||
                    StringUtils.equalsIgnoreCase(resultadoValidacion, "698")) {
                    resultado = almacenarDocumentoNoFirmado(doc, nombreFichero, resultadoValidacion);
                } else {
                    // The message records storage type, format and code so the log shows which
                    // combination fell through every branch.
                    String mensaje = "Error al almacenar Documento " + nombreFichero + " con tipoAlmacenaje " + tipoAlmacenaje + " y formato " + formatoAlmacenaje + " con resultado " + resultadoValidacion;
                    log.error(mensaje);
                    throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento" + "(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + resultadoValidacion);
                }
            return resultado;
        } catch (Exception e) {
            log.error("Error al almacenar Documento incondicional {} : {}" , nombreFichero , e.getMessage());
            throw new GestorDocException("No podemos almacenar Documento. " + e.getMessage(), e);
        }
    }

    /**
     * Stores with no validation. For X-L the service returns one "before#after" string: the part
     * after the first "#" goes to slot 0 (id) and the part before to slot 1 (code). For example,
     * "000#123" gives ["123", "000", null, null], and "a#b#c" gives "b#c" in slot 0. Other formats
     * use archivarUnoIncondicionalLoc, whose result object fills all four slots.
     */
    private String[] almacenarDocumentoIncondicional(byte[] doc, String nombreFichero) throws GestorDocException {
        String[] resultado = new String[4];
        try {
            // These fields are sent as empty strings on every call, with timestamping always on;
            // callers cannot change them through this class.
            String inf = "", sector = "", dirIP = "", ofiRegistro = "";
            boolean marcaTemporal = true;

            String extension = FilenameUtils.getExtension(nombreFichero);
            String tipoMime = TipoMimeUtils.obtenerContentType(extension);

            String formatoAlmacenaje = parametrosSGIFE.getFormatoAlmacenaje();

            // Only the exact name "XADES-X-L" (any case) takes this branch; null or any other
            // format takes the BES branch.
            if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
                //XADES-X-L
                String valor = almacenar.guardarUnoIncondicional(doc, new String[] {""}, inf,
                        sector, dirIP, marcaTemporal, ofiRegistro, nombreFichero, tipoMime,
                        "", "");
                // A null answer or one without "#" cannot be split into id and code, so it is
                // treated as a failed store.
                if ((valor == null) || (!StringUtils.contains(valor, "#"))) {
                    log.error("Error al almacenarDocumento {} en el método guardarUnoIncondicional (TODOS) formato: {} con resultado:",
                            nombreFichero,formatoAlmacenaje, valor);
                    throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento guardarUnoIncondicional" + "("
                            + "TODOS" + "," + formatoAlmacenaje + "): " + valor);
                }
                resultado[0] = StringUtils.substringAfter(valor, "#");
                resultado[1] = StringUtils.substringBefore(valor, "#") ;
            } else {
                //XADES-BES
                ResultadoAlmacenamiento resultadoSGIFE = almacenar.archivarUnoIncondicionalLoc(doc, new String[] {""}, inf,
                        sector, dirIP, marcaTemporal, ofiRegistro, nombreFichero, tipoMime,
                        "", "");
                // Slots 0 to 3 copy id, code, locator and description, which is the layout callers
                // of almacenarDocumento read.
                resultado[0] = resultadoSGIFE.getId();
                resultado[1] = resultadoSGIFE.getCodigo();
                resultado[2] = resultadoSGIFE.getLocalizador();
                resultado[3] = resultadoSGIFE.getDescripcion();
                log.info("Resultado al almacenarDocumento archivarUnoIncondicionalLoc(TODOS),{},{} : {}", nombreFichero,
                        formatoAlmacenaje, ArrayUtils.toString(resultado));

            }
            return resultado;
        } catch (Exception e) {
            log.error("almacenarDocumentoIncondicional(documento," + nombreFichero + ") {}" , e.getMessage());
            throw new GestorDocException("No podemos almacenar Documento. " + e.getMessage(), e);
        }
    }


    /**
     * Stores a document whose certificate check gave 510 or 515, using the service calls that skip
     * certificate validation. Slot 1 holds that code, so callers can tell the stored document did
     * not validate cleanly; slots 2 and 3 stay null.
     */
    private String[] almacenarDocumentoSinValidarCert(byte[] doc, String nombreFichero, String tipo) throws GestorDocException {
        String[] resultado = new String[4];

        String formatoAlmacenaje = parametrosSGIFE.getFormatoAlmacenaje();
        String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
        try {
            String inf = "", sector = "", dirIP = "", ofiRegistro = "";
            boolean marcaTemporal = true;
            String extension = FilenameUtils.getExtension(nombreFichero);
            String tipoMime = TipoMimeUtils.obtenerContentType(extension);

            if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
                resultado[0] = almacenar.guardarUnoNoValidaCerts(doc, new String[]{""}, inf,
                        sector, dirIP, marcaTemporal, ofiRegistro, nombreFichero, tipoMime,
                        "", "");
                resultado[1] = tipo;
            } else {
                resultado[0] = almacenar.archivarUnoNoValidaCerts(doc, new String[]{""}, inf,
                        sector, dirIP, marcaTemporal, ofiRegistro, nombreFichero, tipoMime,
                        "", "");
                resultado[1] = tipo;
            }
            return resultado;
        } catch (Exception e) {
            log.error("{} {} {}", "GDOCSgife", "almacenarDocumento(documento," + nombreFichero + ")",
                    "Error al almacenarDocumento REVOCADOS o CADUCADOS (" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo);
            throw new GestorDocException("No podemos almacenar Documento. Error al almacenarDocumento REVOCADOS o CADUCADOS (" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo, e);
        }
    }

    /**
     * Stores content that is not signed as a plain XML document, but only when the storage type is
     * "NOFIRMADOS"; with any other type it throws. That throw is caught by this method's own
     * handler, so the failure is logged twice and then wrapped.
     */
    private String[] almacenarDocumentoNoFirmado(byte[] doc, String nombreFichero, String tipo) throws GestorDocException {
        String[] resultado = new String[4];

        String formatoAlmacenaje = parametrosSGIFE.getFormatoAlmacenaje();
        String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
        try {
            String inf = "", sector = "", dirIP = "", ofiRegistro = "";
            boolean marcaTemporal = true;
            String extension = FilenameUtils.getExtension(nombreFichero);
            String tipoMime = TipoMimeUtils.obtenerContentType(extension);

            if (StringUtils.equalsIgnoreCase(tipoAlmacenaje, "NOFIRMADOS")) {
                resultado[0] = almacenar.guardarDocXml(doc, new String[]{""}, inf,
                        sector, dirIP, marcaTemporal, ofiRegistro, nombreFichero, tipoMime);
                resultado[1] = tipo;
            } else {
                log.error("{} {} {}", "GDOCSgife", "almacenarDocumento(documento," + nombreFichero + ")",
                        "Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo);
                throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo);
            }

            return resultado;
        } catch (Exception e) {
            log.error("{} {} {}", "GDOCSgife", "almacenarDocumento(documento," + nombreFichero + ")",
                    "Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo);
            throw new GestorDocException("No podemos almacenar Documento. Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + tipo, e);
        }
    }

    /**
     * Turns a document into a storage code. Content that fails the esDocFirmado check gives "406"
     * without calling the service. Signed content is validated on the service: a valid result
     * gives "000", invalidity code 510 or 515 is returned as is, and any other code throws. Only
     * the first validation result is read, and this method never returns "698" itself.
     */
    @Override
    public String esDocValidoSGIFE(byte[] documento) throws GestorDocException {
        String codigo = "";
        String mensaje = "";
        try {
            String tipo;
            if (esDocFirmado(documento)) {
                ElResultadoValidacion[] resultadosValidacion = validar.validarEnServicio(new DocumentoATratar[]{new DocumentoATratar(documento)});
                if (resultadosValidacion[0].esValido()) {
                    tipo = "000";
                } else {
                    codigo = resultadosValidacion[0].obtenerCodigoInvalidez();
                    if (!StringUtils.equalsIgnoreCase(codigo, "510")
                            && !StringUtils.equalsIgnoreCase(codigo, "515")) {
                        throw new Exception("El código de invalidez (" + codigo + ") no es adecuado para almacenar el documento en SGIFE (000,510,515 o 406)");
                    } else {
                        tipo = codigo;
                    }
                }
            } else {
                tipo = "406";
            }
            return tipo;
        } catch (Exception e) {
            log.error("{} {} {}", "GDOCSgife", "esDocValidoSGIFE(documento)", "Error al validar el documento (" + mensaje + "): " + e.getMessage());
            throw new GestorDocException("Error al validar el documento (" + mensaje + "): " + e.getMessage(), e);
        }
    }

    @Override
    public String[][] almacenarSerieDocumentos(TOVisualizaDocumento[] documentos) throws GestorDocException {
        String[][] resultado = new String[documentos.length][4];
        DocumentoAAlmacenar[] docs = new DocumentoAAlmacenar[documentos.length];

        try {

            String tipoAlmacenaje = parametrosSGIFE.getTipoAlmacenaje();
            String formatoAlmacenaje = parametrosSGIFE.getFormatoAlmacenaje();
            for (int i = 0; i < docs.length; i++) {
                // Name and MIME type come from each TOVisualizaDocumento. The other positional
                // values match the defaults the single-document paths use (empty extras, timestamp
                // on).
                docs[i] = new DocumentoAAlmacenar(documentos[i].getDocumento(), new String[]{""}, "", "", "",
                        true, "", documentos[i].getNomFich(), documentos[i].getTipoMime());
            }

            if (StringUtils.equalsIgnoreCase(tipoAlmacenaje, "TODOS")) {
                String[] valor = new String[documentos.length];
                ResultadoAlmacenamiento[] resulAlmacena =
                        new ResultadoAlmacenamiento[documentos.length];
                // For X-L the whole batch goes through one pooled call. Each returned string is
                // split on the first "#" exactly as in almacenarDocumentoIncondicional.
                if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
                    //XADES-X-L
                    valor = almacenar.guardarUnoIncondicionalPooleado(docs);

                    for (int j = 0; j < valor.length; j++) {
                        // A null entry or one without "#" aborts the whole batch with an
                        // exception, even if earlier entries were stored; rows filled before the
                        // failure are discarded with the thrown error.
                        if (!StringUtils.contains(valor[j], "#")) {
                            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])",
                                    "Error al almacenarDocumento guardarUnoIncondicionalPooleado(" + tipoAlmacenaje
                                            + "," + formatoAlmacenaje + "): " + valor[j]);
                            throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento guardarUnoIncondicional" + "("
                                    + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + valor[j]);
                        } else {
                            resultado[j][0] = StringUtils.substringAfter(valor[j], "#");
                            resultado[j][1] = StringUtils.substringBefore(valor[j], "#");
                        }
                    }
                } else {
                    //XADES-BES
                    for (int i = 0; i < docs.length; i++) {
                        // For BES the batch is stored one document at a time, unpacking each
                        // DocumentoAAlmacenar through its getters back into the positional
                        // parameters.
                        resulAlmacena[i] = almacenar.archivarUnoIncondicionalLoc(docs[i].getDoc(), docs[i].getDatosExtra(),
                                "", docs[i].getIpDir(), docs[i].getOficina(),
                                docs[i].getTarjeta(), docs[i].getTipofechado(),
                                docs[i].getDescripcion(), docs[i].getTipoMime(),
                                docs[i].getReto(), docs[i].getRespuesta());
                        // A blank id triggers exactly one retry, whose result replaces the first.
                        // The error is logged whether or not the retry then succeeds.
                        if (StringUtils.isBlank(resulAlmacena[i].getId())) {
                            resulAlmacena[i] = almacenar.archivarUnoIncondicionalLoc(docs[i].getDoc(), docs[i].getDatosExtra(),
                                    "", docs[i].getIpDir(), docs[i].getOficina(),
                                    docs[i].getTarjeta(), docs[i].getTipofechado(),
                                    docs[i].getDescripcion(), docs[i].getTipoMime(),
                                    docs[i].getReto(), docs[i].getRespuesta());
                            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])",
                                    "Error al archivarUnoIncondicionalLoc: " + "No se ha podido almacenar"
                                        + " la serie de documentos en SGIFE, ha devuelto error"
                                        + " el documento " + (i + 1) + " de la serie.");
                        }
                    }

                    // Rows whose id is still blank after the retry are logged and left null, so a
                    // batch can come back partly filled without an exception. For example, if
                    // document 2 of 3 fails twice, row 1 stays [null, null, null, null].
                    for (int j = 0; j < resulAlmacena.length; j++) {
                        if (StringUtils.isNotBlank(resulAlmacena[j].getId())) {
                            resultado[j][0] = resulAlmacena[j].getId();
                            resultado[j][1] = resulAlmacena[j].getCodigo();
                            resultado[j][2] = resulAlmacena[j].getLocalizador();
                            resultado[j][3] = resulAlmacena[j].getDescripcion();
                        } else {
                            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])",
                                    "Error al archivarUnoIncondicionalLoc: " + "No se ha podido almacenar"
                                            + " la serie de documentos en SGIFE, ha devuelto error"
                                            + " el documento " + (j + 1) + " de la serie.");
                        }
                    }
                }
            }
            return resultado;
        } catch (Exception e) {
            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])", "Error al almacenar la serie de documentos: " + e.getMessage());
            throw new GestorDocException("No podemos almacenar la serie de documentos.", e);
        }
    }

    /**
     * Delegates to Almacenar with no check that the document exists first; any service error is
     * wrapped with the id in the message.
     */
    @Override
    public void borrarDocumento(String idSGIFE) throws GestorDocException {
        try {
            almacenar.borrar(idSGIFE);
         } catch (Exception e) {
            log.error("{} {} {}", "GDOCSgife", "borrarDocumento(" + idSGIFE + ")", "Error al borrar documento: " + e.getMessage());
            throw new GestorDocException("No podemos borrar el documento ("+idSGIFE+"). Error: ", e);
        }
    }

    /**
     * A blank id returns null without calling the service. Otherwise the service composes the
     * given signature onto the stored document and stores the result. The new id must parse as a
     * long, or the NumberFormatException is wrapped. The result object always records code "000",
     * and the caller's idDoc, user, file name and lock are passed through unchanged.
     */
    @Override
    public TOReemplazaDocumento firmarYalmacenar(String idSGIFE, String hashFdo, String idDoc, Number idUsuario, String nombreFichero, Object lock, String posicion) throws GestorDocException {
        TOReemplazaDocumento toReemDoc = null;
        if (StringUtils.isNotBlank(idSGIFE)) {
            try {
                ResultadoAlmacenamiento resultado =
                        almacenar.componerFirmaYAlmacenar(idSGIFE, hashFdo, true, null, null, posicion);
                toReemDoc = new TOReemplazaDocumento(idDoc, Long.valueOf(Long.parseLong(resultado.getId())), "000",
                        resultado.getLocalizador(), nombreFichero, idUsuario, lock);
            } catch (Exception e) {
                log.error("{} {} {}", "GDOCSgife", "firmarYalmacenar(" + idSGIFE + ")", "Error al firmar el documento: " + e.getMessage());
                throw new GestorDocException("No podemos firmar el documento ("+idSGIFE+"). Error: ", e);
            }
        }
        return toReemDoc;
    }

    /**
     * Same as the position variant, with null as the position.
     */
    @Override
    public TOReemplazaDocumento firmarYalmacenar(String idSGIFE, String hashFdo, String idDoc, Number idUsuario, String nombreFichero, Object lock) throws GestorDocException {
        return firmarYalmacenar(idSGIFE, hashFdo, idDoc, idUsuario, nombreFichero, lock, null);
    }

    /**
     * Null or empty ids return null with no service call. Results are paired by index with idsDoc
     * and nombresFichero, so those arrays need at least as many entries as results; otherwise the
     * index error is wrapped. Unlike the single version, each code comes from the service result,
     * and an empty or null result gives null.
     */
    @Override
    public TOReemplazaDocumento[] firmarYalmacenarVarios(String[] idsDocSGIFE, String[] hashFdos, String[] idsDoc, Number idUsuario, String[] nombresFichero, Object lock) throws GestorDocException {
        TOReemplazaDocumento[] toReemDocs = null;
        if ((idsDocSGIFE != null) && (idsDocSGIFE.length > 0)) {
            try {
                ResultadoAlmacenamiento[] resultados = almacenar.componerFirmasYAlmacenar(idsDocSGIFE, hashFdos, true, null, null);
                if ((resultados != null) && (resultados.length > 0)) {
                    toReemDocs = new TOReemplazaDocumento[resultados.length];
                    for (int i = 0; i < resultados.length; i++) {
                        toReemDocs[i] = new TOReemplazaDocumento(idsDoc[i], Long.valueOf(Long.parseLong(resultados[i].getId())), resultados[i].getCodigo(),
                                resultados[i].getLocalizador(), nombresFichero[i], idUsuario, lock);
                    }
                }
            } catch (Exception e) {
                log.error("GDOCSgife. {} -- {}", "firmarYalmacenarVarios(" + Arrays.toString(idsDocSGIFE) + ")", "Error al firmar los documentos: " + e.getMessage());
                throw new GestorDocException("No podemos firmar los documentos ("+Arrays.toString(idsDocSGIFE)+"). Error: ", e);
            }
        }
        return toReemDocs;
    }

    @Override
    public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma, Number idUsuario) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Returns the string to be signed for a stored document, or "" for a blank id. SGIFE errors
     * are not thrown but returned as text starting "ERROR:  ": 510/515 and 202 and 701 get fixed
     * messages, and any other code gives "ERROR:  <code># Identificador = [id]  -->  Fichero =
     * name". Callers must check for that prefix. Other exceptions are thrown wrapped.
     */
    @Override
    public String obtenerHashDocumento(String idDocSGIFE, String rol, String idCertificado, String estandarYVersionFirma, String nombreFichero) throws GestorDocException {
        String hash = "";
        if (StringUtils.isNotBlank(idDocSGIFE)) {
            try {
                hash = almacenar.getCadenaAFirmar(idDocSGIFE, rol, null, null, idCertificado, "", true, null, estandarYVersionFirma);
            } catch (SGIFEException ex) {
                if ((ex.getErrorCode().equals("515")) || (ex.getErrorCode().equals("510"))) {
                    log.error("Error. El certificado está caducado {}", ex);
                    hash = "ERROR:  " + ex.getErrorCode() + ". Compruebe el certificado utilizado.";
                } else {
                    if (ex.getErrorCode().equals("202")) {
                        log.error("Error. 202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador. {}", ex);
                        hash = "ERROR:  202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador.";
                    } else {
                        if (ex.getErrorCode().equals("701")) {
                            log.error("Error. 701. La solicitud ha sido anulada. {}", ex);
                            hash = "ERROR:  701. La solicitud ha sido anulada.";
                        } else {
                            hash = "ERROR:  " + ex.getErrorCode() + "# Identificador = [" + idDocSGIFE + "]  -->  Fichero = " + nombreFichero;
                        }
                    }
                }
            } catch (Exception e) {
                throw new GestorDocException("No podemos obtener el Hash del Documento", e);
            }
        }
        return hash;
    }

    @Override
    public String obtenerHashDocumento(Documento documento, String rol, String idCertificado, String estandarYVersionFirma) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }
    
    /**
     * Batch form of obtenerHashDocumento: one string to sign per service result, in result order.
     * Null or empty input returns null. An SGIFE error returns a single-element array holding the
     * "ERROR:  " message whatever the input count, with "[Varios]" in place of a single id.
     */
    public String[] obtenerHashDocumentos(String[] idDocumentosSGIFE, String rol, String idCertificado, String estandarYVersionFirma, String posicion) throws GestorDocException {
        String[] hashDocumentos = null;
        if ((idDocumentosSGIFE != null) && (idDocumentosSGIFE.length > 0)) {
            try {
                ResultadoCadenaAFirmar[] resultados =
                        almacenar.getCadenasAFirmar(idDocumentosSGIFE, rol, null, null, idCertificado, "", true, null, estandarYVersionFirma);

                if ((resultados != null) && (resultados.length > 0)) {
                    hashDocumentos = new String[resultados.length];
                    for (int i = 0; i < resultados.length; i++) {
                        hashDocumentos[i] = resultados[i].getHashAFirmar();
                    }
                }
            }
            catch (SGIFEException ex) {
                hashDocumentos = new String[1];
                if ((ex.getErrorCode().equals("515")) || (ex.getErrorCode().equals("510"))) {
                    log.error("Error. El certificado está caducado {}", ex);
                    hashDocumentos[0] = ("ERROR:  " + ex.getErrorCode() + ". Compruebe el certificado utilizado.");
                } else {
                    if (ex.getErrorCode().equals("202")) {
                        log.error("Error. 202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador.", ex);
                        hashDocumentos[0] = ("ERROR:  202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador.");
                    } else {
                        if (ex.getErrorCode().equals("701")) {
                            log.error("Error. 701. La solicitud ha sido anulada. {}", ex);
                            hashDocumentos[0] = "ERROR:  701. La solicitud ha sido anulada.";
                        } else {
                            hashDocumentos[0] = ("ERROR:  " + ex.getErrorCode() + "# Identificador = [Varios]");
                        }
                    }
                }
            } catch (Exception e) {
                throw new GestorDocException("No podemos obtener los Hash de los Documentos", e);
            }
        }
        return hashDocumentos;
    }

    /**
     * Delegates with null as the position.
     */
    @Override
    public String[] obtenerHashDocumentos(String[] idDocumentosSGIFE, String rol, String idCertificado, String estandarYVersionFirma) throws GestorDocException {
        return obtenerHashDocumentos(idDocumentosSGIFE, rol, idCertificado, estandarYVersionFirma, null);
    }

    /**
     * Creates a new Administrar on each call for the given system with the configured user, and
     * points it at the caller's URL rather than the configured one. The document ids and target
     * systems are wrapped in the list types the service expects, and the service's result string
     * is returned as is.
     */
    @Override
    public String altaPermisoConsultaDocumentosSgife(String sistema, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas) throws GestorDocException {

        try {
            Administrar administrar = new Administrar(sistema, parametrosSGIFE.getUsuario());
            administrar.establecerURLServicio(urlServicio);

            TipoListaDocumentos documentos = new TipoListaDocumentos();
            TipoListaSistemas  sistemas = new TipoListaSistemas();
            documentos.setIddocumento(idDocumentos);
            sistemas.setSistema(listaSistemas);
            String resultado = administrar.altaPermisos(documentos,sistemas);
            return resultado;
        }
        catch (Exception e) {
            throw new GestorDocException("No podemos obtener los Hash de los Documentos", e);
        }

    }

    /**
     * Delegates to the four-argument overload with the same system, URL, document ids and target
     * systems.
     */
    @Override
    public String altaPermisoConsultaDocumentosSgife(String sistema, String token, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas) throws GestorDocException {
        return altaPermisoConsultaDocumentosSgife(sistema, urlServicio, idDocumentos, listaSistemas);
    }

    /**
     * Restores only documents the service reports as missing; for an existing id no restore call
     * is made. A failure in either the check or the restore is wrapped.
     */
    @Override
    public void recuperar(String idDocSGIFE) throws GestorDocException {
        try {
            if (!consultar.existeDocumento(idDocSGIFE)) {
                almacenar.recuperar(idDocSGIFE);
            }
        } catch (Exception e) {
            throw new GestorDocException("No podemos obtener los Hash de los Documentos", e);
        }
    }

    @Override
    public Metadatos obtenerMetadatos(String idDocSGIFE) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }


    /**
     * Firma un documento firmado mediante el servicio de SGIFE, si el documento no está firmado lo firma como NoXML
     * @param doc documento a firmar
     * @param nombreFichero nombre del fichero original
     * @param informacionAdicional información adicional de la firma
     * @return documento firmado
     * @throws GestorDocException
     */
    @Override
    public byte[] firmarDocumentoServidor(byte[] doc, String nombreFichero, String informacionAdicional) throws GestorDocException{

        byte[] docFir = null;
        try {
            // A null informacionAdicional becomes "" so the signing service always receives a
            // string.
            if (informacionAdicional == null) {
                informacionAdicional = "";
            }
            // Si es XML firmado, se firma como XML referenciando las firmas originales
            if (esDocFirmado(doc)) {
                byte[] idSignature = obtenerFirmasOriginalesXMLByFichero(doc);
                // The signature XML taken from the same bytes goes in as a one-element string
                // array, decoded with the platform default charset.
                DocumentoATratar docParaSerie = new DocumentoATratar(doc, new String[]{new String(idSignature)});
                ElResultadoFirma[] resultadosCliSerie =
                        firmar.firmarXMLEnServicio(new DocumentoATratar[] {docParaSerie}, true,
                                1, informacionAdicional, "", "");
                for (ElResultadoFirma aResultadosCliSerie : resultadosCliSerie) {
                    if (!"000".equals(aResultadosCliSerie.obtenerCodigo())) {
                        throw new Exception("SGIFE No ha podido firmar el documento: " + aResultadosCliSerie.obtenerCodigo()
                                + " " + aResultadosCliSerie.obtenerMensaje());
                    }
                    docFir = aResultadosCliSerie.obtenerDatos();
                }
            } else {
                // No es XML firmado
                String extension = FilenameUtils.getExtension(nombreFichero);
                String tipomime = TipoMimeUtils.obtenerContentType(extension);

                DocumentoATratar docNoXML = new DocumentoATratar(doc);
                docNoXML.ponerTipoMIME(tipomime);
                docNoXML.ponerNombre(nombreFichero);
                docNoXML.ponerCodificacion("base64");
                docNoXML.ponerDescripcion(nombreFichero);

                // The XAdES type for non-XML signing is fixed at 1 and is not configurable through
                // this method.
                int tipoXadesElegidoNoXML = 1;

                ElResultadoFirma[] resultadosNoXML = firmar.firmarNoXMLEnServicio(new DocumentoATratar[]{docNoXML}, tipoXadesElegidoNoXML, informacionAdicional, "", "");
                for (ElResultadoFirma aResultadosNoXML : resultadosNoXML) {
                    if (!"000".equals(aResultadosNoXML.obtenerCodigo())) {
                        throw new Exception("Error del servicio al firmar un documento: " + aResultadosNoXML.obtenerCodigo()
                                + " " + aResultadosNoXML.obtenerMensaje());
                    }
                    docFir = aResultadosNoXML.obtenerDatos();
                }
            }
            return docFir;
        } catch (Exception e) {
            throw new GestorDocException("No podemos firmar el documento", e);
        }

    }


    @Override
    public String[] almacenarDocumentoPregeneradoEni(byte[] doc, String nombreFichero) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    @Override
    public String[] almacenarComoEni(Documento documento) throws GestorDocException {
        throw new GestorDocException("Método no soportado por esta interface. Utilizar " + GDOCSgifeServiceImpl.class.getSimpleName());
    }

    /**
     * Unlike the other unsupported overloads, these throw the unchecked
     * UnsupportedOperationException, so callers' GestorDocException handlers do not catch them.
     */
    @Override
    public String consultarInfoAdicionalParaCopiaImprimible(String idSGIFE) {
        throw new UnsupportedOperationException("Operación no soportada. Utilizar método equivalente en ip2.gdoc.sgife.GDOCSgifeServiceImpl");
    }

    @Override
    public void establecerInfoAdicionalParaCopiaImprimible(String idSGIFE, String infoAdicionalFirma) {
        throw new UnsupportedOperationException("Operación no soportada. Utilizar método equivalente en ip2.gdoc.sgife.GDOCSgifeServiceImpl");
    }

    /**
     * Always stores unconditionally, whatever the configured storage type, and returns the same
     * four-slot layout as almacenarDocumentoIncondicional.
     */
    @Override
    public String[] almacenarDocumentoSinValidaciones(byte[] doc, String nombreFichero) throws GestorDocException {
        String[] resultado = new String[4];
        try {
           resultado = almacenarDocumentoIncondicional(doc, nombreFichero);
            return resultado;
       } catch (Exception e) {
           log.error("Error al almacenar Documento sin validaciones {} : {}" , nombreFichero , e.getMessage());
            throw new GestorDocException("No podemos almacenar Documento. " + e.getMessage(), e);
        }
    }

}
