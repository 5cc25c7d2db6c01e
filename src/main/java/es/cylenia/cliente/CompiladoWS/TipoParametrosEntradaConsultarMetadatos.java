/*
 * Request bean that pairs authentication data with a document identifier string. Its serializer
 * fills it through the setters and reads it through the getters, and rejects either field being
 * null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoParametrosEntradaConsultarMetadatos implements Serializable {
    protected AutenticacionSGIFE autenticacion;
    protected String idDocumento;

    /**
     * The no-argument constructor lets the deserializer create an empty instance before filling
     * it.
     */
    public TipoParametrosEntradaConsultarMetadatos() {
    }

    public TipoParametrosEntradaConsultarMetadatos(
            AutenticacionSGIFE autenticacion,
            String idDocumento) {
        this.autenticacion = autenticacion;
        this.idDocumento = idDocumento;
    }

    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

}
