/*
 * Fills in the id and firmante members of a validaVisualiza request struct whose values arrived as
 * forward references. setInstance must receive the target struct first, because setMember writes
 * directly into it by member index: 0 for id and 1 for firmante.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_validaVisualiza_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {

    // instance
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualiza_RequestStruct instance;

    // member variables
    private String id;
    private es.cylenia.cliente.CompiladoWS.Firmante firmante;
    private boolean repositorio;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Only ID_INDEX and FIRMANTE_INDEX are accepted; index 2 for repositorio, or any other index,
     * throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case ID_INDEX:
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
     * Casts value to String or Firmante; a mismatched value raises ClassCastException, which the
     * RuntimeException branch passes on unchanged.
     */
    public void setMember(int memberIndex, Object value) {
        try {     
            switch (memberIndex) {
                case ID_INDEX:
                    instance.setId((String)value);
                    break;
                case FIRMANTE_INDEX:
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)value);
                    break;
                default :
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            // Checked exceptions are wrapped so that callers see a DeserializationException.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    /**
     * Replaces any previous target; a null here makes the next setMember throw
     * NullPointerException.
     */
    public void setInstance(Object instance) {
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualiza_RequestStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }

    // internal
    private static final int ID_INDEX = 0;
    private static final int FIRMANTE_INDEX = 1;
    private static final int REPOSITORIO_INDEX = 2;
    
}
