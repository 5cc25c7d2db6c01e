package ip2.gdoc.sgife;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.ObtenerIdentificadoresServiceImpl;

/**
 * Each call builds a fresh EntradaGDOC from the stored parameters and hands it to a new
 * ObtenerIdentificadoresServiceImpl, so the instance keeps no per-request state.
 */
public class GDOCSgifeByIdentificadoresService {

	private IParametrosSGIFE parametrosSGIFE;
	
	
	
	
	/**
	 * Constructor
	 * @param parametros		Contiene el objeto que hereda de ParametrosSGIFE, con los datos necesarios para instanciar EntradaGDOC
	 * @throws GestorDocException 	En caso de error al instanciar o configurar el servicio
	 */
	public GDOCSgifeByIdentificadoresService(IParametrosSGIFE parametros) throws GestorDocException  {
		try {
			// Nothing is checked here. A null parametros is stored as is and only matters when a
			// request is built.
			this.parametrosSGIFE = parametros;
		} catch (Exception e) {
			throw new GestorDocException("Error al instanciar los parametros de SGIFE", e);			
		}
	}
	
	
	
	
	/**
	 * Dado un objeto Identificadores (de AxisSGIFE) con un localizador y/o un identificador y/o un guid y un nombre de organización, 
	 * el método devuelve si localizador el objeto Identificadores con los otros valores, o bien null si ninguno de los anteriores se ha 
	 * podido completar. En todo caso, el localizador debe estar completo.
	 * @return
	 * @throws GestorDocException
	 */
	public Identificadores obtenerIdentificadores(Identificadores ids) throws GestorDocException{
		Identificadores resultado = null;
		try {
			// Obtenemos los identificadores a partir de los pasados
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(this.parametrosSGIFE);
			paramGDOC.setIdentificadores(ids);
			SgifeService service = new ObtenerIdentificadoresServiceImpl(paramGDOC);
			RespuestaGDOC respuestaGDOC = service.getRespuesta();
			
			// A null response gives a null result, not an exception. Any exception from building
			// the request or calling the service comes back as GestorDocException, with the cause
			// kept.
			if (respuestaGDOC!=null){
				resultado = respuestaGDOC.getIdentificadores();
			}
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener los identificadores del documento", e);
		}
		return resultado;
	}
	
	
}
