/*
 * Converts SalidaGetCadenaAFirmarENI to and from literal XML with a single optional cadenaAFirmar
 * child carried as base64Binary. initialize must run before either direction to fetch the
 * base64Binary serializer from the registry. Reading leaves the bytes null when the element is
 * absent and rejects an element whose content deserializes to null. Writing omits the element when
 * the bytes are null, so a null value round-trips as null.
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

public class SalidaGetCadenaAFirmarENI_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName CADENA_A_FIRMAR_QNAME = new QName("", "cadenaAFirmar");
  private static final QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
  private CombinedSerializer base64BinarySerializer;
  
  public SalidaGetCadenaAFirmarENI_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public SalidaGetCadenaAFirmarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    // The base class always receives true as its second argument. encodeType defaults to false
    // through the two-argument constructor.
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.base64BinarySerializer = ((CombinedSerializer) registry.getSerializer("", byte[].class, BASE64_BINARY_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    SalidaGetCadenaAFirmarENI instance = new SalidaGetCadenaAFirmarENI();
    Object member = null;
    // Moves past the wrapper's start tag so the reader sits on the first child, if there is one.
    reader.nextElementContent();
    QName elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(CADENA_A_FIRMAR_QNAME)))
    {
      member = this.base64BinarySerializer.deserialize(CADENA_A_FIRMAR_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setCadenaAFirmar((byte[]) member);
      reader.nextElementContent();
    }
    // Any element other than a single leading cadenaAFirmar is left unconsumed, and this check
    // then throws. For example, with two cadenaAFirmar elements the first is read and the check
    // fails on the second.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    // Nothing is written as attributes. The cast only rejects a wrong type with
    // ClassCastException.
    SalidaGetCadenaAFirmarENI instance = (SalidaGetCadenaAFirmarENI) obj;
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    SalidaGetCadenaAFirmarENI instance = (SalidaGetCadenaAFirmarENI) obj;
    if (instance.getCadenaAFirmar() != null) {
      this.base64BinarySerializer.serialize(instance.getCadenaAFirmar(), CADENA_A_FIRMAR_QNAME, null, writer, context);
    }
  }
}
