/*
 * Serializable bean that pairs an EnumEstadoElaboracion value with the
 * identificadorDocumentoOrigen string. The getters return exactly what the two-argument
 * constructor or the setters stored.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;

public class TipoEstadoElaboracion implements Serializable {

    protected EnumEstadoElaboracion valorEstadoElaboracion;
    protected String identificadorDocumentoOrigen;
    
    /**
     * Leaves both fields null until the setters are called; no default state is chosen here.
     */
    public TipoEstadoElaboracion(){}
    
    public TipoEstadoElaboracion(EnumEstadoElaboracion valorEstadoElaboracion, String identificadorDocumentoOrigen){
        this.valorEstadoElaboracion = valorEstadoElaboracion;
        this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
    }
    
   
    public EnumEstadoElaboracion getValorEstadoElaboracion(){
        return valorEstadoElaboracion;
    }
    
    public void setValorEstadoElaboracion(EnumEstadoElaboracion valorEstadoElaboracion){
        this.valorEstadoElaboracion = valorEstadoElaboracion;
    }
    
    public String getIdentificadorDocumentoOrigen(){
        return identificadorDocumentoOrigen;
    }
    
    public void setIdentificadorDocumentoOrigen(String identificadorDocumentoOrigen){
        this.identificadorDocumentoOrigen = identificadorDocumentoOrigen;
    }
}
