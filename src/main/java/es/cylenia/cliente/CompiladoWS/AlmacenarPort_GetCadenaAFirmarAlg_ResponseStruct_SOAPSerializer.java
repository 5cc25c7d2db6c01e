/*
 * Reads and writes the SOAP-encoded response struct whose only member is the cadenaAFirmar string.
 * initialize must run before any other call, because it looks up the string serializer that both
 * doDeserialize and doSerializeInstance delegate to, and that field stays null until then.
 * Deserializing either sets the string on a new struct at once or, when the string's value is not
 * yet available, registers a builder for it and returns the pending deserialization state in place
 * of the struct.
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

public class AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName ns1_cadenaAFirmar_QNAME;
   private static final QName ns2_string_TYPE_QNAME;
   private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
   /**
    * Member position 0, handed to the builder so a value that resolves later is written to the
    * right member.
    */
   private static final int myCADENAAFIRMAR_INDEX = 0;

   public AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // Looks the serializer up by SOAP encoding namespace, Java type String and the XML Schema
      // string type.
      this.ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, ns2_string_TYPE_QNAME);
   }

   /**
    * Left empty, so the name of the wrapping element is not checked before its content is read.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct instance = new AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct();
      SOAPDeserializationState currentState = state;
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPBuilder builder = null;
      // Stays true unless the member is deferred; it decides whether the struct itself or the
      // pending state is returned.
      boolean isComplete = true;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // In state 1 exactly one child is accepted, and it must be cadenaAFirmar; in any other state
      // no member is read and control goes straight to the closing check.
      if (reader.getState() == 1) {
         if (elementName.equals(ns1_cadenaAFirmar_QNAME)) {
            Object member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_cadenaAFirmar_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPBuilder();
               }

               // member value arrives later; the builder fills it in once resolved
               currentState = registerWithMemberState(instance, currentState, member, myCADENAAFIRMAR_INDEX, builder);
               isComplete = false;
            } else {
               instance.setCadenaAFirmar((String)member);
            }

            // Advances past the member so the closing check below sees what follows it.
            reader.nextElementContent();
         } else {
            // Any other child name fails, reporting both the expected name and the one found.
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{ns1_cadenaAFirmar_QNAME, elementName});
         }
      }

      // The reader must now be in state 2 or verifyReaderState fails, so a second child after
      // cadenaAFirmar is rejected here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : currentState;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      // Only casts; the struct writes no attributes, though an object of another type still fails
      // the cast.
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct instance = (AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct instance = (AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct)obj;
      // Writes the string as a single cadenaAFirmar element, passing no callback.
      this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getCadenaAFirmar(), ns1_cadenaAFirmar_QNAME, null, writer, context);
   }

   static {
      ns1_cadenaAFirmar_QNAME = new QName("", "cadenaAFirmar");
      // The member's schema type is the XML Schema string type, which is the registry key used in
      // initialize.
      ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
