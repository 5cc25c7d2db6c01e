/*
 * Reads and writes a VersionDocumento as literal XML with optional idDocSgife and fechaDoc child
 * elements, in that order. initialize fetches the integer and dateTime serializers that both
 * directions delegate to, so it must run before any read or write. Null fields are left out when
 * writing, and a missing element leaves the field null when reading.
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

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.namespace.QName;

public class VersionDocumento_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName ID_DOC_SGIFE_QNAME;
   private static final QName INTEGER_TYPE_QNAME;
   private CombinedSerializer integerSerializer;
   private static final QName FECHA_DOC_QNAME;
   private static final QName DATE_TIME_TYPE_QNAME;
   private CombinedSerializer dateTimeSerializer;

   public VersionDocumento_LiteralSerializer(QName type, String encodingStyle) {
      // Defaults encodeType to false.
      this(type, encodingStyle, false);
   }

   public VersionDocumento_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.integerSerializer = (CombinedSerializer)registry.getSerializer("", BigInteger.class, INTEGER_TYPE_QNAME);
      this.dateTimeSerializer = (CombinedSerializer)registry.getSerializer("", Calendar.class, DATE_TIME_TYPE_QNAME);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      VersionDocumento instance = new VersionDocumento();
      Object member = null;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // State 1 is a start tag. The element is optional, so a different name simply skips this
      // member.
      if (reader.getState() == 1 && elementName.equals(ID_DOC_SGIFE_QNAME)) {
         member = this.integerSerializer.deserialize(ID_DOC_SGIFE_QNAME, reader, context);
         // A present element that yields null is rejected, not stored as null.
         if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         instance.setIdDocSgife((BigInteger)member);
         reader.nextElementContent();
      }

      elementName = reader.getName();
      // Order matters: with fechaDoc before idDocSgife, the first check fails and fechaDoc is read
      // here. The leftover idDocSgife then makes the end check below fail.
      if (reader.getState() == 1 && elementName.equals(FECHA_DOC_QNAME)) {
         member = this.dateTimeSerializer.deserialize(FECHA_DOC_QNAME, reader, context);
         if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         instance.setFechaDoc((Calendar)member);
         reader.nextElementContent();
      }

      // Anything other than the end tag here, such as an unknown or repeated element, raises an
      // error.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return instance;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VersionDocumento instance = (VersionDocumento)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VersionDocumento instance = (VersionDocumento)obj;
      // Null members are skipped entirely, so no element is written for them.
      if (instance.getIdDocSgife() != null) {
         this.integerSerializer.serialize(instance.getIdDocSgife(), ID_DOC_SGIFE_QNAME, null, writer, context);
      }

      if (instance.getFechaDoc() != null) {
         this.dateTimeSerializer.serialize(instance.getFechaDoc(), FECHA_DOC_QNAME, null, writer, context);
      }

   }

   static {
      ID_DOC_SGIFE_QNAME = new QName("", "idDocSgife");
      // These are the built-in XML Schema types integer and dateTime, matching BigInteger and
      // Calendar.
      INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
      FECHA_DOC_QNAME = new QName("", "fechaDoc");
      DATE_TIME_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DATE_TIME;
   }
}
