/*
 * Lists the positions a signature can take in the document. Each constant carries a fixed text
 * value, read through getValor, which can differ from the constant's own name.
 */
package ip2.gdoc.core.dominio.sgife;

/**
 * Posicion de la firma en el documento
 */
public enum PosicionFirma {

    /**
     * For example, FIRMA_IZQUIERDA carries "FIRMA__IZQUIERDA" with a double underscore, and
     * FIRMA_FINAL_DOCUMENTO carries "FINAL_DOCUMENTO".
     */
    FIRMA_IZQUIERDA("FIRMA__IZQUIERDA"), FIRMA_ABAJO("FIRMA__ABAJO"), FIRMA_FINAL_DOCUMENTO("FINAL_DOCUMENTO"),FIRMA_FINAL_DOCUMENTO_ABAJO("FINAL_DOCUMENTO_ABAJO");
    private String valor;

    private PosicionFirma(String p) {
        valor = p;
    }

    public final String getValor() {
        return this.valor;
    }
}
