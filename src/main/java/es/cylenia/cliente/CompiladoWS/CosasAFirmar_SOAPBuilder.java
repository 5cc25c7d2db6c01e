/*
 * Completes a CosasAFirmar whose members were still unresolved SOAP-encoded references when
 * CosasAFirmar_SOAPSerializer read the struct. The serializer registers this builder with a member
 * index. When the referenced value is ready, setMember stores it straight into the object passed
 * to setInstance. The index constants must match the serializer's, since both sides rely on the
 * same numbering.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class CosasAFirmar_SOAPBuilder implements SOAPInstanceBuilder {
   private CosasAFirmar instance;
   private TSerieParalelo serie_o_Paralelo;
   private TipoFirma tipofirma;
   private Documento doc;
   private MatrizIdes listaIdes;
   private String papelFirmante;
   private String posToSing;
   private static final int SERIE_O_PARALELO_INDEX = 0;
   private static final int TIPOFIRMA_INDEX = 1;
   private static final int DOC_INDEX = 2;
   private static final int LISTAIDES_INDEX = 3;
   private static final int PAPELFIRMANTE_INDEX = 4;
   private static final int POSTOSING_INDEX = 5;

   public void setSerie_o_Paralelo(TSerieParalelo serie_o_Paralelo) {
      this.serie_o_Paralelo = serie_o_Paralelo;
   }

   public void setTipofirma(TipoFirma tipofirma) {
      this.tipofirma = tipofirma;
   }

   public void setDoc(Documento doc) {
      this.doc = doc;
   }

   public void setListaIdes(MatrizIdes listaIdes) {
      this.listaIdes = listaIdes;
   }

   public void setPapelFirmante(String papelFirmante) {
      this.papelFirmante = papelFirmante;
   }

   public void setPosToSing(String posToSing) {
      this.posToSing = posToSing;
   }

   /**
    * All six members report the same gate value, so none is handled differently while references
    * resolve. An index outside 0 to 5 throws IllegalArgumentException.
    */
   public int memberGateType(int memberIndex) {
      switch (memberIndex) {
         case SERIE_O_PARALELO_INDEX:
         case TIPOFIRMA_INDEX:
         case DOC_INDEX:
         case LISTAIDES_INDEX:
         case PAPELFIRMANTE_INDEX:
         case POSTOSING_INDEX:
            return 6;
         default:
            throw new IllegalArgumentException();
      }
   }

   public void construct() {
   }

   /**
    * Writes into instance, not into this builder's own fields, so setInstance must be called first
    * or this throws NullPointerException. A value of the wrong class for its slot fails the cast
    * with ClassCastException.
    */
   public void setMember(int index, Object memberValue) {
      try {
         switch (index) {
            case SERIE_O_PARALELO_INDEX:
               this.instance.setSerie_o_Paralelo((TSerieParalelo)memberValue);
               break;
            case TIPOFIRMA_INDEX:
               this.instance.setTipofirma((TipoFirma)memberValue);
               break;
            case DOC_INDEX:
               this.instance.setDoc((Documento)memberValue);
               break;
            case LISTAIDES_INDEX:
               this.instance.setListaIdes((MatrizIdes)memberValue);
               break;
            case PAPELFIRMANTE_INDEX:
               this.instance.setPapelFirmante((String)memberValue);
               break;
            case POSTOSING_INDEX:
               this.instance.setPosToSing((String)memberValue);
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
      this.instance = (CosasAFirmar)instance;
   }

   public Object getInstance() {
      return this.instance;
   }
}
