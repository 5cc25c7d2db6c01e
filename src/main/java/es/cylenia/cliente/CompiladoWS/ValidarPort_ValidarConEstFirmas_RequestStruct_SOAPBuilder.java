package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * This class implements the methods specified by {@link SOAPInstanceBuilder}.
 * Creates new instances of<class>ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPBuilder</class> an specific XML types.
 * Provides the means to make instance of and then initialize an object
 * for a specific Java type from elements of that type found in a
 * SOAP encoded XML stream.
 */

public class ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPBuilder
implements SOAPInstanceBuilder {

    // -------------------- Members Vars --------------------
    private ValidarPort_ValidarConEstFirmas_RequestStruct _instance;

    // Places to hold deserialized members during their construction.
    private Documento documento;

    // The indices of each member relative to creation of instance
    private static final int myDOCUMENTO_INDEX = 0;

    // Methods needed to assign member objects during deserialization

    public void setDocumento(Documento v) {
        documento = v;
    }
    public void initialize(){};
    public void construct(){};
    /**
     * Must be called before setMember, which writes into this instance. A different type fails
     * this cast.
     */
    public void setInstance(Object obj) {
        _instance =
            (es.cylenia.cliente.CompiladoWS.ValidarPort_ValidarConEstFirmas_RequestStruct) obj;
    }
    /**
     * Index 0 is the only valid index. Any other index is rejected.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
        case myDOCUMENTO_INDEX :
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
            case myDOCUMENTO_INDEX :
                // A member of another type raises a ClassCastException. The runtime handler below
                // rethrows it unchanged.
                _instance.setDocumento((es.cylenia.cliente.CompiladoWS.Documento) member);
 
                break;
            default :
                // This reaches the runtime handler, so it surfaces as IllegalArgumentException
                // rather than DeserializationException.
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
