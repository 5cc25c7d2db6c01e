package ip2.comun.informes.negocio;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.informes.control.InformesDinamicosHelper;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * <p>Clase de negocio que tienen como misión encapsular información relativa a los datos identificadores
 * y de localización de un informe generado por el controlador de informes de Fracc.
 * </p>
 * 
 * 
 */
public class FicheroResultante implements Serializable {
	/**
	 * Numeric format codes accepted by setFormato(int), which turns them into a format name
	 * through ControladorInformesDinamicos.traducirFormatoInforme. Constructors that are given no
	 * format use code 0.
	 */
	public static final int FORMATO_PDF          = 0;
	public static final int FORMATO_XML          = 1;
	public static final int FORMATO_HTML         = 2;
	public static final int FORMATO_RTF          = 3;
	public static final int FORMATO_XLS          = 4;
	public static final int FORMATO_CSV          = 5;
	/**
	 * Format names as held in the formato field. isDependienteDeDimensionesPagina compares them
	 * case-sensitively, and getFichero uses them as the file extension.
	 */
	public static final String FORMATO__PDF  = "pdf";
	public static final String FORMATO__XML  = "xml";
	public static final String FORMATO__HTML = "html";
	public static final String FORMATO__RTF  = "rtf";
	public static final String FORMATO__XLS  = "xls";
	public static final String FORMATO__CSV  = "csv";
	/**
	 * Prefix of every generated default name; see getNombrePorDefecto.
	 */
	public static final String PREFIJO_DEFECTO = "InformeFRACC";
	/**
	 * Configuration key read by the constructors that take no ruta. Its value becomes the export
	 * directory.
	 */
	private static final String PARAMETRO_DIRECCION_EXPORTACION = "DIR_EXPORT";
	/**
	 * Kept as a buffer. setRuta(StringBuffer) keeps the caller's own instance, so later appends by
	 * the caller also change this path.
	 */
	private StringBuffer ruta = null;
	private String nombre = null;
	private String formato = null;

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} en la ruta de informes generados, con un nombre
	 * por defecto y formato PDF.
	 * </p>
	 * 
	 * @throws ExcepcionFuncional si se produce algún error al obtener la ruta o el nombre por defecto.
	 */
	public FicheroResultante() throws ExcepcionFuncional {
		// setNombre strips only the extension of the format already set. The order of setNombre
		// and setFormato therefore decides which extension, if any, is removed from the name.
		setRuta(ControladorInformesDinamicos.getRutaInformesGenerados());
		setNombre(getNombrePorDefecto());
		setFormato(FORMATO_PDF);
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor <b>NO ACCEDERÁ A LA FIGURACION</b> para obtener el path en el que se guardará el fichero.
	 * </p>
	 * 
	 * @param ruta Ruta donde se almacena el fichero.
	 * @param nombre Nombre que tendrá el fichero que contiene el informe.
	 * @param formato Formato del fichero.
	 */
	public FicheroResultante(StringBuffer ruta, String nombre, String formato)
	{
		// All three arguments are required. The message lists every value so the null one can be
		// seen.
		if (ruta == null || nombre == null || formato == null)
		{
			StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ")
			.append(this.getClass().getName())
			.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
			.append("ruta=").append(ruta)
			.append(", ")
			.append("nombre=").append(nombre)
			.append(", ")
			.append("formato=").append(formato)
			.append(".");

			throw new IllegalArgumentException(info.toString());
		}
		else
		{
			setRuta(ruta);
			setNombre(nombre);
			setFormato(formato);
		}
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor intentará <b>obtener la información sobre el path donde obtener los informes a partir
	 * de algún parámetro de configuración</b>, pero mantendrá el nombre del fichero y formato del mismo con los valores proporcionados como argumentos.
	 * </p>
	 * 
	 * @param nombre Nombre que tendrá el fichero (sin la extensión) que contiene el informe.
	 * @param formato Formato del fichero.
	 * @throws IllegalArgumentException si algún argumento es null.
	 * @throws ExcepcionFuncional si se produce algún error al obtener el path donde obtener los informes a partir
	 * de algún parámetro de configuración.
	 */
	public FicheroResultante(String nombre, String formato) throws ExcepcionFuncional {
		// Method name and arguments are carried only into the ExcepcionFuncional raised when the
		// export directory cannot be read.
		String NOMBRE_METODO = "new FicheroResultante()";
		Object[] ARGS = 
			{
				nombre,
				formato 
			};

		if (nombre == null || formato == null) 
		{
			StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ")
			.append(this.getClass().getName())
			.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
			.append("nombre=").append(nombre)
			.append(", ")
			.append("formato=").append(formato)
			.append(".");

			throw new IllegalArgumentException(info.toString());			
		}
		else
		{
			try{
				// A technical failure reading the configuration is rethrown as ExcepcionFuncional
				// with code FRACC.GIN.FUN.001, keeping the original as cause. A null parameter
				// value makes setRuta(String) throw NullPointerException, because new
				// StringBuffer(null) does.
				setRuta( ComponenteConfiguracion.getInstancia().getParametro(PARAMETRO_DIRECCION_EXPORTACION) );
			}catch(ExcepcionTecnicaAccesoRecursos etAR){
				StringBuffer info = new StringBuffer("Error al obtener el parámetro de configuración que contiene el directorio de exportación. El parámetro es ").append(PARAMETRO_DIRECCION_EXPORTACION);
				throw new ExcepcionFuncional("FRACC.GIN.FUN.001",FicheroResultante.class.getName(),NOMBRE_METODO,ARGS,etAR,info.toString());
			}

			setNombre(nombre);
			setFormato(formato);
		}
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor intentará <b>obtener la información sobre el path donde obtener los informes a partir
	 * de algún parámetro de configuración</b>, pero mantendrá el nombre del fichero como el proporcionado como argumentos.
	 * </p>
	 * 
	 * @param nombre Nombre que tendrá el fichero (sin la extensión) que contiene el informe.
	 * @throws IllegalArgumentException si el argumento es null.
	 * @throws ExcepcionFuncional si se produce algún error al obtener el path donde obtener los informes a partir
	 * de algún parámetro de configuración.
	 */
	public FicheroResultante(String nombre) throws ExcepcionFuncional {
		String NOMBRE_METODO = "new FicheroResultante()";
		Object[] ARGS = 
			{
				nombre 
			};

		if (nombre == null) 
		{
			StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ")
			.append(this.getClass().getName())
			.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
			.append("nombre=").append(nombre)
			.append(". ");

			throw new IllegalArgumentException(info.toString());
		}
		else
		{
			try{
				setRuta( ComponenteConfiguracion.getInstancia().getParametro(PARAMETRO_DIRECCION_EXPORTACION) );
			}catch(ExcepcionTecnicaAccesoRecursos etAR){
				StringBuffer info = new StringBuffer("Error al obtener el parámetro de configuración que contiene el directorio de exportación. El parámetro es ").append(PARAMETRO_DIRECCION_EXPORTACION);
				throw new ExcepcionFuncional("FRACC.GIN.FUN.001",FicheroResultante.class.getName(),NOMBRE_METODO,ARGS,etAR,info.toString());
			}

			setNombre(nombre);
			setFormato(FORMATO_PDF);
		}
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor <b>NO ACCEDERÁ A LA FIGURACION</b> para obtener el path en el que se guardará el fichero,
	 * y <b>dejará el nombre del fichero generado como el proporcionado en el parámetro correspondiente</b>;
	 * y asumirá que el formato es PDF.
	 * </p>
	 * 
	 * @param ruta Ruta donde se almacena el fichero.
	 * @param nombre Nombre que tendrá el fichero que contiene el informe.
	 */ 
	public FicheroResultante(StringBuffer ruta, String nombre) 
	{
		if (ruta == null || nombre == null) 
		{
			StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ")
			.append(this.getClass().getName())
			.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
			.append("ruta=").append(ruta)
			.append(", ")
			.append("nombre=").append(nombre)
			.append(".");

			throw new IllegalArgumentException(info.toString());
		}
		else
		{
			setRuta(ruta);
			setNombre(nombre);
			setFormato(FORMATO_PDF);
		}
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor <b>NO ACCEDERÁ A LA FIGURACION</b> para obtener el path en el que se guardará el fichero,
	 * y <b>generará un nombre para el fichero en base al nombre del usuario de la sesión actual</b>.
	 * </p>
	 * 
	 * @param ruta Ruta donde se almacena el fichero.
	 * @param tipoFormato Tipo de formato de fichero. Valores válidos: las constantes FORMATO_* de esta clase.
	 * @throws IllegalArgumentException si la ruta es null.
	 */ 
	public FicheroResultante(StringBuffer ruta, int tipoFormato) throws ExcepcionFuncional 
	{
		if (ruta == null)
		{
			StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ")
			.append(this.getClass().getName())
			.append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ")
			.append("ruta=").append(ruta)
			.append(", ")
			.append("nombre=").append(this.nombre)
			.append(".");

			throw new IllegalArgumentException(info.toString());			
		}
		else
		{
			setRuta(ruta);
			// The default name depends only on the session user and the local host, so no
			// configuration access is needed here.
			setNombre(getNombrePorDefecto());
			setFormato(tipoFormato);
		}
	}

	/**
	 * <p>Crea un nuevo {@link FicheroResultante} con los valores proporcionados como argumentos.
	 * Este constructor intentará <b>obtener la información sobre el path donde obtener los informes a partir
	 * de algún parámetro de configuración</b>.
	 * </p>
	 * 
	 * @param tipoFormato Tipo de formato de fichero. Valores válidos: las constantes FORMATO_* de esta clase.
	 * @throws ExcepcionFuncional si se produce algún error al obtener el path donde obtener los informes a partir
	 * de algún parámetro de configuración.
	 */
	public FicheroResultante(int tipoFormato) throws ExcepcionFuncional {
		String NOMBRE_METODO = "new FicheroResultante()";
		try{
			setRuta(ComponenteConfiguracion.getInstancia().getParametro(PARAMETRO_DIRECCION_EXPORTACION));
		}catch(ExcepcionTecnicaAccesoRecursos etAR){
			StringBuffer info = new StringBuffer("Error al obtener el parámetro de configuración que contiene el directorio de exportación. El parámetro es ").append(PARAMETRO_DIRECCION_EXPORTACION);
			// Same wrapping as the other configuration-reading constructors, except that this
			// overload passes no argument array.
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001",FicheroResultante.class.getName(),NOMBRE_METODO,etAR,info.toString());
		}
		setNombre(getNombrePorDefecto());
		setFormato(tipoFormato);
	}

	/**
	 * <p>Averigua si el formato actual del fichero generado es dependiente de las dimensiones
	 * de la página del informe.
	 * </p>
	 * 
	 * @return <tt>TRUE</tt> si el formato del informe es dependiente de las dimensiones
	 * de la página; <tt>FALSE</tt> en caso contrario.
	 */
	protected Boolean isDependienteDeDimensionesPagina()
	{
		// CSV and XML are the only named formats that return FALSE. An unknown format, a
		// differently cased name or a null format also returns FALSE.
		return FORMATO__PDF.equals(this.formato)
		|| FORMATO__HTML.equals(this.formato)
		|| FORMATO__RTF.equals(this.formato)
		|| FORMATO__XLS.equals(this.formato);		
	}

	/**
	 * <p>Establece la ruta donde se guardará el fichero que contiene el informe.
	 * </p>
	 * 
	 * @param ruta La ruta donde se guardará el fichero que contiene el informe.
	 */
	public void setRuta(String ruta) {
		// The text is copied into a fresh buffer, unlike the StringBuffer overload. A null ruta
		// throws NullPointerException here.
		this.ruta = new StringBuffer(ruta);
	}

	/**
	 * <p>Establece la ruta donde se guardará el fichero que contiene el informe.
	 * </p>
	 * 
	 * @param ruta La ruta donde se guardará el fichero que contiene el informe.
	 */
	public void setRuta(StringBuffer ruta) {
		this.ruta = ruta;
	}

	/**
	 * <p>Obtiene la ruta donde se guardará el fichero que contiene el informe.
	 * </p>
	 * 
	 * @return La ruta donde se guardará el fichero que contiene el informe.
	 */
	public StringBuffer getRuta() {
		return this.ruta;
	}

	/**
	 * <p>Establece el nombre del fichero.
	 * </p>
	 * 
	 * @param nombre El nombre que se asignará al fichero.
	 */
	public void setNombre(String nombre) {
		// The extension comes from the current formato. If this runs before setFormato, the name
		// is checked against whatever format was set before.
		String extension = (new StringBuilder(".")).append(this.getFormato()).toString();
		
		//Si el nombre elegido coincide con una extensión de fichero, hay que
		//quitársela al nombre para evitar que se dupliquen extensiones.
		if (nombre.endsWith(extension))
		{
			// Only a match at the end of the name is removed. With formato "pdf", "informe.pdf"
			// becomes "informe", and "informe.pdf.bak" is kept as it is. A null nombre throws
			// NullPointerException.
			nombre = nombre.substring(0, nombre.length() - extension.length());
		}

		this.nombre = nombre;
	}

	/**
	 * <p>Obtiene el nombre del fichero.
	 * </p>
	 * 
	 * @return El nombre que se asignará al fichero.
	 */
	public String getNombre() {
		return this.nombre;
	}

	/**
	 * <p>Establece el formato del fichero a partir de su nombre (no del código).
	 * </p>
	 * 
	 * @param formato El formato del fichero a partir de su nombre.
	 */
	public void setFormato(String formato) {
		this.formato = formato;
	}

	/**
	 * <p>Establece el formato del fichero a partir de su código.
	 * </p>
	 * 
	 * @param formato El formato del fichero a partir de su código.
	 */
	public void setFormato(int formato) {
		this.formato = ControladorInformesDinamicos.traducirFormatoInforme(formato);
	}

	/**
	 * <p>Obtiene el formato del fichero a partir de su nombre (no del código).
	 * </p>
	 * 
	 * @return El formato del fichero a partir de su nombre.
	 */
	public String getFormato() {
		return this.formato;
	}

	/**
	 * <p>Obtiene el fichero, donde ya se incluye su extensión.
	 * </p>
	 * 
	 * @return El fichero, donde ya se incluye su extensión.
	 */
	public File getFichero() {
		// Path and name are always joined with '/', whatever the platform separator.
		StringBuffer rutaYNombre = (new StringBuffer(this.ruta.toString())).append('/').append(this.nombre);

		//El nombre de fichero terminará siempre con la extensión correspondiente.
		if (!rutaYNombre.toString().endsWith("." + this.formato.toLowerCase())) 
		{
			// This runs only when the joined text does not already end with the lower-cased
			// format. The test includes the dot. With ruta "/tmp", nombre "inf" and formato "PDF"
			// the result is "/tmp/inf.pdf", and a nombre of "grupdf" gives "/tmp/grupdf.pdf".
			rutaYNombre.append('.').append(this.formato.toLowerCase());
		}

		return new File(rutaYNombre.toString());
	}

	/**
	 * <p>Obtiene el nombre del fichero concatenando nombre + '.' + extensión.
	 * </p>
	 * 
	 * @return El nombre del fichero concatenando nombre + '.' + extensión.
	 */
	public String getNombreFicheroConExtension() {
		// Unlike getFichero, the dot is always added and the format keeps its case. Nombre "inf"
		// with formato "PDF" gives "inf.PDF".
		return new StringBuffer(this.getNombre()).append('.').append(this.getFormato()).toString();
	}

	/**
	 * <p>Realiza  la representación textual de un objeto de este tipo.
	 * </p>
	 * 
	 * @return La representación textual del objeto.
	 * 
	 * @see org.apache.commons.lang.builder.ToStringBuilder#reflectionToString(Object object)
	 */
	@Override
	public String toString() 
	{
		// Every field is listed by reflection, ruta, nombre and formato included.
		return new StringBuffer("{").append(this.getClass().getName())
		.append(" >>> [")
		.append(ToStringBuilder.reflectionToString(this))
		.append("]}")
		.toString();
	}

	/**
	 * <p>Obtiene el nombre por defecto del fichero generado en base al nombre del usuario
	 * de la sesión actual.
	 * </p>
	 * 
	 * @return El nombre por defecto del fichero generado en base al nombre del usuario
	 * de la sesión actual.
	 * 
	 * @see #PREFIJO_DEFECTO
	 * @see ip2.comun.appsession.negocio.AppSessionHelper#getUsuario() 
	 * @see ip2.comun.informes.control.InformesDinamicosHelper#getNombreFicheroUnico(String, String, String)
	 */
	private String getNombrePorDefecto() 
	{
		// Builds "<login>-<first and last character of the short host name>", then lets
		// InformesDinamicosHelper make the final name unique. For example, login "usuario1" on
		// host "srvinf07.red.local" gives "usuario1-s7".
		StringBuilder posfijo = new StringBuilder("");
		
		//Se añade el nombre del usuario.
		try
		{
			// Any exception, including a missing session or user, falls back to "UsuarioAnonimo",
			// so the name always has a user part.
			posfijo.append(AppSessionHelper.getUsuario().getLogin());
		}
		catch (Exception e)
		{
			//Se continúa la ejecución con el dato aproximado: "UsuarioAnonimo".
			posfijo.append("UsuarioAnonimo");
		}
		
		//Se añade el nombre del host.
		try
		{
			StringBuilder nombreHost = new StringBuilder((InetAddress.getLocalHost()).getHostName());
			// Only the part before the first dot is kept: "srvinf07.red.local" becomes "srvinf07".
			if (nombreHost.indexOf(".") >= 0)
			{
				nombreHost.delete(nombreHost.indexOf("."),nombreHost.length());
			}
			// Only two characters are used: "srvinf07" contributes "s7".
			posfijo.append("-").append(""+nombreHost.charAt(0)+nombreHost.charAt(nombreHost.length()-1));
		}
		//No se ha podido obtener el nombre del host, se sigue con los datos aproximados que se tengan.
		catch (UnknownHostException e) {}
		
		// Uniqueness of the final name is left to getNombreFicheroUnico. The prefix is always
		// PREFIJO_DEFECTO.
		return InformesDinamicosHelper.getNombreFicheroUnico(PREFIJO_DEFECTO,posfijo.toString(),"");
	}
}
