/*
 * Reads and writes a viewer-access response with six string members as SOAP-encoded XML.
 * initialize must run first to fetch the shared string serializer. When reading, each member is
 * optional but may only appear in the fixed order uuid, fecha, dni, nombre, tipoUsuario, sistema.
 * A member whose value is still pending is registered with the deserialization state under its
 * index, with one builder created for the whole struct, and the state is returned in place of the
 * instance. When writing, all six members are emitted in that same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class RespuestaConsultarAccesoVisorPDF_SOAPSerializer extends ObjectSerializerBase implements Initializable {
   private static final QName UUID_QNAME = new QName("", "uuid");
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final QName FECHA_QNAME = new QName("", "fecha");
   private static final QName DNI_QNAME = new QName("", "dni");
   private static final QName NOMBRE_QNAME = new QName("", "nombre");
   private static final QName TIPOUSUARIO_QNAME = new QName("", "tipoUsuario");
   private static final QName SISTEMA_QNAME = new QName("", "sistema");
   /**
    * These indexes tell the builder which setter to call and must stay in step with its switch.
    */
   private static final int UUID_INDEX = 0;
   private static final int FECHA_INDEX = 1;
   private static final int DNI_INDEX = 2;
   private static final int NOMBRE_INDEX = 3;
   private static final int TIPOUSUARIO_INDEX = 4;
   private static final int SISTEMA_INDEX = 5;

   public RespuestaConsultarAccesoVisorPDF_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      RespuestaConsultarAccesoVisorPDF instance = new RespuestaConsultarAccesoVisorPDF();
      RespuestaConsultarAccesoVisorPDF_SOAPBuilder builder = null;
      boolean isComplete = true;
      // Moves to the first child; each of the following blocks runs only if the current element is
      // a start tag (state 1) with exactly its expected name.
      reader.nextElementContent();
      QName elementName = reader.getName();
      Object member;
      // Members are checked strictly in sequence. For example, if fecha arrives before uuid, the
      // uuid block is skipped and fecha is read. The reader is then left on the uuid start tag,
      // which none of the remaining blocks matches, so the end-state check below fails.
      if (reader.getState() == 1 && elementName.equals(UUID_QNAME)) {
         member = this.stringSerializer.deserialize(UUID_QNAME, reader, context);
         // A state object means the value is unresolved; the builder is created lazily the first
         // time this happens and shared by later pending members.
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, UUID_INDEX, builder);
            // Once any member is pending, the method returns the state rather than the partly
            // filled instance.
            isComplete = false;
         } else {
            instance.setUuid((String)member);
         }

         // Moves past the member so the next block sees the following sibling or the closing tag.
         reader.nextElementContent();
      }

      // The name is fetched again because the previous block may have moved the reader.
      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(FECHA_QNAME)) {
         member = this.stringSerializer.deserialize(FECHA_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, FECHA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setFecha((String)member);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(DNI_QNAME)) {
         member = this.stringSerializer.deserialize(DNI_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, DNI_INDEX, builder);
            isComplete = false;
         } else {
            instance.setDni((String)member);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(NOMBRE_QNAME)) {
         member = this.stringSerializer.deserialize(NOMBRE_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, NOMBRE_INDEX, builder);
            isComplete = false;
         } else {
            instance.setNombre((String)member);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(TIPOUSUARIO_QNAME)) {
         member = this.stringSerializer.deserialize(TIPOUSUARIO_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, TIPOUSUARIO_INDEX, builder);
            isComplete = false;
         } else {
            instance.setTipoUsuario((String)member);
         }

         reader.nextElementContent();
      }

      elementName = reader.getName();
      if (reader.getState() == 1 && elementName.equals(SISTEMA_QNAME)) {
         member = this.stringSerializer.deserialize(SISTEMA_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new RespuestaConsultarAccesoVisorPDF_SOAPBuilder();
            }

            state = this.registerWithMemberState(instance, state, member, SISTEMA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setSistema((String)member);
         }

         reader.nextElementContent();
      }

      // After the last optional member, the reader must be on the struct's end tag (state 2); an
      // unknown, repeated or out-of-order element makes this check fail.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RespuestaConsultarAccesoVisorPDF instance = (RespuestaConsultarAccesoVisorPDF)obj;
   }

   /**
    * Every member is written in the order the reader expects, each passed to the string serializer
    * without a null check here.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      RespuestaConsultarAccesoVisorPDF instance = (RespuestaConsultarAccesoVisorPDF)obj;
      this.stringSerializer.serialize(instance.getUuid(), UUID_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getFecha(), FECHA_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getDni(), DNI_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getNombre(), NOMBRE_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getTipoUsuario(), TIPOUSUARIO_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getSistema(), SISTEMA_QNAME, null, writer, context);
   }

   static {
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   }
}
