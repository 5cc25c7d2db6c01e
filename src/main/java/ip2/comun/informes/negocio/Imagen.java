package ip2.comun.informes.negocio;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.awt.Image;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ImageIcon;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Clase que representa una imagen de un informe generado por el {@link ControladorInformesDinamicos}
 * de Fracc.
 * </p>
 * 
 *  
 */
public class Imagen implements Serializable 
{
	/**
	 * Alignment codes are 0 for left (the field default), 1 for right and 2 for centred.
	 * setAlineacion and the alignment constructor store any byte without checking it against
	 * these.
	 */
	public static final byte ALINEACION_CENTRADA  = 2;
	/** Constante que indica la alineación a la derecha.
	 * @see #ALINEACION_DERECHA
	 * @see #ALINEACION_CENTRADA
	 * @see #ALINEACION_IZQUIERDA
	 */
	public static final byte ALINEACION_DERECHA   = 1;
	/** Constante que incida el valor de alineación por defecto.
	 * (alías de horizontalAlign que establece  de forma más amigable las posiciones
	 * alineada a derecha, alineada al centro o alineada a izquierda en base al valor de
	 * las tres constantes de alineación).
	 */
	public static final byte ALINEACION_IZQUIERDA = 0;

	/**
	 * A factor of 1.0 means ancho and alto are the measured size. setEscala changes them from
	 * there.
	 */
	public static final Double ESCALA_POR_DEFECTO = Double.valueOf("1.0");
	
	/**
	 * Matched with a case-sensitive startsWith. The text after the first dot is the AppSession
	 * key, so "ClaveAtributoEnAppSession.subrutas" reads the attribute "subrutas".
	 */
	public static final String MECANISMO_SELECCION_SUBRUTA_IMAGENES_CLAVE_ATRIBUTO_EN_APPSESSION = 
		"ClaveAtributoEnAppSession";
	
	/**
	 * Must match the whole mechanism, ignoring case. It adds the name of the applicable
	 * subapplication.
	 */
	public static final String MECANISMO_SELECCION_SUBRUTA_IMAGENES_NOMBRE_SUBAPLICACION_APLICABLE = 
		"NombreSubaplicacionAplicable";

	/**
	 * Must match the whole mechanism, ignoring case. It adds the id of the applicable
	 * subapplication's schema.
	 */
	public static final String MECANISMO_SELECCION_SUBRUTA_IMAGENES_ID_ESQUEMA_APLICABLE = 
		"IdentificadorEsquemaAplicable";

	/** Fichero que representa a la imagen. */
	private String ficheroImagen = null;

	/** Posición horizontal en pixels de la imagen respecto al inicio de la página del informe. */
	private Integer posicionHorizontal = null;

	/** Posición vertical en pixels de la imagen respecto al inicio de la página del informe. */
	private Integer posicionVertical = null;

	/** Consultable/modificable vía setAlineacion/getAlineacion. */
	private byte alineacion = Imagen.ALINEACION_IZQUIERDA;

	/** Ancho de la imagen. Este valor es el que se obtiene por defecto de la imagen.
	 * Para ajustar el tamaño de la imagen, utilizar la propiedad escala de Imagen.
	 * @see #escala
	 */
	private Integer ancho = null;

	/** Alto de la imagen. Este valor es el que se obtiene por defecto de la imagen;
	 * si se van a realizar modificaciones, usar la propiedad escala de Imagen. @see #escala */
	private Integer alto = null;

	/** Escala en la que se notará la variación de @see #ancho y @see #alto. */
	private Double escala = Imagen.ESCALA_POR_DEFECTO;
	
	/** Subruta en la que se encuentra la imagen. */
	private String subruta = null;
	
	/**
	 * <p>Constructor que no hace nada.
	 * </p>
	 */
	private Imagen()
	{}
	
	/**
	 * <p>Instancia una imagen proporcionando su subruta y el
	 * fichero de imagen a partir del cual se obtendrán los datos adicionales, que se
	 * pueden modificar con los métodos pertinentes. Además, se averiguarán los
	 * datos adicionales de la imagen proporcionada.
	 * </p>
	 * 
	 * @param subruta String que contiene la subruta en la que se encuentra la imagen.
	 * @param ficheroImagen Fichero que contiene la imagen y a partir del cual se obtendrán
	 * los datos adicionales de la imagen.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	public Imagen(String subruta, String ficheroImagen) throws ExcepcionFuncional
	{
		// Only ficheroImagen is required. A null subruta means the root image directory.
		DevHelper.comprobarArgumentosNulos(
			new String[]{"ficheroImagen"},
			new Object[]{ficheroImagen},
			"new Imagen()");
		
		// subruta must be set before validarImagen, because the path it checks includes the
		// subruta.
		this.subruta = subruta;
		
		//Se valida que se pueda interpretar el fichero como imagen, y se obtienen sus datos adicionales.
		this.validarImagen(ficheroImagen);
		
		//5: directorio de imágenes de los informes.
		Image img = (new ImageIcon(
			new StringBuffer(ControladorInformesDinamicos.getRuta(5))
				.append(this.getFicheroImagenConSubruta())
				.toString())).getImage();  

		// The size is measured from the file actually loaded. If AWT cannot decode it, both values
		// come back as -1.
		this.alto = Integer.valueOf(img.getHeight(null));
		this.ancho = Integer.valueOf(img.getWidth(null));
		
		this.ficheroImagen = ficheroImagen;
	}
	
	/**
	 * <p>Instancia una imagen proporcionando únicamente el fichero de imagen a partir del
	 * cual se obtendrán los datos adicionales, que se pueden modificar desde sucesivas llamadas a métodos.
	 * Además, se averiguarán los datos adicionales de la imagen proporcionada.
	 * </p>
	 * 
	 * @param ficheroImagen Fichero que contiene la imagen y a partir del cual se obtendrán
	 * los datos adicionales de la imagen.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	public Imagen(String ficheroImagen) throws ExcepcionFuncional
	{
		//Se llama al segundo constructor, y se le pasa la subruta a null.
		this(null, ficheroImagen);
	}

	/**
	 * <p>Instancia una imagen proporcionando el fichero de imagen y datos adicionales,
	 * que se pueden modificar con los métodos pertinentes.
	 * </p>
	 * 
	 * @param ficheroImagen Fichero que contiene la imagen y a partir del cual se obtendrán
	 * los datos adicionales de la imagen.
	 * @param ancho Ancho de la imagen.
	 * @param alto Alto de la imagen.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	public Imagen(String ficheroImagen, Integer ancho, Integer alto) throws ExcepcionFuncional
	{
		//Se llama al constructor superior.
		this(ficheroImagen);
		
		// By this point the delegated constructor has already validated and measured the file;
		// this(...) has to be the first statement, so these checks can only come after it.
		DevHelper.comprobarArgumentosNulos(
				new String[]{"ficheroImagen", "ancho", "alto"},
				new Object[]{ficheroImagen, ancho, alto},
				"new Imagen()");

		// The given size replaces the measured one while escala stays at 1.0, so the image's
		// proportions are not kept.
		this.ancho = ancho;
		this.alto = alto;
	}

	/**
	 * <p>Instancia una imagen proporcionando únicamente el fichero de imagen y 
	 * alto, y averiguando por el constructor el ancho para que la imagen no quede deformada.
	 * </p>
	 * 
	 * @param ficheroImagen Fichero que contiene la imagen y a partir del cual se obtendrán
	 * los datos adicionales de la imagen.
	 * @param alto Alto de la imagen. Esto determinará el tamaño de la imagen en el informe.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	public Imagen(String ficheroImagen, Integer alto) throws ExcepcionFuncional
	{
		// This constructor never sets subruta, so the file is looked for directly in the root
		// image directory.
		DevHelper.comprobarArgumentosNulos(
			new String[]{"ficheroImagen", "alto"},
			new Object[]{ficheroImagen, alto},
			"new Imagen()");
		
		//Se valida que se pueda interpretar el fichero como imagen, y se obtienen sus datos adicionales.
		this.validarImagen(ficheroImagen);
		
		Image img = (new ImageIcon(new StringBuffer(ControladorInformesDinamicos.getRuta(5)).append(ficheroImagen).toString())).getImage();
		// The width follows the height to keep the aspect ratio, using integer division. A 200x90
		// image with alto 45 gets ancho 200*45/90 = 100, and a 201x90 image also gets 100 (100.5
		// truncated). A measured height of 0 throws ArithmeticException.
		this.alto = alto;
		//Se pone esta división porque así no se permitirá que la imagen aparezca deformada.
		this.ancho = Integer.valueOf(img.getWidth(null)*alto.intValue()/img.getHeight(null));

		this.ficheroImagen = ficheroImagen;
	}

	/**
	 * <p>Instancia una imagen proporcionando el fichero
	 * de imagen y la alineación en el informe, que se pueden modificar con los métodos pertinentes.
	 * Además, se averiguarán los datos adicionales de la imagen proporcionada por su fichero.
	 * </p>
	 * 
	 * @param ficheroImagen Fichero que contiene la imagen y a partir del cual se obtendrán
	 * los datos adicionales de la imagen.
	 * @param alineacion Alineación de la imagen en el contenedor.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	public Imagen(String ficheroImagen, byte alineacion) throws ExcepcionFuncional
	{
		// Byte.valueOf only boxes the primitive for the shared null check. A byte is never null,
		// so only ficheroImagen can fail the check.
		DevHelper.comprobarArgumentosNulos(
			new String[]{"ficheroImagen", "alineacion"},
			new Object[]{ficheroImagen, Byte.valueOf(alineacion)},
			"new Imagen()");
		
		//Se valida que se pueda interpretar el fichero como imagen, y se obtienen sus datos adicionales.
		this.validarImagen(ficheroImagen);
		
		Image img = (new ImageIcon(new StringBuffer(ControladorInformesDinamicos.getRuta(5)).append(ficheroImagen).toString())).getImage();  

		this.alto = Integer.valueOf(img.getHeight(null));
		this.ancho = Integer.valueOf(img.getWidth(null));
		
		this.ficheroImagen = ficheroImagen;
		this.alineacion = alineacion;
	}
	
	/**
	 * <p>Establece la imagen a partir de su fichero.
	 * </p>
	 * 
	 * @param ficheroImagen Fichero que contiene la imagen.
	 */
	public void setFicheroImagen(String ficheroImagen) 
	{
		// Not checked against the disk; only the constructors run validarImagen.
		this.ficheroImagen = ficheroImagen;
	}

	/**
	 * <p>Obtiene el fichero a partir del que se obtuvo la imagen. 
	 * </p>
	 * 
	 * @return El fichero a partir del que se obtuvo la imagen.
	 */
	public String getFicheroImagen() 
	{
		return this.ficheroImagen;
	}

	/**
	 * <p>Establece la subruta en la que se encuentra la imagen.
	 * </p>
	 * 
	 * @param subruta String que contiene la subruta en la que se encuentra la imagen. 
	 */
	public void setSubruta(String subruta) 
	{
		this.subruta = subruta;
	}

	/**
	 * <p>Obtiene la subruta en la que se encuentra la imagen. Si la imagen está situada en
	 * una subcarpeta dentro de la subruta de inicio que tienen las imágenes, se acompañará
	 * el nombre del fichero con esta subruta de la imagen (complementaria a la subruta
	 * de inicio de inicio de las imágenes).
	 * 
	 * @return String que contiene la subruta en la que se encuentra la imagen. Si es null:
	 * se entenderá que la imagen se encuentra en la subruta de inicio. 
	 */
	public String getSubruta() 
	{
		return this.subruta;
	}
	
	/**
	 * <p>Obtiene el fichero a partir del que se obtuvo la imagen situado en su subruta.
	 * </p>
	 * 
	 * @return El fichero a partir del que se obtuvo la imagen.
	 */
	public String getFicheroImagenConSubruta() 
	{
		StringBuilder subrutaYFichero = new StringBuilder(this.ficheroImagen);
		// Null and empty subruta both mean no prefix. Subruta "esq1" with fichero "logo.gif" gives
		// "esq1/logo.gif"; with no subruta the result is "logo.gif". A null ficheroImagen throws
		// NullPointerException from the StringBuilder constructor.
		if (this.getSubruta() != null && ! "".equals(this.getSubruta()))
		{
			// "/" is inserted first and the subruta in front of it, so the result reads subruta +
			// "/" + fichero.
			subrutaYFichero.insert(0, "/").insert(0, this.getSubruta());
		}
		return subrutaYFichero.toString();
	}

	/**
	 * <p>Establece la posición horizontal en pixels de la imagen, respecto del inicio de página del informe.
	 * </p>
	 * 
	 * @param posicionHorizontal Posición horizontal en pixels de la imagen, respecto del inicio de página del informe.
	 */
	public void setPosicionHorizontal(Integer posicionHorizontal) 
	{
		this.posicionHorizontal = posicionHorizontal;
	}

	/**
	 * <p>Obtiene la posición horizontal en pixels de la imagen, respecto del inicio de página del informe.
	 * </p>
	 * 
	 * @return Posición horizontal en pixels de la imagen, respecto del inicio de página del informe.
	 */
	public Integer getPosicionHorizontal() 
	{
		return this.posicionHorizontal;
	}

	/**
	 * <p>Establece la posición vertical en pixels de la imagen, respecto del inicio de página del informe.
	 * </p>
	 * 
	 * @param posicionVertical Posición vertical en pixels de la imagen, respecto del inicio de página del informe.
	 */
	public void setPosicionVertical(Integer posicionVertical) 
	{
		this.posicionVertical = posicionVertical;
	}

	/**
	 * <p>Obtiene la posición vertical en pixels de la imagen, respecto del inicio de página del informe.
	 * </p>
	 * 
	 * @return Posición vertical en pixels de la imagen, respecto del inicio de página del informe.
	 */
	public Integer getPosicionVertical() 
	{
		return this.posicionVertical;
	}

	/**
	 * <p>Establece la alineación de la imagen en su contenedor usando
	 * los valores de alineación que promociona Imagen. 
	 * </p>
	 * 
	 * @param alineacion Asigna el valor de alineación de la imagen en su contenedor
	 * en base a algunos de estos valores propios:
	 * @see #ALINEACION_IZQUIERDA
	 * @see #ALINEACION_CENTRADA
	 * @see #ALINEACION_DERECHA
	 */
	public void setAlineacion(byte alineacion) 
	{
		this.alineacion = alineacion;
	}

	/**
	 * <p>Obtiene la alineación de la imagen en su contenedor usando
	 * los valores de alineación que promociona Imagen.
	 * </p>
	 * 
	 * @return Obtiene el valor de alineación de la imagen en su contenedor
	 * en base a algunos de estos valores propios:
	 * @see #ALINEACION_IZQUIERDA
	 * @see #ALINEACION_CENTRADA
	 * @see #ALINEACION_DERECHA
	 */	
	public byte getAlineacion() 
	{
		return this.alineacion;
	}

	/**
	 * <p>Asigna a la imagen un ancho concreto en píxels, respecto del tamaño por defecto de
	 * la imagen. Esto es, que si se usa getAncho, se obtendrá el ancho de la imagen respecto del
	 * tamaño por defecto. Si se quiere conseguir el ancho de respecto de la escala actual de la
	 * imagen, usar getEscala respecto del ancho por defecto de la imagen.
	 * </p>
	 * 
	 * @param ancho Ancho en píxels, respecto del tamaño por defecto de la imagen.
	 * @see #getEscala
	 * @see #getAncho
	 * @see #getEscala
	 */
	public void setAncho(Integer ancho) 
	{
		// Setting ancho does not touch escala or alto.
		this.ancho = ancho;
	}

	/**
	 * <p>Obtiene el ancho de la imagen en píxels, respecto del tamaño por defecto de la imagen.
	 * Si se quiere conseguir el ancho de respecto de la escala actual de la imagen, usar getEscala
	 * respecto del ancho por defecto de la imagen.
	 * </p>
	 * 
	 * @return Ancho de la imagen en píxels, respecto del tamaño por defecto de la imagen.
	 * @see #getEscala
	 */
	public Integer getAncho() 
	{
		return this.ancho;
	}

	/**
	 * <p>Asigna a la imagen un alto concreto, respecto del tamaño por defecto de la imagen.
	 * Esto es, que si se usa getAlto, se obtendrá el ancho de la imagen respecto del tamaño por
	 * defecto de la imagen. Si se quiere conseguir el alto de respecto de la escala actual de la
	 * imagen, usar getEscala respecto del alto por defecto de la imagen.
	 * </p>
	 * 
	 * @param alto Alto de la imagen respecto del tamaño por defecto de la imagen.
	 * @see #getAlto
	 * @see #getEscala
	 */
	public void setAlto(Integer alto) 
	{
		this.alto = alto;
	}

	/**
	 * <p>Obtiene el Alto de la imagen respecto del tamaño por
	 * defecto de la imagen. Si se quiere conseguir el Alto de respecto de la escala actual de la
	 * imagen, usar getEscala respecto de dicho alto de la imagen.
	 * </p>
	 * 
	 * @return El Alto de la imagen respecto del tamaño por defecto de la imagen.
	 * @see #getEscala
	 */
	public Integer getAlto() 
	{
		return this.alto;
	}

	/**
	 * <p>Asigna a la imagen una escala, multiplicando por ella su alto y su ancho.
	 * </p>
	 * 
	 * @param escala Escala a la que se mostrará la imagen.
	 */
	public void setEscala(Double escala) 
	{
		// Each call scales the current alto and ancho, not the measured ones, while escala keeps
		// only the last factor. A 100x40 image becomes 50x20 after setEscala(0.5), and a second
		// setEscala(0.5) gives 25x10 even though getEscala still returns 0.5.
		this.escala = escala;
		
		//Hay que multiplicar alto y ancho por la escala.
		this.setAlto(Integer.valueOf(String.valueOf(Math.round(this.getAlto().intValue() * escala.doubleValue()))));
		// Math.round rounds halves up, so alto 45 at scale 1.5 gives 67.5, rounded to 68. A null
		// alto, ancho or escala throws NullPointerException. A rounded value outside the int range
		// throws NumberFormatException.
		this.setAncho(Integer.valueOf(String.valueOf(Math.round(this.getAncho().intValue() * escala.doubleValue()))));
	}

	/**
	 * <p>Obtiene la escala de la imagen, que permite interpretar
	 * correctamente los valores de @see #getAlto y @see #getAncho
	 * @return La ESCALA de la imagen.
	 */
	public Double getEscala() 
	{
		return this.escala;
	}

	/**
	 * <p>Obtiene una imagen por defecto a partir de su fichero, con un alto
	 * de 45 pixels y alineada a la izquierda.
	 * </p>
	 * <br/>NOTA: ¡¡ Importante !!: Esta operación asume que el fichero 
	 * devuelto debe existir en la aplicación.
	 * 
	 * @return Una imagen por defecto a partir de su fichero.
	 */
	public static Imagen getImagenPorDefecto() throws ExcepcionFuncional {		
		// Looked for in the root image directory; a missing file makes this throw
		// ExcepcionFuncional. The width follows from the 45-pixel height.
		Imagen imagen = new Imagen("escudo.gif", Integer.valueOf("45"));
		imagen.setAlineacion(ALINEACION_IZQUIERDA);
		return imagen;
	}

	/**
	 * <p>Obtiene todas las subrutas en las que se pueden encontrar las imágenes que se pueden utilizar
	 * en un informe.
	 * </p>
	 * 
	 * @return Todas las subrutas en las que se pueden encontrar las imágenes que se pueden utilizar
	 * en un informe.
	 */
	public static Collection<String> getListaSubrutasEnConfig()
	{
		String NOMBRE_METODO = "getListaSubrutasEnConfig()";
		
		ArrayList<String> listaMecanismosSeleccionSubrutas = new ArrayList<String>(); 
		ArrayList<String> listaSubrutas = new ArrayList<String>();
		
		// Configuration failures are logged and swallowed, so this never throws for them. It may
		// return an empty list, in which case only the root image directory is used.
		try 
		{
			// Read from the "informes.jasperreports" section. A null or empty value means no
			// mechanisms and an empty result.
			String mecanismoSeleccionSubrutasImagenes = 
				FraccConfigProperties.getDato("informes.jasperreports", "imagenes.mecanismosSeleccionSubrutasImagenes");
			
			//Si se definió algún mecanismo, se procede...
			if (mecanismoSeleccionSubrutasImagenes != null && ! "".equals(mecanismoSeleccionSubrutasImagenes))
			{
				//Obtiene todos los mecanismos de selección de subrutas de imágenes utilizables.
				listaMecanismosSeleccionSubrutas.addAll(FraccConfigProperties.getListFromString(mecanismoSeleccionSubrutasImagenes));
				
				//Se analizan todas las formas de mecanismos declaradas para obtener las subrutas de
				//las imágenes.
				for (String mecanismo : listaMecanismosSeleccionSubrutas)
				{
					//Si es una clave de atributo, se procede a obtenerla si está disponible...
					if (mecanismo.startsWith(MECANISMO_SELECCION_SUBRUTA_IMAGENES_CLAVE_ATRIBUTO_EN_APPSESSION))
					{
						//Procesa la clave del AppSession, para obtener la subruta de las imágenes;
						//existiendo la posibilidad de que se utilice más de una subruta de imágenes.
						listaSubrutas.addAll(getSubrutasFromAppSession(mecanismo));
					}
					//Si es el nombre de la subaplicación aplicable, se procede a obtenerla.
					else if (MECANISMO_SELECCION_SUBRUTA_IMAGENES_NOMBRE_SUBAPLICACION_APLICABLE.equalsIgnoreCase(mecanismo))
					{
						// A failure in this mechanism is logged, and the remaining mechanisms are
						// still processed.
						try 
						{
							// If there is no applicable subapplication, nothing is added.
							if (SubaplicacionesHelper.getSubaplicacionAplicable() != null)
							{
								listaSubrutas.add(""+SubaplicacionesHelper.getSubaplicacionAplicable().getNombre());
							}
						}
						catch(ExcepcionTecnicaAccesoRecursos etAR)
						{
							Traza.warn("FRACC.GIN",Imagen.class,NOMBRE_METODO,
							"No se pudieron obtener los mecanismos de selección de subrutas de imágenes basados en la subaplicación aplicable.",etAR);
						}
					}
					//Si es el id del esquema de la subaplicación aplicable, se procede a obtenerla.
					else if (MECANISMO_SELECCION_SUBRUTA_IMAGENES_ID_ESQUEMA_APLICABLE.equalsIgnoreCase(mecanismo))
					{
						try 
						{
							// Both the subapplication and its schema must exist; otherwise nothing
							// is added.
							if (SubaplicacionesHelper.getSubaplicacionAplicable() != null &&
								SubaplicacionesHelper.getSubaplicacionAplicable().getEsquema() != null)
							{
								listaSubrutas.add(""+SubaplicacionesHelper.getSubaplicacionAplicable().getEsquema().getId());
							}
						}
						catch(ExcepcionTecnicaAccesoRecursos etAR)
						{
							Traza.warn("FRACC.GIN",Imagen.class,NOMBRE_METODO,
							"No se pudieron obtener los mecanismos de selección de subrutas de imágenes basados en el esquema de la subaplicación aplicable.",etAR);
						}
					}				
				}
			}
		} 
		catch (ExcepcionTecnicaAccesoRecursos etAR) 
		{
			Traza.warn("FRACC.GIN",Imagen.class,NOMBRE_METODO,
			"No se pudo obtener la configuración de los mecanismos de selección de subrutas de imágenes, "
			+ "por lo que sólo se podrán obtener imágenes de la ruta de inicio de las imagenes que hay configurada.",etAR);
		}
		
		// The order follows the configured mechanisms. Duplicates are kept, and unrecognised
		// mechanisms are skipped without a log entry.
		return listaSubrutas;
	}
	
	/**
	 * <p>Obtiene una subruta de imágenes contenida en el AppSession.
	 * </p>
	 * 
	 * @param mecanismoObtencionSubrutas Mecanismo obtenido de configuración que
	 * permite saber la clave de attributo que habrá en el AppSession para obtener
	 * la subruta de las imágenes.
	 * @return Las subrutas de imágenes obtenidas del AppSession.
	 */
	private static Collection<String> getSubrutasFromAppSession(String mecanismoObtencionSubrutas)
	{
		ArrayList<String> listaSubrutas = new ArrayList<String>();
		
		// Everything after the first dot is the key. With no dot, indexOf gives -1, so the key is
		// the whole mechanism string.
		String claveDato = 
			mecanismoObtencionSubrutas.substring(
					mecanismoObtencionSubrutas.indexOf(".")+1,
					mecanismoObtencionSubrutas.length());
		
		//...y se obtiene el elemento del AppSession para que DevHelper vaya obteniendo los
		//distintos elementos declarados en el mecanismo.
		if (AppSessionHelper.getAttribute(claveDato) != null)
		{
			// The attribute is turned into text and split on commas, so one attribute can yield
			// several subrutas. An absent attribute gives an empty list.
			listaSubrutas.addAll(
				DevHelper.getTokens(
					String.valueOf(AppSessionHelper.getAttribute(claveDato)), 
					",",
					Boolean.FALSE,
					Boolean.TRUE));
		}
		
		return listaSubrutas;
	}
	
	/**
	 * <p>Valida un fichero proporcionado como imagen, asegurándose de que existe
	 * y es un fichero. También asigna a la propiedad local ficheroImagen
	 * el nombre del fichero proporcionado.
	 * </p>
	 * 
	 * @param nombreFicheroImagen Ruta del fichero que se quiere validar como imagen.
	 * @throws ExcepcionFuncional si el fichero proporcionado para la imagen no existe/es un fichero.
	 */
	private void validarImagen(String nombreFicheroImagen) throws ExcepcionFuncional
	{
		// Set before the path is built because getFicheroImagenConSubruta reads this field. It
		// stays set even if validation then throws.
		this.ficheroImagen = nombreFicheroImagen;
		
		String rutaNombreFicheroImagen =
			new StringBuffer(ControladorInformesDinamicos.getRuta(5))
				.append(this.getFicheroImagenConSubruta())
				.toString();
		
		File ficheroImagen = new File(rutaNombreFicheroImagen);
				
		// A directory or a missing path both fail. The message carries the full path that was
		// checked.
		if (! (ficheroImagen.isFile() && ficheroImagen.exists()))
		{
			throw new ExcepcionFuncional(
					"FRACC.GIN.FUN.001",
					Imagen.class.getName(),
					"validarImagen()",
					new Object[]{nombreFicheroImagen},
					(new StringBuilder("El fichero proporcionado para la imagen (")
						.append(rutaNombreFicheroImagen)
						.append(") no existe o no es un fichero."))
						.toString());
		}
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
		// Every field is listed by reflection.
		return new StringBuffer("{").append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}")
			.toString();
	}
}
