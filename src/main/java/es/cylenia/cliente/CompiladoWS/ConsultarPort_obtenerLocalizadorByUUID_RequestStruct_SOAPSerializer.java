/*
 * Converts ConsultarPort_obtenerLocalizadorByUUID_RequestStruct to and from SOAP-encoded XML with
 * a firmante element and a uuid element. initialize must run first, because it fetches from the
 * registry the member serializers that both doDeserialize and doSerializeInstance call. When a
 * member value is not yet available, doDeserialize pairs it with a
 * ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPBuilder and returns a deserialization
 * state instead of the struct.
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

public class ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName FIRMANTE_QNAME = new QName("", "firmante");
   private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   private CombinedSerializer firmanteSerializer;
   private static final QName UUID_QNAME = new QName("", "uuid");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final int FIRMANTE_INDEX = 0;
   private static final int UUID_INDEX = 1;

   public ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Each lookup uses the SOAP encoding namespace plus the member's Java class and XML type; until
    * this runs both serializer fields are null.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   /**
    * Reads at most two child elements, in either order, and dispatches each one by its name.
    * Example: firmante then uuid fill index 0 and then index 1, and the loop ends after its second
    * pass; with only uuid, the second pass finds the end tag and breaks. Any other element name
    * throws soap.unexpectedElementName, which reports uuid as the expected name.
    */
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct instance = new ConsultarPort_obtenerLocalizadorByUUID_RequestStruct();
      Object member = null;
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPBuilder memberBuilder = null;
      boolean isComplete = true;

      // Moves from the struct's start tag onto its first child or, for an empty struct, onto its
      // end tag.
      reader.nextElementContent();
      for(int i = 0; i < 2; i++) {
         QName elementQName = reader.getName();
         // stop once the closing tag of the struct is reached
         if (reader.getState() == 2) {
            break;
         }

         int memberIndex;
         if (elementQName.equals(FIRMANTE_QNAME)) {
            member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            memberIndex = 0;
         } else {
            if (!elementQName.equals(UUID_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{UUID_QNAME, elementQName});
            }

            member = this.stringSerializer.deserialize(UUID_QNAME, reader, context);
            memberIndex = 1;
         }

         // A state object in place of a value means the member is not available yet. Registering
         // it with the builder and member index lets the value be set later, and the caller then
         // receives the state rather than the instance.
         if (member instanceof SOAPDeserializationState) {
            if (memberBuilder == null) {
               memberBuilder = new ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPBuilder();
            }

            isComplete = false;
            state = this.registerWithMemberState(instance, state, member, memberIndex, memberBuilder);
         } else if (memberIndex == 0) {
            instance.setFirmante((Firmante)member);
         } else {
            instance.setUuid((String)member);
         }

         // Steps past the member just read so that the next pass sees the following sibling or the
         // end tag.
         reader.nextElementContent();
      }

      // Fails unless the reader now sits on the struct's end tag, so a third child element is
      // rejected here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   /**
    * Writes no attributes for this struct.
    */
   public void doSerializeAttributes(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct obj = (ConsultarPort_obtenerLocalizadorByUUID_RequestStruct)instance;
   }

   /**
    * Elements are always written in the fixed order firmante then uuid, using the serializers set
    * by initialize.
    */
   public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_RequestStruct obj = (ConsultarPort_obtenerLocalizadorByUUID_RequestStruct)instance;
      this.firmanteSerializer.serialize(obj.getFirmante(), FIRMANTE_QNAME, null, writer, context);
      this.stringSerializer.serialize(obj.getUuid(), UUID_QNAME, null, writer, context);
   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
