/*
 * Finishes an obtenerIdentificadores request struct whose members were deferred during
 * deserialization. The struct is handed in through setInstance, and setMember sets each resolved
 * member on it by index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private ConsultarPort_obtenerIdentificadores_RequestStruct _instance;
    private Firmante firmante;
    private Identificadores identificadoresIn;
    /**
     * Index 0 maps to firmante and index 1 to identificadoresIn, the same values the matching
     * serializer passes to registerWithMemberState.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myIDENTIFICADORESIN_INDEX = 1;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setIdentificadoresIn(Identificadores identificadoresIn) {
        this.identificadoresIn = identificadoresIn;
    }

    /**
     * Both valid indexes return gate type 6; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myFIRMANTE_INDEX: {
                return 6;
            }
            case myIDENTIFICADORESIN_INDEX: {
                return 6;
            }
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Requires setInstance first. The value is cast to the member's type, so a wrong type raises
     * ClassCastException, which passes through like every runtime exception. Checked exceptions
     * are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case myFIRMANTE_INDEX: {
                    this._instance.setFirmante((Firmante)memberValue);
                    return;
                }
                case myIDENTIFICADORESIN_INDEX: {
                    this._instance.setIdentificadoresIn((Identificadores)memberValue);
                    return;
                }
            }
            throw new IllegalArgumentException();
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * The cast fails unless the object given is a
     * ConsultarPort_obtenerIdentificadores_RequestStruct.
     */
    public void setInstance(Object instance) {
        this._instance = (ConsultarPort_obtenerIdentificadores_RequestStruct)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
