/*
 * Converts the reselladoSistema request struct to and from SOAP-encoded XML. Its members are a
 * Firmante, a system string, and start and end dateTime values. initialize fetches three member
 * serializers from the registry. doDeserialize reads up to four children in any order into a new
 * struct. firmante or sistema values that are still pending go to a builder, and in that case a
 * deserialization state is returned in place of the struct. doSerializeInstance writes the four
 * children in a fixed order.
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

import java.util.Calendar;

import javax.xml.namespace.QName;

public class AlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {

   private static final QName FIRMANTE_QNAME = new QName("", "firmante");
   private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
   /**
    * Null until initialize runs, so initialize must precede any use of this class.
    */
   private CombinedSerializer firmanteSerializer;
   
   private static final QName SISTEMA_QNAME = new QName("", "sistema");
   private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
   /**
    * Used only for sistema.
    */
   private CombinedSerializer stringSerializer;
   
   private static final QName FECHA_INICIO_QNAME = new QName("", "fechaInicio");
   private static final QName DATE_TIME_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DATE_TIME;
   /**
    * Shared by fechaInicio and fechaFin. The dates map between Calendar and the schema dateTime
    * type.
    */
   private CombinedSerializer dateTimeSerializer;
   
   private static final QName FECHA_FIN_QNAME = new QName("", "fechaFin");
   
   /**
    * Each index identifies the member of a pending value when it is registered with
    * registerWithMemberState.
    */
   private static final int FIRMANTE_INDEX = 0;
   private static final int SISTEMA_INDEX = 1;
   private static final int FECHA_INICIO_INDEX = 2;
   private static final int FECHA_FIN_INDEX = 3;
   
   
   public AlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
      super(type, encodeType, isNullable, encodingStyle);
   }
   
   
   /**
    * Each lookup uses the SOAP encoding namespace, the Java class and the schema type. A result
    * that is not a CombinedSerializer makes the cast throw.
    */
   public void initialize(InternalTypeMappingRegistry registry) throws Exception {
      firmanteSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME));
      stringSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME));
      dateTimeSerializer = (CombinedSerializer) (
               registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Calendar.class, DATE_TIME_TYPE_QNAME));
   }
   
   
   public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
      AlmacenarPort_reselladoSistema_RequestStruct instance = new AlmacenarPort_reselladoSistema_RequestStruct();
      AlmacenarPort_reselladoSistema_RequestStruct_SOAPBuilder builder = 
            null;
      boolean isComplete = true;
      Object member;
      com.sun.xml.rpc.streaming.XMLReader run;
      run = reader;
      // Moves to the first child, or to the end tag when the struct is empty.
      run.nextElementContent();

      // Handles at most four children in any order. For example, sistema, fechaFin and firmante
      // use iterations 0 to 2, and iteration 3 breaks on END. A fifth child is never read, so the
      // END check after the loop throws. A repeated element overwrites the earlier value.
      for (int i = 0; i < 4; i++) {
         QName elem = run.getName();

         if (run.getState() == XMLReader.END) {
            break;
         }

         if (elem.equals(FIRMANTE_QNAME)) {
            
            member = firmanteSerializer.deserialize(
                  FIRMANTE_QNAME, run, 
                  context);
            // A pending value creates the builder on first need, registers the member under its
            // index and flags the struct incomplete.
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_reselladoSistema_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(
                     instance, state, member,
                     FIRMANTE_INDEX, 
                     builder);
               isComplete = false;
            }
            else {
               instance.setFirmante(
                     (es.cylenia.cliente.CompiladoWS.Firmante) member);
            }

            // Advances to the next sibling or to the end tag before the next iteration.
            run.nextElementContent();
            continue;
         }

         if (elem.equals(SISTEMA_QNAME)) {
            member = stringSerializer.deserialize(
                  SISTEMA_QNAME, run, 
                  context);
            if (member instanceof SOAPDeserializationState) {
               if (builder == null) {
                  builder = new AlmacenarPort_reselladoSistema_RequestStruct_SOAPBuilder();
               }

               state = registerWithMemberState(
                     instance, state, member,
                     SISTEMA_INDEX, builder);
               isComplete = false;
            }
            else {
               instance.setSistema(
                     (java.lang.String) member);
            }

            run.nextElementContent();
            continue;
         }

         // Both date members are cast to Calendar and set directly. Only firmante and sistema are
         // ever registered with the builder.
         if (elem.equals(FECHA_INICIO_QNAME)) {
            member = dateTimeSerializer.deserialize(
                  FECHA_INICIO_QNAME, run, 
                  context);
               instance.setFechaInicio(
                     (Calendar) member);

            run.nextElementContent();
            continue;
         }

         if (elem.equals(FECHA_FIN_QNAME)) {
            member = dateTimeSerializer.deserialize(
                  FECHA_FIN_QNAME, run, 
                  context);
               instance.setFechaFin(
                     (Calendar) member);

            run = reader;
            run.nextElementContent();
            continue;
         }

         // Any name not matched above ends deserialization with a DeserializationException that
         // includes the unexpected element name.
         throw new DeserializationException(
               "soap.unexpectedElementName",
               new Object[]{
                  FECHA_FIN_QNAME, elem}
         );
      }

      // Throws unless the reader is on the struct's end tag.
      XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

      // Returns the struct when every member was set directly, otherwise the pending state.
      return isComplete ? instance : state;
   }
   
   
   /**
    * Writes no attributes. The cast fails only for an object of another type.
    */
   public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
      AlmacenarPort_reselladoSistema_RequestStruct instance = (AlmacenarPort_reselladoSistema_RequestStruct)
      obj;
   }
   
   
   /**
    * Writes the children in the fixed order firmante, sistema, fechaInicio, fechaFin, each under
    * its unqualified name.
    */
   public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {

      AlmacenarPort_reselladoSistema_RequestStruct instance = (AlmacenarPort_reselladoSistema_RequestStruct)
      obj;
      firmanteSerializer.serialize(
         instance.getFirmante(),
         FIRMANTE_QNAME, null, writer, 
         context);
      stringSerializer.serialize(
         instance.getSistema(),
         SISTEMA_QNAME, null, writer, 
         context);
      dateTimeSerializer.serialize(
         instance.getFechaInicio(),
         FECHA_INICIO_QNAME, null, writer, 
         context);
      dateTimeSerializer.serialize(
         instance.getFechaFin(),
         FECHA_FIN_QNAME, null, writer, 
         context);

   }
   
}
