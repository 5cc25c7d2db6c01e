/*
 * Holds the two results of consultarInfoExtra, a DocumentoNew and a Tresultado, as a serializable
 * bean whose setters and getters store and return each value unchanged.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarInfoExtra_ResponseStruct
        implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.DocumentoNew documento;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    /**
     * The no-argument constructor leaves both fields null; the response serializer relies on it to
     * create an empty struct and fill it through the setters.
     */
    public ConsultarPort_consultarInfoExtra_ResponseStruct() {
    }

    public ConsultarPort_consultarInfoExtra_ResponseStruct(
            es.cylenia.cliente.CompiladoWS.DocumentoNew documento,
            es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.documento = documento;
        this.resultado = resultado;
    }

    public es.cylenia.cliente.CompiladoWS.DocumentoNew getDocumento() {
        return documento;
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNew value) {
        this.documento = value;
    }

    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado value) {
        this.resultado = value;
    }
}
