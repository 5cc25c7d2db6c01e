/*
 * Sets the respuesta value on an establecerUUIDAplic response struct when that value is still
 * pending after the struct was created during deserialization. setInstance must supply the struct
 * before setMember runs, because setMember writes directly into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder { 

   private AlmacenarPort_establecerUUIDAplic_ResponseStruct instance;

   
   private String respuesta;
   
   private static final int RESPUESTA_INDEX = 0;
   
  
   public void setRespuesta(String respuesta) {
      this.respuesta = respuesta;
   }
   
   
   /**
    * Only index 0 is handled, and it returns the gate value 6. Any other index throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case RESPUESTA_INDEX:
            return 6;
               
      
         default: throw new IllegalArgumentException();

      }
   }
   
   
   public void construct() {
   }
   
   
   public void setMember(int index, Object member) {
      try {
         switch (index) {
            case RESPUESTA_INDEX:
                  // A value that is not a String fails here with a ClassCastException.
                  instance.setRespuesta((String) member);
                  return;
           
            
            default: throw new IllegalArgumentException();
   
         }
      }
      catch (RuntimeException e) {
         // Runtime exceptions pass through unchanged. Checked exceptions are wrapped in a
         // DeserializationException.
         throw e;
      }
      catch (Exception e) {
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }
   
   
   public void initialize() {
   }
   
   
   public void setInstance(Object instance) {
      this.instance = (AlmacenarPort_establecerUUIDAplic_ResponseStruct) instance;
   }
   
   
   public Object getInstance() {
      return instance;
   }
}
