/*
 * Serializes and deserializes the four-member request of consultarInfoConDatosAplicacion
 * (documentoID, tipo, firmante, repositorio) under SOAP encoding. initialize must run first: it
 * takes one member serializer per field type from the registry, and doDeserialize and
 * doSerializeInstance hand each child element to those serializers. When documentoID or firmante
 * cannot be completed yet, their value is registered against the deserialization state with a
 * builder, and that state is returned instead of the instance. Serialization writes the four
 * members in a fixed order with no attributes.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable {
  /**
   * Child element names have an empty namespace; each is paired with the type QName that
   * initialize uses to look up its serializer.
   */
  private static final QName documentoIDQName = new QName("", "documentoID");
  private static final QName stringTypeQName =
    SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Filled only by initialize; it stays null until then, so serializing or deserializing before
   * initialize fails on the first member.
   */
  private CombinedSerializer stringSerializer;
  private static final QName tipoQName = new QName("", "tipo");
  private static final QName intTypeQName = SchemaConstants.QNAME_TYPE_INT;
  private CombinedSerializer intSerializer;
  private static final QName firmanteQName = new QName("", "firmante");
  private static final QName firmanteTypeQName =
    new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer firmanteSerializer;
  private static final QName repositorioQName = new QName("", "repositorio");
  private static final QName booleanTypeQName =
    SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  /**
   * Indices passed to registerWithMemberState so a builder can tell which member a late value
   * belongs to; TIPO_INDEX and REPOSITORIO_INDEX are never passed, because those primitive members
   * are always set directly.
   */
  private static final int DOCUMENTOID_INDEX = 0;
  private static final int TIPO_INDEX = 1;
  private static final int FIRMANTE_INDEX = 2;
  private static final int REPOSITORIO_INDEX = 3;

  /**
   * Passes the XML type, the type-encoding flag, nullability and encoding style straight to
   * ObjectSerializerBase.
   */
  public ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer(QName type,
                                                                                    boolean encodeType,
                                                                                    boolean isNullable,
                                                                                    String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Every lookup uses the SOAP encoding namespace together with the Java class and XML type of one
   * member.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    stringSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   java.lang.String.class,
                                                   stringTypeQName);
    intSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   int.class,
                                                   intTypeQName);
    firmanteSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   es.cylenia.cliente.CompiladoWS.Firmante.class,
                                                   firmanteTypeQName);
    booleanSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   boolean.class,
                                                   booleanTypeQName);
  }

  /**
   * Reads the child elements of the struct element in any order and matches each by name rather
   * than by position, so documentoID may come after tipo.
   */
  public Object doDeserialize(SOAPDeserializationState state,
                              XMLReader reader, SOAPDeserializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct instance =
      new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct();
    Object member = null;
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPBuilder builder =
      null;
    boolean memberRegistered = false;

    // Moves the reader from the struct start tag to its first child, or to END for an empty
    // struct.
    reader.nextElementContent();
    // The bound is the member count. With documentoID, tipo and then the end tag, i=0 and i=1 read
    // the two members and i=2 sees END and breaks. A repeated element uses up an iteration and
    // overwrites the earlier value.
    for (int i = 0; i < 4; i++) {
      QName elementName = reader.getName();

      // Missing members are allowed; they keep the defaults of the new instance (null, 0 or
      // false).
      if (reader.getState() == XMLReader.END) {
        break;
      }

      if (elementName.equals(documentoIDQName)) {
        member = stringSerializer.deserialize(documentoIDQName, reader, context);

        // A SOAPDeserializationState means the string is not available yet; the instance is tied
        // to that state and the builder sets the value later at DOCUMENTOID_INDEX.
        if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPBuilder();
          }

          // registerWithMemberState may return a different state object, so the result replaces
          // state; that value is what gets returned.
          state = registerWithMemberState(instance, state, member, DOCUMENTOID_INDEX, builder);
          memberRegistered = true;
        } else {
          instance.setDocumentoID((java.lang.String)member);
        }

        // Moves past the member just read to the next sibling or to END.
        reader.nextElementContent();
      } else if (elementName.equals(tipoQName)) {
        member = intSerializer.deserialize(tipoQName, reader, context);
        // tipo is cast straight to Integer and unboxed, with no deferred path like the one
        // documentoID and firmante have.
        instance.setTipo(((Integer)member).intValue());
        reader.nextElementContent();
      } else if (elementName.equals(firmanteQName)) {
        member =
            firmanteSerializer.deserialize(firmanteQName, reader, context);

        if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
          memberRegistered = true;
        } else {
          instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
        }

        reader.nextElementContent();
      } else if (elementName.equals(repositorioQName)) {
        member =
            booleanSerializer.deserialize(repositorioQName, reader, context);
        instance.setRepositorio(((Boolean)member).booleanValue());
        reader.nextElementContent();
      } else {
        // Any element name other than the four members stops deserialization with this exception.
        throw new DeserializationException("soap.unexpectedElementName",
                                           new Object[] { repositorioQName, elementName });
      }
    }

    // Fails if a fifth child element is still unread after four iterations, because the reader
    // then is not at END.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

    // If any member was deferred, the caller receives the state, which will complete the instance
    // later. Otherwise it receives the finished instance.
    return !memberRegistered ? instance : state;
  }

  /**
   * The cast checks the object type; no attributes are written for this struct.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct instance =
      (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct)obj;
  }

  /**
   * Writes the members as child elements in the order documentoID, tipo, firmante, repositorio,
   * each with its own element name and serializer.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer,
                                  SOAPSerializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct instance =
      (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct)obj;

    stringSerializer.serialize(instance.getDocumentoID(), documentoIDQName,
                               null, writer, context);
    // The int and boolean members are boxed because the member serializers take objects.
    intSerializer.serialize(new Integer(instance.getTipo()), tipoQName, null, writer,
                            context);
    firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null,
                                 writer, context);
    booleanSerializer.serialize(new Boolean(instance.isRepositorio()),
                                repositorioQName, null, writer, context);
  }
}
