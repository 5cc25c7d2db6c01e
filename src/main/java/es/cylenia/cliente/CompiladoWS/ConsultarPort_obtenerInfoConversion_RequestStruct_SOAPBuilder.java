/*
 * Holds a pending ConsultarPort_obtenerInfoConversion_RequestStruct while some of its members are
 * still unresolved SOAP references. It writes each member into the struct once the deserializer
 * resolves it. The struct must be supplied through setInstance before setMember runs, since
 * setMember writes straight into it. Member indices match the request serializer's: 0 firmante, 3
 * uuid, 4 estado.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

import java.util.Calendar;

public class ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPBuilder
   implements SOAPInstanceBuilder {
    private ConsultarPort_obtenerInfoConversion_RequestStruct _instance;
    private Firmante firmante;
    private Calendar fechaInicio;
    private Calendar fechaFin;
    private String uuid;
    private String estado;
    private static final int FIRMANTE_INDEX = 0;
    private static final int FECHAINICIO_INDEX = 1;
    private static final int FECHAFIN_INDEX = 2;
    private static final int UUID_INDEX = 3;
    private static final int ESTADO_INDEX = 4;

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public void setFechaInicio(Calendar fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setFechaFin(Calendar fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * Answers gate type 6 for firmante, uuid and estado; the two date indices and any other value
     * throw IllegalArgumentException, since the serializer never registers the dates for deferred
     * setting.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case FIRMANTE_INDEX:
            return 6;
        case UUID_INDEX:
            return 6;
        case ESTADO_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Runtime failures pass through unchanged, such as a ClassCastException from a wrong member
     * type or the IllegalArgumentException for an unknown index; any checked exception is wrapped
     * in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
        try {
	    switch(index){
      		case(FIRMANTE_INDEX): this._instance.setFirmante((Firmante)memberValue);
				      break;
      		case(UUID_INDEX)     :this._instance.setUuid((java.lang.String)memberValue);
				      break;
      		case(ESTADO_INDEX)   :this._instance.setEstado((java.lang.String)memberValue);
            	     break;
                default:throw new IllegalArgumentException();
            }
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
     * Must be called before setMember; the cast throws ClassCastException for any other object
     * type.
     */
    public void setInstance(Object instance) {
        this._instance = (ConsultarPort_obtenerInfoConversion_RequestStruct)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
