/*
 * Fetches the ENI metadata of one document by its SGIFE identifier and returns it as a GDOC
 * response. getRespuesta authenticates with the system name and user value from the application
 * parameters, then asks the inherited ENI documents client for the metadata. It converts the
 * mandatory and additional parts through MetadatosENIHelper and wraps them in a MetadatosENIGestor
 * inside a new DocumentoGDOC. A null result from the client yields a null response. Failures are
 * logged through Traza and rethrown as GdocWSException, with a separate message for remote errors.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.helpers.MetadatosENIHelper;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.MetadatosAdicionales;
import ip2.gdoc.objetos.parametros.comun.MetadatosENIGestor;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatorios;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoConsultarMetadatos;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParametrosEntradaConsultarMetadatos;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

/**
 * 
 * Objeto que obtine los meta datos ENI por identificador
 *
 */
public class ObtenerMetadatosENIByIdentificadorServiceImpl extends EniDocumentosService
{
	/**
	 * Request kept for getRespuesta; the same object is also handed to the superclass constructor.
	 */
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerMetadatosENIByIdentificadorServiceImpl(EntradaGDOC paramGDOC)
				throws GdocWSException
	{
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerMetadatosENIByIdentificadorServiceImpl");
	}

	@Override
	public RespuestaGDOC getRespuesta() throws Exception
	{
		auditor.inicio ("getRespuesta()", paramGDOC);
		
		RespuestaGDOC respuestaGDOC = null; 
		
		try {
			TipoParametrosEntradaConsultarMetadatos parEntrada = new TipoParametrosEntradaConsultarMetadatos ();
			String sistema = paramGDOC.getParametrosAplicacion().getSistema();
			// The application's user value serves as the token of the SGIFE authentication, paired
			// with the system name.
			String token = paramGDOC.getParametrosAplicacion().getUsuario();
			
			parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
			parEntrada.setIdDocumento(paramGDOC.getDocumento().getIdSGIFE ());
			
			// Remote call through the client from the inherited getENIDocumentos; it may throw
			// RemoteException.
			ResultadoConsultarMetadatos resultadoConsultarMetadatos = getENIDocumentos().consultarMetadatos(parEntrada);
			
			// When the client returns null no response is built, so the method returns null rather
			// than an empty document.
			if (resultadoConsultarMetadatos != null) {
				MetadatosAdicionales metadatosAdicionales = MetadatosENIHelper.metadatosAdicionalesFromAxis (resultadoConsultarMetadatos.getMetadatosAdicionales());
				MetadatosObligatorios metadatosObligatorios = MetadatosENIHelper.metaDatosObligatoriosFromAxis (resultadoConsultarMetadatos.getMetadatosObligatorios());
				Metadatos metadatos = new MetadatosENIGestor ( metadatosObligatorios, metadatosAdicionales); 
				respuestaGDOC = new RespuestaGDOC ();
				DocumentoGDOC documentoGDOC = new DocumentoGDOC ();
				documentoGDOC.setMetadatos(metadatos);
				respuestaGDOC.setDocumento(documentoGDOC);
			}
		} catch (RemoteException se) {
			// RemoteException is caught before the general Exception so remote failures get their
			// own message; both paths log and wrap the cause.
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(se.getMessage());
			Traza.warn("GDOC", this.getClass(), "obtenerOriginalENI", info.toString());
			throw new GdocWSException("Error SGIFE al obtener Original del Documento: " + se.getMessage(), se);
			
		} catch (Exception e){
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "obtenerOriginalENI", info.toString());
			throw new GdocWSException("No podemos obtener Original del Documento. " + e.getMessage(), e);
			
		
		}

		// fin is reached only on success; an exception leaves through the catch blocks without it.
		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
