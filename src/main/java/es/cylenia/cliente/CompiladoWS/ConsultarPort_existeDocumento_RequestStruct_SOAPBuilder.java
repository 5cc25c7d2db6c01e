/*
 * Finishes an existeDocumento request struct whose documentoID or firmante arrived late during
 * SOAP decoding, by storing the late value in the struct held from setInstance. Only those two
 * members can be set here, because the serializer always sets the boolean repositorio directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {
    private ConsultarPort_existeDocumento_RequestStruct _instance;
    private String documentoID;
    private Firmante firmante;
    private boolean repositorio;
    private static final int DOCUMENTOID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;

    public ConsultarPort_existeDocumento_RequestStruct_SOAPBuilder() {
    }

    public void setDocumentoID(String documentoID) {
        this.documentoID = documentoID;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Indices 0 and 1 report gate type 6. Index 2, repositorio, is rejected with
     * IllegalArgumentException, which matches the serializer never registering it.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case DOCUMENTOID_INDEX :
                return 6;
            case FIRMANTE_INDEX :
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void initialize() {
    }

    public void construct() {
    }

    /**
     * setInstance must come first, or _instance is null here. Runtime exceptions, including the
     * IllegalArgumentException for an unknown index, are rethrown as they are; other exceptions
     * are wrapped in DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case DOCUMENTOID_INDEX :
                    _instance.setDocumentoID((java.lang.String)memberValue);
                    break;
                case FIRMANTE_INDEX :
                    _instance.setFirmante((Firmante)memberValue);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void setInstance(Object inst) {
        _instance = (ConsultarPort_existeDocumento_RequestStruct)inst;
    }

    public Object getInstance() {
        return _instance;
    }
}
