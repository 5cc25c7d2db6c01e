package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica que se produce en la generaci&oacute;n de informes.
 */
public class ExcepcionTecnicaInformes extends ExcepcionTecnica implements Serializable {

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
	public ExcepcionTecnicaInformes(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// This subclass adds no state, so what is stored is set by the superclass constructor. Its
		// own type lets report-generation failures be caught separately, and a literal null first
		// argument is ambiguous between the Mensaje and String forms.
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
	public ExcepcionTecnicaInformes(final Mensaje mensaje,
			final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// Method arguments are handed on as given. A String[] placed here counts as method
		// arguments, since it is an Object[] and only its position after metodoEx matters.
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
	public ExcepcionTecnicaInformes(final Mensaje mensaje,
			final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// A literal null for the cause also matches the Object[] overload, so the call does not
		// compile without a cast to pick one.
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
	public ExcepcionTecnicaInformes(final Mensaje mensaje,
			final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// Both seven-argument entry points and the code-only overload with arguments and a cause
		// funnel into this call.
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
	public ExcepcionTecnicaInformes(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// The code becomes a new Mensaje on each call, and construction continues through the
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
	public ExcepcionTecnicaInformes(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final String infoAdicional)
	{
		// atributosMensaje is consumed by the Mensaje and sits right after the code. Method
		// arguments always come later, after metodoEx.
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
	public ExcepcionTecnicaInformes(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// Only the message is derived from the code. The arguments array goes through unchanged.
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
	public ExcepcionTecnicaInformes(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// Two String[] arrays can be swapped without a compile error, which would file the message
		// attributes as method arguments.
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
	public ExcepcionTecnicaInformes(final String codigo, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// The same literal-null ambiguity between Throwable and Object[] applies in this
		// code-based form.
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
	public ExcepcionTecnicaInformes(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The attributes end up in the Mensaje, and the cause is passed on to the superclass as
		// given.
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
	public ExcepcionTecnicaInformes(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The message is built without attributes here. The seven-argument overload accepts them.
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
	public ExcepcionTecnicaInformes(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// This is the widest overload. It builds the Mensaje from the code and attributes, then
		// goes through the six-argument Mensaje constructor to the superclass.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

}
