/*
 * Completes a VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct whose visualiza or resultado
 * member could not be assigned while it was being read. setInstance supplies the target object.
 * setMember then casts each resolved value by its member index and stores it on that object, so
 * calling setMember before setInstance fails with a NullPointerException.
 */
package es.cylenia.cliente.CompiladoWS;

public class VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder {
    private es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct instance;

    private es.cylenia.cliente.CompiladoWS.DatosUUID visualiza;

    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    /**
     * Index 0 maps to visualiza and 1 to resultado in both memberGateType and setMember; other
     * indices throw IllegalArgumentException.
     */
    private static final int VISUALIZA_INDEX = 0;

    private static final int RESULTADO_INDEX = 1;

    /**
     * Sets the visualiza value held by this builder.
     * 
     * @param visualiza
     */
    public void setVisualiza(es.cylenia.cliente.CompiladoWS.DatosUUID visualiza) {
        this.visualiza = visualiza;
    }


    /**
     * Sets the resultado value held by this builder.
     * 
     * @param resultado
     */
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }


    public void construct() {
    }

    public void initialize() {
    }

    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case VISUALIZA_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Runtime errors, such as a ClassCastException when index 0 receives something other than
     * DatosUUID, pass through unchanged; checked exceptions are wrapped in
     * DeserializationException.
     */
    public void setMember(int memberIndex, Object memberValue) {
        try {
            switch (memberIndex) {
                case VISUALIZA_INDEX:
                    instance.setVisualiza((es.cylenia.cliente.CompiladoWS.DatosUUID)memberValue);
                    break;
                case RESULTADO_INDEX:
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)memberValue);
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
        this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct)instance;
    }

    public Object getInstance() {
        return instance;
    }
}
