package ip2.comun.seguridad.negocio;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que contiene los datos "básicos" de una dirección postal tipo: dirección, localidad,
 * provincia y código postal. El acceso a los mismos se efectúa mediante los métodos
 * <CODE>getXXX()</CODE> y <CODE>setXXX()</CODE>.
 */
public class DireccionPostal implements Serializable
{

	// Atributos.
	/**
	 * Campo que almacena los datos básicos de la dirección postal que no forman parte de la
	 * información normalizada, esto es, principalmente la calle, número, etc.
	 */
	private String direccion = "";
	/**
	 * Campo donde se almacena la localidad de la dirección postal.
	 */
	private String localidad = "";
	/**
	 * Campo donde se almacena la Provincia de la dirección postal.
	 */
	private String provincia = "";

	/**
	 * Campo que contiene el código postal propiamente dicho.
	 */
	private Integer codigoPostal = null;

	/**
	 * Constructor por defecto. <p>
	 */
	public DireccionPostal()
	{
	}

	/**
	 * Constructor que aporta todos los datos a la vez que forman la dirección postal tipo para este
	 * bean. Ninguno de los argumentos puede ser nulo. <p>
	 */
	public DireccionPostal(String pDireccion, String pLocalidad, String pProvincia, Integer pCodigoPostal)
	{
		if (pDireccion == null || pLocalidad == null || pProvincia == null || pCodigoPostal == null)
		{
			StringBuffer info = new StringBuffer().append("Alguno de los argumentos proporcionados al constructor de ").append(this.getClass().getName())
					.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("direccion=").append(pDireccion).append(", ")
					.append("localidad=").append(pLocalidad).append(", ").append("provincia=").append(pProvincia).append(", ").append("codigoPostal=")
					.append(pCodigoPostal).append(".");
			throw new IllegalArgumentException(info.toString());
		}

		this.direccion = pDireccion;
		this.localidad = pLocalidad;
		this.provincia = pProvincia;
		this.codigoPostal = pCodigoPostal;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.direccionpostal.direccion</code>.
	 *
	 * @param pDireccion
	 *            Dirección propiamente dicha.
	 */
	public void setDireccion(String pDireccion)
	{
		this.direccion = pDireccion;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.direccionpostal.direccion</code>.
	 *
	 * @return String con el contenido del campo <code>direccion</code>
	 */
	public String getDireccion()
	{
		return this.direccion;
	}

	public void setLocalidad(String pLocalidad)
	{
		this.localidad = pLocalidad;
	}

	public String getLocalidad()
	{
		return this.localidad;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.direccionpostal.provincia</code>.
	 *
	 * @param pProvincia
	 *            Nombre de la provincia.
	 */
	public void setProvincia(String pProvincia)
	{
		this.provincia = pProvincia;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.direccionpostal.provincia</code>.
	 *
	 * @return String con el contenido del campo <code>provincia</code>
	 */
	public String getProvincia()
	{
		return this.provincia;
	}

	/**
	 * Método de asignación del valor del campo composicional de esta instancia del bean
	 * <code>Usuario.direccionpostal.codigopostal</code>.
	 *
	 * @param pCodigoPostal
	 *            Código del postal propiamente dicho.
	 */
	public void setCodigoPostal(Integer pCodigoPostal)
	{
		this.codigoPostal = pCodigoPostal;
	}

	/**
	 * Método para el acceso al campo composicional de esta instancia del bean
	 * <code>Usuario.direccionpostal.codigopostal</code>.
	 *
	 * @return Integer con el código postal tipo con el que está asociado
	 *         esta instancia del bean.
	 */
	public Integer getCodigoPostal()
	{
		return this.codigoPostal;
	}

	/**
	 * Devuelve el objeto en formato cadena.
	 *
	 * @return String con la reproducción como cadena del objeto.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("{").append(this.getClass().getName()).append(" >>> [").append(
				ToStringBuilder.reflectionToString(this)).append("]}")
				.toString();
	}
}
