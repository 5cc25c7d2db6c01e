package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * Excepci&oacute;n t&eacute;cnica que se produce en la recuperaci&oacute;n de informaci&oacute;n del &aacute;rbol del directorio LDAP.
 */
public class ExcepcionTecnicaLDAP extends ExcepcionTecnicaAccesoDatos implements Serializable {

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
	public ExcepcionTecnicaLDAP(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// This class extends ExcepcionTecnicaAccesoDatos, so a catch for that type also catches
		// LDAP failures. A catch for this type must come before one for its parent, or it will not
		// compile. A literal null first argument is ambiguous between the Mensaje and String
		// overloads.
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
	public ExcepcionTecnicaLDAP(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// A String[] placed here counts as method arguments, since it is also an Object[] and only
		// the position decides.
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
	public ExcepcionTecnicaLDAP(final Mensaje mensaje, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// A literal null cause also fits the Object[] overload, so the call needs a cast to
		// compile.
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
	public ExcepcionTecnicaLDAP(final Mensaje mensaje, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// Both seven-argument constructors and the code-only one with arguments and a cause end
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
	public ExcepcionTecnicaLDAP(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional)
	{
		// Each call creates a new Mensaje from the code, then goes on through the Mensaje overload
		// of this class.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final String infoAdicional)
	{
		// The attributes go into the message and follow the code, while method arguments come
		// after metodoEx.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final String infoAdicional)
	{
		// The message alone is derived from the code. The method arguments pass through as given.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final String infoAdicional)
	{
		// Exchanging two String[] arrays here still compiles and would file the message attributes
		// as method arguments.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String claseEx, final String metodoEx, final Throwable excepcionEncapsulada,
			final String infoAdicional)
	{
		// As in the Mensaje form, a literal null cause is ambiguous with the Object[] overload of
		// equal length.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The attributes are used by the Mensaje, and the cause is passed unchanged to the
		// superclass.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
			final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// The Mensaje holds only the code. The seven-argument overload adds attributes.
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
	public ExcepcionTecnicaLDAP(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
			final Object[] argumentosMetodoEx, final Throwable excepcionEncapsulada, final String infoAdicional)
	{
		// This is the widest overload. The Mensaje is built from the code and attributes, then
		// passed through the six-argument Mensaje constructor to ExcepcionTecnicaAccesoDatos.
		this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
	}

}
