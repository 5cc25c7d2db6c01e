/*
 * Collects member values for a DocumentoNew whose deserialization had to wait for some members,
 * and writes each value into that object when it arrives. setInstance must be called before
 * setMember, because setMember writes through the stored instance, and getInstance returns that
 * same object. memberGateType and setMember have cases for seven of the ten indexed members:
 * Comprimido and the String members.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DocumentoNew_SOAPBuilder implements SOAPInstanceBuilder {
    /**
     * The object being completed; it is null until setInstance is called, and setMember depends on
     * it.
     */
    private es.cylenia.cliente.CompiladoWS.DocumentoNew _instance;
    private es.cylenia.cliente.CompiladoWS.Comprimido comprimido;
    private String datosbase64;
    private String tipomime;
    private java.lang.Integer tipoxades;
    private String nombre;
    private String encoding;
    private String descripcion;
    private java.lang.Boolean firma;
    private java.lang.Boolean correcta;
    private String p7OriginalBase64;
    /**
     * Indexes 0 to 9 follow DocumentoNew's member order; setMember receives a deferred value under
     * one of these numbers.
     */
    private static final int myCOMPRIMIDO_INDEX = 0;
    private static final int myDATOSBASE64_INDEX = 1;
    private static final int myTIPOMIME_INDEX = 2;
    private static final int myTIPOXADES_INDEX = 3;
    private static final int myNOMBRE_INDEX = 4;
    private static final int myENCODING_INDEX = 5;
    private static final int myDESCRIPCION_INDEX = 6;
    private static final int myFIRMA_INDEX = 7;
    private static final int myCORRECTA_INDEX = 8;
    private static final int myP7ORIGINALBASE64_INDEX = 9;
        
    public void setComprimido(es.cylenia.cliente.CompiladoWS.Comprimido comprimido) {
        this.comprimido = comprimido;
    }
    public void setDatosbase64(String datosbase64) {
        this.datosbase64 = datosbase64;
    }
    public void setTipomime(String tipomime) {
        this.tipomime = tipomime;
    }
    public void setTipoxades(java.lang.Integer tipoxades) {
        this.tipoxades = tipoxades;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    public void setFirma(java.lang.Boolean firma) {
        this.firma = firma;
    }
    public void setCorrecta(java.lang.Boolean correcta) {
        this.correcta = correcta;
    }
    public void setP7OriginalBase64(String p7OriginalBase64) {
        this.p7OriginalBase64 = p7OriginalBase64;
    }
    
    /**
     * Returns the same value for every member it lists; indexes without a case, including
     * tipoxades, firma and correcta, throw IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case myCOMPRIMIDO_INDEX: return 6;
            case myDATOSBASE64_INDEX: return 6;
            case myTIPOMIME_INDEX: return 6;
            case myNOMBRE_INDEX: return 6;
            case myENCODING_INDEX: return 6;
            case myDESCRIPCION_INDEX: return 6;
            case myP7ORIGINALBASE64_INDEX: return 6;
            default: throw new IllegalArgumentException();
        }
    }

    public void construct() {}
    /**
     * Casts the member to the type the indexed setter expects, so a value of the wrong type throws
     * ClassCastException. That exception, like the IllegalArgumentException for an unlisted index,
     * passes through unchanged as a RuntimeException.
     */
    public void setMember(int memberIndex, Object member) {
        try {
            switch (memberIndex) {
                case myCOMPRIMIDO_INDEX:
                    _instance.setComprimido((es.cylenia.cliente.CompiladoWS.Comprimido)member);
                    break;
                case myDATOSBASE64_INDEX:
                    _instance.setDatosbase64((java.lang.String)member);
                    break;
                case myTIPOMIME_INDEX:
                    _instance.setTipomime((java.lang.String)member);
                    break;
                case myNOMBRE_INDEX:
                    _instance.setNombre((java.lang.String)member);
                    break;
                case myENCODING_INDEX:
                    _instance.setEncoding((java.lang.String)member);
                    break;
                case myDESCRIPCION_INDEX:
                    _instance.setDescripcion((java.lang.String)member);
                    break;
                case myP7ORIGINALBASE64_INDEX:
                    _instance.setP7OriginalBase64((java.lang.String)member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }
    public void initialize() {}
    /**
     * Casts to DocumentoNew, so an object of another type fails here and not at the first
     * setMember.
     */
    public void setInstance(Object _instance) { 
        this._instance = (DocumentoNew)_instance;
    }
    public Object getInstance() {
        return _instance;
    }
}
