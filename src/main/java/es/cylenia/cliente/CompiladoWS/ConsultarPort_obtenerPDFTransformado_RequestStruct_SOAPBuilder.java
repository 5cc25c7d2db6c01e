/*
 * Lets the JAX-RPC runtime finish an obtenerPDFTransformado request struct whose members were
 * deferred while deserializing. The runtime attaches the target object with setInstance, then
 * calls setMember with a member index and its resolved value, and getInstance hands back that same
 * object. setMember routes each index from 0 to 5 to the matching setter of the attached instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder
        implements SOAPInstanceBuilder
{

    public ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder()
    {
    }

    public void setFirmante(Firmante firmante)
    {
        this.firmante = firmante;
    }

    public void setLocalizador(String localizador)
    {
        this.localizador = localizador;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setTipoPDF(String tipoPDF)
    {
        this.tipoPDF = tipoPDF;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /**
     * Each of the six member indexes answers with the same gate value; an index outside 0 to 5
     * throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex)
    {
        switch(memberIndex)
        {
        case FIRMANTE_INDEX:
            return 6;

        case LOCALIZADOR_INDEX:
            return 6;

        case UUID_INDEX:
            return 6;

        case ID_INDEX:
            return 6;

        case TIPOPDF_INDEX:
            return 6;

        case TOKEN_INDEX:
            return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct()
    {
    }

    /**
     * setInstance must come first, or the instance field is null. For example, setMember(5, "abc")
     * calls instance.setToken("abc"), while setMember(0, "abc") fails with a ClassCastException
     * because index 0 expects a Firmante. Runtime exceptions pass through unchanged; other
     * exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index,
            Object object)
    {
        try
        {
            switch(index)
            {
            case FIRMANTE_INDEX:
                instance.setFirmante((Firmante)object);
                break;

            case LOCALIZADOR_INDEX:
                instance.setLocalizador((String)object);
                break;

            case UUID_INDEX:
                instance.setUuid((String)object);
                break;

            case ID_INDEX:
                instance.setId((String)object);
                break;

            case TIPOPDF_INDEX:
                instance.setTipoPDF((String)object);
                break;

            case TOKEN_INDEX:
                instance.setToken((String)object);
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
        instance = (ConsultarPort_obtenerPDFTransformado_RequestStruct)object;
    }

    public Object getInstance()
    {
        return instance;
    }

    private ConsultarPort_obtenerPDFTransformado_RequestStruct instance;
    private Firmante firmante;
    private String localizador;
    private String uuid;
    private String id;
    private String tipoPDF;
    private String token;
    /**
     * Indexes shared by memberGateType and setMember; a member's index selects its case in both.
     */
    private static final int FIRMANTE_INDEX = 0;
    private static final int LOCALIZADOR_INDEX = 1;
    private static final int UUID_INDEX = 2;
    private static final int ID_INDEX = 3;
    private static final int TIPOPDF_INDEX = 4;
    private static final int TOKEN_INDEX = 5;
}
