/*
 * Completes a Uuid whose uid or repositorio arrived as an unresolved SOAP-encoded reference. The
 * deserialization framework calls setMember with the member index and the resolved value once the
 * target has been read. setInstance must be called first, because setMember writes straight onto
 * the held Uuid.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Uuid_SOAPBuilder implements SOAPInstanceBuilder {

    /**
     * The Uuid being completed; setMember writes to it directly rather than to the uid and
     * repositorio fields.
     */
    private Uuid _instance;
    private java.lang.String uid;
    private java.lang.String repositorio;
    private static final int UID_INDEX = 0;
    private static final int REPOSITORIO_INDEX = 1;

    public void setUid(java.lang.String uid) {
        this.uid = uid;
    }

    public void setRepositorio(java.lang.String repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Both indices return the same gate type, and any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case UID_INDEX:
                return 6;
            case REPOSITORIO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Index 0 sets uid and index 1 sets repositorio. Runtime exceptions, including a
     * ClassCastException from a non-String value, pass through as is, and checked exceptions are
     * wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case UID_INDEX:
                    _instance.setUid((java.lang.String)memberValue);
                    return;
                case REPOSITORIO_INDEX:
                    _instance.setRepositorio((java.lang.String)memberValue);
                    return;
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
        _instance = (Uuid) instance;
    }

    public Object getInstance() {
        return _instance;
    }

}
