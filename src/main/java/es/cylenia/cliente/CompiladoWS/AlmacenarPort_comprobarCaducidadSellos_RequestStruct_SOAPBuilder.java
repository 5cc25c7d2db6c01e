/*
 * Sets the firmante member on a struct that was created before its value finished deserializing.
 * setInstance has to be given the struct first, since setMember writes into _instance through its
 * setter. construct and initialize have empty bodies, so setMember is where the value is applied.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private AlmacenarPort_comprobarCaducidadSellos_RequestStruct _instance;

    /**
    *  firmante
    */
    private Firmante firmante;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }



    /**
     *  myFIRMANTE_INDEX = 0;
     */
    private static final int myFIRMANTE_INDEX = 0; 

    public AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPBuilder() {
    }

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                // Only index 0 is known and it gives 6; any other index raises
                // IllegalArgumentException.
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
                    // The cast to Firmante throws ClassCastException for a value of another type,
                    // and that exception is passed through unwrapped.
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            // Runtime exceptions keep their own type instead of being wrapped.
            throw e;
        }
        catch (Exception e) {
            // Any checked exception is turned into a DeserializationException.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object inst) {
        _instance = (AlmacenarPort_comprobarCaducidadSellos_RequestStruct) inst;
    }

    public Object getInstance() {
        return _instance;
    }
}
