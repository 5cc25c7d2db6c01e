/*
 * Holds one Facturae attachment as it is given: its type, encoding, compression, description and
 * raw bytes, all set once in the constructor.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

/**
 * Adjunto de una factura electronica (elemento Attachment de Facturae).
 */
public class Adjunto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipo;
    private String encoding;
    private String compresion;
    private String descripcion;
    private byte[] data;

    public Adjunto(String tipo, String encoding, String compresion, String descripcion, byte[] data) {
        this.tipo = tipo;
        this.encoding = encoding;
        this.compresion = compresion;
        this.descripcion = descripcion;
        this.data = data;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller show in this
     * object.
     */
    public byte[] getData() {
        return data;
    }

    public String getDescripcion() {
        return descripcion;
    }

}
