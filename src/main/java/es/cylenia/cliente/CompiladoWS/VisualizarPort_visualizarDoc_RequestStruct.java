/*
 * Holds the visualizarDoc request, with members cosasafirmar, firmante and repositorio. The
 * no-argument constructor allows an empty instance to be created first and filled through setters.
 * Until they are set, the object members are null and repositorio is false.
 * VisualizarPort_visualizarDoc_RequestStruct_SOAPBuilder sets only the two object members.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class VisualizarPort_visualizarDoc_RequestStruct implements Serializable {
protected es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar;
protected es.cylenia.cliente.CompiladoWS.Firmante firmante;
protected boolean repositorio;
public VisualizarPort_visualizarDoc_RequestStruct() {}
public VisualizarPort_visualizarDoc_RequestStruct(
    es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar, 
    es.cylenia.cliente.CompiladoWS.Firmante firmante, 
    boolean repositorio) {
    this.cosasafirmar = cosasafirmar;
    this.firmante = firmante;
    this.repositorio = repositorio;
}
public es.cylenia.cliente.CompiladoWS.CosasAFirmar getCosasafirmar() {
    return cosasafirmar;
}
public void setCosasafirmar(es.cylenia.cliente.CompiladoWS.CosasAFirmar cosasafirmar) {
    this.cosasafirmar = cosasafirmar;
}
public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
    return firmante;
}
public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
    this.firmante = firmante;
}
public boolean isRepositorio() {
    return repositorio;
}
public void setRepositorio(boolean repositorio) {
    this.repositorio = repositorio;
}
}
