/*
 * Carries the AlmacenarFirma reply: a JustificanteServicio, an ID string and a Tresultado, set
 * through the constructor or the setters. Any member never set stays null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_AlmacenarFirma_ResponseStruct implements Serializable {
    protected JustificanteServicio justificante;

    protected String ID;

    protected Tresultado resultado;

    public AlmacenarPort_AlmacenarFirma_ResponseStruct() {
    }

    /**
     * Assigns the three references as given with no validation, so any of them may be null.
     */
    public AlmacenarPort_AlmacenarFirma_ResponseStruct(JustificanteServicio justificante, String ID, Tresultado resultado) {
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
