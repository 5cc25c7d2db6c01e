/*
 * A serializable wrapper around an array of VersionDocumento entries; the array is stored and
 * returned as given, not copied.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VersionesDocumento implements Serializable {
   protected VersionDocumento[] version;

   public VersionesDocumento() {
   }

   public VersionesDocumento(VersionDocumento[] version) {
      this.version = version;
   }

   public VersionDocumento[] getVersion() {
      return this.version;
   }

   public void setVersion(VersionDocumento[] version) {
      this.version = version;
   }
}
