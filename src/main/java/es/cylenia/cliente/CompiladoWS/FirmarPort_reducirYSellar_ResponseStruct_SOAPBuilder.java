/*
 * Lets the JAX-RPC deserializer fill in the single resultado string of a
 * FirmarPort_reducirYSellar_ResponseStruct when that value was still pending during parsing. The
 * serializer supplies the struct through setInstance before the runtime calls setMember with index
 * 0.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_reducirYSellar_ResponseStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private static final int RESULTADO_INDEX = 0;

	private FirmarPort_reducirYSellar_ResponseStruct instance;

	private String resultado;

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public int memberGateType(int index) {
		switch (index) {
		case RESULTADO_INDEX:
			return 6;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void construct() {
	}

	/**
	 * Index 0 is the only member, and other indexes throw IllegalArgumentException.
	 * RuntimeExceptions such as a failed String cast propagate unchanged, and checked exceptions
	 * are wrapped in a DeserializationException.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
			case RESULTADO_INDEX:
				instance.setResultado((String) memberValue);
				return;

			default:
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new DeserializationException(new LocalizableExceptionAdapter(
					e));
		}
	}

	public void initialize() {
	}

	/**
	 * Must run before setMember writes into the struct; an object of another type fails with
	 * ClassCastException.
	 */
	public void setInstance(Object instance) {
		this.instance = (FirmarPort_reducirYSellar_ResponseStruct) instance;
	}

	public Object getInstance() {
		return this.instance;
	}
}
