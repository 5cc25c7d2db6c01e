/*
 * Completes a VisualizarPort_obtenerRetoRespuestabyId_RequestStruct whose id, userRepositorio or
 * firmante member was still pending when the struct was read. The request serializer creates one
 * on the first pending member and registers it under that member's index. Later, setMember
 * receives the resolved value, casts it and writes it into the instance given to setInstance, so
 * setInstance must come first.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct instance;

    private java.lang.String id;

    private java.lang.String userRepositorio;

    private es.cylenia.cliente.CompiladoWS.Firmante firmante;

    private boolean repositorio;

    /**
     * These indices match the serializer's ID_INDEX to REPOSITORIO_INDEX constants, which are
     * passed to registerWithMemberState; renumbering one side alone would send values to the wrong
     * setter.
     */
    private static final int ID_INDEX = 0;

    private static final int USERREPOSITORIO_INDEX = 1;

    private static final int FIRMANTE_INDEX = 2;

    private static final int REPOSITORIO_INDEX = 3;

    /**
     * Sets the id value held by this builder.
     * 
     * @param id
     */
    public void setId(java.lang.String id) {
        this.id = id;
    }


    /**
     * Sets the userRepositorio value held by this builder.
     * 
     * @param userRepositorio
     */
    public void setUserRepositorio(java.lang.String userRepositorio) {
        this.userRepositorio = userRepositorio;
    }


    /**
     * Sets the firmante value held by this builder.
     * 
     * @param firmante
     */
    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }


    /**
     * Sets the repositorio value held by this builder.
     * 
     * @param repositorio
     */
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }


    public void construct() {
    }

    public void initialize() {
    }

    /**
     * Gives the same gate type for indices 0 to 2; index 3 and any other value throw
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case ID_INDEX:
                return 6;
            case USERREPOSITORIO_INDEX:
                return 6;
            case FIRMANTE_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * For example, setMember(1, "x") calls instance.setUserRepositorio("x"). A non-String value
     * fails with ClassCastException, which is rethrown unchanged as a RuntimeException, while
     * checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch (memberIndex) {
                case ID_INDEX:
                    instance.setId((java.lang.String)memberValue);
                    break;
                case USERREPOSITORIO_INDEX:
                    instance.setUserRepositorio((java.lang.String)memberValue);
                    break;
                case FIRMANTE_INDEX:
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);
                    break;
                default:
                    throw new IllegalArgumentException();
            }     
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));             
        }
    }

    public void setInstance(Object instance) {
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_RequestStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }
}
