/*
 * Completes a ConsultarPort_obtenerUUIDByLocalizador_RequestStruct whose members were deferred
 * while reading SOAP. The caller passes the struct to setInstance. It then calls setMember with
 * index 0 for the Firmante or 1 for the localizador as each value becomes ready, and getInstance
 * returns that same object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_obtenerUUIDByLocalizador_RequestStruct _instance;
    private Firmante firmante;
    private String localizador;
    /**
     * Indexes 0 and 1 select the setter in setMember; a serializer that registers deferred members
     * has to use the same values.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myLOCALIZADOR_INDEX = 1;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }

    /**
     * Both members report the same gate type; any index other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myFIRMANTE_INDEX : 
                return 6;
            case myLOCALIZADOR_INDEX : 
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Needs setInstance first; otherwise _instance is null and the setter call throws
     * NullPointerException. A member of the wrong class fails its cast with ClassCastException.
     */
    public void setMember(int index, Object member) {
        try {
            switch(index) {
                case myFIRMANTE_INDEX : 
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)member);
                    break;
                case myLOCALIZADOR_INDEX : 
                    _instance.setLocalizador((java.lang.String)member);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException rte) {
            // Runtime exceptions pass through unchanged, and any checked one is wrapped in
            // DeserializationException below.
            throw rte;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (ConsultarPort_obtenerUUIDByLocalizador_RequestStruct)instance;
    }

    /**
     * Returns the struct given to setInstance, holding whatever members have been set so far.
     */
    public Object getInstance() {
        return _instance;
    }
}
