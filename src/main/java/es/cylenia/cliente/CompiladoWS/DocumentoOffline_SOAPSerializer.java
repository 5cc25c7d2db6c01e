/*
 * Converts DocumentoOffline objects to and from SOAP-encoded XML for the JAX-RPC runtime.
 * initialize must run first, because it fetches the nested serializers for Comprimido, String and
 * Integer from the type mapping registry. Both doDeserialize and doSerializeInstance hand every
 * member to one of those serializers. Reading walks up to ten optional child elements in one fixed
 * sequence, and writing emits them in that same sequence. When a member cannot be resolved yet,
 * its pending state is registered with a shared DocumentoOffline_SOAPBuilder and the method
 * returns that state instead of the object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class DocumentoOffline_SOAPSerializer
        extends ObjectSerializerBase implements Initializable {

    /**
     * Member element names use the empty namespace, so child elements are matched unqualified.
     * Only the Comprimido schema type name lives in the service namespace.
     */
    private static final QName COMPRIMIDO_QNAME =
            new QName("", "comprimido");
    private static final QName COMPRIMIDO_TYPE_QNAME =
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido");
    /**
     * The serializer fields start null and are filled only by initialize, so every read or write
     * before that call would fail on the first member.
     */
    private CombinedSerializer comprimidoSerializer;
    private static final QName DATOSBASE64_QNAME =
            new QName("", "datosbase64");
    private static final QName STRING_TYPE_QNAME =
            SchemaConstants.QNAME_TYPE_STRING;
    /**
     * A single String serializer handles eight of the ten members: datosbase64, tipomime, nombre,
     * encoding, descripcion, hash, esqueletoFirma and p7originalBase64.
     */
    private CombinedSerializer stringSerializer;
    private static final QName TIPOMIME_QNAME =
            new QName("", "tipomime");
    private static final QName TIPOXADES_QNAME =
            new QName("", "tipoxades");
    private static final QName INT_TYPE_QNAME =
            SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer integerSerializer;
    private static final QName NOMBRE_QNAME =
            new QName("", "nombre");
    private static final QName ENCODING_QNAME =
            new QName("", "encoding");
    private static final QName DESCRIPCION_QNAME =
            new QName("", "descripcion");
    private static final QName HASH_QNAME =
            new QName("", "hash");
    private static final QName ESQUELETOFIRMA_QNAME =
            new QName("", "esqueletoFirma");
    private static final QName P7ORIGINALBASE64_QNAME =
            new QName("", "p7originalBase64");
    /**
     * These are the member indexes handed to registerWithMemberState. Their values follow the read
     * sequence, from comprimido at 0 to p7originalBase64 at 9, although the declarations are
     * listed in a different order.
     */
    private static final int NOMBRE_INDEX = 4;
    private static final int DESCRIPCION_INDEX = 6;
    private static final int ENCODING_INDEX = 5;
    private static final int TIPOMIME_INDEX = 2;
    private static final int DATOSBASE64_INDEX = 1;
    private static final int COMPRIMIDO_INDEX = 0;
    private static final int TIPOXADES_INDEX = 3;
    private static final int HASH_INDEX = 7;
    private static final int ESQUELETOFIRMA_INDEX = 8;
    private static final int P7ORIGINALBASE64_INDEX = 9;

    /**
     * Passes the XML type name and the encodeType, isNullable and encodingStyle settings unchanged
     * to ObjectSerializerBase.
     */
    public DocumentoOffline_SOAPSerializer(QName type,
                                           boolean encodeType,
                                           boolean isNullable,
                                           String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * All three lookups use the SOAP encoding URI and the schema type names declared above. The
     * runtime has to call this before doDeserialize or doSerializeInstance.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        comprimidoSerializer = (CombinedSerializer)
                registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        Comprimido.class, COMPRIMIDO_TYPE_QNAME);
        stringSerializer = (CombinedSerializer) registry.
                getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                        String.class, STRING_TYPE_QNAME);
        integerSerializer = (CombinedSerializer) registry.
                getSerializer("http://schemas.xmlsoap.org/soap/encoding/",
                        Integer.class, INT_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        // The empty instance is filled one member at a time. memberState is created only when the
        // first unresolved member appears and is then reused for every later one. isComplete
        // records whether any member was left pending.
        DocumentoOffline instance = new DocumentoOffline();
        Object member = null;
        DocumentoOffline_SOAPBuilder memberState = null;
        boolean isComplete = true;
        // Moves from the DocumentoOffline start tag to its first child, or to its end tag when it
        // has none. Each block below tests the current element and, on a match, consumes it and
        // advances, so every member is optional but must appear in this sequence.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(COMPRIMIDO_QNAME)) {
            // A SOAPDeserializationState result means the value is not available yet, such as a
            // SOAP-encoded reference to an element later in the message. The member is then
            // registered for later completion instead of being set.
            member = comprimidoSerializer.deserialize(
                    COMPRIMIDO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                // The result is stored back into state because that variable is what the method
                // returns when any member is still pending.
                state = registerWithMemberState(instance, state, member,
                        COMPRIMIDO_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setComprimido(
                        (Comprimido) member);
            }
            // Advances past the consumed member so the next block tests the following sibling.
            reader.nextElementContent();
        }
        // When the previous block did not match, the reader has not moved, so this test runs on
        // the same element. For example, with comprimido absent, a leading datosbase64 element is
        // still picked up here.
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(DATOSBASE64_QNAME)) {
            member = stringSerializer.deserialize(
                    DATOSBASE64_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        DATOSBASE64_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setDatosbase64(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(TIPOMIME_QNAME)) {
            member = stringSerializer.deserialize(
                    TIPOMIME_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        TIPOMIME_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setTipomime(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(TIPOXADES_QNAME)) {
            // tipoxades goes through the Integer serializer and its result is stored with a plain
            // cast. A null result leaves the field null.
            member = integerSerializer.deserialize(
                    TIPOXADES_QNAME, reader, context);
            instance.setTipoxades(
                    (Integer) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(NOMBRE_QNAME)) {
            member = stringSerializer.deserialize(
                    NOMBRE_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        NOMBRE_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setNombre(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(ENCODING_QNAME)) {
            member = stringSerializer.deserialize(
                    ENCODING_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        ENCODING_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setEncoding(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(DESCRIPCION_QNAME)) {
            member = stringSerializer.deserialize(
                    DESCRIPCION_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        DESCRIPCION_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setDescripcion(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(HASH_QNAME)) {
            member = stringSerializer.deserialize(
                    HASH_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        HASH_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setHash(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(ESQUELETOFIRMA_QNAME)) {
            member = stringSerializer.deserialize(
                    ESQUELETOFIRMA_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        ESQUELETOFIRMA_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setEsqueletoFirma(
                        (String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() ==
                XMLReader.START &&
                elementName.equals(P7ORIGINALBASE64_QNAME)) {
            member = stringSerializer.deserialize(
                    P7ORIGINALBASE64_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (memberState == null) {
                    memberState = new DocumentoOffline_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member,
                        P7ORIGINALBASE64_INDEX, memberState);
                isComplete = false;
            } else {
                instance.setP7OriginalBase64(
                        (String) member);
            }
            reader.nextElementContent();
        }
        // After the last optional member the reader must sit on the DocumentoOffline end tag. An
        // unknown child is rejected here, and so is a child out of sequence: with nombre before
        // tipomime, the tipomime test fails, nombre is consumed, and the reader is left on the
        // tipomime start tag.
        XMLReaderUtil.verifyReaderState(reader,
                XMLReader.END);
        // Returns the finished DocumentoOffline only when no member was pending. Otherwise it
        // returns the deserialization state that carries the registered pending members.
        return isComplete ? (Object) instance : (Object) state;
    }

    /**
     * DocumentoOffline has no attributes, so nothing is written here. The cast only fails, with
     * ClassCastException, when another type is passed in.
     */
    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
        DocumentoOffline instance = (DocumentoOffline) obj;
    }

    /**
     * Writes all ten members with no null checks, so each getter's value goes to its serializer
     * whether or not it was set. The calls follow the sequence doDeserialize expects, and
     * reordering them would produce output that doDeserialize rejects at its end-tag check.
     */
    public void doSerializeInstance(Object obj,
                                    XMLWriter writer,
                                    SOAPSerializationContext context)
            throws Exception {
        DocumentoOffline instance = (DocumentoOffline) obj;
        comprimidoSerializer.serialize(instance.getComprimido(),
                COMPRIMIDO_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getDatosbase64(),
                DATOSBASE64_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getTipomime(),
                TIPOMIME_QNAME, null, writer, context);
        integerSerializer.serialize(instance.getTipoxades(),
                TIPOXADES_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getNombre(),
                NOMBRE_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getEncoding(),
                ENCODING_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getDescripcion(),
                DESCRIPCION_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getHash(),
                HASH_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getEsqueletoFirma(),
                ESQUELETOFIRMA_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getP7OriginalBase64(),
                P7ORIGINALBASE64_QNAME, null, writer, context);
    }
}
