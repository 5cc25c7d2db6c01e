/*
 * Lets deferred SOAP deserialization fill in the cadenaAFirmar member of a response struct once
 * its value becomes available. The caller hands over the target object with setInstance, and
 * setMember then writes the value straight into that object by member index. setInstance must come
 * first because the instance starts out null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPBuilder
	implements SOAPInstanceBuilder {
	private AlmacenarPort_GetCadenaAFirmar_ResponseStruct _instance;
	
	private String
		cadenaAFirmar;
	
	private static final int
		CADENAAFIRMAR_INDEX = 0;
	
	/**
	 * Stores the value in the builder's own field only, not into the instance.
	 */
	public void setCadenaAFirmar(String cadenaAFirmar) {
		
		this.cadenaAFirmar = cadenaAFirmar;
	}
	
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
			case CADENAAFIRMAR_INDEX:
				return 6;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	public void construct() {
		
	}
	
	public void setMember(int index, Object memberValue) {
		try {
			
			switch (index) {
				
				case CADENAAFIRMAR_INDEX:
					_instance.setCadenaAFirmar(((String) memberValue));
					break;
				
				default:
					throw new IllegalArgumentException();
			}
		} catch (RuntimeException ex) {
			/* If we have a RuntimeException, rethrow it */
			throw ex;
		} catch (Exception ex) {
			/* Wrap exception for later processing */
			throw new DeserializationException(
				new LocalizableExceptionAdapter(ex));
		}
	}
	
	public void initialize() {
		
	}
	
	public void setInstance(Object instance) {
		_instance = (AlmacenarPort_GetCadenaAFirmar_ResponseStruct) instance;
	}
	
	public Object getInstance() {
		return _instance;
	}
}
