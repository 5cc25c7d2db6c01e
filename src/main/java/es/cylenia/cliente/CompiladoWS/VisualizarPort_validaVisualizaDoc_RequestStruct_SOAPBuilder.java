/*
 * Collects forward-referenced members of a validaVisualizaDoc request struct and writes them into
 * it once their values arrive. The request serializer creates one only when a member deserializes
 * to a pending state, and registers it under that member's index. setInstance must supply the
 * target struct before setMember runs, because setMember writes straight into it. Only
 * cosasafirmar (0) and firmante (1) can be deferred; repositorio is a boolean that is read
 * directly.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    // instance
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct instance;

    // member variables
    private es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;

    public void setCosasafirmar(es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar) {
        this.cosasafirmar = cosasafirmar;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Both deferrable members report the same gate type; any other index, including
     * REPOSITORIO_INDEX, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case COSASAFIRMAR_INDEX:
                return 6;
            case FIRMANTE_INDEX:
                return 6;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Casts value to the member's type, so a value of the wrong class fails with
     * ClassCastException instead of being stored.
     */
    public void setMember(int memberIndex, Object value) {
        try {     
            switch (memberIndex) {
                case COSASAFIRMAR_INDEX:
                    instance.setCosasafirmar((es.cylenia.cliente.CompiladoWS.CosasAFirmar)value);
                    break;
                case FIRMANTE_INDEX:
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException re) {
            // Unchecked exceptions pass through unchanged; checked ones are wrapped as a
            // DeserializationException below.
            throw re;
        } catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_RequestStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }

    // internal
    private static final int COSASAFIRMAR_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
    
}
