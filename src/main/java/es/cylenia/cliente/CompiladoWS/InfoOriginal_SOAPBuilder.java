/*
 * Completes an InfoOriginal whose members were still pending during SOAP decoding, acting as a
 * JAX-RPC SOAPInstanceBuilder. setMember maps an index shared with InfoOriginal_SOAPSerializer (0
 * originalBase64, 1 nombre, 2 tipoMime) to the matching setter on the object passed to
 * setInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class InfoOriginal_SOAPBuilder implements SOAPInstanceBuilder {
    private InfoOriginal _instance;

    public void setOriginalBase64(byte[] originalBase64) {
	this.originalBase64 = originalBase64;
    }

    public void setNombre(java.lang.String nombre) {
	this.nombre = nombre;
    }

    public void setTipoMime(java.lang.String tipoMime) {
	this.tipoMime = tipoMime;
    }

    private byte[] originalBase64;
    private java.lang.String nombre;
    private java.lang.String tipoMime;

    private static final int ORIGINALBASE64_INDEX = 0;
    private static final int NOMBRE_INDEX = 1;
    private static final int TIPOMIME_INDEX = 2;

    /**
     * Accepts indices 0 through 2 and returns the same code, 6, for each; any other index throws
     * IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
	switch (memberIndex) {
	case ORIGINALBASE64_INDEX:
	    return 6;
	case NOMBRE_INDEX:
	    return 6;
	case TIPOMIME_INDEX:
	    return 6;
	default:
	    throw new IllegalArgumentException();
	}
    }

    public void construct() {
    }

    /**
     * Casts and routes by index; for example, index 2 with "application/pdf" calls setTipoMime.
     * Runtime exceptions pass through as they are, and checked ones are wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
	try {
	    switch (index) {
	    case ORIGINALBASE64_INDEX:
		_instance.setOriginalBase64((byte[])memberValue);
		break;
	    case NOMBRE_INDEX:
		_instance.setNombre((java.lang.String)memberValue);
		break;
	    case TIPOMIME_INDEX:
		_instance.setTipoMime((java.lang.String)memberValue);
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
     * Must be called before setMember, which writes into this object.
     */
    public void setInstance(Object instance) {
	_instance = (InfoOriginal)instance;
    }

    public Object getInstance() {
	return _instance;
    }
}
