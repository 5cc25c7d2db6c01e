/*
 * Holds the six values of one AlmacenarFirma request: three object parts (documento, otrosdatos,
 * firmante) and three boolean flags. It is a Serializable bean that the SOAP serializer fills
 * through its setters when reading and reads through its getters when writing.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * The deserializer builds it with the no-argument constructor and sets only the members found in
 * the message, so absent object parts stay null and absent flags stay false.
 */
public class AlmacenarPort_AlmacenarFirma_RequestStruct implements Serializable {
    protected Documento documento;

    protected Otrosdatos otrosdatos;

    protected Firmante firmante;

    protected boolean validarSoloIntegridad;

    protected boolean archivarDocumento;

    protected boolean repositorio;

    public AlmacenarPort_AlmacenarFirma_RequestStruct() {
    }

    /**
     * Stores each argument reference as given, with no null checks, so any of the three object
     * parts may be null.
     */
    public AlmacenarPort_AlmacenarFirma_RequestStruct(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio) {
        this.documento = documento;

        this.otrosdatos = otrosdatos;

        this.firmante = firmante;

        this.validarSoloIntegridad = validarSoloIntegridad;

        this.archivarDocumento = archivarDocumento;

        this.repositorio = repositorio;

    }

    public Documento getDocumento() {
        return documento;
    }

    public void setDocumento(Documento documento) {
        this.documento = documento;
    }

    public Otrosdatos getOtrosdatos() {
        return otrosdatos;
    }

    public void setOtrosdatos(Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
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
