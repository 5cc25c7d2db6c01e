/*
 * A plain serializable holder for the result of the ValidarConEstFirmasId call: a
 * ResultadoValidacion under validado and a Tresultado under resultado. Both are set through the
 * two-argument constructor or the setters and read back through the getters, with no checks on
 * either value.
 */
package es.cylenia.cliente.CompiladoWS;

public class ValidarPort_ValidarConEstFirmasId_ResponseStruct
   implements java.io.Serializable
{
   protected ResultadoValidacion validado;
   protected Tresultado resultado;

   public ValidarPort_ValidarConEstFirmasId_ResponseStruct() {
   }

   public ValidarPort_ValidarConEstFirmasId_ResponseStruct(
      ResultadoValidacion validado,
      Tresultado resultado) {
      this.validado = validado;
      this.resultado = resultado;
   }

   public ResultadoValidacion getValidado() {
      return this.validado;
   }

   public void setValidado(ResultadoValidacion validado) {
      this.validado = validado;
   }

   public Tresultado getResultado() {
      return this.resultado;
   }

   public void setResultado(Tresultado resultado) {
      this.resultado = resultado;
   }
}
