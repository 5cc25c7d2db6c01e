/*
 * Converts a ValidarPort_ValidarSec_ResponseStruct to and from SOAP-encoded XML with two child
 * elements, validado and resultado, which hold a ResultadoValidacion and a Tresultado. initialize
 * fills the two member serializers from the type mapping registry and must run before any reading
 * or writing. Reading takes the children in either order. A member that comes back as a
 * SOAPDeserializationState is deferred through registerWithMemberState with a
 * ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder, and the method then returns that state
 * instead of the struct.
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

public class ValidarPort_ValidarSec_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{

    /**
     * The element names have an empty namespace, while the type names used for lookup are in the
     * service's WSDL namespace.
     */
    private static final QName VALIDADO_QNAME = new QName("", "validado");
    private static final QName RESULTADO_VALIDACION_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion");
    /**
     * Both serializer fields stay null until initialize runs, so use before it throws
     * NullPointerException.
     */
    private CombinedSerializer resultadoValidacionSerializer;
    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    /**
     * Member positions given to registerWithMemberState: 0 for validado, 1 for resultado.
     */
    private static final int VALIDADO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public ValidarPort_ValidarSec_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Empty override: calling it never rejects the reader's current element, whatever its name or
     * type.
     */
    protected void verifyName(XMLReader reader, QName expectedTypeName)
        throws Exception
    {
    }

    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // The casts to CombinedSerializer throw ClassCastException if the registry returns another
        // kind of serializer.
        resultadoValidacionSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.ResultadoValidacion.class, RESULTADO_VALIDACION_TYPE_QNAME);
        tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado.class, TRESULTADO_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct();
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        // Moves past the struct's start tag to its first child or its end tag.
        reader.nextElementContent();
        int memberCount = 2;
        // At most two children are read. For example, resultado then validado fills both fields;
        // an empty struct ends the loop at once with both null. A repeated validado is read twice
        // and the later one wins, and any third child fails the state check after the loop.
        for(int i = 0; i < memberCount; i++)
        {
            QName elementName = reader.getName();
            // State 2 is the one required by verifyReaderState below, so meeting it here ends the
            // loop early.
            if(reader.getState() == 2)
                break;
            if(elementName.equals(VALIDADO_QNAME))
            {
                Object member = resultadoValidacionSerializer.deserialize(VALIDADO_QNAME, reader, context);
                // A deferred member creates the builder on first need; both members share it.
                if(member instanceof SOAPDeserializationState)
                {
                    if(builder == null)
                        builder = new ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder();
                    // The state returned here is the one this method hands back when any member
                    // was deferred.
                    state = registerWithMemberState(instance, state, member, VALIDADO_INDEX, builder);
                    isComplete = false;
                } else
                {
                    instance.setValidado((es.cylenia.cliente.CompiladoWS.ResultadoValidacion)member);
                }
                // Moves to the next sibling or to the struct's end tag.
                reader.nextElementContent();
            } else
            if(elementName.equals(RESULTADO_QNAME))
            {
                Object member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if(member instanceof SOAPDeserializationState)
                {
                    if(builder == null)
                        builder = new ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder();
                    state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
                    isComplete = false;
                } else
                {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                reader.nextElementContent();
            } else
            {
                // Any child name other than validado or resultado aborts deserialization.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] {
                    RESULTADO_QNAME, elementName
                });
            }
        }

        // Throws unless the reader is in state 2, so extra children are rejected.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The struct itself is returned only when both members were read directly.
        return isComplete ? instance : state;
    }

    /**
     * No attributes are written; the cast only rejects an object of the wrong type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarSec_ResponseStruct)obj;
        // Output order is always validado then resultado, whatever order they were read in.
        resultadoValidacionSerializer.serialize(instance.getValidado(), VALIDADO_QNAME, null, writer, context);
        tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
    }
}
