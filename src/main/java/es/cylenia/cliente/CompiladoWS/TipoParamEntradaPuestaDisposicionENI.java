/*
 * Holds one AutenticacionSGIFE, one expediente identifier string and two BigInteger values named
 * version and modo as a serializable bean. It has a no-argument constructor, an all-fields
 * constructor and one getter and setter per field.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class TipoParamEntradaPuestaDisposicionENI
    implements Serializable
{
    protected AutenticacionSGIFE autenticacion;
    protected String idExpediente;
    protected BigInteger version;
    protected BigInteger modo;

    public TipoParamEntradaPuestaDisposicionENI() {
    }
    
    /**
     * Stores the arguments as given with no null check, although the literal serializer later
     * refuses to write any null field.
     */
    public TipoParamEntradaPuestaDisposicionENI(AutenticacionSGIFE autenticacion, String idExpediente, BigInteger version, BigInteger modo) {
        this.autenticacion = autenticacion;
        this.idExpediente = idExpediente;
        this.version = version;
        this.modo = modo;
    }
    public AutenticacionSGIFE getAutenticacion() {
        return autenticacion;
    }
    
    public void setAutenticacion(AutenticacionSGIFE autenticacion) {
        this.autenticacion = autenticacion;
    }
    
    public String getIdExpediente() {
        return idExpediente;
    }
    
    public void setIdExpediente(String idExpediente) {
        this.idExpediente = idExpediente;
    }
    
    public BigInteger getVersion() {
        return version;
    }
    
    public void setVersion(BigInteger version) {
        this.version = version;
    }
    
    public BigInteger getModo() {
        return modo;
    }
    
    public void setModo(BigInteger modo) {
        this.modo = modo;
    }
}
