/*
 * Carries the visualizarDocMap response, made up of the visualiza data and the resultado outcome.
 * The no-argument constructor lets the response serializer create an empty instance and fill each
 * member through its setter as elements are read. A member stays null when its element is absent
 * or still pending.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_visualizarDocMap_ResponseStruct implements Serializable {
protected es.cylenia.cliente.CompiladoWS.Datos visualiza;
protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
public VisualizarPort_visualizarDocMap_ResponseStruct() {}
public VisualizarPort_visualizarDocMap_ResponseStruct(
    es.cylenia.cliente.CompiladoWS.Datos visualiza, 
    es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
    this.visualiza = visualiza;
    this.resultado = resultado;
}
public es.cylenia.cliente.CompiladoWS.Datos getVisualiza() {
    return visualiza;
}
public void setVisualiza(es.cylenia.cliente.CompiladoWS.Datos visualiza) {
    this.visualiza = visualiza;
}
public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
    return resultado;
}
public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
    this.resultado = resultado;
}
}
