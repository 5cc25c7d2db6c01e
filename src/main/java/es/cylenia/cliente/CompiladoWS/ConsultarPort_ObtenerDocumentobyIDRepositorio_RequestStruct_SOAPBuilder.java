/*
 * Lets the SOAP runtime finish a ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct whose
 * members could not be read at once. The serializer creates this builder when a member comes back
 * as a SOAPDeserializationState and registers it with that member's index. setInstance supplies
 * the struct, and setMember then stores a resolved value into it by index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct _instance;
    private String idDoc;
    private String semilla;
    private String repositorio;
    private static final int idDocIndex = 0;
    private static final int semillaIndex = 1;
    private static final int repositorioIndex = 2;

    public ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPBuilder() {
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }

    public void setSemilla(String semilla) {
        this.semilla = semilla;
    }

    public void setRepositorio(String repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Indices 0, 1 and 2 all report the same gate type; any other index is rejected with
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case 0:
                return 6;
            case 1:
                return 6;
            case 2:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Needs setInstance first, since it writes straight into _instance; indices 0, 1 and 2 map to
     * idDoc, semilla and repositorio, matching the serializer's index constants.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case 0:
                    _instance.setIdDoc((String) memberValue);
                    break;
                case 1:
                    _instance.setSemilla((String) memberValue);
                    break;
                case 2:
                    _instance.setRepositorio((String) memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(
                    new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct) instance;
    }

    public Object getInstance() {
        return _instance;
    }
}
