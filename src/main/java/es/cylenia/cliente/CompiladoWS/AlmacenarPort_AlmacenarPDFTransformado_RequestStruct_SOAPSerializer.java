/*
 * Converts the AlmacenarPDFTransformado request struct to and from SOAP-encoded XML for the
 * JAX-RPC runtime. initialize must run first to fetch a string serializer, shared by uuid, hash,
 * maquina and error, and a base64 binary serializer, shared by pdf and pdfA. doDeserialize reads
 * up to six child elements by name into a new struct. A member whose value is still pending goes
 * to the companion SOAPBuilder, and the method then returns the deserialization state instead of
 * the struct. doSerializeInstance writes the six members in their declared order.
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

public class AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName UUID_QNAME = new QName("", "uuid");
   private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   private CombinedSerializer stringSerializer;
   private static final QName PDF_QNAME = new QName("", "pdf");
   /**
    * byte[] members are encoded as base64Binary, so pdf and pdfA travel as base64 text in the XML.
    */
   private static final QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
   private CombinedSerializer base64BinarySerializer;
   private static final QName PDFA_QNAME = new QName("", "pdfA");
   private static final QName HASH_QNAME = new QName("", "hash");
   private static final QName MAQUINA_QNAME = new QName("", "maquina");
   private static final QName ERROR_QNAME = new QName("", "error");
   /**
    * The SOAPBuilder switches on these same values in setMember, so a change here must be mirrored
    * there.
    */
   private static final int UUID_INDEX = 0;
   private static final int PDF_INDEX = 1;
   private static final int PDFA_INDEX = 2;
   private static final int HASH_INDEX = 3;
   private static final int MAQUINA_INDEX = 4;
   private static final int ERROR_INDEX = 5;

   public AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Both serializer fields stay null until this runs, and every other method depends on them;
    * each lookup uses the SOAP encoding URI, the Java class and the schema type.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
      this.base64BinarySerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", byte[].class, BASE64_BINARY_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct instance = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct();
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Steps from the struct's start tag into its first child.
      reader.nextElementContent();

      // Children are matched by name, so their order on the wire is free. Six passes allow one
      // element per member, and a repeated element overwrites the earlier value while consuming a
      // pass.
      for(int i = 0; i < 6; ++i) {
         QName elementName = reader.getName();
         // When there are fewer than six children, the loop ends here on reader state 2, the state
         // checked again after the loop.
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(UUID_QNAME)) {
            member = this.stringSerializer.deserialize(UUID_QNAME, reader, context);
            // A SOAPDeserializationState means the value is not yet available, for instance a
            // reference resolved later in the message. Registering it with UUID_INDEX lets the
            // builder set uuid once it resolves, and the struct is marked incomplete.
            if (member instanceof SOAPDeserializationState) {
               // One builder is created on demand and reused for every deferred member.
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, UUID_INDEX, builder);
               isComplete = false;
            } else {
               instance.setUuid((java.lang.String)member);
            }

            // Moves past the consumed child so the next pass reads the following element.
            reader.nextElementContent();
         } else if (elementName.equals(PDF_QNAME)) {
            // When the value is inline, the base64 serializer returns the decoded bytes directly.
            member = this.base64BinarySerializer.deserialize(PDF_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, PDF_INDEX, builder);
               isComplete = false;
            } else {
               instance.setPdf(((byte[])member));
            }

            reader.nextElementContent();
         } else if (elementName.equals(PDFA_QNAME)) {
            member = this.base64BinarySerializer.deserialize(PDFA_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, PDFA_INDEX, builder);
               isComplete = false;
            } else {
               instance.setPdfA(((byte[])member));
            }

            reader.nextElementContent();
         } else if (elementName.equals(HASH_QNAME)) {
            member = this.stringSerializer.deserialize(HASH_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, HASH_INDEX, builder);
               isComplete = false;
            } else {
               instance.setHash((java.lang.String)member);
            }

            reader.nextElementContent();
         } else if (elementName.equals(MAQUINA_QNAME)) {
            member = this.stringSerializer.deserialize(MAQUINA_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, MAQUINA_INDEX, builder);
               isComplete = false;
            } else {
               instance.setMaquina((java.lang.String)member);
            }

            reader.nextElementContent();
         } else {
            // error is the last name tried, so an element matching none of the six names stops
            // deserialization with an exception.
            if (!elementName.equals(ERROR_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{ERROR_QNAME, elementName});
            }

            member = this.stringSerializer.deserialize(ERROR_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(instance, state, member, ERROR_INDEX, builder);
               isComplete = false;
            } else {
               instance.setError((java.lang.String)member);
            }

            reader.nextElementContent();
         }
      }

      XMLReaderUtil.verifyReaderState(reader, 2);
      // The struct is returned only if every member was set inline. For example, if pdfA is a
      // reference while the other five are inline, those five are set now and pdfA is registered
      // at index 2. The caller then receives the state that finishes the struct later.
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      // No attributes are written; the cast only throws ClassCastException when obj is another
      // type.
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct instance = (AlmacenarPort_AlmacenarPDFTransformado_RequestStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_AlmacenarPDFTransformado_RequestStruct instance = (AlmacenarPort_AlmacenarPDFTransformado_RequestStruct)obj;
      // Output order is always uuid, pdf, pdfA, hash, maquina, error, whatever order they were
      // read in; the null type argument is passed through unchanged.
      this.stringSerializer.serialize(instance.getUuid(), UUID_QNAME, null, writer, context);
      this.base64BinarySerializer.serialize(instance.getPdf(), PDF_QNAME, null, writer, context);
      this.base64BinarySerializer.serialize(instance.getPdfA(), PDFA_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getHash(), HASH_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getMaquina(), MAQUINA_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getError(), ERROR_QNAME, null, writer, context);
   }
}
