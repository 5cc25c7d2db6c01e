/*
 * Fills in sistemaInformacion on a ConsultarPort_obtenerSIDoc_ResponseStruct after deserialization
 * has deferred it because the value was a pending reference. The runtime gives it the target
 * through setInstance and later passes the resolved value to setMember under index 0.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPBuilder
  implements SOAPInstanceBuilder {



    public ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPBuilder() {
    }

    /**
     * Writes only this builder's field; the target instance is left unchanged.
     */
    public void setSistemaInformacion(String sistemaInformacion) {
        this.sistemaInformacion = sistemaInformacion;
    }

    /**
     * Only member 0 exists, and every other index raises IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case 0 :
                return 6;
                default :
                    throw new IllegalArgumentException();
        }
    }

    public void construct() {
    }

    /**
     * Depends on setInstance having been called, otherwise _instance is null; the value must be a
     * String or the cast throws.
     */
    public void setMember(int index, Object obj) {
        try {
            switch (index) {
                case 0 :
                    _instance.setSistemaInformacion((String) obj);
                    return;
                    default :
                        throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object obj) {
        _instance = (ConsultarPort_obtenerSIDoc_ResponseStruct) obj;
    }

    public Object getInstance() {
        return _instance;
    }

    private ConsultarPort_obtenerSIDoc_ResponseStruct _instance;
    private String sistemaInformacion;
    /**
     * Member index shared with the serializer, which passes 0 when registering this builder.
     */
    private static final int sistemaInformacionIndex = 0;

}
