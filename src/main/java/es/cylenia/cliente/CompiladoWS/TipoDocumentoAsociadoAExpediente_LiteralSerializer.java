/*
 * Converts TipoDocumentoAsociadoAExpediente to and from a literal XML element with the optional
 * children identificadorExpediente and then identificadorCarpeta. A single string delegate,
 * fetched by initialize, serves both fields, so initialize must run before doDeserialize or
 * doSerialize.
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

public class TipoDocumentoAsociadoAExpediente_LiteralSerializer extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Element names have an empty namespace URI and are matched with equals, so a child with the
   * same local name in another namespace does not match.
   */
  private static final QName ns1_identificadorExpediente_QNAME = new QName("", "identificadorExpediente");
  private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
  private static final QName ns1_identificadorCarpeta_QNAME = new QName("", "identificadorCarpeta");

  public TipoDocumentoAsociadoAExpediente_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }

  public TipoDocumentoAsociadoAExpediente_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }

  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // The one lookup is by String class and the string schema type with an empty encoding style,
    // and the result is reused for both children.
    this.ns2_myns2_string__java_lang_String_String_Serializer = ((CombinedSerializer)registry.getSerializer("", String.class, ns2_string_TYPE_QNAME));
  }

  /**
   * Tries identificadorExpediente and then identificadorCarpeta at the current reader position,
   * consuming a child only when the state is 1 and the name matches. A missing child leaves its
   * field null. Example: a parent holding only identificadorCarpeta fails the first test, reads
   * the folder id in the second, and ends at state 2.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
  {
    TipoDocumentoAsociadoAExpediente instance = new TipoDocumentoAsociadoAExpediente();
    Object member = null;
    reader.nextElementContent();
    QName elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(ns1_identificadorExpediente_QNAME)) {
        member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_identificadorExpediente_QNAME, reader, context);

        // A null from the delegate is turned into a DeserializationException instead of leaving
        // the field unset.
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setIdentificadorExpediente((String)member);
        reader.nextElementContent();
      }
    }

    elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(ns1_identificadorCarpeta_QNAME)) {
        member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_identificadorCarpeta_QNAME, reader, context);

        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setIdentificadorCarpeta((String)member);
        reader.nextElementContent();
      }
    }
    // Children that are unknown or out of order stay unconsumed and fail here. With
    // identificadorCarpeta before identificadorExpediente, the carpeta value is read and the
    // reader then stops on identificadorExpediente.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }

  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoDocumentoAsociadoAExpediente instance = (TipoDocumentoAsociadoAExpediente)obj;
  }

  /**
   * Writes each non-null string in the order doDeserialize reads them; when both are null the
   * element has no children.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoDocumentoAsociadoAExpediente instance = (TipoDocumentoAsociadoAExpediente)obj;
    if (instance.getIdentificadorExpediente() != null)
      this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdentificadorExpediente(), ns1_identificadorExpediente_QNAME, null, writer, context);

    if (instance.getIdentificadorCarpeta() != null)
      this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdentificadorCarpeta(), ns1_identificadorCarpeta_QNAME, null, writer, context);
  }
}
