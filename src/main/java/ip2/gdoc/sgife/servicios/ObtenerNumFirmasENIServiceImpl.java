/*
 * Counts the signatures of an ENI document. It first fetches the full document through
 * ObtenerDocumentoENIServiceImpl with the same request, then sets the length of its signature
 * array as numFirmas on that same response. A null response from the delegate is returned
 * unchanged without a count. Errors are logged and rethrown as GdocWSException, including any null
 * met while walking the document's type and signatures.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

/**
 * 
 * Objeto que obtiene el número de firmas asociada a un documento ENI
 *
 */
public class ObtenerNumFirmasENIServiceImpl extends EniDocumentosService {
	
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerNumFirmasENIServiceImpl(EntradaGDOC paramGDOC)
				throws GdocWSException
	{
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerNumFirmasENIServiceImpl");
	}

	@Override
	public RespuestaGDOC getRespuesta() throws Exception
	{
		auditor.inicio ("getRespuesta()", paramGDOC);
		
		RespuestaGDOC respuestaGDOC = null; 
		
			try {
				 respuestaGDOC = new ObtenerDocumentoENIServiceImpl (paramGDOC).getRespuesta();
				
				if (respuestaGDOC != null) {					
					// If the signature array or any link in this chain is null, the resulting
					// NullPointerException is caught by the general catch below.
					int numFirmas = respuestaGDOC.getDocumento().getTipoDocumento().getFirmas().getFirmas().length;
					
					respuestaGDOC.setNumFirmas(numFirmas);
				} 
				
			} catch (RemoteException se) {
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(se.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerNumFirmasENI", info.toString());
				throw new GdocWSException("Error SGIFE al obtener el número de firmas: " + se.getMessage(), se);
			
			} catch (Exception e) {
				
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(e.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerNumFirmasENI", info.toString());
				throw new GdocWSException("No podemos obtener el número de firmas. " + e.getMessage(), e);
			}
				

		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
