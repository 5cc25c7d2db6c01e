/*
 * Holds the two arrays a batch validation returns: validados, the ResultadoValidacion entries, and
 * resultados, the Tresultado entries. The arrays are stored and returned by reference, without
 * copying. The no-argument constructor leaves both null until they are set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ValidarPort_ValidarBatch_ResponseStruct implements Serializable {
   protected ResultadoValidacion[] validados;
   protected Tresultado[] resultados;

   public ValidarPort_ValidarBatch_ResponseStruct() {
   }

   public ValidarPort_ValidarBatch_ResponseStruct(ResultadoValidacion[] validados, Tresultado[] resultados) {
      this.validados = validados;
      this.resultados = resultados;
   }

   public ResultadoValidacion[] getValidados() {
      return this.validados;
   }

   public void setValidados(ResultadoValidacion[] validados) {
      this.validados = validados;
   }

   public Tresultado[] getResultados() {
      return this.resultados;
   }

   public void setResultados(Tresultado[] resultados) {
      this.resultados = resultados;
   }
}
