/*
 * Holds a request struct during SOAP deserialization and fills in members whose values arrive only
 * after the struct has been created. Only documento, otrosdatos and firmante can be set through
 * setMember. The three boolean members have no deferred path here, because the serializer sets
 * them directly on the struct. setInstance must receive the struct before setMember runs.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    public void setDocumento(Documento value) {
        this.documento = value;
    }

    public void setOtrosdatos(Otrosdatos value) {
        this.otrosdatos = value;
    }

    public void setFirmante(Firmante value) {
        this.firmante = value;
    }

    public void setValidarSoloIntegridad(boolean value) {
        this.validarSoloIntegridad = value;
    }

    public void setArchivarDocumento(boolean value) {
        this.archivarDocumento = value;
    }

    public void setRepositorio(boolean value) {
        this.repositorio = value;
    }

    /**
     * Covers indices 0 to 2 only. The boolean indices 3 to 5, like any other value, throw
     * IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case DOCUMENTO_INDEX:
                return 6;
            case OTROSDATOS_INDEX:
                return 6;
            case FIRMANTE_INDEX:
                return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Casts the value and forwards it to the struct's setter. Runtime failures such as
     * ClassCastException pass through unchanged, and other exceptions are wrapped in
     * DeserializationException. Example: index 3 reaches the default branch and throws
     * IllegalArgumentException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
                case DOCUMENTO_INDEX:
                    this._instance.setDocumento((Documento)value);
                    break;
                case OTROSDATOS_INDEX:
                    this._instance.setOtrosdatos((Otrosdatos)value);
                    break;
                case FIRMANTE_INDEX:
                    this._instance.setFirmante((Firmante)value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException
                (new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (AlmacenarPort_AlmacenarFirmaLoc_RequestStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }

    /**
     * Null until setInstance is called, and setMember writes through it.
     */
    private AlmacenarPort_AlmacenarFirmaLoc_RequestStruct _instance;
    private Documento documento;
    private Otrosdatos otrosdatos;
    private Firmante firmante;
    private boolean validarSoloIntegridad;
    private boolean archivarDocumento;
    private boolean repositorio;
    /**
     * These values must match the serializer's constants for the same members.
     */
    private static final int DOCUMENTO_INDEX = 0;
    private static final int OTROSDATOS_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    private static final int VALIDAR_SOLO_INTEGRIDAD_INDEX = 3;
    private static final int ARCHIVAR_DOCUMENTO_INDEX = 4;
    private static final int REPOSITORIO_INDEX = 5;
}
