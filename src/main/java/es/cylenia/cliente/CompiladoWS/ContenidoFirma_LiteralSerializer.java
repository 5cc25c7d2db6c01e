/*
 * Maps a ContenidoFirma to and from document-literal XML with two optional child elements, CSV
 * then firmaConCertificado. Each child is handled by a serializer fetched from the registry in
 * initialize. Element names are unqualified, while the looked-up types are in the servicios-eni
 * namespace. Reading follows the fixed element order, and writing emits only non-null members, so
 * a bean with both fields null becomes an empty element.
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

import javax.xml.namespace.QName;

public class ContenidoFirma_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
   private static final QName CSV_QNAME;
   private static final QName CSV_TYPE_QNAME;
   private CombinedSerializer csvSerializer;
   private static final QName FIRMA_CON_CERTIFICADO_QNAME;
   private static final QName FIRMA_CON_CERTIFICADO_TYPE_QNAME;
   private CombinedSerializer firmaConCertificadoSerializer;

   public ContenidoFirma_LiteralSerializer(QName type, String encodingStyle) {
      // Shorthand that leaves encodeType false.
      this(type, encodingStyle, false);
   }

   public ContenidoFirma_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.csvSerializer = (CombinedSerializer)registry.getSerializer("", CSV.class, CSV_TYPE_QNAME);
      this.firmaConCertificadoSerializer = (CombinedSerializer)registry.getSerializer("", FirmaConCertificado.class, FIRMA_CON_CERTIFICADO_TYPE_QNAME);
   }

   public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ContenidoFirma instance = new ContenidoFirma();
      Object memberValue = null;
      reader.nextElementContent();
      QName elementName = reader.getName();
      // Each child is optional but must come in this order. If firmaConCertificado came before
      // CSV, CSV would be skipped, firmaConCertificado would be read, and the CSV element left
      // over would fail the final reader-state check.
      if (reader.getState() == 1 && elementName.equals(CSV_QNAME)) {
         memberValue = this.csvSerializer.deserialize(CSV_QNAME, reader, context);
         // An element that is present but decodes to null is rejected rather than stored. Leaving
         // the element out is the only way to get a null field.
         if (memberValue == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         instance.setCSV((CSV)memberValue);
         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(FIRMA_CON_CERTIFICADO_QNAME)) {
         memberValue = this.firmaConCertificadoSerializer.deserialize(FIRMA_CON_CERTIFICADO_QNAME, reader, context);
         if (memberValue == null) {
            throw new DeserializationException("literal.unexpectedNull");
         }

         instance.setFirmaConCertificado((FirmaConCertificado)memberValue);
         reader.nextElementContent();
      }

      // Confirms the reader has reached the end tag of the enclosing element.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return instance;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ContenidoFirma instance = (ContenidoFirma)obj;
   }

   public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ContenidoFirma instance = (ContenidoFirma)obj;
      // Null members are omitted entirely, which matches the reader treating a missing element as
      // null.
      if (instance.getCSV() != null) {
         this.csvSerializer.serialize(instance.getCSV(), CSV_QNAME, null, writer, context);
      }

      if (instance.getFirmaConCertificado() != null) {
         this.firmaConCertificadoSerializer.serialize(instance.getFirmaConCertificado(), FIRMA_CON_CERTIFICADO_QNAME, null, writer, context);
      }

   }

   static {
      CSV_QNAME = new QName("", "CSV");
      CSV_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "CSV");
      FIRMA_CON_CERTIFICADO_QNAME = new QName("", "firmaConCertificado");
      FIRMA_CON_CERTIFICADO_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "FirmaConCertificado");
   }
}
