/*
 * Completes an AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct when some of its members were
 * still pending as they were read. The JAX-RPC runtime passes the struct through setInstance and
 * each resolved value through setMember, which calls the struct's own setter for that index.
 * getInstance returns the struct once filled.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    public AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPBuilder() {
    }

    public void setFirmante(Firmante value) {
        this.firmante = value;
    }

    private Firmante firmante;

    public void setId(java.lang.String value) {
        this.id = value;
    }

    private java.lang.String id;

    public void setHashFirmado(java.lang.String value) {
        this.hashFirmado = value;
    }

    private java.lang.String hashFirmado;

    public void setArchivarDocumento(boolean value) {
        this.archivarDocumento = value;
    }

    private boolean archivarDocumento;

    public void setReto(java.lang.String value) {
        this.reto = value;
    }

    private java.lang.String reto;

    public void setRespuesta(java.lang.String value) {
        this.respuesta = value;
    }

    private java.lang.String respuesta;

    /**
     * Indexes follow the member order firmante, id, hashFirmado, archivarDocumento, reto,
     * respuesta. Index 3 is the boolean archivarDocumento, and the string and Firmante members
     * take the other five values.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myID_INDEX = 1;
    private static final int myHASHFIRMADO_INDEX = 2;
    private static final int myARCHIVARDOCUMENTO_INDEX = 3;
    private static final int myRETO_INDEX = 4;
    private static final int myRESPUESTA_INDEX = 5;

    /**
     * Indexes 0, 1, 2, 4 and 5 get the same gate code. Index 3 has no case and, like any
     * out-of-range index such as 6, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch(memberIndex) {
            case myFIRMANTE_INDEX:
                return 6;
            case myID_INDEX:
                return 6;
            case myHASHFIRMADO_INDEX:
                return 6;
            case myRETO_INDEX:
                return 6;
            case myRESPUESTA_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Maps the index to the struct's setter; for example, index 4 casts the value to String and
     * calls setReto. setInstance must come first, or _instance is null. Runtime exceptions,
     * including a failed cast, pass through, while checked ones become DeserializationException.
     * Index 3 falls to the default case.
     */
    public void setMember(int index, Object value) {
        try {
            switch(index) {
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((Firmante) value);
                    return;
                case myID_INDEX:
                    _instance.setId((java.lang.String) value);
                    return;
                case myHASHFIRMADO_INDEX:
                    _instance.setHashFirmado((java.lang.String) value);
                    return;
                case myRETO_INDEX:
                    _instance.setReto((java.lang.String) value);
                    return;
                case myRESPUESTA_INDEX:
                    _instance.setRespuesta((java.lang.String) value);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The cast throws ClassCastException for any other object type.
     */
    public void setInstance(Object value) {
        _instance = (AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct)value;
    }

    public Object getInstance() {
        return _instance;
    }

    private AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct _instance;
}
