/*
 * Lets the SOAP runtime finish a Datos object whose String members arrived as deferred values. The
 * runtime supplies the object through setInstance, asks memberGateType how each member gates
 * completion, and calls setMember with each resolved value.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Datos_SOAPBuilder
   implements SOAPInstanceBuilder
{
   
   /**
    * Target of every setMember call. setInstance must run first, or setMember throws
    * NullPointerException.
    */
   private Datos _instance;
   
   private java.lang.String original;
   
   private java.lang.String estructuraFirmasBase64;
   
   private java.lang.String html;
   
   /**
    * These values equal the indices Datos_SOAPSerializer registers; a mismatch would route values
    * to the wrong setter.
    */
   private static final int myORIGINAL_INDEX = 0;
   private static final int myESTRUCTURAFIRMASBASE64_INDEX = 1;
   private static final int myHTML_INDEX = 2;
   
   public void setOriginal(java.lang.String value) {
      this.original = value;
   }
   
   public void setEstructuraFirmasBase64(java.lang.String value) {
      this.estructuraFirmasBase64 = value;
   }
   
   public void setHtml(java.lang.String value) {
      this.html = value;
   }
   
   public int memberGateType(int memberIndex) {
      // 6 = gates initialization and requires creation
      switch (memberIndex) {
         case myORIGINAL_INDEX:
            return 6;
         case myESTRUCTURAFIRMASBASE64_INDEX:
            return 6;
         case myHTML_INDEX:
            return 6;
         default:
         throw new IllegalArgumentException();
      }
   }
   
   /**
    * Nothing to build here, because Datos_SOAPSerializer creates the Datos object before any
    * member is deferred.
    */
   public void construct() {
      
   }
   
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case myORIGINAL_INDEX:
               _instance.setOriginal((java.lang.String)memberValue);
               break;
            case myESTRUCTURAFIRMASBASE64_INDEX:
               _instance.setEstructuraFirmasBase64((java.lang.String)memberValue);
               break;
            case myHTML_INDEX:
               _instance.setHtml((java.lang.String)memberValue);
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
   
   public void setInstance(Object obj) {
      _instance = (Datos)obj;
   }
   
   public Object getInstance() {
      return _instance;
   }
   
}
