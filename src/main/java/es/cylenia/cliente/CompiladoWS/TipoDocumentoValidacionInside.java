/*
 * Serializable holder that pairs raw document bytes (contenido) with a
 * TipoOpcionesValidacionDocumentoInside options object. Both are set through the constructor or
 * the setters without any checks.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoDocumentoValidacionInside
  implements Serializable
{
  protected byte[] contenido;
  protected TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento;

  public TipoDocumentoValidacionInside()
  {
  }

  public TipoDocumentoValidacionInside(byte[] contenido, TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento)
  {
    // Stores the array reference itself without making a copy, so a caller that modifies the array
    // afterwards changes what getContenido returns.
    this.contenido = contenido;
    this.opcionesValidacionDocumento = opcionesValidacionDocumento;
  }

  public byte[] getContenido() {
    return this.contenido; }

    public void setContenido(byte[] contenido) {
        this.contenido = contenido;
      }

      public TipoOpcionesValidacionDocumentoInside getOpcionesValidacionDocumento() {
        return this.opcionesValidacionDocumento; }

        public void setOpcionesValidacionDocumento(TipoOpcionesValidacionDocumentoInside opcionesValidacionDocumento) {
            this.opcionesValidacionDocumento = opcionesValidacionDocumento;
          }
        }
