/*
 * Completes a DocumentoDatosApp whose members are resolved after the object itself was created
 * during SOAP deserialization. The runtime passes the object to setInstance and queries
 * memberGateType for each member index. It then calls setMember with each value as it becomes
 * available, and setMember forwards it to the matching setter on the instance. Indices run from 0
 * for comprimido to 11 for p7OriginalBase64.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DocumentoDatosApp_SOAPBuilder
   implements SOAPInstanceBuilder
{
   
   /**
    * Must be set through setInstance before setMember, which dereferences it.
    */
   private DocumentoDatosApp _instance;
   
   private Comprimido comprimido;
   
   private java.lang.String datosbase64;
   
   private java.lang.String tipomime;
   
   private java.lang.String tipomimeContinente;
   
   private java.lang.Integer tipoxades;
   
   private java.lang.String nombre;
   
   private java.lang.String encoding;
   
   private java.lang.String descripcion;
   
   private java.lang.Boolean firma;
   
   private java.lang.Boolean correcta;
   
   private java.lang.String[] datoExtra;
   
   private java.lang.String p7OriginalBase64;
   
   /**
    * Member positions 0 to 11. The serializer that registers deferred members must use the same
    * numbers so each value reaches the right setter.
    */
   private static final int myCOMPRIMIDO_INDEX = 0;
   private static final int myDATOSBASE64_INDEX = 1;
   private static final int myTIPOMIME_INDEX = 2;
   private static final int myTIPOMIMECONTINENTE_INDEX = 3;
   private static final int myTIPOXADES_INDEX = 4;
   private static final int myNOMBRE_INDEX = 5;
   private static final int myENCODING_INDEX = 6;
   private static final int myDESCRIPCION_INDEX = 7;
   private static final int myFIRMA_INDEX = 8;
   private static final int myCORRECTA_INDEX = 9;
   private static final int myDATOEXTRA_INDEX = 10;
   private static final int myP7ORIGINALBASE64_INDEX = 11;
   
   public void setComprimido(Comprimido value) {
      this.comprimido = value;
   }
   
   public void setDatosbase64(java.lang.String value) {
      this.datosbase64 = value;
   }
   
   public void setTipomime(java.lang.String value) {
      this.tipomime = value;
   }
   
   public void setTipomimeContinente(java.lang.String value) {
      this.tipomimeContinente = value;
   }
   
   public void setTipoxades(java.lang.Integer value) {
      this.tipoxades = value;
   }
   
   public void setNombre(java.lang.String value) {
      this.nombre = value;
   }
   
   public void setEncoding(java.lang.String value) {
      this.encoding = value;
   }
   
   public void setDescripcion(java.lang.String value) {
      this.descripcion = value;
   }
   
   public void setFirma(java.lang.Boolean value) {
      this.firma = value;
   }
   
   public void setCorrecta(java.lang.Boolean value) {
      this.correcta = value;
   }
   
   public void setDatoExtra(java.lang.String[] value) {
      this.datoExtra = value;
   }
   
   public void setP7OriginalBase64(java.lang.String value) {
      this.p7OriginalBase64 = value;
   }
   
   /**
    * Answers for nine indices: comprimido, datosbase64, tipomime, tipomimeContinente, nombre,
    * encoding, descripcion, datoExtra and p7OriginalBase64. Any other index, including 4, 8 and 9,
    * throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      // 6 = gates initialization and requires creation
      switch (memberIndex) {
         case myCOMPRIMIDO_INDEX:
            return 6;
         case myDATOSBASE64_INDEX:
            return 6;
         case myTIPOMIME_INDEX:
            return 6;
         case myTIPOMIMECONTINENTE_INDEX:
            return 6;
         case myNOMBRE_INDEX:
            return 6;
         case myENCODING_INDEX:
            return 6;
         case myDESCRIPCION_INDEX:
            return 6;
         case myDATOEXTRA_INDEX:
            return 6;
         case myP7ORIGINALBASE64_INDEX:
            return 6;
         default:
         throw new IllegalArgumentException();
      }
   }
   
   /**
    * No work needed, since the instance arrives ready-made through setInstance.
    */
   public void construct() {
      
   }
   
   /**
    * Casts the value to the member's declared type, so a value of the wrong type surfaces as a
    * ClassCastException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case myCOMPRIMIDO_INDEX:
               _instance.setComprimido((Comprimido)memberValue);
               break;
            case myDATOSBASE64_INDEX:
               _instance.setDatosbase64((java.lang.String)memberValue);
               break;
            case myTIPOMIME_INDEX:
               _instance.setTipomime((java.lang.String)memberValue);
               break;
            case myTIPOMIMECONTINENTE_INDEX:
               _instance.setTipomimeContinente((java.lang.String)memberValue);
               break;
            case myNOMBRE_INDEX:
               _instance.setNombre((java.lang.String)memberValue);
               break;
            case myENCODING_INDEX:
               _instance.setEncoding((java.lang.String)memberValue);
               break;
            case myDESCRIPCION_INDEX:
               _instance.setDescripcion((java.lang.String)memberValue);
               break;
            // datoExtra arrives as a whole String array, not element by element.
            case myDATOEXTRA_INDEX:
               _instance.setDatoExtra((java.lang.String[])memberValue);
               break;
            case myP7ORIGINALBASE64_INDEX:
               _instance.setP7OriginalBase64((java.lang.String)memberValue);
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
      _instance = (DocumentoDatosApp)obj;
   }
   
   /**
    * Returns whatever setInstance stored, or null before that call.
    */
   public Object getInstance() {
      return _instance;
   }
   
}
