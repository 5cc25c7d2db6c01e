/*
 * Reads and writes a VersionesDocumento as a flat sequence of repeated version elements, each
 * delegated to the VersionDocumento serializer obtained in initialize. Reading always yields a
 * non-null array, which is empty when no version element comes first. Writing emits one element
 * per array entry and nothing for a null array, so a null array reads back as an empty one.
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

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class VersionesDocumento_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName VERSION_QNAME;
   private static final QName VERSION_DOCUMENTO_TYPE_QNAME;
   private CombinedSerializer versionDocumentoSerializer;

   public VersionesDocumento_LiteralSerializer(QName type, String encodingStyle) {
      this(type, encodingStyle, false);
   }

   public VersionesDocumento_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.versionDocumentoSerializer = (CombinedSerializer)registry.getSerializer("", VersionDocumento.class, VERSION_DOCUMENTO_TYPE_QNAME);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      VersionesDocumento instance = new VersionesDocumento();
      Object member = null;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // Only a leading version element starts the list. Any other first child falls to the
      // empty-array branch and then fails the end check.
      if (reader.getState() == 1 && elementName.equals(VERSION_QNAME)) {
         ArrayList values;
         Object value;
         // Loops while the reader sits on a version start tag, and nextElementContent moves to the
         // next sibling after each entry. For three version children the loop runs three times and
         // stops at the parent's end tag.
         for(values = new ArrayList(); reader.getState() == 1 && (elementName = reader.getName()).equals(VERSION_QNAME); reader.nextElementContent()) {
            value = this.versionDocumentoSerializer.deserialize(VERSION_QNAME, reader, context);
            // A nil entry aborts the whole read instead of leaving a null slot.
            if (value == null) {
               throw new DeserializationException("literal.unexpectedNull");
            }

            values.add(value);
         }

         // The array is sized to the list so toArray fills it in place, and the result has the
         // runtime type VersionDocumento[] that the cast needs.
         member = new VersionDocumento[values.size()];
         member = values.toArray(((Object[])member));
         instance.setVersion(((VersionDocumento[])member));
      } else {
         // An absent list gives an empty array, never null.
         instance.setVersion(new VersionDocumento[0]);
      }

      XMLReaderUtil.verifyReaderState(reader, 2);
      return instance;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VersionesDocumento instance = (VersionesDocumento)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      VersionesDocumento instance = (VersionesDocumento)obj;
      if (instance.getVersion() != null) {
         // Null entries inside the array are still passed to the member serializer, which decides
         // what to write for them.
         for(int i = 0; i < instance.getVersion().length; ++i) {
            this.versionDocumentoSerializer.serialize(instance.getVersion()[i], VERSION_QNAME, null, writer, context);
         }
      }

   }

   static {
      VERSION_QNAME = new QName("", "version");
      VERSION_DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionDocumento");
   }
}
