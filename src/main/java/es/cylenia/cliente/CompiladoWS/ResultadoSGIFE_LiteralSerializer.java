/*
 * Converts a ResultadoSGIFE to and from literal XML with unqualified child elements. initialize
 * must run before either direction, because it fetches the integer, string and base64Binary
 * serializers from the registry, and both directions depend on them. doDeserialize walks seven
 * optional children in one fixed order and fills the bean through its setters. doSerialize writes
 * the same order from the getters and leaves out null properties, so absent and null mean the same
 * thing in both directions.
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

import javax.xml.namespace.QName;

public class ResultadoSGIFE_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName ID_SGIFE_QNAME = new QName("", "idSgife");
  private static final QName INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
  /**
   * Shared by idSgife and codResultado, which map to BigInteger; this field is null until
   * initialize runs.
   */
  private CombinedSerializer integerSerializer;
  private static final QName LOCALIZADOR_QNAME = new QName("", "localizador");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Shared by localizador, idDocENI and desResultado.
   */
  private CombinedSerializer stringSerializer;
  private static final QName ID_DOC_ENI_QNAME = new QName("", "idDocENI");
  private static final QName JUSTIFICANTE_QNAME = new QName("", "justificante");
  private static final QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
  /**
   * Shared by justificante and docENIB64, which travel as base64 text and arrive as byte arrays.
   */
  private CombinedSerializer base64BinarySerializer;
  private static final QName DOC_ENI_B64_QNAME = new QName("", "docENIB64");
  private static final QName COD_RESULTADO_QNAME = new QName("", "codResultado");
  private static final QName DES_RESULTADO_QNAME = new QName("", "desResultado");
  
  public ResultadoSGIFE_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public ResultadoSGIFE_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    // The base class always receives true as its second argument, whatever the caller passes.
    // encodeType defaults to false through the two-argument constructor.
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    // Each lookup keys on the empty encoding style, the Java class and the schema type, so a
    // registry without that exact triple gives no serializer for the member.
    this.integerSerializer = ((CombinedSerializer) registry.getSerializer("", BigInteger.class, INTEGER_TYPE_QNAME));
    this.stringSerializer = ((CombinedSerializer) registry.getSerializer("", String.class, STRING_TYPE_QNAME));
    this.base64BinarySerializer = ((CombinedSerializer) registry.getSerializer("", byte[].class, BASE64_BINARY_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    ResultadoSGIFE instance = new ResultadoSGIFE();
    Object member = null;
    // Steps from the wrapper's start tag onto its first child so that the name checks below see a
    // member element.
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    // Members are matched strictly in schema order, and an element is consumed only when it is
    // current and its name matches. For example, with idSgife, codResultado, localizador: idSgife
    // is read, the checks down to docENIB64 fail against codResultado, and codResultado is then
    // read. The desResultado check fails against localizador, so localizador is still current and
    // verifyReaderState throws.
    if ((reader.getState() == 1) && (elementName.equals(ID_SGIFE_QNAME)))
    {
      member = this.integerSerializer.deserialize(ID_SGIFE_QNAME, reader, context);
      if (member == null) {
        // An element that is present but deserializes to null is an error. Only an absent element
        // leaves the property unset.
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setIdSgife((BigInteger) member);
      // Advancing after each member is what lets the next check see the following sibling.
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(LOCALIZADOR_QNAME)))
    {
      member = this.stringSerializer.deserialize(LOCALIZADOR_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setLocalizador((String) member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(ID_DOC_ENI_QNAME)))
    {
      member = this.stringSerializer.deserialize(ID_DOC_ENI_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setIdDocENI((String) member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(JUSTIFICANTE_QNAME)))
    {
      member = this.base64BinarySerializer.deserialize(JUSTIFICANTE_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setJustificante((byte[]) member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(DOC_ENI_B64_QNAME)))
    {
      member = this.base64BinarySerializer.deserialize(DOC_ENI_B64_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setDocENIB64((byte[]) member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(COD_RESULTADO_QNAME)))
    {
      member = this.integerSerializer.deserialize(COD_RESULTADO_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setCodResultado((BigInteger) member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(DES_RESULTADO_QNAME)))
    {
      member = this.stringSerializer.deserialize(DES_RESULTADO_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setDesResultado((String) member);
      reader.nextElementContent();
    }
    // Runs after every optional member. Any unmatched or surplus element is still current here,
    // and the library rejects the state.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    // No attributes are written. The cast only makes a wrong type fail with ClassCastException.
    ResultadoSGIFE instance = (ResultadoSGIFE) obj;
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    ResultadoSGIFE instance = (ResultadoSGIFE) obj;
    // Null properties are omitted rather than written empty, which mirrors doDeserialize. The
    // write order must match the read order, or this serializer's own output would fail to read
    // back.
    if (instance.getIdSgife() != null) {
      this.integerSerializer.serialize(instance.getIdSgife(), ID_SGIFE_QNAME, null, writer, context);
    }
    if (instance.getLocalizador() != null) {
      this.stringSerializer.serialize(instance.getLocalizador(), LOCALIZADOR_QNAME, null, writer, context);
    }
    if (instance.getIdDocENI() != null) {
      this.stringSerializer.serialize(instance.getIdDocENI(), ID_DOC_ENI_QNAME, null, writer, context);
    }
    if (instance.getJustificante() != null) {
      this.base64BinarySerializer.serialize(instance.getJustificante(), JUSTIFICANTE_QNAME, null, writer, context);
    }
    if (instance.getDocENIB64() != null) {
      this.base64BinarySerializer.serialize(instance.getDocENIB64(), DOC_ENI_B64_QNAME, null, writer, context);
    }
    if (instance.getCodResultado() != null) {
      this.integerSerializer.serialize(instance.getCodResultado(), COD_RESULTADO_QNAME, null, writer, context);
    }
    if (instance.getDesResultado() != null) {
      this.stringSerializer.serialize(instance.getDesResultado(), DES_RESULTADO_QNAME, null, writer, context);
    }
  }
}
