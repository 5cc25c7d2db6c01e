/*
 * Plain serializable holder for the request payload that
 * AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer reads and writes: three nested
 * objects and three boolean flags. The serializer fills it either directly through the setters or,
 * for object members whose value arrives later, through the request builder's setMember. When
 * writing XML it reads the members back through the getters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct implements Serializable
{
    protected Documento documento;
    protected Otrosdatos otrosdatos;
    protected Firmante firmante;
    /**
     * The three flags stay false when the no-argument constructor is used and no element sets
     * them.
     */
    protected boolean validarSoloIntegridad;
    protected boolean archivarDocumento;
    protected boolean repositorio;
    
    /**
     * doDeserialize uses this constructor and then sets each member as its element is read, so
     * object members stay null until then.
     */
    public AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct() {
    }
    
    public AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct(final Documento documento, final Otrosdatos otrosdatos, final Firmante firmante, final boolean validarSoloIntegridad, final boolean archivarDocumento, final boolean repositorio) {
        this.documento = documento;
        this.otrosdatos = otrosdatos;
        this.firmante = firmante;
        this.validarSoloIntegridad = validarSoloIntegridad;
        this.archivarDocumento = archivarDocumento;
        this.repositorio = repositorio;
    }
    
    public Documento getDocumento() {
        return this.documento;
    }
    
    public void setDocumento(final Documento documento) {
        this.documento = documento;
    }
    
    public Otrosdatos getOtrosdatos() {
        return this.otrosdatos;
    }
    
    public void setOtrosdatos(final Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }
    
    public Firmante getFirmante() {
        return this.firmante;
    }
    
    public void setFirmante(final Firmante firmante) {
        this.firmante = firmante;
    }
    
    public boolean isValidarSoloIntegridad() {
        return this.validarSoloIntegridad;
    }
    
    public void setValidarSoloIntegridad(final boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }
    
    public boolean isArchivarDocumento() {
        return this.archivarDocumento;
    }
    
    public void setArchivarDocumento(final boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }
    
    public boolean isRepositorio() {
        return this.repositorio;
    }
    
    public void setRepositorio(final boolean repositorio) {
        this.repositorio = repositorio;
    }
}
