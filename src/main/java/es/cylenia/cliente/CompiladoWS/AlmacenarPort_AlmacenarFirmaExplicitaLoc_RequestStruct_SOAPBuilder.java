/*
 * Lets the JAX-RPC deserializer finish an AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct
 * after some of its members arrived only as pending states. The framework first hands over the
 * partly filled bean through setInstance. Then, as each pending value resolves, it calls setMember
 * with the member's index, and setMember casts the value and writes it into that bean. Only the
 * four object members (documento, firma, otrosdatos, firmante) go through this path. The
 * serializer sets the two boolean flags directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPBuilder
    implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    /**
     * Set by setInstance. This reference must be set before setMember is called, otherwise
     * setMember throws a NullPointerException.
     */
    private es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct _instance;
    private es.cylenia.cliente.CompiladoWS.Documento documento;
    private byte[] firma;
    private es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean validarSoloIntegridad;
    private boolean archivarDocumento;
    /**
     * These values must equal the indexes that the request serializer passes to
     * registerWithMemberState. If they differ, a value is written to the wrong member or fails its
     * cast.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int FIRMA_INDEX = 1;
    private static final int OTROSDATOS_INDEX = 2;
    private static final int FIRMANTE_INDEX = 3;
    private static final int VALIDARSOLOINTEGRIDAD_INDEX =
        4;
    private static final int ARCHIVARDOCUMENTO_INDEX = 5;
    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento value) {
        this.documento = value;
    }
    public void setFirma(byte[] value) {
        this.firma = value;
    }
    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos value) {
        this.otrosdatos = value;
    }
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante value) {
        this.firmante = value;
    }
    public void setValidarSoloIntegridad(boolean value) {
        this.validarSoloIntegridad = value;
    }
    public void setArchivarDocumento(boolean value) {
        this.archivarDocumento = value;
    }
    /**
     * Gives the same gate type, 6, for each of the four object members. Any other index, including
     * the two boolean indexes, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case DOCUMENTO_INDEX:
            return 6;
        case FIRMA_INDEX:
            return 6;
        case OTROSDATOS_INDEX:
            return 6;
        case FIRMANTE_INDEX:
            return 6;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void construct() {
    }
    /**
     * Casts the resolved value to the member's type and writes it into the bean. For example,
     * index 1 expects a byte[]; a value of another type throws ClassCastException.
     */
    public void setMember(int memberIndex, java.lang.Object memberValue) {
        try {
            switch (memberIndex) {
            case DOCUMENTO_INDEX:
                _instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento)memberValue);
                break;
            case FIRMA_INDEX:
                _instance.setFirma((byte[])memberValue);
                break;
            case OTROSDATOS_INDEX:
                _instance.setOtrosdatos((es.cylenia.cliente.CompiladoWS.Otrosdatos)memberValue);
                break;
            case FIRMANTE_INDEX:
                _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);
                break;
            default:
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {
    }
    public void setInstance(java.lang.Object instance) {
        _instance =
                (es.cylenia.cliente.CompiladoWS.AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct)instance;
    }
    public java.lang.Object getInstance() {
        return _instance;
    }
}
