package es.cylenia.Map2.prueba;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.XmlServiciosMAP;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.wss.impl.WSSecurityMap;
import es.cylenia.wss.interfaces.IWSSecurityMap;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Client for the certificate validation operation over the WSS-secured service. The subject and id
 * are only echoed into the result and into error messages.
 */
public class ValidarCertificadoMAPWSSecurity {

    /**
     * Default level and detail flag go into every generated request unless changed through the
     * setters before the call.
     */
    private String nivel = "0";
    private boolean detalle = true;
    private String endPoint;
    private String id;
    private String subject;

    public ValidarCertificadoMAPWSSecurity(String subject, String id) {
        this.id = id;
        this.subject = subject;
    }

    /**
     * Builds the request, calls the service and turns the response into an
     * InformacionValidacionCertificado. The three checked transport exceptions become SIAException
     * code "902" carrying subject and id. Unchecked exceptions propagate unchanged.
     */
    private InformacionValidacionCertificado
            invokeWSValidarCertificado(String certificado, OrdenValidacion orden, String rutaCAIni)
            throws SIAException {

        String xml = null;

        try {
            // Emitir Aviso de Inicio
            SIALogger.println(3,"INICIO VALIDAR CERTIFICADO @firma WSS");
            // Crear informacion de la operacion.
            InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(
                    subject, id);

            // Generar XML de validacion del certificado.
            String xmlPeticion = XmlServiciosMAP.generaXmlValidaCertificado(getNivel(), orden
                    .getAplicacion(), isDetalle(), certificado);


            // A new client is built on every call from the order and rutaCAIni, so a change to
            // either takes effect on the next call.
            IWSSecurityMap iWSSecurityMap = new WSSecurityMap(orden, rutaCAIni);

            // Obtener XML con el resultado de la llamada a la operacion.
            xml = iWSSecurityMap.validarCertificado(xmlPeticion);

            // Parsear XML de respuesta.
            xml = xml.substring(21, xml.length());
            // The line above drops the first 21 characters of the response, and this line puts an
            // ISO-8859-1 declaration in their place before parsing. A response shorter than 21
            // characters throws StringIndexOutOfBoundsException and a null one throws
            // NullPointerException. Neither is turned into a SIAException.
            xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + xml;
            SIALogger.println(3, "xml -> " + xml);
            // The parser's input is replaced with its own parse output before the result is read,
            // so extraction works on the parsed document rather than the raw response.
            ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
            xml = new String(parser.parse());
            parser.setXml(xml);

            infoVal = parser.obtenerInfoValidacionCertificado(subject, id);

            // Emitir Aviso de Fin
            SIALogger.println(3,"FIN VALIDAR CERTIFICADO @firma WSS");
            return infoVal;

        } catch (MalformedURLException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        } catch (ServiceException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        } catch (RemoteException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        }
    }

    /**
     * Same request, call and response handling as invokeWSValidarCertificado, except that it skips
     * the response log and reads the result with obtenerInformacionMAP. A change to the request or
     * to the prefix handling has to be made in both.
     */
    private InformacionValidacionCertificado
            invokeWSValidarCertificadoInfo(String certificado, OrdenValidacion orden,
                    String rutaCAIni) throws SIAException {

        String xml = null;

        try {
            // Emitir Aviso de Inicio
            SIALogger.println(3,"INICIO OBTENER INFO CERTIFICADO @firma WSS");
            // Crear informacion de la operacion.
            InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(
                    subject, id);
            // Generar XML de validacion del certificado.
            String xmlPeticion = XmlServiciosMAP.generaXmlValidaCertificado(getNivel(), orden
                    .getAplicacion(), isDetalle(), certificado);


            IWSSecurityMap iWSSecurityMap = new WSSecurityMap(orden, rutaCAIni);

            // Obtener XML con el resultado de la llamada a la operacion.
            xml = iWSSecurityMap.validarCertificado(xmlPeticion);

            // Parsear XML de respuesta.
            xml = xml.substring(21, xml.length());
            // Same 21-character cut and declaration as in invokeWSValidarCertificado, with the
            // same exceptions on short or null responses.
            xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + xml;
            ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
            xml = new String(parser.parse());
            parser.setXml(xml);
            // Obtener informacion del certificado.
            infoVal = parser.obtenerInformacionMAP(subject, id);

            // Emitir Aviso de Fin
            SIALogger.println(3,"FIN OBTENER INFO @firma WSS");

            return infoVal;
        } catch (MalformedURLException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        } catch (ServiceException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        } catch (RemoteException e) {
            throw new SIAException(e, "902",
                    "Excepción en el acceso al servicio del MAP WSS:" + e.getMessage()
                            + "al validar el certificado:" + subject + " con id:" + id);
        }
    }

    /**
     * Método que se encarga de generar el XML de validación, realizar la llamada a la operación y
     * recoger y parsear los resultados de la operación.
     * 
     * @param certificado [DER base64]Certificado en base 64.
     * @param orden orden de validación con los datos de la aplicación.
     * @param rutaCAIni ruta de configuración usada por el cliente WSS.
     * @return información de la validación del certificado.
     */
    public InformacionValidacionCertificado validarCertificado(String certificado,
            OrdenValidacion orden, String rutaCAIni) throws SIAException {
        // Delegamos en el metodo real.
        return invokeWSValidarCertificado(certificado, orden, rutaCAIni);

    }

    /**
     * Uses the same validation request as validarCertificado but returns the certificate
     * information read by obtenerInformacionMAP.
     */
    public InformacionValidacionCertificado obtenerInfoCertificado(String certificado,
            OrdenValidacion orden, String rutaCAIni) throws SIAException {

        // Delegamos en el metodo real.
        return invokeWSValidarCertificadoInfo(certificado, orden, rutaCAIni);

    }

    public String getNivel() {
        return nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    public boolean isDetalle() {
        return detalle;
    }

    public void setDetalle(boolean detalle) {
        this.detalle = detalle;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
