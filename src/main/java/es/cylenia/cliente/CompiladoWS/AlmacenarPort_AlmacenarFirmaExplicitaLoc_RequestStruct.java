/*
 * Holds the six input values of the AlmacenarFirmaExplicitaLoc request as a serializable bean,
 * with a getter and a setter for each. Its SOAP serializer fills the bean through the setters and
 * reads it back through the getters, and its builder sets the four object members late.
 */
package es.cylenia.cliente.CompiladoWS;

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct
    implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.Documento documento;
    /**
     * The setter and the constructor store the caller's array reference as it is, so later changes
     * to that array show through this bean.
     */
    protected byte[] firma;
    protected es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos;
    protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
    /**
     * Both flags default to false when the no-argument constructor is used. They are primitives,
     * so they can never be null in the bean.
     */
    protected boolean validarSoloIntegridad;
    protected boolean archivarDocumento;
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct() {
    }
    /**
     * Assigns all six members directly, without checks. Null object arguments are kept as null.
     */
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct(es.cylenia.cliente.CompiladoWS.Documento _documento,
                                                                  byte[] _firma,
                                                                  es.cylenia.cliente.CompiladoWS.Otrosdatos _otrosdatos,
                                                                  es.cylenia.cliente.CompiladoWS.Firmante _firmante,
                                                                  boolean _validarSoloIntegridad,
                                                                  boolean _archivarDocumento) {
        documento = _documento;
        firma = _firma;
        otrosdatos = _otrosdatos;
        firmante = _firmante;
        validarSoloIntegridad = _validarSoloIntegridad;
        archivarDocumento = _archivarDocumento;
    }
    public es.cylenia.cliente.CompiladoWS.Documento getDocumento() {
        return documento;
    }
    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento _documento) {
        documento = _documento;
    }
    public byte[] getFirma() {
        return firma;
    }
    public void setFirma(byte[] _firma) {
        firma = _firma;
    }
    public es.cylenia.cliente.CompiladoWS.Otrosdatos getOtrosdatos() {
        return otrosdatos;
    }
    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos _otrosdatos) {
        otrosdatos = _otrosdatos;
    }
    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante _firmante) {
        firmante = _firmante;
    }
    public boolean isValidarSoloIntegridad() {
        return validarSoloIntegridad;
    }
    public void setValidarSoloIntegridad(boolean _validarSoloIntegridad) {
        validarSoloIntegridad = _validarSoloIntegridad;
    }
    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }
    public void setArchivarDocumento(boolean _archivarDocumento) {
        archivarDocumento = _archivarDocumento;
    }
}
