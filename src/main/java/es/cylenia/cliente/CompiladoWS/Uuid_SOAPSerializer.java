/*
 * Reads and writes a Uuid as SOAP-encoded XML with two string children, uid and repositorio,
 * through the JAX-RPC ObjectSerializerBase framework. The registry must call initialize first,
 * because it fetches the string serializer that both directions use. doDeserialize reads the two
 * optional children in a fixed order. When a child's value is still pending, doDeserialize hands
 * the Uuid to a Uuid_SOAPBuilder through registerWithMemberState, which sets the value later.
 * doSerializeInstance writes both children back in the same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class Uuid_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName UID_QNAME;
   private static final QName STRING_TYPE_QNAME;
   /**
    * Used by both members and set only by initialize; it stays null until then.
    */
   private CombinedSerializer stringSerializer;
   private static final QName REPOSITORIO_QNAME;
   private static final int UID_INDEX = 0;
   private static final int REPOSITORIO_INDEX = 1;

   public Uuid_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      Uuid instance = new Uuid();
      Uuid_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves from the Uuid start tag to the first child, or to the end tag if there are no
      // children.
      reader.nextElementContent();
      QName elementName = reader.getName();
      Object member;
      // State 1 is a start tag. The uid child is optional: if it is absent or has another name,
      // nothing is read and the reader stays where it is for the next check.
      if (reader.getState() == 1 && elementName.equals(UID_QNAME)) {
         member = this.stringSerializer.deserialize(UID_QNAME, reader, context);
         // A deserialization state instead of a String means the value is not yet available. The
         // builder will set it on the instance once it resolves, and the method then returns that
         // state.
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new Uuid_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, UID_INDEX, builder);
            isComplete = false;
         } else {
            instance.setUid((String)member);
         }

         reader.nextElementContent();
      }

      // Children are matched only in this order. A repositorio placed before uid leaves uid
      // unread, so the end-tag check below fails.
      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(REPOSITORIO_QNAME)) {
         member = this.stringSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new Uuid_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, REPOSITORIO_INDEX, builder);
            isComplete = false;
         } else {
            instance.setRepositorio((String)member);
         }

         reader.nextElementContent();
      }

      // Fails unless the reader now sits on the Uuid end tag (state 2), so any extra or misplaced
      // child is rejected here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // Returns the Uuid itself only when both members, if present, were set directly.
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Uuid instance = (Uuid)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      Uuid instance = (Uuid)obj;
      // Both children are always written, whatever their values, in the order the reader expects.
      this.stringSerializer.serialize(instance.getUid(), UID_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getRepositorio(), REPOSITORIO_QNAME, null, writer, context);
   }

   static {
      UID_QNAME = new QName("", "uid");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
      REPOSITORIO_QNAME = new QName("", "repositorio");
   }
}
