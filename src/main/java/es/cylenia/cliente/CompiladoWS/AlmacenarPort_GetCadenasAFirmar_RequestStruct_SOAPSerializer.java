/*
 * Converts a ten-member request struct for the GetCadenasAFirmar call to and from SOAP-encoded
 * XML. initialize must run first. It fetches four delegate serializers from the type mapping
 * registry (Firmante, string array, string and boolean), and the other methods share them; until
 * then those fields are null. doDeserialize walks the child elements in any order and matches each
 * by name. It either sets the value on a new struct or, when a delegate returns a pending state,
 * registers a builder so the member is filled in later. doSerializeInstance writes the same
 * members back out in one fixed order.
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

public class AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    /**
     * Member element names use the empty namespace, so children are matched and written
     * unqualified, while the type names below live in the service's WSDL namespace.
     */
    private static final QName __firmante_QNAME = new QName("", "firmante");
    
    private static final QName __firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");

    /**
     * Set only by initialize, like every delegate field here, and null before that call.
     */
    private CombinedSerializer __firmante_serializer;

    private static final QName __ids_QNAME = new QName("", "ids");
    
    private static final QName __ids_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");

    /**
     * Shared by ids and idsAFirmar, so both arrays are read and written with the schema type ids.
     */
    private CombinedSerializer __ids_serializer;

    private static final QName __papelFirmante_QNAME = new QName("", "papelFirmante");
    
    private static final QName __string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    /**
     * One instance serves all six string members: papelFirmante, lugar, acuerdo, certUsuario,
     * posicion and estandarYVersionFirma.
     */
    private CombinedSerializer __string_serializer;

    private static final QName __lugar_QNAME = new QName("", "lugar");
    
    private static final QName __acuerdo_QNAME = new QName("", "acuerdo");
    
    private static final QName __certUsuario_QNAME = new QName("", "certUsuario");
    
    private static final QName __idsAFirmar_QNAME = new QName("", "idsAFirmar");
    
    private static final QName __firmaEnSerie_QNAME = new QName("", "firmaEnSerie");
    
    private static final QName __boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;

    private CombinedSerializer __boolean_serializer;

    private static final QName __posicion_QNAME = new QName("", "posicion");
    
    private static final QName __estandarYVersionFirma_QNAME = new QName("", "estandarYVersionFirma");
    

    /**
     * Member positions passed to registerWithMemberState, so a value that arrives later can be
     * matched to its member. They follow the order doSerializeInstance writes, from 0 for firmante
     * to 9 for estandarYVersionFirma.
     */
    private static final int __firmante_INDEX = 0;
    
    private static final int __ids_INDEX = 1;
    
    private static final int __papelfirmante_INDEX = 2;
    
    private static final int __lugar_INDEX = 3;
    
    private static final int __acuerdo_INDEX = 4;
    
    private static final int __certUsuario_INDEX = 5;
    
    private static final int __idsAFirmar_INDEX = 6;
    
    private static final int __firmaEnSerie_INDEX = 7;
    
    private static final int __posicion_INDEX = 8;
    
    private static final int __estandarYVersionFirma_INDEX = 9;
    

    public AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer(
        QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup pairs the SOAP encoding namespace with a Java class and a schema type name. The
     * casts expect CombinedSerializer instances, and any other type ends initialization with a
     * ClassCastException.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        __firmante_serializer = (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Firmante.class, __firmante_TYPE_QNAME);
        __ids_serializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            java.lang.String[].class, __ids_TYPE_QNAME);
        __string_serializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            java.lang.String.class, __string_TYPE_QNAME);
        __boolean_serializer = (CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/",
            boolean.class, __boolean_TYPE_QNAME);
    }

    /**
     * Returns the filled struct when every member was available at once. When at least one member
     * is still pending, it returns the deserialization state instead, so the object can be
     * completed later.
     */
    public Object doDeserialize(
        SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {

        AlmacenarPort_GetCadenasAFirmar_RequestStruct instance =
            new AlmacenarPort_GetCadenasAFirmar_RequestStruct();
        Object member = null;
        QName elementName;

        // One builder is shared by all pending members of this struct; it stays null when every
        // value arrives inline.
        AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;

        // Steps from the struct's start tag to its first child. If the struct is empty it steps
        // straight to the END tag, the loop exits at once and the new struct is returned
        // unchanged.
        reader.nextElementContent();

        // At most ten passes, one per child element, and the order of children is free because
        // each pass matches by name. A repeated element runs its setter again, overwrites the
        // earlier value and uses up a pass. So with eleven or more children the loop stops early
        // and the END check below finds a start tag instead.
        for (int memberIndex = 0; memberIndex < 10; memberIndex++) {
            elementName = reader.getName();
            // Reaching the struct's END tag ends the read; members whose element never appeared
            // are left as the new struct holds them.
            if (reader.getState() == reader.END)
                break;
            
            if (elementName.equals(__firmante_QNAME)){
                member = __firmante_serializer.deserialize(__firmante_QNAME, reader, context);
                // A SOAPDeserializationState means the value is not yet available, as with a
                // multi-reference whose target element comes later. The member is then tied to the
                // builder by its index instead of being set now.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    // The returned state replaces the incoming one and is what this method returns
                    // when the struct ends up incomplete.
                    state = registerWithMemberState(
                        instance, state, member,
                        __firmante_INDEX, memberState);
                    
                    // Once any member is pending, the struct stays marked incomplete for the rest
                    // of the call.
                    isComplete = false;
                }
                else {
                    instance.setFirmante((Firmante)member);
                }
                // Moves past the member just read, onto the next child or the struct's END tag,
                // which the next pass inspects.
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__ids_QNAME)){
                member = __ids_serializer.deserialize(__ids_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __ids_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setIds((java.lang.String[])member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__papelFirmante_QNAME)){
                // This and the other string members all go through the one shared string
                // serializer, each under its own element name.
                member = __string_serializer.deserialize(__papelFirmante_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __papelfirmante_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setPapelFirmante((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__lugar_QNAME)){
                member = __string_serializer.deserialize(__lugar_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __lugar_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setLugar((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__acuerdo_QNAME)){
                member = __string_serializer.deserialize(__acuerdo_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __acuerdo_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setAcuerdo((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__certUsuario_QNAME)){
                member = __string_serializer.deserialize(__certUsuario_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __certUsuario_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setCertUsuario((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__idsAFirmar_QNAME)){
                // Reuses the array serializer fetched for ids, so this member is read with the
                // schema type ids.
                member = __ids_serializer.deserialize(__idsAFirmar_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __idsAFirmar_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setIdsAFirmar((java.lang.String[])member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__firmaEnSerie_QNAME)){
                // The boolean result is unboxed at once. Unlike the other members this branch has
                // no pending-state path, so it expects a Boolean back from the delegate.
                member = __boolean_serializer.deserialize(__firmaEnSerie_QNAME, reader, context);
                instance.setFirmaEnSerie(((java.lang.Boolean)member).booleanValue());
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__posicion_QNAME)){
                member = __string_serializer.deserialize(__posicion_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __posicion_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setPosicion((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
            if (elementName.equals(__estandarYVersionFirma_QNAME)){
                member = __string_serializer.deserialize(__estandarYVersionFirma_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        // postpone allocation until we really need it
                        memberState = new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder();
                    }
                    
                    state = registerWithMemberState(
                        instance, state, member,
                        __estandarYVersionFirma_INDEX, memberState);
                    
                    isComplete = false;
                }
                else {
                    instance.setEstandarYVersionFirma((java.lang.String)member);
                }
                reader.nextElementContent();
                continue;
            }
            
                // A child whose name matches none of the ten members stops deserialization here.
                // The exception carries the last member's name and the name actually found.
                throw new DeserializationException("soap.unexpectedElementName",
                    new Object[] {__estandarYVersionFirma_QNAME, elementName} );
        }

        // After the loop the reader must sit on the struct's END tag; children left over beyond
        // the tenth pass show up here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return isComplete ? instance : state;
    }

    /**
     * The struct has no XML attributes, so nothing is written; the cast only rejects an object of
     * another type with a ClassCastException.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) 
        throws Exception {
        AlmacenarPort_GetCadenasAFirmar_RequestStruct instance = (AlmacenarPort_GetCadenasAFirmar_RequestStruct)obj;
    }

    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) 
        throws Exception {
        AlmacenarPort_GetCadenasAFirmar_RequestStruct instance = (AlmacenarPort_GetCadenasAFirmar_RequestStruct)obj;
        
        // Members are written in index order, 0 to 9, each as a child element named by its QName
        // and handled by the delegate chosen in initialize.
        __firmante_serializer.serialize(instance.getFirmante(), __firmante_QNAME, null, writer, context);
        __ids_serializer.serialize(instance.getIds(), __ids_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getPapelFirmante(), __papelFirmante_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getLugar(), __lugar_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getAcuerdo(), __acuerdo_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getCertUsuario(), __certUsuario_QNAME, null, writer, context);
        __ids_serializer.serialize(instance.getIdsAFirmar(), __idsAFirmar_QNAME, null, writer, context);
        // The primitive boolean is boxed because the delegate serializers take an Object value.
        __boolean_serializer.serialize(new java.lang.Boolean(instance.isFirmaEnSerie()), __firmaEnSerie_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getPosicion(), __posicion_QNAME, null, writer, context);
        __string_serializer.serialize(instance.getEstandarYVersionFirma(), __estandarYVersionFirma_QNAME, null, writer, context);
        
    }

}
