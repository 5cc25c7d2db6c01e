/*
 * Receives values for a JustificarPort_justificar_ResponseStruct's justificante and resultado that
 * were still pending while the response serializer read them, and stores each into the instance
 * given through setInstance. The serializer registers this builder with index 0 for justificante
 * or 1 for resultado, and setMember later routes the value to the matching setter. setInstance has
 * to come first, since setMember writes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class JustificarPort_justificar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
	
    public void setJustificante(JustificanteServicio value) {
        this.justificante = value;
    }
    public void setResultado(Tresultado value) {
        this.resultado = value;
    }
    private es.cylenia.cliente.CompiladoWS.JustificanteServicio justificante;
    private es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    /**
     * These values must match the response serializer's constants of the same names, otherwise a
     * value resolved later goes to the wrong property.
     */
    private static final int myJUSTIFICANTE_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;

    /**
     * Struct that receives late values; it is null until setInstance is called.
     */
    private JustificarPort_justificar_ResponseStruct _instance;

    /**
     * Gives 6 for each of the two indexes and throws IllegalArgumentException for anything else.
     */
    public int memberGateType(int index) {
        switch(index) {
            case myJUSTIFICANTE_INDEX:
                return 6;
            case myRESULTADO_INDEX:
                return 6;
            default:
               throw new IllegalArgumentException();
        }
    }

    public JustificarPort_justificar_ResponseStruct_SOAPBuilder() {
    }

    public void construct() {
    }

    /**
     * An unknown index or a value of the wrong type leaves as the original RuntimeException; only
     * checked exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object object) {
        try {
            switch(index) {
                case myJUSTIFICANTE_INDEX:
                    _instance.setJustificante((es.cylenia.cliente.CompiladoWS.JustificanteServicio)object);
                    break;
                case myRESULTADO_INDEX:
                    _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)object);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch(RuntimeException runtimeException) {
            throw runtimeException;
        } catch(Exception exception) {
            throw new DeserializationException(new LocalizableExceptionAdapter(exception));
        }
    }

    public void initialize() {
    }

    /**
     * The cast requires a JustificarPort_justificar_ResponseStruct; any other object throws
     * ClassCastException here.
     */
    public void setInstance(Object object) {
        _instance = (JustificarPort_justificar_ResponseStruct)object;
    }

    public Object getInstance() {
        return _instance;
    }

}
