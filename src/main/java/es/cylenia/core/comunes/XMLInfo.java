package es.cylenia.core.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAXMLSignatureInfo;

import org.w3c.dom.Document;

/**
 * Funcionalidades para obtener información de firmas en ficheros XML y de
 * certificados.
 *
 */
public final class XMLInfo {
  private XMLInfo() {
  }

  /**
   * Obtenemos la información de las firmas de un XML.
   *
   * @param doc El documento con las firmas XML.
   * @return El documento con la información de las firmas o un error.
   * @throws SIAException Excepción propia.
   */
  public static Document obtenerInfoFirmas(Document doc) throws SIAException {
    return SIAXMLSignatureInfo.obtenerInfoSignatures(doc);
  }

  /**
   * Obtenemos la información de un XML.
   * Se le pasa el documento, si hay que validar, el texto de validación,
   * la ruta del fichero de CAs y el sistema que lanza la llamada.
   *
   * @return El documento con la información de las firmas.
   * @throws SIAException Excepción propia con los errores.
   */
   
  public static Document obtenerInfoFirmasMap(Document doc, Boolean validacion, String textoValidacion, String rutaCAIni, String si, boolean esServidor) throws SIAException {
    return SIAXMLSignatureInfo.obtenerInfoSignaturesMap(doc, validacion, textoValidacion, rutaCAIni, si, esServidor);
  }
  
  /**
   * Obtenemos la informacion de un Certificado pasandole el certificado en Base64, la ruta del p12, la ruta del fichero
   * de CAs y si hay que validarlo o no.
   * @return El documento con la informacion del certificado.
   * @throws SIAException Excepción propia con los errores.
   */
  public static Document obtenerInfoFirmasMap(String certificateB64, String rutaP12, String rutaCAIni, 
        Boolean validacion , String textoValidacion, String si, 
        int interfazFirma ) throws SIAException {
	return SIAXMLSignatureInfo.obtenerInfoCertificateMap(certificateB64, rutaP12, rutaCAIni, validacion, textoValidacion, si, interfazFirma);
  }
}
