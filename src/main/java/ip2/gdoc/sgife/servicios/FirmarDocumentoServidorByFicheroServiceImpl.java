/*
 * Signs a document's content on the server through the SGIFE signing client and returns the signed
 * bytes. getRespuesta takes one of two paths. A document that is already signed is counter-signed
 * in series as XML, using its original signature XML. An unsigned document is sent as non-XML,
 * described by its name, MIME type and base64 encoding. Every service result must carry code "000"
 * or the whole call fails, and the data of the last accepted result becomes the response content.
 * Errors are logged and rethrown as a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.FirmarService;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmarDocumentoServidorByFicheroServiceImpl extends FirmarService {

    private final static Logger log = LoggerFactory.getLogger(FirmarDocumentoServidorByFicheroServiceImpl.class);
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public FirmarDocumentoServidorByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(FirmarDocumentoServidorByFicheroServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);
        byte[] docFir = null;
        try {
            byte[] doc = paramGDOC.getDocumento().getContenido();
            String nombreFichero = paramGDOC.getDocumento().getNombreFisico();
            String informacionAdicional = paramGDOC.getParametrosFirma().getInformacionAdicional();
            byte[] idSignature = paramGDOC.getDocumento().getFirmasOriginalesXML();
            boolean esDocFirmado = paramGDOC.getDocumento().esFirmado();
            // A null additional-information value is replaced with an empty string before either
            // signing call.
            if (informacionAdicional == null) {
                informacionAdicional = "";
            }
            if (esDocFirmado) {

                // si el documento ya está firmado hay que firmar en serie (contrafirmar)
                DocumentoATratar docParaSerie = new DocumentoATratar(doc, new String[]{new String(idSignature)});

                // Contrafirmamos el documento en serie
                boolean modoServicio = true;
                int tipoXadesElegidoEnSerie = 1; // tipo XADES 1
                // The document is sent in a one-element array. A null result array skips the loop
                // and leaves docFir null.
                ElResultadoFirma[] resultadosCliSerie = firmarXMLEnServicio(new DocumentoATratar[]{docParaSerie}, modoServicio, tipoXadesElegidoEnSerie, informacionAdicional, "", "");
                if (resultadosCliSerie != null) {
                    for (ElResultadoFirma aResultadosCliSerie : resultadosCliSerie) {
                        // Any code other than "000" aborts the call with an exception, so no
                        // signed data is returned.
                        if (!"000".equals(aResultadosCliSerie.obtenerCodigo())) {
                            throw new Exception("SGIFE No ha podido firmar el documento: " + aResultadosCliSerie.obtenerCodigo() + " " + aResultadosCliSerie.obtenerMensaje());
                        }
                        // docFir is reassigned for each accepted result, so when several results
                        // come back only the last one's data is kept.
                        docFir = aResultadosCliSerie.obtenerDatos();
                    }
                }
            } else {
                // The MIME type is derived from the file name's extension; for example,
                // "informe.pdf" gives "pdf", and a name without a dot gives an empty extension.
                String extension = FilenameUtils.getExtension(nombreFichero);
                String tipomime = TipoMimeUtils.obtenerContentType(extension);
                DocumentoATratar docNoXML = new DocumentoATratar(doc);
                docNoXML.ponerTipoMIME(tipomime);
                docNoXML.ponerNombre(nombreFichero);
                docNoXML.ponerCodificacion("base64");
                docNoXML.ponerDescripcion(nombreFichero);

                int tipoXadesElegidoNoXML = 1; // tipo XADES 1

                // This call goes through getFirmar() rather than an inherited method, and unlike
                // the counter-signing path it takes no service-mode flag.
                ElResultadoFirma[] resultadosNoXML = getFirmar().firmarNoXMLEnServicio(
                        new DocumentoATratar[]{docNoXML},
                        tipoXadesElegidoNoXML,
                        informacionAdicional,
                        "", "");

                for (ElResultadoFirma aResultadosNoXML : resultadosNoXML) {
                    if (!"000".equals(aResultadosNoXML.obtenerCodigo())) {
                        throw new Exception("Error del servicio al firmar un documento: " + aResultadosNoXML.obtenerCodigo() + " " + aResultadosNoXML.obtenerMensaje());
                    }
                    docFir = aResultadosNoXML.obtenerDatos();
                }
            }
            // If no result supplied data, the response stays null.
            if (docFir != null) {
                DocumentoGDOC documentoGDOC = new DocumentoGDOC();
                documentoGDOC.setContenido(docFir);
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setDocumento(documentoGDOC);
            }
        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "firmarDocumentoServidor", info.toString());
            throw new GdocWSException("Error SGIFE al firmar los documentos: " + se.getDescription(), se);
        } catch (Exception e) {
            // The exceptions thrown for a code other than "000" land here, so their text reaches
            // the caller with the prefix "No podemos firmar los documentos."
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "firmarDocumentoServidor", info.toString());
            throw new GdocWSException("No podemos firmar los documentos. " + e.getMessage(), e);
        }
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
