/*
 * Converts the FirmarOfflineAlg response, a signed offline document plus a result, to and from
 * SOAP-encoded XML, using two member serializers that initialize fetches from the type mapping
 * registry. Deserializing reads up to two children by name in any order. Values that are not
 * available yet go to a response SOAPBuilder under indexes 0 and 1, and in that case the
 * deserialization state is returned instead of the instance. Serializing writes documentofirmado
 * and then resultado.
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

public class FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   /**
    * Member names are unqualified, while the type QNames carry the service namespace; QName
    * equality is case sensitive, so the lower-case documentoOffline local name has to match the
    * registry entry exactly.
    */
   private static final QName DOCUMENTOFIRMADO_QNAME = new QName("", "documentofirmado");
   private static final javax.xml.namespace.QName DOCUMENTO_OFFLINE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentoOffline");
   private CombinedSerializer documentoOfflineSerializer;
   private static final QName RESULTADO_QNAME = new QName("", "resultado");
   private static final javax.xml.namespace.QName TRESULTADO_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   private CombinedSerializer tresultadoSerializer;
   /**
    * These indexes must stay equal to the cases the response SOAPBuilder's setMember switches on,
    * because a deferred value is delivered to the builder by index.
    */
   private static final int DOCUMENTOFIRMADO_INDEX = 0;
   private static final int RESULTADO_INDEX = 1;

   public FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Must run before either direction of conversion; until then both serializer fields are null.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.documentoOfflineSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", DocumentoOffline.class, DOCUMENTO_OFFLINE_TYPE_QNAME);
      this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_ResponseStruct instance = new FirmarPort_FirmarOfflineAlg_ResponseStruct();
      FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      reader.nextElementContent();

      // Runs at most twice, so resultado followed by documentofirmado is accepted. A second
      // resultado instead overwrites the first and leaves documentofirmado null.
      for(int i = 0; i < 2; ++i) {
         QName elementName = reader.getName();
         // Stops early at reader state 2, the state checked after the loop, when the response has
         // fewer than two children.
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(DOCUMENTOFIRMADO_QNAME)) {
            member = this.documentoOfflineSerializer.deserialize(DOCUMENTOFIRMADO_QNAME, reader, context);
            // A deferred value is registered under its index with the single shared builder, and
            // isComplete turns false so the caller receives the state instead of a partly filled
            // instance.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, DOCUMENTOFIRMADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setDocumentofirmado((DocumentoOffline)member);
            }

            reader.nextElementContent();
         } else {
            // Any unknown element name fails, reporting resultado as the expected name.
            if (!elementName.equals(RESULTADO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_QNAME, elementName});
            }

            member = this.tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setResultado((Tresultado)member);
            }

            reader.nextElementContent();
         }
      }

      // A third child leaves the reader away from state 2, so it fails this check.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   /**
    * This empty override means the serializer makes no check of the enclosing response element's
    * name.
    */
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   /**
    * No attributes are written; the cast only rejects objects of another type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_ResponseStruct instance = (FirmarPort_FirmarOfflineAlg_ResponseStruct)obj;
   }

   /**
    * Fixed output order: documentofirmado first, then resultado.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_ResponseStruct instance = (FirmarPort_FirmarOfflineAlg_ResponseStruct)obj;
      this.documentoOfflineSerializer.serialize(instance.getDocumentofirmado(), DOCUMENTOFIRMADO_QNAME, null, writer, context);
      this.tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
   }
}
