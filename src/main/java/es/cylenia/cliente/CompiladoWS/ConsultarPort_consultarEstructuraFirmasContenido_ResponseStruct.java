/*
 * Holds the consultarEstructuraFirmasContenido response: a DocumentoNewEstFirmas document and a
 * Tresultado result, each with a getter and setter. The no-argument constructor leaves both null
 * so deserializers can fill them one at a time. The two-argument constructor sets both at once.
 * The class is Serializable, so Java serialization of a non-null member also needs that member's
 * type to be serializable.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas documento;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    public ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct() {
    }

    public ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct(
            es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas documento,
            es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.documento = documento;
        this.resultado = resultado;
    }

    public es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas getDocumento() {
        return documento;
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas
                                             documento) {
        this.documento = documento;
    }

    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
}
