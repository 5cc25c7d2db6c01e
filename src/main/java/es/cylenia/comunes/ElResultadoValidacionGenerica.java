package es.cylenia.comunes;

import es.cylenia.core.comunes.XMLInfo;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

/**
 * Esta clase contiene los métodos para obtener el resultado de la validación de un XML.
 */
public class ElResultadoValidacionGenerica {

	private transient String codigoConstructor = "";

	private transient String descripcionConstructor = "";

	private transient String mensajeConstructor = "";
	
	/**
	 * Esta Variable nos indicará si el fichero firmado está correctamente firmado.
	 * Por defecto cogerá el valor false, y pasará a valer true cuando el código recibido sea 000.
	 */
	private transient boolean valido =false;

	private transient boolean seCompletoElProceso = false;
	
	/**
	 * Starts as the default result code; every constructor path except the completed "000" case
	 * overwrites it.
	 */
	private transient String codigoResultado = "898";
	
	/**
	 * Looked up once from the default code when the field is set; later changes to codigoResultado
	 * never refresh it on their own.
	 */
	private transient String descripcionResultado = SIAError.getDescription(codigoResultado);

	
	
	
	private transient String messageExcepcion = "";
	/**
	 * En esta variable se almacenarán las estructura de las firmas verificadas.
	 */
	private transient byte[] estructuraFirmas = new byte[0];
	/**
	 * Variable utilizada para almacenar el documento xml que se ha pasado al constructor.
	 */
	private transient byte[] docConstructor;
		
	/**
	 * Constante que indica que la validación ha sido completada satisfactoriamente
	 */
	public static final String PROCESO_COMPLETADO = "OK";
	/**
	 * Constructor para inicializar los datos
	 */
	public ElResultadoValidacionGenerica (String codigoExcepcion, String dDescripcionExcepcion, String dmensajeExcepcion, byte[] docXML,String rutaCAIni,String si, boolean esServidor){
		
		
		// A null description or message becomes "", so the getters and the exception built in
		// esValido carry no null from these two.
		String descripcionExcepcion = dDescripcionExcepcion;
		String mensajeExcepcion = dmensajeExcepcion;
		if (null==descripcionExcepcion) 
			descripcionExcepcion="";
		if (null==mensajeExcepcion)
			mensajeExcepcion = "";
		
		codigoConstructor = codigoExcepcion;
		descripcionConstructor =descripcionExcepcion;
		mensajeConstructor =mensajeExcepcion;
		
		// Only codes in CODIGOS_PROCESO_COMPLETADO count as a finished process. Any other code
		// makes esValido throw instead of returning.
		if (Resultados.CODIGOS_PROCESO_COMPLETADO.contains(codigoExcepcion)){
			seCompletoElProceso = true;
			if (docXML!=null){
				try {
					//Se usa explícitamente la codificación del propio documento
					String codificacion = SIAUtils.getEnconding(docXML);
					// Any failure while building the signature structure is caught, and the error
					// text is stored as bytes in its place. Callers of the structure getters may
					// therefore receive an error message instead of XML.
					byte[] bytesEstructuraFirma = SIAXMLUtils.docToBinary(XMLInfo.obtenerInfoFirmasMap(SIAXMLUtils.byteArrayToDocument(docXML,false),Boolean.FALSE,null,rutaCAIni,si,esServidor),codificacion);
					estructuraFirmas = bytesEstructuraFirma;
				} catch (SIAException ex){
					estructuraFirmas = ex.getDescription().getBytes();
				} catch (Exception ex) {
					String mensajeError = ex.getLocalizedMessage();
					estructuraFirmas = (mensajeError != null ? mensajeError : ex.toString()).getBytes();
				}
			}
			// Only "000" makes the result valid. Other completed codes keep their code,
			// description, message and document so the invalidity getters can report them.
			if ("000".equals(codigoExcepcion) ){
				valido=true;
			}else {
				valido=false;
				codigoResultado=codigoExcepcion;
				descripcionResultado=descripcionExcepcion;
				messageExcepcion = mensajeExcepcion;
				docConstructor = docXML;
			}
		}
		else {
			// For an unfinished process, the code, description and message are kept only to fill
			// the exception thrown by esValido.
			seCompletoElProceso = false;
			descripcionResultado=descripcionExcepcion;
			codigoResultado=codigoExcepcion;
			messageExcepcion = mensajeExcepcion;
		}
	}
	
	/**
	 * Constructor para inicializar los datos
	 */
	public ElResultadoValidacionGenerica (String codigoExcepcion, String dDescripcionExcepcion, String dmensajeExcepcion, byte[] docXML){
		
		
		String descripcionExcepcion = dDescripcionExcepcion;
		String mensajeExcepcion = dmensajeExcepcion;
		if (null==descripcionExcepcion) 
			descripcionExcepcion="";
		if (null==mensajeExcepcion)
			mensajeExcepcion = "";
		
		codigoConstructor = codigoExcepcion;
		descripcionConstructor =descripcionExcepcion;
		mensajeConstructor =mensajeExcepcion;
		
		if (Resultados.CODIGOS_PROCESO_COMPLETADO.contains(codigoExcepcion)){
			seCompletoElProceso = true;
			if (docXML!=null){
				try {
					//Se usa explícitamente la codificación del propio documento
					String codificacion = SIAUtils.getEnconding(docXML);
					// Same flow as the longer constructor, but the structure is obtained without a
					// CA path, information system or server flag.
					byte[] bytesEstructuraFirma = SIAXMLUtils.docToBinary(XMLInfo.obtenerInfoFirmas(SIAXMLUtils.byteArrayToDocument(docXML,false)),codificacion);
					estructuraFirmas = bytesEstructuraFirma;
				} catch (SIAException ex){
					estructuraFirmas = ex.getDescription().getBytes();
				} catch (Exception ex) {
					estructuraFirmas = ex.getLocalizedMessage().getBytes();
				}
			}
			if ("000".equals(codigoExcepcion) ){
				valido=true;
			}else {
				valido=false;
				codigoResultado=codigoExcepcion;
				descripcionResultado=descripcionExcepcion;
				messageExcepcion = mensajeExcepcion;
				docConstructor = docXML;
			}
		}
		else {
			seCompletoElProceso = false;
			descripcionResultado=descripcionExcepcion;
			codigoResultado=codigoExcepcion;
			messageExcepcion = mensajeExcepcion;
		}
	}
	
	
	/**
	 * Constructor para inicializar los datos. Con la estructura de las firmas
	 */
	public ElResultadoValidacionGenerica (String codigoExcepcion, String dDescripcionExcepcion, String dmensajeExcepcion, byte[] docXML, byte[] estFirmas){
		
		
		// The structure is taken as given, not parsed from docXML, and it is stored even when the
		// process did not complete.
		estructuraFirmas = estFirmas;
		
		String descripcionExcepcion = dDescripcionExcepcion;
		String mensajeExcepcion = dmensajeExcepcion;
		if (null==descripcionExcepcion) 
			descripcionExcepcion="";
		if (null==mensajeExcepcion)
			mensajeExcepcion = "";
		
		codigoConstructor = codigoExcepcion;
		descripcionConstructor = descripcionExcepcion;
		mensajeConstructor = mensajeExcepcion;
		
		if (Resultados.CODIGOS_PROCESO_COMPLETADO.contains(codigoExcepcion)){
			seCompletoElProceso = true;
		
			if ("000".equals(codigoExcepcion) ){
				valido=true;
			}else {
				valido=false;
				codigoResultado=codigoExcepcion;
				descripcionResultado=descripcionExcepcion;
				messageExcepcion = mensajeExcepcion;
				docConstructor = docXML;
			}
		}
		else {
			seCompletoElProceso = false;
			descripcionResultado=descripcionExcepcion;
			codigoResultado=codigoExcepcion;
			messageExcepcion = mensajeExcepcion;
		}
	}
	
	public void ponerEstructuraFirmas(byte[] estructura_firmas) {
		estructuraFirmas = estructura_firmas;
	}

	/**
	 * Da la estructura de las firmas codificada en Base64.
	 * @return la estructura de las firmas, o cadena vacía si no se puede codificar.
	 */
	public String obtenerEstructuraFirmas() {
		
		// Returns "" when Base64 encoding fails, so an empty result does not prove there were no
		// signatures.
		try {
			return SIAUtils.codificarBase64String(estructuraFirmas);
		} catch (SIAException e) {
			return "";
		}
	}
	
	/**
	 * 
	 * @return true si la validación de la/s firma/s es correcta; si el proceso no se completó
	 * se lanza la excepción adecuada
	 */
	public boolean esValido() throws GenericException {
		// Returns normally only for a completed process; otherwise the stored code, description
		// and message are thrown.
		if (seCompletoElProceso) {
			return valido; 
		}
		else {
			GenericException exc = new GenericException();
			exc.setErrorCode(codigoResultado);
			exc.setDescription(descripcionResultado);
			exc.setMessage(messageExcepcion);
			throw exc;
		}
	}

	/**
	 * Returns null unless the process completed and the result is invalid; the two getters below
	 * follow the same rule.
	 */
	public String obtenerCodigoInvalidez() {
		String res = null;
		if (seCompletoElProceso && !valido) {
			res = codigoResultado;
		}
		return res;
	}
	
	public String obtenerDescripcionInvalidez() {
		String res = null;
		if (seCompletoElProceso && !valido) {
			res = descripcionResultado;
		}
		return res;
	}
	
	public String obtenerMensajeInvalidez() {
		String res = null;
		if (seCompletoElProceso && !valido) {
			res = messageExcepcion;
		}
		return res;
	}
	
	/**
	 * Da la estructura de las firmas. Array de bytes.
	 * @return la estructura de las firmas.
	 */
	public byte[] obtenerEstructuraFirmasBytes() {
		
		return estructuraFirmas;
	}

	public String getCodigoConstructor() {
		return codigoConstructor;
	}

	public void setCodigoConstructor(String lcodigoConstructor) {
		codigoConstructor = lcodigoConstructor;
	}

	public String getDescripcionConstructor() {
		return descripcionConstructor;
	}

	public void setDescripcionConstructor(String ldescripcionConstructor) {
		descripcionConstructor = ldescripcionConstructor;
	}

	public String getMensajeConstructor() {
		return mensajeConstructor;
	}

	public void setMensajeConstructor(String lmensajeConstructor) {
		mensajeConstructor = lmensajeConstructor;
	}

	/**
	 * Non-null only for a completed, non-"000" result built with a document; null in every other
	 * case.
	 */
	public byte[] getDocConstructor() {
		return docConstructor;
	}
}
