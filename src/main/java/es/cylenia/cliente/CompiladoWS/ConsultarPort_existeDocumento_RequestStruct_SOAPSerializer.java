/*
 * Converts the existeDocumento request struct to and from SOAP-encoded XML. initialize must run
 * before either direction, since it supplies the string, Firmante and boolean delegate serializers
 * used for each member. doDeserialize fills a new struct from child elements matched by name. A
 * documentoID or firmante whose delegate returns pending state is registered against a
 * ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder, and the state is returned in place of
 * the struct. doSerializeInstance writes the three members in a fixed order.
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

public class ConsultarPort_existeDocumento_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable {
    /**
     * Member element names are unqualified, so an incoming child in any namespace other than the
     * empty one does not match.
     */
    private static final javax.xml.namespace.QName DOCUMENTOID_QNAME =
        new QName("", "documentoID");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME =
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName FIRMANTE_QNAME =
        new QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final javax.xml.namespace.QName REPOSITORIO_QNAME =
        new QName("", "repositorio");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME =
        com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    /**
     * These indices are given to registerWithMemberState and must agree with the builder's
     * setMember switch, where 0 is documentoID and 1 is firmante.
     */
    private static final int DOCUMENTOID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public ConsultarPort_existeDocumento_RequestStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle
    ) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each delegate is looked up by SOAP encoding URI, Java class and schema type; the fields are
     * null until this runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    java.lang.String.class,
                    STRING_TYPE_QNAME
                );
        firmanteSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    Firmante.class,
                    FIRMANTE_TYPE_QNAME
                );
        booleanSerializer =
            (
                CombinedSerializer)registry.getSerializer(
                    "http://schemas.xmlsoap.org/soap/encoding/",
                    boolean.class,
                    BOOLEAN_TYPE_QNAME
                );
    }

    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context
    ) throws Exception {
        ConsultarPort_existeDocumento_RequestStruct instance =
            new ConsultarPort_existeDocumento_RequestStruct();
        ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Advances the reader to the first child content before names are read.
        reader.nextElementContent();
        // The loop makes up to three passes, one element each, matched by name so order is free. A
        // repeated element costs a pass and its last value wins, so firmante, firmante,
        // repositorio leaves repositorio unread for the state check below.
        for (int i = 0; i < 3; ++i) {
            javax.xml.namespace.QName elementName = reader.getName();
            // State 2 stops the loop early, and the same state is required once the loop ends.
            if (reader.getState() == 2) {
                break;
            }
            // Any name other than these three raises soap.unexpectedElementName.
            if (elementName.equals(DOCUMENTOID_QNAME)) {
                Object member =
                    stringSerializer.deserialize(DOCUMENTOID_QNAME, reader, context);
                // A pending String comes back as a SOAPDeserializationState. A builder, made on
                // first need and reused for firmante, is registered with the struct and index 0,
                // and the struct is marked incomplete.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder =
                            new ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            DOCUMENTOID_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setDocumentoID((java.lang.String)member);
                // Advancing after each member puts the next child's name in place for the
                // following pass.
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member =
                    firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder =
                            new ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder();
                    }
                    state =
                        registerWithMemberState(
                            instance,
                            state,
                            member,
                            FIRMANTE_INDEX,
                            builder
                        );
                    isComplete = false;
                } else
                    instance.setFirmante((Firmante)member);
                reader.nextElementContent();
            } else if (elementName.equals(REPOSITORIO_QNAME)) {
                Object member =
                    booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
                // The boolean is unboxed at once with no deferred path, which is why the builder
                // has no case for index 2.
                instance.setRepositorio(((Boolean)member).booleanValue());
                reader.nextElementContent();
            } else
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] { REPOSITORIO_QNAME, elementName }
                );
        }
        // State 2 is required after the loop, so leftover content is checked instead of skipped.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // If any member is pending, the registration state is the result instead of the struct.
        return isComplete ? (Object)instance : (Object)state;
    }

    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        // Casts the object without writing any attributes.
        ConsultarPort_existeDocumento_RequestStruct instance =
            (ConsultarPort_existeDocumento_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context
    ) throws Exception {
        ConsultarPort_existeDocumento_RequestStruct instance =
            (ConsultarPort_existeDocumento_RequestStruct)obj;
        // Writes documentoID, firmante and repositorio in that order under their unqualified
        // names, with null as the third argument each time.
        stringSerializer.serialize(
            instance.getDocumentoID(),
            DOCUMENTOID_QNAME,
            null,
            writer,
            context
        );
        firmanteSerializer.serialize(
            instance.getFirmante(),
            FIRMANTE_QNAME,
            null,
            writer,
            context
        );
        // The primitive flag is boxed into a Boolean because the delegate takes an Object.
        booleanSerializer.serialize(
            new Boolean(instance.isRepositorio()),
            REPOSITORIO_QNAME,
            null,
            writer,
            context
        );
    }
}
