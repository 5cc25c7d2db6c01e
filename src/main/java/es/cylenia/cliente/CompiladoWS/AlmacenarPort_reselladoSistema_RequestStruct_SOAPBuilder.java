/*
 * Completes a reselladoSistema request struct when its firmante or sistema value is still pending
 * after SOAP deserialization created the struct. setInstance hands the struct over, and setMember
 * writes each late value straight into it, selected by member index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_reselladoSistema_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder { 

   private AlmacenarPort_reselladoSistema_RequestStruct instance;

   
   /**
    * These fields are set only through the setters below. setMember writes to the struct instead.
    */
   private Firmante firmante;
   private java.lang.String sistema;
   private java.util.Calendar fechaInicio;
   private java.util.Calendar fechaFin;
   
   /**
    * Each index must match the one the request serializer passes to registerWithMemberState.
    */
   private static final int FIRMANTE_INDEX = 0;
   private static final int SISTEMA_INDEX = 1;
   private static final int FECHA_INICIO_INDEX = 2;
   private static final int FECHA_FIN_INDEX = 3;
   
  
   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }
   
   public void setSistema(java.lang.String sistema) {
      this.sistema = sistema;
   }
   
   public void setFechaInicio(java.util.Calendar fechaInicio) {
      this.fechaInicio = fechaInicio;
   }
   
   public void setFechaFin(java.util.Calendar fechaFin) {
      this.fechaFin = fechaFin;
   }
   /**
    * Only indices 0 and 1 are handled, and both return the gate value 6. Any other index throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case FIRMANTE_INDEX:
            return 6;
               
         case SISTEMA_INDEX:
            return 6;
               
      
         default: throw new IllegalArgumentException();

      }
   }
   
   
   public void construct() {
   }
   
   
   /**
    * setInstance must run first. With no struct set, this throws a NullPointerException.
    */
   public void setMember(int index, Object member) {
      try {
         switch (index) {
            case FIRMANTE_INDEX:
                  instance.setFirmante((Firmante) member);
                  return;
            
            case SISTEMA_INDEX:
                  instance.setSistema((java.lang.String) member);
                  return;
            
            
            default: throw new IllegalArgumentException();
   
         }
      }
      catch (RuntimeException e) {
         // Runtime exceptions, such as a ClassCastException from a value of the wrong type, are
         // rethrown unchanged. Checked exceptions are wrapped in a DeserializationException.
         throw e;
      }
      catch (Exception e) {
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }
   
   
   public void initialize() {
   }
   
   
   public void setInstance(Object instance) {
      this.instance = (AlmacenarPort_reselladoSistema_RequestStruct) instance;
   }
   
   
   public Object getInstance() {
      return instance;
   }
}
