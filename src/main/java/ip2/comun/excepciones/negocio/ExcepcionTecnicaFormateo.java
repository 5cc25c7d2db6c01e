package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica que se produce en las operaciones de formateo de datos.
 */
public class ExcepcionTecnicaFormateo extends ExcepcionTecnica implements Serializable {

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
	public ExcepcionTecnicaFormateo(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// As a separate subclass, this type lets a catch block pick out formatting failures apart
		// from other ExcepcionTecnica types. It adds no state, and a literal null first argument
		// is ambiguous between the Mensaje and String overloads.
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
	public ExcepcionTecnicaFormateo(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// A String[] given here is taken as method arguments, not message attributes, because a
		// String[] is also an Object[] and only the position decides.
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
	public ExcepcionTecnicaFormateo(final Mensaje mensaje, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// With a literal null in the fourth place, this overload and the Object[] one both apply,
		// so the call does not compile. A cast to Throwable or Object[] settles it.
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
	public ExcepcionTecnicaFormateo(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// Every overload that carries both method arguments and a cause ends here, whether it
		// starts from a Mensaje or from a code.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// A fresh Mensaje is created from the code on each call, then passed to the Mensaje
		// overload of this class rather than straight to the superclass.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final String infoAdicional)
	{
		// The attributes belong to the message and follow the code directly. The method arguments
		// always come after metodoEx, in a later slot.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// The arguments array is not touched here. It reaches the superclass through the Mensaje
		// overload with the same parameter order.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// When both arrays are String[], exchanging their places still compiles and quietly moves
		// the message attributes into the method arguments.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// A literal null cause is ambiguous here with the Object[] overload of equal length, so it
		// needs a cast.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The attributes go into the new Mensaje, and the cause travels on to the superclass
		// untouched.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The Mensaje carries the code only. Message attributes need the seven-argument overload.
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
	public ExcepcionTecnicaFormateo(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// This is the widest overload. The Mensaje is built from the code and attributes, then
		// everything goes through the six-argument Mensaje constructor to the superclass.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

}
