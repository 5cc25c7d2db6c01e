/*
 * Serializable holder for a content entry made of a DatosContenido, the nombreFormato bytes and a
 * string id. It has a no-argument constructor with setters for filling it field by field, plus a
 * constructor that sets all three at once, and it performs no checks.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoContenido
  implements Serializable
{
  protected DatosContenido datosContenido;
  protected byte[] nombreFormato;
  protected String id;

  public TipoContenido()
  {
  }

  public TipoContenido(DatosContenido datosContenido, byte[] nombreFormato, String id)
  {
    this.datosContenido = datosContenido;
    // The array reference is stored as given and not copied, so later changes to the caller's
    // array show through getNombreFormato.
    this.nombreFormato = nombreFormato;
    this.id = id;
  }

  public DatosContenido getDatosContenido() {
    return this.datosContenido; }

    public void setDatosContenido(DatosContenido datosContenido) {
        this.datosContenido = datosContenido;
      }

      public byte[] getNombreFormato() {
        return this.nombreFormato; }

        public void setNombreFormato(byte[] nombreFormato) {
            this.nombreFormato = nombreFormato;
          }

          public String getId() {
            return this.id; }

            public void setId(String id) {
                this.id = id;
              }
            }
