/*
 * Groups an identifier, a state and a version into one serializable bean. It is built either empty
 * or all at once through the three-argument constructor, and nothing checks the values.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;

/**
 * identificador and estado are required by the literal serializer. versionExpediente may be null,
 * in which case it is left out of the XML.
 */
public class ExpedienteInsideInfo implements Serializable {
    /**
     * The fields are protected, so subclasses and classes in this package can write them directly
     * without going through the setters.
     */
    protected String identificador;
    /**
     * EnumEstadoExpediente compares by reference, which works because only its shared instances
     * E01 to E03 exist. The constructor and setter also accept null here.
     */
    protected EnumEstadoExpediente estado;
    protected TipoVersionInside versionExpediente;

    public ExpedienteInsideInfo() {
    }

    public ExpedienteInsideInfo(String identificador, EnumEstadoExpediente estado, TipoVersionInside versionExpediente) {
        this.identificador = identificador;
        this.estado = estado;
        this.versionExpediente = versionExpediente;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public EnumEstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado(EnumEstadoExpediente estado) {
        this.estado = estado;
    }

    public TipoVersionInside getVersionExpediente() {
        return versionExpediente;
    }

    public void setVersionExpediente(TipoVersionInside versionExpediente) {
        this.versionExpediente = versionExpediente;
    }
}
