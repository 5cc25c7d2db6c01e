/*
 * Holds the obtenerUUID response as a serializable bean: a Uuid payload under datos and a
 * Tresultado under resultado. The response serializer fills it through the setters, either
 * directly or through the SOAP builder once referenced values resolve. Both fields start as null
 * when the no-argument constructor is used.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_obtenerUUID_ResponseStruct implements Serializable {
    protected es.cylenia.cliente.CompiladoWS.Uuid datos;
    protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
    
    public VisualizarPort_obtenerUUID_ResponseStruct() {}
    
    public VisualizarPort_obtenerUUID_ResponseStruct(es.cylenia.cliente.CompiladoWS.Uuid datos,
                                                     es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.datos = datos;
        this.resultado = resultado;
    }
    
    public es.cylenia.cliente.CompiladoWS.Uuid getDatos() {
        return datos;
    }
    
    public void setDatos(es.cylenia.cliente.CompiladoWS.Uuid datos) {
        this.datos = datos;
    }
    
    public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
        return resultado;
    }
    
    public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
        this.resultado = resultado;
    }
}
