/*
 * Completes a JustificanteServicioLoc during SOAP decoding when some of its members are still
 * pending, acting as a JAX-RPC SOAPInstanceBuilder. The four indices map to members as follows: 0
 * to resumen (byte[]), 1 to ID (String), 2 to signature (byte[]) and 3 to localizador (String).
 * setMember writes each resolved value into the object given to setInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class JustificanteServicioLoc_SOAPBuilder implements SOAPInstanceBuilder {
    private JustificanteServicioLoc _instance;

    public void setResumen(byte[] resumen) {
	this.resumen = resumen;
    }

    public void setID(java.lang.String ID) {
	this.ID = ID;
    }

    public void setSignature(byte[] signature) {
	this.signature = signature;
    }

    public void setLocalizador(java.lang.String localizador) {
	this.localizador = localizador;
    }

    private byte[] resumen;
    private java.lang.String ID;
    private byte[] signature;
    private java.lang.String localizador;

    private static final int RESUMEN_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int SIGNATURE_INDEX = 2;
    private static final int LOCALIZADOR_INDEX = 3;

    /**
     * Accepts indices 0 through 3 and returns the same code, 6, for all of them; any other index
     * throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
	switch (memberIndex) {
	case RESUMEN_INDEX:
	    return 6;
	case ID_INDEX:
	    return 6;
	case SIGNATURE_INDEX:
	    return 6;
	case LOCALIZADOR_INDEX:
	    return 6;
	default:
	    throw new IllegalArgumentException();
	}
    }

    public void construct() {
    }

    /**
     * Casts the value by index before calling the setter; for example, index 2 expects a byte[]
     * and calls setSignature. A value of the wrong type throws ClassCastException, which passes
     * through unchanged like every other runtime exception. Checked exceptions are wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
	try {
	    switch (index) {
	    case RESUMEN_INDEX:
		_instance.setResumen((byte[])memberValue);
		break;
	    case ID_INDEX:
		_instance.setID((java.lang.String)memberValue);
		break;
	    case SIGNATURE_INDEX:
		_instance.setSignature((byte[])memberValue);
		break;
	    case LOCALIZADOR_INDEX:
		_instance.setLocalizador((java.lang.String)memberValue);
		break;
	    default:
		throw new IllegalArgumentException();
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (Exception e) {
	    throw new DeserializationException(new LocalizableExceptionAdapter(e));
	}
    }

    public void initialize() {
    }

    /**
     * setMember has no object to write into until this is called.
     */
    public void setInstance(Object instance) {
	_instance = (JustificanteServicioLoc)instance;
    }

    public Object getInstance() {
	return _instance;
    }
}
