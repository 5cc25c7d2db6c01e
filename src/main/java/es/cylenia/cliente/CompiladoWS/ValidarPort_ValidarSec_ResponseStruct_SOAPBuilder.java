/*
 * Sets the two members of a ValidarPort_ValidarSec_ResponseStruct by index after the struct has
 * been created. setInstance must be called first, because setMember writes through the instance
 * field and throws NullPointerException while it is null. construct and initialize do nothing.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder
    implements SOAPInstanceBuilder
{

    private ValidarPort_ValidarSec_ResponseStruct instance;
    private ResultadoValidacion validado;
    private Tresultado resultado;
    /**
     * Index 0 goes to setValidado and index 1 to setResultado; any other index throws
     * IllegalArgumentException in memberGateType and setMember.
     */
    private static final int VALIDADO_INDEX = 0;
    private static final int RESULTADO_INDEX = 1;

    public ValidarPort_ValidarSec_ResponseStruct_SOAPBuilder()
    {
    }

    public void setValidado(ResultadoValidacion value)
    {
        validado = value;
    }

    public void setResultado(Tresultado value)
    {
        resultado = value;
    }

    public int memberGateType(int index)
    {
        switch(index)
        {
        case VALIDADO_INDEX:
            return 6;

        case RESULTADO_INDEX:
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
            case VALIDADO_INDEX:
                instance.setValidado((ResultadoValidacion)value);
                return;

            case RESULTADO_INDEX:
                instance.setResultado((Tresultado)value);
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
        instance = (ValidarPort_ValidarSec_ResponseStruct)obj;
    }

    public Object getInstance()
    {
        return instance;
    }
}
