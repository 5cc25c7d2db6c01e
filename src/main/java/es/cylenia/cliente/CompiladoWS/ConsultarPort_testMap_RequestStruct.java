/*
 * Plain serializable holder for the two strings of a testMap request, endPoint and certificado.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_testMap_RequestStruct implements java.io.Serializable {
    protected java.lang.String endPoint;
    protected java.lang.String certificado;
    
    /**
     * The SOAP serializer calls this constructor first and then fills the fields through the
     * setters.
     */
    public ConsultarPort_testMap_RequestStruct() {
        
    }
    
    /**
     * Stores both values as given, including nulls.
     */
    public ConsultarPort_testMap_RequestStruct(java.lang.String endPoint, java.lang.String certificado) {
        this.endPoint = endPoint;
        this.certificado = certificado;
    }
    
    public java.lang.String getEndPoint() {
        return endPoint;
    }
    
    public void setEndPoint(java.lang.String endPoint) {
        this.endPoint = endPoint;
    }
    
    public java.lang.String getCertificado() {
        return certificado;
    }
    
    public void setCertificado(java.lang.String certificado) {
        this.certificado = certificado;
    }
}
