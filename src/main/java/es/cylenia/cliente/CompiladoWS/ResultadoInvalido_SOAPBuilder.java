/*
 * Lets the JAX-RPC SOAP decoder fill a ResultadoInvalido whose members arrive one at a time by
 * index. The runtime supplies the target object through setInstance, passes each decoded member to
 * setMember with one of five index constants, and finally takes the object back through
 * getInstance. construct and initialize do nothing here, so the instance must come from
 * setInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class ResultadoInvalido_SOAPBuilder implements SOAPInstanceBuilder {
	/**
	 * The object being filled; it is null until setInstance runs, so setMember must not be called
	 * before that.
	 */
	private ResultadoInvalido _instance;
	private java.lang.String resumenes_fallan;
	private java.lang.String certificados_fallan_crl;
	private java.lang.String certificados_fallan_fecha;
	private java.lang.String problema_incompleta;
	private es.cylenia.cliente.CompiladoWS. Datos estructura_firmas;

	public void setResumenes_fallan(java.lang.String resumenes_fallan) {
		this.resumenes_fallan = resumenes_fallan;
	}
	
	public void setCertificados_fallan_crl(java.lang.String certificados_fallan_crl) {
		this.certificados_fallan_crl = certificados_fallan_crl;
	}
	
	public void setCertificados_fallan_fecha(java.lang.String certificados_fallan_fecha) {
		this.certificados_fallan_fecha = certificados_fallan_fecha;
	}
	
	public void setProblema_incompleta(java.lang.String problema_incompleta) {
		this.problema_incompleta = problema_incompleta;
	}
	
	public void setEstructura_firmas(es.cylenia.cliente.CompiladoWS.Datos estructura_firmas) {
		this.estructura_firmas = estructura_firmas;
	}
	
	/**
	 * Member indexes shared by memberGateType and setMember; both reject values outside 0 to 4
	 * with IllegalArgumentException.
	 */
	private static final int myRESUMENES_FALLAN_INDEX = 0;
	private static final int myCERTIFICADOS_FALLAN_CRL_INDEX = 1;
	private static final int myCERTIFICADOS_FALLAN_FECHA_INDEX = 2;
	private static final int myPROBLEMA_INCOMPLETA_INDEX = 3;
	private static final int myESTRUCTURA_FIRMAS_INDEX = 4;

	/**
	 * Returns the same gate value for each of the five indexes; any other index throws.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
		case myRESUMENES_FALLAN_INDEX:
			return 6;
		case myCERTIFICADOS_FALLAN_CRL_INDEX:
			return 6;
		case myCERTIFICADOS_FALLAN_FECHA_INDEX:
			return 6;
		case myPROBLEMA_INCOMPLETA_INDEX:
			return 6;
		case myESTRUCTURA_FIRMAS_INDEX:
			return 6;
		}
		throw new java.lang.IllegalArgumentException();
	}

	public void construct() {
	}

	public void setMember(int memberIndex, java.lang.Object memberValue) {
		try {
			// Each index casts the value to that member's type, so a value of the wrong class
			// throws ClassCastException, which passes through the runtime-exception branch
			// unchanged.
			switch (memberIndex) {
			case myRESUMENES_FALLAN_INDEX:
				_instance.setResumenes_fallan((java.lang.String)memberValue);
				return;
			case myCERTIFICADOS_FALLAN_CRL_INDEX:
				_instance.setCertificados_fallan_crl((java.lang.String)memberValue);
				return;
			case myCERTIFICADOS_FALLAN_FECHA_INDEX:
				_instance.setCertificados_fallan_fecha((java.lang.String)memberValue);
				return;
			case myPROBLEMA_INCOMPLETA_INDEX:
				_instance.setProblema_incompleta((java.lang.String)memberValue);
				return;
			case myESTRUCTURA_FIRMAS_INDEX:
				_instance.setEstructura_firmas((es.cylenia.cliente.CompiladoWS.Datos)memberValue);
				return;
			}
			throw new java.lang.IllegalArgumentException();
		} catch (java.lang.RuntimeException runtimeException) {
			throw runtimeException;
		} catch (java.lang.Exception exception) {
			throw new DeserializationException(
				new LocalizableExceptionAdapter(exception));
		}
	}

	public void initialize() {
	}

	public void setInstance(java.lang.Object instance) {
		_instance = (ResultadoInvalido)instance;
	}

	public java.lang.Object getInstance() {
		return _instance;
	}
}
