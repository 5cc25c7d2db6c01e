/*
 * Converts the consultarReduciendoXadesXL response struct to and from SOAP-encoded XML as two
 * child elements, documento and resultado, using DocumentoNew and Tresultado serializers looked up
 * in initialize. Because those fields are set only there, initialize must run before either
 * direction is used. On reading, both members may be deferred: each becomes a registration with
 * the deserialization state through a
 * ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPBuilder. The state is then returned
 * instead of the instance.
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

import javax.xml.namespace.QName;

public class ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName DOCUMENTO_QNAME;
   private static final QName DOCUMENTO_NEW_TYPE_QNAME;
   private CombinedSerializer documentoNewSerializer;
   private static final QName RESULTADO_QNAME;
   private static final QName TRESULTADO_TYPE_QNAME;
   private CombinedSerializer tresultadoSerializer;
   /**
    * Member positions shared with the builder's setMember switch: 0 is documento, 1 is resultado.
    */
   private static final int myDOCUMENTO_INDEX = 0;
   private static final int myRESULTADO_INDEX = 1;

   public ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Asks the registry for SOAP-encoding serializers keyed by Java class and WSDL type name; the
    * cast to CombinedSerializer throws if another kind comes back.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.documentoNewSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", DocumentoNew.class, DOCUMENTO_NEW_TYPE_QNAME);
      this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
   }

   /**
    * No attributes are written; the cast only checks the object's type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct instance = (ConsultarPort_consultarReduciendoXadesXL_ResponseStruct)obj;
   }

   /**
    * Overrides the base name check with a no-op, so the enclosing element is accepted whatever its
    * name.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   /**
    * Emits documento before resultado, each as an unqualified element with no explicit type name.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct instance = (ConsultarPort_consultarReduciendoXadesXL_ResponseStruct)obj;
      this.documentoNewSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
      this.tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct instance = new ConsultarPort_consultarReduciendoXadesXL_ResponseStruct();
      ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Steps from the struct's start tag to its first child element, or to its end.
      reader.nextElementContent();

      // Reads at most two children in either order; reaching state 2 early, for instance when only
      // resultado is present, ends the loop and leaves the other member unset.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(DOCUMENTO_QNAME)) {
            member = this.documentoNewSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
            // A state object instead of a DocumentoNew means the value is pending; the builder is
            // created on the first pending member only and reused for the second.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, myDOCUMENTO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setDocumento((DocumentoNew)member);
            }

            reader.nextElementContent();
         } else {
            // Anything not named documento or resultado fails here, with resultado reported as the
            // expected name.
            if (!elementName.equals(RESULTADO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_QNAME, elementName});
            }

            member = this.tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, myRESULTADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setResultado((Tresultado)member);
            }

            // Moves to the next sibling so the next pass sees a new element name.
            reader.nextElementContent();
         }
      }

      // Confirms the reader ended in state 2, so a third child element is rejected rather than
      // skipped.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // Returns the state whenever either member was deferred, so the caller receives the instance
      // only once the builder has filled it.
      return isComplete ? instance : state;
   }

   static {
      // Member element names have an empty namespace; both type names are in the service's WSDL
      // namespace.
      DOCUMENTO_QNAME = new QName("", "documento");
      DOCUMENTO_NEW_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoNew");
      RESULTADO_QNAME = new QName("", "resultado");
      TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   }
}
