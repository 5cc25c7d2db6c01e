/*
 * Instance builder that fills a buscar request struct member by member, addressing members by
 * fixed indices 0 to 13. setInstance must supply the struct first, because setMember writes
 * straight into it and getInstance returns that same object afterwards. memberGateType reports a
 * gate value for each handled member index, and construct and initialize do nothing. The named
 * setters store into private fields of the builder itself, which setMember and getInstance do not
 * read.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class BuscarPort_buscar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    public BuscarPort_buscar_RequestStruct_SOAPBuilder() {
    }

    /**
     * Writes only this builder's field; the struct held in _instance is unchanged.
     */
    public void setUserlogin(java.lang.String userlogin) {
        this.userlogin = userlogin;
    }

    public void setOficina(java.lang.String oficina) {
        this.oficina = oficina;
    }

    public void setDN(java.lang.String DN) {
        this.DN = DN;
    }

    public void setEthernet(java.lang.String ethernet) {
        this.ethernet = ethernet;
    }

    public void setIP(java.lang.String IP) {
        this.IP = IP;
    }

    public void setTipoMime(java.lang.String tipoMime) {
        this.tipoMime = tipoMime;
    }

    public void setTipoFechado(java.lang.String tipoFechado) {
        this.tipoFechado = tipoFechado;
    }

    public void setTipoFirma(java.lang.String tipoFirma) {
        this.tipoFirma = tipoFirma;
    }

    public void setTipoContenedor(java.lang.String tipoContenedor) {
        this.tipoContenedor = tipoContenedor;
    }

    public void setSistemas(MatrizSistemas sistemas) {
        this.sistemas = sistemas;
    }

    public void setDatoExtra(DatosExtra datoExtra) {
        this.datoExtra = datoExtra;
    }

    public void setFecha(java.lang.String fecha) {
        this.fecha = fecha;
    }


    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    /**
     * Like the other named setters, this stores repositorio in the builder, not in the struct.
     */
    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Returns 6 for every index from 0 (userlogin) to 12 (firmante); any other index, including 13
     * for repositorio, throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myUSERLOGIN_INDEX: {
                return 6;
            }
            case myOFICINA_INDEX: {
                return 6;
            }
            case myDN_INDEX: {
                return 6;
            }
            case myETHERNET_INDEX: {
                return 6;
            }
            case myIP_INDEX: {
                return 6;
            }
            case myTIPOMIME_INDEX: {
                return 6;
            }
            case myTIPOFECHADO_INDEX: {
                return 6;
            }
            case myTIPOFIRMA_INDEX: {
                return 6;
            }
            case myTIPOCONTENEDOR_INDEX: {
                return 6;
            }
            case mySISTEMAS_INDEX: {
                return 6;
            }
            case myDATOEXTRA_INDEX: {
                return 6;
            }
            case myFECHA_INDEX: {
                return 6;
            }
            case myFIRMANTE_INDEX: {
                return 6;
            }
            default: {
                throw new java.lang.IllegalArgumentException();
            }
        }
    }

    /**
     * Empty: the struct arrives through setInstance, so there is nothing to build here.
     */
    public void construct() {
    }

    /**
     * Casts value to the member's type and calls the struct's setter; for example, index 9 stores
     * a MatrizSistemas through setSistemas. A value of the wrong type throws ClassCastException,
     * and a null _instance throws NullPointerException.
     */
    public void setMember(int memberIndex, java.lang.Object value) {
        try {
            switch (memberIndex) {
                case myUSERLOGIN_INDEX: {
                    _instance.setUserlogin((java.lang.String) value);
                    return;
                }
                case myOFICINA_INDEX: {
                    _instance.setOficina((java.lang.String) value);
                    return;
                }
                case myDN_INDEX: {
                    _instance.setDN((java.lang.String) value);
                    return;
                }
                case myETHERNET_INDEX: {
                    _instance.setEthernet((java.lang.String) value);
                    return;
                }
                case myIP_INDEX: {
                    _instance.setIP((java.lang.String) value);
                    return;
                }
                case myTIPOMIME_INDEX: {
                    _instance.setTipoMime((java.lang.String) value);
                    return;
                }
                case myTIPOFECHADO_INDEX: {
                    _instance.setTipoFechado((java.lang.String) value);
                    return;
                }
                case myTIPOFIRMA_INDEX: {
                    _instance.setTipoFirma((java.lang.String) value);
                    return;
                }
                case myTIPOCONTENEDOR_INDEX: {
                    _instance.setTipoContenedor((java.lang.String) value);
                    return;
                }
                // Indices 9, 10 and 12 carry the structured types; every other handled index
                // carries a string.
                case mySISTEMAS_INDEX: {
                    _instance.setSistemas((MatrizSistemas) value);
                    return;
                }
                case myDATOEXTRA_INDEX: {
                    _instance.setDatoExtra((DatosExtra) value);
                    return;
                }
                case myFECHA_INDEX: {
                    _instance.setFecha((java.lang.String) value);
                    return;
                }
                case myFIRMANTE_INDEX: {
                    _instance.setFirmante((Firmante) value);
                    return;
                }
                // Any index outside 0 to 12 ends here.
                default: {
                    throw new java.lang.IllegalArgumentException();
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }

    /**
     * Empty; no setup is needed before setInstance.
     */
    public void initialize() {
    }

    /**
     * Must receive a BuscarPort_buscar_RequestStruct, or the cast throws ClassCastException;
     * replacing it later sends subsequent setMember calls to the new object.
     */
    public void setInstance(java.lang.Object instance) {
        _instance = (BuscarPort_buscar_RequestStruct) instance;
    }

    /**
     * Returns the same struct passed to setInstance, now holding whatever setMember stored, or
     * null if setInstance was never called.
     */
    public java.lang.Object getInstance() {
        return _instance;
    }

    /**
     * The target of setMember; null until setInstance is called.
     */
    private BuscarPort_buscar_RequestStruct _instance;
    /**
     * Written only by the named setters above.
     */
    private java.lang.String userlogin;
    private java.lang.String oficina;
    private java.lang.String DN;
    private java.lang.String ethernet;
    private java.lang.String IP;
    private java.lang.String tipoMime;
    private java.lang.String tipoFechado;
    private java.lang.String tipoFirma;
    private java.lang.String tipoContenedor;
    private MatrizSistemas sistemas;
    private DatosExtra datoExtra;
    private java.lang.String fecha;
    private Firmante firmante;
    private boolean repositorio;

    /**
     * Index constants follow the order of the struct's members, from userlogin at 0 to repositorio
     * at 13; setMember and memberGateType switch on them.
     */
    private static final int myUSERLOGIN_INDEX = 0;
    private static final int myOFICINA_INDEX = 1;
    private static final int myDN_INDEX = 2;
    private static final int myETHERNET_INDEX = 3;
    private static final int myIP_INDEX = 4;
    private static final int myTIPOMIME_INDEX = 5;
    private static final int myTIPOFECHADO_INDEX = 6;
    private static final int myTIPOFIRMA_INDEX = 7;
    private static final int myTIPOCONTENEDOR_INDEX = 8;
    private static final int mySISTEMAS_INDEX = 9;
    private static final int myDATOEXTRA_INDEX = 10;
    private static final int myFECHA_INDEX = 11;
    private static final int myFIRMANTE_INDEX = 12;
    private static final int myREPOSITORIO_INDEX = 13;

}
