package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Response of AlmacenarDocumento: an ID string and a Tresultado result. With the no-argument
 * constructor both stay null until the setters or the deserializer fill them.
 */
public class AlmacenarPort_AlmacenarDocumento_ResponseStruct  implements Serializable {
    protected java.lang.String ID;

    protected Tresultado resultado;

    public AlmacenarPort_AlmacenarDocumento_ResponseStruct() {
    }

    public AlmacenarPort_AlmacenarDocumento_ResponseStruct(
           java.lang.String ID,
           Tresultado resultado) {
           this.ID = ID;
           this.resultado = resultado;
    }


    /**
     * Gets the ID value for this AlmacenarPort_AlmacenarDocumento_ResponseStruct.
     * 
     * @return ID
     */
    public java.lang.String getID() {
        return ID;
    }


    /**
     * Sets the ID value for this AlmacenarPort_AlmacenarDocumento_ResponseStruct.
     * 
     * @param ID
     */
    public void setID(java.lang.String ID) {
        this.ID = ID;
    }


    /**
     * Gets the resultado value for this AlmacenarPort_AlmacenarDocumento_ResponseStruct.
     * 
     * @return resultado
     */
    public Tresultado getResultado() {
        return resultado;
    }


    /**
     * Sets the resultado value for this AlmacenarPort_AlmacenarDocumento_ResponseStruct.
     * 
     * @param resultado
     */
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

}
