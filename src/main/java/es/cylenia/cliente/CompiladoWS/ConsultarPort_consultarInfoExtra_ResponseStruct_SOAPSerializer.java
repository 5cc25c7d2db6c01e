/*
 * Converts a ConsultarPort_consultarInfoExtra_ResponseStruct to and from SOAP-encoded XML as two
 * unqualified child elements, documento (DocumentoNew) and resultado (Tresultado). initialize must
 * be called first to fetch the two member serializers from the registry, and both directions use
 * them. doDeserialize accepts the children in either order. If either child comes back pending, it
 * hands the struct to a ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPBuilder under that
 * member's index and returns the pending state instead. doSerializeInstance always writes
 * documento first and resultado second.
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

public class ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {

      private static final QName documentoQName =
            new QName("", "documento");
      /**
       * The member element names are unqualified, but their XML types belong to the service's WSDL
       * namespace.
       */
      private static final QName documentoNewTypeQName =
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew");
      /**
       * This field and tresultadoSerializer stay null until initialize runs, and both directions
       * dereference them.
       */
      private CombinedSerializer documentoNewSerializer;
      private static final QName resultadoQName =
            new QName("", "resultado");
      private static final QName tresultadoTypeQName =
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
      private CombinedSerializer tresultadoSerializer;

      /**
       * These values must equal the builder's own constants, because its setMember picks the
       * setter from this number; swapping them would put each value into the wrong field.
       */
      private static final int DOCUMENTO_INDEX = 0;
      private static final int RESULTADO_INDEX = 1;

      public ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable,
            String encodingStyle) {
            super(type, encodeType, isNullable, encodingStyle);
      }

      /**
       * The lookups use the SOAP encoding URI plus the Java class and XML type, and each result is
       * cast to CombinedSerializer.
       */
      public void initialize(InternalTypeMappingRegistry registry) throws Exception {
            documentoNewSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        es.cylenia.cliente.CompiladoWS.DocumentoNew.class,
                        documentoNewTypeQName);
            tresultadoSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        es.cylenia.cliente.CompiladoWS.Tresultado.class,
                        tresultadoTypeQName);
      }

      public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_ResponseStruct();
            // The builder is created only when the first member turns out to be pending, and it is
            // shared if the second is pending too.
            ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPBuilder makeInstance = null;
            boolean isAllResolved = true;
            Object member;

            // Steps from the wrapper's start tag to its first child, or to its end tag when it is
            // empty.
            reader.nextElementContent();
            // At most two children are read; a duplicate documento counts towards that limit, and
            // its value replaces the first.
            for (int i = 0; i < 2; ++i) {
                  javax.xml.namespace.QName elementName = reader.getName();
                  // An empty response or a single child ends the loop early, leaving the missing
                  // field null.
                  if (reader.getState() == XMLReader.END) break;
                  if (elementName.equals(documentoQName)) {
                        member =
                              documentoNewSerializer.
                                    deserialize(documentoQName, reader, context);
                        // A pending member is not set now; registerWithMemberState records it so
                        // the builder can set it once it resolves, and the returned state replaces
                        // the local one.
                        if (member instanceof SOAPDeserializationState) {
                              if (makeInstance == null) makeInstance = new ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPBuilder();
                              state =
                                    registerWithMemberState(instance, state,
                                          member,
                                          DOCUMENTO_INDEX,
                                          makeInstance);
                              isAllResolved = false;
                        } else {
                              instance.setDocumento(
                                    ((es.cylenia.cliente.CompiladoWS.DocumentoNew)
                                          member));
                        }
                        // Advances past the finished member so the next iteration sees the
                        // following sibling or the end tag.
                        reader.nextElementContent();
                  } else if (elementName.equals(resultadoQName)) {
                        member =
                              tresultadoSerializer.
                                    deserialize(resultadoQName, reader, context);
                        if (member instanceof SOAPDeserializationState) {
                              if (makeInstance == null) makeInstance = new ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPBuilder();
                              state =
                                    registerWithMemberState(instance, state,
                                          member,
                                          RESULTADO_INDEX,
                                          makeInstance);
                              isAllResolved = false;
                        } else {
                              instance.setResultado(
                                    ((es.cylenia.cliente.CompiladoWS.Tresultado)
                                          member));
                        }
                        reader.nextElementContent();
                  } else {
                        // Any other element aborts, and the message always names resultadoQName as
                        // the expected element.
                        throw new DeserializationException(
                              "soap.unexpectedElementName",
                              new Object [] {resultadoQName, elementName} );
                  }
            }
        // Requires the end tag after the loop; a third child leaves the reader on a start tag, so
        // this check throws.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            // The caller receives the struct only when both members resolved during this pass, and
            // otherwise the pending state that will complete it.
            return (isAllResolved) ? (Object)instance : (Object)state;
      }

      /**
       * No attributes are emitted; the cast only rejects a non-struct argument with
       * ClassCastException.
       */
      public void doSerializeAttributes(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_ResponseStruct)obj;
      }

      public void doSerializeInstance(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_ResponseStruct)obj;
            // A null member is passed on as is, so how it is written is left to the member
            // serializer.
            documentoNewSerializer.serialize(instance.getDocumento(), documentoQName, null, writer, context);
            tresultadoSerializer.serialize(instance.getResultado(), resultadoQName, null, writer, context);
      }

      // The element name of the response wrapper is not checked.
      protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
      }
}
