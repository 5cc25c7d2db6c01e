/*
 * Collects the single localizador member of a
 * ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct when its serializer could not resolve that
 * value while reading. setInstance must bind the target struct before setMember writes index 0
 * into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct _instance;
   private String localizador;
   private static final int LOCALIZADOR_INDEX = 0;

   public ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPBuilder() {
   }

   public void setLocalizador(String localizador) {
      this.localizador = localizador;
   }

   /**
    * Only index 0 is valid and it reports gate type 6; any other index throws
    * IllegalArgumentException.
    */
   public int memberGateType(int index) {
      switch(index) {
      case LOCALIZADOR_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Runtime exceptions, such as a ClassCastException for a non-String value, pass through
    * unchanged; checked exceptions are wrapped in a DeserializationException.
    */
   public void setMember(int index, Object value) {
      try {
         switch(index) {
         case LOCALIZADOR_INDEX:
            this._instance.setLocalizador((String)value);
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
      this._instance = (ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
