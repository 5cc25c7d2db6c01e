/*
 * Converts DatosUUID objects to and from SOAP-encoded XML, with one child element per property.
 * initialize must run first to fetch the String and Boolean serializers from the type mapping
 * registry. doDeserialize and doSerializeInstance then pass each property to one of those two
 * serializers in a fixed order: id, pregunta, respuesta, semilla, repositorio, nombreFichero,
 * tienePDF, tienePDFA, motivoEliminacion, bloqueadoSI. When a String member cannot be resolved
 * yet, deserialization hands a DatosUUID_SOAPBuilder to the base class so the value is filled in
 * later, and returns the pending state instead of the object.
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

public class DatosUUID_SOAPSerializer
   extends ObjectSerializerBase
   implements Initializable
{
   
   /**
    * Element names use an empty namespace, so child elements are matched and written unqualified.
    * A namespaced element with the same local name would fail the equals checks in doDeserialize.
    */
   private static final QName ns1_id_QNAME
      = new QName( "",
                   "id" );
   private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   /**
    * Set only by initialize, and null until then, so any serialize or deserialize call made
    * earlier throws NullPointerException. The eight String members all share it.
    */
   private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
   private static final QName ns1_pregunta_QNAME
      = new QName( "",
                   "pregunta" );
   
   private static final QName ns1_respuesta_QNAME
      = new QName( "",
                   "respuesta" );
   
   private static final QName ns1_semilla_QNAME
      = new QName( "",
                   "semilla" );
   
   private static final QName ns1_repositorio_QNAME
      = new QName( "",
                   "repositorio" );
   
   private static final QName ns1_nombreFichero_QNAME
      = new QName( "",
                   "nombreFichero" );
   
   private static final QName ns1_tienePDF_QNAME
      = new QName( "",
                   "tienePDF" );
   
   private static final QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
   /**
    * Set by initialize and used only for the tienePDF and tienePDFA members.
    */
   private CombinedSerializer ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer;
   private static final QName ns1_tienePDFA_QNAME
      = new QName( "",
                   "tienePDFA" );
   
   private static final QName ns1_motivoEliminacion_QNAME
      = new QName( "",
                   "motivoEliminacion" );
   
   private static final QName ns1_bloqueadoSI_QNAME
      = new QName( "",
                   "bloqueadoSI" );
   
   /**
    * Member indices passed to registerWithMemberState. They tell the builder which setter to call
    * when a deferred value arrives, so each must stay unique and match the builder's own
    * numbering.
    */
   private static final int myID_INDEX = 0;
   private static final int myPREGUNTA_INDEX = 1;
   private static final int myRESPUESTA_INDEX = 2;
   private static final int mySEMILLA_INDEX = 3;
   private static final int myREPOSITORIO_INDEX = 4;
   private static final int myNOMBREFICHERO_INDEX = 5;
   private static final int myTIENEPDF_INDEX = 6;
   private static final int myTIENEPDFA_INDEX = 7;
   private static final int myMOTIVOELIMINACION_INDEX = 8;
   private static final int myBLOQUEADOSI_INDEX = 9;
   
   
   public DatosUUID_SOAPSerializer(
      javax.xml.namespace.QName type,
      boolean encodeType,
      boolean isNullable,
      java.lang.String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }
   
   /**
    * Looks up each SOAP-encoding serializer by Java class and XML schema type, and casts the
    * result to CombinedSerializer. Call it once before any serialization, since both serializer
    * fields start out null.
    */
   public void initialize(
      InternalTypeMappingRegistry registry)
      throws Exception
   {
      ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer(
         "http://schemas.xmlsoap.org/soap/encoding/",
         java.lang.String.class,
         ns2_string_TYPE_QNAME);
      ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer = (CombinedSerializer)registry.getSerializer(
         "http://schemas.xmlsoap.org/soap/encoding/",
         java.lang.Boolean.class,
         ns2_boolean_TYPE_QNAME);
   }
   
   public Object doDeserialize(
      SOAPDeserializationState state,
      XMLReader reader,
      SOAPDeserializationContext context)
      throws Exception
   {
      // Created up front so the builder can attach deferred members to this same object, even when
      // this call returns a pending state.
      DatosUUID instance = new DatosUUID();
      // Created lazily on the first member that comes back unresolved, so a fully resolved struct
      // allocates no builder. That one builder then serves every later deferred member.
      DatosUUID_SOAPBuilder builder = null;
      // Stays true only while every member is set directly. Any deferred member flips it, and the
      // method then returns the state instead of the object.
      boolean isComplete = true;
      
      // Moves from the struct's start tag to its first child, or to its end tag if the struct has
      // no children.
      reader.nextElementContent();
      QName elementName = reader.getName();
      // Each member is optional but must appear in this exact order. For example, with children
      // [pregunta, id], the id check fails and pregunta is consumed, leaving the reader on id. No
      // later check matches, so the END check throws at the leftover id start tag.
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_id_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_id_QNAME, reader, context);
         // A SOAPDeserializationState means the value is not available yet, as with a reference to
         // a multi-ref element later in the message. The base class records it and sets it through
         // the builder once resolved.
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myID_INDEX, builder);
            isComplete = false;
         } else {
            instance.setId((java.lang.String)member);
         }
         
         // Advances past this member so the next check sees the following sibling or the closing
         // tag.
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_pregunta_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_pregunta_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myPREGUNTA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setPregunta((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_respuesta_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_respuesta_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myRESPUESTA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setRespuesta((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_semilla_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_semilla_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, mySEMILLA_INDEX, builder);
            isComplete = false;
         } else {
            instance.setSemilla((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_repositorio_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_repositorio_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myREPOSITORIO_INDEX, builder);
            isComplete = false;
         } else {
            instance.setRepositorio((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_nombreFichero_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_nombreFichero_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myNOMBREFICHERO_INDEX, builder);
            isComplete = false;
         } else {
            instance.setNombreFichero((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_tienePDF_QNAME))
      {
         
         // Boolean members are cast and set directly, without the pending-state branch used for
         // the String members.
         Object member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(
            ns1_tienePDF_QNAME, reader, context);
         instance.setTienePDF((java.lang.Boolean)member);
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_tienePDFA_QNAME))
      {
         
         Object member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(
            ns1_tienePDFA_QNAME, reader, context);
         instance.setTienePDFA((java.lang.Boolean)member);
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_motivoEliminacion_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_motivoEliminacion_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myMOTIVOELIMINACION_INDEX, builder);
            isComplete = false;
         } else {
            instance.setMotivoEliminacion((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_bloqueadoSI_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_bloqueadoSI_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new DatosUUID_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myBLOQUEADOSI_INDEX, builder);
            isComplete = false;
         } else {
            instance.setBloqueadoSI((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      // Throws unless the reader is on the struct's end tag. Unknown, repeated or out-of-order
      // children therefore make the whole call fail instead of being skipped.
      XMLReaderUtil.verifyReaderState(reader, reader.END);
      
      // Returning the state tells the caller the object is still being assembled. The DatosUUID is
      // complete only after every registered member has been set.
      return isComplete ? (Object)instance : (Object)state;
   }
   
   /**
    * Writes no attributes. The cast only makes a non-DatosUUID argument fail with
    * ClassCastException.
    */
   public void doSerializeAttributes(
      Object obj,
      XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception {
      DatosUUID instance = (DatosUUID) obj;
      
   }
   
   /**
    * Writes the ten members as child elements, in the order doDeserialize expects, each through
    * the shared serializer for its type with a null callback.
    */
   public void doSerializeInstance(
      Object obj,
      XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception {
      DatosUUID instance = (DatosUUID) obj;
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getId(),
         ns1_id_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getPregunta(),
         ns1_pregunta_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getRespuesta(),
         ns1_respuesta_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getSemilla(),
         ns1_semilla_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getRepositorio(),
         ns1_repositorio_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getNombreFichero(),
         ns1_nombreFichero_QNAME,
         null,
         writer, context);
      
      // tienePDF and tienePDFA go through the Boolean serializer. Any reordering here must be
      // mirrored in doDeserialize, or round trips fail at its END check.
      ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(
         instance.getTienePDF(),
         ns1_tienePDF_QNAME,
         null,
         writer, context);
      
      ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(
         instance.getTienePDFA(),
         ns1_tienePDFA_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getMotivoEliminacion(),
         ns1_motivoEliminacion_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getBloqueadoSI(),
         ns1_bloqueadoSI_QNAME,
         null,
         writer, context);
      
   }
   
}
