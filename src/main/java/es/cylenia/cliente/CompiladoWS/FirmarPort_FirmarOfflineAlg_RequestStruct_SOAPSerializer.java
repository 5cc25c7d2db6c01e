/*
 * Converts the four-member FirmarOfflineAlg request struct to and from SOAP-encoded XML, passing
 * each member to a serializer taken from the type mapping registry. initialize must run first,
 * because it fills the three member serializer fields that both directions use, and the string
 * serializer is shared by certUsuario and algoritmo. Deserializing matches child elements by name,
 * so they may arrive in any order. Members whose values are not available yet are registered with
 * a SOAPBuilder under their index constants instead of being set directly. Serializing writes the
 * four members in one fixed order.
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

public class FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   /**
    * Member element names have an empty namespace, so they match only unqualified child elements,
    * while the type QNames beside them carry the service namespace and are used only to look up
    * serializers.
    */
   private static final QName PARAM_FIRMA_QNAME = new QName("", "paramFirma");
   private static final javax.xml.namespace.QName COSAS_A_FIRMAR_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "CosasAFirmar");
   /**
    * Null until initialize runs, so serializing or deserializing before then fails at the first
    * member call.
    */
   private CombinedSerializer cosasAFirmarSerializer;
   private static final QName FIRMANTE_QNAME = new QName("", "firmante");
   private static final javax.xml.namespace.QName FIRMANTE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   private CombinedSerializer firmanteSerializer;
   private static final QName CERT_USUARIO_QNAME = new QName("", "certUsuario");
   private static final javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   private CombinedSerializer stringSerializer;
   private static final QName ALGORITMO_QNAME = new QName("", "algoritmo");
   /**
    * Index passed to registerWithMemberState so that a deferred value can be tied to the member it
    * belongs to.
    */
   private static final int PARAM_FIRMA_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   private static final int CERT_USUARIO_INDEX = 2;
   private static final int ALGORITMO_INDEX = 3;

   public FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Looks up each member serializer for SOAP encoding by Java class and schema type; if the
    * registry returns something other than a CombinedSerializer, the cast throws
    * ClassCastException here.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.cosasAFirmarSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", CosasAFirmar.class, COSAS_A_FIRMAR_TYPE_QNAME);
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   /**
    * Reads the struct's children and returns either the filled instance or, if any member was
    * deferred, the deserialization state those members were registered with.
    */
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_RequestStruct instance = new FirmarPort_FirmarOfflineAlg_RequestStruct();
      FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves from the struct's start tag to its first child, or to its end tag when there are no
      // children.
      reader.nextElementContent();

      // At most four children are read, one pass each; with paramFirma, paramFirma, firmante,
      // certUsuario, algoritmo the second paramFirma overwrites the first and the loop ends with
      // algoritmo still unread.
      for(int i = 0; i < 4; ++i) {
         QName elementName = reader.getName();
         // State 2 is the state that verifyReaderState requires after the loop; reaching it early
         // means fewer than four children, so an element with only paramFirma and firmante ends
         // after two passes and certUsuario and algoritmo stay null.
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(PARAM_FIRMA_QNAME)) {
            member = this.cosasAFirmarSerializer.deserialize(PARAM_FIRMA_QNAME, reader, context);
            // A SOAPDeserializationState result means the value is not available yet; the member
            // is registered under its index rather than set, one builder is created lazily and
            // shared by all deferred members, and isComplete turns false so the caller gets the
            // state.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, PARAM_FIRMA_INDEX, builder);
               isComplete = false;
            } else {
               instance.setParamFirma((CosasAFirmar)member);
            }

            // Each branch advances past its member's element so that the next pass reads the
            // following sibling or the struct's end tag.
            reader.nextElementContent();
         } else if (elementName.equals(FIRMANTE_QNAME)) {
            member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setFirmante((Firmante)member);
            }

            reader.nextElementContent();
         } else if (elementName.equals(CERT_USUARIO_QNAME)) {
            member = this.stringSerializer.deserialize(CERT_USUARIO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, CERT_USUARIO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setCertUsuario((String)member);
            }

            reader.nextElementContent();
         } else {
            // Any name other than the four members stops deserialization with an error whose
            // arguments are the algoritmo name as expected and the name actually found.
            if (!elementName.equals(ALGORITMO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{ALGORITMO_QNAME, elementName});
            }

            member = this.stringSerializer.deserialize(ALGORITMO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, ALGORITMO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setAlgoritmo((String)member);
            }

            reader.nextElementContent();
         }
      }

      // Requires the reader to rest on state 2; a fifth child or a repeated member leaves it
      // somewhere else.
      XMLReaderUtil.verifyReaderState(reader, 2);
      // The instance is returned only when every member was set directly; otherwise the caller
      // receives the state that the deferred members were registered with.
      return isComplete ? instance : state;
   }

   /**
    * Writes no attributes; the cast only rejects an object of another type with
    * ClassCastException.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_RequestStruct instance = (FirmarPort_FirmarOfflineAlg_RequestStruct)obj;
   }

   /**
    * Writes the members in the fixed order paramFirma, firmante, certUsuario, algoritmo, each as
    * an unqualified element named by its QName constant.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      FirmarPort_FirmarOfflineAlg_RequestStruct instance = (FirmarPort_FirmarOfflineAlg_RequestStruct)obj;
      this.cosasAFirmarSerializer.serialize(instance.getParamFirma(), PARAM_FIRMA_QNAME, null, writer, context);
      this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getCertUsuario(), CERT_USUARIO_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getAlgoritmo(), ALGORITMO_QNAME, null, writer, context);
   }
}
