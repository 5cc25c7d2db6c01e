/*
 * Serializable wrapper for an array of ClaseDocumento. The getter hands back the stored array
 * itself, so changes to its elements affect this object, and the field starts null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ClasesDocumento implements Serializable {
    protected ClaseDocumento[] clasesDocumento;

    public ClasesDocumento() {
    }

    public ClasesDocumento(ClaseDocumento[] clasesDocumento) {
        this.clasesDocumento = clasesDocumento;
    }

    public ClaseDocumento[] getClasesDocumento() {
        return this.clasesDocumento;
    }

    public void setClasesDocumento(ClaseDocumento[] clasesDocumento) {
        this.clasesDocumento = clasesDocumento;
    }
}
