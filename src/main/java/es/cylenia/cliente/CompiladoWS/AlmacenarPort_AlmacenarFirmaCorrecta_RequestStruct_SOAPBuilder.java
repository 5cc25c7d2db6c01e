/*
 * Holds a request struct whose object members could not be set at once during SOAP
 * deserialization, and fills them in later. The serializer creates one builder per doDeserialize
 * call, at the first member that comes back as a pending SOAPDeserializationState. It registers
 * the builder through registerWithMemberState with that member's index. The index later passed to
 * setMember picks which setter to call on the struct held in _instance, so setInstance must run
 * before setMember.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
    
    private AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct _instance;
    /**
     * These six fields are assigned only by the setters below; setMember does not read them and
     * writes to _instance instead.
     */
    private Documento documento;
    private Otrosdatos otrosdatos;
    private Firmante firmante;
    private boolean validarSoloIntegridad;
    private boolean archivarDocumento;
    private boolean repositorio;
    /**
     * Indices match the serializer's; only 0 to 2, the object members, are handled here, because
     * the serializer sets the boolean members directly.
     */
    private static final int myDOCUMENTO_INDEX = 0;
    private static final int myOTROSDATOS_INDEX = 1;
    private static final int myFIRMANTE_INDEX = 2;
    private static final int myVALIDARSOLOINTEGRIDAD_INDEX = 3;
    private static final int myARCHIVARDOCUMENTO_INDEX = 4;
    private static final int myREPOSITORIO_INDEX = 5;
    
	public void setDocumento(final Documento documento) {
        this.documento = documento;
    }
    
    public void setOtrosdatos(final Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }
    
    public void setFirmante(final Firmante firmante) {
        this.firmante = firmante;
    }
    
    public void setValidarSoloIntegridad(final boolean validarSoloIntegridad) {
        this.validarSoloIntegridad = validarSoloIntegridad;
    }
    
    public void setArchivarDocumento(final boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
    }
    
    public void setRepositorio(final boolean repositorio) {
        this.repositorio = repositorio;
    }
    
    @Override
	public int memberGateType(final int memberIndex) {
        // Returns the same code, 6, for each of the three object members; any other index,
        // including the boolean ones, throws IllegalArgumentException.
        switch (memberIndex) {
            case myDOCUMENTO_INDEX: {
                return 6;
            }
            case myOTROSDATOS_INDEX: {
                return 6;
            }
            case myFIRMANTE_INDEX: {
                return 6;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
    
    @Override
	public void construct() {
    }
    
    @Override
	public void setMember(final int index, final Object memberValue) {
        // A value of the wrong type makes the cast throw ClassCastException, which passes through
        // unchanged like other runtime exceptions; any checked exception is wrapped in a
        // DeserializationException.
        try {
            switch (index) {
                case myDOCUMENTO_INDEX: {
                    this._instance.setDocumento((Documento)memberValue);
                    return;
                }
                case myOTROSDATOS_INDEX: {
                    this._instance.setOtrosdatos((Otrosdatos)memberValue);
                    return;
                }
                case myFIRMANTE_INDEX: {
                    this._instance.setFirmante((Firmante)memberValue);
                    return;
                }
                default: {
                    throw new IllegalArgumentException();
                }
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new DeserializationException(new LocalizableExceptionAdapter(e));
        }
    }
    
    @Override
	public void initialize() {
    }
    
    @Override
	public void setInstance(final Object _instance) {
        this._instance = (AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct)_instance;
    }
    
    @Override
	public Object getInstance() {
        return this._instance;
    }
}
