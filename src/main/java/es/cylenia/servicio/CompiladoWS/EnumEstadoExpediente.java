/*
 * Three states, E01 to E03, each a single shared instance registered by its code in a static map
 * at class load. fromValue and fromString resolve a code through that map, and equals is reference
 * identity. The Axis hooks serialize the value under the XML type EnumEstadoExpediente.
 */
package es.cylenia.servicio.CompiladoWS;

/**
 * Enumerado con los estados previstos para el desarrollo de la tramitación para los expedientes
 * o bien encontrarse cerrado y, debidamente archivado
 */
public class EnumEstadoExpediente implements java.io.Serializable {

	private String _value_;
	/**
	 * Declared above the three constants so it exists when their constructors register themselves.
	 */
	private static java.util.HashMap _table_ = new java.util.HashMap();
	public static final String _E01 = "E01";
	public static final String _E02 = "E02";
	public static final String _E03 = "E03";

	protected EnumEstadoExpediente(String value) {
		_value_ = value;
		_table_.put(_value_,this);
	}

	public static final EnumEstadoExpediente E01 = new EnumEstadoExpediente(_E01);
	public static final EnumEstadoExpediente E02 = new EnumEstadoExpediente(_E02);
	public static final EnumEstadoExpediente E03 = new EnumEstadoExpediente(_E03);

	public String getValue() {
		return _value_;
	}

	/**
	 * Case-sensitive match on the exact code: "E02" returns E02, while "e02", "E04" or null throw
	 * an IllegalArgumentException without a message.
	 */
	public static EnumEstadoExpediente fromValue(String value) throws IllegalArgumentException {
		EnumEstadoExpediente enumeration = (EnumEstadoExpediente)_table_.get(value);
		if (enumeration == null){
			throw new IllegalArgumentException();
		}
		return enumeration;
	}

	public static EnumEstadoExpediente fromString(String value) throws IllegalArgumentException {
		return fromValue(value);
	}

	public boolean equals(Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return _value_;
	}

	/**
	 * Maps a deserialized object back to the registered constant; without it, a copy read from a
	 * stream would fail equals even against the constant with the same code.
	 */
	public Object readResolve() throws java.io.ObjectStreamException {
		return fromValue(_value_);
	}

	public static org.apache.axis.encoding.Serializer getSerializer(
			String mechType, 
			Class _javaType,  
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(_javaType, _xmlType);
	}

	public static org.apache.axis.encoding.Deserializer getDeserializer(
			String mechType, 
			Class _javaType,  
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType, _xmlType);
	}

	private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EnumEstadoExpediente.class);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente"));
	}

	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

}// Fin de la clase
