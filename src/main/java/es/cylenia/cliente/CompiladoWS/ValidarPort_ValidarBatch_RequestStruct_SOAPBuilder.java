/*
 * Completes a ValidarPort_ValidarBatch_RequestStruct when its documentos or firmante arrives after
 * the struct has been created during SOAP decoding. The request serializer creates this builder.
 * The framework passes it the struct through setInstance, then delivers each pending member
 * through setMember by index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ValidarPort_ValidarBatch_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
   private ValidarPort_ValidarBatch_RequestStruct _instance;
   /**
    * Filled only by the setters below; setMember writes to the struct instead.
    */
   private Documento[] documentos;
   private Firmante firmante;
   private static final int DOCUMENTOS_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;

   public void setDocumentos(Documento[] documentos) {
      this.documentos = documentos;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   /**
    * Both members report the same gate type 6; any other index throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      byte gateType;
      switch(memberIndex) {
      case DOCUMENTOS_INDEX:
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

   /**
    * Nothing to build here: the struct already exists when the builder receives it.
    */
   public void construct() {
   }

   /**
    * Index 0 sets documentos and 1 sets firmante, matching the indices the serializer registers. A
    * value of the wrong type throws ClassCastException, which passes through unchanged; checked
    * exceptions are wrapped as DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch(index) {
         case DOCUMENTOS_INDEX:
            this._instance.setDocumentos(((Documento[])memberValue));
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

   public void setInstance(Object instance) {
      this._instance = (ValidarPort_ValidarBatch_RequestStruct)instance;
   }

   public Object getInstance() {
      return this._instance;
   }
}
