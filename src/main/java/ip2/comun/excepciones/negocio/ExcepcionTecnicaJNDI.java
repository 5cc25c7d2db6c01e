package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica que se produce en las operaciones de enlace con el servicio JNDI.
 */
public class ExcepcionTecnicaJNDI extends ExcepcionTecnica implements Serializable {

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param mensaje
	 *            Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// This subclass adds no state, and its own type lets JNDI failures be caught apart from
		// other technical exceptions. A literal null first argument is ambiguous between the
		// Mensaje and String overloads.
		super(mensaje, claseEx, metodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param mensaje
	 *            Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// An array in this slot is taken as method arguments. A String[] is accepted too, because
		// it is an Object[].
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param mensaje
	 *            Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final Mensaje mensaje, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// Passing a literal null as the cause does not compile, since the Object[] overload
		// accepts it as well; cast it to choose.
		super(mensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param mensaje
	 *            Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// Every path that carries both method arguments and a cause arrives at this superclass
		// call.
		super(mensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// The code is turned into a new Mensaje on each call, then construction continues in the
		// Mensaje overload of this class.
		this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param atributosMensaje
	 *            Atributos para el Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final String infoAdicional)
	{
		// atributosMensaje feeds the Mensaje and follows the code directly. Method arguments
		// always sit after metodoEx.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// Only the message comes from the code. The arguments array is handed on unchanged.
		this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param atributosMensaje
	 *            Atributos para el Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// With two String[] arrays, a swapped call still compiles and turns the message attributes
		// into method arguments.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// The literal-null ambiguity between Throwable and Object[] holds for this code-based form
		// too.
		this(new Mensaje(codigo), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param atributosMensaje
	 *            Atributos para el Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The attributes end in the Mensaje, and the cause goes to the superclass untouched.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// No message attributes are used here. The seven-argument overload takes them.
		this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

	/**
	 * Construtor b&aacute;sico.
	 *
	 * @param codigo
	 *            C&oacute;digo del Mensaje de la Excepci&oacute;n.
	 * @param atributosMensaje
	 *            Atributos para el Mensaje de la Excepci&oacute;n.
	 * @param claseEx
	 *            Clase en la que salta la Excepci&oacute;n.
	 * @param metodoEx
	 *            M&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param argumentosMetodoEx
	 *            Argumentos del m&eacute;todo en el que salta la Excepci&oacute;n.
	 * @param excepcionEncapsulada
	 *            Excepci&oacute;n encapsulada.
	 * @param infoAdicional
	 *            Informaci&oacute;n adicional.
	 */
	public ExcepcionTecnicaJNDI(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// This is the widest overload. It builds the Mensaje from the code and attributes and
		// delegates through the six-argument Mensaje constructor.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

}
