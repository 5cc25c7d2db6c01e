/*
 * Completes an already-created AlmacenarPort_GetCadenasAFirmar_RequestStruct whose members were
 * not all available when it was first read. setInstance must come first. After that, setMember
 * receives each late value with its index, casts it and calls the matching setter on the struct.
 * The builder's own setters only fill its private fields and do not touch the struct. construct
 * and initialize do nothing. Both memberGateType and setMember accept indexes 0 to 9 except 7 and
 * throw IllegalArgumentException for any other index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   /**
    * Null until setInstance is called, so a setMember call before that throws
    * NullPointerException, which the catch below rethrows unchanged.
    */
   private AlmacenarPort_GetCadenasAFirmar_RequestStruct _instance;
   private Firmante firmante;
   private String[] ids;
   private String papelFirmante;
   private String lugar;
   private String acuerdo;
   private String certUsuario;
   private String[] idsAFirmar;
   private boolean firmaEnSerie;
   private String posicion;
   private String estandarYVersionFirma;
   /**
    * These indexes follow the struct's field order and must equal the ones a serializer passes
    * when it registers a pending member.
    */
   private static final int FIRMANTE_INDEX = 0;
   private static final int IDS_INDEX = 1;
   private static final int PAPELFIRMANTE_INDEX = 2;
   private static final int LUGAR_INDEX = 3;
   private static final int ACUERDO_INDEX = 4;
   private static final int CERTUSUARIO_INDEX = 5;
   private static final int IDSAFIRMAR_INDEX = 6;
   private static final int FIRMAENSERIE_INDEX = 7;
   private static final int POSICION_INDEX = 8;
   private static final int ESTANDARYVERSIONFIRMA_INDEX = 9;

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setIds(String[] ids) {
      this.ids = ids;
   }

   public void setPapelFirmante(String papelFirmante) {
      this.papelFirmante = papelFirmante;
   }

   public void setLugar(String lugar) {
      this.lugar = lugar;
   }

   public void setAcuerdo(String acuerdo) {
      this.acuerdo = acuerdo;
   }

   public void setCertUsuario(String certUsuario) {
      this.certUsuario = certUsuario;
   }

   public void setIdsAFirmar(String[] idsAFirmar) {
      this.idsAFirmar = idsAFirmar;
   }

   public void setFirmaEnSerie(boolean firmaEnSerie) {
      this.firmaEnSerie = firmaEnSerie;
   }

   public void setPosicion(String posicion) {
      this.posicion = posicion;
   }

   public void setEstandarYVersionFirma(String estandarYVersionFirma) {
      this.estandarYVersionFirma = estandarYVersionFirma;
   }

   /**
    * Gives the same code, 6, for every handled index. For example, memberGateType(8) returns 6,
    * while memberGateType(7) or memberGateType(10) throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case FIRMANTE_INDEX:
            return 6;
         case IDS_INDEX:
            return 6;
         case PAPELFIRMANTE_INDEX:
            return 6;
         case LUGAR_INDEX:
            return 6;
         case ACUERDO_INDEX:
            return 6;
         case CERTUSUARIO_INDEX:
            return 6;
         case IDSAFIRMAR_INDEX:
            return 6;
         // Index 7 shares the default branch, so firmaEnSerie is treated like an unknown index.
         case FIRMAENSERIE_INDEX:
         default:
            throw new IllegalArgumentException();
         case POSICION_INDEX:
            return 6;
         case ESTANDARYVERSIONFIRMA_INDEX:
            return 6;
      }
   }

   public void construct() {
   }

   /**
    * The value is cast to the member's declared type, so a wrong type raises ClassCastException.
    * Arrays and objects are stored by reference.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case FIRMANTE_INDEX:
               this._instance.setFirmante((Firmante)memberValue);
               break;
            case IDS_INDEX:
               this._instance.setIds(((String[])memberValue));
               break;
            case PAPELFIRMANTE_INDEX:
               this._instance.setPapelFirmante((String)memberValue);
               break;
            case LUGAR_INDEX:
               this._instance.setLugar((String)memberValue);
               break;
            case ACUERDO_INDEX:
               this._instance.setAcuerdo((String)memberValue);
               break;
            case CERTUSUARIO_INDEX:
               this._instance.setCertUsuario((String)memberValue);
               break;
            case IDSAFIRMAR_INDEX:
               this._instance.setIdsAFirmar(((String[])memberValue));
               break;
            // As in memberGateType, index 7 and any unknown index throw instead of setting a
            // member.
            case FIRMAENSERIE_INDEX:
            default:
               throw new IllegalArgumentException();
            case POSICION_INDEX:
               this._instance.setPosicion((String)memberValue);
               break;
            case ESTANDARYVERSIONFIRMA_INDEX:
               this._instance.setEstandarYVersionFirma((String)memberValue);
         }

      } catch (RuntimeException e) {
         // Unchecked exceptions, such as a failed cast or an invalid index, propagate unchanged;
         // only checked exceptions reach the wrapping below.
         throw e;
      } catch (Exception e) {
         // Wraps a checked exception so the caller sees it as a DeserializationException.
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }

   public void initialize() {
   }

   /**
    * Throws ClassCastException for any object that is not the request struct.
    */
   public void setInstance(Object instance) {
      this._instance = (AlmacenarPort_GetCadenasAFirmar_RequestStruct)instance;
   }

   /**
    * Returns the object given to setInstance, with whatever members setMember has filled in since.
    */
   public Object getInstance() {
      return this._instance;
   }
}
