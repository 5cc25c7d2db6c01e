package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Serializable holder for the single string returned by the call.
 */
public class AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct
    implements Serializable
{

    /**
     * This is null until it is set by the constructor, the setter or the builder.
     */
    protected String cadenaAFirmar;

    /**
     * Creates a new instance of <code>AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct</code>.
     * 
     * This is an empty constructor. 
     */
    public AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct() {
    }

    /**
     * Creates a new instance of <code>AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct</code>.
     * 
     * This is not an empty constructor. It creates an object that contains a value for each
     * member defined in the requested type.
     */
    public AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct(String cadenaAFirmar) {
        this.cadenaAFirmar = cadenaAFirmar;
    }

    /**
     * Gets the value of <code>cadenaAFirmar</code> property.
     * 
     */
    public String getCadenaAFirmar() {
        return cadenaAFirmar;
    }

    /**
     * Sets the value of <code>cadenaAFirmar</code> property.
     * 
     */
    public void setCadenaAFirmar(String cadenaAFirmar) {
        this.cadenaAFirmar = cadenaAFirmar;
    }

}
