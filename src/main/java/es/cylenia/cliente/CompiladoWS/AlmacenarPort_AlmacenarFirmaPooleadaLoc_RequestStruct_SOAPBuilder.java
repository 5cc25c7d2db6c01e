/*
 * Fills in the members of an AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct that remain
 * pending after its SOAP element is read, setting each by index once it resolves. setInstance must
 * supply the struct before setMember stores any value. Only the three object-valued members,
 * documento, otrosdatos and firmante, have indexes that memberGateType and setMember accept.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder
    implements SOAPInstanceBuilder {

    /**
     * The struct that setMember writes into. It is null until setInstance is called, so calling
     * setMember before that throws NullPointerException.
     */
    private AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct instance;

    /**
     * Constructor for Object creation
     */
    public AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder(){
    }

    /**
     * Method to set member variables
     */
    public void setDocumento(Documento[] param) {
        this.documento = param;
    }

    public void setOtrosdatos(Otrosdatos[] param) {
        this.otrosdatos = param;
    }

    public void setFirmante(Firmante param) {
        this.firmante = param;
    }

    public void setValidarSoloIntegridad(boolean param) {
        this.validarSoloIntegridad = param;
    }

    public void setArchivarDocumento(boolean param) {
        this.archivarDocumento = param;
    }

    public void setRepositorio(boolean param) {
        this.repositorio = param;
    }

    // Member accessors
    private static final int DOCUMENTO_INDEX = 0;
    private static final int OTROSDATOS_INDEX = 1;
    private static final int FIRMANTE_INDEX = 2;
    /**
     * Indexes 3 to 5 name the boolean members, which neither memberGateType nor setMember accepts;
     * passing any of them throws IllegalArgumentException.
     */
    private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
    private static final int ARCHIVARDOCUMENTO_INDEX = 4;
    private static final int REPOSITORIO_INDEX = 5;

    private Documento[] documento;
    private Otrosdatos[] otrosdatos;
    private Firmante firmante;
    private boolean validarSoloIntegridad;
    private boolean archivarDocumento;
    private boolean repositorio;

    /**
     * Covers the documento, otrosdatos and firmante indexes and returns the same value for all
     * three.
     */
    public int memberGateType(int index) {
        switch(index){
            case DOCUMENTO_INDEX:              
            case OTROSDATOS_INDEX:              
            case FIRMANTE_INDEX:              
                // gate flags for an element-valued member
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct(){
    }

    /**
     * Casts the value to Documento[], Otrosdatos[] or Firmante according to the index and stores
     * it in the struct. A mismatched type throws ClassCastException, which is rethrown unchanged
     * like any runtime exception. Checked exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object member){
        try{
            switch(index){
                case DOCUMENTO_INDEX:
                    this.instance.setDocumento(
                        (Documento[])member);
                    break;
                case OTROSDATOS_INDEX:
                    this.instance.setOtrosdatos(
                        (Otrosdatos[])member);
                    break;
                case FIRMANTE_INDEX:
                    this.instance.setFirmante(
                        (Firmante)member);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        } catch(RuntimeException e){
            throw e;
        } catch(Exception e){
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize(){
    }

    /**
     * The cast throws ClassCastException for any object that is not this request struct.
     */
    public void setInstance(Object instance){
        this.instance = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct)instance;
    }

    public Object getInstance(){
        return (Object)instance;
    }

}
