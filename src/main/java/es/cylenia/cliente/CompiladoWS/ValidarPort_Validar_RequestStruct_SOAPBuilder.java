/*
 * Sets the single documento member of a ValidarPort_Validar_RequestStruct by index once its value
 * is known. setInstance must be called before setMember, which otherwise throws
 * NullPointerException; construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ValidarPort_Validar_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder
{

    private ValidarPort_Validar_RequestStruct instance;
    private Documento documento;
    /**
     * The only valid index; any other value throws IllegalArgumentException in memberGateType and
     * setMember.
     */
    private static final int DOCUMENTO_INDEX = 0;

    public ValidarPort_Validar_RequestStruct_SOAPBuilder()
    {
    }

    public void setDocumento(Documento value)
    {
        documento = value;
    }

    public int memberGateType(int index)
    {
        switch(index)
        {
        case DOCUMENTO_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct()
    {
    }

    public void setMember(int index, Object value)
    {
        try
        {
            switch(index)
            {
            case DOCUMENTO_INDEX:
                instance.setDocumento((Documento)value);
                return;
            }
            throw new IllegalArgumentException();
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize()
    {
    }

    public void setInstance(Object obj)
    {
        instance = (ValidarPort_Validar_RequestStruct)obj;
    }

    public Object getInstance()
    {
        return instance;
    }
}
