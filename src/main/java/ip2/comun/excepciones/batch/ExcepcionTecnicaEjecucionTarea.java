/*
 * Technical exception for a failed scheduled task that also answers three questions a scheduler
 * asks about the trigger. Its twelve constructors forward their arguments unchanged to the
 * ExcepcionTecnica constructor of the same shape, so it carries the same message, origin, argument
 * and cause data. The three flags are constant false and read no state, so only a subclass that
 * overrides them can ask for a relaunch or for unscheduling.
 */
package ip2.comun.excepciones.batch;

import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica en la ejecuci&oacute;n de una tarea planificada; indica al planificador qu&eacute; hacer con el disparador
 * (por defecto: ni relanzar ni desplanificar).
 */
public class ExcepcionTecnicaEjecucionTarea extends ExcepcionTecnica implements Serializable {

	/**
	 * This and the next three constructors take a ready Mensaje instead of a message code; a
	 * literal null as first argument is ambiguous against the code forms and needs a cast.
	 */
	public ExcepcionTecnicaEjecucionTarea(Mensaje mensaje, String claseEx, String metodoEx, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(Mensaje mensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(Mensaje mensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(Mensaje mensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * From here on the message is named by code; later forms add a String[] of message attributes,
	 * an Object[] of the failing method's arguments, a wrapped cause, or all of them.
	 */
	public ExcepcionTecnicaEjecucionTarea(String codigo, String claseEx, String metodoEx, String infoAdicional) {
		super(codigo, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(String codigo, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(codigo, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	/**
	 * The underlying failure goes in excepcionEncapsulada; a literal null in this position is
	 * ambiguous against the Object[] overload and must be cast.
	 */
	public ExcepcionTecnicaEjecucionTarea(String codigo, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	public ExcepcionTecnicaEjecucionTarea(String codigo, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Widest form: code, message attributes, reporting class and method, their arguments, cause
	 * and additional info, in that order.
	 */
	public ExcepcionTecnicaEjecucionTarea(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object[] argumentosMetodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
		super(codigo, atributosMensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/** Si la tarea debe relanzarse inmediatamente: nunca. */
	public boolean isRelanzar() {
		// Not set by any constructor; only an override can request an immediate relaunch.
		return false;
	}

	/** Si se desplanifica el disparador que lanz&oacute; la tarea: nunca. */
	public boolean isDesplanificarDisparador() {
		// Fixed like isRelanzar; only an override makes the scheduler drop the trigger that fired.
		return false;
	}

	/** Si se desplanifican todos los disparadores de la tarea: nunca. */
	public boolean isDesplanificarTodosLosDisparadores() {
		// Fixed like isRelanzar; only an override makes the scheduler drop every trigger of the
		// task.
		return false;
	}
}
