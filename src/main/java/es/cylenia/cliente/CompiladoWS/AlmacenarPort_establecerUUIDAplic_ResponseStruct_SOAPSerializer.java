/*
 * Converts the establecerUUIDAplic response struct, which holds one string member named respuesta,
 * to and from SOAP-encoded XML. initialize fetches the string serializer that both directions
 * depend on. doDeserialize reads at most one child element. A pending value is registered with a
 * builder, and in that case a deserialization state is returned instead of the struct.
 * doSerializeInstance writes the single respuesta element.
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

public class AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

   /**
    * Unqualified name of the only child element.
    */
   private static final QName RESPUESTA_QNAME = new QName("", "respuesta");
   private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   
   /**
    * Null until initialize runs.
    */
   private CombinedSerializer stringSerializer;
   
   private static final int RESPUESTA_INDEX = 0;
   
   
   public AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }
   
   
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      stringSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME));
   }
   
   
   /**
    * Reads zero or one child, then requires the struct's end tag.
    */
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_establecerUUIDAplic_ResponseStruct instance = new AlmacenarPort_establecerUUIDAplic_ResponseStruct();
      AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      com.sun.xml.rpc.streaming.XMLReader run;
      Object member;
      run = reader;
      // Steps to the first child, or to the end tag for an empty struct.
      run.nextElementContent();

      QName elem = run.getName();

      // With no child start tag (an empty struct), respuesta stays null and control goes straight
      // to the END check.
      if (run.getState()==XMLReader.START){

         if (elem.equals(RESPUESTA_QNAME)) {
                  member = stringSerializer.deserialize(
                        RESPUESTA_QNAME, run, context);
                  // A pending value creates the builder, registers index 0 against it and marks
                  // the struct incomplete.
                  if (member instanceof SOAPDeserializationState) {
                     if (builder == null) {
                        builder = new AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPBuilder();
                     }

                     state = registerWithMemberState(
                           instance, state, member,
                           RESPUESTA_INDEX, builder);
                     isComplete = false;
                  }
                  else {
                     instance.setRespuesta(
                           (java.lang.String) member);
                  }
                  // Advances past respuesta. A second child would leave the reader on a start tag,
                  // so the END check below throws.
                  run.nextElementContent();
               }
      
   

         else{throw new DeserializationException(
               "soap.unexpectedElementName",
                     new Object[]{
                        RESPUESTA_QNAME, elem}
                  ); }
   
         }
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

      // Returns the struct when respuesta was set directly, otherwise the pending state.
      return isComplete ? instance : state;
   }
   
   
   /**
    * Writes no attributes.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_establecerUUIDAplic_ResponseStruct instance = (AlmacenarPort_establecerUUIDAplic_ResponseStruct)
      obj;
   }
   
   
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_establecerUUIDAplic_ResponseStruct instance = (AlmacenarPort_establecerUUIDAplic_ResponseStruct)
      obj;
   // Writes respuesta even when it is null, leaving its handling to the string serializer.
   stringSerializer.serialize(
         instance.getRespuesta(),
         RESPUESTA_QNAME, null, writer, 
         context);
   }
   
   /**
    * With an empty body, any call to this check accepts every element name and throws nothing.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
      
   }
}
