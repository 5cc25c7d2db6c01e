/*
 * Reads and writes the two-string request struct for consultarEstructuraFirmasContenido as
 * SOAP-encoded XML. initialize must run first, because it loads the string serializer that every
 * member read and write goes through. Deserialization reads up to two child elements and matches
 * each one by its unqualified name. Each value is either set directly on a new struct or, when
 * still pending, registered with a shared builder so it is filled in later. Serialization writes
 * documentoID, then user.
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

public class ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    /**
     * Child element names have an empty namespace, so incoming children must be unqualified to
     * match.
     */
    private static final javax.xml.namespace.QName documentoIDQName = new javax.xml.namespace.QName(
            "", "documentoID");

    private static final javax.xml.namespace.QName stringTypeQName =
            SchemaConstants.QNAME_TYPE_STRING;

    private CombinedSerializer stringSerializer;

    private static final javax.xml.namespace.QName userQName = new javax.xml.namespace.QName(
            "", "user");

    /**
     * These numbers tell a deferred value which member it belongs to, so they must equal the
     * indices the builder's setMember switches on.
     */
    private static final int DOCUMENTOID_INDEX = 0;
    private static final int USER_INDEX = 0 + 1;

    public ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer(
            javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(
            InternalTypeMappingRegistry registry)
            throws Exception {
        // The serializer is looked up under the SOAP encoding style for String and xsd:string.
        // Until this runs the field is null, and any serialize or deserialize call fails with
        // NullPointerException.
        stringSerializer =
                (CombinedSerializer)
                        registry.getSerializer(
                                "http://schemas.xmlsoap.org/soap/encoding/",
                                String.class,
                                stringTypeQName);

    }

    public Object doDeserialize(
            SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct instance =
                new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct();
        ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPBuilder instanceBuilder =
                null;
        Object member = null;
        QName elementName = null;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to the end tag if the struct is
        // empty.
        reader.nextElementContent();
        // At most two children are read, in any order, and a repeated name overwrites the earlier
        // value. For example, documentoID twice keeps the second string and leaves user null.
        for (int i = 0; i < 2; i += 1) {
            elementName = reader.getName();
            // Hitting the end tag early leaves any unread member null.
            if (reader.getState() == XMLReader.END) { break;
            }

            if (elementName.equals(documentoIDQName)) {
                member =
                        stringSerializer.deserialize(
                                documentoIDQName, reader, context);

                // A SOAPDeserializationState means the string is not resolved yet. The builder,
                // created at most once and shared by both members, records that this member is
                // still owed, and isComplete turns false.
                if (member instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                                new ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(
                            instance,
                            state,
                            member,
                            DOCUMENTOID_INDEX,
                            instanceBuilder);

                    isComplete = false;

                } else {
                    instance.setDocumentoID((java.lang.String) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(userQName)) {
                member =
                        stringSerializer.deserialize(
                                userQName, reader, context);

                if (member instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null) {
                        instanceBuilder =
                                new ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPBuilder();
                    }

                    state = registerWithMemberState(
                            instance,
                            state,
                            member,
                            USER_INDEX,
                            instanceBuilder);

                    isComplete = false;

                } else {
                    instance.setUser((java.lang.String) member);
                }
                reader.nextElementContent();
            }
            else {
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[] { userQName, elementName });
            }
        }
        // Fails unless the reader is on the struct's end tag, so a third child is rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        // The caller gets the finished struct only if every member was set directly; otherwise it
        // gets the state, which completes the struct later.
        return isComplete ? (java.lang.Object) instance : (java.lang.Object) state;
    }

    /**
     * No attributes are written; the cast only throws ClassCastException if obj is not the request
     * struct.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct) obj;

    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct) obj;


        stringSerializer.serialize(
                instance.getDocumentoID(),
                documentoIDQName,
                null,
                writer,
                context);
        stringSerializer.serialize(
                instance.getUser(),
                userQName,
                null,
                writer,
                context);
    }

}
