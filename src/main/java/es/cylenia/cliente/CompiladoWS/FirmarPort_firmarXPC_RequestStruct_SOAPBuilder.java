/*
 * Completes a FirmarPort_firmarXPC_RequestStruct for the SOAP deserialization runtime when some of
 * its members were not yet available while the request was read. The serializer creates this
 * builder and registers it with the pending member state. The runtime gives it the struct through
 * setInstance and later calls setMember with each finished value and its index, from 0 for
 * firmante to 7 for nombreFichero in field order. Values go straight onto the struct, so
 * setInstance must come before any setMember call.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_firmarXPC_RequestStruct_SOAPBuilder
        implements SOAPInstanceBuilder {
    private FirmarPort_firmarXPC_RequestStruct _instance;
    private Firmante firmante;
    private byte[] documento;
    private String formatoFirma;
    private String papelFirmante;
    private String lugar;
    private String acuerdo;
    private String tipoMime;
    private String nombreFichero;
    /**
     * These indexes match the constants of the same names in
     * FirmarPort_firmarXPC_RequestStruct_SOAPSerializer; changing one without the other would send
     * a member to the wrong setter.
     */
    private static final int myFIRMANTE_INDEX = 0;
    private static final int myDOCUMENTO_INDEX = 1;
    private static final int myFORMATOFIRMA_INDEX = 2;
    private static final int myPAPELFIRMANTE_INDEX = 3;
    private static final int myLUGAR_INDEX = 4;
    private static final int myACUERDO_INDEX = 5;
    private static final int myTIPOMIME_INDEX = 6;
    private static final int myNOMBREFICHERO_INDEX = 7;

    public FirmarPort_firmarXPC_RequestStruct_SOAPBuilder() {
    }

    public void setFirmante(Firmante value) {
        firmante = value;
    }

    public void setDocumento(byte[] value) {
        documento = value;
    }

    public void setFormatoFirma(String value) {
        formatoFirma = value;
    }

    public void setPapelFirmante(String value) {
        papelFirmante = value;
    }

    public void setLugar(String value) {
        lugar = value;
    }

    public void setAcuerdo(String value) {
        acuerdo = value;
    }

    public void setTipoMime(String value) {
        tipoMime = value;
    }

    public void setNombreFichero(String value) {
        nombreFichero = value;
    }

    /**
     * Needs no setup, since every value is applied to the struct as it arrives in setMember.
     */
    public void initialize() {
    }

    /**
     * Returns the same value for all eight indexes; an index outside 0 to 7 throws
     * IllegalArgumentException.
     */
    public int memberGateType(int index) {
        switch (index) {
            case myFIRMANTE_INDEX:
                return 6;
            case myDOCUMENTO_INDEX:
                return 6;
            case myFORMATOFIRMA_INDEX:
                return 6;
            case myPAPELFIRMANTE_INDEX:
                return 6;
            case myLUGAR_INDEX:
                return 6;
            case myACUERDO_INDEX:
                return 6;
            case myTIPOMIME_INDEX:
                return 6;
            case myNOMBREFICHERO_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Each index casts the member to its field's type. A value of the wrong type raises
     * ClassCastException, which, like other runtime exceptions, is rethrown unchanged; checked
     * exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object member) {
        try {
            switch (index) {
                case myFIRMANTE_INDEX:
                    _instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante) member);
                    break;
                case myDOCUMENTO_INDEX:
                    _instance.setDocumento((byte[]) member);
                    break;
                case myFORMATOFIRMA_INDEX:
                    _instance.setFormatoFirma((java.lang.String) member);
                    break;
                case myPAPELFIRMANTE_INDEX:
                    _instance.setPapelFirmante((java.lang.String) member);
                    break;
                case myLUGAR_INDEX:
                    _instance.setLugar((java.lang.String) member);
                    break;
                case myACUERDO_INDEX:
                    _instance.setAcuerdo((java.lang.String) member);
                    break;
                case myTIPOMIME_INDEX:
                    _instance.setTipoMime((java.lang.String) member);
                    break;
                case myNOMBREFICHERO_INDEX:
                    _instance.setNombreFichero((java.lang.String) member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            return;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * Throws ClassCastException if given anything other than a FirmarPort_firmarXPC_RequestStruct.
     */
    public void setInstance(Object instance) {
        _instance = (FirmarPort_firmarXPC_RequestStruct) instance;

    }

    /**
     * Returns the struct that setInstance stored, or null before that call.
     */
    public Object getInstance() {
        return _instance;
    }

    public void construct() {
    }
}
