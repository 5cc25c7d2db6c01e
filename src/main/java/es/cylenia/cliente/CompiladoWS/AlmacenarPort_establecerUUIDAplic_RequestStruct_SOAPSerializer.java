/*
 * Converts the establecerUUIDAplic request struct to and from SOAP-encoded XML. It has three
 * members: a Firmante and two strings, id and uuidAplic. initialize looks up the member
 * serializers from the type-mapping registry. doDeserialize reads the child elements into a new
 * struct. doSerializeInstance writes them back out as child elements. A member whose value is not
 * yet available is handed to a builder through registerWithMemberState, and the caller then
 * receives a deserialization state instead of the struct.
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

public class AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

   /**
    * Member element names have an empty namespace, so they match only unqualified child elements.
    * The type name links firmante to the Firmante schema type in the service namespace.
    */
   private static final QName FIRMANTE_QNAME = new QName("", "firmante");
   private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   
   /**
    * Stays null until initialize runs, so initialize must be called before any serialization or
    * deserialization.
    */
   private CombinedSerializer firmanteSerializer;
   private static final QName ID_QNAME = new QName("", "id");
   private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   /**
    * Shared by both string members, id and uuidAplic.
    */
   private CombinedSerializer stringSerializer;
   
   private static final QName UUID_APLIC_QNAME = new QName("", "uuidAplic");
   
   /**
    * Each index identifies the member that a pending value belongs to when it is registered with
    * registerWithMemberState.
    */
   private static final int FIRMANTE_INDEX = 0;
   private static final int ID_INDEX = 1;
   private static final int UUID_APLIC_INDEX = 2;
   
   
   public AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }
   
   
   /**
    * Looks up SOAP-encoding serializers by Java class and schema type. A registry result that is
    * not a CombinedSerializer makes the cast throw a ClassCastException.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      firmanteSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME));
      stringSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME));
   }
   
   
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_establecerUUIDAplic_RequestStruct instance = new AlmacenarPort_establecerUUIDAplic_RequestStruct();
      AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder builder = 
            null;
      boolean isComplete = true;
      Object member;
      com.sun.xml.rpc.streaming.XMLReader run;
      run = reader;
      // Moves from the struct's start tag to its first child, or straight to its end tag when the
      // struct is empty.
      run.nextElementContent();

      // Accepts at most three children, in any order. For example, firmante, id and uuidAplic are
      // handled in iterations 0, 1 and 2, while an empty struct breaks on END at once. A fourth
      // child is never read, so the reader is not on END and the check after the loop throws. A
      // repeated element is deserialized again and overwrites the earlier value.
      for (int i = 0; i < 3; i++) {
         QName elem = run.getName();

         if (run.getState() == XMLReader.END) {
            break;
         }

         if (elem.equals(FIRMANTE_QNAME)) {
            
            member = firmanteSerializer.deserialize(
                  FIRMANTE_QNAME, run, 
                  context);
            // A SOAPDeserializationState means the value is still pending. The builder is created
            // the first time one is needed, the member is registered under its index, and the
            // struct is flagged incomplete.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(
                     instance, state, member,
                     FIRMANTE_INDEX, 
                     builder);
               isComplete = false;
            }
            else {
               instance.setFirmante(
                     (es.cylenia.cliente.CompiladoWS.Firmante) member);
            }

            // Advances past this member so the next iteration sees the following sibling or the
            // end tag.
            run.nextElementContent();
            continue;
         }

         if (elem.equals(ID_QNAME)) {
            member = stringSerializer.deserialize(
                  ID_QNAME, run, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(
                     instance, state, member,
                     ID_INDEX, builder);
               isComplete = false;
            }
            else {
               instance.setId(
                     (java.lang.String) member);
            }

            run.nextElementContent();
            continue;
         }

         if (elem.equals(UUID_APLIC_QNAME)) {
            member = stringSerializer.deserialize(
                  UUID_APLIC_QNAME, run, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(
                     instance, state, member,
                     UUID_APLIC_INDEX, builder);
               isComplete = false;
            }
            else {
               instance.setUuidAplic(
                     (java.lang.String) member);
            }

            run = reader;
            run.nextElementContent();
            continue;
         }

         // Any name not matched above stops deserialization with a DeserializationException that
         // includes the unexpected element name.
         throw new DeserializationException(
               "soap.unexpectedElementName",
               new Object[]{
                  UUID_APLIC_QNAME, elem}
         );
      }

      // Throws unless the reader sits on the struct's end tag.
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

      // Returns the filled struct when every member was set directly. Otherwise it returns the
      // state through which the pending members are completed.
      return isComplete ? instance : state;
   }
   
   
   /**
    * Writes no attributes. The cast fails only when obj is not this struct type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_establecerUUIDAplic_RequestStruct instance = (AlmacenarPort_establecerUUIDAplic_RequestStruct)
      obj;
   }
   
   
   /**
    * Writes the children in the fixed order firmante, id, uuidAplic, although deserialization
    * accepts them in any order.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

      AlmacenarPort_establecerUUIDAplic_RequestStruct instance = (AlmacenarPort_establecerUUIDAplic_RequestStruct)
      obj;
      firmanteSerializer.serialize(
         instance.getFirmante(),
         FIRMANTE_QNAME, null, writer, 
         context);
      stringSerializer.serialize(
         instance.getId(),
         ID_QNAME, null, writer, 
         context);
      stringSerializer.serialize(
         instance.getUuidAplic(),
         UUID_APLIC_QNAME, null, writer, 
         context);

   }
   
}
