/*
 * Completes a response whose members arrived as pending SOAPDeserializationState values during
 * reading. The response serializer registers this builder, and setInstance attaches the response
 * object. setMember later writes each resolved value into it by index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

   /**
    * This is the target of setMember. It must be set through setInstance first, or setMember
    * throws NullPointerException.
    */
   private AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct _instance;
   private JustificanteServicio justificante;
   private String ID;
   private Tresultado resultado;
   /**
    * These indexes are shared with the response serializer's constants; changing one side without
    * the other sends values to the wrong field.
    */
   private static final int JUSTIFICANTE_INDEX = 0;
   private static final int ID_INDEX = 1;
   private static final int RESULTADO_INDEX = 2;

   public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPBuilder() { }

   public void setJustificante(JustificanteServicio justificante) {
      this.justificante = justificante;
   }

   public void setID(String ID) {
      this.ID = ID;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }

   /**
    * Returns 6 for each of the three member indexes and throws IllegalArgumentException for any
    * other index.
    */
   public int memberGateType(int memberIndex) {
      switch(memberIndex) {
      case JUSTIFICANTE_INDEX:
         return 6;
      case ID_INDEX:
         return 6;
      case RESULTADO_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Unknown indexes and wrong value types surface as IllegalArgumentException or
    * ClassCastException through the RuntimeException rethrow. Only checked exceptions are wrapped
    * in DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case JUSTIFICANTE_INDEX:
            this._instance.setJustificante((JustificanteServicio)memberValue);
            break;
         case ID_INDEX:
            this._instance.setID((String)memberValue);
            break;
         case RESULTADO_INDEX:
            this._instance.setResultado((Tresultado)memberValue);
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
      this._instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
