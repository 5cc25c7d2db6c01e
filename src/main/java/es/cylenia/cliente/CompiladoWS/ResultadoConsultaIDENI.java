/*
 * Serializable holder for a single ideni string, set through the constructor or setter and read
 * and written by the literal serializer.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ResultadoConsultaIDENI implements Serializable {
   protected String ideni;

   public ResultadoConsultaIDENI() {
   }

   public ResultadoConsultaIDENI(String ideni) {
      this.ideni = ideni;
   }

   public String getIdeni() {
      return this.ideni;
   }

   public void setIdeni(String ideni) {
      this.ideni = ideni;
   }
}
