/*
 * Finishes a FirmarOfflineAlg response whose member values were deferred during SOAP
 * deserialization. The target is attached with setInstance, and setMember then writes each
 * resolved value into it by index: 0 for documentofirmado, 1 for resultado. These indexes have to
 * match the ones the response serializer registers deferred members under.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private FirmarPort_FirmarOfflineAlg_ResponseStruct instance;
   private DocumentoOffline documentofirmado;
   private Tresultado resultado;
   private static final int DOCUMENTOFIRMADO_INDEX = 0;
   private static final int RESULTADO_INDEX = 1;

   public void setDocumentofirmado(DocumentoOffline documentofirmado) {
      this.documentofirmado = documentofirmado;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }

   /**
    * Returns the same code, 6, for both members; any other index throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch(memberIndex) {
      case DOCUMENTOFIRMADO_INDEX:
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
    * Writes straight into the attached instance, so setInstance must come first.
    * IllegalArgumentException for an unknown index, a failed cast and other runtime exceptions
    * pass through unchanged, while checked exceptions are wrapped in a DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case DOCUMENTOFIRMADO_INDEX:
            this.instance.setDocumentofirmado((DocumentoOffline)memberValue);
            break;
         case RESULTADO_INDEX:
            this.instance.setResultado((Tresultado)memberValue);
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

   /**
    * The cast rejects any object that is not a FirmarOfflineAlg response struct.
    */
   public void setInstance(Object instance) {
      this.instance = (FirmarPort_FirmarOfflineAlg_ResponseStruct)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
