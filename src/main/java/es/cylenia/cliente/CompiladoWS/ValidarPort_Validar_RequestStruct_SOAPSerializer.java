/*
 * Converts a ValidarPort_Validar_RequestStruct, which has a single documento member, to and from
 * SOAP-encoded XML. initialize looks up the Documento serializer and must run first. Reading
 * accepts either no child or exactly one documento child. A value that comes back as a
 * SOAPDeserializationState is deferred through registerWithMemberState with a
 * ValidarPort_Validar_RequestStruct_SOAPBuilder, and that state is returned in place of the
 * struct.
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

public class ValidarPort_Validar_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{

    private static final QName DOCUMENTO_QNAME = new QName("", "documento");
    private static final QName DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    /**
     * Null until initialize sets it, so earlier use throws NullPointerException.
     */
    private CombinedSerializer documentoSerializer;
    private static final int DOCUMENTO_INDEX = 0;

    public ValidarPort_Validar_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        documentoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Documento.class, DOCUMENTO_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct();
        es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves past the struct's start tag to its child or its end tag.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Only a reader in state 1 is treated as a member; any other state skips straight to the
        // end check, so an empty struct comes back with documento null.
        if(reader.getState() == 1)
        {
            if(elementName.equals(DOCUMENTO_QNAME))
            {
                Object member = documentoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState)
                {
                    // The builder is created only when the value has to be deferred.
                    if(builder == null)
                        builder = new ValidarPort_Validar_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
                    isComplete = false;
                } else
                {
                    instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)member);
                }
                // After one member the reader must reach state 2, so a second child, even another
                // documento, fails the check below.
                reader.nextElementContent();
            } else
            {
                // A single child with any other name aborts deserialization.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    DOCUMENTO_QNAME, elementName
                });
            }
        }
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the struct when documento was read directly, otherwise the state through which
        // it is completed.
        return isComplete ? instance : state;
    }

    /**
     * No attributes are written; the cast only rejects an object of another type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_Validar_RequestStruct)obj;
        documentoSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
    }
}
