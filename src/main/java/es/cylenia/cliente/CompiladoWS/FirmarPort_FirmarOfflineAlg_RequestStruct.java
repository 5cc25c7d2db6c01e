/*
 * Carries the four inputs of the FirmarOfflineAlg request: what to sign, the signer, the user's
 * certificate as a string and the algorithm name. It is a serializable bean with a no-argument
 * constructor and setters for field-by-field filling, plus a constructor that sets all four at
 * once. The setters do no checking, so null is stored as given.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FirmarPort_FirmarOfflineAlg_RequestStruct
    implements Serializable
{
    protected CosasAFirmar paramFirma;
    protected Firmante firmante;
    protected String certUsuario;
    protected String algoritmo;
    
    public FirmarPort_FirmarOfflineAlg_RequestStruct() {
    }
    
    public FirmarPort_FirmarOfflineAlg_RequestStruct(CosasAFirmar paramFirma, Firmante firmante, String certUsuario, String algoritmo) {
        this.paramFirma = paramFirma;
        this.firmante = firmante;
        this.certUsuario = certUsuario;
        this.algoritmo = algoritmo;
    }
    
    public CosasAFirmar getParamFirma() {
        return paramFirma;
    }
    
    public void setParamFirma(CosasAFirmar value) {
        this.paramFirma = value;
    }
    
    public Firmante getFirmante() {
        return firmante;
    }
    
    public void setFirmante(Firmante value) {
        this.firmante = value;
    }
    
    public String getCertUsuario() {
        return certUsuario;
    }
    
    public void setCertUsuario(String value) {
        this.certUsuario = value;
    }
    
    public String getAlgoritmo() {
        return algoritmo;
    }
    
    public void setAlgoritmo(String value) {
        this.algoritmo = value;
    }
}
