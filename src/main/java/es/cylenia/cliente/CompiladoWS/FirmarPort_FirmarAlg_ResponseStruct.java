/*
 * Holds the two results of the FirmarAlg call, the signed document and the outcome, as a
 * serializable bean. The no-argument constructor lets the SOAP serializer create an empty instance
 * and fill it through the setters, while the other constructor sets both at once.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FirmarPort_FirmarAlg_ResponseStruct
    implements Serializable
{
    protected Documento documentofirmado;
    protected Tresultado resultado;
    
    public FirmarPort_FirmarAlg_ResponseStruct() {
    }
    
    public FirmarPort_FirmarAlg_ResponseStruct(Documento documentofirmado, Tresultado resultado) {
        this.documentofirmado = documentofirmado;
        this.resultado = resultado;
    }
    
    public Documento getDocumentofirmado() {
        return documentofirmado;
    }
    
    public void setDocumentofirmado(Documento value) {
        this.documentofirmado = value;
    }
    
    public Tresultado getResultado() {
        return resultado;
    }
    
    public void setResultado(Tresultado value) {
        this.resultado = value;
    }
}
