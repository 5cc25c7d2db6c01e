/*
 * Receives a deferred idDocFirmado value for a response struct once the deserializer can resolve
 * it. The runtime must call setInstance before setMember, because setMember writes straight into
 * that struct. construct and initialize do nothing, since no separate object is built.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;

public class AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct _instance;
    private java.lang.String idDocFirmado;
    private static final int myIDDOCFIRMADO_INDEX = 0;
    

    public void setIdDocFirmado(java.lang.String idDocFirmado) {
        this.idDocFirmado = idDocFirmado;
    }

    /**
     * Index 0 yields the code 6; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myIDDOCFIRMADO_INDEX:
                return 6;
        }

        throw new IllegalArgumentException();
    }

    public void construct() {
        
    }

    /**
     * Unchecked exceptions, such as the IllegalArgumentException for an unknown index or a
     * ClassCastException from a wrong value type, pass through unchanged; checked ones are wrapped
     * in a DeserializationException.
     */
    public void setMember(int memberIndex, java.lang.Object value) {
        try {
            switch (memberIndex) {
                case myIDDOCFIRMADO_INDEX:
                    _instance.setIdDocFirmado((java.lang.String)value);
                    return;
            }

            throw new IllegalArgumentException();
        }
        catch (java.lang.RuntimeException e) {
            throw e;
        }
        catch (java.lang.Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
        
    }

    public void setInstance(java.lang.Object instance) {
        _instance = (es.cylenia.cliente.CompiladoWS.AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct)instance;
    }

    public java.lang.Object getInstance() {
        return _instance;
    }
}
