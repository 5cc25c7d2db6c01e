/*
 * Serializable holder for a consultarAccesoVisorPDF response, made up of a single array of
 * RespuestaConsultarAccesoVisorPDF entries. The no-argument constructor plus setter lets the
 * response serializer create it empty and fill it.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_consultarAccesoVisorPDF_ResponseStruct implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] respuestaConsultarAccesoVisorPDF;
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_ResponseStruct() {
    }
    
    //--------------------------------------------------------------------------------------
    
    public ConsultarPort_consultarAccesoVisorPDF_ResponseStruct(es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] respuestaConsultarAccesoVisorPDF) {
        // Stores the caller's array reference directly, so later changes to that array are visible
        // through the getter.
        this.respuestaConsultarAccesoVisorPDF = respuestaConsultarAccesoVisorPDF;
    }
    
    //--------------------------------------------------------------------------------------
    
    public es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] getRespuestaConsultarAccesoVisorPDF() {
        // Returns the stored reference, which is null when the response had no entries element.
        return respuestaConsultarAccesoVisorPDF;
    }
    
    //--------------------------------------------------------------------------------------
    
    public void setRespuestaConsultarAccesoVisorPDF(es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF[] respuestaConsultarAccesoVisorPDF) {
        // Replaces the reference without copying; null is accepted.
        this.respuestaConsultarAccesoVisorPDF = respuestaConsultarAccesoVisorPDF;
    }
    
    //--------------------------------------------------------------------------------------
}
