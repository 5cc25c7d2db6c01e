/*
 * Converts a signing request, made of what to sign and the signer, to and from SOAP-encoded XML on
 * the JAX-RPC runtime. initialize must run first, because it looks up the member serializers that
 * both reading and writing delegate to. Reading accepts paramFirma and firmante in either order.
 * When a member's value is not ready, reading registers the struct with a
 * FirmarPort_Firmar_RequestStruct_SOAPBuilder so the runtime completes it later. Writing always
 * emits paramFirma before firmante.
 */
package es.cylenia.cliente.CompiladoWS;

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

public class FirmarPort_Firmar_RequestStruct_SOAPSerializer extends
		 ObjectSerializerBase
		 implements Initializable {
    
    private static final javax.xml.namespace.QName PARAM_FIRMA_QNAME = new javax.xml.namespace.QName("", "paramFirma");
    private static final javax.xml.namespace.QName COSAS_A_FIRMAR_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");
    /**
     * Stays null until initialize, so any earlier serialize or deserialize call fails here.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer cosasAFirmarSerializer;
    
    private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    
    /**
     * The builder's setMember uses the same numbers to choose the setter for a pending member.
     */
    private static final int PARAM_FIRMA_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
	
	public FirmarPort_Firmar_RequestStruct_SOAPSerializer(
			 QName type,
			 boolean encodeType,
			 boolean isNullable,
			 String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Each serializer is looked up under the SOAP encoding namespace with the member's class and
	 * schema type. It is cast to CombinedSerializer so the element-name overloads can be called.
	 */
	public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
        cosasAFirmarSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", CosasAFirmar.class, COSAS_A_FIRMAR_TYPE_QNAME);
        
        firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
 
	}
	
	public Object doDeserialize(
    SOAPDeserializationState state,
	 XMLReader reader,
	 SOAPDeserializationContext context)
	throws Exception {
        // An element that is absent leaves its member null.
        FirmarPort_Firmar_RequestStruct instance = new FirmarPort_Firmar_RequestStruct();
        // Made on first need and reused for the second member if that one is pending too.
        FirmarPort_Firmar_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // At most two member elements are consumed. For firmante, paramFirma and then the end tag,
        // pass 0 sets the signer and pass 1 sets the payload. A repeated paramFirma overwrites the
        // first one and leaves firmante null.
        for (int memberCount = 0; memberCount < 2; memberCount++) {
            QName elementName = reader.getName();
            // state 2: end of the enclosing element
            if (reader.getState() == 2) {
                break;
            }
            if (elementName.equals(PARAM_FIRMA_QNAME)) {
                Object member = cosasAFirmarSerializer.deserialize(PARAM_FIRMA_QNAME, reader, context);
                // Receiving a state instead of a value means this member is incomplete. Its index
                // and the builder are registered so it can be set later.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_Firmar_RequestStruct_SOAPBuilder();
                    }
                    // Keeps the updated state to return when the struct is not complete.
                    state = registerWithMemberState(instance, state, member, PARAM_FIRMA_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setParamFirma((CosasAFirmar)member);
                }
                // Advances to the next element or the end tag for the following pass.
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_Firmar_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                reader.nextElementContent();
            } else {
                // Any other element name aborts reading. The message names firmante together with
                // the element found.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { FIRMANTE_QNAME, elementName });
            }
        }

        // Checks that the enclosing element has ended, which fails if elements remain after two
        // passes.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // Returns the struct if both members resolved at once, and otherwise the pending state.
        return isComplete ? instance : state; 
	}
	
	public void doSerializeAttributes(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        // No attributes are emitted. The cast only checks the type.
        FirmarPort_Firmar_RequestStruct instance = (FirmarPort_Firmar_RequestStruct)obj;
	}
	
	public void doSerializeInstance(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        FirmarPort_Firmar_RequestStruct instance = (FirmarPort_Firmar_RequestStruct)obj;
        // paramFirma is written first and firmante second, each through its own serializer under
        // its element name.
        cosasAFirmarSerializer.serialize(instance.getParamFirma(), PARAM_FIRMA_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
	}
}
