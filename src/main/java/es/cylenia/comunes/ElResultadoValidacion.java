package es.cylenia.comunes;

/**
 * 
 * Contiene el resultado de la operación de validacion de un documento.
 */
public class ElResultadoValidacion extends ElResultadoValidacionGenerica {

	/**
	 * Generador
	 * 
	 * 
	 * @param elre
	 *            : resultado de la excepción.
	 */
	public ElResultadoValidacion(ElResultadoValidacionGenerica elre) {
		// Copies the four constructor values of a generic result, without the signature structure.
		this(elre.getCodigoConstructor(), elre.getDescripcionConstructor(),
				elre.getMensajeConstructor(), elre.getDocConstructor());
	}
	
	public ElResultadoValidacion(ElResultadoValidacionGenerica elre, int validaConEstFirmas) {
		// Unlike the one-argument constructor, this one also copies the signature structure.
		this(elre.getCodigoConstructor(), elre.getDescripcionConstructor(),
				elre.getMensajeConstructor(), elre.getDocConstructor(), elre.obtenerEstructuraFirmasBytes());
	}

	/**
	 * 
	 * @param codigoExcepcion
	 *            :Código de excepción.
	 * @param ddescripcionExcepcion
	 *            : Descripción de la excepción
	 * @param dmensajeExcepcion
	 *            : mensaje de la excepción
	 * @param docXML
	 *            : documento XML.
	 */
	public ElResultadoValidacion(String codigoExcepcion, String ddescripcionExcepcion,
			String dmensajeExcepcion, byte[] docXML) {
		super(codigoExcepcion, ddescripcionExcepcion, dmensajeExcepcion, docXML);
	}

	/**
	 * 
	 * @param codigoExcepcion
	 *            :Código de excepción.
	 * @param ddescripcionExcepcion
	 *            : Descripción de la excepción
	 * @param dmensajeExcepcion
	 *            : mensaje de la excepción
	 * @param docXML
	 *            : documento XML.
	 * @param estFirmas
	 *            : estructura de firmas.
	 */
	public ElResultadoValidacion(String codigoExcepcion, String ddescripcionExcepcion,
			String dmensajeExcepcion, byte[] docXML, byte[] estFirmas) {
		super(codigoExcepcion, ddescripcionExcepcion, dmensajeExcepcion, docXML, estFirmas);
	}
	
	/**
	 * Indica si el documento es válido.
	 * 
	 * @throws SGIFEException
	 */
	@Override
	public boolean esValido()
			throws SGIFEException {
		// A GenericException from the base check is rethrown wrapped in SGIFEException, so callers
		// only handle SGIFEException.
		try
		{
			return super.esValido();
		}
		catch (GenericException e)
		{
			throw new SGIFEException(e) ;
		}
	}

	@Override
	public String obtenerCodigoInvalidez() {
		return super.obtenerCodigoInvalidez() ;
	}

	@Override
	public String obtenerDescripcionInvalidez() {
		return super.obtenerDescripcionInvalidez();
	}

	@Override
	public String obtenerMensajeInvalidez() {
		return super.obtenerMensajeInvalidez();
	}

	/**
	 * Recupera un documento con todas las firmas en la estructura adicional de cada una de ellas. 
	 */
	@Override
	public byte[] obtenerEstructuraFirmasBytes() {
		return super.obtenerEstructuraFirmasBytes();
	}
}
