/*
 * Reads and writes a response struct that has one string member, out, as SOAP-encoded XML,
 * mirroring the request serializer. initialize must run before any call, since the string
 * serializer it looks up handles the member in both directions. A value that cannot be resolved
 * while parsing is handed to the deserialization state with a response builder, and the state is
 * returned in place of the struct. This class also overrides verifyName with an empty body, so the
 * name of the enclosing element is not checked.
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

public class RegistrarPort_registrar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName OUT_QNAME = new QName("", "out");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   /**
    * Member position passed to registerWithMemberState; it must match the index the response
    * builder switches on.
    */
   private static final int OUT_INDEX = 0;

   public RegistrarPort_registrar_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      RegistrarPort_registrar_ResponseStruct instance = new RegistrarPort_registrar_ResponseStruct();
      RegistrarPort_registrar_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Advances to the first child; state 1 means a start tag, so an empty response leaves out
      // null.
      reader.nextElementContent();
      QName elementName = reader.getName();
      if (reader.getState() == 1) {
         if (!elementName.equals(OUT_QNAME)) {
            // A child with any other name aborts the read; only a missing child is tolerated.
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{OUT_QNAME, elementName});
         }

         Object member = this.stringSerializer.deserialize(OUT_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RegistrarPort_registrar_ResponseStruct_SOAPBuilder();
            }

            // The state records that index 0 of this instance waits on the member's state, and
            // isComplete switches the return value to that state.
            state = this.registerWithMemberState(instance, state, member, OUT_INDEX, builder);
            isComplete = false;
         } else {
            instance.setOut((String)member);
         }

         reader.nextElementContent();
      }

      // The reader must reach the struct's end tag (state 2) after at most one child, so extra
      // elements fail here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RegistrarPort_registrar_ResponseStruct instance = (RegistrarPort_registrar_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RegistrarPort_registrar_ResponseStruct instance = (RegistrarPort_registrar_ResponseStruct)obj;
      // The value of out is handed to the string serializer as the sole child element, with no
      // null check in this method.
      this.stringSerializer.serialize(instance.getOut(), OUT_QNAME, null, writer, context);
   }

   /**
    * Left empty, so deserialization accepts the struct under any element name.
    */
   protected void verifyName(XMLReader reader, QName name) throws Exception {
   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
