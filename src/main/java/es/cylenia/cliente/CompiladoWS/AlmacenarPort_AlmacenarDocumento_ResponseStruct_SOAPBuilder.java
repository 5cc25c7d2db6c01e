/*
 * Holds a response structure that is being decoded and receives member values that arrive later,
 * storing them by index into that structure. The decoder must hand over the object with
 * setInstance before setMember is called, because setMember writes through _instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPBuilder 
implements SOAPInstanceBuilder {
    
    private AlmacenarPort_AlmacenarDocumento_ResponseStruct _instance;
    private String ID;
    private Tresultado resultado;
    private static final int myID_INDEX = 0;
    private static final int myRESULTADO_INDEX = 1;
    
    public void setID(String ID) {
	this.ID = ID;
    }
    
    public void setResultado(Tresultado resultado) {
	this.resultado = resultado;
    }
    
    /**
     * Both members report the same gate value; any other index throws IllegalArgumentException.
     */
    public int memberGateType(int memberIndex) {
	switch (memberIndex) {
	    case myID_INDEX:
		return 6;
	    case myRESULTADO_INDEX:
		return 6;
	}
	throw new IllegalArgumentException();
    }
    
    public void construct() {
    }
    
    /**
     * Runtime exceptions pass through unchanged, including the one for an unknown index and the
     * one for a value of the wrong class. Any other exception is wrapped in a
     * DeserializationException.
     */
    public void setMember(int index, Object memberValue) {
	try {
	    switch (index) {
		case myID_INDEX:
		    _instance.setID((String)memberValue);
		    return;
		case myRESULTADO_INDEX:
		    _instance.setResultado((Tresultado)memberValue);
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
    
    public void setInstance(Object instance) {
	_instance = (AlmacenarPort_AlmacenarDocumento_ResponseStruct)instance;
    }
    
    public Object getInstance() {
	return (Object)_instance;
    }
}
