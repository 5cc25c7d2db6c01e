/*
 * Reads and writes the FirmarAlg response struct as SOAP-encoded XML through the JAX-RPC runtime.
 * initialize must run first to fetch the member serializers for documentofirmado and resultado
 * from the registry, and the read and write methods delegate each child to them. Reading accepts
 * the two children in any order and defers unresolved references through
 * FirmarPort_FirmarAlg_ResponseStruct_SOAPBuilder; writing emits documentofirmado then resultado.
 * The name of the wrapper element is not checked.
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

public class FirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{
    private static final QName ns1_documentofirmado_QNAME = new QName("", "documentofirmado");
    /**
     * The schema type name is the lower-case documento, and the registry lookup in initialize keys
     * on it together with Documento.class.
     */
    private static final QName ns3_documento_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
    private CombinedSerializer ns3_myDocumento_SOAPSerializer;
    private static final QName ns1_resultado_QNAME = new QName("", "resultado");
    private static final QName ns3_Tresultado_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer ns3_myTresultado_SOAPSerializer;
    /**
     * Must match the builder's indices, which its setMember switches on.
     */
    private final static int myDOCUMENTOFIRMADO_INDEX = 0;
    private final static int myRESULTADO_INDEX = 1;
    
    public FirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Both lookups use the SOAP encoding style URI; a returned serializer that is not a
        // CombinedSerializer fails the cast.
        ns3_myDocumento_SOAPSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, ns3_documento_TYPE_QNAME));
        ns3_myTresultado_SOAPSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, ns3_Tresultado_TYPE_QNAME));
    }
    
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        FirmarPort_FirmarAlg_ResponseStruct instance = new FirmarPort_FirmarAlg_ResponseStruct();
        Object member = null;
        FirmarPort_FirmarAlg_ResponseStruct_SOAPBuilder memberBuilder = null;
        QName elementName;
        boolean isComplete = true;
        reader.nextElementContent();
        int memberIndex = 0;
        // Reads at most two children; an early END leaves the unread member null, and a repeated
        // name overwrites the first value and uses up an iteration. For example, with resultado
        // alone, iteration 0 reads it, iteration 1 hits END, and documentofirmado stays null.
        while (memberIndex<2) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_documentofirmado_QNAME)) {
                member = ns3_myDocumento_SOAPSerializer.deserialize(ns1_documentofirmado_QNAME, reader, context);
                // An unresolved reference comes back as a state; the member index is registered so
                // the shared builder sets it later, and the result is marked incomplete.
                if (member instanceof SOAPDeserializationState) {
                    if (memberBuilder == null) {
                        memberBuilder = new FirmarPort_FirmarAlg_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myDOCUMENTOFIRMADO_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setDocumentofirmado(((Documento) member));
                }
                reader.nextElementContent();
            } else {
                if (elementName.equals(ns1_resultado_QNAME)) {
                    member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
                    if (member instanceof SOAPDeserializationState) {
                        if (memberBuilder == null) {
                            memberBuilder = new FirmarPort_FirmarAlg_ResponseStruct_SOAPBuilder();
                        }
                        state = registerWithMemberState(instance, state, member, myRESULTADO_INDEX, memberBuilder);
                        isComplete = false;
                    } else {
                        instance.setResultado(((Tresultado) member));
                    }
                    reader.nextElementContent();
                } else {
                    // The error always names resultado as the expected element, whatever element
                    // was found.
                    throw new DeserializationException("soap.unexpectedElementName", new Object[]{ ns1_resultado_QNAME, elementName });
                }
            }
            memberIndex += 1;
        }
        // A third child leaves the reader short of END and makes this check fail.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Returns the instance when every member was set directly, otherwise the state that will
        // complete it.
        return (isComplete? instance: state);
    }
    
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        FirmarPort_FirmarAlg_ResponseStruct instance = ((FirmarPort_FirmarAlg_ResponseStruct) obj);
    }
    
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        FirmarPort_FirmarAlg_ResponseStruct instance = ((FirmarPort_FirmarAlg_ResponseStruct) obj);
        ns3_myDocumento_SOAPSerializer.serialize(instance.getDocumentofirmado(), ns1_documentofirmado_QNAME, null, writer, context);
        ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), ns1_resultado_QNAME, null, writer, context);
    }
    
    /**
     * Empty override: it replaces the base class's check on the incoming element's name, so the
     * response is accepted under any element name.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception
    {
    }
}
