/*
 * Converts AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct to and from SOAP-encoded XML,
 * using one String-array serializer looked up under the ArrayString type. initialize must run
 * first to set that field. Deserializing accepts either an empty struct or a single
 * idsDocsFirmados child. If that child is unresolved, the struct is registered with a builder and
 * a deserialization state is returned instead. Serializing writes that one child and no
 * attributes.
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

public class AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName IDS_DOCS_FIRMADOS_QNAME = new QName("", "idsDocsFirmados");
    private static final QName ARRAY_STRING_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ArrayString");
    /**
     * Set only by initialize; it reads and writes the idsDocsFirmados element.
     */
    private CombinedSerializer arrayStringSerializer;
    private static final int IDS_DOCS_FIRMADOS_INDEX = 0;

    public AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        arrayStringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, ARRAY_STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
            throws Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct();
        AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or straight to its end tag if the
        // struct is empty.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // State 1 is a start tag. Without a child, the struct keeps a null idsDocsFirmados and
        // only the end-tag check below applies.
        if (reader.getState() == 1) {
            if (elementName.equals(IDS_DOCS_FIRMADOS_QNAME)) {
                Object member = arrayStringSerializer.deserialize(IDS_DOCS_FIRMADOS_QNAME, reader, context);
                // An unresolved array, for example one given by reference, comes back as a
                // deserialization state. The struct then waits for the builder to set the member
                // later.
                if ((member instanceof SOAPDeserializationState)) {
                    if (builder == null) {
                        builder = new AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, IDS_DOCS_FIRMADOS_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setIdsDocsFirmados((String[]) member);
                }
                reader.nextElementContent();
            } else {
                // The only child accepted is idsDocsFirmados. Any other name is reported against
                // that expected name.
                throw new DeserializationException("soap.unexpectedElementName", new Object[]{IDS_DOCS_FIRMADOS_QNAME, elementName});
            }
        }
        // Also rejects a second child, because after one member the reader must be on the struct's
        // end tag.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the state when the member was deferred, and the filled struct otherwise.
        return isComplete ? instance : state;
    }

    /**
     * Overrides the inherited verifyName with a body that does nothing, so no element-name check
     * takes place through this method.
     */
    protected void verifyName(XMLReader reader, QName expectedElementName) throws Exception{
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
            throws Exception {
        AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct instance = (AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
            throws Exception {
        AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct instance = (AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct) obj;
        // Passes the array reference as held; a null array is written however the array serializer
        // writes null.
        arrayStringSerializer.serialize(instance.getIdsDocsFirmados(), IDS_DOCS_FIRMADOS_QNAME, null, writer, context);
    }
}
