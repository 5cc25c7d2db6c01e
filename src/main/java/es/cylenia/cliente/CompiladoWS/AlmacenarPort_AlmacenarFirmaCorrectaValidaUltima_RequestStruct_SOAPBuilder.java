/*
 * Collects late-resolved members of an AlmacenarFirmaCorrectaValidaUltima request while it is
 * being read from SOAP. The request serializer hands this builder to registerWithMemberState when
 * documento, otrosdatos or firmante arrives as a pending SOAPDeserializationState. setInstance
 * then attaches the request object, and each value is later pushed in through setMember under its
 * member index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

   /**
    * This is the request object that setMember writes into. It stays null until setInstance runs,
    * so a setMember call before that throws NullPointerException.
    */
   private AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct _instance;
   private Documento documento;
   private Otrosdatos otrosdatos;
   private Firmante firmante;
   private boolean validarSoloIntegridad;
   private boolean archivarDocumento;
   private boolean repositorio;
   /**
    * These indexes match the ones the serializer uses when it registers a member, so both classes
    * must keep the same numbering.
    */
   private static final int DOCUMENTO_INDEX = 0;
   private static final int OTROSDATOS_INDEX = 1;
   private static final int FIRMANTE_INDEX = 2;
   private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
   private static final int ARCHIVARDOCUMENTO_INDEX = 4;
   private static final int REPOSITORIO_INDEX = 5;

   public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPBuilder() { }

   public void setDocumento(Documento documento) {
      this.documento = documento;
   }

   public void setOtrosdatos(Otrosdatos otrosdatos) {
      this.otrosdatos = otrosdatos;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
      this.validarSoloIntegridad = validarSoloIntegridad;
   }

   public void setArchivarDocumento(boolean archivarDocumento) {
      this.archivarDocumento = archivarDocumento;
   }

   public void setRepositorio(boolean repositorio) {
      this.repositorio = repositorio;
   }

   /**
    * Returns 6 for each of the three object members. Any other index, including the boolean
    * indexes 3 to 5, is rejected with IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch(memberIndex) {
      case DOCUMENTO_INDEX:
         return 6;
      case OTROSDATOS_INDEX:
         return 6;
      case FIRMANTE_INDEX:
         return 6;
      default:
         throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Casts the value to the member's type and sets it on the attached instance; a value of the
    * wrong type raises ClassCastException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case DOCUMENTO_INDEX:
            this._instance.setDocumento((Documento)memberValue);
            break;
         case OTROSDATOS_INDEX:
            this._instance.setOtrosdatos((Otrosdatos)memberValue);
            break;
         case FIRMANTE_INDEX:
            this._instance.setFirmante((Firmante)memberValue);
            break;
         default:
            throw new IllegalArgumentException();
         }

      } catch (RuntimeException e) {
         // RuntimeExceptions such as IllegalArgumentException and ClassCastException pass through
         // unchanged, while checked exceptions are wrapped in a DeserializationException.
         throw e;
      } catch (Exception e) {
         throw new DeserializationException(new LocalizableExceptionAdapter(e));
      }
   }

   public void initialize() {
   }

   public void setInstance(Object instance) {
      this._instance = (AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
