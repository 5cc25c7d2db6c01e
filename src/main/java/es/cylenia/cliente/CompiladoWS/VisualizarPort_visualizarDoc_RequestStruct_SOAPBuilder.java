/*
 * Completes a VisualizarPort_visualizarDoc_RequestStruct whose object members were still pending
 * during deserialization. The struct is supplied through setInstance. setMember then sets
 * cosasafirmar for index 0 and firmante for index 1 on that struct, so setInstance must be called
 * first; otherwise the setter call throws NullPointerException. construct and initialize do
 * nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
private es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDoc_RequestStruct instance;
private es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar;
private es.cylenia.cliente.CompiladoWS.Firmante firmante;
private boolean repositorio;
/**
 * Indexes 0 and 1 select the member in memberGateType and setMember. Index 2, for repositorio, is
 * declared but rejected by both methods.
 */
private final static int cosasafirmar_INDEX = 0;
private final static int firmante_INDEX = 1;
private final static int repositorio_INDEX = 2;
public VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder() {
}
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
 * Both object members report gate type 6. Index 2 and any other value throw
 * IllegalArgumentException.
 */
public int memberGateType(int memberIndex) {
    switch (memberIndex) {
    case cosasafirmar_INDEX:
        return 6;
    case firmante_INDEX:
        return 6;
    default:
        throw new IllegalArgumentException();
    }
}
public void construct() {
}
/**
 * Runtime exceptions pass through unchanged; this includes a ClassCastException from a wrongly
 * typed value and the IllegalArgumentException for an unknown index. Checked exceptions are
 * wrapped in DeserializationException.
 */
public void setMember(int index, Object memberValue) {
    try {
        switch (index) {
        case cosasafirmar_INDEX:
            instance.setCosasafirmar((es.cylenia.cliente.CompiladoWS.CosasAFirmar)memberValue);
            break;
        case firmante_INDEX:
            instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);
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
/**
 * The cast throws ClassCastException unless the argument is a
 * VisualizarPort_visualizarDoc_RequestStruct or null.
 */
public void setInstance(Object instance) {
    this.instance = (es.cylenia.cliente.CompiladoWS.VisualizarPort_visualizarDoc_RequestStruct)instance;
}
public Object getInstance() {
    return (Object)instance;
}
}
