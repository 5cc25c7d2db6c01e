/*
 * Converts the ideni result to and from literal XML that has one optional child element.
 * initialize must run first to obtain the string serializer, which it looks up with an empty
 * encoding namespace rather than the SOAP encoding one. Unlike the SOAP-encoded serializers,
 * reading has no deferred state: the instance is always filled and returned directly. A null ideni
 * is left out when writing, and an absent element leaves it null when reading.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ResultadoConsultaIDENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName IDENI_QNAME = new QName("", "ideni");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;

   public ResultadoConsultaIDENI_LiteralSerializer(QName type, String encodingStyle) {
      // The two-argument form writes no type information, because encodeType defaults to false.
      this(type, encodingStyle, false);
   }

   public ResultadoConsultaIDENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ResultadoConsultaIDENI instance = new ResultadoConsultaIDENI();
      Object member = null;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // ideni is optional; if the first child is anything else or missing, the end-state check
      // below decides whether the input is accepted.
      if (reader.getState() == 1 && elementName.equals(IDENI_QNAME)) {
         member = this.stringSerializer.deserialize(IDENI_QNAME, reader, context);
         // An ideni element that is present but deserializes to null is rejected instead of being
         // stored as null.
         if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         instance.setIdeni((String)member);
         reader.nextElementContent();
      }

      // The reader must be on the closing tag (state 2), so an unexpected child fails the read.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return instance;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ResultadoConsultaIDENI instance = (ResultadoConsultaIDENI)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ResultadoConsultaIDENI instance = (ResultadoConsultaIDENI)obj;
      // A null ideni writes no element, so reading it back gives null again through the
      // absent-element path.
      if (instance.getIdeni() != null) {
         this.stringSerializer.serialize(instance.getIdeni(), IDENI_QNAME, null, writer, context);
      }

   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
