/*
 * Converts FirmarPort_Firmar_ResponseStruct to and from SOAP-encoded XML with two child elements,
 * documentofirmado and resultado. Each child is handled by a member serializer looked up from the
 * type mapping registry. initialize must run before any serialize or deserialize call, because
 * both paths use those serializer fields. Reading accepts the two children in either order. When a
 * member comes back as a deserialization state instead of a value, the struct is registered with a
 * FirmarPort_Firmar_ResponseStruct_SOAPBuilder so the member is set later, and the state is
 * returned in place of the struct.
 */
package es.cylenia.cliente.CompiladoWS;

public class FirmarPort_Firmar_ResponseStruct_SOAPSerializer
   extends com.sun.xml.rpc.encoding.ObjectSerializerBase
   implements com.sun.xml.rpc.encoding.Initializable
{

   private static final javax.xml.namespace.QName ns1_documentofirmado_QNAME = new javax.xml.namespace.QName("", "documentofirmado");
   private static final javax.xml.namespace.QName ns3_documento_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
   private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myDocumento_SOAPSerializer;
   private static final javax.xml.namespace.QName ns1_resultado_QNAME = new javax.xml.namespace.QName("", "resultado");
   private static final javax.xml.namespace.QName ns3_Tresultado_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myTresultado_SOAPSerializer;
   private final static int myDOCUMENTOFIRMADO_INDEX = 0;
   private final static int myRESULTADO_INDEX = 1;


   public FirmarPort_Firmar_ResponseStruct_SOAPSerializer(
      javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) 
   {
      super(type, encodeType, isNullable, 
         encodingStyle);
   }
   /**
    * Both lookups use the SOAP encoding style URI and are keyed by Java class and XML type QName;
    * until this runs, the serializer fields are null.
    */
   public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
      throws Exception {
      ns3_myDocumento_SOAPSerializer = 
         (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Documento.class, ns3_documento_TYPE_QNAME);
      ns3_myTresultado_SOAPSerializer = 
         (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
            "http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Tresultado.class, ns3_Tresultado_TYPE_QNAME);
   }
   /**
    * Reads at most two child elements. Each pass stops at the closing tag, dispatches on the
    * element name and moves the reader to the next element. A repeated element overwrites the
    * earlier value and still uses up a pass. With documentofirmado twice and then resultado, the
    * loop ends before resultado and the END check below fails.
    */
   public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader,
      com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
      es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct instance = 
         new es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct();
      es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct_SOAPBuilder builder = null;
      java.lang.Object member;
      javax.xml.namespace.QName elementName;
      // Stays true only if every member was set directly; any member registered with the builder
      // makes the method return the state instead.
      boolean isComplete = true;
      reader.nextElementContent();
      for (int i = 0; i < 2; i++) {
         elementName = reader.getName();
         if(reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
            break;
         if (elementName.equals(ns1_documentofirmado_QNAME)) {
            member = ns3_myDocumento_SOAPSerializer.deserialize(ns1_documentofirmado_QNAME, reader, context);
            if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
               if (builder == null) {
                  builder = new es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct_SOAPBuilder();
               }
               state = registerWithMemberState(instance,
                  state, member, myDOCUMENTOFIRMADO_INDEX, builder);
               isComplete = false;
            }
            else {
             instance.setDocumentofirmado((es.cylenia.cliente.CompiladoWS.Documento)member);
            }
            reader.nextElementContent();
            continue;
         }
         if (elementName.equals(ns1_resultado_QNAME)) {
            member = ns3_myTresultado_SOAPSerializer.deserialize(ns1_resultado_QNAME, reader, context);
            if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
               if (builder == null) {
                  builder = new es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct_SOAPBuilder();
               }
               state = registerWithMemberState(instance,
                  state, member, myRESULTADO_INDEX, builder);
               isComplete = false;
            }
            else {
             instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
            }
            reader.nextElementContent();
            continue;
         }
         // Any element other than the two known names is rejected, and the exception reports
         // resultado as the expected name.
         throw new com.sun.xml.rpc.encoding.DeserializationException(
            "soap.unexpectedElementName", 
            new Object[] {ns1_resultado_QNAME, 
            elementName });
      }
      // Fails if elements remain after two passes, so a third child element is an error.
      com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
      return isComplete ? (Object)instance : state;
   }
   /**
    * Casts the object, so a wrong type fails here, but writes no attributes.
    */
   public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, 
      com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
      es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct instance = 
         (es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct)obj;
   }
   /**
    * Writes documentofirmado before resultado; the reader accepts either order.
    */
   public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, 
      com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
      es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct instance = 
         (es.cylenia.cliente.CompiladoWS.FirmarPort_Firmar_ResponseStruct)obj;
      ns3_myDocumento_SOAPSerializer.serialize(instance.getDocumentofirmado(), 
         ns1_documentofirmado_QNAME, 
         null, writer, context);
      ns3_myTresultado_SOAPSerializer.serialize(instance.getResultado(), 
         ns1_resultado_QNAME, 
         null, writer, context);
   }
   /**
    * Left empty, so the outer element's name is not checked against the expected one.
    */
   protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName expectedName) 
      throws Exception {
   }
}
