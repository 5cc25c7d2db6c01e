/*
 * Converts a MatrizDatosExtra to and from SOAP-encoded XML with at most one child, lista, whose
 * string value is handled by the xsd string serializer that initialize fetches. Reading either
 * sets lista directly or, if its value is not yet available, registers a
 * MatrizDatosExtra_SOAPBuilder and returns the pending state. Writing emits the single lista
 * element. initialize must run before either direction.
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

public class MatrizDatosExtra_SOAPSerializer extends ObjectSerializerBase implements Initializable {
    private static final javax.xml.namespace.QName ns1_lista_QNAME = new QName("", "lista");
    /**
     * XML Schema string type, used to look up the serializer for lista's value.
     */
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myLISTA_INDEX = 0;

    public MatrizDatosExtra_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Until this lookup runs, the string serializer field is null and both reading and writing
     * fail.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        MatrizDatosExtra instance = new MatrizDatosExtra();
        Object member;
        MatrizDatosExtra_SOAPBuilder memberBuilder = null;
        boolean isComplete = true;
        QName elementName;
        // Moves to the first child, or to the end tag when the element is empty.
        reader.nextElementContent();
        elementName = reader.getName();
        // lista is optional: the child is read only if it is a start tag named lista. Empty
        // content leaves lista null; any other child is left unread and then fails the end check
        // below.
        if (reader.getState() == XMLReader.START && elementName.equals(ns1_lista_QNAME)) {
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_lista_QNAME, reader, context);
            // A SOAPDeserializationState means the string is not yet resolved, so it is registered
            // against this instance at myLISTA_INDEX and later supplied through the builder.
            if (member instanceof SOAPDeserializationState) {
                if (memberBuilder == null) {
                    memberBuilder = new MatrizDatosExtra_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myLISTA_INDEX, memberBuilder); 
                isComplete = false;
            } else {
                 instance.setLista((java.lang.String)member);
            }
            reader.nextElementContent();
        }

        // Only one child is allowed, so a second child, even another lista, leaves the reader off
        // the end tag and fails this check.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the pending state when lista is deferred, otherwise the filled instance.
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizDatosExtra instance = (MatrizDatosExtra) obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        MatrizDatosExtra instance = (MatrizDatosExtra)obj;
        // lista is always written, with the fixed unqualified element name.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getLista(), ns1_lista_QNAME, null, writer, context);
    }

}
