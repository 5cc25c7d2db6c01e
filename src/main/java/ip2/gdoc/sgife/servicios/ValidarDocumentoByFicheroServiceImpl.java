/*
 * Validates a document supplied as bytes through the inherited validarEnLocal and returns the
 * single result together with the original content. Any failure, including a null document, is
 * logged as a warning and rethrown as a GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ValidarService;

public class ValidarDocumentoByFicheroServiceImpl extends ValidarService
{
    EntradaGDOC paramGDOC;
    private Auditor auditor;

    public ValidarDocumentoByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ValidarDocumentoByFicheroServiceImpl.class.getSimpleName());
    }

    /**
     * Método que devuelve el documento dentro de la estructura de respuesta.
     * 
     */
    @Override
    public RespuestaGDOC getRespuesta() throws GdocWSException
    {
        this.auditor.inicio("getRespuesta()", this.paramGDOC);

        RespuestaGDOC respuestaGDOC;

        try
        {
            // The response carries its results as an array, so the one local result is wrapped in
            // an array of length 1.
            ElResultadoValidacion[] resultado = new ElResultadoValidacion[1];

            resultado[0] = validarEnLocal(new DocumentoATratar(this.paramGDOC.getDocumento().getContenido()));

            respuestaGDOC = new RespuestaGDOC();
            // The response echoes the submitted bytes so the caller gets back the document the
            // result refers to.
            respuestaGDOC.setDocumentoOriginal(this.paramGDOC.getDocumento().getContenido());
            respuestaGDOC.setResultadoValidacion(resultado);
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "validarFichero", info.toString());
            throw new GdocWSException("No podemos validar Fichero. " + e.getMessage(), e);
        }
        // Reached only on success, because the catch path throws before the audit end is recorded.
        this.auditor.fin("getRespuesta()", this.paramGDOC);
        return respuestaGDOC;
    }
}
