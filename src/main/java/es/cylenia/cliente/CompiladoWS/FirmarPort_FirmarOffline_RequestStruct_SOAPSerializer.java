/*
 * Converts the offline signing request, with members paramFirma, firmante and certUsuario, to and
 * from SOAP-encoded XML on the JAX-RPC runtime. initialize must run before anything else, because
 * it fetches from the type mapping registry the serializer that each member is delegated to in
 * both directions. Reading accepts the member elements in any order. When a member's value is not
 * ready yet, reading hands the instance to a FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder so
 * that member is filled in later. Writing emits the three members in a fixed order.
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

public class FirmarPort_FirmarOffline_RequestStruct_SOAPSerializer extends
		 ObjectSerializerBase
		 implements Initializable {
    
    /**
     * Member element names have an empty namespace, so only the local part has to match the
     * incoming element.
     */
    private static final javax.xml.namespace.QName PARAM_FIRMA_QNAME = new javax.xml.namespace.QName("", "paramFirma");
    private static final javax.xml.namespace.QName COSAS_A_FIRMAR_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");
    /**
     * Stays null until initialize runs, so calling serialize or deserialize first fails with a
     * NullPointerException.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer cosasAFirmarSerializer;
    
    private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
    private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
    
    private static final javax.xml.namespace.QName CERT_USUARIO_QNAME = new javax.xml.namespace.QName("", "certUsuario");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    
    /**
     * Member positions are passed to registerWithMemberState and must match the builder's
     * setMember switch for that struct.
     */
    private static final int PARAM_FIRMA_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int CERT_USUARIO_INDEX = 2;
	
	public FirmarPort_FirmarOffline_RequestStruct_SOAPSerializer(
			 QName type,
			 boolean encodeType,
			 boolean isNullable,
			 String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Each lookup uses the SOAP encoding namespace together with the Java class and schema type of
	 * one member, and the result is cast to CombinedSerializer. The cast is needed so the
	 * serialize and deserialize overloads that take an element name can be used.
	 */
	public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
        cosasAFirmarSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", CosasAFirmar.class, COSAS_A_FIRMAR_TYPE_QNAME);
        
        firmanteSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
        
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
 
	}
	
	public Object doDeserialize(
    SOAPDeserializationState state,
	 XMLReader reader,
	 SOAPDeserializationContext context)
	throws Exception {
        // Starts from an empty struct and fills it through setters. Any member whose element never
        // appears keeps its null default.
        FirmarPort_FirmarOffline_RequestStruct instance = new FirmarPort_FirmarOffline_RequestStruct();
        // Created lazily and shared by every pending member, so a request whose members all
        // resolve at once never allocates one.
        FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // Reads at most three member elements. For input firmante, paramFirma and then the end
        // tag, pass 0 sets firmante, pass 1 sets paramFirma and pass 2 hits the end state and
        // breaks. A repeated name counts as another pass and overwrites the earlier value.
        for (int memberCount = 0; memberCount < 3; memberCount++) {
            QName elementName = reader.getName();
            // state 2: end of the enclosing element
            if (reader.getState() == 2) {
                break;
            }
            if (elementName.equals(PARAM_FIRMA_QNAME)) {
                Object member = cosasAFirmarSerializer.deserialize(PARAM_FIRMA_QNAME, reader, context);
                // A SOAPDeserializationState in place of a value means the member is not complete
                // yet. The index and builder let the runtime set it later.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder();
                    }
                    // The returned state replaces the incoming one, and it is what the caller gets
                    // back when the struct is incomplete.
                    state = registerWithMemberState(instance, state, member, PARAM_FIRMA_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setParamFirma((CosasAFirmar)member);
                }
                // Moves past the member just read so the next pass sees the following element or
                // the end tag.
                reader.nextElementContent();
            } else if (elementName.equals(FIRMANTE_QNAME)) {
                Object member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setFirmante((Firmante)member);
                }
                reader.nextElementContent();
            } else if (elementName.equals(CERT_USUARIO_QNAME)) {
                Object member = stringSerializer.deserialize(CERT_USUARIO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, CERT_USUARIO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setCertUsuario((String)member);
                }
                reader.nextElementContent();
            } else {
                // Any element outside the three names aborts reading. The message carries the
                // certUsuario name and the name actually found.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { CERT_USUARIO_QNAME, elementName });
            }
        }

        // Checks that the reader sits on the end of the enclosing element. This catches leftover
        // elements once three passes are used up.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The caller gets the finished struct only when every member was set directly. Otherwise
        // it gets the state that will complete it.
        return isComplete ? instance : state; 
	}
	
	public void doSerializeAttributes(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        // No attributes are written. The cast still fails fast if the object has the wrong type.
        FirmarPort_FirmarOffline_RequestStruct instance = (FirmarPort_FirmarOffline_RequestStruct)obj;
	}
	
	public void doSerializeInstance(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        FirmarPort_FirmarOffline_RequestStruct instance = (FirmarPort_FirmarOffline_RequestStruct)obj;
        // Members are written as paramFirma, firmante and then certUsuario, each under its element
        // name through its own serializer.
        cosasAFirmarSerializer.serialize(instance.getParamFirma(), PARAM_FIRMA_QNAME, null, writer, context);
        firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getCertUsuario(), CERT_USUARIO_QNAME, null, writer, context);
	}
}
