/*
 * Holds a response made of three arrays (service receipts, identifier strings and results), filled
 * through its setters or the three-argument constructor.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct
    implements Serializable
{
    /**
     * The arrays are stored and returned as the same references given, with no copy, so a caller
     * changing an array also changes the struct.
     */
    protected es.cylenia.cliente.CompiladoWS.JustificanteServicio[] justificante;
    protected String[] ID;
    protected es.cylenia.cliente.CompiladoWS.Tresultado[] resultado;

    /**
     * Needed by the response deserializer, which creates an empty struct and fills it through the
     * setters.
     */
    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct() {
    }

    public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct(es.cylenia.cliente.CompiladoWS.JustificanteServicio[] justificante, String[] ID, es.cylenia.cliente.CompiladoWS.Tresultado[] resultado) {
        this.justificante = justificante;
        this.ID = ID;
        this.resultado = resultado;
    }

    public es.cylenia.cliente.CompiladoWS.JustificanteServicio[] getJustificante() {
        return justificante;
    }

    public void setJustificante(es.cylenia.cliente.CompiladoWS.JustificanteServicio[] justificante) {
        this.justificante = justificante;
    }

    public String[] getID() {
        return ID;
    }

    public void setID(String[] ID) {
        this.ID = ID;
    }

    public es.cylenia.cliente.CompiladoWS.Tresultado[] getResultado() {
        return resultado;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado[] resultado) {
        this.resultado = resultado;
    }
}
