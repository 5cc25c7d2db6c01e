/*
 * Converts the obtenerPDFSincrono response struct, which carries a single docPDF byte array, to
 * and from SOAP-encoded XML. initialize must run before either direction, because it fetches the
 * base64Binary serializer that both directions delegate to. Deserialization reads at most one
 * child element. A forward reference in that child makes the method return a deserialization
 * state, registered with a response builder, instead of the instance.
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

public class ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable
{

    public ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer(QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle)
    {
        super(type,encodeType,isNullable,encodingStyle);
    }

    /**
     * Until this runs, base64BinarySerializer is null and both doDeserialize and
     * doSerializeInstance would fail on it.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception
    {
        base64BinarySerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                byte[].class,BASE64_BINARY_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception
    {
        ConsultarPort_obtenerPDFSincrono_ResponseStruct instance = new ConsultarPort_obtenerPDFSincrono_ResponseStruct();
        ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPBuilder memberStateBuilder = null;
        boolean memberStateFound = true;
        // Moves past the struct's start tag to its single child, or to its end tag if the struct
        // is empty.
        reader.nextElementContent();
        QName elemName = reader.getName();
        // State 1 is the start-tag state. For an empty struct the reader is already on its end
        // tag, the branch is skipped, and the instance is returned without setDocPDF having been
        // called.
        if(reader.getState() == 1)
        {
            if(elemName.equals(DOCPDF_QNAME))
            {
                Object memberValue = base64BinarySerializer.deserialize(DOCPDF_QNAME,reader,context);
                // A pending state means docPDF refers to an element not yet read; registering it
                // with the builder under DOCPDF_INDEX lets the runtime set the bytes later.
                if(memberValue instanceof SOAPDeserializationState)
                {
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,DOCPDF_INDEX,memberStateBuilder);
                    // From here on the state, not the instance, is returned.
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setDocPDF((byte[])memberValue);
                    reader.nextElementContent();
                }
            } else
            {
                // docPDF is the only accepted child; any other name fails, and the exception
                // reports both the expected and the found name.
                throw new DeserializationException("soap.unexpectedElementName",new Object[] {
                        DOCPDF_QNAME,elemName
                });
            }
        }
        // After the single child the reader must be on the struct's end tag, so a second child
        // fails here.
        XMLReaderUtil.verifyReaderState(reader,2);
        return memberStateFound ? ((Object) (instance)) : ((Object) (state));
    }

    /**
     * Replaces the inherited name check with a no-op, so the struct's outer element is accepted
     * under any name.
     */
    protected void verifyName(XMLReader reader, QName name)
            throws Exception
    {
    }

    public void doSerializeAttributes(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception
    {
        ConsultarPort_obtenerPDFSincrono_ResponseStruct instance = (ConsultarPort_obtenerPDFSincrono_ResponseStruct)obj;

    }

    public void doSerializeInstance(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception
    {
        ConsultarPort_obtenerPDFSincrono_ResponseStruct instance = (ConsultarPort_obtenerPDFSincrono_ResponseStruct)obj;
        // Encodes the bytes under the unqualified docPDF element.
        base64BinarySerializer.serialize(instance.getDocPDF(),DOCPDF_QNAME,null,writer,context);
    }

    private static final QName DOCPDF_QNAME = new QName("","docPDF");
    private static final QName BASE64_BINARY_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    private CombinedSerializer base64BinarySerializer;
    private static final int DOCPDF_INDEX = 0;
}
