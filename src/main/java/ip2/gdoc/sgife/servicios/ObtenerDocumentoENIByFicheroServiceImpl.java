/*
 * Turns an ENI document supplied as file content into a GDOC response without calling any remote
 * service. getRespuesta runs the content through an XSLT stylesheet and decodes the result to
 * text. It then pulls each value out by plain string search between literal opening and closing
 * tags, taking the first match each time. The embedded original becomes the response content, the
 * required metadata come from the same text, and the file name is copied from the request; any
 * failure is logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.MetadatosENIGestor;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatorios;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatoriosGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXml;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Servicio que obtiene un Documento ENI desde un fichero a partir del Documento.Contenido devolviendo el
 * Documento.Contenido.DatosXML.valorBinario y los Metadatos del original. Estos datos se introducen en el objeto
 * respuesta.
 */
public class ObtenerDocumentoENIByFicheroServiceImpl {

  /**
   * Request whose document content and physical name are read; it is not modified here.
   */
  EntradaGDOC paramGDOC;

  /**
   * Records the start of getRespuesta, and its end only when it succeeds, under this class name.
   */
  Auditor auditor;

  public ObtenerDocumentoENIByFicheroServiceImpl(EntradaGDOC paramGDOC)
      throws GdocWSException {
    this.paramGDOC = paramGDOC;
    this.auditor = new Auditor(
        "ObtenerDocumentoENIByFicheroServiceImpl");
  }

  /**
   * Devolvemos la respuesta a la llamada.
   */
  public RespuestaGDOC getRespuesta() throws Exception {
    auditor.inicio("getRespuesta()", this.paramGDOC);
    RespuestaGDOC respuesta = null;
    try {

      TransformXml transformXml = new TransformXml();
      
      byte[] sinNameSpaces = transformXml.aplicarXSLT(this.paramGDOC.getDocumento()
          .getContenido(), "/resources/visor/utilidades/QuitarNameSpaces.xsl");
      // Decodes with the platform default charset, and getBytes() encodes the original back with the same default.
      String documentoEni = new String(sinNameSpaces);
     
      // Tag searches use literal unprefixed tags, so they only match elements written as
      // <Identificador> in the stylesheet output; a missing tag yields null rather than an
      // exception.
      String idEni = StringUtils.substringBetween(documentoEni, "<Identificador>",
          "</Identificador>");

      String docOriginal = null; 
     
      if (documentoEni != null) {
        // Sources are tried in a fixed order, DatosXML first, then ValorBinario, then
        // referenciaFichero; only the first pair present is used, and only its first occurrence.
        if (documentoEni.contains("<DatosXML>") && documentoEni.contains("</DatosXML>")) {
          docOriginal = StringUtils.substringBetween(documentoEni,
              "<DatosXML>", "</DatosXML>");
        } else if (documentoEni.contains("<ValorBinario>") && documentoEni.contains("</ValorBinario>")) {
          docOriginal = StringUtils.substringBetween(documentoEni,
              "<ValorBinario>", "</ValorBinario>");
        } else if (documentoEni.contains("<referenciaFichero>") && documentoEni.contains("</referenciaFichero>")) {
          docOriginal = StringUtils.substringBetween(documentoEni,
              "<referenciaFichero>", "</referenciaFichero>");
        }
      }
        
      // Reached when none of the three tag pairs is present; the exception is caught below and
      // surfaces as a GdocWSException carrying this message.
      if (docOriginal == null) {
        throw new Exception("Fichero con formato incorrecto");
      }
      
      // Only &lt; and &gt; are unescaped, so "&lt;a&gt;" becomes "<a>". Other entities such as
      // &amp; stay as they are.
      docOriginal = docOriginal.replaceAll("&lt;", "<");
      docOriginal = docOriginal.replaceAll("&gt;", ">");
      
      byte[] documentoOriginal = docOriginal.getBytes();

      MetadatosObligatorios metadatosObligatorios = new MetadatosObligatoriosGDOC();
      metadatosObligatorios.setVersionNTI(StringUtils.substringBetween(
          documentoEni, "<VersionNTI>", "</VersionNTI>"));
      metadatosObligatorios.setIdentificador(idEni);
      metadatosObligatorios.setOrgano(StringUtils.substringBetween(
          documentoEni, "<Organo>", "</Organo>"));

      // FechaCaptura is required: if the tag is absent fechaDoc is null and the next call throws,
      // which ends as a GdocWSException.
      String fechaDoc = StringUtils.substringBetween(documentoEni,
          "<FechaCaptura>", "</FechaCaptura>");
      // A value of the form yyyy-MM-ddThh:mm:ss is cut to the part before the T, so the time of
      // day is dropped.
      if (fechaDoc.contains("T")) {
        fechaDoc = StringUtils.substringBefore(fechaDoc, "T");
      }
      Calendar calFechaCap = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
      // The parsed date goes into a fresh Calendar, so the stored capture time is midnight of that
      // day in the default time zone.
      calFechaCap.setTime(sdf.parse(fechaDoc));
      metadatosObligatorios.setFechaCaptura(calFechaCap);
      // parseBoolean gives true only for the text true in any letter case; a missing tag or any
      // other text gives false.
      metadatosObligatorios.setOrigenCiudadanoAdministracion(Boolean.parseBoolean(StringUtils.substringBetween(
          documentoEni, "<OrigenCiudadanoAdministracion>", "</OrigenCiudadanoAdministracion>")));
      metadatosObligatorios.setEstadoElaboracion(StringUtils.substringBetween(
          documentoEni, "<ValorEstadoElaboracion>", "</ValorEstadoElaboracion>"));
      metadatosObligatorios.setTipoDocumental(StringUtils.substringBetween(
          documentoEni, "<TipoDocumental>", "</TipoDocumental>"));

      respuesta = new RespuestaGDOC();
      DocumentoGDOC documento = new DocumentoGDOC();

      documento.setIdENI(idEni);
      documento.setContenido(documentoOriginal);
      documento.setNombreFisico(this.paramGDOC.getDocumento().getNombreFisico());

      // Only the required metadata are carried; no additional metadata are passed.
      Metadatos metadatos = new MetadatosENIGestor(metadatosObligatorios, null);

      documento.setMetadatos(metadatos);

      respuesta.setDocumento(documento);

    } catch (Exception e) {
      // Every exception from the steps above, including date parsing errors, is logged as a
      // warning and wrapped, and auditor.fin is then skipped.
      StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(
          ":::").append(e.getMessage());
      Traza.warn("GDOC", getClass(), "obtenerDocumentoENIByFichero", info.toString());
      throw new GdocWSException("No podemos realizar el parseo del Documento. "
          + e.getMessage(), e);
    }

    auditor.fin("getRespuesta()", this.paramGDOC);
    return respuesta;
  }

}
