/*
 * Converts the FirmarAlg request struct to and from SOAP-encoded XML with the JAX-RPC runtime.
 * initialize must run first: it fetches one serializer per member from the type mapping registry,
 * and the other methods hand each child element to them. Serialization writes paramFirma, firmante
 * and algoritmo as unqualified child elements in that fixed order. Deserialization accepts them in
 * any order, and when a member is still an unresolved reference it returns a deserialization state
 * that finishes the struct later through FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder.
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

public class FirmarPort_FirmarAlg_RequestStruct_SOAPSerializer
    extends ObjectSerializerBase
    implements Initializable
{
    /**
     * Member element names carry an empty namespace, so children are matched and written
     * unqualified.
     */
    private static final QName ns1_paramFirma_QNAME = new QName("", "paramFirma");
    private static final QName ns3_CosasAFirmar_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");
    /**
     * Filled by initialize and null until then, so serializing or deserializing before initialize
     * fails.
     */
    private CombinedSerializer ns3_myCosasAFirmar_SOAPSerializer;
    private static final QName ns1_firmante_QNAME = new QName("", "firmante");
    private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final QName ns1_algoritmo_QNAME = new QName("", "algoritmo");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    /**
     * These indices must equal the builder's, because the builder's setMember switches on the
     * index passed here to pick the setter.
     */
    private final static int myPARAMFIRMA_INDEX = 0;
    private final static int myFIRMANTE_INDEX = 1;
    private final static int myALGORITMO_INDEX = 2;
    
    public FirmarPort_FirmarAlg_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        // Each lookup pairs a Java class with its schema type under the SOAP encoding style URI;
        // the result is cast to CombinedSerializer, so the registry must return that kind.
        ns3_myCosasAFirmar_SOAPSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", CosasAFirmar.class, ns3_CosasAFirmar_TYPE_QNAME));
        ns3_myFirmante_SOAPSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, ns3_Firmante_TYPE_QNAME));
        ns2_myns2_string__java_lang_String_String_Serializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME));
    }
    
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        FirmarPort_FirmarAlg_RequestStruct instance = new FirmarPort_FirmarAlg_RequestStruct();
        Object member = null;
        FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder memberBuilder = null;
        QName elementName;
        boolean isComplete = true;
        // Moves from the struct's start tag to its first child, or to its end tag if the struct
        // has no children.
        reader.nextElementContent();
        int memberIndex = 0;
        // At most three children are read, one per iteration, and a repeated name uses up an
        // iteration and overwrites the earlier value. For example, children paramFirma then
        // algoritmo take iterations 0 and 1, iteration 2 sees END and breaks, and firmante stays
        // null.
        while (memberIndex<3) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_paramFirma_QNAME)) {
                member = ns3_myCosasAFirmar_SOAPSerializer.deserialize(ns1_paramFirma_QNAME, reader, context);
                // A SOAPDeserializationState here means the value is a reference not yet resolved:
                // the member is registered under its index so the builder's setMember fills it
                // later, and the struct is marked incomplete.
                if (member instanceof SOAPDeserializationState) {
                    // One builder is created lazily and shared by every pending member of this
                    // instance, since they differ only by index.
                    if (memberBuilder == null) {
                        memberBuilder = new FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myPARAMFIRMA_INDEX, memberBuilder);
                    isComplete = false;
                } else {
                    instance.setParamFirma(((CosasAFirmar) member));
                }
                // Steps past the member just read to the next child or to the struct's end tag.
                reader.nextElementContent();
            } else {
                if (elementName.equals(ns1_firmante_QNAME)) {
                    member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                    if (member instanceof SOAPDeserializationState) {
                        if (memberBuilder == null) {
                            memberBuilder = new FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder();
                        }
                        state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, memberBuilder);
                        isComplete = false;
                    } else {
                        instance.setFirmante(((Firmante) member));
                    }
                    reader.nextElementContent();
                } else {
                    if (elementName.equals(ns1_algoritmo_QNAME)) {
                        member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_algoritmo_QNAME, reader, context);
                        if (member instanceof SOAPDeserializationState) {
                            if (memberBuilder == null) {
                                memberBuilder = new FirmarPort_FirmarAlg_RequestStruct_SOAPBuilder();
                            }
                            state = registerWithMemberState(instance, state, member, myALGORITMO_INDEX, memberBuilder);
                            isComplete = false;
                        } else {
                            instance.setAlgoritmo(((String) member));
                        }
                        reader.nextElementContent();
                    } else {
                        // Any other child name fails; the message always cites algoritmo as the
                        // expected name, whatever element was met.
                        throw new DeserializationException("soap.unexpectedElementName", new Object[]{ ns1_algoritmo_QNAME, elementName });
                    }
                }
            }
            memberIndex += 1;
        }
        // A fourth child element leaves the reader short of END, so this check fails instead of
        // the extra element being dropped.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // The caller gets the finished instance only if no member was deferred; otherwise it gets
        // the state that completes the instance later.
        return (isComplete? instance: state);
    }
    
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        // No attributes are written for this type; the cast is the only work done.
        FirmarPort_FirmarAlg_RequestStruct instance = ((FirmarPort_FirmarAlg_RequestStruct) obj);
    }
    
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        FirmarPort_FirmarAlg_RequestStruct instance = ((FirmarPort_FirmarAlg_RequestStruct) obj);
        // Each member is written under its unqualified element name by the serializer fetched in
        // initialize.
        ns3_myCosasAFirmar_SOAPSerializer.serialize(instance.getParamFirma(), ns1_paramFirma_QNAME, null, writer, context);
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getAlgoritmo(), ns1_algoritmo_QNAME, null, writer, context);
    }
}
