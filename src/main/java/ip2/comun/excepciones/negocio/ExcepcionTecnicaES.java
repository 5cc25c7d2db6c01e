package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica que se produce en las operaciones de entrada/salida.
 */
public class ExcepcionTecnicaES extends ExcepcionTecnica implements Serializable {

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
	public ExcepcionTecnicaES(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// The class declares no fields of its own, so each overload ends in a superclass
		// constructor that decides what is kept. A literal null as the first argument does not
		// compile, because both the Mensaje and the String overloads accept it.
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
	public ExcepcionTecnicaES(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// argumentosMetodoEx is passed on as given. A String[] also fits here because it is an
		// Object[], so its place after metodoEx makes it count as method arguments.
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
	public ExcepcionTecnicaES(final Mensaje mensaje, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// A literal null in the fourth place matches both this overload and the Object[] one, so
		// it will not compile. Cast it to Throwable or Object[] to choose.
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
	public ExcepcionTecnicaES(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The seven-argument constructor and the code-only one with arguments and a cause both end
		// here.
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
	public ExcepcionTecnicaES(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// A new Mensaje is built from the code on every call and handed to the Mensaje overload of
		// this class, so changes made there reach this one too.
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
	public ExcepcionTecnicaES(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final String infoAdicional)
	{
		// atributosMensaje goes into the Mensaje and sits right after the code, while method
		// arguments always come after metodoEx.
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
	public ExcepcionTecnicaES(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// Only the message is built here. The method arguments pass through unchanged to the
		// Mensaje overload of the same shape.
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
	public ExcepcionTecnicaES(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// If both arrays are String[], swapping them still compiles, and the message attributes
		// would then be recorded as method arguments.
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
	public ExcepcionTecnicaES(final String codigo, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// As in the Mensaje form, a literal null cause is ambiguous with the Object[] overload of
		// the same length.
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
	public ExcepcionTecnicaES(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The message attributes and the wrapped cause take different routes: the attributes go
		// into the Mensaje and the cause goes on to the superclass.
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
	public ExcepcionTecnicaES(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The Mensaje is built from the code alone. The seven-argument overload is the one that
		// also takes message attributes.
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
	public ExcepcionTecnicaES(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// This is the widest overload. It builds the Mensaje from the code and attributes, then
		// passes it through the six-argument Mensaje constructor to the superclass.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

}
