package es.cylenia.cliente.CompiladoWS;

/**
 * Request bean carrying authentication and a document as raw bytes. The no-arg constructor leaves
 * both null, and the literal serializer requires both.
 */
public class ParametrosEntradaExtraerInfoDocInside  implements java.io.Serializable {
    protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion;

    /**
     * The array is stored and returned by reference, not copied. Changes a caller makes to it
     * after setting it affect what gets serialized.
     */
    protected byte[] docInside;

    public ParametrosEntradaExtraerInfoDocInside() {
    }

    public ParametrosEntradaExtraerInfoDocInside(
           es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion,
           byte[] docInside) {
           this.autenticacion = autenticacion;
           this.docInside = docInside;
    }


    /**
     * Gets the autenticacion value for this ParametrosEntradaExtraerInfoDocInside.
     * 
     * @return autenticacion
     */
    public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }


    /**
     * Sets the autenticacion value for this ParametrosEntradaExtraerInfoDocInside.
     * 
     * @param autenticacion
     */
    public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }


    /**
     * Gets the docInside value for this ParametrosEntradaExtraerInfoDocInside.
     * 
     * @return docInside
     */
    public byte[] getDocInside() {
        return docInside;
    }


    /**
     * Sets the docInside value for this ParametrosEntradaExtraerInfoDocInside.
     * 
     * @param docInside
     */
    public void setDocInside(byte[] docInside) {
        this.docInside = docInside;
    }

}
