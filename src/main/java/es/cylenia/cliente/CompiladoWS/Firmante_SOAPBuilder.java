/*
 * Lets the SOAP deserializer finish a Firmante whose string members were still pending when the
 * struct was read. setInstance receives the partly filled object, and setMember later stores each
 * resolved value through the setter that matches its index. construct and initialize have empty
 * bodies, so getInstance returns the same object that was passed to setInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class Firmante_SOAPBuilder implements SOAPInstanceBuilder {

	private Firmante instance;
	private String sistema;
	private String aplicacion;
	private String usuario;
	private String contrasenya;
	private String semilla;

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}

	public void setSemilla(String semilla) {
		this.semilla = semilla;
	}

	/**
	 * These indexes must match the ones Firmante_SOAPSerializer passes to registerWithMemberState;
	 * a mismatch would put a value into the wrong field.
	 */
	private static final int sistemaIndex = 0;
	private static final int aplicacionIndex = 1;
	private static final int usuarioIndex = 2;
	private static final int contrasenyaIndex = 3;
	private static final int semillaIndex = 4;

	/**
	 * Indexes 0 to 4 all return the same value, 6, and any other index throws
	 * IllegalArgumentException.
	 */
	public int memberGateType(int memberIndex) {
		switch (memberIndex) {
		case sistemaIndex:
			return 6;
		case aplicacionIndex:
			return 6;
		case usuarioIndex:
			return 6;
		case contrasenyaIndex:
			return 6;
		case semillaIndex:
			return 6;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void construct() {
	}

	/**
	 * setInstance must have been called first, because instance is used directly. Runtime
	 * exceptions, including a ClassCastException for a non-String value, pass through unchanged;
	 * any checked exception is wrapped in a DeserializationException.
	 */
	public void setMember(int index, Object memberValue) {
		try {
			switch (index) {
			case sistemaIndex:
				instance.setSistema((String) memberValue);
				return;
			case aplicacionIndex:
				instance.setAplicacion((String) memberValue);
				return;
			case usuarioIndex:
				instance.setUsuario((String) memberValue);
				return;
			case contrasenyaIndex:
				instance.setContrasenya((String) memberValue);
				return;
			case semillaIndex:
				instance.setSemilla((String) memberValue);
				return;
			default:
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException rte) {
			throw rte;
		} catch (Exception e) {
			throw new DeserializationException(new LocalizableExceptionAdapter(
					e));
		}
	}

	public void initialize() {
	}

	public void setInstance(Object instance) {
		this.instance = (Firmante) instance;
	}

	public Object getInstance() {
		return instance;
	}
}
