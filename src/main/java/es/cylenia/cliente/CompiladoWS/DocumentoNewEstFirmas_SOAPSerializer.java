/*
 * Converts DocumentoNewEstFirmas objects to and from SOAP-encoded XML, with one child element per
 * member. initialize must run first, because it fetches from the type mapping registry the
 * Comprimido, String, Integer and Boolean serializers that both main methods hand each member to.
 * doSerializeInstance writes the twelve members in a fixed order, and doDeserialize reads them
 * back expecting that same order while skipping any that are absent. A member whose value is not
 * ready yet is registered, by its index, with a DocumentoNewEstFirmas_SOAPBuilder through the
 * deserialization state, and the state is returned in place of the object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

/**
 * Implements Initializable so the runtime can pass in the registry through initialize before this
 * serializer is used.
 */
public class DocumentoNewEstFirmas_SOAPSerializer extends ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable { 
    /**
     * Member element names use an empty namespace URI, so members are written and matched as
     * unqualified elements; every other ns1_ name below follows the same rule.
     */
    private static final javax.xml.namespace.QName ns1_comprimido_QNAME = new QName("", "comprimido");
    /**
     * Schema type of Comprimido in the service namespace, used only as the registry lookup key in
     * initialize.
     */
    private static final javax.xml.namespace.QName ns3_comprimido_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido");
    /**
     * Stays null until initialize runs, so serializing or deserializing before then fails with a
     * NullPointerException at the first member.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myns3_comprimido__Comprimido_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_datosbase64_QNAME = new QName("", "datosbase64");
    /**
     * Standard XML Schema type names used as registry keys in initialize; the single String
     * serializer fetched with this key handles all eight string members.
     */
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_estFirmasbase64_QNAME = new QName("", "estFirmasbase64");
    private static final javax.xml.namespace.QName ns1_tipomime_QNAME = new QName("", "tipomime");
    private static final javax.xml.namespace.QName ns1_tipomimeContinente_QNAME = new QName("", "tipomimeContinente");
    private static final javax.xml.namespace.QName ns1_tipoxades_QNAME = new QName("", "tipoxades");
    private static final javax.xml.namespace.QName ns2_int_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__int__java_lang_Integer_Int_Serializer;
    private static final javax.xml.namespace.QName ns1_nombre_QNAME = new QName("", "nombre");
    private static final javax.xml.namespace.QName ns1_encoding_QNAME = new QName("", "encoding");
    private static final javax.xml.namespace.QName ns1_descripcion_QNAME = new QName("", "descripcion");
    private static final javax.xml.namespace.QName ns1_firma_QNAME = new QName("", "firma");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_correcta_QNAME = new QName("", "correcta");
    private static final javax.xml.namespace.QName ns1_p7originalBase64_QNAME = new QName("", "p7originalBase64");
    /**
     * Position of each member, numbered from 0 to 11 in element order; registerWithMemberState
     * passes this number to the builder, which uses it to tell which member a deferred value
     * belongs to.
     */
    private static final int myCOMPRIMIDO_INDEX = 0;
    private static final int myDATOSBASE64_INDEX = 1;
    private static final int myESTFIRMASBASE64_INDEX = 2;
    private static final int myTIPOMIME_INDEX = 3;
    private static final int myTIPOMIMECONTINENTE_INDEX = 4;
    private static final int myTIPOXADES_INDEX = 5;
    private static final int myNOMBRE_INDEX = 6;
    private static final int myENCODING_INDEX = 7;
    private static final int myDESCRIPCION_INDEX = 8;
    private static final int myFIRMA_INDEX = 9;
    private static final int myCORRECTA_INDEX = 10;
    private static final int myP7ORIGINALBASE64_INDEX = 11;

    /**
     * Only forwards its arguments to the base class; the member serializer fields stay null until
     * initialize is called.
     */
    public DocumentoNewEstFirmas_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    /**
     * Looks up each member serializer by the SOAP encoding URI, Java class and schema type, then
     * casts it to CombinedSerializer, which throws ClassCastException if the registry returns
     * another kind. These four fields are the only serializers the other methods use, so this call
     * must finish before either of them runs.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myns3_comprimido__Comprimido_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Comprimido.class, ns3_comprimido_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns2_myns2__int__java_lang_Integer_Int_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.Integer.class, ns2_int_TYPE_QNAME);
        ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.Boolean.class, ns2_boolean_TYPE_QNAME);
    }
    
    /**
     * Reads one DocumentoNewEstFirmas member by member. Each member is optional but can only be
     * recognised in the position shown here, and a check that does not match leaves the reader
     * where it is for the next check. For example, input holding only datosbase64 and nombre fails
     * the comprimido check, matches at datosbase64, passes the tipomime to tipoxades checks,
     * matches at nombre, and then reaches the closing tag with every other member left unset.
     */
    public java.lang.Object doDeserialize(SOAPDeserializationState state,
        XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        // Created first so that deferred members can be registered against it, even when the
        // method ends up returning the state instead of this object.
        DocumentoNewEstFirmas instance = new DocumentoNewEstFirmas();
        Object member = null;
        javax.xml.namespace.QName elementName = null;
        // Created lazily and then shared by every deferred member of this instance, so it exists
        // only when at least one member is pending.
        DocumentoNewEstFirmas_SOAPBuilder builder = null;
        // Turns false at the first deferred member and decides what the method returns.
        boolean isComplete = true;
        // Advances to the first child element before the member checks begin.
        reader.nextElementContent();
        elementName = reader.getName();
        // The START_ELEMENT test and the name test are both required, so that a closing tag is
        // never taken for a member.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_comprimido_QNAME)) {            
            member = ns3_myns3_comprimido__Comprimido_SOAPSerializer.deserialize(ns1_comprimido_QNAME, reader, context);
            // A SOAPDeserializationState here means the value is not available yet. The member is
            // recorded under its index so it can be set once it is resolved, and state is replaced
            // by the state that registerWithMemberState returns.
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myCOMPRIMIDO_INDEX, builder);
                isComplete = false;
            } else {
                instance.setComprimido((es.cylenia.cliente.CompiladoWS.Comprimido)member);
            }
            // Moves past the member just read, so the next check sees the following sibling or the
            // closing tag.
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // Follows the comprimido pattern with the shared String serializer; the name checked here
        // and the name passed to deserialize must be the same.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_datosbase64_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_datosbase64_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myDATOSBASE64_INDEX, builder);
                isComplete = false;
            } else {
                instance.setDatosbase64((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // estFirmasbase64 is expected right after datosbase64; if the order in the input is
        // different, the element is not picked up at this check.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_estFirmasbase64_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_estFirmasbase64_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myESTFIRMASBASE64_INDEX, builder);
                isComplete = false;
            } else {
                instance.setEstFirmasbase64((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_tipomime_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_tipomime_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myTIPOMIME_INDEX, builder);
                isComplete = false;
            } else {
                instance.setTipomime((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // tipomimeContinente follows tipomime and is handled the same way.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_tipomimeContinente_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_tipomimeContinente_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myTIPOMIMECONTINENTE_INDEX, builder);
                isComplete = false;
            } else {
                instance.setTipomimeContinente((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_tipoxades_QNAME)) {            
            // The Integer result is cast and set directly, with no deferred path; firma and
            // correcta below are handled the same way.
            member = ns2_myns2__int__java_lang_Integer_Int_Serializer.deserialize(ns1_tipoxades_QNAME, reader, context);
            instance.setTipoxades((java.lang.Integer)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // nombre has index 6, so any deferred value for it is routed to the builder under that
        // number.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_nombre_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_nombre_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myNOMBRE_INDEX, builder);
                isComplete = false;
            } else {
                instance.setNombre((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_encoding_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_encoding_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myENCODING_INDEX, builder);
                isComplete = false;
            } else {
                instance.setEncoding((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_descripcion_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_descripcion_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myDESCRIPCION_INDEX, builder);
                isComplete = false;
            } else {
                instance.setDescripcion((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_firma_QNAME)) {            
            // Boolean member, set directly like tipoxades.
            member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(ns1_firma_QNAME, reader, context);
            instance.setFirma((java.lang.Boolean)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_correcta_QNAME)) {            
            member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(ns1_correcta_QNAME, reader, context);
            instance.setCorrecta((java.lang.Boolean)member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        // Last member checked; after it, the only thing allowed is the closing tag.
        if (reader.getState() == javax.xml.stream.XMLStreamReader.START_ELEMENT && elementName.equals(ns1_p7originalBase64_QNAME)) {            
            member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_p7originalBase64_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
                if (builder == null) {
                    builder = new DocumentoNewEstFirmas_SOAPBuilder();
                }
                state = registerWithMemberState(instance, state, member, myP7ORIGINALBASE64_INDEX, builder);
                isComplete = false;
            } else {
                instance.setP7OriginalBase64((java.lang.String)member);
            }
            reader.nextElementContent();
        }
        // After the last check, the reader must be on the object's closing tag. Any element that
        // is out of order or unknown is still unread at this point and is rejected by this check.
        XMLReaderUtil.verifyReaderState(reader, javax.xml.stream.XMLStreamReader.END_ELEMENT);
        // Callers receive the finished object only when no member was deferred; otherwise they
        // receive the state, through which the builder completes the instance later.
        return isComplete ? (Object)instance : (Object)state;
    }
    
    /**
     * Writes no attributes; the cast only throws ClassCastException when the object is of another
     * type.
     */
    public void doSerializeAttributes(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        DocumentoNewEstFirmas instance = (DocumentoNewEstFirmas)obj;
    }
    
    /**
     * Writes each member as a child element in the same order that doDeserialize checks them, so
     * reordering only one of the two methods breaks the round trip.
     */
    public void doSerializeInstance(java.lang.Object obj,
        XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        // Any other type throws ClassCastException here, before anything is written.
        DocumentoNewEstFirmas instance = (DocumentoNewEstFirmas)obj;
        
        // The element name given here must match the one doDeserialize tests for, or the value
        // written here is not recognised when read back.
        ns3_myns3_comprimido__Comprimido_SOAPSerializer.serialize(instance.getComprimido(), ns1_comprimido_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDatosbase64(), ns1_datosbase64_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getEstFirmasbase64(), ns1_estFirmasbase64_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getTipomime(), ns1_tipomime_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getTipomimeContinente(), ns1_tipomimeContinente_QNAME, null, writer, context);
        // Every member is passed to its serializer even when the getter returns null; how a null
        // is written is left to that serializer.
        ns2_myns2__int__java_lang_Integer_Int_Serializer.serialize(instance.getTipoxades(), ns1_tipoxades_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getNombre(), ns1_nombre_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getEncoding(), ns1_encoding_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDescripcion(), ns1_descripcion_QNAME, null, writer, context);
        // firma and correcta both use the shared Boolean serializer and are told apart only by
        // their element names.
        ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(instance.getFirma(), ns1_firma_QNAME, null, writer, context);
        ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(instance.getCorrecta(), ns1_correcta_QNAME, null, writer, context);
        // Written last, matching the last check in doDeserialize.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getP7OriginalBase64(), ns1_p7originalBase64_QNAME, null, writer, context);
    }
}
