/*
 * Lets the SOAP deserialization runtime finish a FirmarPort_Firmar_ResponseStruct whose members
 * were still pending when the response was read. The serializer creates this builder, the runtime
 * hands it the struct through setInstance, and setMember later stores each finished member on that
 * struct by index: 0 for documentofirmado, 1 for resultado. setInstance must be called before
 * setMember.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_Firmar_ResponseStruct_SOAPBuilder
   implements SOAPInstanceBuilder
{

   private FirmarPort_Firmar_ResponseStruct _instance;
   private Documento documentofirmado;
   private Tresultado resultado;
   private final static int myDOCUMENTOFIRMADO_INDEX = 0;
   private final static int myRESULTADO_INDEX = 1;
   
   public void setDocumentofirmado(Documento value) {
      this.documentofirmado = value;
   }
   public void setResultado(Tresultado value) {
      this.resultado = value;
   }
   public void initialize() {
   }
   /**
    * Returns the same value for both member indexes; any other index throws
    * IllegalArgumentException.
    */
   public int memberGateType(int index) {
      switch(index) {
         case myDOCUMENTOFIRMADO_INDEX:
            return 6;
         case myRESULTADO_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }
   /**
    * Runtime exceptions, including a ClassCastException from a member of the wrong type, pass
    * through unchanged; checked exceptions are wrapped in a DeserializationException.
    */
   public void setMember(int index, Object member) {
      try {
         switch(index) {
            case myDOCUMENTOFIRMADO_INDEX:
               _instance.setDocumentofirmado((es.cylenia.cliente.CompiladoWS.Documento)member);
               break;
            case myRESULTADO_INDEX:
               _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
               break;
            default:
               throw new IllegalArgumentException();
         }
         return;
      }
      catch (RuntimeException e) { throw e; }
      catch (Exception e) { throw new com.sun.xml.rpc.encoding.DeserializationException(new LocalizableExceptionAdapter(e)); }
   }
   public void setInstance(Object instance) {
      _instance = (FirmarPort_Firmar_ResponseStruct)instance;

   }
   public Object getInstance() { return _instance; }
   public void construct() {
   }
}
