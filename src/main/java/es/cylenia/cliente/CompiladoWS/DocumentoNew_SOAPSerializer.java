/*
 * Converts a DocumentoNew to and from a SOAP-encoded XML element with ten child elements, always
 * written and read in the same fixed order. initialize must run first, because it fetches the
 * delegate serializers for the Comprimido, string, int and boolean members from the type mapping
 * registry. doDeserialize walks the children in order and hands each one to its delegate. Any
 * member whose value is not ready yet is handed to a DocumentoNew_SOAPBuilder under its index, and
 * the method then returns the deserialization state in place of the object. doSerializeInstance
 * writes the ten members through the same delegates, in that same order.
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

import javax.xml.namespace.QName;

public class DocumentoNew_SOAPSerializer
        extends ObjectSerializerBase implements Initializable {


    /**
     * Element QNames with an empty namespace are the unqualified child element names; the
     * *_TYPE_QNAME constants are XML types, used only in initialize to choose a delegate
     * serializer.
     */
    private static final QName COMPRIMIDO_QNAME =
        new QName("", "comprimido");
    private static final QName COMPRIMIDO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido");
    /**
     * The four delegate fields stay null until initialize runs, so serializing or deserializing
     * before that fails with a NullPointerException.
     */
    private CombinedSerializer comprimidoSerializer;

    private static final QName DATOSBASE64_QNAME =
        new QName("", "datosbase64");
    private static final QName STRING_TYPE_QNAME = 
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    private static final QName TIPOMIME_QNAME =
        new QName("", "tipomime");

    private static final QName TIPOXADES_QNAME =
        new QName("", "tipoxades");
    private static final QName INT_TYPE_QNAME = 
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
    private CombinedSerializer intSerializer;

    private static final QName NOMBRE_QNAME =
        new QName("", "nombre");

    private static final QName ENCODING_QNAME =
        new QName("", "encoding");

    private static final QName DESCRIPCION_QNAME =
        new QName("", "descripcion");

    private static final QName FIRMA_QNAME =
        new QName("", "firma");
    private static final QName BOOLEAN_TYPE_QNAME = 
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;

    private static final QName CORRECTA_QNAME =
        new QName("", "correcta");

    private static final QName P7ORIGINALBASE64_QNAME =
        new QName("", "p7originalBase64");

    /**
     * These indices travel with a pending member into registerWithMemberState, so the builder can
     * later tell which member a resolved value belongs to.
     */
    private static final int COMPRIMIDO_INDEX = 0;

    private static final int DATOSBASE64_INDEX = 1;

    private static final int TIPOMIME_INDEX = 2;

    private static final int TIPOXADES_INDEX = 3;

    private static final int NOMBRE_INDEX = 4;

    private static final int ENCODING_INDEX = 5;

    private static final int DESCRIPCION_INDEX = 6;

    private static final int FIRMA_INDEX = 7;

    private static final int CORRECTA_INDEX = 8;

    private static final int P7ORIGINALBASE64_INDEX = 9;

    /**
     * All four arguments go unchanged to ObjectSerializerBase; this class keeps no copy of them.
     */
    public DocumentoNew_SOAPSerializer(QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup is keyed by the SOAP encoding URI, the Java class and the XML type; the cast
     * fails with ClassCastException if the registry returns a serializer that is not a
     * CombinedSerializer.
     */
    public void initialize(InternalTypeMappingRegistry registry)
    throws Exception {
        comprimidoSerializer = (CombinedSerializer)
        registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
            Comprimido.class, COMPRIMIDO_TYPE_QNAME);
        stringSerializer = (CombinedSerializer)
        registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
            String.class, STRING_TYPE_QNAME);
        intSerializer = (CombinedSerializer)
        registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
            Integer.class, INT_TYPE_QNAME);
        booleanSerializer = (CombinedSerializer)
        registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", 
            Boolean.class, BOOLEAN_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
    throws Exception {
        // The instance is created up front so that both direct setters and the builder's deferred
        // setters fill the same object.
        DocumentoNew instance = new DocumentoNew();
        Object member = null;
        QName elementName;
        // The builder is created lazily, on the first deferred member, and that one builder is
        // shared by every later deferred member.
        DocumentoNew_SOAPBuilder builder = null;
        // This stays true only while every member could be set at once; a single deferred member
        // makes the method return the state in place of the instance.
        boolean isComplete = true;

        // Moves to the first child. If the element is empty, the reader sits at END, every block
        // below is skipped, and the method returns an instance with no member set.
        reader.nextElementContent();
        elementName = reader.getName();
        // Each block runs only if the current element is this exact child. An absent child is
        // skipped without error, but a child out of order is never consumed, so the reader is not
        // at END when verifyReaderState runs.
        if (reader.getState() == XMLReader.START && 
            elementName.equals(COMPRIMIDO_QNAME)) {
            member = 
                comprimidoSerializer.deserialize(COMPRIMIDO_QNAME, reader, 
                    context);
            // A SOAPDeserializationState in place of a value means the member is not resolved yet,
            // for example an href to a multi-ref element further on. registerWithMemberState links
            // it to the builder under COMPRIMIDO_INDEX and may return a new state, which replaces
            // the local one.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, COMPRIMIDO_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setComprimido((Comprimido) member);
            }
            // Advances past this child to the next sibling's start or to the parent's END, which
            // is the position the next block tests.
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(DATOSBASE64_QNAME)) {
            member = 
                stringSerializer.deserialize(DATOSBASE64_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, DATOSBASE64_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setDatosbase64((String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(TIPOMIME_QNAME)) {
            member = 
                stringSerializer.deserialize(TIPOMIME_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, TIPOMIME_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setTipomime((String) member);
            }
            reader.nextElementContent();
        }
        // Reached whether or not tipomime was present; each check reads the reader's current
        // position, not a counter.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(TIPOXADES_QNAME)) {
            member = 
                intSerializer.deserialize(TIPOXADES_QNAME, reader, 
                    context);
            instance.setTipoxades((Integer) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(NOMBRE_QNAME)) {
            member = 
                stringSerializer.deserialize(NOMBRE_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, NOMBRE_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setNombre((String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(ENCODING_QNAME)) {
            member = 
                stringSerializer.deserialize(ENCODING_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, ENCODING_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setEncoding((String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(DESCRIPCION_QNAME)) {
            member = 
                stringSerializer.deserialize(DESCRIPCION_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, DESCRIPCION_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setDescripcion((String) member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(FIRMA_QNAME)) {
            member = 
                booleanSerializer.deserialize(FIRMA_QNAME, reader, 
                    context);
            instance.setFirma((Boolean) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(CORRECTA_QNAME)) {
            member = 
                booleanSerializer.deserialize(CORRECTA_QNAME, reader, 
                    context);
            instance.setCorrecta((Boolean) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && 
            elementName.equals(P7ORIGINALBASE64_QNAME)) {
            member = 
                stringSerializer.deserialize(P7ORIGINALBASE64_QNAME, reader, 
                    context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNew_SOAPBuilder();
                }
                state = registerWithMemberState(
                    instance, state, member, P7ORIGINALBASE64_INDEX, builder);
                isComplete = false;
            }
            else {
                instance.setP7OriginalBase64((String) member);
            }
            reader.nextElementContent();
        }
        // After the last optional child, the reader must sit on the END of the DocumentoNew
        // element itself.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Example: if datosbase64 arrives as a forward reference and everything else is inline,
        // isComplete is false and the caller gets the state; the builder sets datosbase64 once the
        // referenced element is read.
        return (isComplete) ? instance : state;
    }

    /**
     * No attributes are written for this type; the cast still throws ClassCastException for
     * anything other than a DocumentoNew.
     */
    public void doSerializeAttributes(Object obj,
                XMLWriter writer,
                SOAPSerializationContext context)
    throws Exception {
        DocumentoNew instance = (DocumentoNew)obj;

    }

    /**
     * Writes the children in exactly the order doDeserialize checks them; reordering these calls
     * would make doDeserialize skip the out-of-order children and stop at the first one, since it
     * is not consumed.
     */
    public void doSerializeInstance(Object obj,
                XMLWriter writer,
                SOAPSerializationContext context)
    throws Exception {
        DocumentoNew instance = (DocumentoNew)obj;

        comprimidoSerializer.serialize(instance.getComprimido(), 
            COMPRIMIDO_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getDatosbase64(), 
            DATOSBASE64_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getTipomime(), 
            TIPOMIME_QNAME, null, writer, context);
        intSerializer.serialize(instance.getTipoxades(), 
            TIPOXADES_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getNombre(), 
            NOMBRE_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getEncoding(), 
            ENCODING_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getDescripcion(), 
            DESCRIPCION_QNAME, null, writer, context);
        booleanSerializer.serialize(instance.getFirma(), 
            FIRMA_QNAME, null, writer, context);
        booleanSerializer.serialize(instance.getCorrecta(), 
            CORRECTA_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getP7OriginalBase64(), 
            P7ORIGINALBASE64_QNAME, null, writer, context);
    }
}
