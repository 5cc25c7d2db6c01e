/*
 * Converts a ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct to and from SOAP-encoded
 * XML holding at most one documento child element. The nested Documento goes to a serializer
 * looked up in initialize, which must run first because that field starts null. Reading either
 * fills the struct directly or, when the Documento is not ready yet, registers a builder and
 * returns the deserialization state instead.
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

public class ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private static final QName documentoQName = new QName("", "documento");
    /**
     * This type name lives in a different namespace from the ClaseDocumento type used by the
     * literal serializer; the registry lookup depends on it matching exactly.
     */
    private static final QName documentoTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer documentoSerializer;
    private static final int documentoIndex = 0;

    public ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        documentoSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, documentoTypeQName);

    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct instance = new ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct();
        Object member = null;
        ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;

        reader.nextElementContent();
        QName elementName = reader.getName();

        // The child is optional: an empty response element skips this block and yields a struct
        // whose documento was never set, while a child with any other name is an error.
        if (reader.getState() == XMLReader.START) {
            if (!elementName.equals(documentoQName)) {
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{
                        documentoQName, elementName});
            }
            member = documentoSerializer.deserialize(documentoQName, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPBuilder();
                }
                // Deferral leaves documento unset for now; the builder fills it under index 0 once
                // the value resolves, and the state is what gets returned.
                state = registerWithMemberState(instance, state, member, documentoIndex, builder);
                isComplete = false;
            } else {
                instance.setDocumento((Documento) member);
            }
            reader.nextElementContent();
        }

        // A second child after documento leaves the reader on a start tag, so this check rejects
        // it.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct) obj;
        documentoSerializer.serialize(instance.getDocumento(), documentoQName, null, writer, context);
    }

    /**
     * Overridden with an empty body, so no check of the reader's current name against expectedName
     * is made here.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }
}
