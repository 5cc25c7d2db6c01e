/*
 * Carries one electronic signature entry: its EnumTipoFirma type, its ContenidoFirma content and a
 * string id, with plain getters and setters. No field is validated or required here, so any of
 * them may be null. The no-argument constructor leaves all three null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class TipoFirmasElectronicas implements Serializable{
    
    protected EnumTipoFirma tipoFirma;
    protected ContenidoFirma contenidoFirma;
    protected String id;
    
    public TipoFirmasElectronicas(){
        
    }
    
    public TipoFirmasElectronicas(EnumTipoFirma tipoFirma, ContenidoFirma contenidoFirma, String id){
        this.tipoFirma = tipoFirma;
        this.contenidoFirma = contenidoFirma;
        this.id = id;
    }
    public EnumTipoFirma getTipoFirma(){
        return tipoFirma;
    }
    
    public void setTipoFirma(EnumTipoFirma tipoFirma){
        this.tipoFirma = tipoFirma;
    }
    public ContenidoFirma getContenidoFirma(){
        return contenidoFirma;
    }
    
    public void setContenidoFirma(ContenidoFirma contenidoFirma){
        this.contenidoFirma = contenidoFirma;
    }
    public String getId(){
        return id;
    }
    
    public void setId(String id){
        this.id = id;
    }
    
}
