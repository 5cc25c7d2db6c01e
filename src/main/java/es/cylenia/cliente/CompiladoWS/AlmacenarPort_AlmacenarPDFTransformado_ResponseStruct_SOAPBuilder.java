/*
 * Completes an AlmacenarPDFTransformado response struct whose single respuesta member was still
 * pending when its element was read. The runtime attaches the struct through setInstance and later
 * supplies the resolved value through setMember with index 0.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct _instance;
   private java.lang.String respuesta;
   private static final int RESPUESTA_INDEX = 0;

   public AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPBuilder() {
   }

   public void setRespuesta(java.lang.String respuesta) {
      this.respuesta = respuesta;
   }

   /**
    * Only index 0 is valid; any other index throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case RESPUESTA_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Does nothing; the struct already exists and arrives through setInstance.
    */
   public void construct() {
   }

   /**
    * setInstance must come first, since _instance is dereferenced here. A non-String value fails
    * the cast with ClassCastException, and checked exceptions are wrapped in
    * DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case RESPUESTA_INDEX:
               this._instance.setRespuesta((java.lang.String)memberValue);
               return;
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
      this._instance = (AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
