/*
 * Converts the parameters for extracting information from a document to and from literal XML: an
 * authentication block and the document's raw bytes. initialize obtains a nested serializer for
 * the authentication type and a base64Binary serializer for the byte array, and both must be in
 * place before use. doDeserialize accepts exactly autenticacion followed by docInside. doSerialize
 * writes them in the same order, with the bytes carried as base64 text.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ParametrosEntradaExtraerInfoDocInside_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
   /**
    * Unqualified element name (empty namespace), compared by local part.
    */
   private static final QName ns1_AUTENTICACION_QNAME = new QName("", "autenticacion");
   private static final QName ns1_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
   private CombinedSerializer ns1_AutenticacionSGIFE_LiteralSerializer;
   /**
    * Local name of the element that carries the document bytes. It must come second.
    */
   private static final QName ns2_DOC_INSIDE_QNAME = new QName("", "docInside");
   /**
    * Schema type that maps the Java byte array to base64 text in the XML.
    */
   private static final QName ns8_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
   /**
    * Null until initialize runs. It decodes and encodes the docInside content.
    */
   private CombinedSerializer ns14_base64Binary_SOAPSerializer;
   
   /**
    * Delegates with encodeType set to false.
    */
   public ParametrosEntradaExtraerInfoDocInside_LiteralSerializer(QName type, String encodingStyle) {
      this(type, encodingStyle, false);
   }
   
   public ParametrosEntradaExtraerInfoDocInside_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }
   
   /**
    * Pairs AutenticacionSGIFE and byte[] with their schema types. Skipping this call leaves both
    * fields null, so the first serialize or deserialize throws NullPointerException.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      ns1_AutenticacionSGIFE_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, ns1_AutenticacionSGIFE_TYPE_QNAME);
      ns14_base64Binary_SOAPSerializer = (CombinedSerializer)registry.getSerializer("", byte[].class, ns8_base64Binary_TYPE_QNAME);
   }
   
   public Object doDeserialize(XMLReader reader,
                               SOAPDeserializationContext context) throws Exception {
      ParametrosEntradaExtraerInfoDocInside instance = new ParametrosEntradaExtraerInfoDocInside();
      Object member=null;
      QName elementName;
      
      // Steps from the wrapper onto its first child element, or onto its end tag if it is empty.
      reader.nextElementContent();
      
      elementName = reader.getName();
      // Reaching END here means the wrapper had no children, which ends in the last throw.
      if (reader.getState() == XMLReader.START) {
         if (elementName.equals(ns1_AUTENTICACION_QNAME)) {
            member = ns1_AutenticacionSGIFE_LiteralSerializer.deserialize(ns1_AUTENTICACION_QNAME, reader, context);
            if (member == null) {
               throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAutenticacion((AutenticacionSGIFE)member);
            
            // Advances to the second child, which must be docInside.
            reader.nextElementContent();
            
            elementName = reader.getName();
            if (reader.getState() == XMLReader.START) {
               if (elementName.equals(ns2_DOC_INSIDE_QNAME)) {
                  member = ns14_base64Binary_SOAPSerializer.deserialize(ns2_DOC_INSIDE_QNAME, reader, context);
                  // Only a null result is refused. A zero-length byte array is a non-null object
                  // and is accepted.
                  if (member == null) {
                     throw new DeserializationException("literal.unexpectedNull");
                  }
                  instance.setDocInside((byte[])member);
                  
                  // After the bytes, the reader must sit on the wrapper's closing tag, so a
                  // trailing extra element fails the check below.
                  reader.nextElementContent();
                  
                  XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                  return instance;
               }
               // For example, docInside placed before autenticacion never reaches this point: the
               // first name check fails, reporting expected autenticacion and actual docInside.
               throw new DeserializationException("literal.unexpectedElementName", new Object [] {ns2_DOC_INSIDE_QNAME, reader.getName()});
            }
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
         }
         throw new DeserializationException("literal.unexpectedElementName", new Object [] {ns1_AUTENTICACION_QNAME, reader.getName()});
      }
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
   }
   
   /**
    * The type has no attributes, so nothing is written.
    */
   public void doSerializeAttributes(Object obj,
                                     XMLWriter writer,
                                     SOAPSerializationContext context) throws Exception {
      ParametrosEntradaExtraerInfoDocInside instance = (ParametrosEntradaExtraerInfoDocInside)obj;
      
   }
   
   public void doSerialize(Object obj,
                           XMLWriter writer,
                           SOAPSerializationContext context) throws Exception {
      ParametrosEntradaExtraerInfoDocInside instance = (ParametrosEntradaExtraerInfoDocInside)obj;
      
      // A null array throws, but an empty array passes and is written as empty base64 content.
      // Because of the check order, a null docInside is caught only after autenticacion has been
      // written.
      if (instance.getAutenticacion() == null) {
         throw new SerializationException("literal.unexpectedNull");
      }
      ns1_AutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_AUTENTICACION_QNAME, null, writer, context);
      if (instance.getDocInside() == null) {
         throw new SerializationException("literal.unexpectedNull");
      }
      ns14_base64Binary_SOAPSerializer.serialize(instance.getDocInside(), ns2_DOC_INSIDE_QNAME, null, writer, context);
   }
}
