/*
 * Fills in the members of an InfoDocConversion that the SOAP deserializer could not set when it
 * first read them, acting as a JAX-RPC SOAPInstanceBuilder. The serializer registers this builder
 * together with a member index when that member's value is still pending. setMember then routes
 * the resolved value by index to the matching setter on the object passed to setInstance. The
 * index constants repeat those in InfoDocConversion_SOAPSerializer, so the two classes must change
 * together.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class InfoDocConversion_SOAPBuilder implements SOAPInstanceBuilder {
    private InfoDocConversion _instance;

    public void setUuid(java.lang.String uuid) {
	this.uuid = uuid;
    }

    public void setEstado(java.lang.String estado) {
	this.estado = estado;
    }

    public void setFechaArchPDFA(java.lang.String fechaArchPDFA) {
	this.fechaArchPDFA = fechaArchPDFA;
    }

    public void setFechaArchPDF(java.lang.String fechaArchPDF) {
	this.fechaArchPDF = fechaArchPDF;
    }

    public void setLengthPDF(Integer lengthPDF) {
	this.lengthPDF = lengthPDF;
    }

    public void setLengthPDFA(Integer lengthPDFA) {
	this.lengthPDFA = lengthPDFA;
    }

    private java.lang.String uuid;
    private java.lang.String estado;
    private java.lang.String fechaArchPDFA;
    private java.lang.String fechaArchPDF;
    private Integer lengthPDF;
    private Integer lengthPDFA;

    private static final int UUID_INDEX = 0;
    private static final int ESTADO_INDEX = 1;
    private static final int FECHAARCHPDFA_INDEX = 2;
    private static final int FECHAARCHPDF_INDEX = 3;
    private static final int LENGTHPDF_INDEX = 4;
    private static final int LENGTHPDFA_INDEX = 5;

    /**
     * Accepts only indices 0 through 3 and returns the same code, 6, for each of them; any other
     * index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
	switch (memberIndex) {
	case UUID_INDEX:
	    return 6;
	case ESTADO_INDEX:
	    return 6;
	case FECHAARCHPDFA_INDEX:
	    return 6;
	case FECHAARCHPDF_INDEX:
	    return 6;
	default:
	    throw new IllegalArgumentException();
	}
    }

    /**
     * Does nothing: the target object is supplied through setInstance rather than built here.
     */
    public void construct() {
    }

    /**
     * Casts the value to the member's type and stores it on the target object; for example, index
     * 1 with "OK" calls setEstado("OK"). setInstance must run first, or _instance is null. Runtime
     * exceptions, such as a bad cast or the unknown-index IllegalArgumentException, pass through
     * unchanged, while checked exceptions are wrapped in a DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
	try {
	    switch (index) {
	    case UUID_INDEX:
		_instance.setUuid((java.lang.String)memberValue);
		break;
	    case ESTADO_INDEX:
		_instance.setEstado((java.lang.String)memberValue);
		break;
	    case FECHAARCHPDFA_INDEX:
		_instance.setFechaArchPDFA((java.lang.String)memberValue);
		break;
	    case FECHAARCHPDF_INDEX:
		_instance.setFechaArchPDF((java.lang.String)memberValue);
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

    public void setInstance(Object instance) {
	_instance = (InfoDocConversion)instance;
    }

    public Object getInstance() {
	return _instance;
    }
}
