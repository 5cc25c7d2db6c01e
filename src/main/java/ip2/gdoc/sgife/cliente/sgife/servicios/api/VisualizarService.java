package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.VisualizacionInfo;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * Esta clase es instanciada por el componente SGIFE GDOC para poder llamar a
 * los servicios de visualización de SGIFE. Esta clase define dos atributos:
 * <ul>
 * <li>La instancia de la clase {@link Visualizar} de SGIFE </li>
 * <li>El {@link AuditorSgife} para generar las trazas de auditoria.</li>
 * </ul>
 * 
 *
 */
public abstract class VisualizarService implements SgifeService {


	// El objeto Visualizar de SGIFE
	Visualizar visualizar;
	
	// El auditor
	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Visualizar","S" ); 
	
	/**
	 * Constructor del componente
	 * @param paramGDOC Contiene los datos necesarios para abrir la conexión con SGIFE
	 * 			
	 * @throws GdocWSException Se produce algún error en la instanciación
	 *  
	 */	
	public VisualizarService(EntradaGDOC paramGDOC) throws GdocWSException
	{
		
		// Parámetros sgife		
		try{
			
			ParametrosAplicacion paramSGIFE= paramGDOC.getParametrosAplicacion();
			// Without application parameters the no-argument Visualizar is built, so no
			// credentials or service URL are set on it.
			if (paramSGIFE != null){ 
				
				visualizar= new Visualizar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
				// The service URL is set after construction, so it applies only when parameters
				// were given.
				visualizar.establecerURLServicio(paramSGIFE.getUrlSGIFE());
			}
			else{
				visualizar=new Visualizar(); 
				
			}
		
		}catch (Exception e){
			
			// Error
			throw new  GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
		
	}
	
	
	/**
	 * Obtiene el objeto Visualizar de SGIFE
	 * 
	 */
	public Visualizar getVisualizar() {
		return visualizar;
	}


	/**
	 *  @see Visualizar.obtenerXmlFirmasServicio	
	 *
	 */
	public byte[] obtenerXmlFirmasServicio(String id)throws SGIFEException{
		
		// If the call throws, only inicio is recorded: fin runs only after a successful result.
		auditor.inicio("obtenerXmlFirmasServicio",id);
		
		byte[] resultado=getVisualizar().obtenerXmlFirmasServicio(id);
		
		auditor.fin("obtenerXmlFirmasServicio",id);
		
		return resultado;
	}


	/**
	 *  @see Visualizar.obtenerXmlFirmas	
	 *
	 */
	public byte[] obtenerXmlFirmas(byte[] xmlFirmado )throws SGIFEException{
		
		// The bytes are decoded with the platform default charset only for the audit text. A null
		// xmlFirmado throws here, before SGIFE is called.
		auditor.inicio("obtenerXmlFirmas",new String(xmlFirmado));
		
		byte[] resultado=getVisualizar().obtenerXmlFirmas(xmlFirmado);
		
		auditor.fin("obtenerXmlFirmas",new String(xmlFirmado));
		
		return resultado;
	}
	
	
	/**
	 * @see Visualizar.obtenerOriginal
	 */
	public InfoOriginal obtenerOriginal(String idDocumento)throws GenericException{
		
		auditor.inicio("obtenerOriginal",idDocumento);
		
		InfoOriginal resultado= getVisualizar().obtenerOriginal(idDocumento);
		
		auditor.fin("obtenerOriginal",idDocumento);
		
		return resultado;
		
		
	}

	/**
	 * @see Visualizar.obtenerContenidoXmlSignature	
	 */
	public VisualizacionInfo obtenerInfoOriginal(byte[] xmlFirmado )throws GenericException{
		
		// As in obtenerXmlFirmas, the payload is decoded with the default charset for the audit
		// only, and fin is skipped if the call throws.
		auditor.inicio("obtenerInfoOriginal",new String(xmlFirmado));
		
		VisualizacionInfo resultado=getVisualizar().obtenerContenidoXmlSignature(xmlFirmado);
		
		auditor.fin("obtenerInfoOriginal",new String(xmlFirmado));
		
		return resultado;
		
	}

}
