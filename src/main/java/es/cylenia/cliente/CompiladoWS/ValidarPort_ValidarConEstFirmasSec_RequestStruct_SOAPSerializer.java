/*
 * Converts the request of the ValidarConEstFirmasSec call between its Java struct and SOAP-encoded
 * XML with two children, documento and firmante. initialize loads both member serializers from the
 * registry and must come before any read or write. doDeserialize fills a new struct from the
 * children and hands any member still pending to a
 * ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPBuilder, returning the pending state in
 * that case. doSerializeInstance writes documento, then firmante.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer
   extends com.sun.xml.rpc.encoding.ObjectSerializerBase
   implements com.sun.xml.rpc.encoding.Initializable
{
   /**
    * The element name and the type name share the local name documento but differ in namespace:
    * the element is unqualified, while the type sits in the service namespace.
    */
   private static final javax.xml.namespace.QName DOCUMENTO_QNAME = new javax.xml.namespace.QName("", "documento");
   private static final javax.xml.namespace.QName DOCUMENTO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
   private com.sun.xml.rpc.encoding.CombinedSerializer documentoSerializer;
   private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
   private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
   /**
    * These indexes are passed to registerWithMemberState, and the request builder switches on the
    * same values in setMember and memberGateType.
    */
   private static final int DOCUMENTO_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   public ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer(
       javax.xml.namespace.QName type,
       boolean encodeType,
       boolean isNullable,
       String encodingStyle) {
       super(type, encodeType, isNullable, encodingStyle);
   }
   /**
    * Each lookup keys on SOAP encoding style, Java class and XML type, and both fields stay null
    * until this runs.
    */
   public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
       documentoSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           Documento.class,
           DOCUMENTO_TYPE_QNAME);
       firmanteSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           Firmante.class,
           FIRMANTE_TYPE_QNAME);
   }
   /**
    * Children may come in either order, but a duplicate uses up a pass. With documento twice and
    * then firmante, only the two documento elements are read, and the end-tag check then fails on
    * firmante.
    */
   public Object doDeserialize(
       com.sun.xml.rpc.encoding.SOAPDeserializationState state,
       com.sun.xml.rpc.streaming.XMLReader reader,
       com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasSec_RequestStruct instance = new ValidarPort_ValidarConEstFirmasSec_RequestStruct();
       ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPBuilder memberBuilder = null;
       Object member;
       boolean memberRegistered;
       // Cleared when any member is deferred, and it picks which value is returned.
       memberRegistered = true;
       reader.nextElementContent();
       for (int i = 0; i < 2; i++) {
           javax.xml.namespace.QName elementName = reader.getName();
           // An end tag before both children is accepted, which leaves the missing member unset.
           if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
               break;
           if (elementName.equals(DOCUMENTO_QNAME)) {
               member = documentoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
               // The member isn't ready, so it is registered with its index and the builder, and
               // the struct is finished later.
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   // Created on the first deferred member and reused for the second.
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       DOCUMENTO_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setDocumento((Documento)member);
               // Steps past the member just read, so the next pass sees the following child or the
               // end tag.
               reader.nextElementContent();
           }
           else if (elementName.equals(FIRMANTE_QNAME)) {
               member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       FIRMANTE_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setFirmante((Firmante)member);
               reader.nextElementContent();
           }
           else {
               // Any other child name stops reading with a DeserializationException that reports
               // the name found.
               throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",
               			    new Object[] { FIRMANTE_QNAME, elementName });
           }
       }
       // Requires the struct's end tag here, so any children beyond two fail this check.
       com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
       return memberRegistered ? (Object)instance : state;
   }
   /**
    * The struct has no attributes, so none are written.
    */
   public void doSerializeAttributes(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasSec_RequestStruct instance = (ValidarPort_ValidarConEstFirmasSec_RequestStruct)obj;
       
   }
   /**
    * Both elements are written unconditionally in this order, and null fields go to the member
    * serializers as they are.
    */
   public void doSerializeInstance(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasSec_RequestStruct instance = (ValidarPort_ValidarConEstFirmasSec_RequestStruct)obj;
       documentoSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
       firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
   }
}
