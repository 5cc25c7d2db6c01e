/*
 * Converts a batch-validation request struct to and from SOAP-encoded XML with two children,
 * documentos (an array of Documento) and firmante. initialize must run first, because it looks up
 * the array and Firmante serializers from the registry. Both directions delegate each child to
 * those serializers. On reading, the children may come in either order, and a member whose value
 * is still pending is handed to a ValidarPort_ValidarBatch_RequestStruct_SOAPBuilder, which sets
 * it on the struct later. Writing emits documentos, then firmante.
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

public class ValidarPort_ValidarBatch_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName DOCUMENTOS_QNAME;
   private static final QName DOCUMENTOS_TYPE_QNAME;
   /**
    * Null until initialize runs; used for both reading and writing the documentos child.
    */
   private CombinedSerializer documentosSerializer;
   private static final QName FIRMANTE_QNAME;
   private static final QName FIRMANTE_TYPE_QNAME;
   private CombinedSerializer firmanteSerializer;
   private static final int DOCUMENTOS_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;

   public ValidarPort_ValidarBatch_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.documentosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento[].class, DOCUMENTOS_TYPE_QNAME);
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ValidarPort_ValidarBatch_RequestStruct instance = new ValidarPort_ValidarBatch_RequestStruct();
      ValidarPort_ValidarBatch_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      reader.nextElementContent();

      // Reads at most two children, one per pass, and stops early at the end tag (state 2), so an
      // empty struct or one with a single child is accepted. Example: firmante then documentos is
      // read as pass 0 firmante, pass 1 documentos.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         // Any name other than documentos must be firmante. This check does not stop the same
         // child from appearing twice; if it does, the later value replaces the earlier one.
         if (elementName.equals(DOCUMENTOS_QNAME)) {
            member = this.documentosSerializer.deserialize(DOCUMENTOS_QNAME, reader, context);
            // The value is pending: the builder will set it at index 0 later, and the method
            // returns the deserialization state instead of the struct.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_ValidarBatch_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, DOCUMENTOS_INDEX, builder);
               isComplete = false;
            } else {
               instance.setDocumentos(((Documento[])member));
            }

            reader.nextElementContent();
         } else {
            if (!elementName.equals(FIRMANTE_QNAME)) {
               // The error names firmante as the expected element even though documentos would
               // also have been accepted.
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{FIRMANTE_QNAME, elementName});
            }

            member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_ValidarBatch_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setFirmante((Firmante)member);
            }

            reader.nextElementContent();
         }
      }

      // After two passes, a third child leaves the reader on a start tag, which fails this end-tag
      // check.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      // Nothing is written as attributes, but the cast still fails for an object of another type.
      ValidarPort_ValidarBatch_RequestStruct instance = (ValidarPort_ValidarBatch_RequestStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ValidarPort_ValidarBatch_RequestStruct instance = (ValidarPort_ValidarBatch_RequestStruct)obj;
      // Written in a fixed order, although the reader accepts either order.
      this.documentosSerializer.serialize(instance.getDocumentos(), DOCUMENTOS_QNAME, null, writer, context);
      this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
   }

   static {
      DOCUMENTOS_QNAME = new QName("", "documentos");
      DOCUMENTOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentos");
      FIRMANTE_QNAME = new QName("", "firmante");
      FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   }
}
