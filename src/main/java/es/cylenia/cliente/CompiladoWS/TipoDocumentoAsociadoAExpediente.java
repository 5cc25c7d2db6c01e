/*
 * Serializable pair of strings, identificadorExpediente and identificadorCarpeta, with getters,
 * setters and no checks, so either value may be null. Its serializer leaves a null field out of
 * the XML.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoDocumentoAsociadoAExpediente
  implements Serializable
{
  protected String identificadorExpediente;
  protected String identificadorCarpeta;

  public TipoDocumentoAsociadoAExpediente()
  {
  }

  /**
   * Sets both fields at once; the no-argument form leaves both null until the setters are called.
   */
  public TipoDocumentoAsociadoAExpediente(String identificadorExpediente, String identificadorCarpeta)
  {
    this.identificadorExpediente = identificadorExpediente;
    this.identificadorCarpeta = identificadorCarpeta;
  }

  public String getIdentificadorExpediente() {
    return this.identificadorExpediente; }

    public void setIdentificadorExpediente(String identificadorExpediente) {
        this.identificadorExpediente = identificadorExpediente;
      }

      public String getIdentificadorCarpeta() {
        return this.identificadorCarpeta; }

        public void setIdentificadorCarpeta(String identificadorCarpeta) {
            this.identificadorCarpeta = identificadorCarpeta;
          }
        }
