package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response of the Borrar operation, holding a single Tresultado. resultado stays null until it is
 * set or deserialized.
 */
public class AlmacenarPort_BorrarInterface_ResponseStruct implements Serializable {
    protected Tresultado resultado;

    public AlmacenarPort_BorrarInterface_ResponseStruct() {
    }

    public AlmacenarPort_BorrarInterface_ResponseStruct(
           Tresultado resultado) {
           this.resultado = resultado;
    }


    /**
     * Gets the resultado value for this AlmacenarPort_BorrarInterface_ResponseStruct.
     * 
     * @return resultado
     */
    public Tresultado getResultado() {
        return resultado;
    }


    /**
     * Sets the resultado value for this AlmacenarPort_BorrarInterface_ResponseStruct.
     * 
     * @param resultado
     */
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
