/*
 * Converts the obtenerPDFTransformado response struct, whose only member is a docPDF byte array,
 * to and from SOAP-encoded XML. initialize must run first to fetch the base64Binary serializer.
 * Deserializing reads at most one child element. If that value is deferred, it is handed to
 * ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPBuilder and the pending state is
 * returned instead of the instance.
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

public class ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
  private static final QName docPDFQName;
  
  private static final QName base64BinaryTypeQName;
  
  private CombinedSerializer base64BinarySerializer;
  
  private static final int DOCPDF_INDEX = 0;
  
  public ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Maps byte[] to xsd:base64Binary under SOAP encoding, so the PDF bytes travel as base64 text.
    this.base64BinarySerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", byte[].class, base64BinaryTypeQName);
  }
  
  /**
   * An empty struct, where the reader lands directly on the end tag, skips the if block and
   * returns an instance whose docPDF is null.
   */
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_ResponseStruct instance = new ConsultarPort_obtenerPDFTransformado_ResponseStruct();
    ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPBuilder memberStateBuilder = null;
    boolean noMemberToValidate = true;
    reader.nextElementContent();
    QName elementName = reader.getName();
    // State 1 is a start tag, meaning a child element is present.
    if (reader.getState() == 1) {
      if (elementName.equals(docPDFQName)) {
        Object object = this.base64BinarySerializer.deserialize(docPDFQName, reader, context);
        if (object instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, object, DOCPDF_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setDocPDF((byte[])object);
        } 
      } else {
        // A first child with any other name aborts deserialization.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { docPDFQName, elementName });
      } 
      reader.nextElementContent();
    } 
    // The struct must close after at most one child; a second child element fails this check.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // When docPDF was deferred, the caller receives the state and the builder fills in the byte
    // array later.
    return noMemberToValidate ? instance : state;
  }
  
  /**
   * Empty override, so this serializer does no element-name check here.
   */
  protected void verifyName(XMLReader reader, QName _name) throws Exception {}
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_ResponseStruct instance = (ConsultarPort_obtenerPDFTransformado_ResponseStruct)obj;
  }
  
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_ResponseStruct instance = (ConsultarPort_obtenerPDFTransformado_ResponseStruct)obj;
    // Writes docPDF as the struct's only child element.
    this.base64BinarySerializer.serialize(instance.getDocPDF(), docPDFQName, null, writer, context);
  }
  
  static {
    docPDFQName = new QName("", "docPDF");
    base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
  }
}
