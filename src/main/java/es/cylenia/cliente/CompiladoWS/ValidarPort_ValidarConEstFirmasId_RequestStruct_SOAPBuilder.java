/*
 * Sets members of a ValidarPort_ValidarConEstFirmasId_RequestStruct whose values are resolved
 * after the struct is created during SOAP decoding. The framework passes the struct to setInstance
 * and asks memberGateType about a pending member index. It then delivers that member's value
 * through setMember.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ValidarPort_ValidarConEstFirmasId_RequestStruct _instance;
   private String id;
   private Firmante firmante;
   private boolean repositorio;
   private static final int ID_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   private static final int REPOSITORIO_INDEX = 2;

   public void setId(String id) {
      this.id = id;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setRepositorio(boolean repositorio) {
      this.repositorio = repositorio;
   }

   /**
    * Only indices 0 and 1 are handled, both with gate type 6. Index 2, or any other index, throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      byte gateType;
      switch(memberIndex) {
      case ID_INDEX:
         gateType = 6;
         break;
      case FIRMANTE_INDEX:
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
    * Only id and firmante can be set here, so repositorio is never set through this path. Checked
    * exceptions are wrapped in DeserializationException; runtime exceptions are rethrown.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case ID_INDEX:
            this._instance.setId((String)memberValue);
            break;
         case FIRMANTE_INDEX:
            this._instance.setFirmante((Firmante)memberValue);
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
    * Must be called before setMember, which otherwise fails on a null struct.
    */
   public void setInstance(Object instance) {
      this._instance = (ValidarPort_ValidarConEstFirmasId_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
