/*
 * Holds the single result of a document validation as a serializable bean, the validation outcome,
 * exposed through a getter and setter.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosSalidaValidarDocumentoEniFile implements Serializable {

    protected TipoResultadoValidacionDocumentoInside resultadoValidacion;

    /**
     * Leaves resultadoValidacion null until the one-argument constructor or the setter supplies
     * it.
     */
    public ParametrosSalidaValidarDocumentoEniFile() {
    }

    public ParametrosSalidaValidarDocumentoEniFile(
        TipoResultadoValidacionDocumentoInside resultadoValidacion) {
        this.resultadoValidacion = resultadoValidacion;
    }

    public TipoResultadoValidacionDocumentoInside getResultadoValidacion() {
        return resultadoValidacion;
    }

    public void setResultadoValidacion(TipoResultadoValidacionDocumentoInside resultadoValidacion) {
        this.resultadoValidacion = resultadoValidacion;
    }

}
