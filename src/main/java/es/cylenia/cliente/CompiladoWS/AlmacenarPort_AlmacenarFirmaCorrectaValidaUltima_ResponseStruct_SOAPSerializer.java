/*
 * Reads and writes the AlmacenarFirmaCorrectaValidaUltima response struct as SOAP-encoded XML with
 * the children justificante, ID and resultado. initialize fetches a serializer for each member
 * type from the registry and must run before either direction. doDeserialize matches children by
 * name in any order. When a member is still pending, it hands that member to the response builder
 * and returns the deserialization state instead of the finished response. doSerializeInstance
 * writes the three members in a fixed order.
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

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

   /**
    * Element names are unqualified. The type names for justificante and resultado belong to the
    * servicios-firma WSDL namespace, while ID uses the XML Schema string type.
    */
   private static final QName JUSTIFICANTE_QNAME;
   private static final QName JUSTIFICANTESERVICIO_TYPE_QNAME;
   private CombinedSerializer justificanteServicioSerializer;
   private static final QName ID_QNAME;
   private static final QName STRING_TYPE_QNAME;
   private CombinedSerializer stringSerializer;
   private static final QName RESULTADO_QNAME;
   private static final QName TRESULTADO_TYPE_QNAME;
   private CombinedSerializer tresultadoSerializer;
   /**
    * These must match the builder's indexes, because setMember uses them to choose the field to
    * fill.
    */
   private static final int JUSTIFICANTE_INDEX = 0;
   private static final int ID_INDEX = 1;
   private static final int RESULTADO_INDEX = 2;

   public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }

   /**
    * Each lookup uses the SOAP encoding URI with the Java class and XML type of a member; the
    * serializer fields stay null until this runs.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      this.justificanteServicioSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", JustificanteServicio.class, JUSTIFICANTESERVICIO_TYPE_QNAME);
      this.stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
      this.tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
   }

   /**
    * Returns the filled response, or the deserialization state when any member is still pending,
    * so that the caller can finish it later through the builder.
    */
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct instance = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct();
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder builder = null;
      boolean isComplete = true;
      reader.nextElementContent();

      // At most three children are read. For example, justificante then resultado use iterations 0
      // and 1; iteration 2 sees state 2 and breaks, and ID stays unset. A repeated element
      // overwrites the first value and uses up an iteration, so a fourth child makes
      // verifyReaderState fail.
      for(int i = 0; i < 3; ++i) {
         QName elementName = reader.getName();
         if (reader.getState() == 2) {
            break;
         }

         Object member;
         if (elementName.equals(JUSTIFICANTE_QNAME)) {
            member = this.justificanteServicioSerializer.deserialize(JUSTIFICANTE_QNAME, reader, context);
            // Even the ID string may come back pending, so all three branches share the same
            // deferral path and a single lazily created builder.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder();
               }

               // The returned state replaces the argument, and it is what the method returns when
               // isComplete is false.
               state = this.registerWithMemberState(instance, state, member, JUSTIFICANTE_INDEX, builder);
               isComplete = false;
            } else {
               instance.setJustificante((JustificanteServicio)member);
            }

            reader.nextElementContent();
         } else if (elementName.equals(ID_QNAME)) {
            member = this.stringSerializer.deserialize(ID_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, ID_INDEX, builder);
               isComplete = false;
            } else {
               instance.setID((String)member);
            }

            reader.nextElementContent();
         } else {
            // Names not matched above end up here. An unknown element raises
            // DeserializationException naming resultado as the expected element, together with the
            // element found.
            if (!elementName.equals(RESULTADO_QNAME)) {
               throw new DeserializationException("soap.unexpectedElementName", new Object[]{RESULTADO_QNAME, elementName});
            }

            member = this.tresultadoSerializer.deserialize(RESULTADO_QNAME, reader, context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder();
               }

               state = this.registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
               isComplete = false;
            } else {
               instance.setResultado((Tresultado)member);
            }

            reader.nextElementContent();
         }
      }

      // The loop ends either by breaking on state 2 or after three children; either way the reader
      // must now be on state 2.
      XMLReaderUtil.verifyReaderState(reader, 2);
      return isComplete ? instance : state;
   }

   /**
    * Writes no attributes; the cast only fails if obj is not a response struct.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct)obj;
   }

   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct)obj;
      // Members go out in the order justificante, ID, resultado, each with no explicit type
      // argument.
      this.justificanteServicioSerializer.serialize(instance.getJustificante(), JUSTIFICANTE_QNAME, null, writer, context);
      this.stringSerializer.serialize(instance.getID(), ID_QNAME, null, writer, context);
      this.tresultadoSerializer.serialize(instance.getResultado(), RESULTADO_QNAME, null, writer, context);
   }

   // The element name of the response is not checked.
   protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
   }

   static {
      JUSTIFICANTE_QNAME = new QName("", "justificante");
      JUSTIFICANTESERVICIO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicio");
      ID_QNAME = new QName("", "ID");
      STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
      RESULTADO_QNAME = new QName("", "resultado");
      TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
   }
}
