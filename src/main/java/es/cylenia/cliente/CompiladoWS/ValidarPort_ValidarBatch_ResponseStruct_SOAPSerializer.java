/*
 * Converts the batch-validation response struct to and from SOAP-encoded XML with two array
 * children, validados and resultados. initialize must be called first to fetch the two array
 * serializers from the registry; until then both fields are null. Reading accepts the children in
 * either order. Any member whose value is still pending is deferred to a
 * ValidarPort_ValidarBatch_ResponseStruct_SOAPBuilder. Writing emits validados, then resultados.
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

public class ValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName VALIDADOS_QNAME;
   private static final QName RESULTADOSVALIDACION_TYPE_QNAME;
   /**
    * Serializer for the array of ResultadoValidacion, typed by resultadosValidacion in the service
    * namespace.
    */
   private CombinedSerializer validadosSerializer;
   private static final QName RESULTADOS_QNAME;
   private static final QName TRESULTADOS_TYPE_QNAME;
   private CombinedSerializer resultadosSerializer;
   private static final int VALIDADOS_INDEX = 0;
   private static final int RESULTADOS_INDEX = 1;

   public ValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.validadosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ResultadoValidacion[].class, RESULTADOSVALIDACION_TYPE_QNAME);
      this.resultadosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado[].class, TRESULTADOS_TYPE_QNAME);
   }

   /**
    * Empty override, so the element wrapping the response is accepted under any name instead of
    * being checked against the expected name.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ValidarPort_ValidarBatch_ResponseStruct instance = new ValidarPort_ValidarBatch_ResponseStruct();
      ValidarPort_ValidarBatch_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Steps from the struct start tag to its first child, or to its end tag.
      reader.nextElementContent();

      // Runs at most two passes and ends early at the end tag. Example: a response with only
      // resultados is read in pass 0 and stops in pass 1 at state 2, leaving validados null.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         // Anything other than validados must be resultados. A repeated child is read again and
         // replaces the earlier value.
         if (elementName.equals(VALIDADOS_QNAME)) {
            member = this.validadosSerializer.deserialize(VALIDADOS_QNAME, reader, context);
            // A state instead of an array means the value is pending. The builder will set it at
            // index 0, and the method then returns that state rather than the struct.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_ValidarBatch_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, VALIDADOS_INDEX, builder);
               isComplete = false;
            } else {
               instance.setValidados(((ResultadoValidacion[])member));
            }

            reader.nextElementContent();
         } else {
            if (!elementName.equals(RESULTADOS_QNAME)) {
               // The message names resultados as the expected element.
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADOS_QNAME, elementName});
            }

            member = this.resultadosSerializer.deserialize(RESULTADOS_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_ValidarBatch_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, RESULTADOS_INDEX, builder);
               isComplete = false;
            } else {
               instance.setResultados(((Tresultado[])member));
            }

            reader.nextElementContent();
         }
      }

      // A third child leaves the reader on a start tag and fails this check.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ValidarPort_ValidarBatch_ResponseStruct instance = (ValidarPort_ValidarBatch_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ValidarPort_ValidarBatch_ResponseStruct instance = (ValidarPort_ValidarBatch_ResponseStruct)obj;
      // Both children are written in this fixed order, although reading does not depend on it.
      this.validadosSerializer.serialize(instance.getValidados(), VALIDADOS_QNAME, null, writer, context);
      this.resultadosSerializer.serialize(instance.getResultados(), RESULTADOS_QNAME, null, writer, context);
   }

   static {
      VALIDADOS_QNAME = new QName("", "validados");
      RESULTADOSVALIDACION_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadosValidacion");
      RESULTADOS_QNAME = new QName("", "resultados");
      TRESULTADOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultados");
   }
}
