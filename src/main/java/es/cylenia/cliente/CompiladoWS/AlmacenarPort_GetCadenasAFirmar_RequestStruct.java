/*
 * Holds the request parameters of the GetCadenasAFirmar call as a plain bean: a Firmante, two
 * arrays of id strings, several string fields and a boolean flag. The no-argument constructor and
 * the setters let a deserializer create the object first and fill it one member at a time. The
 * full constructor sets all ten fields at once. Getters and setters store and return array
 * references without copying, so later changes to a passed array show through the struct.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_GetCadenasAFirmar_RequestStruct implements Serializable {
   protected Firmante firmante;
   protected String[] ids;
   protected String papelFirmante;
   protected String lugar;
   protected String acuerdo;
   protected String certUsuario;
   protected String[] idsAFirmar;
   /**
    * Primitive, so it reads false until set; unlike the other fields it cannot be null.
    */
   protected boolean firmaEnSerie;
   protected String posicion;
   protected String estandarYVersionFirma;

   /**
    * Leaves every reference field null and firmaEnSerie false.
    */
   public AlmacenarPort_GetCadenasAFirmar_RequestStruct() {
   }

   /**
    * Arguments follow the field order; arrays are kept by reference.
    */
   public AlmacenarPort_GetCadenasAFirmar_RequestStruct(Firmante firmante, String[] ids, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) {
      this.firmante = firmante;
      this.ids = ids;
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

   public String[] getIds() {
      return this.ids;
   }

   public void setIds(String[] ids) {
      this.ids = ids;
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
