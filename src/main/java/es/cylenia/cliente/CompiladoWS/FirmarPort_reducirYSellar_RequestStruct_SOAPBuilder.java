/*
 * Completes a FirmarPort_reducirYSellar_RequestStruct whose firmante or id member was still
 * pending while the request was parsed. The serializer creates one builder per struct and
 * registers it for each pending member, so setInstance must have supplied the struct before
 * setMember writes member 0 (firmante) or 1 (id).
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class FirmarPort_reducirYSellar_RequestStruct_SOAPBuilder implements SOAPInstanceBuilder {
	private static final int FIRMANTE_INDEX = 0;
	private static final int ID_INDEX = 1;

	private FirmarPort_reducirYSellar_RequestStruct instance;

	private Firmante firmante;
	private String id;

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Both members report the same gate type; any index other than 0 or 1 throws
	 * IllegalArgumentException.
	 */
	public int memberGateType(int index) {
		switch (index) {
		case FIRMANTE_INDEX:
			return 6;
		case ID_INDEX:
			return 6;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void construct() {
	}

	/**
	 * Casts each value to its member's type, so a mismatched value surfaces as ClassCastException
	 * rather than DeserializationException.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
			case FIRMANTE_INDEX:
				instance.setFirmante((Firmante) memberValue);
				return;
			case ID_INDEX:
				instance.setId((String) memberValue);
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
	 * The cast rejects objects that are not request structs; setMember writes into whatever was
	 * set here.
	 */
	public void setInstance(Object instance) {
		this.instance = (FirmarPort_reducirYSellar_RequestStruct) instance;
	}

	public Object getInstance() {
		return this.instance;
	}
}
