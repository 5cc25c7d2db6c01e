/*
 * Maps ResultadoPuestaDisposicionENI to and from literal XML for the JAX-RPC runtime. initialize
 * must run before any reading or writing, because it fetches the boolean, hexBinary and string
 * serializers. The respuestaDiferida element is required and must come first; ZIP and URL may each
 * be left out, but they keep that order when present. Writing mirrors these rules: it always emits
 * the flag and skips a null ZIP or URL, while an empty array is still written.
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

public class ResultadoPuestaDisposicionENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
  private static final QName ns1_respuestaDiferida_QNAME; 
  private static final QName ns2_boolean_TYPE_QNAME; 
  private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
  private static final QName ns1_ZIP_QNAME; 
  private static final QName ns2_hexBinary_TYPE_QNAME; 
  private CombinedSerializer ns2_myns2_hexBinary__byte_HexBinary_Serializer;
  private static final QName ns1_URL_QNAME; 
  private static final QName ns2_string_TYPE_QNAME;
  private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;

  /**
   * Defaults encodeType to false.
   */
  public ResultadoPuestaDisposicionENI_LiteralSerializer(QName type, String encodingStyle) {
    this(type, encodingStyle, false);
  }
  
  public ResultadoPuestaDisposicionENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    ns2_myns2__boolean__boolean_Boolean_Serializer = (CombinedSerializer)registry.getSerializer("", boolean.class, ns2_boolean_TYPE_QNAME);
    ns2_myns2_hexBinary__byte_HexBinary_Serializer = (CombinedSerializer)registry.getSerializer("", byte[].class, ns2_hexBinary_TYPE_QNAME);
    ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, ns2_string_TYPE_QNAME);
  }
  
  /**
   * Returns the filled instance or throws; unlike the SOAP-encoded serializer, there is no pending
   * state. A present element whose value decodes to null is an error, because each branch throws
   * literal.unexpectedNull. For input holding respuestaDiferida and then URL, the ZIP check fails
   * quietly, URL is set and ZIP stays null.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
	ResultadoPuestaDisposicionENI instance = new ResultadoPuestaDisposicionENI();
    Object member = null;
    reader.nextElementContent();
        
    QName elementName = reader.getName();
    // Anything other than a start tag here, including the wrapper's end tag, means the required
    // flag is missing.
    if (reader.getState() == XMLReader.START) { 
      if (elementName.equals(ns1_respuestaDiferida_QNAME)) { 
        member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_respuestaDiferida_QNAME, reader, context);
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        
        // The Boolean is unboxed into the primitive field.
        instance.setRespuestaDiferida((java.lang.Boolean)member);
        reader.nextElementContent();
        // The optional members are looked for only after the flag has been read.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(ns1_ZIP_QNAME)) { 
          // The hexBinary serializer yields the decoded bytes, which are stored as is.
          member = ns2_myns2_hexBinary__byte_HexBinary_Serializer.deserialize(ns1_ZIP_QNAME, reader, context);
          if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
          }
          
          instance.setZIP((byte[])member);
          reader.nextElementContent();
        } 
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(ns1_URL_QNAME)) { 
          member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_URL_QNAME, reader, context);
          if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
          }
          
          instance.setURL((java.lang.String)member);
          reader.nextElementContent();
        } 
      } else {
        throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_respuestaDiferida_QNAME, reader.getName()});
      }
    } else {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    // A child left unmatched, such as URL placed before ZIP, is caught here because the reader is
    // not at the end tag.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
	 ResultadoPuestaDisposicionENI instance = (ResultadoPuestaDisposicionENI)obj;
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ResultadoPuestaDisposicionENI instance = (ResultadoPuestaDisposicionENI)obj;
    if (new Boolean(instance.isRespuestaDiferida()) == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    // The primitive flag is boxed because the delegate serializer takes an Object.
    ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isRespuestaDiferida()), ns1_respuestaDiferida_QNAME, null, writer, context);
    // Absent members are omitted rather than written empty, which the optional checks in
    // doDeserialize accept.
    if(instance.getZIP() != null) {
    	ns2_myns2_hexBinary__byte_HexBinary_Serializer.serialize(instance.getZIP(), ns1_ZIP_QNAME, null, writer, context);
    }
    
    if(instance.getURL() != null) {
    	ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getURL(), ns1_URL_QNAME, null, writer, context);
    }
  }
  
  static {
    // Element names are unqualified; the type QNames are the standard XML Schema boolean,
    // hexBinary and string types.
    ns1_respuestaDiferida_QNAME = new QName("", "respuestaDiferida");
    ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    ns1_ZIP_QNAME = new QName("", "ZIP");
    ns2_hexBinary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_HEX_BINARY;
    ns1_URL_QNAME = new QName("", "URL");
    ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  }
}
