/*
 * Serializable holder for the response: a justificante object, an ID string and a Tresultado
 * result, with plain getters and setters. The response builder fills its members through these
 * setters when their values arrive after the struct exists.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct implements Serializable
{
    protected JustificanteServicio justificante;
    protected String ID;
    protected Tresultado resultado;
    
    public AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct() {
    }
    
    /**
     * Stores the arguments as given, including nulls.
     */
    public AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct(final JustificanteServicio justificante, final String iD, final Tresultado resultado) {
        this.justificante = justificante;
        this.ID = iD;
        this.resultado = resultado;
    }
    
    public JustificanteServicio getJustificante() {
        return this.justificante;
    }
    
    public void setJustificante(final JustificanteServicio justificante) {
        this.justificante = justificante;
    }
    
    public String getID() {
        return this.ID;
    }
    
    public void setID(final String iD) {
        this.ID = iD;
    }
    
    public Tresultado getResultado() {
        return this.resultado;
    }
    
    public void setResultado(final Tresultado resultado) {
        this.resultado = resultado;
    }
}
