package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * This class implements the methods specified by {@link SOAPInstanceBuilder}.
 * Creates new instances of<class>ValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPBuilder</class> an specific XML types.
 * Provides the means to make instance of and then initialize an object
 * for a specific Java type from elements of that type found in a
 * SOAP encoded XML stream.
 */

public class ValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPBuilder
implements SOAPInstanceBuilder {

    // -------------------- Members Vars --------------------
    private ValidarPort_ValidarConEstFirmasSec_ResponseStruct _instance;

    // Places to hold deserialized members during their construction.
    private ResultadoValidacion validado;
    private Tresultado resultado;

    // The indices of each member relative to creation of instance
    private static final int myVALIDADO_INDEX = 0;
    /**
     * These indices must equal the ones the serializer passes to registerWithMemberState, because
     * setMember dispatches on them.
     */
    private static final int myRESULTADO_INDEX = 1;

    // Methods needed to assign member objects during deserialization

    public void setValidado(ResultadoValidacion v) {
        validado = v;
    }
    public void setResultado(Tresultado v) {
        resultado = v;
    }
    public void initialize(){};
    public void construct(){};
    /**
     * Must be called before setMember, which writes into this instance. A different type fails
     * this cast.
     */
    public void setInstance(Object obj) {
        _instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmasSec_ResponseStruct) obj;
    }
    /**
     * Both members report the same gate type. Any other index is rejected.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case myVALIDADO_INDEX :
        case myRESULTADO_INDEX :
            return 6;
        default :
            throw new IllegalArgumentException();
        }
    }

    // Called when an individual instance is being deserialized and
    // a member has been deserialized

    public void setMember(int index, Object member) {
        try {
            switch (index) {
            // Casts the member to the type fixed for its index. A mismatched type raises a
            // ClassCastException, which the runtime handler below rethrows unchanged.
            case myVALIDADO_INDEX :
                _instance.setValidado((es.cylenia.cliente.CompiladoWS.ResultadoValidacion) member);
 
                break;
            case myRESULTADO_INDEX :
                _instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado) member);
 
                break;
            default :
                // Unknown indices also end up in the runtime handler, so they surface as
                // IllegalArgumentException rather than DeserializationException.
                throw new IllegalArgumentException();
            }
        } catch (java.lang.RuntimeException e) {
            // Rethrow runtime exceptions unchanged
            throw e;
        } catch (java.lang.Exception e) {
            // Wrap checked exceptions in a DeserializationException
            throw new DeserializationException (
                new LocalizableExceptionAdapter(e));
        }
    }

    // This method returns the object which is the subject of
    // deserialization.

    public Object getInstance() {
        return _instance;
    }
}
