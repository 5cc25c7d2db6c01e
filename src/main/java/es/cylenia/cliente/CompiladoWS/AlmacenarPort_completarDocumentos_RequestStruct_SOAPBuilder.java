/*
 * Completes a request struct whose firmante value arrives after the struct itself during SOAP
 * deserialization. setInstance must supply the struct before setMember runs, because setMember
 * writes into _instance through its setter. construct and initialize do nothing, so all the work
 * happens in setMember.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_completarDocumentos_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    private AlmacenarPort_completarDocumentos_RequestStruct _instance;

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

    public AlmacenarPort_completarDocumentos_RequestStruct_SOAPBuilder() {
    }

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myFIRMANTE_INDEX:
                // Index 0 is the only member and answers 6; any other index throws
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
                    // A value that is not a Firmante throws ClassCastException here, and it leaves
                    // unchanged through the RuntimeException branch.
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        catch (RuntimeException e) {
            // Unchecked exceptions are rethrown as they are, so only checked ones get wrapped
            // below.
            throw e;
        }
        catch (Exception e) {
            // Checked exceptions are wrapped so that callers see a DeserializationException.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object inst) {
        _instance = (AlmacenarPort_completarDocumentos_RequestStruct) inst;
    }

    public Object getInstance() {
        return _instance;
    }
}
