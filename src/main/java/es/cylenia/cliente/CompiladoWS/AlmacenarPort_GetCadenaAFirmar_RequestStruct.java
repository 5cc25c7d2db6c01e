/*
 * Serializable data holder for the ten parameters of a request that asks for a string to sign,
 * exposed as plain get and set pairs. It can be built empty and filled through setters, or filled
 * at once through the all-arguments constructor. No method validates, copies or derives anything;
 * each accessor reads or writes its field directly.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_GetCadenaAFirmar_RequestStruct implements Serializable {
   protected Firmante firmante;
   protected String id;
   protected String papelFirmante;
   protected String lugar;
   protected String acuerdo;
   protected String certUsuario;
   /**
    * The array is stored and returned by reference, so a caller that changes it after setting or
    * getting also changes the request.
    */
   protected String[] idsAFirmar;
   /**
    * A primitive, so it cannot be left unset: it is false until set.
    */
   protected boolean firmaEnSerie;
   protected String posicion;
   protected String estandarYVersionFirma;

   /**
    * Leaves every reference field null and firmaEnSerie false, ready to be filled through the
    * setters.
    */
   public AlmacenarPort_GetCadenaAFirmar_RequestStruct() {
   }

   /**
    * Arguments follow the field order and are stored without checks, so nulls are accepted for
    * every reference member.
    */
   public AlmacenarPort_GetCadenaAFirmar_RequestStruct(Firmante firmante, String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) {
      this.firmante = firmante;
      this.id = id;
      this.papelFirmante = papelFirmante;
      this.lugar = lugar;
      this.acuerdo = acuerdo;
      this.certUsuario = certUsuario;
      this.idsAFirmar = idsAFirmar;
      this.firmaEnSerie = firmaEnSerie;
      this.posicion = posicion;
      this.estandarYVersionFirma = estandarYVersionFirma;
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

   public String getPapelFirmante() {
      return this.papelFirmante;
   }

   public void setPapelFirmante(String papelFirmante) {
      this.papelFirmante = papelFirmante;
   }

   public String getLugar() {
      return this.lugar;
   }

   public void setLugar(String lugar) {
      this.lugar = lugar;
   }

   public String getAcuerdo() {
      return this.acuerdo;
   }

   public void setAcuerdo(String acuerdo) {
      this.acuerdo = acuerdo;
   }

   public String getCertUsuario() {
      return this.certUsuario;
   }

   public void setCertUsuario(String certUsuario) {
      this.certUsuario = certUsuario;
   }

   /**
    * Returns the stored array itself, not a copy.
    */
   public String[] getIdsAFirmar() {
      return this.idsAFirmar;
   }

   public void setIdsAFirmar(String[] idsAFirmar) {
      this.idsAFirmar = idsAFirmar;
   }

   public boolean isFirmaEnSerie() {
      return this.firmaEnSerie;
   }

   public void setFirmaEnSerie(boolean firmaEnSerie) {
      this.firmaEnSerie = firmaEnSerie;
   }

   public String getPosicion() {
      return this.posicion;
   }

   public void setPosicion(String posicion) {
      this.posicion = posicion;
   }

   public String getEstandarYVersionFirma() {
      return this.estandarYVersionFirma;
   }

   public void setEstandarYVersionFirma(String estandarYVersionFirma) {
      this.estandarYVersionFirma = estandarYVersionFirma;
   }
}
