/*
 * Reads and writes a request struct that has one string member, xml2, as SOAP-encoded XML.
 * initialize must run first, because both reading and writing go through the string serializer it
 * fetches from the registry. When reading, the member value may not be resolved yet. In that case
 * the new instance is registered with the deserialization state together with a builder, and the
 * state is returned in place of the instance, so the builder sets xml2 later. When writing, xml2
 * is the only child element and no attributes are added.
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

public class RegistrarPort_registrar_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName XML2_QNAME = new QName("", "xml2");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   /**
    * Position of xml2 within the struct, handed to registerWithMemberState so the builder knows
    * which member to fill once the value resolves.
    */
   private static final int XML2_INDEX = 0;

   public RegistrarPort_registrar_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // The lookup uses the SOAP encoding namespace, so strings are read and written in
      // SOAP-encoded form.
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      RegistrarPort_registrar_RequestStruct instance = new RegistrarPort_registrar_RequestStruct();
      RegistrarPort_registrar_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves to the first child of the struct element; state 1 is the reader's start-element
      // state, so an empty struct skips the member block entirely.
      reader.nextElementContent();
      QName elementName = reader.getName();
      if (reader.getState() == 1) {
         if (!elementName.equals(XML2_QNAME)) {
            // Any child other than xml2 fails the whole read, while a struct with no child at all
            // is accepted and leaves xml2 null.
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{XML2_QNAME, elementName});
         }

         Object member = this.stringSerializer.deserialize(XML2_QNAME, reader, context);
         // A state object instead of a String means the value is still pending; the builder is
         // created only in that case.
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RegistrarPort_registrar_RequestStruct_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, XML2_INDEX, builder);
            isComplete = false;
         } else {
            instance.setXml2((String)member);
         }

         reader.nextElementContent();
      }

      // After at most one child, the reader must sit on the struct's end tag (state 2), so a
      // second child makes deserialization fail.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // Returns the finished instance, or the pending state when xml2 will be set later through
      // the builder.
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RegistrarPort_registrar_RequestStruct instance = (RegistrarPort_registrar_RequestStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RegistrarPort_registrar_RequestStruct instance = (RegistrarPort_registrar_RequestStruct)obj;
      this.stringSerializer.serialize(instance.getXml2(), XML2_QNAME, null, writer, context);
   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
