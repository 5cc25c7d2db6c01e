/*
 * Technical branch of ExcepcionIP2 that adds no fields or behaviour: each of its twelve
 * constructors forwards its arguments unchanged to the ExcepcionIP2 constructor of the same shape.
 * Being an ExcepcionIP2, one that reaches ServletAccion while a session exists gets the session
 * user id attached before GestorExcepciones handles it.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica: fallo de infraestructura, no de negocio.
 */
public class ExcepcionTecnica extends ExcepcionIP2 implements Serializable {

	/**
	 * This and the next three forms take a prebuilt Mensaje; the forms below take a message code
	 * instead.
	 */
	public ExcepcionTecnica(Mensaje mensaje, String claseEx, String metodoEx, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnica(Mensaje mensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	public ExcepcionTecnica(Mensaje mensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnica(Mensaje mensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Minimal code form: code, reporting class, reporting method and free-text info.
	 */
	public ExcepcionTecnica(String codigo, String claseEx, String metodoEx, String infoAdicional) {
		super(codigo, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnica(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnica(String codigo, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(codigo, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	public ExcepcionTecnica(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	/**
	 * The form Callback uses: its call with code, ESTA_CLASE, "notificar", sqle and
	 * sqle.getMessage() wraps the SQLException and repeats its message as info.
	 */
	public ExcepcionTecnica(String codigo, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnica(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnica(String codigo, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * atributosMensaje is a String[] for the message, while argumentosMetodoEx is an Object[] of
	 * the failing method's arguments; GestorNotificaciones fills both with the listener class
	 * name.
	 */
	public ExcepcionTecnica(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}
}
