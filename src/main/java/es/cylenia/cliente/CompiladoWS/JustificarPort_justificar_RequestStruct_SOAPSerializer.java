/*
 * Converts a JustificarPort_justificar_RequestStruct to and from SOAP-encoded XML with two child
 * elements, doc and firmante, handing each child to the serializer that initialize fetches from
 * the type mapping registry. When reading, doDeserialize accepts the children in either order. If
 * a child's value is not yet available, it registers a
 * JustificarPort_justificar_RequestStruct_SOAPBuilder and returns the pending state instead of the
 * struct. When writing, doSerializeInstance emits doc and then firmante. initialize must run
 * before either direction, because both use the serializers it looks up.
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

public class JustificarPort_justificar_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    /**
     * Element names have an empty namespace, so children are matched unqualified; the type names
     * are in the service's schema namespace.
     */
    private static final javax.xml.namespace.QName ns1_doc_QNAME = new QName("", "doc");
    private static final javax.xml.namespace.QName ns3_documento_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer ns3_myDocumento_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    /**
     * Indexes passed to registerWithMemberState; they must match the builder's constants so a
     * value resolved later reaches the right setter.
     */
    private static final int myDOC_INDEX = 0;
    private static final int myFIRMANTE_INDEX = 1;

    public JustificarPort_justificar_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Both lookups use the SOAP encoding style and pair a Java class with its XML type; until this
     * runs, both serializer fields are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myDocumento_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Documento.class, ns3_documento_TYPE_QNAME);
        ns3_myFirmante_SOAPSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, ns3_Firmante_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        JustificarPort_justificar_RequestStruct instance = new JustificarPort_justificar_RequestStruct();
        Object member;
        JustificarPort_justificar_RequestStruct_SOAPBuilder memberBuilder = null;
        boolean isComplete = true;
        QName elementName;
        // At most two children are read. For example, <doc/><doc/> uses both passes and the second
        // doc replaces the first; a following firmante would be left unread and the end check
        // below would reject it.
        int memberCount = 2;
        // Moves from the struct's start tag to its first child, or to its end tag when it has no
        // children.
        reader.nextElementContent();
        for (int i = 0; i < memberCount; i++) {
            elementName = reader.getName();
            // With fewer than two children the loop stops early, and a missing member keeps its
            // null default; an empty struct yields both properties null.
            if (reader.getState() == XMLReader.END)
                break;
            if (elementName.equals(ns1_doc_QNAME)) {
                member = ns3_myDocumento_SOAPSerializer.deserialize(ns1_doc_QNAME, reader, context);
                // A SOAPDeserializationState means the doc value is not yet resolved.
                // registerWithMemberState links it to this instance at myDOC_INDEX through the
                // builder so setMember supplies it later, and the state it returns replaces the
                // incoming one.
                if (member instanceof SOAPDeserializationState) {
                    // One builder is created on first need and reused for the other member.
                    if (memberBuilder == null) {
                        memberBuilder = new JustificarPort_justificar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myDOC_INDEX, memberBuilder); 
                    isComplete = false;
                } else {
                     instance.setDoc((es.cylenia.cliente.CompiladoWS.Documento)member);
                }
                // Steps past the child just read to the next sibling or to the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(ns1_firmante_QNAME)) {
                member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new JustificarPort_justificar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, memberBuilder); 
                    isComplete = false;
                } else {
                     instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                reader.nextElementContent();
            } else {
                // Any child other than doc or firmante stops deserialization with an
                // unexpected-element error.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {ns1_firmante_QNAME, elementName});
            }
        }

        // The reader must now be at the struct's end tag, so a third child fails here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // If any member is still pending, the state is returned so the framework can complete the
        // instance later; otherwise the filled instance is returned.
        return isComplete ? instance : state;
    }

    /**
     * Writes no attributes; all content goes out as child elements.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        JustificarPort_justificar_RequestStruct instance = (JustificarPort_justificar_RequestStruct) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        JustificarPort_justificar_RequestStruct instance = (JustificarPort_justificar_RequestStruct)obj;
        // Children are always written doc first, then firmante, although reading accepts either
        // order.
        ns3_myDocumento_SOAPSerializer.serialize(instance.getDoc(), ns1_doc_QNAME, null, writer, context);
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
    }

}
