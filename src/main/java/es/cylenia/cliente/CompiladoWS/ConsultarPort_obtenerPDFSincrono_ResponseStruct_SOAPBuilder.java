/*
 * Holds an obtenerPDFSincrono response struct while the JAX-RPC runtime resolves its docPDF member
 * after it was deferred during deserialization. The runtime attaches the object with setInstance,
 * then passes the resolved value to setMember under index 0; getInstance returns that same object.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPBuilder
        implements SOAPInstanceBuilder
{

    public ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPBuilder()
    {
    }

    public void setDocPDF(byte docPDF[])
    {
        this.docPDF = docPDF;
    }

    /**
     * Index 0, docPDF, is the only member; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex)
    {
        switch(memberIndex)
        {
        case DOCPDF_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct()
    {
    }

    /**
     * Requires setInstance to have been called first. Runtime exceptions propagate unchanged,
     * including a ClassCastException for a non-null value that is not a byte array. Checked
     * exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index,
            Object object)
    {
        try
        {
            switch(index)
            {
            case DOCPDF_INDEX:
                instance.setDocPDF((byte[])object);
                break;

            default:
                throw new IllegalArgumentException();
            }
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(Exception exception)
        {
            throw new DeserializationException(new LocalizableExceptionAdapter(exception));
        }
    }

    public void initialize()
    {
    }

    public void setInstance(Object object)
    {
        instance = (ConsultarPort_obtenerPDFSincrono_ResponseStruct)object;
    }

    public Object getInstance()
    {
        return instance;
    }

    private ConsultarPort_obtenerPDFSincrono_ResponseStruct instance;
    private byte docPDF[];
    private static final int DOCPDF_INDEX = 0;
}
