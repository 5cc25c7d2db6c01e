/*
 * Fills the members of an Otrosdatos object one by one as their values become available during
 * SOAP deserialization. The object comes in through setInstance and goes out through getInstance.
 * In between, setMember routes each value by its member index to the matching Otrosdatos setter.
 * The index constants are the member numbers that setMember and memberGateType accept. initialize
 * and construct do nothing because the object already exists.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Otrosdatos_SOAPBuilder implements SOAPInstanceBuilder {
    /**
     * Stays null until setInstance runs; setMember dereferences it, so calling setMember first
     * throws a NullPointerException.
     */
    private Otrosdatos _instance = null;
    private String userlogin;
    private String sistema;
    private String oficina;
    private MatrizDatosExtra extra;
    private String ethernet;
    private String IP;
    private Boolean tarjeta;
    private String tipofechado;
    private String nojustificante;
    private String infoAdicionalPDFA;
    /**
     * Member numbers 0 to 9, one per Otrosdatos property, in the same order as its full
     * constructor.
     */
    private static final int USERLOGIN_INDEX = 0;
    private static final int SISTEMA_INDEX = 1;
    private static final int OFICINA_INDEX = 2;
    private static final int EXTRA_INDEX = 3;
    private static final int ETHERNET_INDEX = 4;
    private static final int IP_INDEX = 5;
    private static final int TARJETA_INDEX = 6;
    private static final int TIPOFECHADO_INDEX = 7;
    private static final int NOJUSTIFICANTE_INDEX = 8;
    private static final int INFOADICIONALPDFA_INDEX = 9;

    public void setUserlogin(String userlogin) {
        this.userlogin = userlogin;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public void setOficina(String oficina) {
        this.oficina = oficina;
    }

    public void setExtra(MatrizDatosExtra extra) {
        this.extra = extra;
    }

    public void setEthernet(String ethernet) {
        this.ethernet = ethernet;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setTarjeta(Boolean tarjeta) {
        this.tarjeta = tarjeta;
    }

    public void setTipofechado(String tipofechado) {
        this.tipofechado = tipofechado;
    }

    public void setNojustificante(String nojustificante) {
        this.nojustificante = nojustificante;
    }

    public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    /**
     * Returns the gate type 6 for each index listed here and throws IllegalArgumentException for
     * any other index.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case USERLOGIN_INDEX:
                return 6;
            case SISTEMA_INDEX:
                return 6;
            case OFICINA_INDEX:
                return 6;
            case EXTRA_INDEX:
                return 6;
            case ETHERNET_INDEX:
                return 6;
            case IP_INDEX:
                return 6;
            case TIPOFECHADO_INDEX:
                return 6;
            case INFOADICIONALPDFA_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void initialize() {
    }

    public void construct() {
    }

    /**
     * Each value is cast to its setter's parameter type before it is stored. For example, index 3
     * takes a MatrizDatosExtra, so a String passed there fails the cast.
     */
    public void setMember(int index, Object memberValue) {
        try {
            switch (index) {
                case USERLOGIN_INDEX:
                    this._instance.setUserlogin((String)memberValue);
                    return;
                case SISTEMA_INDEX:
                    this._instance.setSistema((String)memberValue);
                    return;
                case OFICINA_INDEX:
                    this._instance.setOficina((String)memberValue);
                    return;
                case EXTRA_INDEX:
                    this._instance.setExtra((MatrizDatosExtra)memberValue);
                    return;
                case ETHERNET_INDEX:
                    this._instance.setEthernet((String)memberValue);
                    return;
                case IP_INDEX:
                    this._instance.setIP((String)memberValue);
                    return;
                case TARJETA_INDEX:
                case NOJUSTIFICANTE_INDEX:
                default:
                    throw new IllegalArgumentException();
                case TIPOFECHADO_INDEX:
                    this._instance.setTipofechado((String)memberValue);
                    return;
                // Last case: the switch simply ends after this setter, so no return is needed.
                case INFOADICIONALPDFA_INDEX:
                    this._instance.setInfoAdicionalPDFA((String)memberValue);
            }
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        } catch (Exception e) {
            // Wraps the checked exception in a DeserializationException so it can leave a method
            // that declares no checked exceptions.
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * The cast makes an object of the wrong type fail here rather than later in setMember.
     */
    public void setInstance(Object instance) {
        this._instance = (Otrosdatos)instance;
    }

    public Object getInstance() {
        return this._instance;
    }
}
