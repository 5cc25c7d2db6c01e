/*
 * Plain serializable bean that holds the reply of consultarReduciendoXadesBes: a DocumentoNew and
 * a Tresultado. Its serializer fills it through the setters, or through the builder when a member
 * arrives later by reference.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarReduciendoXadesBes_ResponseStruct implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.DocumentoNew documento;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    
    public ConsultarPort_consultarReduciendoXadesBes_ResponseStruct() {
    }
    
    /**
     * Stores both references as given, with no null check or copy.
     */
    public ConsultarPort_consultarReduciendoXadesBes_ResponseStruct(es.cylenia.cliente.CompiladoWS.DocumentoNew documento, es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.documento = documento;
        this.resultado = resultado;
    }
    
    public es.cylenia.cliente.CompiladoWS.DocumentoNew getDocumento() {
        return documento;
    }
    
    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNew documento) {
        this.documento = documento;
    }
    
    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }
    
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
}
