/*
 * Converts ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct to and from SOAP-encoded XML
 * holding one optional localizador string element. initialize must run before either direction,
 * since it supplies the string serializer. If the value cannot be resolved while reading,
 * doDeserialize registers it with a
 * ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPBuilder and returns the
 * deserialization state instead of the struct.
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

public class ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName LOCALIZADOR_QNAME = new QName("", "localizador");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final int LOCALIZADOR_INDEX = 0;

   public ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Looks up the serializer for the SOAP encoding namespace and the XML Schema string type;
    * stringSerializer stays null until then.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   /**
    * Example: an empty struct leaves the reader on the end tag, so the struct is returned without
    * setLocalizador being called; a single localizador child is read, set and stepped past before
    * the end-tag check.
    */
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct instance = new ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct();
      Object member = null;
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPBuilder memberBuilder = null;
      boolean isComplete = true;
      reader.nextElementContent();
      QName elementQName = reader.getName();
      // a start tag means the optional member is present
      if (reader.getState() == 1) {
         // Any other child element name throws soap.unexpectedElementName.
         if (!elementQName.equals(LOCALIZADOR_QNAME)) {
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{LOCALIZADOR_QNAME, elementQName});
         }

         member = this.stringSerializer.deserialize(LOCALIZADOR_QNAME, reader, context);

         // An unresolved value is deferred through the builder at LOCALIZADOR_INDEX, and the state
         // is returned in place of the instance.
         if (member instanceof SOAPDeserializationState) {
            if (memberBuilder == null) {
               memberBuilder = new ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPBuilder();
            }

            isComplete = false;
            state = this.registerWithMemberState(instance, state, member, LOCALIZADOR_INDEX, memberBuilder);
         } else {
            instance.setLocalizador((String)member);
         }

         reader.nextElementContent();
      }

      // A second child element, or anything else before the end tag, fails this check.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   /**
    * Empty override: a call to verifyName on this serializer checks nothing and throws nothing.
    */
   protected void verifyName(XMLReader reader, QName elementQName) throws Exception {
   }

   /**
    * Writes no attributes.
    */
   public void doSerializeAttributes(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct obj = (ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct)instance;
   }

   /**
    * Writes the single localizador element through the serializer set by initialize.
    */
   public void doSerializeInstance(Object instance, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct obj = (ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct)instance;
      this.stringSerializer.serialize(obj.getLocalizador(), LOCALIZADOR_QNAME, null, writer, context);
   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
