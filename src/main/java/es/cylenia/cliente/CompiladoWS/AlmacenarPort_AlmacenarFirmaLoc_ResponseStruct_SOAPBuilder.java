/*
 * Fills in the members of an AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct that were still
 * pending when its SOAP element was read. The serializer creates this builder for the first
 * pending member and registers it under that member's index. setInstance then supplies the struct,
 * and setMember stores each resolved value by the same index.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder {

    /**
     * The struct that setMember writes into. It stays null until setInstance is called, so calling
     * setMember before that throws NullPointerException.
     */
    private AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct instance;

    /**
     * Constructor for Object creation
     */
    public AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder(){
    }

    /**
     * Method to set member variables
     */
    public void setJustificanteLoc(JustificanteServicioLoc param) {
        this.justificanteLoc = param;
    }

    public void setID(String param) {
        this.ID = param;
    }

    public void setResultado(Tresultado param) {
        this.resultado = param;
    }

    // Member accessors
    private static final int JUSTIFICANTELOC_INDEX = 0;
    /**
     * These values, 0, 1 and 2, match the serializer's own member indexes, which it passes when it
     * registers a pending member with this builder.
     */
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;

    private JustificanteServicioLoc justificanteLoc;
    private String ID;
    private Tresultado resultado;

    public int memberGateType(int index) {
        switch(index){
            case JUSTIFICANTELOC_INDEX:              
            case ID_INDEX:              
            case RESULTADO_INDEX:              
                // gate flags for an element-valued member
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct(){
    }

    /**
     * Routes the resolved value to the struct setter for its index. An unknown index throws
     * IllegalArgumentException, and a value of the wrong type throws ClassCastException. Both are
     * runtime exceptions and pass through unchanged. Any checked exception is wrapped in
     * DeserializationException.
     */
    public void setMember(int index, Object member){
        try{
            switch(index){
                case JUSTIFICANTELOC_INDEX:
                    this.instance.setJustificanteLoc(
                        (JustificanteServicioLoc)member);
                    break;
                case ID_INDEX:
                    this.instance.setID(
                        (String)member);
                    break;
                case RESULTADO_INDEX:
                    this.instance.setResultado(
                        (Tresultado)member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch(RuntimeException e){
            throw e;
        } catch(Exception e){
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize(){
    }

    /**
     * The cast throws ClassCastException if the object is not the response struct.
     */
    public void setInstance(Object instance){
        this.instance = (AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct)instance;
    }

    public Object getInstance(){
        return (Object)instance;
    }

}
