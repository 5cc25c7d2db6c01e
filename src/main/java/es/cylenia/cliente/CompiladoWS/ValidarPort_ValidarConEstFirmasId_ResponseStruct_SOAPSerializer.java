/*
 * Converts the response of the ValidarConEstFirmasId call between its Java struct and SOAP-encoded
 * XML holding two child elements: validado (resultadoValidacion type) and resultado (Tresultado
 * type). initialize has to run before either direction, since it loads the two member serializers
 * both directions call. Reading fills a new struct from the children in whatever order they come.
 * It defers any member still pending to a
 * ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPBuilder and then returns the pending state
 * rather than the struct. Writing emits validado, then resultado.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer
   extends com.sun.xml.rpc.encoding.ObjectSerializerBase
   implements com.sun.xml.rpc.encoding.Initializable
{
   private static final javax.xml.namespace.QName VALIDADO_QNAME = new javax.xml.namespace.QName("", "validado");
   /**
    * The member type names sit in the service namespace, while the element names are unqualified.
    */
   private static final javax.xml.namespace.QName RESULTADO_VALIDACION_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion");
   private com.sun.xml.rpc.encoding.CombinedSerializer resultadoValidacionSerializer;
   private static final javax.xml.namespace.QName RESULTADO_QNAME = new javax.xml.namespace.QName("", "resultado");
   private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   private com.sun.xml.rpc.encoding.CombinedSerializer tresultadoSerializer;
   /**
    * These member positions are given to registerWithMemberState. They match the response
    * builder's index constants, which its setMember switches on.
    */
   private static final int VALIDADO_INDEX = 0;
   private static final int RESULTADO_INDEX = 1;
   public ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer(
       javax.xml.namespace.QName type,
       boolean encodeType,
       boolean isNullable,
       String encodingStyle) {
       super(type, encodeType, isNullable, encodingStyle);
   }
   /**
    * Looks up the member serializers by SOAP encoding style, Java class and XML type name. Until
    * this runs, both fields are null.
    */
   public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
       resultadoValidacionSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           ResultadoValidacion.class,
           RESULTADO_VALIDACION_TYPE_QNAME);
       tresultadoSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           Tresultado.class,
           TRESULTADO_TYPE_QNAME);
   }
   /**
    * Reads at most two children. A body with only resultado leaves validado unset and stops at the
    * end tag on the second pass.
    */
   public Object doDeserialize(
       com.sun.xml.rpc.encoding.SOAPDeserializationState state,
       com.sun.xml.rpc.streaming.XMLReader reader,
       com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_ResponseStruct instance = new ValidarPort_ValidarConEstFirmasId_ResponseStruct();
       ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPBuilder memberBuilder = null;
       Object member;
       boolean memberRegistered;
       // Turns false once any member is deferred, which switches the return value from the struct
       // to the state.
       memberRegistered = true;
       reader.nextElementContent();
       for (int i = 0; i < 2; i++) {
           javax.xml.namespace.QName elementName = reader.getName();
           // The end tag may come before both members have been read, and any missing member is
           // simply not set.
           if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
               break;
           if (elementName.equals(VALIDADO_QNAME)) {
               member = resultadoValidacionSerializer.deserialize(VALIDADO_QNAME, reader, context);
               // A pending state here means the value can't be set yet. It is registered against
               // VALIDADO_INDEX so the builder can set it later.
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   // One builder serves both members, and it is made only when the first member is
                   // deferred.
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       VALIDADO_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setValidado((ResultadoValidacion)member);
               // Moves to the next child or the end tag before the next pass.
               reader.nextElementContent();
           }
           else if (elementName.equals(RESULTADO_QNAME)) {
               member = tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       RESULTADO_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setResultado((Tresultado)member);
               reader.nextElementContent();
           }
           else {
               // An unknown child name stops reading with a DeserializationException that reports
               // the name found.
               throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",
               			    new Object[] { RESULTADO_QNAME, elementName });
           }
       }
       // The loop reads two children at most, so a third child is left unread and this check
       // fails.
       com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
       // The state is returned whenever a member was deferred, so the struct comes back directly
       // only when every member was set here.
       return memberRegistered ? (Object)instance : state;
   }
   /**
    * No attributes are written for this struct.
    */
   public void doSerializeAttributes(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_ResponseStruct instance = (ValidarPort_ValidarConEstFirmasId_ResponseStruct)obj;
       
   }
   /**
    * Both elements are written in fixed order even when the fields are null, and null handling is
    * left to the member serializers.
    */
   public void doSerializeInstance(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_ResponseStruct instance = (ValidarPort_ValidarConEstFirmasId_ResponseStruct)obj;
       resultadoValidacionSerializer.serialize(instance.getValidado(), VALIDADO_QNAME, null, writer, context);
       tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
   }
   // The name of the response wrapper element is accepted as is.
   protected void verifyName(
       com.sun.xml.rpc.streaming.XMLReader reader,
       javax.xml.namespace.QName expectedName) throws Exception {
   }
}
