/*
 * Holds a response struct whose out member could not be set during parsing and copies the resolved
 * value into it later. setInstance must be called before setMember, because setMember writes
 * straight into that instance. The out field set through setOut is kept apart from the instance
 * and is not read by any method here.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class RegistrarPort_registrar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private RegistrarPort_registrar_ResponseStruct instance;
   private String out;
   private static final int OUT_INDEX = 0;

   public void setOut(String out) {
      this.out = out;
   }

   public int memberGateType(int index) {
      switch(index) {
      case OUT_INDEX:
         // Index 0, out, is the only member this builder accepts, and any other index throws.
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   public void setMember(int index, Object value) {
      try {
         switch(index) {
         case OUT_INDEX:
            this.instance.setOut((String)value);
            break;
         default:
            throw new IllegalArgumentException();
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }

   public void initialize() {
   }

   public void setInstance(Object instance) {
      this.instance = (RegistrarPort_registrar_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
