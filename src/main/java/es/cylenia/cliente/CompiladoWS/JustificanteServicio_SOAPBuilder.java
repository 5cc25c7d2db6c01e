/*
 * Receives the member values that were pending while a JustificanteServicio was deserialized, and
 * writes them into the instance given by setInstance, using the same member indexes as the
 * serializer.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class JustificanteServicio_SOAPBuilder implements SOAPInstanceBuilder {
	private JustificanteServicio _instance;
	private byte[] resumen;
	private java.lang.String ID;
	private byte[] signature;
	private static final int myRESUMEN_INDEX = 0;
	private static final int myID_INDEX = 1;
	private static final int mySIGNATURE_INDEX = 2;

	public JustificanteServicio_SOAPBuilder() {
	}

	public void setResumen(byte[] resumen) {
		this.resumen = resumen;
	}

	public void setID(java.lang.String ID) {
		this.ID = ID;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	/**
	 * Returns the same value for each of the three known indexes and throws
	 * IllegalArgumentException for any other index.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
			case myRESUMEN_INDEX:
				return 6;
			case myID_INDEX:
				return 6;
			case mySIGNATURE_INDEX:
				return 6;
		}
		throw new IllegalArgumentException();
	}

	public void construct() {
	}

	/**
	 * Writes straight into _instance, so setInstance must be called first or this throws
	 * NullPointerException. Runtime exceptions, including the one for an unknown index, pass
	 * through unchanged; checked ones are wrapped in DeserializationException.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
				case myRESUMEN_INDEX:
					_instance.setResumen(
(byte[])
	memberValue);
					return;
				case myID_INDEX:
					_instance.setID((java.lang.String)
	memberValue);
					return;
				case mySIGNATURE_INDEX:
					_instance.setSignature(
(byte[])
	memberValue);
					return;
			}
			throw new IllegalArgumentException();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new DeserializationException(new LocalizableExceptionAdapter(e));
		}
	}

	public void initialize() {
	}

	public void setInstance(Object instance) {
		_instance = (JustificanteServicio) instance;
	}

	public Object getInstance() {
		return _instance;
	}
}
