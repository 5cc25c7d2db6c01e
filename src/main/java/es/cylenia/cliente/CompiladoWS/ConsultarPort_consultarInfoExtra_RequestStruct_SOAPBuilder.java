/*
 * Completes a ConsultarPort_consultarInfoExtra_RequestStruct when SOAP deserialization resolves
 * its documentoID or firmante member later. setInstance has to come first, because setMember
 * writes into the held instance. The private fields set by the four setters are not read by either
 * method.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ConsultarPort_consultarInfoExtra_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder{
	
	public void construct(){ }

	public void initialize(){ }
	
	public void setDocumentoID(String documentoID){
		this.documentoID = documentoID;
	}
	private String documentoID;

	public void setTipo(int tipo){
		this.tipo = tipo;
	}
	private int tipo;
	
	public void setFirmante(Firmante firmante){
		this.firmante = firmante;
	}
	private Firmante firmante;

	public void setRepositorio(boolean repositorio){
		this.repositorio = repositorio;
	}
	private boolean repositorio;

	/**
	 * Only documentoID (0) and firmante (2) have a gate value. Asking for tipo (1) or repositorio
	 * (3) throws IllegalArgumentException.
	 */
	public int memberGateType(int index){
		switch(index){
		case DOCUMENTOID_INDEX:
		   return 6; 
		case FIRMANTE_INDEX:
		   return 6; 
		default:
		   throw new IllegalArgumentException();
		}
	}

	/**
	 * Casts the resolved value to String or Firmante and sets it on the held instance. Any other
	 * index is rejected. Runtime exceptions pass through, while checked ones are wrapped in a
	 * DeserializationException.
	 */
	public void setMember(int index, Object parent) {
		try{
			switch(index) {
			case DOCUMENTOID_INDEX: _instance.setDocumentoID((String)parent);
		  		break;
			case FIRMANTE_INDEX: _instance.setFirmante((Firmante)parent);
		  		break;
			default: throw new IllegalArgumentException();
			}
		}catch(RuntimeException e){
		   throw e;
		}catch(Exception e){
		   throw new DeserializationException(new LocalizableExceptionAdapter(e));
		}
   }

	public void setInstance(Object parent){
		_instance = (ConsultarPort_consultarInfoExtra_RequestStruct)parent;
	}

	public Object getInstance(){
		  return _instance;
	   }

	private ConsultarPort_consultarInfoExtra_RequestStruct _instance; 
	/**
	 * These must match the indices the matching serializer registers. Indices 1 and 3 have no case
	 * in either switch.
	 */
	private static final int DOCUMENTOID_INDEX = 0;
	private static final int TIPO_INDEX = 1;
	private static final int FIRMANTE_INDEX = 2;
	private static final int REPOSITORIO_INDEX = 3;

}
