/*
 * Serializable bean holding an AutenticacionSGIFE in the field credential plus three strings:
 * identificador, identificadorDocumento and ruta. It has a no-argument constructor, an all-fields
 * constructor and one getter and setter per field.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoParamEntradaVincDocExp
    implements Serializable
{
    protected AutenticacionSGIFE credential;
    protected String identificador;
    protected String identificadorDocumento;
    protected String ruta;

    public TipoParamEntradaVincDocExp() {
    }
    
    /**
     * Assigns each argument as given, with no null or format check, in the order credential,
     * identificador, identificadorDocumento, ruta.
     */
    public TipoParamEntradaVincDocExp(AutenticacionSGIFE credential, String identificador, String identificadorDocumento, String ruta) {
        this.credential = credential;
        this.identificador = identificador;
        this.identificadorDocumento = identificadorDocumento;
        this.ruta = ruta;
    }
    public AutenticacionSGIFE getCredential() {
        return credential;
    }
    
    public void setCredential(AutenticacionSGIFE credential) {
        this.credential = credential;
    }
    
    public String getIdentificador() {
        return identificador;
    }
    
    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }
    
    public String getIdentificadorDocumento() {
        return identificadorDocumento;
    }
    
    public void setIdentificadorDocumento(String identificadorDocumento) {
        this.identificadorDocumento = identificadorDocumento;
    }
    
    public String getRuta() {
        return ruta;
    }
    
    public void setRuta(String ruta) {
        this.ruta = ruta;
    }
}
