/*
 * Converts a ConsultarPort_consultarInfoExtra_RequestStruct to and from SOAP-encoded XML as four
 * child elements: documentoID (string), tipo (int), firmante (Firmante) and repositorio (boolean).
 * initialize must run before either direction, because it fetches from the registry the member
 * serializers that doDeserialize and doSerializeInstance both delegate to. Deserializing accepts
 * the children in any order and matches each by its unqualified element name. When the string or
 * Firmante member comes back still pending, the struct is registered with a
 * ConsultarPort_consultarInfoExtra_RequestStruct_SOAPBuilder and the pending state is returned
 * instead of the struct. Serializing always writes the four members in the fixed order
 * documentoID, tipo, firmante, repositorio.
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

public class ConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {

      /**
       * The element names all use the empty namespace, so an incoming child only matches if it is
       * unqualified; the same QNames name the elements on output.
       */
      private static final QName documentoIdQName =
            new QName("", "documentoID");
      private static final QName stringTypeQName =
            SchemaConstants.QNAME_TYPE_STRING;
      /**
       * Each member serializer field stays null until initialize runs, so serializing or
       * deserializing before that throws NullPointerException.
       */
      private CombinedSerializer stringSerializer;
      private static final QName tipoQName =
            new QName("", "tipo");
      private static final QName intTypeQName =
            SchemaConstants.QNAME_TYPE_INT;
      private CombinedSerializer intSerializer;
      private static final QName firmanteQName =
            new QName("", "firmante");
      /**
       * Firmante's XML type is in the service's WSDL namespace, unlike the XSD built-in types used
       * for the other three members.
       */
      private static final QName firmanteTypeQName =
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
      private CombinedSerializer firmanteSerializer;
      private static final QName repositorioQName =
            new QName("", "repositorio");
      private static final QName booleanTypeQName =
            SchemaConstants.QNAME_TYPE_BOOLEAN;
      private CombinedSerializer booleanSerializer;

      /**
       * These positions tell registerWithMemberState which member a pending state belongs to; only
       * DOCUMENTO_ID_INDEX and FIRMANTE_INDEX are passed, because the int and boolean members are
       * always assigned directly.
       */
      private static final int DOCUMENTO_ID_INDEX = 0;
      private static final int TIPO_INDEX = 1;
      private static final int FIRMANTE_INDEX = 2;
      private static final int REPOSITORIO_INDEX = 3;

      public ConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable,
            String encodingStyle) {
            super(type, encodeType, isNullable, encodingStyle);
      }

      /**
       * Each lookup is keyed by the SOAP encoding URI, the Java class and the XML type, and the
       * result is cast to CombinedSerializer, so a registry entry of another kind fails here with
       * ClassCastException.
       */
      public void initialize(InternalTypeMappingRegistry registry) throws Exception {
            stringSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        java.lang.String.class,
                        stringTypeQName);
            intSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        int.class,
                        intTypeQName);
            firmanteSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        Firmante.class,
                        firmanteTypeQName);
            booleanSerializer = (CombinedSerializer)
                  registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        boolean.class,
                        booleanTypeQName);
      }

      public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_RequestStruct();
            // The builder is created lazily, only for the first unresolved member, and that one
            // builder is reused if a second member is also pending.
            ConsultarPort_consultarInfoExtra_RequestStruct_SOAPBuilder makeInstance = null;
            boolean isAllResolved = true;
            Object member;

            // Moves from the struct's start tag to its first child, or to its end tag when it has
            // no children.
            reader.nextElementContent();
            // The bound of four caps how many children are read; a repeated element, e.g. two
            // documentoID children, counts twice, and the later value overwrites the earlier one.
            for (int i = 0; i < 4; ++i) {
                  javax.xml.namespace.QName elementName = reader.getName();
                  // With fewer than four children the loop stops at the end tag, and any absent
                  // member keeps its Java default: null, 0 or false.
                  if (reader.getState() == XMLReader.END) break;
                  if (elementName.equals(documentoIdQName)) {
                        member =
                              stringSerializer.
                                    deserialize(documentoIdQName, reader, context);
                        // A SOAPDeserializationState means the value is not available yet, so the
                        // member is left unset and will be filled in later through the builder.
                        if (member instanceof SOAPDeserializationState) {
                              if (makeInstance == null) makeInstance = new ConsultarPort_consultarInfoExtra_RequestStruct_SOAPBuilder();
                              state =
                                    registerWithMemberState(instance, state,
                                          member,
                                          DOCUMENTO_ID_INDEX,
                                          makeInstance);
                              isAllResolved = false;
                        } else {
                              instance.setDocumentoID(
                                    ((java.lang.String)
                                          member));
                        }
                        reader.nextElementContent();
                  } else if (elementName.equals(tipoQName)) {
                        member =
                              intSerializer.
                                    deserialize(tipoQName, reader, context);
                        // The int is unboxed straight away with no pending-state branch, so tipo
                        // is always set during this pass.
                        instance.setTipo(
                              ((java.lang.Integer)
                                    member).intValue());
                        reader.nextElementContent();
                  } else if (elementName.equals(firmanteQName)) {
                        member =
                              firmanteSerializer.
                                    deserialize(firmanteQName, reader, context);
                        if (member instanceof SOAPDeserializationState) {
                              if (makeInstance == null) makeInstance = new ConsultarPort_consultarInfoExtra_RequestStruct_SOAPBuilder();
                              state =
                                    registerWithMemberState(instance, state,
                                          member,
                                          FIRMANTE_INDEX,
                                          makeInstance);
                              isAllResolved = false;
                        } else {
                              instance.setFirmante(
                                    ((es.cylenia.cliente.CompiladoWS.Firmante)
                                          member));
                        }
                        reader.nextElementContent();
                  } else if (elementName.equals(repositorioQName)) {
                        member =
                              booleanSerializer.
                                    deserialize(repositorioQName, reader, context);
                        instance.setRepositorio(
                              ((java.lang.Boolean)
                                    member).booleanValue());
                        reader.nextElementContent();
                  } else {
                        // Any unknown child aborts deserialization; the message always reports
                        // repositorioQName as the expected name, whichever position the unknown
                        // element is in.
                        throw new DeserializationException(
                              "soap.unexpectedElementName",
                              new Object [] {repositorioQName, elementName} );
                  }
            }
        // After the loop the reader must be on the struct's end tag; with five children, for
        // example, it is still on the fifth child's start tag and this check throws.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            // Returning the state instead of the instance tells the caller that the struct is
            // finished only once every pending member resolves.
            return (isAllResolved) ? (Object)instance : (Object)state;
      }

      /**
       * No attributes are written; the cast only rejects an object of the wrong type with
       * ClassCastException.
       */
      public void doSerializeAttributes(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_RequestStruct)obj;
      }

      public void doSerializeInstance(
            Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception {
            ConsultarPort_consultarInfoExtra_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarInfoExtra_RequestStruct)obj;
            stringSerializer.serialize(instance.getDocumentoID(), documentoIdQName, null, writer, context);
            // The primitive members are boxed because the serializer API takes an Object.
            intSerializer.serialize(new java.lang.Integer(instance.getTipo()), tipoQName, null, writer, context);
            firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
            booleanSerializer.serialize(new java.lang.Boolean(instance.isRepositorio()), repositorioQName, null, writer, context);
      }
}
