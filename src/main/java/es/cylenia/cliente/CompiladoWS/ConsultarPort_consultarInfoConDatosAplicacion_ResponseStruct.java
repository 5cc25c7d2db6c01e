/*
 * Holds the response of consultarInfoConDatosAplicacion: a DocumentoDatosApp and a Tresultado.
 * These are filled either through the two-argument constructor or through the setters, which the
 * response serializer and its builder call.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct implements Serializable {
    protected es.cylenia.cliente.CompiladoWS.DocumentoDatosApp documento;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;

    /**
     * The response serializer creates an empty instance this way and then sets each member as its
     * element is read.
     */
    public ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct() {
    }

    public ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct(
        es.cylenia.cliente.CompiladoWS.DocumentoDatosApp documento,
        es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.documento = documento;
        this.resultado = resultado;
    }

    public es.cylenia.cliente.CompiladoWS.DocumentoDatosApp getDocumento() {
        return documento;
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.DocumentoDatosApp documento) {
        this.documento = documento;
    }

    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
}
