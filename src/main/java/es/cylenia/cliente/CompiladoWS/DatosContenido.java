/*
 * Serializable bean carrying document content as an XML element, raw bytes and a file reference.
 * Nothing checks which of the three are set or whether they agree.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

import javax.xml.soap.SOAPElement;

public class DatosContenido implements Serializable {
   protected SOAPElement datosXML;
   protected byte[] valorBinario;
   protected String referenciaFichero;

   public DatosContenido() {
   }

   public DatosContenido(SOAPElement datosXML, byte[] valorBinario, String referenciaFichero) {
      this.datosXML = datosXML;
      this.valorBinario = valorBinario;
      this.referenciaFichero = referenciaFichero;
   }

   public SOAPElement getDatosXML() {
      return this.datosXML;
   }

   public void setDatosXML(SOAPElement datosXML) {
      this.datosXML = datosXML;
   }

   public byte[] getValorBinario() {
      return this.valorBinario;
   }

   /**
    * Keeps the caller's array itself, so later changes to that array show through getValorBinario.
    */
   public void setValorBinario(byte[] valorBinario) {
      this.valorBinario = valorBinario;
   }

   public String getReferenciaFichero() {
      return this.referenciaFichero;
   }

   public void setReferenciaFichero(String referenciaFichero) {
      this.referenciaFichero = referenciaFichero;
   }
}
