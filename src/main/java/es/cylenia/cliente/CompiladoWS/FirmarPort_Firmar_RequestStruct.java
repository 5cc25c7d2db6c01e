/*
 * Holds the two inputs of a signing call, which are what to sign and the signer. Its getters and
 * setters do no checks.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * The no-argument constructor lets the SOAP deserializer create the struct empty and then fill it
 * through the setters.
 */
public class FirmarPort_Firmar_RequestStruct implements Serializable {
    protected CosasAFirmar paramFirma;
    protected Firmante firmante;
    
    public FirmarPort_Firmar_RequestStruct() {}
    
    public FirmarPort_Firmar_RequestStruct(
        CosasAFirmar paramFirma,
        Firmante firmante) {
        
        this.paramFirma = paramFirma;
        this.firmante = firmante;
    }
    
    public CosasAFirmar getParamFirma() {
        return this.paramFirma;
    }
    
    public void setParamFirma(CosasAFirmar paramFirma) {
        this.paramFirma = paramFirma;
    }
    
    public Firmante getFirmante() {
        return this.firmante;
    }
    
    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }
}
