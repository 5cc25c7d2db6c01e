/*
 * Completes a request struct whose members are only known after the struct was created during SOAP
 * deserialization. The deserializer hands over the target object through setInstance, then calls
 * setMember with one of the index constants each time a deferred value resolves, and setMember
 * writes that value straight into the target. memberGateType answers for each index, and construct
 * and initialize do nothing, because the target already exists when members arrive.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   /**
    * Target struct; setInstance must be called before setMember, or setMember fails with a
    * NullPointerException.
    */
   private AlmacenarPort_GetCadenaAFirmar_RequestStruct _instance;
   private Firmante firmante;
   private String id;
   private String papelFirmante;
   private String lugar;
   private String acuerdo;
   private String certUsuario;
   private String[] idsAFirmar;
   private boolean firmaEnSerie;
   private String posicion;
   private String estandarYVersionFirma;
   /**
    * Indexes follow the struct's field order and must match the index the deserializer registers
    * each deferred member with.
    */
   private static final int myFIRMANTE_INDEX = 0;
   private static final int myID_INDEX = 1;
   private static final int myPAPELFIRMANTE_INDEX = 2;
   private static final int myLUGAR_INDEX = 3;
   private static final int myACUERDO_INDEX = 4;
   private static final int myCERTUSUARIO_INDEX = 5;
   private static final int myIDSAFIRMAR_INDEX = 6;
   private static final int myFIRMAENSERIE_INDEX = 7;
   private static final int myPOSICION_INDEX = 8;
   private static final int myESTANDARYVERSIONFIRMA_INDEX = 9;

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setId(String id) {
      this.id = id;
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
    * Returns 6 for each of the nine reference members. For example, memberGateType(8) gives 6,
    * while memberGateType(7) and any index outside 0 to 9 throw IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch(memberIndex) {
      case myFIRMANTE_INDEX:
         return 6;
      case myID_INDEX:
         return 6;
      case myPAPELFIRMANTE_INDEX:
         return 6;
      case myLUGAR_INDEX:
         return 6;
      case myACUERDO_INDEX:
         return 6;
      case myCERTUSUARIO_INDEX:
         return 6;
      case myIDSAFIRMAR_INDEX:
         return 6;
      // The boolean member has no case of its own and falls through to the default, so it cannot
      // be a deferred member here.
      case myFIRMAENSERIE_INDEX:
      default:
         throw new IllegalArgumentException();
      case myPOSICION_INDEX:
         return 6;
      case myESTANDARYVERSIONFIRMA_INDEX:
         return 6;
      }
   }

   /**
    * Nothing to build: the target arrives ready-made through setInstance and is filled in place.
    */
   public void construct() {
   }

   /**
    * Casts the value to the member's type and calls the target's setter. For example, setMember(6,
    * new String[]{"a"}) stores that array in idsAFirmar. A value of the wrong type raises
    * ClassCastException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case myFIRMANTE_INDEX:
            this._instance.setFirmante((Firmante)memberValue);
            break;
         case myID_INDEX:
            this._instance.setId((String)memberValue);
            break;
         case myPAPELFIRMANTE_INDEX:
            this._instance.setPapelFirmante((String)memberValue);
            break;
         case myLUGAR_INDEX:
            this._instance.setLugar((String)memberValue);
            break;
         case myACUERDO_INDEX:
            this._instance.setAcuerdo((String)memberValue);
            break;
         case myCERTUSUARIO_INDEX:
            this._instance.setCertUsuario((String)memberValue);
            break;
         case myIDSAFIRMAR_INDEX:
            this._instance.setIdsAFirmar((String[])memberValue);
            break;
         // Index 7 and unknown indexes are rejected without touching the target.
         case myFIRMAENSERIE_INDEX:
         default:
            throw new IllegalArgumentException();
         case myPOSICION_INDEX:
            this._instance.setPosicion((String)memberValue);
            break;
         case myESTANDARYVERSIONFIRMA_INDEX:
            this._instance.setEstandarYVersionFirma((String)memberValue);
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
      // Any object that is not this request struct fails the cast here.
      this._instance = (AlmacenarPort_GetCadenaAFirmar_RequestStruct)instance;
   }

   public Object getInstance() {
      // Returns the same object passed to setInstance, with every member set so far.
      return this._instance;
   }
}
