/*
 * Reads and writes the AlmacenarFirmaCorrectaValidaUltima request struct as SOAP-encoded XML with
 * six child elements. initialize must run first: it fetches from the type registry the serializers
 * for documento, otrosdatos and firmante, plus one shared boolean serializer. doSerializeInstance
 * writes the six members in a fixed order. doDeserialize reads child elements by name in any order
 * and defers object members that are not yet resolved through the request builder; in that case it
 * returns the pending state instead of the instance.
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

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

   /**
    * Element names are unqualified (empty namespace), while type names live in the servicios-firma
    * WSDL namespace. Both are set in the static block at the end of the class.
    */
   private static final QName DOCUMENTO_QNAME;
   private static final QName DOCUMENTO_TYPE_QNAME;
   private CombinedSerializer documentoSerializer;
   private static final QName OTROSDATOS_QNAME;
   private static final QName OTROSDATOS_TYPE_QNAME;
   private CombinedSerializer otrosdatosSerializer;
   private static final QName FIRMANTE_QNAME;
   private static final QName FIRMANTE_TYPE_QNAME;
   private CombinedSerializer firmanteSerializer;
   private static final QName VALIDARSOLOINTEGRIDAD_QNAME;
   private static final QName BOOLEAN_TYPE_QNAME;
   /**
    * One boolean serializer handles all three flag members: validarSoloIntegridad,
    * archivarDocumento and repositorio.
    */
   private CombinedSerializer booleanSerializer;
   private static final QName ARCHIVARDOCUMENTO_QNAME;
   private static final QName REPOSITORIO_QNAME;
   /**
    * These indexes are passed to registerWithMemberState and must match the builder's constants,
    * so that setMember fills the right field.
    */
   private static final int DOCUMENTO_INDEX = 0;
   private static final int OTROSDATOS_INDEX = 1;
   private static final int FIRMANTE_INDEX = 2;
   private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
   private static final int ARCHIVARDOCUMENTO_INDEX = 4;
   private static final int REPOSITORIO_INDEX = 5;

   public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Each lookup uses the SOAP encoding URI together with the Java class and XML type. Until this
    * runs, the serializer fields are null and any serialize or deserialize call fails.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.documentoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento.class, DOCUMENTO_TYPE_QNAME);
      this.otrosdatosSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos.class, OTROSDATOS_TYPE_QNAME);
      this.firmanteSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME);
      this.booleanSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME);
   }

   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct instance = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct();
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder builder = null;
      // isComplete stays true only if every object member came back resolved. A single pending
      // member makes the method return the deserialization state rather than the instance.
      boolean isComplete = true;
      // Steps into the struct's content so that the loop can read the first child's name.
      reader.nextElementContent();

      // At most six children are read, one per iteration. A repeated element overwrites the
      // earlier value and still uses up an iteration, and a seventh child leaves the reader off
      // state 2, so verifyReaderState fails. Example: documento, firmante and repositorio fill
      // iterations 0 to 2; iteration 3 then sees state 2 and breaks, leaving otrosdatos and the
      // other two flags unset.
      for(int i = 0; i < 6; ++i) {
         QName elementName = reader.getName();
         // State 2 is the same state verifyReaderState demands after the loop, so reaching it ends
         // the children early.
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(DOCUMENTO_QNAME)) {
            member = this.documentoSerializer.deserialize(DOCUMENTO_QNAME, reader, context);
            // A SOAPDeserializationState means the value is not resolved yet. The builder is
            // created once and shared by all pending members, and it receives this value later
            // under DOCUMENTO_INDEX.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder();
               }

               // registerWithMemberState may return a different state object, so its result
               // replaces state. That result is what the method returns when the struct is
               // incomplete.
               state = this.registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setDocumento((Documento)member);
            }

            // Each branch advances past its element so that the next iteration reads the following
            // sibling's name.
            reader.nextElementContent();
         } else if (elementName.equals(OTROSDATOS_QNAME)) {
            member = this.otrosdatosSerializer.deserialize(OTROSDATOS_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, OTROSDATOS_INDEX, builder);
               isComplete = false;
            } else {
               instance.setOtrosdatos((Otrosdatos)member);
            }

            reader.nextElementContent();
         } else if (elementName.equals(FIRMANTE_QNAME)) {
            member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setFirmante((Firmante)member);
            }

            reader.nextElementContent();
         } else if (elementName.equals(VALIDARSOLOINTEGRIDAD_QNAME)) {
            // Boolean members are cast and set directly, with no deferred path, unlike the object
            // members.
            member = this.booleanSerializer.deserialize(VALIDARSOLOINTEGRIDAD_QNAME, reader, context);
            instance.setValidarSoloIntegridad((Boolean)member);
            reader.nextElementContent();
         } else if (elementName.equals(ARCHIVARDOCUMENTO_QNAME)) {
            member = this.booleanSerializer.deserialize(ARCHIVARDOCUMENTO_QNAME, reader, context);
            instance.setArchivarDocumento((Boolean)member);
            reader.nextElementContent();
         } else {
            // Any name not matched above reaches this branch. An unknown element raises
            // DeserializationException carrying repositorio as the expected name and the name
            // actually found.
            if (!elementName.equals(REPOSITORIO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{REPOSITORIO_QNAME, elementName});
            }

            member = this.booleanSerializer.deserialize(REPOSITORIO_QNAME, reader, context);
            instance.setRepositorio((Boolean)member);
            reader.nextElementContent();
         }
      }

      // The loop ends either by breaking on state 2 or after six children; either way the reader
      // must now be on state 2.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   /**
    * No attributes are written; the cast only checks that obj is the request struct.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct)obj;
      // Members are written in the fixed order documento, otrosdatos, firmante, then the three
      // flags. Each goes under its unqualified element name with no explicit type argument.
      this.documentoSerializer.serialize(instance.getDocumento(), DOCUMENTO_QNAME, null, writer, context);
      this.otrosdatosSerializer.serialize(instance.getOtrosdatos(), OTROSDATOS_QNAME, null, writer, context);
      this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);
      // The primitive flags are boxed so that the shared boolean serializer can write them.
      this.booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()), VALIDARSOLOINTEGRIDAD_QNAME, null, writer, context);
      this.booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), ARCHIVARDOCUMENTO_QNAME, null, writer, context);
      this.booleanSerializer.serialize(new Boolean(instance.isRepositorio()), REPOSITORIO_QNAME, null, writer, context);
   }

   static {
      DOCUMENTO_QNAME = new QName("", "documento");
      DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
      OTROSDATOS_QNAME = new QName("", "otrosdatos");
      OTROSDATOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatos");
      FIRMANTE_QNAME = new QName("", "firmante");
      // The firmante element uses the type name Firmante with a capital F, unlike the lower-case
      // type names of documento and otrosdatos.
      FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
      VALIDARSOLOINTEGRIDAD_QNAME = new QName("", "validarSoloIntegridad");
      BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
      ARCHIVARDOCUMENTO_QNAME = new QName("", "archivarDocumento");
      REPOSITORIO_QNAME = new QName("", "repositorio");
   }
}
