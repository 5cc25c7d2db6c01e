/*
 * Finishes a FirmarOffline request whose member values were deferred during SOAP deserialization.
 * The target is attached with setInstance, and setMember then writes each resolved value into it
 * by index: 0 for paramFirma, 1 for firmante and 2 for certUsuario.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_FirmarOffline_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private FirmarPort_FirmarOffline_RequestStruct instance;
   private CosasAFirmar paramFirma;
   private Firmante firmante;
   private String certUsuario;
   private static final int PARAM_FIRMA_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   private static final int CERT_USUARIO_INDEX = 2;

   public void setParamFirma(CosasAFirmar paramFirma) {
      this.paramFirma = paramFirma;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setCertUsuario(String certUsuario) {
      this.certUsuario = certUsuario;
   }

   /**
    * Every valid index reports the same code, 6, and an index outside 0 to 2 throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch(memberIndex) {
      case PARAM_FIRMA_INDEX:
         return 6;
      case FIRMANTE_INDEX:
         return 6;
      case CERT_USUARIO_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Needs setInstance first, because it writes straight into instance. A value of the wrong type
    * fails the cast with ClassCastException, which is rethrown as is like other runtime
    * exceptions, while checked exceptions become a DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case PARAM_FIRMA_INDEX:
            this.instance.setParamFirma((CosasAFirmar)memberValue);
            break;
         case FIRMANTE_INDEX:
            this.instance.setFirmante((Firmante)memberValue);
            break;
         case CERT_USUARIO_INDEX:
            this.instance.setCertUsuario((String)memberValue);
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
    * The cast rejects any object that is not a FirmarOffline request struct.
    */
   public void setInstance(Object instance) {
      this.instance = (FirmarPort_FirmarOffline_RequestStruct)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
