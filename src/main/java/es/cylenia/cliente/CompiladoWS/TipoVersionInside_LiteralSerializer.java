/*
 * Converts a TipoVersionInside to and from literal XML with exactly two child elements, version
 * then fechaVersion. Each child is handled by a schema int or dateTime serializer. initialize must
 * run first, because both delegate fields stay null until it looks them up in the registry.
 * Reading walks the two elements in that fixed order and rejects a missing, reordered or null
 * member. Writing emits them in the same order.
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

import java.util.Calendar;

import javax.xml.namespace.QName;

public class TipoVersionInside_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

  /**
   * Both element names use the empty namespace, so only unqualified child elements match.
   */
  private static final QName VERSION_QNAME = new QName("", "version");
  private static final QName INT_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INT;
  private CombinedSerializer intSerializer;

  private static final QName FECHA_VERSION_QNAME = new QName("", "fechaVersion");
  private static final QName DATE_TIME_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DATE_TIME;
  private CombinedSerializer calendarSerializer;

  public TipoVersionInside_LiteralSerializer(QName type, String encodingStyle) {
    this(type, encodingStyle, false);
  }

  public TipoVersionInside_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }

  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Both lookups pass an empty encoding style, which matches the literal form this class reads
    // and writes.
    intSerializer = (CombinedSerializer) registry.getSerializer("", int.class, INT_TYPE_QNAME);
    calendarSerializer = (CombinedSerializer) registry.getSerializer("", java.util.Calendar.class, DATE_TIME_TYPE_QNAME);
  }

  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
    TipoVersionInside instance = new TipoVersionInside();
    Object member = null;

    // deserialize "version"
    reader.nextElementContent();
    QName elementName = reader.getName();
    if (reader.getState() != XMLReader.START)
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    if (!elementName.equals(VERSION_QNAME))
      throw new DeserializationException("literal.unexpectedElementName", new Object[] { VERSION_QNAME, reader.getName() });
    // A null result is rejected rather than defaulted, because the int setter cannot hold null.
    // Example: <version>3</version> yields setVersion(3).
    member = (Integer) intSerializer.deserialize(VERSION_QNAME, reader, context);
    if (member == null)
      throw new DeserializationException("literal.unexpectedNull");
    instance.setVersion(((Integer) member).intValue());
    // Advances past version so the reader rests on the next child, which must be fechaVersion with
    // nothing in between.
    reader.nextElementContent();

    // deserialize "fechaVersion"
    elementName = reader.getName();
    if (reader.getState() != XMLReader.START)
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    if (!elementName.equals(FECHA_VERSION_QNAME))
      throw new DeserializationException("literal.unexpectedElementName", new Object[] { FECHA_VERSION_QNAME, reader.getName() });
    member = (Calendar) calendarSerializer.deserialize(FECHA_VERSION_QNAME, reader, context);
    if (member == null)
      throw new DeserializationException("literal.unexpectedNull");
    instance.setFechaVersion((Calendar) member);
    reader.nextElementContent();

    // After fechaVersion the reader must be at the wrapper's end tag, so any extra trailing
    // element fails here.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }

  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    // Writes no attributes, because both members go out as child elements in doSerialize.
    TipoVersionInside instance = (TipoVersionInside) obj;
  }

  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoVersionInside instance = (TipoVersionInside) obj;

    // serialize "version"
    if (new Integer(instance.getVersion()) == null)
      throw new SerializationException("literal.unexpectedNull");
    intSerializer.serialize(new Integer(instance.getVersion()), VERSION_QNAME, null, writer, context);

    // serialize "fechaVersion"
    if (instance.getFechaVersion() == null)
      throw new SerializationException("literal.unexpectedNull");
    // version has already been written before fechaVersion is checked, so a null fechaVersion
    // throws after version has reached the writer.
    calendarSerializer.serialize(instance.getFechaVersion(), FECHA_VERSION_QNAME, null, writer, context);
  }
}
