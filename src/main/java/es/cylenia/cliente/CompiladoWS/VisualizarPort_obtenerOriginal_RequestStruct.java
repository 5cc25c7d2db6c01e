/*
 * Carries the two arguments of obtenerOriginal, a Firmante and an id, as a serializable bean.
 * VisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer writes and reads it, and deferred
 * members are set through the matching SOAPBuilder.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_obtenerOriginal_RequestStruct implements Serializable {
   protected Firmante firmante;
   protected String id;

   public VisualizarPort_obtenerOriginal_RequestStruct() {
   }

   public VisualizarPort_obtenerOriginal_RequestStruct(Firmante firmante, String id) {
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
