/*
 * Holds a response struct while SOAP deserialization fills in members whose values become
 * available only after the struct was created. setMember writes each such value into the struct,
 * using one of the three index constants below. setInstance must receive the struct before
 * setMember runs, since every write goes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
    public void setJustificanteLoc(JustificanteServicioLoc value) {
        this.justificanteLoc = value;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public void setResultado(Tresultado value) {
        this.resultado = value;
    }

    /**
     * Answers only for the three member indices; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case JUSTIFICANTE_LOC_INDEX:
                return 6;
            case ID_INDEX:
                return 6;
            case RESULTADO_INDEX:
                return 6;
        }
        throw new IllegalArgumentException();
    }

    public void construct() {
    }

    /**
     * Casts the value to the member's type and passes it to the struct's setter. A
     * ClassCastException or other RuntimeException is rethrown unchanged, while checked exceptions
     * are wrapped in DeserializationException.
     */
    public void setMember(int index, Object value) {
        try {
            switch (index) {
                case JUSTIFICANTE_LOC_INDEX:
                    this._instance.setJustificanteLoc((JustificanteServicioLoc)value);
                    break;
                case ID_INDEX:
                    this._instance.setID((String)value);
                    break;
                case RESULTADO_INDEX:
                    this._instance.setResultado((Tresultado)value);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException
                (new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {
    }

    public void setInstance(Object instance) {
        _instance = (AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct)instance;
    }

    public Object getInstance() {
        return _instance;
    }

    /**
     * Null until setInstance is called, so setMember before that fails with NullPointerException.
     */
    private AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct _instance;
    private JustificanteServicioLoc justificanteLoc;
    private String ID;
    private Tresultado resultado;
    /**
     * These values must equal the serializer's index constants, because the serializer passes its
     * own constants to registerWithMemberState for the same members.
     */
    private static final int JUSTIFICANTE_LOC_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;
}
