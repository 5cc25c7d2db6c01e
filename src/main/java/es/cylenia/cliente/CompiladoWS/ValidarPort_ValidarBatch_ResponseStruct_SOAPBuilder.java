/*
 * Completes a ValidarPort_ValidarBatch_ResponseStruct when its validados or resultados array is
 * resolved only after the struct itself during SOAP decoding. The response serializer registers
 * this builder with the pending member index. The framework calls setInstance with the struct,
 * then setMember for each value as it becomes available.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ValidarPort_ValidarBatch_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ValidarPort_ValidarBatch_ResponseStruct _instance;
   /**
    * Written only by the setters; setMember sets the struct directly, not these fields.
    */
   private ResultadoValidacion[] validados;
   private Tresultado[] resultados;
   private static final int VALIDADOS_INDEX = 0;
   private static final int RESULTADOS_INDEX = 1;

   public void setValidados(ResultadoValidacion[] validados) {
      this.validados = validados;
   }

   public void setResultados(Tresultado[] resultados) {
      this.resultados = resultados;
   }

   /**
    * Indices 0 and 1 both return gate type 6; anything else throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      byte gateType;
      switch(memberIndex) {
      case VALIDADOS_INDEX:
         gateType = 6;
         break;
      case RESULTADOS_INDEX:
         gateType = 6;
         break;
      default:
         throw new IllegalArgumentException();
      }

      return gateType;
   }

   public void construct() {
   }

   /**
    * Index 0 is validados and 1 is resultados, as registered by the serializer. Runtime exceptions
    * such as ClassCastException are rethrown as they are; others become a
    * DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case VALIDADOS_INDEX:
            this._instance.setValidados(((ResultadoValidacion[])memberValue));
            break;
         case RESULTADOS_INDEX:
            this._instance.setResultados(((Tresultado[])memberValue));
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
      this._instance = (ValidarPort_ValidarBatch_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
