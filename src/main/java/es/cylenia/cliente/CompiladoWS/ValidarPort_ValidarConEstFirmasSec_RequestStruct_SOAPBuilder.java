/*
 * Completes a ValidarConEstFirmasSec request struct when the request serializer deferred its
 * documento or firmante member. setInstance has to receive the struct before setMember, which
 * casts the value to Documento or Firmante by index and calls the struct's matching setter.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPBuilder
   implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder
{
   private ValidarPort_ValidarConEstFirmasSec_RequestStruct _instance;
   private Documento documento;
   private Firmante firmante;
   /**
    * These are the same index values the request serializer passes with each deferred member: 0
    * for documento and 1 for firmante.
    */
   private static final int DOCUMENTO_INDEX = 0;
   private static final int FIRMANTE_INDEX = 1;
   public void setDocumento(Documento documento) {
       this.documento = documento;
   }
   public void setFirmante(Firmante firmante) {
       this.firmante = firmante;
   }
   /**
    * Returns one shared gate type for both members and throws IllegalArgumentException for any
    * other index.
    */
   public int memberGateType(int memberIndex) {
       switch (memberIndex) {
       case DOCUMENTO_INDEX:
           return 6;
       case FIRMANTE_INDEX:
           return 6;
       default:
           throw new IllegalArgumentException();
       }
   }
   public void construct() {
   }
   public void setMember(int index, Object memberValue) {
       try {
       switch (index) {
       case DOCUMENTO_INDEX:
           _instance.setDocumento((Documento)memberValue);
           break;
       case FIRMANTE_INDEX:
           _instance.setFirmante((Firmante)memberValue);
           break;
       default:
           throw new IllegalArgumentException();
       }
       } catch (RuntimeException e) {
           throw e;
       } catch (Exception e) {
           throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
       }
   }
   public void initialize() {
   }
   public void setInstance(Object instance) {
       _instance = (ValidarPort_ValidarConEstFirmasSec_RequestStruct) instance;
   }
   public Object getInstance() {
       return _instance;
   }
}
