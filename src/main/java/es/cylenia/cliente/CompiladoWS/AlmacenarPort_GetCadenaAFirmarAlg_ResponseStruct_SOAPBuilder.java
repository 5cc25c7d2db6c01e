/*
 * Lets the SOAP runtime fill in cadenaAFirmar on an
 * AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct after a deferred value resolves. The instance
 * arrives through setInstance, and setMember writes the value into it.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder{
	
	private AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct _instance;
	/**
	 * Set only by setCadenaAFirmar. setMember writes into _instance instead.
	 */
	private String cadenaAFirmar;
	
	private final static int CADENA_A_FIRMAR_INDEX = 0;

	public void setCadenaAFirmar(String cadenaAFirmar) {
		this.cadenaAFirmar = cadenaAFirmar;
	}

	@Override
	public int memberGateType(int memberIndex) {
		// 6: gates initialization and requires creation
		switch(memberIndex){
		case CADENA_A_FIRMAR_INDEX: return 6;
		default:
			throw new IllegalArgumentException();			
		} 		
	}

	@Override
	public void construct() {
		return;		
	}

	@Override
	public void setMember(int index, Object memberValue) {
		try{
			// Only index 0 exists, and any other index throws IllegalArgumentException. A
			// non-String value gives a ClassCastException, which is rethrown as is.
			switch(index){
			case CADENA_A_FIRMAR_INDEX:
				_instance.setCadenaAFirmar((String)memberValue);
				break;
			default:
				throw new IllegalArgumentException();
			}
		}
		catch(RuntimeException nulle){
			throw nulle;
		}
		catch(Exception exc){
			throw new DeserializationException(new LocalizableExceptionAdapter(exc));
		}
		return;		
	}

	@Override
	public void initialize() {
		return;
	}

	@Override
	public void setInstance(Object instance) {
		_instance = (AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct) instance;		
	}

	@Override
	public Object getInstance() {
		return _instance;
	}
}
