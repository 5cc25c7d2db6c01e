/*
 * Serializes and deserializes the consultarInfoConDatosAplicacion response, whose two members are
 * documento and resultado. initialize fetches the DocumentoDatosApp and Tresultado serializers
 * from the registry and must run before either direction is used. doDeserialize matches child
 * elements by name. A member that cannot be completed yet is registered with the deserialization
 * state and a ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder, and the
 * state is returned in place of the instance. doSerializeInstance writes documento and then
 * resultado, with no attributes.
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

import javax.xml.namespace.QName;

public class ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer
  extends ObjectSerializerBase implements Initializable {
  /**
   * Child element names have an empty namespace, while the type QNames use the service namespace
   * and select the registered serializers.
   */
  private static final QName documentoQName =
    new QName("", "documento");
  private static final QName documentoDatosAppTypeQName =
    new QName("http://www.servicios-firma.es/servicios-firma.wsdl","documentoDatosApp");
  private CombinedSerializer documentoDatosAppSerializer;
  private static final QName resultadoQName =
    new QName("", "resultado");
  private static final QName tresultadoTypeQName =
    new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
  private CombinedSerializer tresultadoSerializer;
  /**
   * Must match the builder's DOCUMENTO_INDEX and RESULTADO_INDEX, because setMember uses them to
   * pick the setter for a late value.
   */
  private static final int DOCUMENTO_INDEX = 0;
  private static final int RESULTADO_INDEX = 1;

  public ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer(QName type,
                                                                                     boolean encodeType,
                                                                                     boolean isNullable,
                                                                                     String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Both lookups use the SOAP encoding namespace; the serializers stay null until this runs.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    documentoDatosAppSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   es.cylenia.cliente.CompiladoWS.DocumentoDatosApp.class,
                                                   documentoDatosAppTypeQName);
    tresultadoSerializer =
        (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                                                   es.cylenia.cliente.CompiladoWS.Tresultado.class,
                                                   tresultadoTypeQName);
  }

  /**
   * Both members are objects, so either one can be deferred; when neither is, the finished
   * instance is returned.
   */
  public Object doDeserialize(SOAPDeserializationState state,
                              XMLReader reader, SOAPDeserializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct instance =
      new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct();
    Object member = null;
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder builder =
      null;
    boolean memberRegistered = false;

    // Positions the reader on the first child, or on END if the response element is empty.
    reader.nextElementContent();
    // Reads at most two children, in either order. For example, resultado then documento uses i=0
    // and i=1, and the loop ends without checking for END.
    for (int i = 0; i < 2; i++) {
      QName elementName = reader.getName();

      if (reader.getState() == XMLReader.END) {
        break;
      }

      if (elementName.equals(documentoQName)) {
        member =
            documentoDatosAppSerializer.deserialize(documentoQName, reader,
                                                    context);

        // A deferred documento ties the instance to the state; the builder is created once and
        // shared with a deferred resultado.
        if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder();
          }

          // The returned state replaces the incoming one, and this state is what the method
          // returns when a member was deferred.
          state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
          memberRegistered = true;
        } else {
          instance.setDocumento((es.cylenia.cliente.CompiladoWS.DocumentoDatosApp)member);
        }

        reader.nextElementContent();
      } else if (elementName.equals(resultadoQName)) {
        member =
            tresultadoSerializer.deserialize(resultadoQName, reader, context);

        if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
          memberRegistered = true;
        } else {
          instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
        }

        reader.nextElementContent();
      } else {
        // An unknown child name aborts deserialization; the first argument is always
        // resultadoQName, whichever member was expected.
        throw new DeserializationException("soap.unexpectedElementName",
                                           new Object[] { resultadoQName, elementName });
      }
    }

    // Throws if a third child element follows the two members, since the reader is then not at
    // END.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

    // A caller that gets a state rather than the struct receives the struct only once the deferred
    // members are set through the builder.
    return !memberRegistered ? instance : state;
  }

  public void doSerializeAttributes(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct instance =
      (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct)obj;
  }

  /**
   * Element order on the wire is documento first, then resultado.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer,
                                  SOAPSerializationContext context) throws Exception {
    es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct instance =
      (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct)obj;

    documentoDatosAppSerializer.serialize(instance.getDocumento(),
                                          documentoQName, null, writer, context);
    tresultadoSerializer.serialize(instance.getResultado(), resultadoQName,
                                   null, writer, context);
  }

  // The element name of the response is not checked
  protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
  }
}
