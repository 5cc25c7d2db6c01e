/*
 * A Serializable bean holding the cadenaAFirmar bytes. The array is kept and handed out by
 * reference, so changes made through either side are shared.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class SalidaGetCadenaAFirmarENI
  implements Serializable
{
  protected byte[] cadenaAFirmar;
  
  public SalidaGetCadenaAFirmarENI() {}
  
  public SalidaGetCadenaAFirmarENI(byte[] cadenaAFirmar)
  {
    this.cadenaAFirmar = cadenaAFirmar;
  }
  
  public byte[] getCadenaAFirmar()
  {
    return this.cadenaAFirmar;
  }
  
  public void setCadenaAFirmar(byte[] cadenaAFirmar)
  {
    this.cadenaAFirmar = cadenaAFirmar;
  }
}
