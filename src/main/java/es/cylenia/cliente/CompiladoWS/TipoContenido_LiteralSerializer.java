/*
 * Converts a TipoContenido bean to and from a literal XML element whose three children,
 * datosContenido, nombreFormato and id, are all optional but must appear in that order. initialize
 * fetches the three delegate serializers from the registry. It must run before either direction is
 * used, because doDeserialize and doSerialize call the delegates without a null check.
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

public class TipoContenido_LiteralSerializer extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName ns1_datosContenido_QNAME = new QName("", "datosContenido");
  private static final QName ns3_DatosContenido_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DatosContenido");
  private CombinedSerializer ns3_myDatosContenido_LiteralSerializer;
  private static final QName ns1_nombreFormato_QNAME = new QName("", "nombreFormato");
  /**
   * nombreFormato travels as base64Binary text, and its delegate is the one registered for byte
   * arrays with that schema type.
   */
  private static final QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
  private CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
  private static final QName ns1_id_QNAME = new QName("", "id");
  private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;

  public TipoContenido_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }

  public TipoContenido_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }

  /**
   * Each lookup uses an empty encoding style together with the Java class and schema type. A
   * registry entry that is not a CombinedSerializer fails the cast, and the remaining fields stay
   * unassigned.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    this.ns3_myDatosContenido_LiteralSerializer = ((CombinedSerializer)registry.getSerializer("", DatosContenido.class, ns3_DatosContenido_TYPE_QNAME));

    this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer = ((CombinedSerializer)registry.getSerializer("", byte[].class, ns2_base64Binary_TYPE_QNAME));

    this.ns2_myns2_string__java_lang_String_String_Serializer = ((CombinedSerializer)registry.getSerializer("", String.class, ns2_string_TYPE_QNAME));
  }

  /**
   * Each child is taken only when the reader's state is 1 and the name matches. Otherwise nothing
   * is consumed and the same position is offered to the next field, so an empty parent yields a
   * TipoContenido with all three fields null.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
  {
    TipoContenido instance = new TipoContenido();
    Object member = null;
    reader.nextElementContent();
    QName elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(ns1_datosContenido_QNAME)) {
        member = this.ns3_myDatosContenido_LiteralSerializer.deserialize(ns1_datosContenido_QNAME, reader, context);

        // A child that is present but yields null from its delegate is rejected rather than stored
        // as null.
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setDatosContenido((DatosContenido)member);
        reader.nextElementContent();
      }
    }

    elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(ns1_nombreFormato_QNAME)) {
        member = this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns1_nombreFormato_QNAME, reader, context);

        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setNombreFormato((byte[])member);
        reader.nextElementContent();
      }
    }

    elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(ns1_id_QNAME)) {
        member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_id_QNAME, reader, context);

        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setId((String)member);
        reader.nextElementContent();
      }
    }
    // Leftover children make this check fail. For children id then nombreFormato, the
    // datosContenido and nombreFormato tests both fail on id, id is read, and the reader then
    // stands on nombreFormato instead of state 2.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }

  /**
   * Writes no attributes; all three fields are written as child elements.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoContenido instance = (TipoContenido)obj;
  }

  /**
   * Writes only the non-null fields, in the order doDeserialize reads them, so no field is
   * required. A bean with every field null produces an element with no children.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoContenido instance = (TipoContenido)obj;
    if (instance.getDatosContenido() != null)
      this.ns3_myDatosContenido_LiteralSerializer.serialize(instance.getDatosContenido(), ns1_datosContenido_QNAME, null, writer, context);

    if (instance.getNombreFormato() != null)
      this.ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getNombreFormato(), ns1_nombreFormato_QNAME, null, writer, context);

    if (instance.getId() != null)
      this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getId(), ns1_id_QNAME, null, writer, context);
  }
}
