/*
 * Converts the obtenerSIDocEni request struct, which holds one ideni string, to and from
 * SOAP-encoded XML. initialize must run first to fetch the string serializer. Deserializing reads
 * at most one child, which must be named ideni. If its value is deferred, it is handed to
 * ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPBuilder and the pending state is returned
 * instead of the instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
  private static final QName ideniQName;
  
  private static final QName stringTypeQName;
  
  private CombinedSerializer stringSerializer;
  
  private static final int IDENI_INDEX = 0;
  
  public ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Looks up the serializer for String as xsd:string under SOAP encoding; until this runs, both
    // serialize and deserialize would hit a null field.
    this.stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, stringTypeQName);
  }
  
  /**
   * If the struct has no children, ideni stays null and the bare instance is returned.
   */
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    ConsultarPort_obtenerSIDocEni_RequestStruct instance = new ConsultarPort_obtenerSIDocEni_RequestStruct();
    ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPBuilder memberStateBuilder = null;
    boolean noMemberToValidate = true;
    reader.nextElementContent();
    QName elementName = reader.getName();
    // State 1 means a child start tag follows; otherwise the reader is already at the struct's end
    // tag.
    if (reader.getState() == 1) {
      if (elementName.equals(ideniQName)) {
        Object object = this.stringSerializer.deserialize(ideniQName, reader, context);
        if (object instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, object, IDENI_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setIdeni((String)object);
        } 
      } else {
        // The only child allowed is ideni, and any other name throws.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { ideniQName, elementName });
      } 
      reader.nextElementContent();
    } 
    // Fails if a second child element follows ideni, because the reader must then be at the
    // closing tag.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // A deferred ideni makes the caller receive the state, and the builder sets the value once it
    // is resolved.
    return noMemberToValidate ? instance : state;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerSIDocEni_RequestStruct instance = (ConsultarPort_obtenerSIDocEni_RequestStruct)obj;
  }
  
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerSIDocEni_RequestStruct instance = (ConsultarPort_obtenerSIDocEni_RequestStruct)obj;
    // Writes the unqualified ideni element, even when the value is null, leaving null handling to
    // the string serializer.
    this.stringSerializer.serialize(instance.getIdeni(), ideniQName, null, writer, context);
  }
  
  static {
    ideniQName = new QName("", "ideni");
    stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
  }
}
