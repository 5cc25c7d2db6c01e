/*
 * Validates an ENI document supplied as bytes by sending it to the service returned by the
 * inherited getENIDocumentos. getRespuesta builds a request holding one validation option, the
 * document content and credentials taken from the application parameters. It then checks every
 * detail entry in the reply. Only when all entries pass does it return a response with one fixed
 * "000" result. The auditor field is inherited, since this class declares none.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaValidarDocumentoEniFile;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosSalidaValidarDocumentoEniFile;
import ip2.gdoc.sgife.cliente.eni.axis.TipoDocumentoValidacionInside;
import ip2.gdoc.sgife.cliente.eni.axis.TipoOpcionValidacionDocumento;
import ip2.gdoc.sgife.cliente.eni.axis.TipoOpcionesValidacionDocumentoInside;
import ip2.gdoc.sgife.cliente.eni.axis.TipoResultadoValidacionDetalleDocumentoInside;
import ip2.gdoc.sgife.cliente.eni.axis.TipoResultadoValidacionDocumentoInside;
import ip2.gdoc.sgife.cliente.eni.axis.WSCredentialInside;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

public class ValidarDocumentoENIServiceImpl extends EniDocumentosService
{
    EntradaGDOC paramGDOC;

    public ValidarDocumentoENIServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException
    {
        super(paramGDOC);
        this.paramGDOC = paramGDOC;
        this.auditor = new Auditor(ValidarDocumentoENIServiceImpl.class.getSimpleName());
    }

    /**
     * Método que devuelve el documento dentro de la estructura de respuesta.
     */
    @Override
    public RespuestaGDOC getRespuesta() throws GdocWSException
    {
        this.auditor.inicio("getRespuesta()", this.paramGDOC);
        RespuestaGDOC respuestaGDOC = null;
        try
        {
            ParametrosEntradaValidarDocumentoEniFile parametrosEntrada = new ParametrosEntradaValidarDocumentoEniFile();
            TipoOpcionesValidacionDocumentoInside opcionesValidacion = new TipoOpcionesValidacionDocumentoInside();
            // Fills option slot 0 with TOVD01; it is the only option sent.
            opcionesValidacion.setOpcion(0, TipoOpcionValidacionDocumento.TOVD01);

            TipoDocumentoValidacionInside documentoAValidar = new TipoDocumentoValidacionInside();
            documentoAValidar.setContenido(this.paramGDOC.getDocumento().getContenido());
            documentoAValidar.setOpcionesValidacionDocumento(opcionesValidacion);
            parametrosEntrada.setDocumento(documentoAValidar);
            
            // The credentials come from the application and contrasenna values of the request's
            // application parameters.
            WSCredentialInside credenciales = new WSCredentialInside(this.paramGDOC.getParametrosAplicacion().getAplicacion(), this.paramGDOC.getParametrosAplicacion().getContrasenna());
            parametrosEntrada.setCredential(credenciales);
            
            ParametrosSalidaValidarDocumentoEniFile resultado = getENIDocumentos().validarDocumentoEniFile(parametrosEntrada);
            // A null reply skips the checks, and the method returns null instead of a response.
            if (resultado != null)
            {

                TipoResultadoValidacionDocumentoInside resultadoValidacion = resultado.getResultadoValidacion();
                TipoResultadoValidacionDetalleDocumentoInside[] detalle = resultadoValidacion.getValidacionDestalle();
                // Missing or empty details count as a failure, so a reply with no checks is never
                // reported as valid.
                if (detalle == null || detalle.length == 0)
                {
                    throw new Exception("Resultados de la validación del documento nulos o vacios");
                }
                // The loop stops at the first entry whose isResultadoValidacion is false and puts
                // its getDetalleValidacion text in the exception; later entries are not checked.
                for (TipoResultadoValidacionDetalleDocumentoInside detalleValidacion : detalle)
                {
                    if (!detalleValidacion.isResultadoValidacion())
                    {
                        throw new Exception("El documento no es válido: " + detalleValidacion.getDetalleValidacion());
                    }
                }

                respuestaGDOC = new RespuestaGDOC();
                // This result is built here, not taken from the service. It holds code "000", the
                // text "Firma Válida" twice, and the idENI string encoded with the platform
                // default charset as its bytes.
                ElResultadoValidacion[] resValidacion = { new ElResultadoValidacion("000", "Firma V\u00e1lida", "Firma V\u00e1lida", this.paramGDOC.getDocumento().getIdENI().getBytes()) };
                respuestaGDOC.setResultadoValidacion(resValidacion);
            }
        }
        catch (Exception e)
        {
            StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
            Traza.warn("GDOC", getClass(), "validarENI", info.toString());
            throw new GdocWSException("No podemos validar el documento. " + e.getMessage(), e);
        }
        this.auditor.fin("getRespuesta()", this.paramGDOC);
        return respuestaGDOC;
    }
}
