/*
 * Serializable holder for a Firmante and a String id, filled either through the two-argument
 * constructor or through the no-argument constructor and the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerLocalizador_RequestStruct implements Serializable {
   protected Firmante firmante;
   protected String id;

   public ConsultarPort_obtenerLocalizador_RequestStruct() {
   }

   public ConsultarPort_obtenerLocalizador_RequestStruct(Firmante firmante, String id) {
      this.firmante = firmante;
      this.id = id;
   }

   public Firmante getFirmante() {
      return this.firmante;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }
}
