/*
 * Lets the SOAP runtime finish a ValidarConEstFirmasId response struct whose members weren't ready
 * when the struct was first read. The response serializer creates this builder on the first
 * deferred member. setInstance has to receive the struct before setMember, which writes the value
 * for an index straight into that struct.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPBuilder
   implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder
{
   private ValidarPort_ValidarConEstFirmasId_ResponseStruct _instance;
   private ResultadoValidacion validado;
   private Tresultado resultado;
   private static final int VALIDADO_INDEX = 0;
   private static final int RESULTADO_INDEX = 1;
   public void setValidado(ResultadoValidacion validado) {
       this.validado = validado;
   }
   public void setResultado(Tresultado resultado) {
       this.resultado = resultado;
   }
   /**
    * Both members report the same gate type, and any other index throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
       switch (memberIndex) {
       case VALIDADO_INDEX:
           return 6;
       case RESULTADO_INDEX:
           return 6;
       default:
           throw new IllegalArgumentException();
       }
   }
   public void construct() {
   }
   /**
    * Runtime exceptions pass through unchanged, including the bad-index case and a
    * ClassCastException from the casts. Checked exceptions are wrapped in
    * DeserializationException.
    */
   public void setMember(int index, Object memberValue) {
       try {
       switch (index) {
       case VALIDADO_INDEX:
           _instance.setValidado((ResultadoValidacion)memberValue);
           break;
       case RESULTADO_INDEX:
           _instance.setResultado((Tresultado)memberValue);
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
       _instance = (ValidarPort_ValidarConEstFirmasId_ResponseStruct) instance;
   }
   public Object getInstance() {
       return _instance;
   }
}
