package ip2.gdoc.sgife.cliente.sgife.servicios.web;

import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;
import ip2.gdoc.sgife.cliente.sgife.port.Consultar;

import java.net.URL;

/**
 * Esta clase es instanciada por el componente SGIFE GDOC para poder llamar a
 * los servicios de consulta de SGIFE. Esta clase define dos atributos:
 * <ul>
 * <li>La instancia de la clase {@link Consultar} de SGIFE</li>
 * <li>La {@link Auditor} para generar las trazas de auditoria.</li>
 * </ul>
 * 
 *
 */
public abstract class ConsultarService implements SgifeService {


	// El objeto consultar de SGIFE
	Consultar consultar;
	
	// El auditor
	protected Auditor auditor; 
	
	/**
	 * Constructor del componente
	 * @param paramGDOC Contiene los datos necesarios para abrir la conexión con SGIFE
	 * 			
	 * @throws GdocWSException Se produce algún error en la instanciación
	 *  
	 */
	public ConsultarService(EntradaGDOC paramGDOC) throws GdocWSException
	{
		// Parámetros sgife	
		try{			
			// There is no null check here. A missing ParametrosAplicacion fails below and is
			// wrapped in GdocWSException by the catch.
			ParametrosAplicacion paramSGIFE= paramGDOC.getParametrosAplicacion();
			
			// The endpoint is the configured base plus "/consultar", e.g. "x/sgife" gives
			// "x/sgife/consultar". A malformed base URL is also wrapped in GdocWSException.
			consultar= new Consultar(new URL(paramSGIFE.getUrlSGIFE()+"/consultar"));
		}
		catch (Exception e)
		{
			// Error
			throw new  GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
		
	}
	
	
	/**
	 * Obtiene el objeto consultar de SGIFE
	 * 
	 */
	public Consultar getConsultar() {
		return consultar;
	}
	
	
}
