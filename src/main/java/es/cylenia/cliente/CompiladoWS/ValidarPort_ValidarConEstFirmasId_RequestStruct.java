/*
 * Carries the inputs of the validarConEstFirmasId call: the id string, the Firmante and the
 * repositorio flag. The fields are protected and exposed through plain getters and setters. The
 * no-argument constructor leaves id and firmante null and repositorio false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ValidarPort_ValidarConEstFirmasId_RequestStruct implements Serializable {
   protected String id;
   protected Firmante firmante;
   protected boolean repositorio;

   public ValidarPort_ValidarConEstFirmasId_RequestStruct() {
   }

   public ValidarPort_ValidarConEstFirmasId_RequestStruct(String id, Firmante firmante, boolean repositorio) {
      this.id = id;
      this.firmante = firmante;
      this.repositorio = repositorio;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public Firmante getFirmante() {
      return this.firmante;
   }

   public void setFirmante(Firmante firmante) {
      this.firmante = firmante;
   }

   public boolean isRepositorio() {
      return this.repositorio;
   }

   public void setRepositorio(boolean repositorio) {
      this.repositorio = repositorio;
   }
}
