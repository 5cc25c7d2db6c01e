/*
 * Serializable value object for the consultar request: a document identifier, an int tipo, the
 * Firmante and a repositorio flag. When built with the no-argument constructor, tipo stays 0,
 * repositorio stays false and the references stay null until their setters run.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultar_RequestStruct implements Serializable {
   protected String documentoID;
   protected int tipo;
   protected Firmante firmante;
   protected boolean repositorio;

   public ConsultarPort_consultar_RequestStruct() {
   }

   /**
    * Copies all four values as given; the String and Firmante references are stored without null
    * checks.
    */
   public ConsultarPort_consultar_RequestStruct(String documentoID, int tipo, Firmante firmante, boolean repositorio) {
      this.documentoID = documentoID;
      this.tipo = tipo;
      this.firmante = firmante;
      this.repositorio = repositorio;
   }

   public String getDocumentoID() {
      return this.documentoID;
   }

   public void setDocumentoID(String documentoID) {
      this.documentoID = documentoID;
   }

   public int getTipo() {
      return this.tipo;
   }

   public void setTipo(int tipo) {
      this.tipo = tipo;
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
