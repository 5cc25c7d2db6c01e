package es.cylenia.cliente.CompiladoWS;

/**
 * Data holder for the existeDocumento response. The SOAP serializer fills it through the setters,
 * and either element order is accepted.
 */
public class ConsultarPort_existeDocumento_ResponseStruct implements java.io.Serializable {
    /**
     * boolean isDocumento
     */
    protected boolean documento;

    /**
     * Tresultado getResultado
     */
    protected Tresultado resultado;

    /**
     * Leaves documento false and resultado null. A response that lacks either element keeps these
     * defaults.
     */
    public ConsultarPort_existeDocumento_ResponseStruct() {
    }

    /**
     * Stores both values as given. resultado may be null.
     */
    public ConsultarPort_existeDocumento_ResponseStruct(
        boolean documento,
        Tresultado resultado
    ) {
        this.documento = documento;
        this.resultado = resultado;
    }


    /**
     * Gets the documento value for this ConsultarPort_existeDocumento_ResponseStruct.
     * 
     * @return documento
     */
    public boolean isDocumento() {
        return documento;
    }


    /**
     * Sets the documento value for this ConsultarPort_existeDocumento_ResponseStruct.
     * 
     * @param documento
     */
    public void setDocumento(boolean documento) {
        this.documento = documento;
    }


    /**
     * Gets the resultado value for this ConsultarPort_existeDocumento_ResponseStruct.
     * 
     * @return resultado
     */
    public Tresultado getResultado() {
        return resultado;
    }


    /**
     * Sets the resultado value for this ConsultarPort_existeDocumento_ResponseStruct.
     * 
     * @param resultado
     */
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }

}
