package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.DocumentoAAlmacenar;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.DocumentoAlmacenarHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlmacenarSerieDocumentosByFicheroServiceImpl extends AlmacenarService {
    private static final Logger log = LoggerFactory.getLogger(AlmacenarSerieDocumentosByFicheroServiceImpl.class);

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public AlmacenarSerieDocumentosByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        auditor = new Auditor("AlmacenarSerieDocumentosByFicheroServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);

        RespuestaGDOC respuestaGDOC = null;
        try {
            List<DocumentoGDOC> documentos = paramGDOC.getDocumentos();
            String tipoAlmacenaje = paramGDOC.getParametrosAplicacion().getTipoAlmacenaje();
            String formatoAlmacenaje = paramGDOC.getParametrosAplicacion().getFormatoAlmacenaje();

            // Converted once, before the type check; both storage routes below read from this
            // array.
            DocumentoAAlmacenar[] docs = DocumentoAlmacenarHelper.create(documentos);

            // The comparison ignores case and accepts null, so a null storage type skips all
            // storage work without an error.
            if (StringUtils.equalsIgnoreCase(tipoAlmacenaje, "TODOS")) {

                List<ResultadoAlmacenamiento> listResultados = new ArrayList<>();
                if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
                    // One call for the whole array; each returned string is expected to hold a
                    // code and an id joined by "#".
                    String valor[] = this.guardarUnoIncondicionalPooleado(docs);
                    for (String aValor : valor) {

                        // A string without "#" aborts the whole batch: results already collected
                        // are lost because the exception leaves the method.
                        if (!StringUtils.contains(aValor, "#")) {
                            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])",
                                    "Error al almacenarDocumento guardarUnoIncondicionalPooleado(" + tipoAlmacenaje
                                    + "," + formatoAlmacenaje + "): " + aValor);

                            throw new Exception("No podemos almacenar Documento. "
                                    + "Error al almacenarDocumento guardarUnoIncondicional("
                                    + tipoAlmacenaje + "," + formatoAlmacenaje + "): "
                                    + aValor);
                        }


                        ResultadoAlmacenamiento resultado = new ResultadoAlmacenamiento();
                        // The split is on the first "#": "E01#4711" gives code "E01" and id
                        // "4711", while "E01#47#11" gives id "47#11".
                        resultado.setId(StringUtils.substringAfter(aValor, "#"));
                        resultado.setCodigo(StringUtils.substringBefore(aValor, "#"));
                        listResultados.add(resultado);
                    }
                } else {
                    // Each document is archived separately with an empty string as the third
                    // argument, and its result is added in document order.
                    for (int i = 0; i < docs.length; i++) {
                        ResultadoAlmacenamiento resultado = this.archivarUnoIncondicionalLoc(docs[i].getDoc(),
                                docs[i].getDatosExtra(),
                                "",
                                docs[i].getIpDir(),
                                docs[i].getOficina(),
                                docs[i].getTarjeta(),
                                docs[i].getTipofechado(),
                                docs[i].getDescripcion(),
                                docs[i].getTipoMime(),
                                docs[i].getReto(),
                                docs[i].getRespuesta()
                        );



                        // A blank id makes the same call once more. The second result replaces the
                        // first and is added whatever it holds. An error naming the 1-based
                        // position is logged, for example "documento 3" when i is 2.
                        if (StringUtils.isBlank(resultado.getId())) {
                            resultado = this.archivarUnoIncondicionalLoc(docs[i].getDoc(),
                                    docs[i].getDatosExtra(),
                                    "",
                                    docs[i].getIpDir(),
                                    docs[i].getOficina(),
                                    docs[i].getTarjeta(),
                                    docs[i].getTipofechado(),
                                    docs[i].getDescripcion(),
                                    docs[i].getTipoMime(),
                                    docs[i].getReto(),
                                    docs[i].getRespuesta());
                            log.error("{} {} {}", "GDOCSgife", "almacenarSerieDocumentos(TOVisualizaDocumento[])",
                                    "Error al archivarUnoIncondicionalLoc: "
                                    + "No se ha podido almacenar la serie de documentos en SGIFE, "
                                    + "ha devuelto error el documento " + (i + 1) + " de la serie.");
                        }
                        listResultados.add(resultado);
                    }
                }

                // With zero documents the list stays empty, and the response stays null.
                if (listResultados != null && listResultados.size() > 0) {
                    respuestaGDOC = new RespuestaGDOC();
                    respuestaGDOC.setResultadosAlmacenamiento(listResultados);
                }

            }

        } catch (SGIFEException se) {
            // SGIFEException is caught first, so its getDescription text reaches the log and the
            // new message instead of getMessage.
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "almacenarSerieDocumentos", info.toString());

            throw new GdocWSException("Error SGIFE al almacenar: " + se.getDescription(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "almacenarSerieDocumentos", info.toString());

            throw new GdocWSException("No podemos almacenar Documentos. " + e.getMessage(), e);
        }

        // Skipped when an exception is rethrown.
        auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
