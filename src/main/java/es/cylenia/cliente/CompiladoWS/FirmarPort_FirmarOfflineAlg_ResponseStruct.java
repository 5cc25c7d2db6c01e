/*
 * Holds the FirmarOfflineAlg response, a DocumentoOffline and a Tresultado, which its SOAP
 * serializer and builder fill through the setters and callers read through the getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * The no-argument constructor leaves both fields null; the deserializer uses it and then sets the
 * members one at a time.
 */
public class FirmarPort_FirmarOfflineAlg_ResponseStruct implements Serializable {
   protected DocumentoOffline documentofirmado;
   protected Tresultado resultado;

   public FirmarPort_FirmarOfflineAlg_ResponseStruct() {
   }

   public FirmarPort_FirmarOfflineAlg_ResponseStruct(DocumentoOffline documentofirmado, Tresultado resultado) {
      this.documentofirmado = documentofirmado;
      this.resultado = resultado;
   }

   public DocumentoOffline getDocumentofirmado() {
      return this.documentofirmado;
   }

   public void setDocumentofirmado(DocumentoOffline documentofirmado) {
      this.documentofirmado = documentofirmado;
   }

   public Tresultado getResultado() {
      return this.resultado;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }
}
