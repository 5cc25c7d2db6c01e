/*
 * Fetches the additional information for a printable copy of a document identified by its SGIFE
 * id, and returns it in a RespuestaGDOC. getRespuesta calls
 * consultarInfoAdicionalParaCopiaImprimible with the request document's id and stores a non-null
 * answer as infoAdicional. Errors are logged through Traza under one label and rethrown as
 * GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AdministrarService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl extends AdministrarService {
    private static final Logger log = LoggerFactory.getLogger(ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl.class);

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    /**
     * @param paramGDOC parametros
     * @throws GdocWSException error
     */
    public ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        auditor = new Auditor("ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl");
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        auditor.inicio("getRespuesta()", paramGDOC);

        RespuestaGDOC respuestaGDOC = null;
        try {

            TipoListaSistemas sistemas = new TipoListaSistemas();
            sistemas.setSistema(paramGDOC.getParametrosAplicacion().getListaSistemas());

            String resultado = this.consultarInfoAdicionalParaCopiaImprimible(paramGDOC.getDocumento().getIdSGIFE());

            // A null string from SGIFE yields a null response rather than an error.
            if (resultado != null) {
                respuestaGDOC = new RespuestaGDOC();
                respuestaGDOC.setInfoAdicional(resultado);
            }


        } catch (SGIFEException se) {
            // SGIFEException contributes getDescription, other exceptions getMessage; either
            // becomes the text of the wrapping GdocWSException.
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "consultarInfoAdicionalParaCopiaImprimible.getRespuesta()", info.toString());
            throw new GdocWSException("Error SGIFE al obtener la informaci\u00f3n adicional: " + se.getDescription(), se);

        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "consultarInfoAdicionalParaCopiaImprimible.getRespuesta()", info.toString());

            throw new GdocWSException("No podemos consultar la informaci\u00f3n adicional. " + e.getMessage(), e);
        }
        // Reached only when no exception was rethrown, so failures leave no closing audit entry.
        auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
