/*
 * Converts a consultarAccesoVisorPDF request struct to and from SOAP-encoded XML with six child
 * elements: firmante, uuid, fechaInicio, fechaFin, dni and nombreUsuario. initialize must run
 * first, since it looks up the three member serializers (Firmante, string and date) that both
 * directions call. doDeserialize reads the children in any order, sets ready values straight on a
 * new struct, and for a Firmante or string member that comes back as a pending
 * SOAPDeserializationState it registers the request-struct builder with that member's index. It
 * then returns the finished struct, or the deserialization state if any member is still pending.
 * doSerializeInstance writes all six members in a fixed order.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    //--------------------------------------------------------------------------------------
    
    private static final javax.xml.namespace.QName ns1_firmante_QNAME = new javax.xml.namespace.QName("", "firmante");
    /**
     * XML type of the firmante member, in the service namespace; used only to select the Firmante
     * serializer in initialize.
     */
    private static final javax.xml.namespace.QName ns3_Firmante_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    /**
     * Member serializers are null until initialize runs; calling serialize or deserialize earlier
     * fails on them.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myFirmante_SOAPSerializer;
    private static final javax.xml.namespace.QName ns1_uuid_QNAME = new javax.xml.namespace.QName("", "uuid");
    /**
     * XML Schema string type; one serializer for it is shared by uuid, dni and nombreUsuario.
     */
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_fechaInicio_QNAME = new javax.xml.namespace.QName("", "fechaInicio");
    /**
     * XML Schema date type, mapped to java.util.Calendar and shared by fechaInicio and fechaFin.
     */
    private static final javax.xml.namespace.QName ns2_date_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_DATE;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer;
    private static final javax.xml.namespace.QName ns1_fechaFin_QNAME = new javax.xml.namespace.QName("", "fechaFin");
    private static final javax.xml.namespace.QName ns1_dni_QNAME = new javax.xml.namespace.QName("", "dni");
    private static final javax.xml.namespace.QName ns1_nombreUsuario_QNAME = new javax.xml.namespace.QName("", "nombreUsuario");
    
    //--------------------------------------------------------------------------------------
    
    private final static int myFIRMANTE_INDEX = 0;
    /**
     * Member indexes passed to registerWithMemberState; they must stay equal to the request-struct
     * builder's constants, since its setMember switches on them.
     */
    private final static int myUUID_INDEX = 1;
    private final static int myFECHAINICIO_INDEX = 2;
    private final static int myFECHAFIN_INDEX = 3;
    private final static int myDNI_INDEX = 4;
    private final static int myNOMBREUSUARIO_INDEX = 5;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
        // All four settings go unchanged to ObjectSerializerBase, which handles the outer element,
        // type attribute and null handling around doDeserialize and doSerializeInstance.
        super(type, encodeType, isNullable, encodingStyle);
    }
    
    //--------------------------------------------------------------------------------------
    
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws java.lang.Exception {
        // Each lookup uses the SOAP encoding style URI together with a Java class and XML type;
        // the date serializer is chosen by the Calendar class and the xsd:date type.
        ns3_myFirmante_SOAPSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Firmante.class, ns3_Firmante_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.util.Calendar.class, ns2_date_TYPE_QNAME);
    }
    
    //--------------------------------------------------------------------------------------
    
    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        // Filled directly as members arrive; returned only when no member is left pending.
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct();
        // Created only on the first pending member and then reused for every later one, so a
        // message with no pending members never allocates a builder.
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder builder = null;
        // Set to false by any pending member, and that choice decides whether the struct or the
        // state is returned.
        boolean isComplete = true;
        
        // Ignoring any whitespace before the start element.
        reader.nextElementContent();
        
        // Each pass consumes one child element, so at most six are read. For a body with uuid then
        // dni, pass 0 reads uuid, pass 1 reads dni, and pass 2 sees END and breaks, leaving
        // firmante, both dates and nombreUsuario null. A repeated element overwrites the earlier
        // value and uses up a pass, so a seventh child stays unread and fails the END check after
        // the loop.
        for (int i = 0; i < 6; i++) {
            javax.xml.namespace.QName elementName = reader.getName();
            
            // Skip anything at the end
            if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END) {
                // Fewer than six children is allowed; any missing member keeps its default null.
                break;
            }
            
            // Matching is by full QName with an empty namespace, so a child carrying a namespace
            // prefix falls through to the exception below.
            if (elementName.equals(ns1_firmante_QNAME)) {
                java.lang.Object member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
                // A SOAPDeserializationState instead of a value means the Firmante is not
                // available yet and must be supplied later through the builder.
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder();
                    }
                    // registerWithMemberState may return a different state object, so the result
                    // replaces state; that is the object returned when the struct is incomplete.
                    state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
                    isComplete = false;
                } else {
                    // A value that is ready is set at once, so the builder never sees it.
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                }
                
                // Moves past the member just read to the next sibling start or the parent's end;
                // without it the next pass would see the same element again.
                reader.nextElementContent();
            } else if (elementName.equals(ns1_uuid_QNAME)) {
                java.lang.Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_uuid_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myUUID_INDEX, builder);
                    isComplete = false;
                } else {
                    // A ready uuid is set directly.
                    instance.setUuid((java.lang.String)member);
                }
                
                reader.nextElementContent();
            } else if (elementName.equals(ns1_fechaInicio_QNAME)) {
                // The date members are cast and set without checking for a
                // SOAPDeserializationState, so they never pass through the builder; this is why
                // the builder handles only indexes 0, 1, 4 and 5.
                java.lang.Object member = ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer.deserialize(ns1_fechaInicio_QNAME, reader, context);
                instance.setFechaInicio((java.util.Calendar)member);
                
                reader.nextElementContent();
            } else if (elementName.equals(ns1_fechaFin_QNAME)) {
                java.lang.Object member = ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer.deserialize(ns1_fechaFin_QNAME, reader, context);
                instance.setFechaFin((java.util.Calendar)member);
                
                reader.nextElementContent();
            } else if (elementName.equals(ns1_dni_QNAME)) {
                java.lang.Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_dni_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myDNI_INDEX, builder);
                    isComplete = false;
                } else {
                    // A ready dni is set directly.
                    instance.setDni((java.lang.String)member);
                }
                
                reader.nextElementContent();
            } else if (elementName.equals(ns1_nombreUsuario_QNAME)) {
                java.lang.Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_nombreUsuario_QNAME, reader, context);
                if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, myNOMBREUSUARIO_INDEX, builder);
                    isComplete = false;
                } else {
                    // A ready nombreUsuario is set directly.
                    instance.setNombreUsuario((java.lang.String)member);
                }
                
                reader.nextElementContent();
            } else {
                // Any child name outside the six known names stops deserialization; the message
                // arguments are the nombreUsuario name and the name actually found.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new java.lang.Object [] { ns1_nombreUsuario_QNAME, elementName });
            }
        }
        
        // After the loop the reader must sit on the struct's end tag; extra trailing elements make
        // this check fail.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        
        // Callers receive either the filled struct or a state that completes it later, never both.
        return isComplete ? (java.lang.Object)instance : (java.lang.Object)state;
    }
    
    //--------------------------------------------------------------------------------------
    
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        // The struct has no XML attributes, so nothing is written; the cast still rejects an
        // argument of the wrong type with ClassCastException.
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct)obj;
        
    }
    
    //--------------------------------------------------------------------------------------
    
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct instance = (es.cylenia.cliente.CompiladoWS.ConsultarPort_consultarAccesoVisorPDF_RequestStruct)obj;
        
        // Elements are always written in this order with no type-name override, and each value,
        // including a null one, is handed to its member serializer as is.
        ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), ns1_firmante_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getUuid(), ns1_uuid_QNAME, null, writer, context);
        ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer.serialize(instance.getFechaInicio(), ns1_fechaInicio_QNAME, null, writer, context);
        ns2_myns2_date__java_util_Calendar_DateTimeCalendar_Serializer.serialize(instance.getFechaFin(), ns1_fechaFin_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDni(), ns1_dni_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getNombreUsuario(), ns1_nombreUsuario_QNAME, null, writer, context);
    }
    
    //--------------------------------------------------------------------------------------
}
