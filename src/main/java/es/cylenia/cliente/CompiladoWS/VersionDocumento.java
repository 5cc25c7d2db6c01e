/*
 * A plain serializable bean that pairs a document identifier with a date. The fields are stored
 * and returned as given, so a caller's Calendar is shared, not copied.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;

public class VersionDocumento implements Serializable {
   /**
    * Either field may be null, and VersionDocumento_LiteralSerializer then omits its element.
    */
   protected BigInteger idDocSgife;
   protected Calendar fechaDoc;

   public VersionDocumento() {
   }

   public VersionDocumento(BigInteger idDocSgife, Calendar fechaDoc) {
      this.idDocSgife = idDocSgife;
      this.fechaDoc = fechaDoc;
   }

   public BigInteger getIdDocSgife() {
      return this.idDocSgife;
   }

   public void setIdDocSgife(BigInteger idDocSgife) {
      this.idDocSgife = idDocSgife;
   }

   public Calendar getFechaDoc() {
      return this.fechaDoc;
   }

   public void setFechaDoc(Calendar fechaDoc) {
      this.fechaDoc = fechaDoc;
   }
}
