/*
 * Finishes a VisualizarPort_visualizarDocMap_ResponseStruct whose members were still pending when
 * the response serializer returned. The serializer registers this builder with index 0 for
 * visualiza and 1 for resultado. setMember then writes each resolved value into the struct held
 * through setInstance, so setInstance must come first or the setter call hits a null instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
private es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct instance;
private es.cylenia.cliente.CompiladoWS.Datos visualiza;
private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
private final static int visualiza_INDEX = 0;
private final static int resultado_INDEX = 1;
public VisualizarPort_visualizarDocMap_ResponseStruct_SOAPBuilder() {
}
public void setVisualiza(es.cylenia.cliente.CompiladoWS.Datos visualiza) {
    this.visualiza = visualiza;
}
public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
    this.resultado = resultado;
}
/**
 * Both members report the same gate type, 6. Any other index, including a negative one, is
 * rejected with IllegalArgumentException.
 */
public int memberGateType(int memberIndex) {
    switch (memberIndex) {
    case resultado_INDEX:
        return 6;
    case visualiza_INDEX:
        return 6;
    default:
        throw new IllegalArgumentException();
    }
}
public void construct() {
}
/**
 * Runtime exceptions, such as ClassCastException from a wrongly typed value or
 * IllegalArgumentException for an unknown index, pass through unchanged. Checked exceptions are
 * wrapped in DeserializationException.
 */
public void setMember(int index, Object memberValue) {
    try {
        switch (index) {
        case resultado_INDEX:
            instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)memberValue);
            break;
        case visualiza_INDEX:
            instance.setVisualiza((es.cylenia.cliente.CompiladoWS.Datos)memberValue);
            break;
        default:
            throw new IllegalArgumentException();
        }
    } catch (RuntimeException e) {
        throw e;
    } catch (Exception e) {
        throw
                new DeserializationException(
                    new LocalizableExceptionAdapter(e));
    }
}
public void initialize() {
}
public void setInstance(Object instance) {
    this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDocMap_ResponseStruct)instance;
}
public Object getInstance() {
    return (Object)instance;
}
}
