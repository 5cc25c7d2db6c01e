/*
 * Converts the answer to an offline signing call, a signed offline document plus a Tresultado, to
 * and from SOAP-encoded XML on the JAX-RPC runtime. initialize must run first, because it fetches
 * from the registry the member serializers that both directions delegate to. Reading takes the two
 * member elements in any order. When a member is not ready yet, reading registers the struct with
 * a FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder so that member is set later. Writing emits
 * documentofirmado and then resultado.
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

public class FirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer extends
		 ObjectSerializerBase
		 implements Initializable {
    
    private static final javax.xml.namespace.QName DOCUMENTOFIRMADO_QNAME = new javax.xml.namespace.QName("", "documentofirmado");
    private static final javax.xml.namespace.QName DOCUMENTO_OFFLINE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoOffline");
    /**
     * Null until initialize runs. Serializing or deserializing earlier fails on this field.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer documentoOfflineSerializer;
    
    private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName("", "resultado");
    private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private com.sun.xml.rpc.encoding.CombinedSerializer tresultadoSerializer;
    
    /**
     * These positions must match the builder's setMember switch, which maps 0 to the document and
     * 1 to the result.
     */
    private static final int DOCUMENTOFIRMADO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;
	
	public FirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer(
			 QName type,
			 boolean encodeType,
			 boolean isNullable,
			 String encodingStyle) {
		super(type, encodeType, isNullable, encodingStyle);
	}
	
	/**
	 * Both lookups use the SOAP encoding namespace, the member's Java class and its schema type.
	 * The cast to CombinedSerializer gives access to the serialize and deserialize calls that take
	 * an element name.
	 */
	public void initialize(InternalTypeMappingRegistry registry)
	throws Exception {
        documentoOfflineSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", DocumentoOffline.class, DOCUMENTO_OFFLINE_TYPE_QNAME);
        
        tresultadoSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
        "http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
 
	}
	
	public Object doDeserialize(
    SOAPDeserializationState state,
	 XMLReader reader,
	 SOAPDeserializationContext context)
	throws Exception {
        // Members not present in the XML stay null on this instance.
        FirmarPort_FirmarOffline_ResponseStruct instance = new FirmarPort_FirmarOffline_ResponseStruct();
        // Allocated only when the first pending member shows up, and then shared by both members.
        FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // Reads at most two member elements. For resultado, documentofirmado and then the end tag,
        // pass 0 sets the result and pass 1 sets the document. The loop then exits, and the end is
        // checked below. With resultado twice, the second value overwrites the first and
        // documentofirmado stays null.
        for (int memberCount = 0; memberCount < 2; memberCount++) {
            QName elementName = reader.getName();
            // state 2: end of the enclosing element
            if (reader.getState() == 2) {
                break;
            }
            if (elementName.equals(DOCUMENTOFIRMADO_QNAME)) {
                Object member = documentoOfflineSerializer.deserialize(DOCUMENTOFIRMADO_QNAME, reader, context);
                // A deserialization state returned in place of a value means the member is still
                // incomplete. Registering it with its index lets the runtime finish it through the
                // builder.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder();
                    }
                    // Keeps the returned state so the caller can receive it when the struct is not
                    // yet complete.
                    state = registerWithMemberState(instance, state, member, DOCUMENTOFIRMADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setDocumentofirmado((DocumentoOffline)member);
                }
                // Moves to the next sibling or to the end tag before the next pass.
                reader.nextElementContent();
            } else if (elementName.equals(RESULTADO_QNAME)) {
                Object member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new FirmarPort_FirmarOffline_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setResultado((Tresultado)member);
                }
                reader.nextElementContent();
            } else {
                // An unknown element stops reading. The message lists the resultado name and the
                // name found.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { RESULTADO_QNAME, elementName });
            }
        }

        // Confirms the reader is at the end of the enclosing element. If a third element follows
        // the two passes, this check fails.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // A struct is returned only when both members were set directly. Otherwise the caller gets
        // the state that completes it later.
        return isComplete ? instance : state; 
	}
	
	public void doSerializeAttributes(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        // Writes no attributes. The cast still rejects an object of the wrong type.
        FirmarPort_FirmarOffline_ResponseStruct instance = (FirmarPort_FirmarOffline_ResponseStruct)obj;
	}
	
	public void doSerializeInstance(
    Object obj,
	 XMLWriter writer,
	 SOAPSerializationContext context)
	throws Exception {
        FirmarPort_FirmarOffline_ResponseStruct instance = (FirmarPort_FirmarOffline_ResponseStruct)obj;
        // The document is written before the result, each under its own element name through its
        // member serializer.
        documentoOfflineSerializer.serialize(instance.getDocumentofirmado(), DOCUMENTOFIRMADO_QNAME, null, writer, context);
        tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
	}
	
	/**
	 * Overrides the base method with an empty body, so no check is made here on the element name
	 * passed in.
	 */
	protected void verifyName(XMLReader reader, QName name)
	throws Exception {
	}
}
