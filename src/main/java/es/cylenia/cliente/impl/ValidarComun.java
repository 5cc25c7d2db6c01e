package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.DocumentoNew;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.ResultadoValidacion;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.Tresultado;
import es.cylenia.cliente.CompiladoWS.ValidarPort_Stub;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder;
import es.cylenia.cliente.Identidad;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacionGenerica;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.P7XML;
import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.rmi.RemoteException;

/**
 * Clase para usar las funcionalidades del Servicio de Firma y Custodia.
 * <br><br>
 * <b>Importante:</b>
 * <br>
 * Para poder llamar al servicio, se <b>debe tener configurada</b>: el nombre
 * del <i>token</i> (proporcionado por el administrador), y la contraseña
 * (recibida por el desarrollador de manos del administrador) que lo acredita
 * para hacer llamadas al servicio de firma y custodia.
 * <br><br>
 * Métodos de validación.
 */
public class ValidarComun {
    /**
     * URL donde está alojado el servicio web.
     */
    private transient String url;
    /**
     * Stub del puerto de validación del servicio web.
     */
    private transient ValidarPort_Stub proxy;
    /**
     * POJO para guardar los valores de acceso que acompañan a los requests.
     */
    private transient Identidad identidad = new Identidad();

    /**
     * Constructor sin parámetros.
     */
    public ValidarComun() {
        // The stub is created once per instance and reused by every call. Until
        // establecerURLServicio runs, it keeps the endpoint from the service definition and url
        // stays null.
        proxy = (ValidarPort_Stub) new ServiciosFirma_Impl().getValidarPort();
    }

	// se crea un constructor con valores usuario y contraseña de la identidad
    /**
     * Importante tener en cuenta que el valor de usuario que se pasa como
     * parámetro es el <b>nombre del token</b> de seguridad que el
     * administrario le ha asignado al desarrollador para poder hacer llamadas a
     * los servicios de firma y custodia.
     *
     * @param _usuario Nombre del token de seguridad para acceder a los
     * servicios de firma y custodia.
     * @param _contra Contraseña del usuario que acredita al mismo.
     * @param _sistema Valor de sistema de acceso del usuario.
     * @param _aplicacion Valor de aplicación de acceso del usuario.
     */
    public ValidarComun(String _usuario,
            String _contra,
            String _sistema,
            String _aplicacion) {
        // this() must run first so that proxy exists. It then replaces the empty Identidad from
        // the field initialiser.
        this();
        identidad = new Identidad(_usuario, _contra, _sistema, _aplicacion);
    }

	// se crea un constructor con valores usuario y contraseña de la identidad
    /**
     * Importante tener en cuenta que el valor de usuario que se pasa como
     * parámetro es el <b>nombre del token</b> de seguridad que el
     * administrario le ha asignado al desarrollador para poder hacer llamadas a
     * los servicios de firma y custodia.
     *
     * @param _usuario Nombre del token de seguridad para acceder a los
     * servicios de firma y custodia.
     * @param _contra Contraseña del usuario que acredita al mismo.
     * @param _sistema Valor de sistema de acceso del usuario.
     * @param _aplicacion Valor de aplicación de acceso del usuario.
     * @param _semilla Semilla para la generación del HASH.
     */
    public ValidarComun(String _usuario,
            String _contra,
            String _sistema,
            String _aplicacion,
            String _semilla) {
        // this() must run first so that proxy exists. It then replaces the empty Identidad from
        // the field initialiser, this time including the semilla.
        this();
        identidad = new Identidad(_usuario, _contra, _sistema, _aplicacion, _semilla);
    }

    /**
     * Establecer la URL donde se invocará al <i>WebService</i> de firma y
     * custodia.
     *
     * @param nuevaUrl URL donde se invocará al servicio.
     */
    public void establecerURLServicio(String nuevaUrl) {
        // A null value is ignored, so both the previous url and the previous endpoint stay in
        // force.
        if (null != nuevaUrl) {
            url = nuevaUrl;
            // This is the standard JAX-RPC endpoint property. The suffix "/validar" is added here
            // only, so a base "X" gives "X/validar". url keeps the bare base because it is later
            // passed to the consultation service.
            proxy._setProperty("javax.xml.rpc.service.endpoint.address",
                    nuevaUrl + "/validar");
        }
    }

    /**
     * Método para realizar la validación de documentos .
     * <br><br>
     * Invoca al servicio de custodia para validar los documentos
     * recibidos por parámetro. Dichos documentos deben ser firmados
     * previamente para poder hacer la validación. Si el parámetro recibido fuera
     * {@code null} o no tuviera elementos, el método funcionará y devolverá
     * un array con un único elemento, cuyo contenido será el código 695, el
     * mensaje correspondiente y la información adicional explicando que el
     * parámetro recibido es {@code null}.
     * <br>
     * Si alguno de los elementos del parámetro es {@code null}, en la
     * respuesta, el elemento correpondiente del array resultado tendrá el mismo
     * sentido explicado previamente.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos Una matriz de documentos a hacer la validación.
     * @return Los resultados de verificación de los correspondientes
     * documentos. Alternativamente, un array con un único elemento cuyo
     * contenido será el código 695 explicando el error del parámetro recibido.
     *
     * @see #validarEnLocalComun(DocumentoATratar)
     */
    public ElResultadoValidacionGenerica[] validarEnServicioComun(DocumentoATratar[] documentos) {
        SIALogger.iniMetodo();
        // Null or empty input returns one 695 element, so the result length is 1, not the input
        // length.
        if ((null == documentos) || (0 == documentos.length)) {
            ElResultadoValidacionGenerica[] resultados = new ElResultadoValidacionGenerica[1];
            resultados[0] = new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
            return resultados;
        }
        ElResultadoValidacionGenerica[] resultados
                = new ElResultadoValidacionGenerica[documentos.length];
        for (int i = 0; i < documentos.length; i++) {
            // A null element gets its own 695 result at the same index, keeping results aligned
            // with the input. The remaining documents are still validated.
            if (null == documentos[i]) {
                resultados[i] = new ElResultadoValidacionGenerica(
                        "695",
                        SIAError.getDescription("695"),
                        "Parámetro es null",
                        null);
                continue;
            }
            byte[] bytesDocAValidar = documentos[i].obtenerDocumento();
            // Each document is a separate remote call. A RemoteException or SIAException affects
            // only its own slot, and the loop carries on.
            try {
                Documento documentoSoap = new Documento();
                // holder para recibir los datos del resultado de la verificación.
                TresultadoHolder resultado = new TresultadoHolder();
                // documentoSoap starts empty and is what the service receives after this call.
                Comprimir.clienteComprimeDocumentoEnviar(bytesDocAValidar, documentoSoap);
                SIALogger.println(3, "Vamos a hacer la petición al servicio.");
                Firmante firmante = new Firmante();
                firmante.setUsuario(identidad.obtenerUsuario());
                firmante.setContrasenya(identidad.obtenerContra());
                firmante.setSistema(identidad.obtenerSistema());
                firmante.setAplicacion(identidad.obtenerAplicacion());
                firmante.setSemilla(identidad.obtenerSemilla());
                // invoco al servicio.
                proxy.validarSec(documentoSoap, firmante, resultado);
                // The holder's value is read only after validarSec returns normally.
                String code = resultado.value.getResultado();
                String desc = resultado.value.getMensaje();
                // La estructura de firmas se toma del campo mensaje.
                String estructuraFirmas = ""; // un default, por defecto
                if (null != desc) {
                    estructuraFirmas = desc;
                }
                resultados[i] = new ElResultadoValidacionGenerica(code, desc, "", null);
                try {
                    // If encoding fails, it is only logged. The result keeps its code and
                    // description but gets no structure.
                    resultados[i].ponerEstructuraFirmas(estructuraFirmas.getBytes("UTF-8"));
                } catch (Exception e) {
                    SIALogger.println(
                            1,
                            "Error al codificar Bytes a UTF-8: "
                            + e.getMessage());
                }
                SIALogger.println(3, "-------------------------------------------------");
                SIALogger.println(3, " -- RECIBIDA RESPUESTA A MENSAJE DE VALIDACIÓN --");
                SIALogger.println(3, "code = " + code);
                SIALogger.println(3, "-------------------------------------------------");
            } catch (RemoteException e) {
                String codigo = "899";
                // The text joins the catalogue description for 899 with the exception message. If
                // the message is "Read timed out", it ends in ". Información adicional: Read timed
                // out". The same text fills both the description and the additional information.
                String mensaje = SIAError.getDescription("899")
                        + ". Información adicional: "
                        + e.getMessage();
                resultados[i] = new ElResultadoValidacionGenerica(
                        "899",
                        mensaje,
                        mensaje,
                        null);
            } catch (SIAException e) {
                String codigo = e.getErrorCode();
                String mensaje = SIAError.getDescription(codigo)
                        + ". Información adicional: "
                        + e.getMessage();
                resultados[i] = new ElResultadoValidacionGenerica(
                        codigo,
                        mensaje,
                        mensaje,
                        null);
            }
        }
        return resultados;
    }

    /**
     * Método para realizar la validación de documentos con múltiples firmas en
     * una única petición al servicio.
     * <br><br>
     * Invoca al servicio de custodia para validar los documentos
     * recibidos por parámetro. Dichos documentos deben ser firmados
     * previamente para poder hacer la validación. Si el parámetro recibido fuera
     * {@code null} o no tuviera elementos, el método funcionará y devolverá
     * un array con un único elemento, cuyo contenido será el código 695, el
     * mensaje correspondiente y la información adicional explicando que el
     * parámetro recibido es {@code null}.
     * <br>
     * Si falla la comunicación con el servicio, se devuelve un array con un
     * único elemento con el código 899.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos Una matriz de documentos a hacer la validación.
     * @return Los resultados de verificación de los correspondientes
     * documentos. Alternativamente, un array con un único elemento cuyo
     * contenido será el código de error.
     *
     * @see #validarEnLocalComun(DocumentoATratar)
     */
    public ElResultadoValidacionGenerica[] validarEnServicioComunPooleado(DocumentoATratar[] documentos) {
        SIALogger.iniMetodo();
        // Null or empty input returns one 695 element before any remote call is made.
        if ((null == documentos) || (0 == documentos.length)) {
            ElResultadoValidacionGenerica[] resultados = new ElResultadoValidacionGenerica[1];
            resultados[0] = new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
            return resultados;
        }
        ElResultadoValidacionGenerica[] resultados
                = new ElResultadoValidacionGenerica[documentos.length];
        // Valores que se van a pasar como datos de entrada del servicio: documentos
        // con bytes comprimidos.
        Documento[] documentosSoap = new Documento[documentos.length];
        // Valores que se van a pasar como datos de salida del servicio: resultados.
        TresultadosHolder resultado = new TresultadosHolder(new Tresultado[documentos.length]);
        for (int i = 0; i < documentos.length; i++) {
            if (null == documentos[i]) {
                resultados[i] = new ElResultadoValidacionGenerica(
                        "695",
                        SIAError.getDescription("695"),
                        "Parámetro es null",
                        null);
                continue;
            }
            byte[] bytesDocAValidar = documentos[i].obtenerDocumento();
            try {
                Documento documentoSoap = new Documento();
                Comprimir.clienteComprimeDocumentoEnviar(bytesDocAValidar, documentoSoap);
                SIALogger.println(3, "Vamos a hacer la petición al servicio.");
                // An entry stays null when its input element was null or compression threw. The
                // null slots are still sent in the batch, so service indices stay aligned with
                // documentos.
                documentosSoap[i] = documentoSoap;
            } catch (SIAException e) {
                String codigo = e.getErrorCode();
                String mensaje = SIAError.getDescription(codigo)
                        + ". Información adicional: "
                        + e.getMessage();
                resultados[i] = new ElResultadoValidacionGenerica(
                        codigo,
                        mensaje,
                        mensaje,
                        null);
            }
        }
        try {
            // One Firmante carries the identity for the whole batch.
            Firmante firmante = new Firmante();
            firmante.setUsuario(identidad.obtenerUsuario());
            firmante.setContrasenya(identidad.obtenerContra());
            firmante.setSistema(identidad.obtenerSistema());
            firmante.setAplicacion(identidad.obtenerAplicacion());
            firmante.setSemilla(identidad.obtenerSemilla());
            // invoco al servicio.
            ResultadoValidacion[] resValidacion
                    = proxy.validarBatch(documentosSoap, firmante, resultado);
            // This loop walks every index of the batch, keeps the result already set for a slot
            // sent without a document, and otherwise reads resValidacion[i] and
            // resultado.value[i] by position. It therefore depends on the service answering with
            // arrays in the same order as documentosSoap and at least as long.
            for (int i = 0; i < documentosSoap.length; i++) {
                if (null == documentosSoap[i]) {
                    continue;
                }

                String estructuraFirmas = "";
                String code = "";
                String desc = "";
                try {
                    // A null at any link of this chain leaves the structure as the empty string.
                    estructuraFirmas
                            = resValidacion[i].getCausaInvalidez().getEstructura_firmas().getEstructuraFirmasBase64();
                } catch (NullPointerException e) {
                    // Sin estructura de firmas se mantiene la cadena vacía
                }
                // Code and message come from the holder at the same index as the request.
                code = resultado.value[i].getResultado();
                desc = resultado.value[i].getMensaje();
                resultados[i] = new ElResultadoValidacionGenerica(code, desc, "", null);
                byte[] byEstructuraFirmas = null;
                try {
                    // A base64 decoding error leaves an empty array instead of dropping the
                    // result.
                    byEstructuraFirmas = SIAUtils.decodificarBase64(estructuraFirmas);
                } catch (SIAException e) {
                    byEstructuraFirmas = new byte[0];
                }
                resultados[i].ponerEstructuraFirmas(byEstructuraFirmas);
                SIALogger.println(3, "-------------------------------------------------");
                SIALogger.println(3, " -- RECIBIDA RESPUESTA A MENSAJE DE VALIDACIÓN --");
                SIALogger.println(3, "code = " + code);
                SIALogger.println(3, "desc = " + desc);
                SIALogger.println(3, "-------------------------------------------------");
            }
        } catch (RemoteException e) {
            String codigo = "899";
            // A RemoteException throws away every per-document result built so far, including any
            // 695 or compression error, and returns a one-element array holding 899. Callers
            // cannot assume the result length matches the input length.
            resultados = new ElResultadoValidacionGenerica[1];
            String mensaje = SIAError.getDescription("899")
                    + ". Información adicional: "
                    + e.getMessage();
            resultados[0] = new ElResultadoValidacionGenerica(
                    "899",
                    mensaje,
                    mensaje,
                    null);
        }
        return resultados;
    }

    /**
     * Método para realizar la validación de documentos con resumen de firmas.
     * <br><br>
     * Invoca al servicio de custodia para validar los documentos
     * recibidos por parámetro. Dichos documentos deben ser firmados
     * previamente para poder hacer la validación. Si el parámetro recibido fuera
     * {@code null} o no tuviera elementos, el método funcionará y devolverá
     * un array con un único elemento, cuyo contenido será el código 695, el
     * mensaje correspondiente y la información adicional explicando que el
     * parámetro recibido es {@code null}.
     * <br>
     * Si alguno de los elementos del parámetro es {@code null}, en la
     * respuesta, el elemento correpondiente del array resultado tendrá el mismo
     * sentido explicado previamente.
     * <br>
     * Además, devuelve un resumen de las firmas identificadas en los documentos
     * procesados.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos Una matriz de documentos a hacer la validación.
     * @return Los resultados de verificación de los correspondientes
     * documentos. Alternativamente, un array con un único elemento cuyo
     * contenido será el código 695 explicando el error del parámetro recibido.
     *
     * @see #validarEnLocalComun(DocumentoATratar)
     */
    public ElResultadoValidacionGenerica[] validarEnServicioComunConEstFirmas(DocumentoATratar[] documentos) {
        SIALogger.iniMetodo();
        // Null or empty input returns one 695 element, so the result length is 1.
        if ((null == documentos) || (0 == documentos.length)) {
            ElResultadoValidacionGenerica[] resultados = new ElResultadoValidacionGenerica[1];
            resultados[0] = new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
            return resultados;
        }
        ElResultadoValidacionGenerica[] resultados
                = new ElResultadoValidacionGenerica[documentos.length];
        for (int i = 0; i < documentos.length; i++) {
            // A null element gets a 695 result at the same index, and the loop continues.
            if (null == documentos[i]) {
                resultados[i] = new ElResultadoValidacionGenerica(
                        "695",
                        SIAError.getDescription("695"),
                        "Parámetro es null",
                        null);
                continue;
            }
            byte[] bytesDocAValidar = documentos[i].obtenerDocumento();
            try {
                Documento documentoSoap = new Documento();
                TresultadoHolder resultado = new TresultadoHolder();
                Comprimir.clienteComprimeDocumentoEnviar(bytesDocAValidar, documentoSoap);
                SIALogger.println(3, "Vamos a hacer la petición al servicio.");
                Firmante firmante = new Firmante();
                firmante.setUsuario(identidad.obtenerUsuario());
                firmante.setContrasenya(identidad.obtenerContra());
                firmante.setSistema(identidad.obtenerSistema());
                firmante.setAplicacion(identidad.obtenerAplicacion());
                firmante.setSemilla(identidad.obtenerSemilla());
                // invoco al servicio. Aquí se diferencia de "validar" normal.
                ResultadoValidacion resValidacion
                        = proxy.validarConEstFirmasSec(documentoSoap, firmante, resultado);
                String code = resultado.value.getResultado();
                String desc = resultado.value.getMensaje();
                String estructuraFirmas = "";
                try {
                    // A null at any link of this chain leaves the structure as the empty string.
                    estructuraFirmas
                            = resValidacion.getCausaInvalidez().getEstructura_firmas().getEstructuraFirmasBase64();
                } catch (NullPointerException e) {
                    // Sin estructura de firmas se mantiene la cadena vacía
                }
                resultados[i] = new ElResultadoValidacionGenerica(code, desc, "", null);
                byte[] byEstructuraFirmas = null;
                try {
                    // A base64 decoding error leaves an empty array.
                    byEstructuraFirmas = SIAUtils.decodificarBase64(estructuraFirmas);
                } catch (SIAException e) {
                    byEstructuraFirmas = new byte[0];
                }
                resultados[i].ponerEstructuraFirmas(byEstructuraFirmas);
                SIALogger.println(3, "-------------------------------------------------");
                SIALogger.println(3, " -- RECIBIDA RESPUESTA A MENSAJE DE VALIDACIÓN --");
                SIALogger.println(3, "code = " + code);
                SIALogger.println(3, "desc = " + desc);
                SIALogger.println(3, "-------------------------------------------------");
            } catch (RemoteException e) {
                String codigo = "899";
                String mensaje = SIAError.getDescription("899")
                        + ". Información adicional: "
                        + e.getMessage();
                resultados[i] = new ElResultadoValidacionGenerica(
                        "899",
                        mensaje,
                        mensaje,
                        null);
            } catch (SIAException e) {
                String codigo = e.getErrorCode();
                String mensaje = SIAError.getDescription(codigo)
                        + ". Información adicional: "
                        + e.getMessage();
                resultados[i] = new ElResultadoValidacionGenerica(
                        codigo,
                        mensaje,
                        mensaje,
                        null);
            }
        }
        return resultados;
    }

    /**
     * Método para realizar la validación de documento de manera local.
     * <br><br>
     * Valida localmente el documento recibido por parámetro, que debe ser
     * <i>XMLSig</i> o <i>PKCS#7</i> contenido en XML, firmado previamente.
     * <br>
     * Si el parámetro recibido fuera {@code null}, el método funcionará y
     * devolverá un resultado cuyo contenido será el código 695, el mensaje
     * correspondiente y la información adicional explicando que el parámetro
     * recibido es {@code null}.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos El documento a validar.
     * @param rutaP12 La ruta del archivo que contiene el certificado necesario
     * para desencriptar la estructura de firmas.
     * @param rutaCA La ruta al directorio donde se buscarán los CA de confianza
     * para comprobar la cadena de autorizaciones. Si es {@code null}, no se
     * comprueba la confianza.
     * @return Los resultados de verificación del documento. Alternativamente, un
     * resultado cuyo contenido será el código 695 explicando el error del
     * parámetro recibido.
     *
     * @see #validarEnServicioComun(DocumentoATratar[])
     */
    public ElResultadoValidacionGenerica validarEnLocalComun(DocumentoATratar documentos,
            String rutaP12,
            String rutaCA) {
        // A null rutaCA turns off the trust-chain check. This affects only the XML Signature
        // branch.
        boolean validarConfianza = true;
        if (rutaCA == null) {
            validarConfianza = false;
        }
        SIALogger.iniMetodo();
        if (null == documentos) {
            return new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
        }
        byte[] docus = documentos.obtenerDocumento();
        String rutaCAiniEsNull = null;
        ElResultadoValidacionGenerica resulVerif = null;
        // 0 is handled as XML Signature, 1 as PKCS#7 inside XML, 2 as non-XML and 3 as XML without
        // a recognised signature. Any other value leaves resulVerif null, and the method returns
        // null.
        int tipoDoc = P7XML.tipoDocumento(docus);
        switch (tipoDoc) {
            case P7XML.XML_SIGNATURE:
                SIALogger.println(3, "Suponemos que documento es de tipo XML Signature");
                boolean esServidor = false;
                resulVerif = TratamientoFirmas.validarDocXMLSig(docus,
                        rutaCA,
                        esServidor,
                        null,
                        validarConfianza,
                        identidad.obtenerSistema());
                break;
            case P7XML.PKCS7_EN_XML:
                SIALogger.println(3, "Suponemos que documento es de tipo PKCS#7 contenido en XML");
                try {
                    byte[] datosFirmados = P7XML.obtenerOriginal(docus);
                    byte[] bytesP7 = P7XML.obtenerPKCS7(docus);
                    // If either the original data or the PKCS#7 part is missing, the result is 697
                    // and validarP7 is not called.
                    if ((null == datosFirmados) || (null == bytesP7)) {
                        resulVerif = new ElResultadoValidacionGenerica(
                                "697",
                                SIAError.getDescription("697"),
                                "P7XML no válido",
                                null);
                    } else {
                        // The PKCS#7 check always receives a null CA path here (rutaCAiniEsNull),
                        // whatever rutaCA holds. validarConfianza does not reach it.
                        String resVerifP7 = TratamientoFirmas.validarP7(bytesP7,
                                datosFirmados,
                                false,
                                false,
                                rutaCAiniEsNull,
                                null,
                                identidad.obtenerSistema());
                        // Both descriptions are fixed text. The actual outcome is carried only by
                        // the code that validarP7 returns.
                        resulVerif = new ElResultadoValidacionGenerica(
                                resVerifP7,
                                "Verificación correcta",
                                "Verificación correcta",
                                null);
                    }
                } catch (SIAException e) {
                    // The code and texts come from the SIAException itself, not from the
                    // catalogue.
                    resulVerif = new ElResultadoValidacionGenerica(e.getErrorCode(),
                            e.getDescription(),
                            e.getMessage(),
                            null);
                }
                break;
            case P7XML.NO_XML:
                SIALogger.println(3, "El documento no es XML, no se acepta en este método.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "698",
                        SIAError.getDescription("698"),
                        "El documento no es XML.",
                        null);
                break;
            case P7XML.XML_SIN_FIRMA:
                SIALogger.println(3, "El documento es XML, sin firma reconocida.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "699",
                        SIAError.getDescription("699"),
                        "El documento es XML sin firmar reconocida.",
                        null);
                break;
            default:
                break;
        }
        // The end log runs only when a result exists, so an unrecognised document type returns
        // null without logging.
        if (null != resulVerif) {
            SIALogger.println(3, "Fin de método validarEnLocal. Resultado: "
                    + resulVerif.getCodigoConstructor());
        }
        return resulVerif;
    }

    /**
     * Método para realizar la validación de documento de manera local con
     * resumen y/o estructura de firmas.
     * <br><br>
     * Valida localmente el documento recibido por parámetro, que debe ser
     * <i>XMLSig</i> o <i>PKCS#7</i> contenido en XML, firmado previamente.
     * Si el parámetro recibido fuera {@code null}, el método funcionará y
     * devolverá un resultado cuyo contenido será el código 695, el mensaje
     * correspondiente y la información adicional explicando que el parámetro
     * recibido es {@code null}.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos El documento a validar.
     * @param rutaP12 La ruta del archivo que contiene el certificado necesario
     * para desencriptar la estructura de firmas.
     * @param rutaCA La ruta al directorio donde se buscarán los CA de confianza
     * para comprobar la cadena de autorizaciones.
     * @return Los resultados de verificación del documento. Alternativamente, un
     * resultado cuyo contenido será el código 695 explicando el error del
     * parámetro recibido.
     *
     * @see #validarEnServicioComun(DocumentoATratar[])
     */
    public ElResultadoValidacionGenerica validarEnLocalComunConEstFirmas(DocumentoATratar documentos,
            String rutaP12,
            String rutaCA) {
        SIALogger.iniMetodo();
        if (null == documentos) {
            return new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
        }
        byte[] docus = documentos.obtenerDocumento();
        String rutaCAiniEsNull = null;
        ElResultadoValidacionGenerica resulVerif = null;
        // The visualiser is built from only four identity values; the semilla is not passed.
        VisualizarComun visualizar = new VisualizarComun(identidad.obtenerUsuario(),
                identidad.obtenerContra(),
                identidad.obtenerSistema(),
                identidad.obtenerAplicacion());
        // This starts as an empty array, so every error path attaches an empty structure unless
        // visualisation has already returned one.
        byte[] xmlRetorno = "".getBytes();
        String mensaje;
        int tipoDoc = P7XML.tipoDocumento(docus);

        switch (tipoDoc) {
            case P7XML.XML_SIGNATURE:
                try {
                    SIALogger.println(3, "Suponemos que documento es de tipo XML Signature");
                    boolean esServidor = false;
                    // The trust check is always requested here (literal true), whatever rutaCA
                    // holds, and the server flag is the literal false.
                    resulVerif = TratamientoFirmas.validarDocXMLSig(docus,
                            rutaCA,
                            false,
                            null,
                            true,
                            identidad.obtenerSistema());
                    // The text handed to the visualiser is the result code, then "#", then "Firma
                    // Valida" or the invalidity description. A code C gives "C#Firma Valida" when
                    // valid.
                    if (resulVerif.esValido()) {
                        mensaje = resulVerif.getCodigoConstructor() + "#Firma Valida";
                    } else {
                        mensaje = resulVerif.getCodigoConstructor()
                                + "#"
                                + resulVerif.obtenerDescripcionInvalidez();
                    }
                    xmlRetorno = visualizar.obtenerXmlFirmasMap(docus, rutaP12, Boolean.TRUE, mensaje, rutaCA);
                    resulVerif.ponerEstructuraFirmas(xmlRetorno);
                } catch (GenericException e) {
                    resulVerif = new ElResultadoValidacionGenerica(e.getErrorCode(),
                            e.getDescription(),
                            e.getMessage(),
                            null);
                    resulVerif.ponerEstructuraFirmas(xmlRetorno);
                }
                break;
            case P7XML.PKCS7_EN_XML:
                SIALogger.println(3, "Suponemos que documento es de tipo PKCS#7 contenido en XML");
                try {
                    byte[] datosFirmados = P7XML.obtenerOriginal(docus);
                    byte[] bytesP7 = P7XML.obtenerPKCS7(docus);
                    // If either part is missing, the result is 697 with no structure attached and
                    // no visualisation.
                    if ((null == datosFirmados) || (null == bytesP7)) {
                        resulVerif = new ElResultadoValidacionGenerica(
                                "697",
                                SIAError.getDescription("697"),
                                "P7XML no válido",
                                null);
                    } else {
                        String resVerifP7 = TratamientoFirmas.validarP7(bytesP7,
                                datosFirmados,
                                false,
                                false,
                                rutaCAiniEsNull,
                                null,
                                identidad.obtenerSistema());
                        resulVerif = new ElResultadoValidacionGenerica(resVerifP7,
                                "Verificación correcta",
                                "Verificación correcta", null);
                        if (resulVerif.esValido()) {
                            mensaje = resulVerif.getCodigoConstructor() + "#Firma Valida";
                        } else {
                            mensaje = resulVerif.getCodigoConstructor()
                                    + "#"
                                    + resulVerif.obtenerDescripcionInvalidez();
                        }
                        // Unlike the XML Signature branch, the PKCS#7 visualisation receives no
                        // rutaCA.
                        xmlRetorno = visualizar.obtenerP7InfoMap(docus, rutaP12, Boolean.TRUE, mensaje);
                        resulVerif.ponerEstructuraFirmas(xmlRetorno);
                    }
                } catch (SIAException e) {
                    // An exception from extraction, validation or visualisation replaces
                    // resulVerif. The structure attached is empty if the failure came before
                    // obtenerP7InfoMap returned.
                    resulVerif = new ElResultadoValidacionGenerica(e.getErrorCode(),
                            e.getDescription(),
                            e.getMessage(),
                            null);
                    resulVerif.ponerEstructuraFirmas(xmlRetorno);
                } catch (GenericException e) {
                    resulVerif = new ElResultadoValidacionGenerica(e.getErrorCode(),
                            e.getDescription(),
                            e.getMessage(),
                            null);
                    resulVerif.ponerEstructuraFirmas(xmlRetorno);
                }
                break;
            case P7XML.NO_XML:
                SIALogger.println(3, "El documento no es XML, no se acepta en este método.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "698",
                        SIAError.getDescription("698"),
                        "El documento no es XML.",
                        null);
                break;
            case P7XML.XML_SIN_FIRMA:
                SIALogger.println(3, "El documento es XML, sin firma reconocida.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "699",
                        SIAError.getDescription("699"),
                        "El documento es XML sin firmar reconocida.",
                        null);
                break;
            default:
                break;
        }
        // The end log runs only when a result exists.
        if (null != resulVerif) {
            SIALogger.println(3, "Fin de método validarEnLocal. Resultado: "
                    + resulVerif.getCodigoConstructor());

        }
        return resulVerif;
    }

    /**
     * Método para realizar la validación de documento de manera local sin
     * usar el servicio de custodia.
     * <br><br>
     * Valida localmente el documento recibido por parámetro, que debe ser
     * <i>XMLSig</i> o <i>PKCS#7</i> contenido en XML, firmado previamente.
     * <br>
     * Si el parámetro recibido fuera {@code null}, el método funcionará y
     * devolverá un resultado cuyo contenido será el código 695, el mensaje
     * correspondiente y la información adicional explicando que el parámetro
     * recibido es {@code null}.
     * <br>
     * Ver documentación de la clase
     * {@link es.cylenia.comunes.ElResultadoValidacionGenerica} para información de
     * los atributos y propiedades del objeto en su caso de éxito o de error.
     *
     * @see es.cylenia.comunes.ElResultadoValidacionGenerica
     *
     * @param documentos El documento a validar.
     * @return Los resultados de verificación del documento. Alternativamente, un
     * resultado cuyo contenido será el código 695 explicando el error del
     * parámetro recibido.
     *
     * @see #validarEnServicioComun(DocumentoATratar[])
     */
    public ElResultadoValidacionGenerica validarEnLocalComun(DocumentoATratar documentos) {
        SIALogger.iniMetodo();
        if (null == documentos) {
            return new ElResultadoValidacionGenerica(
                    "695",
                    SIAError.getDescription("695"),
                    "Parámetro es null",
                    null);
        }
        byte[] docus = documentos.obtenerDocumento();
        String rutaCAiniEsNull = null;
        ElResultadoValidacionGenerica resulVerif = null;
        int tipoDoc = P7XML.tipoDocumento(docus);
        switch (tipoDoc) {
            case P7XML.XML_SIGNATURE:
                SIALogger.println(3, "Suponemos que documento es de tipo XML Signature");
                boolean esServidor = false;
                // This variant validates XML Signature with a null CA path and passes neither a
                // trust flag nor the sistema.
                resulVerif = TratamientoFirmas.validarDocXMLSigDEPRECADO(docus, rutaCAiniEsNull, false, null);
                break;
            case P7XML.PKCS7_EN_XML:
                SIALogger.println(3, "Suponemos que documento es de tipo PKCS#7 contenido en XML");
                try {
                    byte[] datosFirmados = P7XML.obtenerOriginal(docus);
                    byte[] bytesP7 = P7XML.obtenerPKCS7(docus);
                    if ((null == datosFirmados) || (null == bytesP7)) {
                        resulVerif = new ElResultadoValidacionGenerica(
                                "697",
                                SIAError.getDescription("697"),
                                "P7XML no válido",
                                null);
                    } else {
                        // This is the six-argument overload, without the sistema value, and it
                        // also uses a null CA path.
                        String resVerifP7 = TratamientoFirmas.validarP7(bytesP7,
                                datosFirmados,
                                false,
                                false,
                                rutaCAiniEsNull,
                                null);
                        resulVerif = new ElResultadoValidacionGenerica(
                                resVerifP7,
                                "Verificación correcta",
                                "Verificación correcta",
                                null);
                    }
                } catch (SIAException e) {
                    resulVerif = new ElResultadoValidacionGenerica(e.getErrorCode(),
                            e.getDescription(),
                            e.getMessage(),
                            null);
                }
                break;
            case P7XML.NO_XML:
                SIALogger.println(3, "El documento no es XML, no se acepta en este método.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "698",
                        SIAError.getDescription("698"),
                        "El documento no es XML.",
                        null);
                break;
            case P7XML.XML_SIN_FIRMA:
                SIALogger.println(3, "El documento es XML, sin firma reconocida.");
                resulVerif = new ElResultadoValidacionGenerica(
                        "699",
                        SIAError.getDescription("699"),
                        "El documento es XML sin firmar reconocida.",
                        null);
                break;
            default:
                break;
        }
        // The end log runs only when a result exists. An unrecognised type returns null.
        if (null != resulVerif) {
            SIALogger.println(3, "Fin de método validarEnLocal. Resultado: "
                    + resulVerif.getCodigoConstructor());
        }
        return resulVerif;
    }

    /**
     * Validar en el servicio un documento leído desde el repositorio.
     *
     * @param iDentificador Identificador del documento a buscar en
     * el repositorio.
     * @return Un objeto que contendrá las posibles firmas con sus campos de
     * certificado e información de estado.
     */
    public ElResultadoValidacionGenerica validarDocRepositorio2(String iDentificador) {
        // The consultation uses the same identity, including the semilla.
        ConsultarComun consultar = new ConsultarComun(identidad.obtenerUsuario(),
                identidad.obtenerContra(),
                identidad.obtenerSistema(),
                identidad.obtenerAplicacion(),
                identidad.obtenerSemilla());
        SIALogger.println(3, "Parametros token-->" + identidad.obtenerUsuario());
        // The password is never written to the log, only a mask.
        SIALogger.println(3, "Parametros contra-->" + "****");
        SIALogger.println(3, "Parametros sis-->" + identidad.obtenerSistema());
        SIALogger.println(3, "Parametros app-->" + identidad.obtenerAplicacion());
        SIALogger.println(3, "Parametros semilla-->" + identidad.obtenerSemilla());
        // This is the base url set through establecerURLServicio, without the "/validar" suffix.
        consultar.establecerURLServicioConsultar(url);
        SIALogger.println(3, "URL -->" + url);
        ElResultadoValidacionGenerica resultado = null;
        DocumentoNew doc = null;
        try {
            // A GenericException from reading the repository is caught by the outer handler.
            doc = consultar.leerUnoRepositorioDoc(iDentificador);
            try {
                // The decompressed bytes go through validarEnServicioComun as a one-element batch,
                // so its 695 and 899 handling applies. The answer is taken from element 0.
                byte[] docConsulta = Comprimir.
                        clienteDescomprimirDocumentoRecibido(doc);
                ElResultadoValidacionGenerica[] vv
                        = validarEnServicioComun(new DocumentoATratar[]{new DocumentoATratar(docConsulta)});
                if ((null == vv) || (vv.length < 1)) {
                    // This path returns null.
                    return resultado;
                }
                resultado = vv[0];
            } catch (SIAException e) {
                // Unlike the other catch blocks, the exception message goes in the second argument
                // and its description in the third. Each null is replaced by "".
                resultado = new ElResultadoValidacionGenerica(
                        (null == e.getErrorCode()) ? "" : e.getErrorCode(),
                        (null == e.getMessage()) ? "" : e.getMessage(),
                        (null == e.getDescription()) ? "" : e.getDescription(),
                        null);
            }
        } catch (GenericException e) {
            resultado = new ElResultadoValidacionGenerica(
                    (null == e.getErrorCode()) ? "" : e.getErrorCode(),
                    (null == e.getMessage()) ? "" : e.getMessage(),
                    (null == e.getDescription()) ? "" : e.getDescription(),
                    null);
        }
        return resultado;
    }

    /**
     * Obtiene del servicio la validación y la estructura de firmas de un
     * documento identificado por su id.
     *
     * @param id Identificador e documento.
     * @param html Indica si se pide la versión HTML de la estructura (no se
     * usa).
     * @param repositorio Flag para indicar si hay que recibir el documento
     * original o no.
     * @return El resultado de la validación con la estructura de firmas.
     */
    protected ElResultadoValidacionGenerica obtenerXmlFirmasServicioMap(
            String id,
            boolean html,
            boolean repositorio) {
        SIALogger.iniMetodo();
        Firmante firmante = new Firmante();
        // holder para recibir los datos de la estructura de firmas.
        TresultadoHolder resultado = new TresultadoHolder();
        ElResultadoValidacionGenerica resul = null;
        try {
            // The identity is checked before the id. If the check throws, that error is reported
            // even when id is also null.
            Identidad.compruebaExisteIdentidad(identidad);
            // A null id becomes a 695 result through the SIAException catch below, not an
            // exception to the caller.
            if (null == id) {
                throw new SIAException("695");
            }
            firmante.setUsuario(identidad.obtenerUsuario());
            firmante.setContrasenya(identidad.obtenerContra());
            firmante.setSistema(identidad.obtenerSistema());
            firmante.setAplicacion(identidad.obtenerAplicacion());
            firmante.setSemilla(identidad.obtenerSemilla());

            // The argument order here is id, holder, firmante, repositorio, unlike the other
            // calls. The html flag is not sent.
            ResultadoValidacion resValidacion
                    = proxy.validarConEstFirmasId(id, resultado, firmante, repositorio);

            String code = resultado.value.getResultado();
            String desc = resultado.value.getMensaje();
            String estructuraFirmas = ""; // un default, por defecto
            try {
                // A null at any link of this chain leaves the structure as the empty string.
                estructuraFirmas = resValidacion.getCausaInvalidez().getEstructura_firmas().getEstructuraFirmasBase64();
            } catch (NullPointerException e) {
                // Sin estructura de firmas se mantiene la cadena vacía
            }
            resul = new ElResultadoValidacionGenerica(code, desc, "", null);
            byte[] byEstructuraFirmas = null;
            try {
                // A base64 decoding error leaves an empty array instead of failing the whole
                // result.
                byEstructuraFirmas = SIAUtils.decodificarBase64(estructuraFirmas);
            } catch (SIAException e) {
                byEstructuraFirmas = new byte[0];
            }
            resul.ponerEstructuraFirmas(byEstructuraFirmas);
            SIALogger.println(3, "-------------------------------------------------");
            SIALogger.println(3, " -- RECIBIDA RESPUESTA A MENSAJE DE VALIDACIÓN --");
            SIALogger.println(3, "code = " + code);
            SIALogger.println(3, "desc = " + desc);
            SIALogger.println(3, "-------------------------------------------------");
        } catch (RemoteException e) {
            String codigo = "899"; // error de comunicación.
            String mensaje = SIAError.getDescription("899")
                    + ". Información adicional: "
                    + e.getMessage();
            resul = new ElResultadoValidacionGenerica(
                    "899",
                    mensaje,
                    mensaje,
                    null);
        } catch (SIAException e) {
            String codigo = e.getErrorCode();
            String mensaje = SIAError.getDescription(codigo)
                    + ". Información adicional: "
                    + e.getMessage();
            resul = new ElResultadoValidacionGenerica(
                    codigo,
                    mensaje,
                    mensaje,
                    null);
        }
        return resul;
    }

    /**
     * Método para obtener un objeto con el resumen de las firmas identificadas
     * en los documentos procesados. Van a ser recibidos los datos en una
     * cadena.
     *
     * @param id Identificador e documento.
     * @param repositorio Flag para indicar si hay que recibir el documento
     * original o no.
     * @return Objecto
     */
    public ElResultadoValidacionGenerica obtenerXmlFirmasServicioMap(String id,
            boolean repositorio) {
        SIALogger.iniMetodo();
        // This overload always asks for the non-HTML form.
        boolean obtenerHTML = false;
        ElResultadoValidacionGenerica resul = obtenerXmlFirmasServicioMap(id,
                obtenerHTML,
                repositorio);
        return resul;
    }
}
