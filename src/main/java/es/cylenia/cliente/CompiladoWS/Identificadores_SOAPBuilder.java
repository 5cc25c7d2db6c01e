/*
 * Supports Identificadores_SOAPSerializer when a member string arrives as an unresolved SOAP
 * reference. The serializer creates this builder and registers it together with a member index.
 * Later, setMember writes the value into the wrapped instance by that index. setInstance must be
 * called first, because setMember writes through _instance with no null check. The indexes 0 to 3
 * map to idENI, idSgife, localizador and uuid, the same numbering the serializer uses.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Identificadores_SOAPBuilder
    implements SOAPInstanceBuilder
{

    /**
     * Set only through setInstance; setMember and getInstance both depend on it.
     */
    private Identificadores _instance;
    private String idENI;
    private String idSgife;
    private String localizador;
    private String uuid;
    /**
     * Must stay equal to the matching index constants in Identificadores_SOAPSerializer, because
     * the serializer registers members by these numbers.
     */
    private static final int IDENI_INDEX = 0;
    private static final int IDSGIFE_INDEX = 1;
    private static final int LOCALIZADOR_INDEX = 2;
    private static final int UUID_INDEX = 3;

    public Identificadores_SOAPBuilder()
    {
    }

    public void setIdENI(String idENI)
    {
        this.idENI = idENI;
    }

    public void setIdSgife(String idSgife)
    {
        this.idSgife = idSgife;
    }

    public void setLocalizador(String localizador)
    {
        this.localizador = localizador;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    /**
     * Every valid index returns the same value, 6; an index outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex)
    {
        switch(memberIndex)
        {
        case IDENI_INDEX:
            return 6;

        case IDSGIFE_INDEX:
            return 6;

        case LOCALIZADOR_INDEX:
            return 6;

        case UUID_INDEX:
            return 6;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void construct()
    {
    }

    // Sets a member once its forward reference has been resolved
    public void setMember(int index, Object memberValue)
    {
        try
        {
            switch(index)
            {
            case IDENI_INDEX:
                _instance.setIdENI((String)memberValue);
                break;

            case IDSGIFE_INDEX:
                _instance.setIdSgife((String)memberValue);
                break;

            case LOCALIZADOR_INDEX:
                _instance.setLocalizador((String)memberValue);
                break;

            case UUID_INDEX:
                _instance.setUuid((String)memberValue);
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

    public void setInstance(Object instance)
    {
        // Throws ClassCastException for anything that is not an Identificadores.
        _instance = (Identificadores)instance;
    }

    public Object getInstance()
    {
        return _instance;
    }
}
