/*
 * Serializable container that bundles a TipoContenido, a TipoMetadatos, a Firmas object and a
 * string id. It performs no validation, so any field may be null, and the four-argument
 * constructor and the setters keep the exact object references they are given.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoDocumento
  implements Serializable
{
  protected TipoContenido contenido;
  protected TipoMetadatos metadatos;
  protected Firmas firmas;
  protected String id;

  public TipoDocumento()
  {
  }

  /**
   * Keeps the given objects themselves, so changes made to them later through other references are
   * visible through the getters.
   */
  public TipoDocumento(TipoContenido contenido, TipoMetadatos metadatos, Firmas firmas, String id)
  {
    this.contenido = contenido;
    this.metadatos = metadatos;
    this.firmas = firmas;
    this.id = id;
  }

  public TipoContenido getContenido() {
    return this.contenido; }

    public void setContenido(TipoContenido contenido) {
        this.contenido = contenido;
      }

      public TipoMetadatos getMetadatos() {
        return this.metadatos; }

        public void setMetadatos(TipoMetadatos metadatos) {
            this.metadatos = metadatos;
          }

          public Firmas getFirmas() {
            return this.firmas; }

            public void setFirmas(Firmas firmas) {
                this.firmas = firmas;
              }

              public String getId() {
                return this.id; }

                public void setId(String id) {
                    this.id = id;
                  }
                }
