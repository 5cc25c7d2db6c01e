/*
 * Completes a ConsultarPort_obtenerPDFSincrono_RequestStruct whose members arrive as references
 * resolved later in a SOAP stream. After setInstance supplies the struct, the framework calls
 * setMember with each member's index and value, and the value is written straight into that
 * instance. The builder's own setters fill only its private fields, which setMember does not read.
 * construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {

	private ConsultarPort_obtenerPDFSincrono_RequestStruct _instance;
	private Firmante firmante;
	private java.lang.String localizador;
	private java.lang.String uuid;
	private java.lang.String id;
	private java.lang.String tipoPDF;
	private boolean almacenarPDF;

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}

	public void setLocalizador(java.lang.String localizador) {
		this.localizador = localizador;
	}

	public void setUuid(java.lang.String uuid) {
		this.uuid = uuid;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	public void setTipoPDF(java.lang.String tipoPDF) {
		this.tipoPDF = tipoPDF;
	}

	public void setAlmacenarPDF(boolean almacenarPDF) {
		this.almacenarPDF = almacenarPDF;
	}

	/**
	 * Indexes 0 to 4 return 6. Any other index throws IllegalArgumentException, including
	 * ALMACENARPDF_INDEX (5).
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
			case FIRMANTE_INDEX:
				return 6;
			case LOCALIZADOR_INDEX:
				return 6;
			case UUID_INDEX:
				return 6;
			case ID_INDEX:
				return 6;
			case TIPOPDF_INDEX:
				return 6;
			default:
				throw new java.lang.IllegalArgumentException();
		}
	}

	public void construct() {
	}

	/**
	 * Only the five object members can be set here; index 5 and any unknown index throw
	 * IllegalArgumentException. That exception, like a ClassCastException from a value of the
	 * wrong type, is rethrown unwrapped as a RuntimeException.
	 */
	public void setMember(int memberIndex, java.lang.Object value) {
		try {
			switch (memberIndex) {
				case FIRMANTE_INDEX:
					_instance.setFirmante((Firmante) value);
					break;
				case LOCALIZADOR_INDEX:
					_instance.setLocalizador((java.lang.String) value);
					break;
				case UUID_INDEX:
					_instance.setUuid((java.lang.String) value);
					break;
				case ID_INDEX:
					_instance.setId((java.lang.String) value);
					break;
				case TIPOPDF_INDEX:
					_instance.setTipoPDF((java.lang.String) value);
					break;
				default:
					throw new java.lang.IllegalArgumentException();
			}
		} catch (java.lang.RuntimeException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
		}
	}

	public void initialize() {
	}

	/**
	 * Must be called before setMember, which writes into this instance; an object of another type
	 * fails the cast.
	 */
	public void setInstance(java.lang.Object _instance) {
		this._instance = (ConsultarPort_obtenerPDFSincrono_RequestStruct) _instance;
	}

	public java.lang.Object getInstance() {
		return (java.lang.Object) _instance;
	}

	/**
	 * These indexes follow the declaration order of the struct's members and must match the
	 * indexes used when pending members are registered.
	 */
	private static final int FIRMANTE_INDEX = 0;
	private static final int LOCALIZADOR_INDEX = 1;
	private static final int UUID_INDEX = 2;
	private static final int ID_INDEX = 3;
	private static final int TIPOPDF_INDEX = 4;
	private static final int ALMACENARPDF_INDEX = 5;
}
