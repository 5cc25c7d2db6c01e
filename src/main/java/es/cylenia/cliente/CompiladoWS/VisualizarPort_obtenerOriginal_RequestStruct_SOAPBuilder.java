/*
 * Finishes a VisualizarPort_obtenerOriginal_RequestStruct whose members arrived as deferred values
 * during SOAP deserialization. The serializer creates the instance itself, so construct and
 * initialize do nothing. setInstance must be called before setMember, which writes each resolved
 * value straight into that instance by its index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_obtenerOriginal_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private VisualizarPort_obtenerOriginal_RequestStruct _instance;
   private Firmante firmante;
   private String id;
   private static final int FIRMANTE_INDEX = 0;
   private static final int ID_INDEX = 1;

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setId(String id) {
      this.id = id;
   }

   /**
    * Both members report the same gate type, and an index other than 0 or 1 throws.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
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

   public void setMember(int index, Object memberValue) {
      try {
         // The indexes match FIRMANTE_INDEX and ID_INDEX in the serializer. A value of the wrong
         // type fails with ClassCastException, which passes through unchanged as a
         // RuntimeException.
         switch (index) {
            case FIRMANTE_INDEX:
               this._instance.setFirmante((Firmante)memberValue);
               break;
            case ID_INDEX:
               this._instance.setId((String)memberValue);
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
      this._instance = (VisualizarPort_obtenerOriginal_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
