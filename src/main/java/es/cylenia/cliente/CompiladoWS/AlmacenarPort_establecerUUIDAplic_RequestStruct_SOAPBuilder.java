/*
 * Fills in the three members of the establecerUUIDAplic request struct when their values arrive
 * after the struct has been created during SOAP deserialization. setInstance must supply the
 * struct before setMember is called, because setMember writes to _instance through its setters.
 * Indices 0, 1 and 2 select firmante, id and uuidAplic. construct and initialize are empty.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private AlmacenarPort_establecerUUIDAplic_RequestStruct _instance;

    /**
    *  firmante
    */
    private Firmante firmante;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    /**
    *  id
    */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    /**
    *  uuidAplic
    */
    private String uuidAplic;

    public void setUuidAplic(String uuidAplic) {
        this.uuidAplic = uuidAplic;
    }


    /**
     *  myFIRMANTE_INDEX = 0;
     */
    private static final int myFIRMANTE_INDEX = 0; 
    /**
     *  myID_INDEX = 1;
     */
    private static final int myID_INDEX = 1; 
    /**
     *  myUUIDAPLIC_INDEX = 2;
     */
    private static final int myUUIDAPLIC_INDEX = 2; 

    public AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPBuilder() {
    }

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                // Each of the three members answers 6; index 3 or any other value throws
                // IllegalArgumentException.
                return 6;
            case myID_INDEX:
                return 6;
            case myUUIDAPLIC_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    public void setMember(int memberIndex, Object value) {
        try {
            switch (memberIndex) {
                case myFIRMANTE_INDEX:
                    // Index 0 casts to Firmante; for example, setMember(0, f) calls setFirmante(f)
                    // on the struct held by setInstance.
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                case myID_INDEX:
                    // Indices 1 and 2 expect Strings: setMember(2, "a") sets uuidAplic to "a",
                    // while a non-String value throws ClassCastException.
                    _instance.setId((java.lang.String)value);
                    break;
                case myUUIDAPLIC_INDEX:
                    _instance.setUuidAplic((java.lang.String)value);
                    break;
                default:
                    // An unknown index throws here, and the exception is rethrown below without
                    // wrapping.
                    throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            // Runtime exceptions propagate with their original type.
            throw e;
        }
        catch (Exception e) {
            // Checked exceptions come out wrapped in DeserializationException.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object inst) {
        _instance = (AlmacenarPort_establecerUUIDAplic_RequestStruct) inst;
    }

    public Object getInstance() {
        return _instance;
    }
}
