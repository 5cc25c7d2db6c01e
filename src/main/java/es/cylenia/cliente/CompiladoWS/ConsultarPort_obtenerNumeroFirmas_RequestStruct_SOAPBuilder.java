/*
 * Completes a ConsultarPort_obtenerNumeroFirmas_RequestStruct whose members arrive as references
 * that are resolved later in the SOAP stream. The deserializer hands over the struct through
 * setInstance, and the framework then calls setMember with each member's index once its value is
 * known. Values go straight into that instance; the builder's own fields, filled by its setters,
 * are not read by setMember.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {

	private ConsultarPort_obtenerNumeroFirmas_RequestStruct _instance;
	private Firmante firmante;
	private java.lang.String id;

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	/**
	 * Indexes 0 and 1 both return 6; any other index throws IllegalArgumentException.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
			case FIRMANTE_INDEX:
				return 6;
			case ID_INDEX:
				return 6;
			default:
				throw new java.lang.IllegalArgumentException();
		}
	}

	public void construct() {
	}

	/**
	 * A value of the wrong type raises ClassCastException, which is rethrown unchanged like any
	 * RuntimeException; checked exceptions are wrapped in DeserializationException.
	 */
	public void setMember(int memberIndex, java.lang.Object value) {
		try {
			switch (memberIndex) {
				case FIRMANTE_INDEX:
					_instance.setFirmante((Firmante) value);
					break;
				case ID_INDEX:
					_instance.setId((java.lang.String) value);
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
		this._instance = (ConsultarPort_obtenerNumeroFirmas_RequestStruct) _instance;
	}

	public java.lang.Object getInstance() {
		return (java.lang.Object) _instance;
	}

	/**
	 * These must match the indexes the serializer passes to registerWithMemberState.
	 */
	private static final int FIRMANTE_INDEX = 0;
	private static final int ID_INDEX = 1;
}
