/*
 * Converts the one-member response struct, holding idDocFirmado, to and from SOAP-encoded XML.
 * initialize fetches the string delegate that both directions use, so it has to run before either
 * one. Reading accepts either no child or a single idDocFirmado child. If that member's value is
 * not yet available, it defers the member through a SOAPBuilder and returns the pending state;
 * otherwise it returns the struct. Writing emits the one child on every call.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_idDocFirmado_QNAME = new QName("", "idDocFirmado");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int myIDDOCFIRMADO_INDEX = 0;
    

    public AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {

        super(type, encodeType, isNullable, encodingStyle);
    }
   
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
        
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct instance = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct();
        Object member;
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPBuilder builder = null;
        boolean isComplete = true;
        
        
        // Steps onto the first child, or onto the END tag of an empty struct.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // Only a start tag is examined. If the struct is empty the state is END, nothing is read
        // and idDocFirmado stays null.
        if (reader.getState() == com.sun.xml.rpc.streaming.XMLReader.START) {
            if (elementName.equals(ns1_idDocFirmado_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_idDocFirmado_QNAME, reader, context);
                // A pending state means the value is resolved later; the builder is registered for
                // index 0 and the method returns the state rather than the struct.
                if (member instanceof SOAPDeserializationState) {
                               if (builder == null) {
                                   builder = new es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPBuilder();
                           }

                           state = registerWithMemberState(instance, state, member, myIDDOCFIRMADO_INDEX, builder);
                           isComplete = false;
                       } else {
                           instance.setIdDocFirmado((java.lang.String)member);
                       }
                  reader.nextElementContent();
              }
            else {
                // A child with any other name is rejected with a DeserializationException.
                throw new com.sun.xml.rpc.encoding.DeserializationException("soap.unexpectedElementName", new Object[] {ns1_idDocFirmado_QNAME, elementName });
            }
        }

        // Only one child is read, so a second child leaves the reader off END and this check
        // fails.
        XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
        return (isComplete ? (java.lang.Object)instance : state);
    }

    /**
     * Empty override of the inherited verifyName, so no element name check is made here.
     */
    protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, javax.xml.namespace.QName name) throws Exception {
        
        
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct)obj;
        
    }

    /**
     * Writes the idDocFirmado element on every call, even when the value is null, and leaves null
     * handling to the string delegate.
     */
    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct)obj;
        
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdDocFirmado(), ns1_idDocFirmado_QNAME, null, writer, context);
    }
}
