/*
 * Reads and writes the SOAP-encoded body of a response struct that holds one string member,
 * resultadoTest. initialize must run before either direction, because it fetches the string
 * serializer from the registry. If the value read is still an unresolved reference, a
 * ConsultarPort_testMap_ResponseStruct_SOAPBuilder is registered to fill it in, and
 * deserialization state is returned instead of the struct.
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

public class ConsultarPort_testMap_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName RESULTADO_TEST_QNAME;
   private static final QName STRING_TYPE_QNAME;
   /**
    * Stays null until initialize has looked it up, so doDeserialize and doSerializeInstance fail
    * if called earlier.
    */
   private CombinedSerializer stringSerializer;
   /**
    * Slot number given to registerWithMemberState; the builder must map the same index to
    * resultadoTest.
    */
   private static final int RESULTADO_TEST_INDEX = 0;

   public ConsultarPort_testMap_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ConsultarPort_testMap_ResponseStruct instance = new ConsultarPort_testMap_ResponseStruct();
      ConsultarPort_testMap_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // The member is optional: if the next event is not a start tag, resultadoTest stays null. A
      // start tag with any other name is rejected.
      if (reader.getState() == 1) {
         if (!elementName.equals(RESULTADO_TEST_QNAME)) {
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_TEST_QNAME, elementName});
         }

         Object member = this.stringSerializer.deserialize(RESULTADO_TEST_QNAME, reader, context);
         // A SOAPDeserializationState here means the string is a reference that has not been read
         // yet. The builder is registered to set it later, and the struct is marked incomplete.
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new ConsultarPort_testMap_ResponseStruct_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, RESULTADO_TEST_INDEX, builder);
            isComplete = false;
         } else {
            instance.setResultadoTest((String)member);
         }

         reader.nextElementContent();
      }

      // Requires the reader to sit on the struct's closing tag, so any extra child element fails
      // this check.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_testMap_ResponseStruct instance = (ConsultarPort_testMap_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_testMap_ResponseStruct instance = (ConsultarPort_testMap_ResponseStruct)obj;
      // Always writes the element, even for a null value; how null is written is up to the string
      // serializer.
      this.stringSerializer.serialize(instance.getResultadoTest(), RESULTADO_TEST_QNAME, null, writer, context);
   }

   /**
    * Left empty, so the outer element's name is not checked.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   static {
      RESULTADO_TEST_QNAME = new QName("", "resultadoTest");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
