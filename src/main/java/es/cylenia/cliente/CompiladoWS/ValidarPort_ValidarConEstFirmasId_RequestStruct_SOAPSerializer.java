/*
 * Converts the request of the ValidarConEstFirmasId call between its Java struct and SOAP-encoded
 * XML with three child elements: id (string), firmante (Firmante) and repositorio (boolean).
 * initialize must run first, because it fetches from the registry the three member serializers
 * that both doDeserialize and doSerializeInstance call through. Reading builds a new struct and
 * fills it one child at a time. A member that isn't ready yet is handed to a builder, and in that
 * case the pending state is returned instead of the struct. Writing emits the three elements in
 * the fixed order id, firmante, repositorio.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer
   extends com.sun.xml.rpc.encoding.ObjectSerializerBase
   implements com.sun.xml.rpc.encoding.Initializable
{
   /**
    * Child element names are unqualified (empty namespace), so they match only children written
    * without a namespace.
    */
   private static final javax.xml.namespace.QName ID_QNAME = new javax.xml.namespace.QName("", "id");
   private static final javax.xml.namespace.QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
   /**
    * The member serializer fields stay null until initialize runs, so that call has to come before
    * any read or write.
    */
   private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
   private static final javax.xml.namespace.QName FIRMANTE_QNAME = new javax.xml.namespace.QName("", "firmante");
   private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   private com.sun.xml.rpc.encoding.CombinedSerializer firmanteSerializer;
   private static final javax.xml.namespace.QName REPOSITORIO_QNAME = new javax.xml.namespace.QName("", "repositorio");
   private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
   private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
   /**
    * These indexes are passed to registerWithMemberState to tell the builder which member a
    * pending value belongs to.
    */
   private static final int ID_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   private static final int REPOSITORIO_INDEX = 2;
   public ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer(
       javax.xml.namespace.QName type,
       boolean encodeType,
       boolean isNullable,
       String encodingStyle) {
       super(type, encodeType, isNullable, encodingStyle);
   }
   /**
    * Each member serializer is looked up by SOAP encoding style, Java class and XML type. Boolean
    * is looked up by its primitive class, and doDeserialize unboxes the Boolean that serializer
    * returns.
    */
   public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
       stringSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           java.lang.String.class,
           STRING_TYPE_QNAME);
       firmanteSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           es.cylenia.cliente.CompiladoWS.Firmante.class,
           FIRMANTE_TYPE_QNAME);
       booleanSerializer = 
           (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer(
           "http://schemas.xmlsoap.org/soap/encoding/",
           boolean.class,
           BOOLEAN_TYPE_QNAME);
   }
   /**
    * Reads at most three children, in any order. A repeated element uses up one pass, and its
    * later value overwrites the earlier one, so id, id, firmante sets id twice and never sets
    * repositorio.
    */
   public Object doDeserialize(
       com.sun.xml.rpc.encoding.SOAPDeserializationState state,
       com.sun.xml.rpc.streaming.XMLReader reader,
       com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_RequestStruct instance = new ValidarPort_ValidarConEstFirmasId_RequestStruct();
       ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPBuilder memberBuilder = null;
       Object member;
       boolean memberRegistered;
       // Stays true unless some member comes back as deserialization state, and it decides whether
       // the struct or the state is returned.
       memberRegistered = true;
       // Moves from the struct's start tag to its first child or to its end tag.
       reader.nextElementContent();
       for (int i = 0; i < 3; i++) {
           javax.xml.namespace.QName elementName = reader.getName();
           // Reaching the end tag before three children is accepted. For example, an element
           // holding only id exits on the second pass, and the other setters are never called.
           if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.END)
               break;
           if (elementName.equals(ID_QNAME)) {
               member = stringSerializer.deserialize(ID_QNAME, reader, context);
               // A SOAPDeserializationState result means the value isn't available yet, so the
               // member is registered to be set later through the builder instead of being set
               // now.
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   // The builder is created once, on the first pending member, and every later
                   // pending member shares it.
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       ID_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setId((java.lang.String)member);
               // Every branch advances past the member it just read, so the next pass's getName
               // sees the following child or the end tag.
               reader.nextElementContent();
           }
           else if (elementName.equals(FIRMANTE_QNAME)) {
               member = firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
               if (member instanceof com.sun.xml.rpc.encoding.SOAPDeserializationState) {
                   if (memberBuilder == null) 
                       memberBuilder = new ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPBuilder();
                   state = registerWithMemberState(
                       instance,
                       state,
                       member,
                       FIRMANTE_INDEX,
                       memberBuilder);
                   memberRegistered = false;
               }
               else
                   instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
               reader.nextElementContent();
           }
           else if (elementName.equals(REPOSITORIO_QNAME)) {
               member = booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
               // The value read is unboxed from Boolean and set at once.
               instance.setRepositorio(((java.lang.Boolean)member).booleanValue());
               reader.nextElementContent();
           }
           else {
               // Any child other than the three names stops deserialization with a
               // DeserializationException that carries the name found.
               throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName",
               			    new Object[] { REPOSITORIO_QNAME, elementName });
           }
       }
       // After the loop the reader must sit on the end tag. A fourth child fails this check,
       // because the loop reads at most three.
       com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
       // Returning the state lets the caller finish the struct once the pending members resolve.
       return memberRegistered ? (Object)instance : state;
   }
   /**
    * No attributes are written for this struct.
    */
   public void doSerializeAttributes(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_RequestStruct instance = (ValidarPort_ValidarConEstFirmasId_RequestStruct)obj;
       
   }
   /**
    * Writes all three members unconditionally, in the order id, firmante, repositorio. Null fields
    * are passed on to the member serializers as they are.
    */
   public void doSerializeInstance(
       Object obj,
       com.sun.xml.rpc.streaming.XMLWriter writer,
       com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
       ValidarPort_ValidarConEstFirmasId_RequestStruct instance = (ValidarPort_ValidarConEstFirmasId_RequestStruct)obj;
       stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
       firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
       // The primitive is boxed so it can be handed to the boolean serializer as an object.
       booleanSerializer.serialize(new java.lang.Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
   }
}
