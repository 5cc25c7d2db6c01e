/*
 * Finishes a ConsultarPort_consultar_RequestStruct whose documentoID or Firmante could not be
 * decoded at once. After setInstance supplies the struct, setMember writes each late value into it
 * by member index. The constants fix four positions: documentoID 0, tipo 1, firmante 2 and
 * repositorio 3.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ConsultarPort_consultar_RequestStruct _instance;
   private String documentoID;
   private int tipo;
   private Firmante firmante;
   private boolean repositorio;
   private static final int myDOCUMENTOID_INDEX = 0;
   private static final int myTIPO_INDEX = 1;
   private static final int myFIRMANTE_INDEX = 2;
   private static final int myREPOSITORIO_INDEX = 3;

   public void setDocumentoID(String documentoID) {
      this.documentoID = documentoID;
   }

   public void setTipo(int tipo) {
      this.tipo = tipo;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setRepositorio(boolean repositorio) {
      this.repositorio = repositorio;
   }

   /**
    * Only indices 0 and 2 are accepted, both with gate type 6; tipo's 1, repositorio's 3 and any
    * other index throw IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case myDOCUMENTOID_INDEX:
            return 6;
         case myFIRMANTE_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Requires a prior setInstance, since values go straight into _instance. Runtime errors,
    * including a ClassCastException for a mistyped value or the IllegalArgumentException for
    * indices 1 and 3, are rethrown as they are. Checked exceptions are wrapped in
    * DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case myDOCUMENTOID_INDEX:
               this._instance.setDocumentoID((String)memberValue);
               return;
            case myFIRMANTE_INDEX:
               this._instance.setFirmante((Firmante)memberValue);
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
    * Does nothing, because setMember has already written into the instance.
    */
   public void construct() {
   }

   public void setInstance(Object instance) {
      this._instance = (ConsultarPort_consultar_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }

   public void initialize() {
   }
}
