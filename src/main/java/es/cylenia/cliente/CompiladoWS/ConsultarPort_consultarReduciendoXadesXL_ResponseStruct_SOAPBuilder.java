/*
 * Completes a ConsultarPort_consultarReduciendoXadesXL_ResponseStruct whose documento or resultado
 * could not be decoded at once. The instance is handed in through setInstance, and setMember then
 * writes each late value into it by member index (0 documento, 1 resultado).
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ConsultarPort_consultarReduciendoXadesXL_ResponseStruct _instance;
   private DocumentoNew documento;
   private Tresultado resultado;
   private static final int myDOCUMENTO_INDEX = 0;
   private static final int myRESULTADO_INDEX = 1;

   public void setDocumento(DocumentoNew documento) {
      this.documento = documento;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }

   /**
    * Both known indices report the same gate type 6; any other index throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case myDOCUMENTO_INDEX:
            return 6;
         case myRESULTADO_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Writes directly into _instance, so setInstance must have been called first. Runtime failures
    * such as a ClassCastException from a wrongly typed value pass through unchanged, and checked
    * exceptions are wrapped in a DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case myDOCUMENTO_INDEX:
               this._instance.setDocumento((DocumentoNew)memberValue);
               return;
            case myRESULTADO_INDEX:
               this._instance.setResultado((Tresultado)memberValue);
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

   /**
    * Nothing to assemble, since setMember already updates the instance.
    */
   public void construct() {
   }

   public void setInstance(Object instance) {
      this._instance = (ConsultarPort_consultarReduciendoXadesXL_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }

   public void initialize() {
   }
}
