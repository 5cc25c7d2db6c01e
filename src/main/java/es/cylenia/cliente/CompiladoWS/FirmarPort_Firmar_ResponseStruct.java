/*
 * Holds the answer to a signing call, which is the signed document and a Tresultado. It exposes
 * them through unchecked getters and setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Its no-argument constructor and setters allow a deserializer to create it empty and fill it
 * field by field.
 */
public class FirmarPort_Firmar_ResponseStruct implements Serializable {
    protected Documento documentofirmado;
    protected Tresultado resultado;
    
    public FirmarPort_Firmar_ResponseStruct() {}
    
    public FirmarPort_Firmar_ResponseStruct(
        Documento documentofirmado,
        Tresultado resultado) {
        
        this.documentofirmado = documentofirmado;
        this.resultado = resultado;
    }
    
    public Documento getDocumentofirmado() {
        return this.documentofirmado;
    }
    
    public void setDocumentofirmado(Documento documentofirmado) {
        this.documentofirmado = documentofirmado;
    }
    
    public Tresultado getResultado() {
        return this.resultado;
    }
    
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
