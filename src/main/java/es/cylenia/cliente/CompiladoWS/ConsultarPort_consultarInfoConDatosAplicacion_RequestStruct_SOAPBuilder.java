/*
 * Completes a ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct whose members resolve
 * after deserialization has moved on. Only the two object members are handled: documentoID at
 * index 0 and firmante at index 2. The int and boolean members at 1 and 3 reach the default
 * branches and throw IllegalArgumentException. setInstance must be called before setMember, which
 * writes into that struct.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct _instance;

    private java.lang.String documentoID;
    private int tipo;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;

    public ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPBuilder() {
    }

    public void setDocumentoID(java.lang.String documentoID) {
        this.documentoID = documentoID;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Returns 6 for indices 0 and 2, the two reference-typed members, and rejects every other
     * index.
     */
    public int memberGateType(int index) {
        switch (index) {
            case DOCUMENTOID_INDEX:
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
     * Indices follow field order, so a serializer must pass 2, not 1, for firmante. Runtime
     * exceptions, such as a ClassCastException from a wrongly typed value, pass through unchanged;
     * only checked ones are wrapped in DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
                case DOCUMENTOID_INDEX:
                    _instance.setDocumentoID(
                            (java.lang.String) value);
                    break;
                case FIRMANTE_INDEX:
                    _instance.setFirmante(
                            (es.cylenia.cliente.CompiladoWS.Firmante) value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * Each value is the previous one plus one, so documentoID, tipo, firmante and repositorio are
     * 0, 1, 2 and 3.
     */
    private static final int DOCUMENTOID_INDEX = 0;
    private static final int TIPO_INDEX = 0 + 1;
    private static final int FIRMANTE_INDEX = 1 + 1;
    private static final int REPOSITORIO_INDEX = 2 + 1;

    public void initialize() {

    }

    public void setInstance(Object _instance) {
        this._instance = (ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct) _instance;
    }

    public Object getInstance() {
        return _instance;
    }

}
