/*
 * Models the signature type as a closed set of four shared instances, Recursos, NoXML, XML and P7,
 * which Axis maps to and from the XML type TipoFirma. Each instance registers itself by value in a
 * static table, which fromValue and readResolve consult so that lookups and deserialisation return
 * the registered object.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public class TipoFirma implements Serializable {
    private String _value_;
    /**
     * Must be initialised before the constants below, since each constructor call puts into it,
     * and placing it after them would fail class initialisation with a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();
    public static final String _Recursos = "Recursos";
    public static final String _NoXML = "NoXML";
    public static final String _XML = "XML";
    public static final String _P7 = "P7";
    protected TipoFirma(String value) {
        _value_ = value;
        // A second instance with the same value would replace the earlier table entry.
        _table_.put(_value_,this);
    }
    public static final TipoFirma Recursos = new TipoFirma(_Recursos);
    public static final TipoFirma NoXML = new TipoFirma(_NoXML);
    public static final TipoFirma XML = new TipoFirma(_XML);
    public static final TipoFirma P7 = new TipoFirma(_P7);
    public String getValue() { return _value_;}
    public static TipoFirma fromValue(String value)
          throws IllegalArgumentException {
        TipoFirma enumeration = (TipoFirma)
            _table_.get(value);
        // Keys match case-sensitively, so fromValue("xml") throws while fromValue("XML") returns
        // XML, and a null value also throws.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static TipoFirma fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    @Override
    public boolean equals(Object obj) {return (obj == this);}
    @Override
    public int hashCode() { return toString().hashCode();}
    @Override
    public String toString() { return _value_;}
    /**
     * Java serialization calls this after reading, returning the table's instance for the stored
     * value.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used, and the Axis enum serializer handles the given Java and XML types.
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TipoFirma.class);
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "TipoFirma"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
