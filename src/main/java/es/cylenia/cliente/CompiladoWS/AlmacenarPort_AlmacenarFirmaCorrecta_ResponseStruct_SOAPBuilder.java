/*
 * Sets the members of a response struct after the struct exists, for values that arrive late
 * during deserialization. setInstance must supply the struct first; setMember then uses the index
 * to choose the setter, with 0 for justificante, 1 for ID and 2 for resultado. construct and
 * initialize do nothing, so the struct is never created here.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder
{
    private AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct _instance;
    /**
     * These fields are assigned only by the setters below; setMember writes to _instance instead.
     */
    private JustificanteServicio justificante;
    private String ID;
    private Tresultado resultado;
    private static final int myJUSTIFICANTE_INDEX = 0;
    private static final int myID_INDEX = 1;
    private static final int myRESULTADO_INDEX = 2;
    
    public void setJustificante(final JustificanteServicio justificante) {
        this.justificante = justificante;
    }
    
    public void setID(final String id) {
        this.ID = id;
    }
    
    public void setResultado(final Tresultado resultado) {
        this.resultado = resultado;
    }
    
    @Override
	public int memberGateType(final int memberIndex) {
        // Every valid index returns the same code, 6, including ID, which is a String; indices
        // outside 0 to 2 throw IllegalArgumentException.
        switch (memberIndex) {
            case myJUSTIFICANTE_INDEX: {
                return 6;
            }
            case myID_INDEX: {
                return 6;
            }
            case myRESULTADO_INDEX: {
                return 6;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    @Override
	public void construct() {
    }
    
    @Override
	public void setMember(final int index, final Object memberValue) {
        // A value of the wrong type makes the cast throw ClassCastException, which is rethrown
        // unchanged; a null _instance makes the setter call throw NullPointerException.
        try {
            switch (index) {
                case myJUSTIFICANTE_INDEX: {
                    this._instance.setJustificante((JustificanteServicio)memberValue);
                    return;
                }
                case myID_INDEX: {
                    this._instance.setID((String)memberValue);
                    return;
                }
                case myRESULTADO_INDEX: {
                    this._instance.setResultado((Tresultado)memberValue);
                    return;
                }
                default: {
                    throw new IllegalArgumentException();
                }
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    
    @Override
	public void initialize() {
    }
    
    @Override
	public void setInstance(final Object _instance) {
        this._instance = (AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct)_instance;
    }
    
    @Override
	public Object getInstance() {
        return this._instance;
    }
}
