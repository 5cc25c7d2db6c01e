package ip2.gdoc.core.beans;

import ip2.gdoc.objetos.parametros.comun.Metadatos;

import java.io.Serializable;

/**
 * Documento ya preparado para su visualizacion o descarga: contenido, nombre del fichero,
 * tipo MIME y metadatos.
 */
public class Documento implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] fichero;
    private String nombreFichero;
    private String tipoMime;
    private Metadatos metadatos;
    private Firmas firmas;

    public Documento(byte[] fichero, String nombreFichero, String tipoMime, Metadatos metadatos) {
        this.fichero = fichero;
        this.nombreFichero = nombreFichero;
        this.tipoMime = tipoMime;
        this.metadatos = metadatos;
    }

    public byte[] getFichero() {
        return fichero;
    }

    public String getNombreFichero() {
        return nombreFichero;
    }

    public String getTipoMime() {
        return tipoMime;
    }

    public Metadatos getMetadatos() {
        return metadatos;
    }

    /** @return las firmas del documento, o null si no tiene */
    public Firmas getFirmas() {
        return firmas;
    }

    public void setFirmas(Firmas firmas) {
        this.firmas = firmas;
    }

    public boolean getFirmado() {
        return firmas != null && firmas.contieneFirmas();
    }

}
