/*
 * Holds the request data for AlmacenarPDFTransformado as a plain serializable bean with two byte
 * arrays for PDF content and four strings. Its SOAP serializer and builder read and fill it
 * through the getters and setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarPDFTransformado_RequestStruct implements Serializable {
   protected java.lang.String uuid;
   protected byte[] pdf;
   protected byte[] pdfA;
   protected java.lang.String hash;
   protected java.lang.String maquina;
   protected java.lang.String error;

   public AlmacenarPort_AlmacenarPDFTransformado_RequestStruct() {
   }

   /**
    * Stores the given arrays by reference without copying, so later changes to the caller's arrays
    * show up here.
    */
   public AlmacenarPort_AlmacenarPDFTransformado_RequestStruct(java.lang.String uuid, byte[] pdf, byte[] pdfA, java.lang.String hash, java.lang.String maquina, java.lang.String error) {
      this.uuid = uuid;
      this.pdf = pdf;
      this.pdfA = pdfA;
      this.hash = hash;
      this.maquina = maquina;
      this.error = error;
   }

   public java.lang.String getUuid() {
      return this.uuid;
   }

   public void setUuid(java.lang.String uuid) {
      this.uuid = uuid;
   }

   /**
    * Returns the stored array itself, not a copy.
    */
   public byte[] getPdf() {
      return this.pdf;
   }

   public void setPdf(byte[] pdf) {
      this.pdf = pdf;
   }

   public byte[] getPdfA() {
      return this.pdfA;
   }

   public void setPdfA(byte[] pdfA) {
      this.pdfA = pdfA;
   }

   public java.lang.String getHash() {
      return this.hash;
   }

   public void setHash(java.lang.String hash) {
      this.hash = hash;
   }

   public java.lang.String getMaquina() {
      return this.maquina;
   }

   public void setMaquina(java.lang.String maquina) {
      this.maquina = maquina;
   }

   public java.lang.String getError() {
      return this.error;
   }

   public void setError(java.lang.String error) {
      this.error = error;
   }
}
