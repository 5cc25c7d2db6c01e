package ip2.gdoc.sgife;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.ObtenerPDFByLocalizadorServiceImpl;

/**
 * This follows the same pattern as GDOCSgifeByIdentificadoresService, but the field has no access
 * modifier, so the rest of the package can see it.
 */
public class GDOCSgifeByLocalizadorService {
	
	IParametrosSGIFE parametrosSGIFE;
	
	
	
	
	/**
	 * Constructor
	 * @param parametros		Contiene el objeto que hereda de ParametrosSGIFE, con los datos necesarios para instanciar EntradaGDOC
	 * @throws GestorDocException 	En caso de error al instanciar o configurar el servicio
	 */
	public GDOCSgifeByLocalizadorService(IParametrosSGIFE parametros) throws GestorDocException  {
		try {
			this.parametrosSGIFE = parametros;
		} catch (Exception e) {
			throw new GestorDocException("Error al instanciar los parametros de SGIFE", e);			
		}
	}
	
	
	
	
	/**
	 * Obtiene los bytes de la copia electrónica del documento al cual pertenece el localizador, tras comprobar que el usuario actual posee permisos de 
	 * lectura sobre el documento.
	 * @param localicador	Localizador del documento para el que se desea obtener la PDF.
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerCopiaElectronicaByLocalizador(String localicador) throws GestorDocException {
		byte[] resp = null;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(this.parametrosSGIFE);
			// This assumes the EntradaGDOC built by the helper already holds a Documento. If it
			// does not, the NullPointerException is wrapped in GestorDocException below.
			paramGDOC.getDocumento().setLocalizador(localicador);
			SgifeService service = new ObtenerPDFByLocalizadorServiceImpl(paramGDOC);
			RespuestaGDOC respuestaGDOC = service.getRespuesta();
			// Only the response itself is null-checked. A response without a DocumentoRespuesta
			// throws here and reaches the caller as GestorDocException.
			if (respuestaGDOC!=null){
				resp = respuestaGDOC.getDocumentoRespuesta().getContenido();
			}
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener la copia electrónica por localizador", e);
		}
		return resp;
	}

}
