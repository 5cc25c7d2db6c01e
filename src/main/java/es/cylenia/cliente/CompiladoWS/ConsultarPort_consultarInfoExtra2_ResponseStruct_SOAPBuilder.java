/*
 * Fills in the documento and resultado members of a
 * ConsultarPort_consultarInfoExtra2_ResponseStruct once SOAP deserialization resolves them.
 * setInstance has to be called before setMember, because setMember writes into that held instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {

	public void construct() {}

	public void initialize() {}
	
	public void setDocumento(DocumentoNew2 documento){ this.documento = documento; }
	private DocumentoNew2 documento;
	
	public void setResultado(Tresultado resultado){ this.resultado = resultado; }
	private Tresultado resultado;
		 
	/**
	 * Returns the same gate value for both members and rejects any other index.
	 */
	public int memberGateType(int index){
		switch(index){
		case DOCUMENTO_INDEX:
		return 6;
		case RESULTADO_INDEX:
		return 6;
		default:
		throw new IllegalArgumentException();
		}
	}

	/**
	 * Casts the resolved value to the member's type and sets it on the held instance. Runtime
	 * exceptions pass through unchanged, while checked ones are wrapped in a
	 * DeserializationException.
	 */
	public void setMember(int index, Object parent) {
		try{
		switch(index) {
		case DOCUMENTO_INDEX: _instance.setDocumento(
		(DocumentoNew2)parent);
		break;
		case RESULTADO_INDEX: _instance.setResultado(
		(es.cylenia.cliente.CompiladoWS.Tresultado)parent);
		break;
		default:
		throw new IllegalArgumentException();
		}
		}catch(RuntimeException e){
		throw e;
		}catch(Exception e){
		throw new DeserializationException(
		new LocalizableExceptionAdapter(e));
		}
	}

	public void setInstance(Object parent){
		_instance = (ConsultarPort_consultarInfoExtra2_ResponseStruct)parent;
	}

	public Object getInstance(){
		return _instance;
	}

	private ConsultarPort_consultarInfoExtra2_ResponseStruct _instance; 
	private static final int DOCUMENTO_INDEX = 0;	
	private static final int RESULTADO_INDEX = 1;

}
