/*
 * Plain serializable value object for the consultarReduciendoXadesXL reply, holding a DocumentoNew
 * and a Tresultado. Its serializer fills it either directly through the setters or later through
 * its SOAP builder.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultarReduciendoXadesXL_ResponseStruct implements Serializable {
   protected DocumentoNew documento;
   protected Tresultado resultado;

   public ConsultarPort_consultarReduciendoXadesXL_ResponseStruct() {
   }

   /**
    * Stores both references as given, without null checks.
    */
   public ConsultarPort_consultarReduciendoXadesXL_ResponseStruct(DocumentoNew documento, Tresultado resultado) {
      this.documento = documento;
      this.resultado = resultado;
   }

   public DocumentoNew getDocumento() {
      return this.documento;
   }

   public void setDocumento(DocumentoNew documento) {
      this.documento = documento;
   }

   public Tresultado getResultado() {
      return this.resultado;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }
}
