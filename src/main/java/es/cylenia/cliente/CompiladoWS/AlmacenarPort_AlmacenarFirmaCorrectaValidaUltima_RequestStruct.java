/*
 * Holds the request for a single-document call: one Documento, one Otrosdatos and one Firmante,
 * where the pooled request serializer handles arrays, plus three flags. Its members are set
 * through the six-argument constructor or through the setters, and read back through the matching
 * getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct
    implements Serializable
{
    protected es.cylenia.cliente.CompiladoWS.Documento documento;
    protected es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * Primitive flags cannot be null; they stay false unless the constructor or a setter supplies
     * true.
     */
    protected boolean validarSoloIntegridad;
    protected boolean archivarDocumento;
    protected boolean repositorio;

    /**
     * Leaves the three object members null and the flags false until the setters run.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct() {
    }

    /**
     * Stores each argument as given; the objects are not copied, so later changes to them show
     * through this struct.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct(es.cylenia.cliente.CompiladoWS.Documento documento, es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos, es.cylenia.cliente.CompiladoWS.Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio) {
        this.documento = documento;
        this.otrosdatos = otrosdatos;
        this.firmante = firmante;
        this.validarSoloIntegridad = validarSoloIntegridad;
        this.archivarDocumento = archivarDocumento;
        this.repositorio = repositorio;
    }

    public es.cylenia.cliente.CompiladoWS.Documento getDocumento() {
        return documento;
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento documento) {
        this.documento = documento;
    }

    public es.cylenia.cliente.CompiladoWS.Otrosdatos getOtrosdatos() {
        return otrosdatos;
    }

    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isValidarSoloIntegridad() {
        return validarSoloIntegridad;
    }

    public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }

    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }

    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }
}
