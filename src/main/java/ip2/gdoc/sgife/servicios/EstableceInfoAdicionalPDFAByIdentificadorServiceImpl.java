/*
 * Sets the additional information for a document already stored in SGIFE, found by its SGIFE id,
 * through the inherited establecerInfoAdicionalParaCopiaImprimible call. getRespuesta wraps that
 * call between auditor.inicio and auditor.fin. Any failure is logged with Traza.warn and rethrown
 * as a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AdministrarService;

public class EstableceInfoAdicionalPDFAByIdentificadorServiceImpl extends AdministrarService {

    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public EstableceInfoAdicionalPDFAByIdentificadorServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(EstableceInfoAdicionalPDFAByIdentificadorServiceImpl.class.getSimpleName());
    }

    @Override
    public RespuestaGDOC getRespuesta() throws Exception {
        // This variable is never reassigned, so a call that completes returns null. Success shows
        // only as the absence of an exception.
        RespuestaGDOC respuestaGDOC = null;
        this.auditor.inicio("getRespuesta()", paramGDOC);
        // This read happens before the try block, so a missing documento fails with an exception
        // that is neither logged nor wrapped here.
        String idSGIFE = paramGDOC.getDocumento().getIdSGIFE();
        try {
            establecerInfoAdicionalParaCopiaImprimible(idSGIFE, paramGDOC.getParametrosFirma().getInformacionAdicional());

        } catch (SGIFEException se) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
            Traza.warn("GDOC", this.getClass(), "establecerInfoAdicionalParaCopiaImprimible" + ".getRespuesta()", info.toString());
            // The original SGIFE error is kept as the cause. The catch below does not catch this
            // throw, because sibling catch clauses never handle each other's exceptions.
            throw new GdocWSException("Error SGIFE al establecer la info adicional para el documento: " + se.getDescription(), se);
        } catch (Exception e) {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", this.getClass(), "establecerInfoAdicionalParaCopiaImprimible" + ".getRespuesta()", info.toString());
            throw new GdocWSException("No podemos establecer la info adicional para el documento. " + e.getMessage(), e);
        }
        // This line runs only on success. When an exception is thrown, the audit has an inicio
        // entry with no matching fin.
        this.auditor.fin("getRespuesta()", paramGDOC);
        return respuestaGDOC;
    }
}
