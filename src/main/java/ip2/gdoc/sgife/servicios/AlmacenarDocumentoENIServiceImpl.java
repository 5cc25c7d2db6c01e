/*
 * Registers one document with a remote web service and maps the reply into a GDOC response.
 * getRespuesta copies authentication, name, binary content, format name and required metadata from
 * an EntradaGDOC into a ParametrosEntradaAltaDocENI_SGF. It then calls altaDocumentoENI_SGF on the
 * client obtained through getENIDocumentos and turns the reply into a RespuestaGDOC with one
 * storage result. Remote and other failures are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoAlmacenamiento;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.MetadatosENIHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.DatosContenido;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoResultado;
import ip2.gdoc.sgife.cliente.eni.axis.ParametrosEntradaAltaDocENI_SGF;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.TipoContenido;
import ip2.gdoc.sgife.cliente.eni.axis.TipoDocumento;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlmacenarDocumentoENIServiceImpl extends EniDocumentosService{

	private static final Logger log = LoggerFactory.getLogger(AlmacenarDocumentoENIServiceImpl.class);

    /**
     * The input bound at construction and also handed to the superclass; getRespuesta reads every
     * request value from it.
     */
    EntradaGDOC paramGDOC;
    
	public AlmacenarDocumentoENIServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException{
        super(paramGDOC);
        
        this.paramGDOC= paramGDOC;
        
        // auditor is not declared in this class, so this assigns the inherited field.
        this.auditor = new Auditor("AlmacenarDocumentoENIServiceImpl");
    }	

    /**
     * Returns null when the service replies null, and still records the audit end in that case;
     * when an exception is thrown, the end is not recorded.
     */
    @Override
    public RespuestaGDOC getRespuesta() throws Exception{
    	auditor.inicio("getRespuesta()", paramGDOC);
    	RespuestaGDOC respuesta =null;
		try {
			ParametrosEntradaAltaDocENI_SGF parEntrada = new ParametrosEntradaAltaDocENI_SGF();

			String sistema = paramGDOC.getParametrosAplicacion().getSistema();
			// The application's usuario value is sent as the token of AutenticacionSGIFE, and the
			// sistema value also serves as firmaServidor.
			String token = paramGDOC.getParametrosAplicacion().getUsuario();

			parEntrada.setAutenticacion( new AutenticacionSGIFE(sistema, token));

			parEntrada.setFirmaServidor(sistema);

			parEntrada.setNombreDoc(paramGDOC.getDocumento().getNombreFisico());

			// Resultado que se desea obtener del alta.
			parEntrada.setTipoResultado(EnumTipoResultado.SOLOID);

			TipoContenido contenido = new TipoContenido();
			byte[] valorBinario = paramGDOC.getDocumento().getContenido();
			// The content travels inline as bytes in the second slot of DatosContenido, with the
			// other two slots null.
			contenido.setDatosContenido(new DatosContenido(null, valorBinario, null));
			contenido.setNombreFormato(paramGDOC.getDocumento().getNombreFormato());

			TipoDocumento documento = new TipoDocumento();
			documento.setContenido(contenido);
			// Only the required metadata are sent. getMetadatos() must be non-null; if it is null,
			// the resulting exception is wrapped by the generic catch.
			documento.setMetadatos(MetadatosENIHelper.metaDatosObligatoriosToAxis(paramGDOC.getDocumento().getMetadatos().getMetadatosObligatorios()));

			parEntrada.setDocumento(documento);

			ResultadoSGIFE resultado = getENIDocumentos().altaDocumentoENI_SGF(parEntrada);
			if (resultado != null) {
				// Transforma el resultado del WS SGIFE en la respuesta GDOC
				respuesta = new RespuestaGDOC();
				ResultadoAlmacenamiento resultadoAlmacenamiento = new ResultadoAlmacenamiento();
				resultadoAlmacenamiento.setId(resultado.getIdDocENI());
				resultadoAlmacenamiento.setDescripcion(resultado.getDesResultado());
				resultadoAlmacenamiento.setLocalizador(resultado.getLocalizador());
				// codResultado and idSgife are turned into strings with String.valueOf. The ENI id
				// and locator are copied both into the result entry and onto the response itself.
				resultadoAlmacenamiento.setCodigo(String.valueOf(resultado.getCodResultado()));

				List<ResultadoAlmacenamiento> resultadoAlmacenamientos = new ArrayList<ResultadoAlmacenamiento>();
				resultadoAlmacenamientos.add(resultadoAlmacenamiento);
				respuesta.setResultadosAlmacenamiento(resultadoAlmacenamientos);
				respuesta.setIdSGIFE(String.valueOf(resultado.getIdSgife()));
				respuesta.setIdENI(resultado.getIdDocENI());
				respuesta.setLocalizador(resultado.getLocalizador());

			}
		} catch (RemoteException se) {
			// A RemoteException from the call is reported separately from other failures, but both
			// become a GdocWSException carrying the message and the cause.
			StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getMessage());
			Traza.warn("GDOC", this.getClass(), "altaDocumentoENI", info.toString());
			throw new GdocWSException("Error SGIFE al dar de alta el Documento: " + se.getMessage(), se);
		} catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "altaDocumentoENI", info.toString());
			throw new GdocWSException("No podemos dar de alta el Documento. " + e.getMessage(), e);
		}
		auditor.fin("getRespuesta()", paramGDOC);
		return respuesta;
    }
}
