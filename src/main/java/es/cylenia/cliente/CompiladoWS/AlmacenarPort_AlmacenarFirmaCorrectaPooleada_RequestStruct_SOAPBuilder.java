/*
 * Holds a request structure with six members while it is being decoded, and fills in late-arriving
 * member values by index, straight into the object given through setInstance. Only the document
 * array, the other-data array and the signer can be deferred. Indices 3 to 5, for the three
 * boolean flags, are declared, but memberGateType and setMember reject them with
 * IllegalArgumentException.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPBuilder 
implements SOAPInstanceBuilder {
    
    private AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct _instance;
    /**
     * These fields are written only by the builder's own setters; setMember bypasses them and
     * writes to _instance.
     */
    private Documento[] documento;
    private Otrosdatos[] otrosdatos;
    private Firmante firmante;
    private boolean validarSoloIntegridad;
    private boolean archivarDocumento;
    private boolean repositorio;
    private static final int myDOCUMENTO_INDEX = 0;
    private static final int myOTROSDATOS_INDEX = 1;
    private static final int myFIRMANTE_INDEX = 2;
    private static final int myVALIDARSOLOINTEGRIDAD_INDEX = 3;
    private static final int myARCHIVARDOCUMENTO_INDEX = 4;
    private static final int myREPOSITORIO_INDEX = 5;
    
    public void setDocumento(Documento[] documento) {
	this.documento = documento;
    }
    
    public void setOtrosdatos(Otrosdatos[] otrosdatos) {
	this.otrosdatos = otrosdatos;
    }
    
    public void setFirmante(Firmante firmante) {
	this.firmante = firmante;
    }
    
    public void setValidarSoloIntegridad(boolean validarSoloIntegridad) {
	this.validarSoloIntegridad = validarSoloIntegridad;
    }
    
    public void setArchivarDocumento(boolean archivarDocumento) {
	this.archivarDocumento = archivarDocumento;
    }
    
    public void setRepositorio(boolean repositorio) {
	this.repositorio = repositorio;
    }
    
    public int memberGateType(int memberIndex) {
	switch (memberIndex) {
	    case myDOCUMENTO_INDEX:
		return 6;
	    case myOTROSDATOS_INDEX:
		return 6;
	    case myFIRMANTE_INDEX:
		return 6;
	}
	throw new IllegalArgumentException();
    }
    
    public void construct() {
    }
    
    /**
     * Casts each value to the member's array or object type. A wrong class surfaces as a
     * ClassCastException, which the RuntimeException clause rethrows unchanged, while checked
     * exceptions are wrapped in DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
	try {
	    switch (index) {
		case myDOCUMENTO_INDEX:
		    _instance.setDocumento((Documento[])memberValue);
		    return;
		case myOTROSDATOS_INDEX:
		    _instance.setOtrosdatos((Otrosdatos[])memberValue);
		    return;
		case myFIRMANTE_INDEX:
		    _instance.setFirmante((Firmante)memberValue);
		    return;
		default:
		    throw new IllegalArgumentException();
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (Exception e) {
	    throw new DeserializationException(new LocalizableExceptionAdapter(e));
	}
    }
    
    public void initialize() {
    }
    
    /**
     * Must be called before setMember, which otherwise fails on a null _instance.
     */
    public void setInstance(Object instance) {
	_instance = (AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct)instance;
    }
    
    public Object getInstance() {
	return (Object)_instance;
    }
}
