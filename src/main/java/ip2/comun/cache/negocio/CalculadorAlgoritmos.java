/*
 * Passes each call to the IAlgoritmo given at construction and returns its result unchanged.
 */
package ip2.comun.cache.negocio;

public class CalculadorAlgoritmos {

  private IAlgoritmo iAlgo;

  public CalculadorAlgoritmos(IAlgoritmo algoritmo) {
    iAlgo = algoritmo;
  }

  public double ejecutaAlgoritmo(Object acceso,Object momentoActual) {
    return iAlgo.ejecutaAlgoritmo(acceso,momentoActual);
  }

}
