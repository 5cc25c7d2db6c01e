/*
 * Converts a ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct to and from SOAP-encoded
 * XML with three string child elements: idDoc, semilla and repositorio. initialize fetches the
 * string serializer from the registry and must run before either direction, since that field
 * starts null. Writing always emits the three elements in that fixed order. Reading accepts them
 * in any order and, when a value is not yet available, defers it through a builder so the caller
 * receives a deserialization state instead of the struct.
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

public class ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements
        Initializable {
    private static final QName idDocQName = new QName("", "idDoc");
    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName semillaQName = new QName("", "semilla");
    private static final QName repositorioQName = new QName("", "repositorio");
    /**
     * Member indices shared with the builder's setMember switch; changing one side means changing
     * the other.
     */
    private static final int idDocIndex = 0;
    private static final int semillaIndex = 1;
    private static final int repositorioIndex = 2;

    public ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, stringTypeQName);

    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct instance = new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct();
        ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder builder = null;
        Object member = null;
        boolean isComplete = true;

        reader.nextElementContent();
        // Runs at most three times, consuming one child element per pass and leaving early at the
        // end tag; it counts elements, not names, so a repeated idDoc uses up a pass and the later
        // value overwrites the earlier one.
        for (int i = 0; i < 3; i += 1) {
            QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END)
                break;
            if (elementName.equals(idDocQName)) {
                // A SOAPDeserializationState result means the value is not ready yet; one builder
                // is created lazily and shared by every deferred member, and the registered state
                // replaces the one passed in.
                if ((member = stringSerializer
                        .deserialize(idDocQName, reader, context)) instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, idDocIndex, builder);
                    isComplete = false;
                } else {
                    instance.setIdDoc((String) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(semillaQName)) {
                if ((member = stringSerializer
                        .deserialize(semillaQName, reader, context)) instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, semillaIndex, builder);
                    isComplete = false;
                } else {
                    instance.setSemilla((String) member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(repositorioQName)) {
                if ((member = stringSerializer
                        .deserialize(repositorioQName, reader, context)) instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, repositorioIndex, builder);
                    isComplete = false;
                } else {
                    instance.setRepositorio((String) member);
                }
                reader.nextElementContent();
            } else {
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{
                        repositorioQName, elementName});
            }
        }
        // With a fourth child the loop stops while the reader is still on that element, so this
        // check fails instead of ignoring it.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Example: idDoc and repositorio arrive as strings but semilla is deferred, so the struct
        // holds two values and the state is returned; with nothing deferred the struct itself is
        // returned.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct) obj;
        // Null field values are handed to the string serializer as they are, leaving their
        // encoding to it.
        stringSerializer.serialize(instance.getIdDoc(), idDocQName, null,
                writer, context);
        stringSerializer.serialize(instance.getSemilla(), semillaQName, null,
                writer, context);
        stringSerializer.serialize(instance.getRepositorio(), repositorioQName,
                null, writer, context);
    }
}
