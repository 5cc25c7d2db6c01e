/*
 * Converts a ValidarPort_ValidarSec_RequestStruct to and from SOAP-encoded XML with two child
 * elements, documento and firmante, each read and written by a member serializer taken from the
 * type mapping registry. initialize must run before either direction, because doDeserialize and
 * doSerializeInstance both call the serializer fields it fills. When reading, a member may come
 * back as a SOAPDeserializationState instead of a value. The struct is then registered through
 * registerWithMemberState with a shared ValidarPort_ValidarSec_RequestStruct_SOAPBuilder and the
 * member's index, and that state is returned in place of the struct.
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

public class ValidarPort_ValidarSec_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{

    /**
     * Member element names have an empty namespace, while the type names used for registry lookup
     * sit in the service's WSDL namespace.
     */
    private static final QName DOCUMENTO_QNAME = new QName("", "documento");
    private static final QName DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    /**
     * Set by initialize and null until then, so deserializing or serializing before it fails with
     * NullPointerException.
     */
    private CombinedSerializer documentoSerializer;
    private static final QName FIRMANTE_QNAME = new QName("", "firmante");
    private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer firmanteSerializer;
    /**
     * Indexes passed to registerWithMemberState to say which member a pending value belongs to: 0
     * for documento, 1 for firmante.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;

    public ValidarPort_ValidarSec_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Both lookups pass the SOAP encoding style URI, the Java class and the XML type name; the
        // cast fails with ClassCastException if the registry returns a serializer of another kind.
        documentoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Documento.class, DOCUMENTO_TYPE_QNAME);
        firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, FIRMANTE_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct();
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Advances past the struct's own start tag to its first child element or its end tag.
        reader.nextElementContent();
        int memberCount = 2;
        // Reads at most two children, in either order, so firmante then documento fills both. A
        // repeated documento is read twice and the second overwrites the first, while a third
        // child is never read and the state check after the loop rejects it.
        for(int i = 0; i < memberCount; i++)
        {
            QName elementName = reader.getName();
            // State 2 is the state that verifyReaderState demands at the end, so reaching it early
            // stops the loop and leaves any member not yet seen as null.
            if(reader.getState() == 2)
                break;
            if(elementName.equals(DOCUMENTO_QNAME))
            {
                Object member = documentoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
                // A SOAPDeserializationState means this member's value is not available yet; one
                // builder is created on first need and shared by both members.
                if(member instanceof SOAPDeserializationState)
                {
                    if(builder == null)
                        builder = new ValidarPort_ValidarSec_RequestStruct_SOAPBuilder();
                    // The returned state replaces the incoming one and is what this method returns
                    // at the end.
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
                    isComplete = false;
                } else
                {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)member);
                }
                // Steps past the member just read to the next sibling or to the struct's end tag.
                reader.nextElementContent();
            } else
            if(elementName.equals(FIRMANTE_QNAME))
            {
                Object member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState)
                {
                    if(builder == null)
                        builder = new ValidarPort_ValidarSec_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else
                {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                reader.nextElementContent();
            } else
            {
                // Any child name other than the two known ones aborts deserialization.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    FIRMANTE_QNAME, elementName
                });
            }
        }

        // Throws unless the reader is now in state 2, which rejects leftover children.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The filled struct is returned only when no member was deferred; otherwise the caller
        // gets the state, through which the struct is completed.
        return isComplete ? instance : state;
    }

    /**
     * No attributes are written; the cast only rejects an object of another type with
     * ClassCastException.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_RequestStruct)obj;
        // Members are always written with documento first and firmante second, under their
        // empty-namespace element names.
        documentoSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
    }
}
