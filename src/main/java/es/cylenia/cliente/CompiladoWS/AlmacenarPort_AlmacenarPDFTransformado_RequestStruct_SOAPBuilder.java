/*
 * Completes an AlmacenarPDFTransformado request struct whose members could not be set while it was
 * read, because their values were still pending. The deserializer creates this builder on the
 * first deferred member. The runtime then attaches the struct with setInstance and calls setMember
 * with a member index and the resolved value. These indexes equal the ones the serializer passes
 * to registerWithMemberState, so the two classes must change together.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private AlmacenarPort_AlmacenarPDFTransformado_RequestStruct _instance;
   private java.lang.String uuid;
   private byte[] pdf;
   private byte[] pdfA;
   private java.lang.String hash;
   private java.lang.String maquina;
   private java.lang.String error;
   /**
    * Indexes 0 to 5 follow the element order uuid, pdf, pdfA, hash, maquina, error.
    */
   private static final int UUID_INDEX = 0;
   private static final int PDF_INDEX = 1;
   private static final int PDFA_INDEX = 2;
   private static final int HASH_INDEX = 3;
   private static final int MAQUINA_INDEX = 4;
   private static final int ERROR_INDEX = 5;

   public AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPBuilder() {
   }

   public void setUuid(java.lang.String uuid) {
      this.uuid = uuid;
   }

   public void setPdf(byte[] pdf) {
      this.pdf = pdf;
   }

   public void setPdfA(byte[] pdfA) {
      this.pdfA = pdfA;
   }

   public void setHash(java.lang.String hash) {
      this.hash = hash;
   }

   public void setMaquina(java.lang.String maquina) {
      this.maquina = maquina;
   }

   public void setError(java.lang.String error) {
      this.error = error;
   }

   /**
    * Every known index returns the same gate value; any index outside 0 to 5 throws
    * IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case UUID_INDEX:
            return 6;
         case PDF_INDEX:
            return 6;
         case PDFA_INDEX:
            return 6;
         case HASH_INDEX:
            return 6;
         case MAQUINA_INDEX:
            return 6;
         case ERROR_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }

   /**
    * Does nothing, because the serializer creates the struct and it arrives through setInstance.
    */
   public void construct() {
   }

   /**
    * setInstance must be called first; otherwise _instance is null and the setter call throws
    * NullPointerException. A value of the wrong type fails the cast with ClassCastException, which
    * is rethrown unchanged like other runtime exceptions. Checked exceptions are wrapped in
    * DeserializationException. For example, setMember(1, bytes) calls setPdf(bytes) on the
    * attached struct.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case UUID_INDEX:
               this._instance.setUuid((java.lang.String)memberValue);
               return;
            case PDF_INDEX:
               this._instance.setPdf((byte[])memberValue);
               return;
            case PDFA_INDEX:
               this._instance.setPdfA((byte[])memberValue);
               return;
            case HASH_INDEX:
               this._instance.setHash((java.lang.String)memberValue);
               return;
            case MAQUINA_INDEX:
               this._instance.setMaquina((java.lang.String)memberValue);
               return;
            case ERROR_INDEX:
               this._instance.setError((java.lang.String)memberValue);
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

   public void initialize() {
   }

   /**
    * The cast throws ClassCastException for any other object type.
    */
   public void setInstance(Object instance) {
      this._instance = (AlmacenarPort_AlmacenarPDFTransformado_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
