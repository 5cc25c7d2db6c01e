/*
 * Converts the response struct to and from SOAP-encoded XML for its single member, a string array
 * written as the unqualified element cadenasAFirmar. initialize must run before either direction,
 * since it looks up the array serializer in the registry and both reading and writing delegate to
 * it. When reading, a value that cannot be resolved yet comes back as a deserialization state. In
 * that case the struct is registered with a builder and the pending state is returned instead of
 * the struct, so the caller finishes it once the value arrives.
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

import javax.xml.namespace.QName;

public class AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   /**
    * Assigned only by initialize; until then it is null and any serialize or deserialize call
    * fails with NullPointerException.
    */
   private CombinedSerializer arrayStringSerializer;
   /**
    * Empty namespace URI, so only an unqualified cadenasAFirmar element matches when reading.
    */
   private static final QName cadenasAFirmarQName = new QName("", "cadenasAFirmar");
   private static final QName arrayStringTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ArrayString");
   /**
    * Member index handed to registerWithMemberState, which the builder later uses to pick the
    * setter for the resolved value.
    */
   private static final int CADENAS_A_FIRMAR_INDEX = 0;

   public AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.arrayStringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, arrayStringTypeQName);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct instance = new AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct();
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves from the struct's start tag to its first child element, or to its end tag when the
      // struct is empty.
      reader.nextElementContent();
      QName elementName = reader.getName();
      // Entered only when a child element is present; an empty struct leaves cadenasAFirmar null
      // and skips to the end-tag check.
      if (reader.getState() == 1) {
         if (!elementName.equals(cadenasAFirmarQName)) {
            throw new DeserializationException("soap.unexpectedElementName", new Object[]{cadenasAFirmarQName, elementName});
         }

         // May return a SOAPDeserializationState instead of a String[] when the array is a
         // reference whose target has not been read yet.
         Object member = this.arrayStringSerializer.deserialize(cadenasAFirmarQName, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPBuilder();
            }

            // Links the unfinished instance to the pending member so the builder can set it later;
            // the returned state replaces the incoming one and is what gets returned.
            state = this.registerWithMemberState(instance, state, member, CADENAS_A_FIRMAR_INDEX, builder);
            isComplete = false;
         } else {
            instance.setCadenasAFirmar(((String[])member));
         }

         // Steps past the member; a second child element would then fail the end-tag verification
         // below.
         reader.nextElementContent();
      }

      XMLReaderUtil.verifyReaderState(reader, 2);
      // Returns the finished struct when the member was set directly, or the pending state when it
      // was deferred.
      return isComplete ? instance : state;
   }

   /**
    * Writes no attributes; the cast still throws ClassCastException for an object of the wrong
    * type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct instance = (AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct instance = (AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct)obj;
      // The array is passed on as is, including when it is null.
      this.arrayStringSerializer.serialize(instance.getCadenasAFirmar(), cadenasAFirmarQName, null, writer, context);
   }

   /**
    * Empty override, so the base class performs no check of the enclosing element's name.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }
}
