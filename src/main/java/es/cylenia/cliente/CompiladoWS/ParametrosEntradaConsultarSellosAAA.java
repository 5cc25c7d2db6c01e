/*
 * Holds the single input for a seal-query call, an authentication block, as a serializable bean
 * that the matching literal serializer fills and reads through its accessors.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaConsultarSellosAAA
   implements Serializable
{
   /**
    * May be null here, but the literal serializer rejects a null value in both directions.
    */
   protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion;
   
   public ParametrosEntradaConsultarSellosAAA() {}
   
   public ParametrosEntradaConsultarSellosAAA(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
      this.autenticacion = autenticacion;
   }
   
   public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
      return autenticacion;
   }
   
   public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
      this.autenticacion = autenticacion;
   }
}
