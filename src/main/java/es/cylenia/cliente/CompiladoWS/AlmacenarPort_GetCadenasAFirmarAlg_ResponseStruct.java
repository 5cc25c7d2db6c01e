/*
 * A serializable bean holding the response's only member, an array of strings to sign. The
 * no-argument constructor leaves the array null, and the other constructor and the setter store
 * the given array reference as it is.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct
  implements Serializable
{
  protected String[] cadenasAFirmar;

  public AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct()
  {
  }

  public AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct(String[] cadenasAFirmar)
  {
    this.cadenasAFirmar = cadenasAFirmar;
  }

  public String[] getCadenasAFirmar() {
    return this.cadenasAFirmar;
  }

  public void setCadenasAFirmar(String[] cadenasAFirmar) {
    this.cadenasAFirmar = cadenasAFirmar;
  }
}
