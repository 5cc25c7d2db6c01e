/*
 * Plain serializable bean pairing a CSV value with a certificate-based signature, with no
 * validation; either field may be null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ContenidoFirma implements Serializable {
   protected CSV CSV;
   protected FirmaConCertificado firmaConCertificado;

   public ContenidoFirma() {
   }

   /**
    * Stores both references as given.
    */
   public ContenidoFirma(CSV CSV, FirmaConCertificado firmaConCertificado) {
      this.CSV = CSV;
      this.firmaConCertificado = firmaConCertificado;
   }

   public CSV getCSV() {
      return this.CSV;
   }

   public void setCSV(CSV CSV) {
      this.CSV = CSV;
   }

   public FirmaConCertificado getFirmaConCertificado() {
      return this.firmaConCertificado;
   }

   public void setFirmaConCertificado(FirmaConCertificado firmaConCertificado) {
      this.firmaConCertificado = firmaConCertificado;
   }
}
