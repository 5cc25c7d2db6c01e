/*
 * Converts the request struct of the consultarReduciendoXadesXL call to and from SOAP-encoded XML
 * as three child elements: documentoID, firmante and repositorio. Each element is handled by a
 * member serializer taken from the type mapping registry, so initialize must run first, as it is
 * the only place those fields are set. doSerializeInstance writes the members in a fixed order.
 * doDeserialize reads them in any order, and a string or Firmante value that is not yet available
 * is deferred through a ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder. In
 * that case the deserialization state is returned instead of the instance.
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

public class ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName DOCUMENTO_ID_QNAME;
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final QName FIRMANTE_QNAME;
   private static final QName FIRMANTE_TYPE_QNAME;
   private CombinedSerializer firmanteSerializer;
   private static final QName REPOSITORIO_QNAME;
   private static final QName BOOLEAN_TYPE_QNAME;
   private CombinedSerializer booleanSerializer;
   /**
    * Member positions passed to registerWithMemberState, which tell the builder which member a
    * deferred value belongs to when it arrives.
    */
   private static final int myDOCUMENTOID_INDEX = 0;
   private static final int myFIRMANTE_INDEX = 1;
   private static final int myREPOSITORIO_INDEX = 2;

   public ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Fetches the SOAP-encoding serializers for String, Firmante and primitive boolean; the casts
    * to CombinedSerializer throw ClassCastException if the registry returns any other kind of
    * serializer.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
      this.booleanSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME);
   }

   /**
    * Writes no attributes; the cast only checks that the object is the request struct.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct instance = (ConsultarPort_consultarReduciendoXadesXL_RequestStruct)obj;
   }

   /**
    * Writes documentoID, firmante and repositorio in that order, each under its unqualified
    * element name and with no explicit type name; the primitive flag is boxed because the member
    * serializer takes an Object.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct instance = (ConsultarPort_consultarReduciendoXadesXL_RequestStruct)obj;
      this.stringSerializer.serialize(instance.getDocumentoID(), DOCUMENTO_ID_QNAME, null, writer, context);
      this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
      this.booleanSerializer.serialize(new Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct instance = new ConsultarPort_consultarReduciendoXadesXL_RequestStruct();
      ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves past the struct's start tag to its first child element, or to its end if it has
      // none.
      reader.nextElementContent();

      // Consumes at most three children, one per member, in whatever order they arrive; if state 2
      // comes first, for example after only documentoID and firmante, the loop stops after two and
      // the missing member is left unset.
      for(int i = 0; i < 3; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(DOCUMENTO_ID_QNAME)) {
            member = this.stringSerializer.deserialize(DOCUMENTO_ID_QNAME, reader, context);
            // A SOAPDeserializationState in place of a value means the string is not resolved yet;
            // the builder is created once, on the first such member, and registerWithMemberState
            // links the instance, index and builder to the state so the value is set later.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, myDOCUMENTOID_INDEX, builder);
               isComplete = false;
            } else {
               instance.setDocumentoID((String)member);
            }

            // Advances to the next sibling so the following iteration sees its name.
            reader.nextElementContent();
         } else if (elementName.equals(FIRMANTE_QNAME)) {
            member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setFirmante((Firmante)member);
            }

            reader.nextElementContent();
         } else {
            // Any name other than the three known ones reaches this branch and fails, reporting
            // repositorio as the expected name.
            if (!elementName.equals(REPOSITORIO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{REPOSITORIO_QNAME, elementName});
            }

            member = this.booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
            instance.setRepositorio((Boolean)member);
            reader.nextElementContent();
         }
      }

      // Checks that the reader is in the same state 2 that ends the loop, so content left after
      // three members is rejected here.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // The finished instance is returned only when nothing was deferred; otherwise the caller
      // gets the state, which completes the instance through the builder later.
      return isComplete ? instance : state;
   }

   static {
      // Element names are unqualified (empty namespace), while Firmante's type name lives in the
      // service's WSDL namespace and the string and boolean types use the XML Schema constants.
      DOCUMENTO_ID_QNAME = new QName("", "documentoID");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
      FIRMANTE_QNAME = new QName("", "firmante");
      FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
      REPOSITORIO_QNAME = new QName("", "repositorio");
      BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
   }
}
