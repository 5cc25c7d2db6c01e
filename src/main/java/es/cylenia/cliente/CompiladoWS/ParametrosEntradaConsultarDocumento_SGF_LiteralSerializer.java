/*
 * Converts a parameter object holding an authentication block and a document identifier to and
 * from literal XML, and back again, inside the JAX-RPC encoding framework. initialize fetches the
 * child serializers from the type mapping registry, and it must run before any serialize or
 * deserialize call. doDeserialize reads exactly two child elements, autenticacion then
 * idDocumento, in that fixed order, and passes each to its child serializer. doSerialize writes
 * the same two elements in the same order, so output from one side can always be read by the
 * other.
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

public class ParametrosEntradaConsultarDocumento_SGF_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
   /**
    * Child element names use an empty namespace, so the elements are matched and written by local
    * name only.
    */
   private static final QName ns1_AUTENTICACION_QNAME = new QName("", "autenticacion");
   /**
    * Schema type name used only in initialize, as the key for finding the serializer of the nested
    * authentication structure.
    */
   private static final QName ns1_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
   private CombinedSerializer ns1_AUTENTICACION_LiteralSerializer;
   private static final QName ns2_ID_DOCUMENTO_QNAME = new QName("", "idDocumento");
   private static final QName ns8_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   /**
    * Stays null until initialize runs. It reads and writes the idDocumento text as an XML Schema
    * string.
    */
   private CombinedSerializer ns14_string_SOAPSerializer;
   
   /**
    * Delegates with encodeType set to false.
    */
   public ParametrosEntradaConsultarDocumento_SGF_LiteralSerializer(QName type, String encodingStyle) {
      this(type, encodingStyle, false);
   }
   
   public ParametrosEntradaConsultarDocumento_SGF_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
      super(type, true, encodingStyle, encodeType);
   }
   
   /**
    * Each lookup is keyed by Java class plus schema type. If this method is skipped, both
    * serializer fields stay null and the first serialize or deserialize call throws
    * NullPointerException.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      ns1_AUTENTICACION_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, ns1_AutenticacionSGIFE_TYPE_QNAME);
      ns14_string_SOAPSerializer = (CombinedSerializer)registry.getSerializer("", String.class, ns8_string_TYPE_QNAME);
   }
   
   public Object doDeserialize(XMLReader reader,
                               SOAPDeserializationContext context) throws Exception {
      ParametrosEntradaConsultarDocumento_SGF instance = new ParametrosEntradaConsultarDocumento_SGF();
      Object member=null;
      QName elementName;
      
      // Moves the reader from the wrapper element onto its first child, or onto the wrapper's end
      // tag if it has no children.
      reader.nextElementContent();
      
      elementName = reader.getName();
      // An empty wrapper leaves the reader at END rather than START, so the outer throw reports
      // the name found there.
      if (reader.getState() == XMLReader.START) {
         if (elementName.equals(ns1_AUTENTICACION_QNAME)) {
            member = ns1_AUTENTICACION_LiteralSerializer.deserialize(ns1_AUTENTICACION_QNAME, reader, context);
            // A child serializer that yields null, for example for a nil element, is rejected
            // because both fields are required.
            if (member == null) {
               throw new DeserializationException("literal.unexpectedNull");
            }
            instance.setAutenticacion((AutenticacionSGIFE)member);
            
            // Advances past the authentication element to the next sibling, which must be
            // idDocumento.
            reader.nextElementContent();
            
            elementName = reader.getName();
            if (reader.getState() == XMLReader.START) {
               if (elementName.equals(ns2_ID_DOCUMENTO_QNAME)) {
                  member = ns14_string_SOAPSerializer.deserialize(ns2_ID_DOCUMENTO_QNAME, reader, context);
                  if (member == null) {
                     throw new DeserializationException("literal.unexpectedNull");
                  }
                  instance.setIdDocumento((String)member);
                  
                  reader.nextElementContent();
                  
                  // After idDocumento the reader must be on the wrapper's end tag, so any third
                  // child element fails this check.
                  XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                  return instance;
               }
               // For example, with autenticacion followed by a stray element named other, this
               // reports the expected idDocumento and the actual other.
               throw new DeserializationException("literal.unexpectedElementName", new Object [] {ns2_ID_DOCUMENTO_QNAME, reader.getName()});
            }
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
         }
         throw new DeserializationException("literal.unexpectedElementName", new Object [] {ns1_AUTENTICACION_QNAME, reader.getName()});
      }
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
   }
   
   /**
    * The type has no XML attributes, so nothing is written; the cast only fails if obj is of
    * another class.
    */
   public void doSerializeAttributes(Object obj,
                                     XMLWriter writer,
                                     SOAPSerializationContext context) throws Exception {
      ParametrosEntradaConsultarDocumento_SGF instance = (ParametrosEntradaConsultarDocumento_SGF)obj;
      
   }
   
   public void doSerialize(Object obj,
                           XMLWriter writer,
                           SOAPSerializationContext context) throws Exception {
      ParametrosEntradaConsultarDocumento_SGF instance = (ParametrosEntradaConsultarDocumento_SGF)obj;
      
      // The null checks run per field as the writing proceeds. A null idDocumento therefore throws
      // only after the autenticacion element has already gone to the writer.
      if (instance.getAutenticacion() == null) {
         throw new SerializationException("literal.unexpectedNull");
      }
      ns1_AUTENTICACION_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_AUTENTICACION_QNAME, null, writer, context);
      if (instance.getIdDocumento() == null) {
         throw new SerializationException("literal.unexpectedNull");
      }
      ns14_string_SOAPSerializer.serialize(instance.getIdDocumento(), ns2_ID_DOCUMENTO_QNAME, null, writer, context);
   }
}
