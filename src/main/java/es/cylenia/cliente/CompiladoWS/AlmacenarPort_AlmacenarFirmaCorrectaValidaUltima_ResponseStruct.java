/*
 * Holds the three values of an AlmacenarFirmaCorrectaValidaUltima response: the justificante, an
 * ID string and the resultado.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct implements Serializable {

    protected JustificanteServicio justificante;
    protected String ID;
    protected Tresultado resultado;

    /**
     * The empty constructor lets the response serializer create the object first and then fill
     * each field through its setter as elements are read.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct() {
    }

    /**
     * Sets all three fields at once; any of them may be null.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct(JustificanteServicio justificante, String ID, Tresultado resultado) {
        this.justificante = justificante;
        this.ID = ID;
        this.resultado = resultado;
    }

    public JustificanteServicio getJustificante() {
        return justificante;
    }

    public void setJustificante(JustificanteServicio justificante) {
        this.justificante = justificante;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

}
