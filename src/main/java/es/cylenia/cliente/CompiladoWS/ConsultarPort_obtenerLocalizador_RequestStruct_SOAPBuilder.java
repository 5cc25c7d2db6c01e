/*
 * Collects members of a ConsultarPort_obtenerLocalizador_RequestStruct whose values the struct's
 * serializer could not resolve while reading. The serializer creates it, setInstance binds the
 * target struct, and setMember then writes a member into that struct by index: 0 for firmante, 1
 * for id.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerLocalizador_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ConsultarPort_obtenerLocalizador_RequestStruct _instance;
   private Firmante firmante;
   private String id;
   private static final int FIRMANTE_INDEX = 0;
   private static final int ID_INDEX = 1;

   public ConsultarPort_obtenerLocalizador_RequestStruct_SOAPBuilder() {
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setId(String id) {
      this.id = id;
   }

   /**
    * Both members report the same gate type 6; any index other than 0 or 1 throws
    * IllegalArgumentException.
    */
   public int memberGateType(int index) {
      switch(index) {
      case FIRMANTE_INDEX:
         return 6;
      case ID_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Requires setInstance beforehand, because values go directly into _instance. Runtime
    * exceptions, including a ClassCastException for a value of the wrong type, are rethrown as
    * they are; checked exceptions are wrapped in a DeserializationException.
    */
   public void setMember(int index, Object value) {
      try {
         switch(index) {
         case FIRMANTE_INDEX:
            this._instance.setFirmante((Firmante)value);
            break;
         case ID_INDEX:
            this._instance.setId((String)value);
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
      this._instance = (ConsultarPort_obtenerLocalizador_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
