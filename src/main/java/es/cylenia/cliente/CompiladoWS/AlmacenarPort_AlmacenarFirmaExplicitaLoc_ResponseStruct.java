/*
 * Holds the three members of the AlmacenarFirmaExplicitaLoc response, justificanteLoc, ID and
 * resultado, as a serializable bean. Each member has a getter and a setter.
 */
package es.cylenia.cliente.CompiladoWS;

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct
    implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc justificanteLoc;
    /**
     * The field is named ID, so its accessors are getID and setID. A SOAP serializer that fills
     * this bean has to call those exact method names.
     */
    protected java.lang.String ID;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct() {
    }
    /**
     * Assigns all three members as given, without null checks.
     */
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct(es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc _justificanteLoc,
                                                                   java.lang.String _ID,
                                                                   es.cylenia.cliente.CompiladoWS.Tresultado _resultado) {
        justificanteLoc = _justificanteLoc;
        ID = _ID;
        resultado = _resultado;
    }
    public es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc getJustificanteLoc() {
        return justificanteLoc;
    }
    public void setJustificanteLoc(es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc _justificanteLoc) {
        justificanteLoc = _justificanteLoc;
    }
    public java.lang.String getID() {
        return ID;
    }
    public void setID(java.lang.String _ID) {
        ID = _ID;
    }
    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado _resultado) {
        resultado = _resultado;
    }
}
