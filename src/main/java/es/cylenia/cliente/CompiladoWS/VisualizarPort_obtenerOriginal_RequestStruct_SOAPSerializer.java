/*
 * Converts the SOAP-encoded obtenerOriginal request to and from a
 * VisualizarPort_obtenerOriginal_RequestStruct. initialize fetches the Firmante and string
 * serializers that every read and write delegates to. Reading takes up to two child elements in
 * any order. When a member's value is still unresolved, the struct is registered with
 * VisualizarPort_obtenerOriginal_RequestStruct_SOAPBuilder and the deserialization state is
 * returned in place of the struct. Writing always emits firmante and then id.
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

public class VisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName FIRMANTE_QNAME;
   private static final QName FIRMANTE_TYPE_QNAME;
   private CombinedSerializer firmanteSerializer;
   private static final QName ID_QNAME;
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   /**
    * These must equal the builder's FIRMANTE_INDEX and ID_INDEX, because the builder's setMember
    * switches on them.
    */
   private static final int FIRMANTE_INDEX = 0;
   private static final int ID_INDEX = 1;

   public VisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // The lookups use SOAP encoding and the type names set in the static block.
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      VisualizarPort_obtenerOriginal_RequestStruct instance = new VisualizarPort_obtenerOriginal_RequestStruct();
      VisualizarPort_obtenerOriginal_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Steps from the struct's start tag to its first child or, when the struct is empty, to its
      // end tag.
      reader.nextElementContent();

      // Each pass reads one child, so id before firmante is still accepted. With only one child,
      // the second pass sees the end tag (state 2) and stops.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         if (elementName.equals(FIRMANTE_QNAME)) {
            Object member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            // The Firmante is not resolved yet. The builder is created once and shared by both
            // members, and the state tracks the pending value so setMember can assign it later.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new VisualizarPort_obtenerOriginal_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setFirmante((Firmante)member);
            }

            reader.nextElementContent();
         } else {
            // Any other name, such as an unknown child, throws and reports id as the expected
            // name.
            if (!elementName.equals(ID_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{ID_QNAME, elementName});
            }

            Object member = this.stringSerializer.deserialize(ID_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new VisualizarPort_obtenerOriginal_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, ID_INDEX, builder);
               isComplete = false;
            } else {
               instance.setId((String)member);
            }

            reader.nextElementContent();
         }
      }

      // Fails if extra children remain after two have been read.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // Returning the state tells the caller that the struct still has pending members.
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VisualizarPort_obtenerOriginal_RequestStruct instance = (VisualizarPort_obtenerOriginal_RequestStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VisualizarPort_obtenerOriginal_RequestStruct instance = (VisualizarPort_obtenerOriginal_RequestStruct)obj;
      // Both elements are written even when a getter returns null.
      this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
   }

   static {
      // Element names are unqualified; Firmante's type name is in the service namespace, and id
      // uses xsd:string.
      FIRMANTE_QNAME = new QName("", "firmante");
      FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
      ID_QNAME = new QName("", "id");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
