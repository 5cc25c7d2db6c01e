package ip2.comun.informes.negocio;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.informes.accesobd.IOrigenDatos;
import ip2.comun.informes.accesobd.OrigenDatosBD;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Almacena los datos definitorios de un informe: origen de datos, página, título, subtítulo, cabeceras, pies,
 * tabla, imagen, plantillas origen y destino, fichero resultante y características adicionales.
 * <br><br>
 * Cada instancia de <code>Informe</code> puede tener una o más cabeceras y pies. Sin embargo, sólo puede tener una
 * página, un título, un subtítulo, una tabla y una imagen.
 */
public class Informe implements Serializable{

	/** Clave de características para el color de fondo de las filas impares. */
	protected final static Integer CARACTERISTICA_COLOR_FONDO_FILAS_IMPARES = Integer.valueOf(0);
	/** Clave de características para indicar si las filas impares deben ser pintadas con un color distinto al blanco. */
	protected final static Integer CARACTERISTICA_PINTAR_COLOR_FONDO_FILAS_IMPARES = Integer.valueOf(1);
	/** Clave de características para indicar que siempre se validará que hay registros en el resulset.*/
	protected final static Integer CARACTERISTICA_VALIDAR_QUE_HAY_REGISTROS_EN_RESULTSET = Integer.valueOf(2);
	/** Clave de características para activar o desactivar el ajuste automático del ancho de columnas basado en la longitud de su dato. */
	protected final static Integer CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO = Integer.valueOf(3);
	/** Clave de características para indicar que el informe ha sido generado desde el componente de consultas. */
	protected final static Integer CARACTERISTICA_INFORME_GENERADO_DESDE_COMPONENTE_CONSULTA = Integer.valueOf(4);
	/** Clave de características para indicar que hay que totalizar todos los importes. */
	protected final static Integer CARACTERISTICA_TOTALIZAR_TODOS_LOS_IMPORTES = Integer.valueOf(100);
	/** Clave de características para indicar que hay que totalizar todos los números. */
	protected final static Integer CARACTERISTICA_TOTALIZAR_TODOS_LOS_NUMERICOS = Integer.valueOf(101);
	/** Clave de características para indicar que se desea que se recuente el número de registros que han salido en el informe. */
	protected final static Integer CARACTERISTICA_RECUENTO_REGISTROS = Integer.valueOf(102);

	/** Constante indicativa de error por no haber datos asociados a la consulta del informe. */
	public static final String CAUSA_EXCEPCION_ES_NO_HAY_DATOS_ASOCIADOS_A_CONSULTA = "fracc-excepcion-no-hay-datos-consulta-informe";
	
	/** Parámetro con el número máximo de filas permitido. */
	public static final String PARAMBD_NUM_MAX_FILAS_PERMITIDO = "NUM_MAX_FIL_PER_INF";
	/** Parámetro con el número máximo de filas recomendado. */
	public static final String PARAMBD_NUM_MAX_Filas_RECOMENDADO = "NUM_MAX_FIL_REC_INF";
	/** Código del valor por defecto para el usuario. */
	public static final String PARAMBD_COD_VAL_DEF_USU_INFORMES = "COD_PAR_VAL_DEF_INF";
	
	// ************************************************ Atributos *****************************************************
	/** Almacena el número de filas que tiene el informe. */
	private Long numeroFilas;
	/** Almacena el origen de datos del informe. */
	private IOrigenDatos origenDatos;

	/** Definición de la página. */
	private Pagina pagina = null;
	/** Definición del texto correspondiente al título. */
	private Texto titulo = null;
	/** Definición del texto correspondiente al subtítulo. 	 */
	private Texto subtitulo = null;
	/** Colección de las cabeceras. */
	private Collection<Cabecera> cabeceras = new ArrayList<Cabecera>();
	/** Colección con los pies del informe. 	*/
	private Collection<Pie> pies = new ArrayList<Pie>();
	/** Tabla con las columnas. */
	private Tabla tabla = null;
	/** Datos de la imagen a insertar.*/
	private Imagen imagen = null;

	/** Datos de la plantilla origen. */
	private PlantillaInforme plantillaOrigen = null;
	/** Datos de la plantilla destino. */
	private PlantillaInforme plantillaDestino = null;

	/** Datos del fichero resultante. */
	private FicheroResultante ficheroResultante = null;

	/** Almacena todas las características adicionales del informe.*/
	private HashMap caracteristicas = new HashMap();

	/** Locale de las traducciones. */
	private Locale locale;

	/** Informe por defecto, compuesto a partir del fichero de propiedades o, si falla, con el estilo FRACC. */
	private static Informe informePorDefecto = null;
	/** Propiedades a partir de las que se compuso <code>informePorDefecto</code>; DJHelper devuelve otro objeto al recargarlas. */
	private static Properties propertiesInformePorDefecto = null;

	// ************************************* Constructor y métodos inicializadores ************************************
	/** Constructor por defecto. */
	public Informe() {
		// Every constructor turns on column width fitted to data length, so a new report always
		// starts with that feature set to TRUE in its features map.
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Constructor que permite instanciar un informe totalmente vacío a excepción de su plantilla y del origen de los
	 * datos.
	 * @param origenDatos Origen de los datos a aparecer en el informe [obligatorio].
	 * @param plantillaOrigen Plantilla sobre la que basar el informe si la hubiera [obligatorio].
	 */
	public Informe( IOrigenDatos origenDatos, PlantillaInforme plantillaOrigen ) {
		// The null check runs before any field is set, so a rejected argument leaves nothing
		// half-assigned.
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos", "plantillaOrigen" },
				new Object[] { origenDatos, plantillaOrigen }, "new Informe()" );

		// The template is stored as given; whether it counts for JasperReports depends on its path
		// (see isProcesablePorJasperReports).
		this.plantillaOrigen = plantillaOrigen;
		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Funcionalidad equivalente al constructor <code>Informe( IOrigenDatos origenDatos, PlantillaInforme plantillaOrigen )</code> aceptando adicionalmente como 
	 * parámetro el locale con el que crear el informe.
	 * @param origenDatos Origen de los datos a aparecer en el informe [obligatorio].
	 * @param plantillaOrigen Plantilla sobre la que basar el informe si la hubiera [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	public Informe( IOrigenDatos origenDatos, PlantillaInforme plantillaOrigen, Locale locale ) {
		// The locale is checked for null here like the other arguments. Leaving it unset in the
		// other constructors makes getLocale fall back to the applicable default.
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos", "plantillaOrigen", "locale" },
				new Object[] { origenDatos, plantillaOrigen, locale }, "new Informe()" );
		this.plantillaOrigen = plantillaOrigen;
		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
		// The locale is set last, after the shared initialisation, so every variant with a locale
		// ends the same way as its plain twin.
		this.locale = locale;
	}

	/**
	 * Constructor que permite instanciar un informe totalmente vacío a excepción de su plantilla y del origen de los
	 * datos, que se crea en base de datos a partir de los parámetros recibidos.
	 * @param ficheroPlantilla fichero de la plantilla [obligatorio].
	 * @param parametrosPlantilla conjunto de parámetros para el origen de datos [obligatorio].
	 */
	public Informe( File ficheroPlantilla, HashMap parametrosPlantilla ) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos( new String[] { "ficheroPlantilla", "parametrosPlantilla" },
				new Object[] { ficheroPlantilla, parametrosPlantilla }, "new Informe()" );
		// Both the template and the database data source are built from the arguments here, and
		// either may throw ExcepcionFuncional before the feature default is set.
		this.plantillaOrigen = new PlantillaInforme( ficheroPlantilla );
		this.origenDatos = new OrigenDatosBD( parametrosPlantilla );
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Idéntico al constructor <code>Informe( File ficheroPlantilla, HashMap parametrosPlantilla )</code> definido
	 * pero añadiéndose el locale.
	 * @param ficheroPlantilla fichero de la plantilla [obligatorio].
	 * @param parametrosPlantilla conjunto de parámetros para el origen de datos [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	public Informe( File ficheroPlantilla, HashMap parametrosPlantilla, Locale locale ) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos( new String[] { "ficheroPlantilla", "parametrosPlantilla", "locale" },
				new Object[] { ficheroPlantilla, parametrosPlantilla, locale }, "new Informe()" );
		plantillaOrigen = new PlantillaInforme( ficheroPlantilla );
		origenDatos = new OrigenDatosBD( parametrosPlantilla );
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en el que el usuario quiere rellenar el informe manualmente, aún así puede utilizar una
	 * plantilla y un origen de datos.
	 * @param origenDatos origen de los datos del informe [obligatorio].
	 * @param ficheroPlantilla fichero de la plantilla [obligatorio].
	 */
	public Informe( IOrigenDatos origenDatos, File ficheroPlantilla ) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos", "ficheroPlantilla" },
				new Object[] { origenDatos, ficheroPlantilla }, "new Informe()" );
		
		// Only the template is built from the file. The data source is the one supplied by the
		// caller.
		plantillaOrigen = new PlantillaInforme( ficheroPlantilla );
		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Idéntico al constructor <code>Informe( IOrigenDatos origenDatos, File ficheroPlantilla )</code> definido
	 * pero añadiéndose el locale.
	 * @param origenDatos origen de los datos del informe [obligatorio].
	 * @param ficheroPlantilla fichero de la plantilla [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	public Informe( IOrigenDatos origenDatos, File ficheroPlantilla, Locale locale ) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos", "ficheroPlantilla", "locale" },
				new Object[] { origenDatos, ficheroPlantilla, locale }, "new Informe()" );
		plantillaOrigen = new PlantillaInforme( ficheroPlantilla );
		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Idéntico al constructor <code>Informe( IOrigenDatos origenDatos, File ficheroPlantilla )</code> definido
	 * pero sin plantila definida.
	 * @param origenDatos origen de los datos del informe [obligatorio].
	 */
	public Informe( IOrigenDatos origenDatos ) {
		// No template is set, so setOrigenDatos on this report will fill the table from the data
		// source.
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos" },
				new Object[] { origenDatos }, "new Informe()" );

		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Idéntico al constructor <code>Informe( IOrigenDatos origenDatos )</code> pero especificando el locale.
	 * @param origenDatos origen de los datos del informe [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( IOrigenDatos origenDatos, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos, locale" },
				new Object[] { origenDatos, locale }, "new Informe()" );
		this.origenDatos = origenDatos;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe pero poder
	 * especificar la forma en que se obtendrán sus datos. Además se permite añadir el resto de detalles.
	 * @param origenDeDatos 		Origen de los datos [obligatorio]
	 * @param pagina			Página en la que se dibuja lo demás [obligatorio].
	 * @param titulo			Texto correspondiente al título [obligatorio].
	 * @param subtitulo			Texto correspondiente al subtítulo [obligatorio].
	 * @param cabecera			Cabecera [obligatorio].
	 * @param pie				Pie [obligatorio].
	 * @param tabla				Tabla con las columnas [obligatorio].
	 * @param imagen			Datos de la imagen a insertar [obligatorio].
	 * @param plantillaOrigen	Plantilla origen a utilizar [obligatorio].
	 */
	public Informe( IOrigenDatos origenDeDatos, Pagina pagina, Texto titulo, Texto subtitulo,
			Cabecera cabecera, Pie pie, Tabla tabla, Imagen imagen, PlantillaInforme plantillaOrigen ) {
		
		// All nine parts are mandatory. Header and footer each start as the single element of
		// their lists.
		DevHelper.comprobarArgumentosNulos( new String[] { 	"origenDatos", "pagina", "titulo", "subtitulo", "cabecera",
				"pie", "tabla","imagen", "plantillaOrigen" },
				new Object[] { 	origenDeDatos, pagina, titulo, subtitulo, cabecera,
				pie, tabla, imagen, plantillaOrigen }, "new Informe()" );
		
		this.origenDatos = origenDeDatos;
		this.pagina = pagina;
		this.titulo = titulo;
		this.subtitulo = subtitulo;
		// Headers and footers are kept in lists so that more can be added later with addCabecera
		// and addPie.
		this.cabeceras.add( cabecera );
		this.pies.add( pie );
		this.tabla = tabla;
		this.imagen = imagen;
		this.plantillaOrigen = plantillaOrigen;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Funcionalidad equivalente al constructor <code>Informe( IOrigenDatos origenDeDatos, Pagina pagina, Texto titulo, Texto subtitulo,
	 * Cabecera cabecera, Pie pie, Tabla tabla, Imagen imagen, PlantillaInforme plantillaOrigen )</code> aceptando adicionalmente como parámetro el locale con el que crear el
	 * informe.
	 * @param origenDeDatos 		Origen de los datos [obligatorio]
	 * @param pagina			Página en la que se dibuja lo demás [obligatorio].
	 * @param titulo			Texto correspondiente al título [obligatorio].
	 * @param subtitulo			Texto correspondiente al subtítulo [obligatorio].
	 * @param cabecera			Cabecera [obligatorio].
	 * @param pie				Pie [obligatorio].
	 * @param tabla				Tabla con las columnas [obligatorio].
	 * @param imagen			Datos de la imagen a insertar [obligatorio].
	 * @param plantillaOrigen	Plantilla origen a utilizar [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( IOrigenDatos origenDeDatos, Pagina pagina, Texto titulo, Texto subtitulo, Cabecera cabecera,
			Pie pie, Tabla tabla, Imagen imagen, PlantillaInforme plantillaOrigen, Locale locale ) {
		
		DevHelper.comprobarArgumentosNulos( new String[] { "origenDatos", "pagina", "titulo", "subtitulo", "cabecera",
				"pie", "tabla", "imagen", "plantillaOrigen", "locale"},
				new Object[] { origenDeDatos, pagina, titulo, subtitulo, cabecera,
				pie, tabla, imagen, plantillaOrigen, locale }, "new Informe()" );
		
		this.origenDatos = origenDeDatos;
		this.pagina = pagina;
		this.titulo = titulo;
		this.subtitulo = subtitulo;
		this.cabeceras.add( cabecera );
		this.pies.add( pie );
		this.tabla = tabla;
		this.imagen = imagen;
		this.plantillaOrigen = plantillaOrigen;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}

	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla ) {
		// Without a data source or template this report has only texts and the table. origenDatos
		// stays null, so anything that counts rows needs a source set first.
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "textoCabecera", "textoPie", "tabla" },
				new Object[] { textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla }, "new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );

		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Funcionalidad equivalente al constructor <code>Informe( String textoTitulo, String textoSubtitulo,
	 * String textoCabecera, String textoPie, Tabla tabla )</code> aceptando adicionalmente como parámetro el locale
	 * con el que crear el informe.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie,
			Tabla tabla, Locale locale ) {
		
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "textoCabecera", "textoPie", "tabla", "locale" },
				new Object[] { textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, locale }, "new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe con una imagen.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 */
	public Informe( String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen )
		throws ExcepcionFuncional	{
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "textoCabecera", "textoPie", "tabla", "ficheroImagen" },
				new Object[] { textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, ficheroImagen }, "new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		// The image is built from the file name here and may throw ExcepcionFuncional, which this
		// constructor lets through.
		this.imagen = new Imagen( ficheroImagen );
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Funcionalidad equivalente al constructor <code>Informe( String textoTitulo, String textoSubtitulo,
	 * String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen )</code> aceptando adicionalmente como parámetro el locale
	 * con el que crear el informe.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla,
			String ficheroImagen, Locale locale )
		throws ExcepcionFuncional	{
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "textoCabecera",
				"textoPie", "tabla", "ficheroImagen", "locale" },
				new Object[] { textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, ficheroImagen, locale },
				"new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		this.imagen = new Imagen( ficheroImagen );
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( String textoTitulo, String textoSubtitulo, Tabla tabla ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "tabla" },
				new Object[] { textoTitulo, textoSubtitulo, tabla }, "new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Funcionalidad equivalente al constructor <code>Informe( String textoTitulo, String textoSubtitulo,
	 * Tabla tabla )</code> aceptando adicionalmente como parámetro el locale con el que crear el
	 * informe.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( String textoTitulo, String textoSubtitulo, Tabla tabla, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoSubtitulo", "tabla", "locale" },
				new Object[] { textoTitulo, textoSubtitulo, tabla, locale }, "new Informe()" );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe sin subtítulo.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( String textoTitulo, String textoCabecera, String textoPie, Tabla tabla ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoCabecera", "textoPie", "tabla" },
				new Object[] { textoTitulo, textoCabecera, textoPie, tabla }, "new Informe()" );
		this.titulo = new Texto( textoTitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Funcionalidad equivalente al constructor <code>Informe( String textoTitulo, String textoCabecera, String textoPie,
	 * Tabla tabla )</code> pero especificando el locale en lugar de tomar el aplicable por defecto.
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( String textoTitulo, String textoCabecera, String textoPie,	Tabla tabla, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "textoTitulo", "textoCabecera", "textoPie", "tabla", "locale" },
				new Object[] { textoTitulo, textoCabecera, textoPie, tabla, locale }, "new Informe()" );
		this.titulo = new Texto( textoTitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}

	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe con datos obtenidos de
	 * una sentencia SQL.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo", "textoCabecera", "textoPie", "tabla" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla }, "new Informe()" );
		// The data source is built from the SQL statement as received. The statement is not
		// checked here beyond being non-null.
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Constructor equivalente al constructor <code>Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera,
	 * String textoPie, Tabla tabla )</code> pero especificando el locale en lugar de usar el aplicable por defecto.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera,
			String textoPie, Tabla tabla, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo",
				"textoCabecera", "textoPie", "tabla", "locale" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, locale },
				"new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe con datos obtenidos de
	 * una sentencia SQL y una imagen.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen )
		throws ExcepcionFuncional	{
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo",
				"textoCabecera", "textoPie", "tabla", "ficheroImagen" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, ficheroImagen },
				"new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		this.imagen = new Imagen( ficheroImagen );
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Constructor equivalente al constructor <code>Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera,
	 * String textoPie, Tabla tabla, String ficheroImagen )</code> pero especificando el locale en lugar de usar el aplicable por defecto.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, String textoCabecera,
			String textoPie, Tabla tabla, String ficheroImagen, Locale locale ) throws ExcepcionFuncional	{
		
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo",
				"textoCabecera", "textoPie", "tabla", "ficheroImagen", "locale" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, textoCabecera, textoPie, tabla, ficheroImagen,
				locale }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		this.imagen = new Imagen( ficheroImagen );
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, Tabla tabla ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo", "tabla" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, tabla }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Constructor equivalente al constructor <code>Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, Tabla tabla )</code>
	 * pero especificando el locale en lugar de usar el aplicable por defecto.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoSubtitulo, Tabla tabla, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoSubtitulo", "tabla", "locale" },
				new Object[] { sentenciaSQL, textoTitulo, textoSubtitulo, tabla, locale }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.subtitulo = new Texto( textoSubtitulo );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}

	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe sin subtítulo con datos
	 * obtenidos de una sentencia SQL.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoCabecera, String textoPie, Tabla tabla ) {
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoCabecera", "textoPie", "tabla" },
				new Object[] { sentenciaSQL, textoTitulo, textoCabecera, textoPie, tabla }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
	}

	/**
	 * Constructor equivalente al constructor <code>Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoCabecera, String textoPie,
	 * Tabla tabla )</code> pero especificando el locale en lugar de usar el aplicable por defecto.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param textoTitulo 		Texto correspondiente al título 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, String textoTitulo, String textoCabecera, String textoPie,
			Tabla tabla, Locale locale ) {
		
		DevHelper.comprobarArgumentosNulos( new String[] { "sentenciaSQL", "textoTitulo", "textoCabecera",
				"textoPie", "tabla", "locale" },
				new Object[] { sentenciaSQL, textoTitulo, textoCabecera, textoPie, tabla, locale }, "new Informe()" );
		
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );

		this.titulo = new Texto( textoTitulo );
		this.cabeceras.add( new Cabecera( textoCabecera ) );
		this.pies.add( new Pie( textoPie ) );
		this.tabla = tabla;
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}

	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe con todos sus detalles
	 * y datos obtenidos de una sentencia SQL.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param pagina			Página en la que se dibuja lo demás [obligatorio].
	 * @param textoTitulo		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 * @param plantillaOrigen	Plantilla origen a utilizar 	 [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, Pagina pagina, String textoTitulo, String textoSubtitulo,
			String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen, PlantillaInforme plantillaOrigen )
		throws ExcepcionFuncional {
		// The wrappers are built before the delegated constructor runs its null check, so that
		// check sees the wrappers, which are never null, and not the raw strings.
		this( new OrigenDatosBD( sentenciaSQL ), pagina, new Texto( textoTitulo ), new  Texto( textoSubtitulo ), new Cabecera( textoCabecera ),
				new Pie( textoPie ),	tabla, new Imagen( ficheroImagen ), plantillaOrigen );
	}

	/**
	 * Constructor equivalente al constructor <code>Informe( StringBuffer sentenciaSQL, Pagina pagina, String textoTitulo,
	 * String textoSubtitulo, String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen, PlantillaInforme plantillaOrigen )</code>
	 * pero especificando el locale en lugar de usar el aplicable por defecto.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param pagina			Página en la que se dibuja lo demás [obligatorio].
	 * @param textoTitulo		Texto correspondiente al título 	 [obligatorio].
	 * @param textoSubtitulo	Texto correspondiente al subtítulo 	 [obligatorio].
	 * @param textoCabecera		Literal de la cabecera a añadir al informe 	 [obligatorio].
	 * @param textoPie			Literal del pie a añadir al informe 	 [obligatorio].
	 * @param tabla				Tabla con las columnas  [obligatorio].
	 * @param ficheroImagen		Fichero con la imagen a incluir [obligatorio].
	 * @param plantillaOrigen	Plantilla origen a utilizar 	 [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, Pagina pagina, String textoTitulo, String textoSubtitulo,
			String textoCabecera, String textoPie, Tabla tabla, String ficheroImagen, PlantillaInforme plantillaOrigen,
			Locale locale ) throws ExcepcionFuncional {
		
		// Same chaining as the public variant, adding the locale as the last argument.
		this( new OrigenDatosBD( sentenciaSQL ), pagina, new Texto( textoTitulo ), new Texto( textoSubtitulo ),
				new Cabecera( textoCabecera ), new Pie( textoPie ), tabla, new Imagen( ficheroImagen ),
				plantillaOrigen, locale );
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe. Se requieren las columnas
	 * por si se quiere pintar una tabla dinámica.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param columnas			Estructura con los datos de las columnas [obligatorio].
	 */
	public Informe( StringBuffer sentenciaSQL, LinkedHashMap<String, Columna> columnas ) {
		DevHelper.comprobarArgumentosNulos( new String[] {"sentenciaSQL", "columnas" },
				new Object[] { sentenciaSQL, columnas }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );
		// The table is built from the ordered column map, so column order follows the map's
		// insertion order.
		this.tabla = new Tabla( columnas );
		activarAchoAjustableALongitudDatoDeColumnas();
	}
	/**
	 * Constructor para el caso en que el usuario quiera confeccionar por sí mismo el informe. Se requieren las columnas
	 * por si se quiere pintar una tabla dinámica.
	 * @param sentenciaSQL		Sentencia SQL con la select con los metadatos a leer [obligatorio].
	 * @param columnas			Estructura con los datos de las columnas [obligatorio].
	 * @param locale objeto que define la localización que se desea utilizar para la generación del informe. 
	 */
	private Informe( StringBuffer sentenciaSQL, LinkedHashMap<String, Columna> columnas, Locale locale ) {
		DevHelper.comprobarArgumentosNulos( new String[] {"sentenciaSQL", "columnas", "locale" },
				new Object[] { sentenciaSQL, columnas, locale }, "new Informe()" );
		this.origenDatos = new OrigenDatosBD( sentenciaSQL );
		this.tabla = new Tabla( columnas );
		activarAchoAjustableALongitudDatoDeColumnas();
		this.locale = locale;
	}

	/**
	 * Determina si este informe será procesado por JasperReports. La decisión se toma en función de si se ha
	 * establecido o no una plantilla origen con ruta para el informe.
	 * @return <code>true</code> si debe ser procesado por JasperReports y, si no, <code>false</code>
	 */
	protected Boolean isProcesablePorJasperReports() {
		// The report goes to JasperReports only when it has a source template whose path is not
		// the empty string. A null path still passes this test, because "".equals(null) is false.
		return (getPlantillaOrigen() != null) && (!"".equals( getPlantillaOrigen().getRutaYNombre() ));
	}
	/**
	 * Determina si este informe será procesado por DynamicJasper: si no es procesable por JasperReports y tiene
	 * alguna cabecera, o si tiene algún pie, título, subtítulo, imagen o columna mostrable.
	 * @return <code>true</code> si debe ser procesado por DynamicJasper y, si no, <code>false</code>
	 */
	protected Boolean isProcesablePorDynamicJasper() {
		// The JasperReports test only gates the headers clause. Any footer, title, subtitle, image
		// or displayable column makes this true even when a template is present.
		return  ((!isProcesablePorJasperReports() && (getCabeceras().size() > 0))
				|| (getPies().size() > 0)
				|| (getTitulo() != null)
				|| (getSubtitulo() != null)
				|| (getImagen() != null)
				|| ((getTabla() != null) && (getTabla().getNumColumnasMostrables() > 0)));
	}

	// ************************************************* Métodos públicos *********************************************
	/**
	 * Devuelve el origen de los datos desde el que se obtienen los datos del informe.
	 * @return origen de datos desde el que se obtienen los datos del informe.
	 */
	public IOrigenDatos getOrigenDatos() {
		return origenDatos;
	}

	/**
	 * Define el origen de datos para el informe. Si no hay plantilla origen, se completa la tabla del informe a partir
	 * del origen de datos.
	 * @param origendatos nuevo origen de los datos del informe [obligatorio].
	 * @throws ExcepcionFuncional
	 */
	public void setOrigenDatos(IOrigenDatos origendatos) throws ExcepcionFuncional {
		// The source is assigned before the table is completed, because the completion reads it
		// back from this report.
		this.origenDatos = origendatos;

		// With a source template the table is left untouched. Without one it is rebuilt from the
		// new data source on every call.
		if ((getPlantillaOrigen() == null)) {
			ControladorInformesDinamicos.completarTablaInformeFromOrigenDatos( this );
		}
	}
	/**
	 * Devuelve un objeto <code>Texto</code> con el título del informe.
	 * @return Texto con el título del informe.
	 */
	public Texto getTitulo() {
		return titulo;
	}
	/**
	 * Asocia el objeto al property titulo.
	 * @param titulo Texto a asociar como título del informe [obligatorio].
	 */
	public void setTitulo(Texto titulo) {
		this.titulo = titulo;
	}
	/**
	 * Método homólogo a <code>setTitulo( Texto )</code> pero evitando tener que manejar la clase <code>Texto</code>.
	 * @param literalTitulo literal con el texto del título a poner.
	 */
	public void setTitulo( String literalTitulo ) {
		this.titulo = new Texto( literalTitulo );
	}
	/**
	 * Devuelve un objeto <code>Texto</code> con el subtítulo del informe.
	 * @return Texto con el subtítulo del informe.
	 */
	public Texto getSubtitulo() {
		return subtitulo;
	}
	/**
	 * Asocia el objeto al property subtítulo.
	 * @param subtitulo Texto a asociar como subtítulo del informe [obligatorio].
	 */
	public void setSubtitulo(Texto subtitulo) {
		this.subtitulo = subtitulo;
	}
	/**
	 * Equivalente a <code>setSubtitulo( Texto )</code> pero utilizando un literal en lugar de un <code>Texto</code>.
	 * @param literalSubtitulo literal con el subtítulo del informe.
	 */
	public void setSubtitulo( String literalSubtitulo ) {
		this.subtitulo = new Texto( literalSubtitulo );
	}
	/**
	 * Devuelve una colección con los objetos <code>Pie</code> asociados. 
	 * @return colección con los objetos <code>Pie</code> asociados.
	 */
	public Collection<Pie> getPies() {
		// The internal list is returned, not a copy, so changes through it change the report.
		return pies;
	}
	/**
	 * Asocia un conjunto de pies al informe.
	 * @param pies colección con los pies asociados.
	 */
	public void setPies( Collection<Pie> pies ) {
		// The caller's collection is kept as is, so later addPie calls write into that same
		// collection.
		this.pies = pies;
	}
	/**
	 * Devuelve un objeto <code>Tabla</code> con las columnas a imprimir.
	 * @return Tabla con las columnas a imprimir.
	 */
	public Tabla getTabla() {
		return tabla;
	}
	/**
	 * Devuelve un objeto <code>Imagen</code> con la imagen a imprimir.
	 * @return Imagen con la imagen a imprimir.
	 */
	public Imagen getImagen() {
		return imagen;
	}
	/**
	 * Devuelve la colección con los objetos <code>Cabecera</code> asociados.
	 * @return Colección con los objetos <code>Cabecera</code> asociados.
	 */
	public Collection<Cabecera> getCabeceras() {
		// The internal list is returned, not a copy.
		return cabeceras;
	}
	/**
	 * Asocia la colección de <code>Cabecera</code> al informe.
	 * @param cabeceras colección con <code>Cabecera</code> a asociar.
	 */
	private void setCabeceras(Collection<Cabecera> cabeceras) {
		this.cabeceras = cabeceras;
	}

	/** Asocia una página al informe.
	 * @param pagina página a asociar.
	 */
	public void setPagina(Pagina pagina) {
		this.pagina = pagina;
	}
	/**
	 * Devuelve la página asociada al informe.
	 * @return Página asociada al informe.
	 */
	public Pagina getPagina() {
		return pagina;
	}

	/**
	 * Determina si el informe es almacenable como plantilla. Para esto será obligatorio que tenga plantilla destino
	 * con ruta y nombre asociados.
	 * @return booleano con el veredicto.
	 */
	public boolean isAlmacenableComoPlantilla() {
		// Only null is rejected here. A destination template with an empty path still counts as
		// storable.
		return (getPlantillaDestino() != null) && (getPlantillaDestino().getRutaYNombre() != null);
	}

	/**
	 * Devuelve la plantilla origen asociada al informe o <code>null</code> si no tuviese.
	 * @return Plantilla asociada al informe o <code>null</code> si no tuviese.
	 */
	public PlantillaInforme getPlantillaOrigen() {
		return plantillaOrigen;
	}
	/**
	 * Devuelve la plantilla destino asociada al informe o <code>null</code> si no tuviese.
	 * @return Plantilla destino asociada al informe o <code>null</code> si no tuviese.
	 */
	public PlantillaInforme getPlantillaDestino() {
		return plantillaDestino;
	}
	/**
	 * Almacena el fichero resultante.
	 * @param ficheroResultante datos del fichero resultante a almacenar.
	 */
	public void setFicheroResultante(FicheroResultante ficheroResultante) {
		this.ficheroResultante = ficheroResultante;
	}
	/**
	 * Asocia el formato del informe a un objeto fichero resultante.
	 * Lanza una excepción si no se reconoce el formato.
	 * @param formatoFicheroResultante formato a asociar al informe.
	 * @throws ExcepcionFuncional
	 */
	public void setFormatoFicheroResultante(String formatoFicheroResultante) throws ExcepcionFuncional {
		// The format string is translated first, and an unrecognised format throws before the
		// current resulting file is replaced.
		this.ficheroResultante = new FicheroResultante( ControladorInformesDinamicos.traducirFormatoInforme( formatoFicheroResultante ) );
	}
	/**
	 * Devuelve el fichero resultante.
	 * @return ficheroResultante.
	 */
	public FicheroResultante getFicheroResultante() {
		return ficheroResultante;
	}
	/**
	 * Agrega la cabecera recibida como parámetro al informe existente.
	 * Se añade a la colección de cabeceras.
	 * @param cabecera Objeto <code>Cabecera</code> con la información a añadir.
	 */
	public void addCabecera(Cabecera cabecera) {
		cabeceras.add( cabecera );
	}
	/** Agrega el pie recibido como parámetro al informe existente.
	 * Se añade a la colección de pies.
	 * @param pie Objeto <code>Pie</code> con la información a añadir.
	 */
	public void addPie(Pie pie) {
		pies.add( pie );
	}
	/**
	 * Quita todas las cabeceras del informe.
	 */
	public void borrarCabeceras() {
		// A new list replaces the old one, so a collection obtained earlier from getCabeceras
		// keeps its old contents.
		this.cabeceras = new ArrayList<Cabecera>();
	}
	/**
	 * Quita todos los pies del informe.
	 */
	public void borrarPies() {
		// A new list replaces the old one, so a collection obtained earlier from getPies keeps its
		// old contents.
		this.pies = new ArrayList<Pie>();
	}
	/**
	 * Quita todas las cabeceras y pies del informe.
	 */
	public void borrarCabecerasYPies() {
		this.cabeceras = new ArrayList<Cabecera>();
		this.pies = new ArrayList<Pie>();
	}
	/**
	 * Devuelve true si hay cabeceras o pies libres sin texto.
	 * @return true si hay cabeceras o pies libres sin texto.
	 */
    public Boolean hayAutotextosLibresSinUsar() {
		// Headers and footers are scanned together. Empty lists give FALSE.
		Boolean contieneAutotextosLibres = Boolean.FALSE;
		ArrayList<AutoTexto> autotextos = new ArrayList<AutoTexto>();
		autotextos.addAll( getCabeceras() );
		autotextos.addAll( getPies() );
		for ( AutoTexto autoTexto : autotextos ) {
			// tipo de autotexto libre
			if (( autoTexto.getTipo() == 6 )
					&& ( "".equals( autoTexto.getLiteral()) || autoTexto.getLiteral() == null )) {
				// A null literal counts the same as an empty one. The scan stops at the first
				// match.
				contieneAutotextosLibres = Boolean.TRUE;
				break;
			}
		}
		return contieneAutotextosLibres;
	}
	/** Define el establecer las columnas manualmente. Se agregan a un objeto <code>Tabla</code>.
	 * @param columnas con los datos de las columnas ordenadas [obligatorio].
	 * @throws ExcepcionFuncional si no se consigue agregar las columna a la tabla
	 */
	public void setTabla(LinkedHashMap<String, Columna> columnas) throws ExcepcionFuncional {
		// Goes through setTabla(Tabla) so the column widths are fitted to the page.
		setTabla( new Tabla( columnas ));
	}
	/** Define la tabla y ajusta el ancho de las columnas al ancho sin márgenes de la página del informe o, si no
	 * tiene, de la del informe por defecto.
	 * @param tabla Objeto tabla
	 * @throws ExcepcionFuncional Si no se consigue ajustar el tamaño de las columnas
	 */
	public void setTabla(Tabla tabla) throws ExcepcionFuncional {

		// The table is stored before the width adjustment, which reads the columns back through
		// getTabla. A null table fails on the next line.
		this.tabla = tabla;
		// A table with no columns, or a null map, is stored without any width adjustment.
		if (( tabla.getColumnas() != null ) && ( tabla.getColumnas().size() > 0 ) ) {
			Pagina pagina = null;
			if ( getPagina() == null ) {
				// Without a page of its own, the report takes the default report's page. This may
				// compose and cache the default report on first use.
				pagina = Informe.getInformePorDefecto().getPagina();
			} else {
				pagina = getPagina();
			}
			// The columns are sized to the page width without margins.
			DJHelper.setAnchoColumnas( getTabla().getColumnas(), pagina.getAnchoSinMargenes(), Boolean.FALSE);
		}
	}
	/** Asocia un objeto imagen al informe.
	 * @param imagen a asociar al informe [obligatorio].
	 */
	public void setImagen(Imagen imagen) {
		this.imagen = imagen;
	}
	/** Quita la imagen del informe. */
	public void borrarImagen() {
		this.imagen = null;
	}
	/** Define la plantilla origen de este informe.
	 * @param plantilla plantilla a asociar al informe.
	 */
	public void setPlantillaOrigen(PlantillaInforme plantilla) {
		this.plantillaOrigen = plantilla;
	}
	/** Define la plantilla destino de este informe.
	 * @param plantilla plantilla a asociar al informe.
	 */
	public void setPlantillaDestino(PlantillaInforme plantilla) {
		this.plantillaDestino = plantilla;
	}
	/**
	 * Define si se desea que se pinte o no el color de fondo en las filas impares. Se utilizará el color por
	 * defecto definido en {@link Estilo#ESTILO_FILAS_IMPARES_POR_DEFECTO} a no ser que se haya definido y
	 * asociado previamente un color con {@link #setColorDeFondoFilasImpares(Colour)}
	 * @param pintar <code>true</code> si se pinta y, si no, <code>false</code>
	 */
	public void setPintarColorDeFondoFilasImpares( Boolean pintar ) {
		// pintar must not be null, because it is unboxed below.
		caracteristicas.put( CARACTERISTICA_PINTAR_COLOR_FONDO_FILAS_IMPARES, pintar );
		// Turning painting on keeps a colour already set. The default colour is only used when
		// none is stored, and setting it stores TRUE again for the painting flag.
		if (( pintar )
				&& ( getColorDeFondoFilasImpares() == null )) {
			setColorDeFondoFilasImpares( Estilo.ESTILO_FILAS_IMPARES_POR_DEFECTO.getColorDeFondo() );
		} else {
			// Turning painting off also drops the stored colour, so a later true falls back to the
			// default colour instead of the old one.
			if ( ( !pintar ) ) {
				caracteristicas.remove( CARACTERISTICA_COLOR_FONDO_FILAS_IMPARES );
			}
		}
	}
	/**
	 * Define el color de fondo a aplicar a las filas impares y activa que se pinte.
	 * @param color a asociar para el color de fondo de las filas impares.
	 * @throws IllegalArgumentException si se proporciona color nulo.
	 */
	public void setColorDeFondoFilasImpares( Colour color ) {
		// Null is rejected before anything is stored, so the features map is left unchanged.
		if ( color == null ) {
			throw new IllegalArgumentException( "Se proporcionó un color nulo" );
		}
		caracteristicas.put( CARACTERISTICA_COLOR_FONDO_FILAS_IMPARES, color );
		// Setting a colour always turns painting on. Callers that want the colour stored but not
		// painted must call setPintarColorDeFondoFilasImpares(false) afterwards, which also
		// removes the colour.
		caracteristicas.put( CARACTERISTICA_PINTAR_COLOR_FONDO_FILAS_IMPARES, Boolean.TRUE );
	}
	/**
	 * Asocia al informe la clave especificando si se quiere totalizar todos los importes.
	 * @param totalizacionImportes <code>true</code> si se totalizan todos los importes.
	 */
	public void setTotalizacionTodosLosImportes( Boolean totalizacionImportes ) {
		caracteristicas.put( CARACTERISTICA_TOTALIZAR_TODOS_LOS_IMPORTES, totalizacionImportes );
	}
	/**
	 * Devuelve si el informe tiene la totalización de todos los importes.
	 * @return <code>Boolean</code> verdadero si el informe realiza la totalización de todos los importes y falso en caso contrario.
	 */
	public Boolean getTotalizacionTodosLosImportes() {
		// An unset key reads as FALSE, so reports that never call the setter do not total amounts.
		Boolean tot = (Boolean) caracteristicas.get( CARACTERISTICA_TOTALIZAR_TODOS_LOS_IMPORTES );
		return (tot == null) ? Boolean.FALSE : tot;
	}
	/**
	 * Asocia al informe la clave especificando si se quiere totalizar todos los numéricos.
	 * @param totalizacionNumericos <code>true</code> si se totalizan todos los numéricos.
	 */
	public void setTotalizacionTodosLosNumericos( Boolean totalizacionNumericos ) {
		caracteristicas.put( CARACTERISTICA_TOTALIZAR_TODOS_LOS_NUMERICOS, totalizacionNumericos );
	}
	/**
	 * Devuelve si el informe tiene la totalización de todos los números.
	 * @return <code>Boolean</code> verdadero si el informe realiza la totalización de todos los numéricos y falso en caso contrario.
	 */
	public Boolean getTotalizacionTodosLosNumericos() {
		// An unset key reads as FALSE.
		Boolean totalizacionNumericos = (Boolean) caracteristicas.get( CARACTERISTICA_TOTALIZAR_TODOS_LOS_NUMERICOS );
		return (totalizacionNumericos == null) ? Boolean.FALSE : totalizacionNumericos;
	}
	/**
	 * Whether the report shows a count of the records it printed. An unset key reads as FALSE.
	 */
	public Boolean getRecuentoRegistros() {
		Boolean recuentoRegistros = (Boolean) caracteristicas.get( CARACTERISTICA_RECUENTO_REGISTROS );
		return (recuentoRegistros == null) ? Boolean.FALSE : recuentoRegistros;
	}
	/**
	 * Asocia al informe la clave especificando si se quiere mostrar un recuento de registros.
	 * @param recuentoRegistros <code>true</code> si se muestra el recuento de registros.
	 */
	public void setRecuentoRegistros( Boolean recuentoRegistros ) {
		caracteristicas.put( CARACTERISTICA_RECUENTO_REGISTROS, recuentoRegistros );
	}

	/**
	 * Si existe color de fondo de filas impares devuelve su color, en caso de no existir se devuelve <code>null</code>.
	 * @return Color de fondo para las filas impares.
	 */
	public Colour getColorDeFondoFilasImpares() {
		// Null means no colour is stored, which is also the state after painting has been turned
		// off.
		return (Colour) caracteristicas.get( CARACTERISTICA_COLOR_FONDO_FILAS_IMPARES );
	}

	/**
	 * Devuelve si está activado que se pinte el color de fondo de las filas impares.
	 * @return <code>Boolean</code> verdadero si se pinta el color de fondo de las filas impares y falso en otro caso.
	 */
	public Boolean existeColorDeFondoFilasImpares() {
		// A missing key reads as false. This looks only at the painting flag, not at whether a
		// colour is stored.
		Object pintarColorFondoFilasImpares = getCaracteristica( CARACTERISTICA_PINTAR_COLOR_FONDO_FILAS_IMPARES );
		return (pintarColorFondoFilasImpares != null) && ( (Boolean) pintarColorFondoFilasImpares );
	}
	/**
	 * Desactiva la característica <code>CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO</code> y con ella no se ajustará el 
	 * tamaño de las columnas a la longitud de dato que contenga.
	 */
	public void desactivarAchoAjustableALongitudDatoDeColumnas() {
		// Stores FALSE rather than removing the key. Both read as disabled, but a stored FALSE is
		// also carried over when features are copied to another report.
		caracteristicas.put( CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO, Boolean.FALSE );
	}
	/**
	 * Activa la característica <code>CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO</code> para que se ajuste el
	 * tamaño de las columnas a la longitud de dato que contengan.
	 */
	public void activarAchoAjustableALongitudDatoDeColumnas() {
		caracteristicas.put( CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO, Boolean.TRUE );
	}
	/**
	 * Devuelve si está activado el ajuste a la longitud de dato.
	 * @return <code>Boolean.TRUE</code> si está activado el ajuste a la longitud de dato de las columnas.
	 */
	private Boolean isAnchoAjustableALongitudDatoColumnasActivado() {
		// An unset key reads as FALSE. Every constructor sets it to TRUE, so in practice it is
		// only FALSE after desactivar is called.
		Boolean isAnchoAjustableALongitudDato = (Boolean) caracteristicas.get( CARACTERISTICA_ANCHO_AJUSTABLE_A_LONGITUD_DE_DATO_DE_COLUMNAS_ACTIVADO );
		return isAnchoAjustableALongitudDato != null?isAnchoAjustableALongitudDato:Boolean.FALSE;
	}

	/**
	 * Marca el informe como generado desde el componente de consultas.
	 */
	public void setGeneradoDesdeComponenteConsultas() {
		caracteristicas.put( CARACTERISTICA_INFORME_GENERADO_DESDE_COMPONENTE_CONSULTA, Boolean.TRUE );
	}
	/**
	 * Informa de si este informe ha sido generado desde el componente de consultas.
	 * @return <code>Boolean.TRUE</code> si ha sido generado desde el componente de consultas y <code>Boolean.FALSE</code> en otro caso.
	 */
	public Boolean isGeneradoDesdeComponenteConsultas() {
		// An unset key reads as FALSE. The flag is never cleared once set.
		Boolean isGenerado = (Boolean) caracteristicas.get( CARACTERISTICA_INFORME_GENERADO_DESDE_COMPONENTE_CONSULTA );
		return isGenerado != null? isGenerado : Boolean.FALSE;
	}

	/**
	 * Returns a fresh report filled from the shared cached default, so callers can change it
	 * without altering the cached one.
	 */
	public static Informe getInformePorDefecto() {
		// The no-argument constructor already stores the width feature. The copy below then
		// overwrites it with the default report's value, if that report has one.
		Informe copiaInforme = new Informe();
		try {
			// The features are copied onto this fresh instance rather than returning the cached
			// default itself.
			copiaInforme.setCaracteristicas( getInformePorDefecto( Boolean.TRUE ) );
		} catch ( ExcepcionFuncional ef) {
			String info = "Ocurrió un problema al tratar de obtener el informe por defecto a partir del fichero de propiedades "
				+ DJHelper.getRutaYNombrePropertiesInformePorDefecto()
				+ ". Se utilizará como informe por defecto el informe predefinido por FRACC.";
			Traza.warn( "FRACC.GIN.FUN.001",
				Informe.class, "getInformePorDefecto()", info, ef );
			// When copying fails, the FRACC-style report is returned directly. It is newly built,
			// so it is also not shared.
			copiaInforme = getInformeEstiloFracc();
		}
		return copiaInforme;
	}
	
    /**
     * Returns the shared cached instance itself. Callers that modify it change the default for
     * every later caller.
     */
    protected static Informe getInformePorDefecto(final Boolean sinClonar ) {
		// The default-report properties are read on every call, even when the cached report is
		// reused.
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		try {
			// The report is composed from the properties only when nothing is cached yet, or when
			// DJHelper has reloaded them, as it then returns a new object.
			if ( ( Informe.informePorDefecto == null ) || ( ficheroConfig != Informe.propertiesInformePorDefecto ) ) {
				Informe.propertiesInformePorDefecto = ficheroConfig;
				Informe.informePorDefecto = InformesDinamicosHelper.componerInforme( ficheroConfig );
			} 
		} catch ( ExcepcionFuncional ef) {
			String info = "Ocurrió un problema al tratar de obtener el informe por defecto a partir del fichero de propiedades "
				+ DJHelper.getRutaYNombrePropertiesInformePorDefecto()
				+ ". Se utilizará como informe por defecto el informe predefinido por FRACC.";
			Traza.warn( "FRACC.GIN.FUN.001",
					Informe.class, "getInformePorDefecto()", info, ef );
				// The FRACC-style report is cached as the default, so later calls reuse it until the
				// properties are reloaded.
				Informe.informePorDefecto = getInformeEstiloFracc();
		}
		// Never null: both paths above assign the cache.
		return Informe.informePorDefecto;
	}
	/**
	 * Copia en este informe las propiedades del informe recibido, para no modificar el informe por defecto
	 * <code>Informe.informePorDefecto</code>.
	 * @param inf Informe del que se copian las propiedades.
	 * @throws ExcepcionFuncional si falla alguna de las inicializaciones.
	 */
	private void setCaracteristicas( Informe inf ) throws ExcepcionFuncional {
		// Pagina
		Pagina pag = new Pagina( inf.getPagina().getAlto(), inf.getPagina().getAncho(), inf.getPagina().isOrientacionVertical() );;
		// The margins are copied in the order top, right, bottom, left, which is the order
		// setMargenes takes them.
		pag.setMargenes( inf.getPagina().getMargenSuperior(), inf.getPagina().getMargenDerecho(),
							inf.getPagina().getMargenInferior(), inf.getPagina().getMargenIzquierdo() );
		// The named page size is copied after the dimensions and margins.
		pag.setTamanioPagina( inf.getPagina().getTamanioPagina() );
		this.pagina = pag;

		// Titulo
		String literalTitulo = ( inf.getTitulo() != null && inf.getTitulo().getLiteral() != null )? inf.getTitulo().getLiteral() : "";
		// A missing source title, or one without a literal, yields an empty literal, so this
		// report always ends up with a non-null title.
		Texto tit = new Texto( literalTitulo );
		// A blank style is applied first so the title always has a style, even when the source
		// title has none.
		tit.setEstilo( Estilo.crearEstiloEnBlanco() );
		if ( ( inf.getTitulo() != null ) && ( inf.getTitulo().getEstilo() != null ) ) {
			tit.setEstilo( inf.getTitulo().getEstilo() );
		}
		if ( ( inf.getTitulo() != null ) && ( inf.getTitulo().getPosicionHorizontal() != null ) )	{
			tit.setPosicionHorizontal( inf.getTitulo().getPosicionHorizontal() );
		}
		if ( ( inf.getTitulo() != null ) && ( inf.getTitulo().getPosicionVertical() != null ) ) {
			tit.setPosicionVertical( inf.getTitulo().getPosicionVertical() );
		}
		this.titulo = tit;

		// Subtitulo
		String literalSubtitulo = (  inf.getSubtitulo() != null && inf.getSubtitulo().getLiteral() != null )? inf.getSubtitulo().getLiteral() : "";
		// Same rule as the title: the subtitle is always non-null, and its literal falls back to
		// the empty string.
		Texto subtit = new Texto( literalSubtitulo );
		subtit.setEstilo( Estilo.crearEstiloEnBlanco() );
		if ( ( inf.getSubtitulo() != null ) && ( inf.getSubtitulo().getEstilo() != null ) ) {
			subtit.setEstilo( inf.getSubtitulo().getEstilo() );
		}
		if ( ( inf.getSubtitulo() != null ) && ( inf.getSubtitulo().getPosicionHorizontal() != null ) )	{
			subtit.setPosicionHorizontal( inf.getSubtitulo().getPosicionHorizontal() );
		}
		if ( ( inf.getSubtitulo() != null ) && ( inf.getSubtitulo().getPosicionVertical() != null ) ) {
			subtit.setPosicionVertical( inf.getSubtitulo().getPosicionVertical() );
		}
		this.subtitulo = subtit;

		// Cabeceras
		for ( Cabecera cab : inf.getCabeceras() ) {
			Cabecera cabecera = null;
			// A header with a literal is rebuilt from the literal, a user-id one through the
			// prefix that keeps its type. One without a literal is rebuilt from its type.
			if ( cab.getLiteral() != null ) {
				cabecera = new Cabecera( ( cab.getTipo() == AutoTexto.TEXTO_TIPO_ID_USUARIO ) ? AutoTexto.PREFIJO_IND_TXT_TIP_IDU + cab.getLiteral() : cab.getLiteral() );
			} else {
				cabecera = new Cabecera( cab.getTipo() );
			}
			cabecera.setAlineacionBandaHorizontal( cab.getAlineacionBandaHorizontal() );
			cabecera.getAutoText().setWidth( cab.getAutoText().getWidth() );
			if ( cab.getEstilo() != null ) {
				cabecera.setEstilo( cab.getEstilo() );
			}
			this.cabeceras.add( cabecera );

		}
		// Pies
		for ( Pie p : inf.getPies() ) {
			Pie pie = null;
			if ( p.getLiteral() != null ) {
				pie = new Pie( ( p.getTipo() == AutoTexto.TEXTO_TIPO_ID_USUARIO ) ? AutoTexto.PREFIJO_IND_TXT_TIP_IDU + p.getLiteral() : p.getLiteral() );
			} else {
				pie = new Pie( p.getTipo() );
			}
			pie.setAlineacionBandaHorizontal( p.getAlineacionBandaHorizontal() );
			pie.getAutoText().setWidth( p.getAutoText().getWidth() );
			if ( p.getEstilo() != null ) {
				pie.setEstilo( p.getEstilo() );
			}
			if ( p.getLiteral() != null ) {
				pie.setLiteral( p.getLiteral() );
			}
			this.pies.add( pie );
		}
		// Imagen
		if ( inf.getImagen() != null ) {
			// The image is rebuilt from its file name with its sub-path, and may throw
			// ExcepcionFuncional.
			Imagen img = new Imagen( inf.getImagen().getFicheroImagenConSubruta() );
			img.setPosicionHorizontal( inf.getImagen().getPosicionHorizontal() );
			img.setPosicionVertical( inf.getImagen().getPosicionVertical() );
			img.setAlineacion( inf.getImagen().getAlineacion() );
			img.setAncho( inf.getImagen().getAncho() );
			img.setAlto( inf.getImagen().getAlto() );
			img.setEscala( inf.getImagen().getEscala() );
			this.imagen = img;
		}

		// Plantilla Origen
		if ( inf.getPlantillaOrigen() != null ) {
			// Only the template name is carried over into a new template object.
			PlantillaInforme plantOrig = new PlantillaInforme( inf.getPlantillaOrigen().getNombrePlantilla() );
			this.plantillaOrigen = plantOrig;
		}
		// Plantilla Destino
		if ( inf.getPlantillaDestino() != null ) {
			PlantillaInforme plantDest = new PlantillaInforme( inf.getPlantillaDestino().getNombrePlantilla() );
			this.plantillaDestino = plantDest;
		}
		// Fichero resultante
		if ( inf.getFicheroResultante() != null ) {
			// Format, path and name are copied into a new object. Other resulting-file data is not
			// set here.
			FicheroResultante fichR = new FicheroResultante();
			fichR.setFormato( inf.getFicheroResultante().getFormato() );
			fichR.setRuta( inf.getFicheroResultante().getRuta() );
			fichR.setNombre( inf.getFicheroResultante().getNombre() );
			this.ficheroResultante = fichR;
		}
		// Características
		Iterator it = inf.caracteristicas.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entrada = (Map.Entry) it.next();
			caracteristicas.put( entrada.getKey(), entrada.getValue() );
		}
	}
	/**
	 * Añade al informe las cabeceras y pies libres por defecto definidos en el fichero de propiedades del informe
	 * por defecto.
	 */
	public void addCabecerasYPiesLibresPorDefecto() {
		// Adds the free headers and footers from the default-report properties to whatever this
		// report already has.
		InformesDinamicosHelper.getCabecerasYPiesLibresFromProperties( DJHelper.getPropertiesInformePorDefecto(), this );
	}
	
	/**
	 * Builds the built-in fallback report. Each step that can fail is guarded separately, so one
	 * failure only drops that part.
	 */
	public static Informe getInformeEstiloFracc() {
		Informe informe = new Informe();
		try {
			// If the format cannot be set, the resulting file stays null.
			informe.setFormatoFicheroResultante( "pdf" );
		} catch (ExcepcionFuncional ef ) {
			Traza.warn( "FRACC.GIN.FUN.001",
					Informe.class, "getInformeEstiloFracc()",
					"Ocurrió un problema al definir el informe estilo FRACC a utilizar como base en caso de que no se haya definido el informe por defecto."
					+ " Se dejará al fraework que elija un formato ya que no se pudo definir el base de FRACC.");
		}
		try {
			// If the image cannot be loaded, the report has no image.
			informe.setImagen( new Imagen( "escudo.gif" ) );
		} catch (ExcepcionFuncional ef ) {
			Traza.warn( "FRACC.GIN.FUN.001",
					Informe.class, "getInformeEstiloFracc()",
					"Ocurrió un problema al definir la imagen que utilizará el informe estilo FRACC a utilizar como base en caso de que"
					+ " no se haya definido el informe por defecto. Los informes estilo FRACC no llevarán imagen.");
		}
		// The page is set before the table so that setTabla, if the table has columns, uses this
		// page. It would not reach for the default report, which is itself built from this method
		// when composing fails.
		informe.setPagina( Pagina.getPaginaA4Vertical() );
		informe.setTitulo( new Texto( Estilo.ESTILO_FRACC_TITULO ) );
		informe.setSubtitulo( new Texto( Estilo.ESTILO_FRACC_SUBTITULO ) );
		// Empty lists, so this report has no headers or footers.
		informe.setCabeceras( new ArrayList<Cabecera>() );
		informe.setPies( new ArrayList<Pie>() );
		try {
			informe.setTabla( new Tabla( Estilo.ESTILO_FRACC_CABECERA_COLUMNA, Estilo.ESTILO_FRACC_DETALLE_COLUMNAS,
						Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA ) );
		} catch (ExcepcionFuncional ef ) {
			Traza.warn( "FRACC.GIN.FUN.001",
					Informe.class, "getInformeEstiloFracc()",
					"Ocurrió un problema al asociar al informe una tabla nueva que utilizará el informe estilo FRACC a utilizar como base en caso de que"
					+ " no se haya definido el informe por defecto. Los informes estilo FRACC no llevarán imagen.");
		}
		// Also turns on painting of odd rows.
		informe.setColorDeFondoFilasImpares( Colour.LIGHT_GREY );
		return informe;
	}
	/**
	 * Aplica los estilos por defecto al título, al subtítulo y a las columnas de la tabla del informe.
	 */
	public void aplicarEstilosPorDefecto() {
		// Only parts that exist get a style. Missing title or subtitle are not created.
		if ( getTitulo() != null ) {
			getTitulo().setEstilo( Estilo.ESTILO_TITULO_POR_DEFECTO );
		}
		if ( getSubtitulo() != null ) {
			getSubtitulo().setEstilo( Estilo.ESTILO_SUBTITULO_POR_DEFECTO );
		}
		if (( getTabla() != null ) && ( getTabla().getColumnas() != null ) ) {
			// With no columns yet, the default styles are set on the table so that columns added
			// later can take them. Otherwise each existing column is styled directly.
			if  ( getTabla().getColumnas().size() == 0 ) {
				getTabla().setEstiloCabeceraColumnas( Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO );
				getTabla().setEstiloDetalleColumnas( Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO );
			} else {
				for ( Columna columna : getTabla().getColumnas().values() ) {
					columna.setEstiloCabeceraColumna( Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO );
					columna.setEstiloDetalleColumna( Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO );
				}
			}
		}
	}
	/**
	 * Devuelve el valor de la característica indicada.
	 * @param claveCaracteristica clave de la característica.
	 * @return valor de la característica o <code>null</code> si no está definida.
	 */
	protected Object getCaracteristica( int claveCaracteristica ) {
		// The int is boxed to Integer, so it matches the Integer keys the features are stored
		// under.
		return caracteristicas.get( claveCaracteristica );
	}
	/**
	 * Asocia el locale específico del informe.
	 * @param locale locale a asociar al informe.
	 */
	private void setLocale( Locale locale ) {
		this.locale = locale;
	}
	/**
	 * Devuelve el locale definitivo asociado al informe o el aplicable por defecto si este no tuviera locale asociado específicamente.
	 * @return Devuelve el locale, nunca <code>null</code> ya que en caso de ser <code>null</code>
	 * se tomará en su lugar el locale aplicable por defecto.
	 */
	public Locale getLocale() {
		// Never null while the helper returns a locale. A report without its own locale follows
		// the applicable one at each call.
		return ( locale != null )?locale:LocaleHelper.getLocaleAplicable();
	}
	/**
	 * Método que indica si el número de registros obtenidos sobrepasa el tope recomendado de registros.
	 * Se trata de un tope recomendado, no prohibitivo en modo alguno.
	 * @return Boolean que será verdadero si se ha superado el número máximo de filas.
	 */
	public Boolean getSuperadoNumeroMaximoFilasRecomendado() {

		Boolean superadoNumeroMaximoFilasRecomendado = Boolean.FALSE;

		// The recommended limit is read from configuration on every call.
		Long numMaxRegRecomendado = getFilasRecomendadosAplicacion();
		// If there is no recommended limit or no row count, the result is FALSE.
		if ( numMaxRegRecomendado != null ) {
			Long numRegistrosOrigenDatos = getNumeroFilass();
			if ( numRegistrosOrigenDatos != null ) {
				// Strict comparison: with a limit of 1000, 1000 rows gives FALSE and 1001 rows
				// gives TRUE.
				superadoNumeroMaximoFilasRecomendado = numMaxRegRecomendado < numRegistrosOrigenDatos;
			}
		}
		return superadoNumeroMaximoFilasRecomendado;
	}
	/**
	 * Método que indica si el número de registros obtenidos sobrepasa el tope máximo de registros definidos como
	 * permitidos, tomando el límite del usuario si lo hay y, si no, el de la aplicación.
	 * @return Boolean que será verdadero si se ha superado el número máximo de filas.
	 */
	public Boolean getSuperadoLimiteNumeroFilasPermitido() {
		Boolean superadoLimitePermitido = Boolean.FALSE;

		// Both limits are read from configuration on every call.
		Long maxFilasAplicacion = getLimiteFilasAplicacion();
		Long maxFilasUsuario = getLimiteFilasParaUsuario();

		// The user limit wins whenever it exists, even if it is higher. With an application limit
		// of 5000, a user limit of 20000 and 10000 rows, the result is FALSE.
		Long numMaxRegPermitido = ( maxFilasUsuario != null )?maxFilasUsuario:maxFilasAplicacion;
		if ( numMaxRegPermitido != null ) {
			Long numRegistrosOrigenDatos = getNumeroFilass();
			if ( numRegistrosOrigenDatos != null ) {
				// Strict comparison, as for the recommended limit. Reaching the row count without
				// passing it is allowed.
				superadoLimitePermitido = numMaxRegPermitido < numRegistrosOrigenDatos;
			}
		}
		return superadoLimitePermitido;
	}
	/**
	 * Returns the user's row limit, or null when it cannot be obtained or parsed.
	 */
	private Long getLimiteFilasParaUsuario() {
		Long numeroMaximoFilasParaUsuario = null;
		try {
			numeroMaximoFilasParaUsuario = Long.valueOf( AppSessionHelper.getValorDefectoUsuario(
					ComponenteConfiguracion.getInstancia().getParametro( PARAMBD_COD_VAL_DEF_USU_INFORMES ) ) );
		} catch ( Exception e ) {
			Traza.warn( "FRACC.GIN",
					Informe.class, "getLimiteRegitrosParaUsuario()",
					"No se ha podido obtener el número máximo de registros permitidos para "
					+ "los informes de la aplicación para el usuario. Este dato no será tenido en cuenta." );
		}
		return numeroMaximoFilasParaUsuario;
	}
	/**
	 * Returns the application's row limit, or null when the parameter cannot be read or parsed.
	 */
	private Long getLimiteFilasAplicacion() {
		Long numeroMaximoFilasPermitido = null;
		try {
			// A null parameter value also ends in NumberFormatException, because Long.valueOf
			// rejects null.
			numeroMaximoFilasPermitido = Long.valueOf( ComponenteConfiguracion.getInstancia().getParametro( Informe.PARAMBD_NUM_MAX_FILAS_PERMITIDO ) );
		} catch ( NumberFormatException e ) {
			Traza.warn( "FRACC.GIN",
					Informe.class, "getLimiteRegistrosAplicacion()",
					"No se ha podido formatear el número máximo de registros permitidos para "
					+ "los informes de la aplicación. Este dato no será tenido en cuenta." );
		} catch ( ExcepcionTecnicaAccesoRecursos e ) {
			Traza.warn( "FRACC.GIN",
					Informe.class, "getLimiteRegistrosAplicacion()",
					"No se ha podido obtener el número máximo de registros permitidos para "
					+ "los informes de la aplicación. Este dato no será tenido en cuenta." );
		}
		return numeroMaximoFilasPermitido;
	}
	/**
	 * Returns the recommended row count, or null when the parameter cannot be read or parsed. The
	 * same exception rules apply as for the application limit.
	 */
	private Long getFilasRecomendadosAplicacion() {
		Long numeroFilasRecomendado = null;
		try {
			numeroFilasRecomendado = Long.valueOf( ComponenteConfiguracion.getInstancia().getParametro( Informe.PARAMBD_NUM_MAX_Filas_RECOMENDADO ) );
		} catch ( NumberFormatException e ) {
			Traza.warn( "FRACC.GIN",
					Informe.class, "getRegistrosRecomendadosAplicacion()",
					"No se ha podido formatear el número recomendado de registros permitidos para "
					+ "los informes de la aplicación. Este dato no será tenido en cuenta." );
		} catch ( ExcepcionTecnicaAccesoRecursos e ) {
			Traza.warn( "FRACC.GIN",
					Informe.class, "getRegistrosRecomendadosAplicacion()",
					"No se ha podido obtener el número recomendado de registros permitidos para "
					+ "los informes de la aplicación. Este dato no será tenido en cuenta." );
		}
		return numeroFilasRecomendado;
	}
	/**
	 * Devuelve el número de filas del informe, obtenido del origen de datos la primera vez que se pide.
	 * @return Long con el número de filas a incluir en el informe.
	 */
	public Long getNumeroFilass() {
		// The count is fetched from the data source only while nothing is cached. A null answer is
		// fetched again on the next call, and a report without a data source fails here.
		if ( this.numeroFilas == null ) {
			setNumeroFilas( getOrigenDatos().getNumeroFilasInforme() );
		}
		return numeroFilas;
	}
	/**
	 * Método que asociará al atributo de la clase el número de filas que tiene el informe indicado como parámetro.
	 * @param numeroFilas a asociar al informe.
	 */
	private void setNumeroFilas(Long numeroFilas) {
		this.numeroFilas = numeroFilas;
	}
    @Override
    public String toString() {
    	StringBuffer propertie = new StringBuffer( "{" );
    	propertie.append( getClass().getName() );
    	propertie.append( " >>> [" );
   		// Every field is included through reflection, including the features map and the nested
   		// parts.
   		propertie.append( ToStringBuilder.reflectionToString( this ) );
    	propertie.append( "]" );
    	propertie.append("}");
    	return propertie.toString();
    }
}
