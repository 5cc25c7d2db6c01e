/*
 * Converts the SOAP-encoded response of the Validar operation to and from a
 * ValidarPort_Validar_ResponseStruct that holds a ResultadoValidacion and a Tresultado. initialize
 * must run first, because it fetches the two member serializers that both directions delegate to.
 * Reading accepts the two child elements in either order. When a member's value is not yet
 * resolved, the struct is registered with a ValidarPort_Validar_ResponseStruct_SOAPBuilder and the
 * deserialization state is returned instead of the struct. Writing always emits validado and then
 * resultado.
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

public class ValidarPort_Validar_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName VALIDADO_QNAME;
   private static final QName RESULTADO_VALIDACION_TYPE_QNAME;
   private CombinedSerializer resultadoValidacionSerializer;
   private static final QName RESULTADO_QNAME;
   private static final QName TRESULTADO_TYPE_QNAME;
   private CombinedSerializer tresultadoSerializer;
   /**
    * Positions passed to registerWithMemberState so that a deferred value is later assigned to the
    * right member.
    */
   private static final int VALIDADO_INDEX = 0;
   private static final int RESULTADO_INDEX = 1;

   public ValidarPort_Validar_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      // Both lookups use the SOAP encoding style and the schema type names set in the static
      // block; until this runs, the serializer fields are null.
      this.resultadoValidacionSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ResultadoValidacion.class, RESULTADO_VALIDACION_TYPE_QNAME);
      this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
   }

   /**
    * Left empty so the name of the struct's own element is never compared with the expected name,
    * and any element name is accepted.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      ValidarPort_Validar_ResponseStruct instance = new ValidarPort_Validar_ResponseStruct();
      ValidarPort_Validar_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves from the struct's start tag to its first child, or to its end tag when the struct
      // has no children.
      reader.nextElementContent();

      // At most two children are read, each pass taking one element named validado or resultado in
      // any order, and an end tag stops the loop early. A third child is left unread, so the
      // reader is not on the end tag and the check after the loop fails. Two validado children
      // both pass, and the second value replaces the first.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         if (elementName.equals(VALIDADO_QNAME)) {
            Object member = this.resultadoValidacionSerializer.deserialize(VALIDADO_QNAME, reader, context);
            // A SOAPDeserializationState means the value is not available yet. Registering it lets
            // the builder set the member at VALIDADO_INDEX once it is resolved, and the struct is
            // marked incomplete.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_Validar_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, VALIDADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setValidado((ResultadoValidacion)member);
            }

            // Advances past the member so the next pass sees the following sibling.
            reader.nextElementContent();
         } else {
            // Any name other than the two members fails here, and the error reports resultado as
            // the expected name.
            if (!elementName.equals(RESULTADO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_QNAME, elementName});
            }

            Object member = this.tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new ValidarPort_Validar_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setResultado((Tresultado)member);
            }

            reader.nextElementContent();
         }
      }

      // The reader must now sit on the struct's end tag (state 2), or deserialization fails.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // An incomplete struct is returned as the state so the caller waits for the deferred members
      // instead of using a half-filled instance.
      return isComplete ? instance : state;
   }

   /**
    * Writes no attributes; only the cast runs, so a wrong object type fails here with
    * ClassCastException.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ValidarPort_Validar_ResponseStruct instance = (ValidarPort_Validar_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      ValidarPort_Validar_ResponseStruct instance = (ValidarPort_Validar_ResponseStruct)obj;
      // Both members are written on every call, even when a getter returns null; the member
      // serializer decides how a null is written.
      this.resultadoValidacionSerializer.serialize(instance.getValidado(), VALIDADO_QNAME, null, writer, context);
      this.tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
   }

   static {
      // Element names have no namespace, while the type names live in the service's WSDL
      // namespace.
      VALIDADO_QNAME = new QName("", "validado");
      RESULTADO_VALIDACION_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoValidacion");
      RESULTADO_QNAME = new QName("", "resultado");
      TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   }
}
