/*
 * Holds the answer to an offline signing call, which is the signed offline document and a
 * Tresultado. It exposes them through plain getters and setters that do no checks.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * The no-argument constructor lets the SOAP deserializer create an empty instance and fill it
 * member by member with the setters.
 */
public class FirmarPort_FirmarOffline_ResponseStruct implements Serializable {
    protected DocumentoOffline documentofirmado;
    protected Tresultado resultado;
    
    public FirmarPort_FirmarOffline_ResponseStruct() {}
    
    public FirmarPort_FirmarOffline_ResponseStruct(
        DocumentoOffline documentofirmado,
        Tresultado resultado) {
        
        this.documentofirmado = documentofirmado;
        this.resultado = resultado;
    }
    
    public DocumentoOffline getDocumentofirmado() {
        return this.documentofirmado;
    }
    
    public void setDocumentofirmado(DocumentoOffline documentofirmado) {
        this.documentofirmado = documentofirmado;
    }
    
    public Tresultado getResultado() {
        return this.resultado;
    }
    
    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
