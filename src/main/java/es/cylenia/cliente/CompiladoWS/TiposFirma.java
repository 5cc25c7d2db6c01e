/*
 * Bean holding the ClaseFirma array that TiposFirma_LiteralSerializer reads and writes. The
 * constructor and setter keep the caller's array itself, not a copy.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TiposFirma implements Serializable {
    protected ClaseFirma[] tiposFirma;

    public TiposFirma() {
    }

    public TiposFirma(final ClaseFirma[] tiposFirma) {
        this.tiposFirma = tiposFirma;
    }

    public ClaseFirma[] getTiposFirma() {
        return tiposFirma;
    }

    public void setTiposFirma(final ClaseFirma[] tiposFirma) {
        this.tiposFirma = tiposFirma;
    }
}
