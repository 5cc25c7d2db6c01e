/*
 * Reads and writes Datos objects as SOAP-encoded structs with three String children: original,
 * estructuraFirmasBase64 and html, in that fixed order. initialize must first fetch the String
 * serializer from the registry. doDeserialize sets each member directly when its value is at hand.
 * For any member that comes back as a pending SOAPDeserializationState, it registers a
 * Datos_SOAPBuilder so the base class can set it later, and returns that state instead of the
 * object.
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

public class Datos_SOAPSerializer
   extends ObjectSerializerBase
   implements Initializable
{
   
   /**
    * Element names are unqualified, so the empty namespace must match what the peer sends or the
    * members go unrecognised.
    */
   private static final QName ns1_original_QNAME
      = new QName( "",
                   "original" );
   private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   /**
    * Null until initialize runs; it handles all three members.
    */
   private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
   private static final QName ns1_estructuraFirmasBase64_QNAME
      = new QName( "",
                   "estructuraFirmasBase64" );
   
   private static final QName ns1_html_QNAME
      = new QName( "",
                   "html" );
   
   /**
    * Must equal the constants in Datos_SOAPBuilder, whose setMember switches on them.
    */
   private static final int myORIGINAL_INDEX = 0;
   private static final int myESTRUCTURAFIRMASBASE64_INDEX = 1;
   private static final int myHTML_INDEX = 2;
   
   
   public Datos_SOAPSerializer(
      javax.xml.namespace.QName type,
      boolean encodeType,
      boolean isNullable,
      java.lang.String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }
   
   public void initialize(
      InternalTypeMappingRegistry registry)
      throws Exception
   {
      ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer(
         "http://schemas.xmlsoap.org/soap/encoding/",
         java.lang.String.class,
         ns2_string_TYPE_QNAME);
   }
   
   public Object doDeserialize(
      SOAPDeserializationState state,
      XMLReader reader,
      SOAPDeserializationContext context)
      throws Exception
   {
      // Created before reading so that deferred members can be attached to this same object.
      Datos instance = new Datos();
      // Allocated only on the first deferred member and then reused for the rest.
      Datos_SOAPBuilder builder = null;
      boolean isComplete = true;
      
      reader.nextElementContent();
      QName elementName = reader.getName();
      // Members are optional but bound to this order. A struct holding only html skips the first
      // two checks and succeeds. With html followed by original, original is left unmatched and
      // the END check throws.
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_original_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_original_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new Datos_SOAPBuilder();
            }
            // Hands the partly built instance and the builder to the base class. The returned
            // state replaces the incoming one and becomes the result.
            state = registerWithMemberState(instance, state, member, myORIGINAL_INDEX, builder);
            isComplete = false;
         } else {
            instance.setOriginal((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_estructuraFirmasBase64_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_estructuraFirmasBase64_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new Datos_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myESTRUCTURAFIRMASBASE64_INDEX, builder);
            isComplete = false;
         } else {
            instance.setEstructuraFirmasBase64((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      elementName = reader.getName();
      if (reader.getState() == XMLReader.START &&
         elementName.equals(ns1_html_QNAME))
      {
         
         Object member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(
            ns1_html_QNAME, reader, context);
         if (member instanceof SOAPDeserializationState) {
            if (builder == null) {
               builder = new Datos_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, myHTML_INDEX, builder);
            isComplete = false;
         } else {
            instance.setHtml((java.lang.String)member);
         }
         
         reader.nextElementContent();
      }
      // Fails on any leftover child element, so extra or misplaced members abort the read.
      XMLReaderUtil.verifyReaderState(reader, reader.END);
      
      return isComplete ? (Object)instance : (Object)state;
   }
   
   public void doSerializeAttributes(
      Object obj,
      XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception {
      Datos instance = (Datos) obj;
      
   }
   
   /**
    * Emits the members in the same order doDeserialize reads them; changing one order without the
    * other breaks round trips.
    */
   public void doSerializeInstance(
      Object obj,
      XMLWriter writer,
      SOAPSerializationContext context)
      throws Exception {
      Datos instance = (Datos) obj;
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getOriginal(),
         ns1_original_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getEstructuraFirmasBase64(),
         ns1_estructuraFirmasBase64_QNAME,
         null,
         writer, context);
      
      ns2_myns2_string__java_lang_String_String_Serializer.serialize(
         instance.getHtml(),
         ns1_html_QNAME,
         null,
         writer, context);
      
   }
   
}
