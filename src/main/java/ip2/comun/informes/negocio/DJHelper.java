package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.core.FontHelper;
import ar.com.fdvs.dj.domain.DJCalculation;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.estructuras.negocio.metadatos.Filtro;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.informes.vista.Constantes;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clase de servicios para el uso de la librería DynamicJasper y Jasper Reports, que permite la generación de informes dinámicos
 * y/o parametrizados.
 */
public class DJHelper {

	//Datos adicionales de estilos
	/**
	 * Constante con la letra M. Se utilizará para definir el ancho que deberá tener una columna en el informe.
	 * Como la M es el carácter conceptualmente más ancho, se utilizará este para el cálculo del ancho de la columna,
	 * siempre y cuando en el dato propiamente dicho no aparezcan dígitos.
	 */
	private static final String LETRA_M = "M";
	/**
	 * Constante con el número nueve. Se utilizará para definir el ancho que deberá tener una columna en el informe.
	 * Como el 9 es el dígito conceptualmente más ancho, se utilizará este para el cálculo del ancho de la columna,
	 * siempre y cuando en dato propiamente dicho aparezcan dígitos.
	 */
	private static final String NUMERO_NUEVE = "9";
	/**
	 * Constante que contiene el identificador que indica que se deben de emplear los estilos por defecto
	 * de la librería para definir los estilos de los elementos del informe.
	 */
	public static final String USAR_ESTILOS_POR_DEFECTO = "0";
	/**
	 * Constante que contiene el identificador que indica que se deben de emplear los valores estáticos de estilos
	 * definidos por la infraestructura para definir los estilos de los elementos del informe.
	 */
	public static final String USAR_ESTILOS_FRACC = "1";

	/**
	 * Contiene los estilos por defecto para las formas de los elmentos del informe.
	 */
	private static volatile Properties propertiesConfiguracionPorDefecto = null;

	/**
	 * Indica cuándo fue la última vez que se modificó el fichero con las propiedades por defecto.
	 */
	private static Date fechaFicheroProperties = null;

	/**
	 * Constructor por defecto de la clase, que es privado, ya que esta clase sólo se utilizará para acceder a sus métodos estáticos,
	 * sin necesidad de llegar a instanciarla.
	 */
    private DJHelper() {

    }
    
    /**
     * Calcula y devuelve el ancho que requeriría un dato, expresado como texto, y la representación que recibe incluida 
     * en una columna con un estilo determinado. El dato se considera no numérico.
     * 
     * @param estilo		Estilo con el que se mostraría el dato.
     * @param longitudDato	Longitud que tiene como máximo el dato.
     * @return	Ancho necesario, en puntos, para mostrar el dato en una columna con el estilo recibido.
     * @throws ExcepcionFuncional	Si ocurre algún problema al acceder a la fuente del estilo.
     */
    public static Integer getAnchoSegunEstilo(Estilo estilo, Integer longitudDato) throws ExcepcionFuncional {

    	// Text data is measured with "M" as the widest character.
    	return getAnchoSegunEstilo(estilo, longitudDato, Boolean.FALSE);
    }
    
    /**
     * Calcula y devuelve el ancho que requeriría un dato, expresado como texto, y la representación que recibe incluida 
     * en una columna con un estilo determinado.
     * 
     * @param estilo		Estilo con el que se mostraría el dato.
     * @param longitudDato	Longitud que tiene como máximo el dato.
     * @param isDatosNumericos	Indica si el dato es numérico. En ese caso se utilizará para el cálculo del ancho el dígito 9,
     * formateado con el patrón del estilo, en vez de la letra 'M'.
     * @return	Ancho necesario, en puntos, para mostrar el dato en una columna con el estilo recibido.
     * @throws ExcepcionFuncional	Si ocurre algún problema al acceder a la fuente del estilo.
     */
    public static Integer getAnchoSegunEstilo(Estilo estilo, Integer longitudDato, Boolean isDatosNumericos) throws ExcepcionFuncional {

    	// No column name is passed, so a zero length produces the generic message.
    	return getAnchoSegunEstilo(null, estilo, longitudDato, isDatosNumericos);
    }
    
    /**
     * Calcula y devuelve el ancho que requeriría un dato, expresado como texto, y la representación que recibe incluida 
     * en una columna con un estilo determinado.
     * 
     * @param nombreColumna Nombre de la columna a procesar en el informe.
     * @param estilo		Estilo con el que se mostraría el dato.
     * @param longitudDato	Longitud que tiene como máximo el dato.
     * @param isDatosNumericos	Indica si el dato es numérico. En ese caso se utilizará para el cálculo del ancho el dígito 9,
     * formateado con el patrón del estilo, en vez de la letra 'M'.
     * @return	Ancho necesario, en puntos, para mostrar el dato en una columna con el estilo recibido.
     * @throws ExcepcionFuncional	Si ocurre algún problema al acceder a la fuente del estilo.
     */
    private static Integer getAnchoSegunEstilo(String nombreColumna, Estilo estilo, Integer longitudDato, Boolean isDatosNumericos) throws ExcepcionFuncional {

    	// The style and its font are required. A length of 0 is refused with a message that names
    	// the column when one is known. longitudDato is unboxed in the comparison, so null is not
    	// accepted either.
    	if(estilo==null || estilo.getFuente()==null) {
    		throw new IllegalArgumentException("No se puede obtener el dato solicitado por haber proporcionado argumentos nulos.");
    	} else {
    		if(longitudDato == 0) {
    			StringBuffer info = new StringBuffer("");
    			if (nombreColumna == null) {
    				info.append("Alguno de los datos del informe");
				} else {
					info.append("El campo ").append(nombreColumna);
				}
    			info.append(" no tiene longitud definida, por lo que no se podrá calcular el ancho del mismo.");
    			throw new IllegalArgumentException(info.toString());
    		}
    	}

    	//Creamos la cadena de números o caracteres que representarán la longitud del mayor dato de la columna
    	StringBuffer literalColumna = new StringBuffer("");
		// Example: length 3 builds "MMM" for text and "999" for numeric data.
		for (int i = 0; i < longitudDato; i++) {
			//Componemos la cadena a usar para calcular el ancho que tendrá el dato en la columna
			literalColumna.append(isDatosNumericos?NUMERO_NUEVE:LETRA_M);

		}

		//Sólo si son datos numéricos, necesitamos formatear bien el contenido de 'literalColumna' para generar un literal con 
		//los decimales adecuadamente formateados.
		if(isDatosNumericos) {
			//Formateamos el dato con el patrón del estilo y nos quedamos con su representación,
			//contemplando así los decimales y separadores que pudiera tener.
			Double valorColumna = new Double(literalColumna.toString());
			// Numeric data is measured on the pattern's output so that grouping separators and
			// decimals count. Example: length 5 with pattern "###,##0.00" formats 99999 as
			// "99,999.00" with English symbols. DecimalFormat(String) takes the default locale's
			// symbols, so the measured text follows the JVM locale. DecimalFormat does not accept
			// a null pattern, so numeric data needs a pattern on the style.
			NumberFormat formateador = new DecimalFormat(estilo.getPatronDato());
			literalColumna = new StringBuffer(formateador.format(valorColumna));
		}
		
		//Si la longitud es 1, agregamos un carácter más
		if(longitudDato==1) {
			// A one-character datum is measured as two characters: "MM" for text, or "99" for
			// numeric data with pattern "#####0". With a decimal pattern the extra "9" goes after
			// the formatted decimals.
			literalColumna.append(isDatosNumericos?NUMERO_NUEVE:LETRA_M);
		}

		//Calculamos el ancho que requerirá la fuente para este tipo de dato, y para el estilo concreto
		int anchoTexto;
		try {
			//El ancho se calcula con la fuente en negrita
			Boolean negritaTextoProcesado = estilo.getFuente().getNegrita();
			// The width is measured with bold forced on, and the caller's bold flag is put back
			// after the measurement. The font is changed in place while measuring, so the same
			// Estilo should not be measured from two threads at once.
			estilo.getFuente().setNegrita(Boolean.TRUE);
			anchoTexto = FontHelper.getWidthFor(estilo.getFuente().getFont(), literalColumna.toString());
			//Demos al elemento procesado su estado de negrita original
			estilo.getFuente().setNegrita(negritaTextoProcesado);
		} catch (ExcepcionTecnicaAccesoRecursos e) {
			// The column name, style, length and numeric flag are recorded as arguments of the
			// failure.
			throw new ExcepcionFuncional(
					"FRACC.GIN",
					DJHelper.class.getName(),
					"getAnchoSegunEstilo()",
					new Object[] { nombreColumna, estilo, longitudDato,isDatosNumericos },
					"Ocurrió un problema al tratar de acceder a la fuente utilizada en esta operación."
					);
		}
		return anchoTexto;
    }

    /**
     * Calcula y devuelve el alto que requeriría un dato, expresado como texto, y la representación que recibe incluida
     * en una columna con un estilo determinado.
     *
     * @param texto Texto o dato a procesar.
     * @param estilo		Estilo con el que se mostraría el dato.
     * @param anchoDisponible	Ancho real en puntos del que se dispone para mostrar el texto.
     * @return	Alto necesario, en puntos, para mostrar el dato en una columna con el estilo recibido.
     */
    public static Integer getAltoSegunEstilo(String texto, Estilo estilo, int anchoDisponible) {

    	// Only texto and estilo are checked for null here. The height is the line count times the
    	// font's line height, plus a third of that for spacing, using integer division. Example:
    	// line height 12 and 3 lines give 36 + 12 = 48; line height 10 and 1 line give 10 + 3 =
    	// 13.
    	DevHelper.comprobarArgumentosNulos(new String[] {"texto", "estilo"}, new Object[] {texto, estilo}, "getAltoSegunEstilo");

    	//No podemos calcular el ancho de un texto para un ancho disponible cero, así que si nos pasan un ancho cero,
    	//lanzamos una excepción de argumento ilegal
    	if(anchoDisponible==0) {
    		// Only zero is refused, because the available width is the divisor below.
    		throw new IllegalArgumentException("No se puede calcular el ancho de un texto para un ancho disponible cero.");
    	}

    	//Para obtener el número de líneas de un molde de texto, debemos antes conocer su ancho real.
    	int anchoTexto = FontHelper.getWidthFor(estilo.getFuente().getFont(), texto);

    	//Ahora necesitamos saber el número de líneas que requeriría en función del ancho real de la columna.
    	BigDecimal anchoTextoSegunFuente = new BigDecimal(String.valueOf(anchoTexto));
    	BigDecimal anchoDisponibleBD = new BigDecimal(String.valueOf(anchoDisponible));

    	// divide with only a rounding mode keeps the dividend's scale, 0 here, so the result is
    	// the whole line count rounded up. Example: text 250 points wide in 100 available gives 3
    	// lines. Empty text measures 0 and gives 0 lines and height 0.
    	int numeroDeLineas = anchoTextoSegunFuente.divide(anchoDisponibleBD, RoundingMode.CEILING).intValue();

    	//Para obtener el alto del texto, tenemos que obtener previamente el alto de una línea de la fuente
    	int altoTextoSegunFuente = FontHelper.getHeightFor(estilo.getFuente().getFont());

    	//Al final devolvemos el alto de las líneas más un tercio de ese alto como espacio entre líneas.
		return altoTextoSegunFuente*numeroDeLineas+(numeroDeLineas*altoTextoSegunFuente)/3;
    }

    /**
     * Establece el ancho que tendrán las columnas en función del tipo de columna y de las propiedades de estilo que se hayan
     * definido para las distintas partes que la componen.
     *
     * Si una columna ya tiene ancho, se respeta. Si no lo tiene, pero sí se dispone de la longitud del dato y el ancho es
     * ajustable a dicha longitud, se calcula en base a esa información y al estilo del detalle. En otro caso se asigna
     * el ancho mínimo.
     *
     * Si sobra espacio, se reparte entre las columnas cuyo ancho no es ajustable a la longitud del dato. Si hubo problemas
     * calculando los anchos, si se supera el ancho disponible, o si no hay ninguna columna redimensionable, a cada columna
     * se le asigna 1/n partes del espacio total disponible (donde n es el número de columnas).
     *
     * @param columnas	Columnas a representar en el informe. Son mapeadas según la metaestructura.
     * @param anchoDisponible	Ancho disponible para mostrar todas las columnas en el informe.
     * @param solicitudDeCalculoDesdeExportador	Indica si la solicitud de cálculo viene de un exportador; en ese caso
     * ninguna columna calculada será más estrecha que el ancho mínimo.
     * @return	<i>Boolean</i> indicando si el ancho total de todas las columnas supera el ancho disponible (en ese caso sería
     * 'true' de lo contrario sería 'false').
     * @throws ExcepcionFuncional	Si ocurre algún problema al acceder a la fuente al calcular el ancho mínimo.
     *
     * @see Columna
     * @see Estilo
     */
    public static Boolean setAnchoColumnas(LinkedHashMap<String, Columna> columnas, Integer anchoDisponible, Boolean solicitudDeCalculoDesdeExportador) throws ExcepcionFuncional {

    	Boolean superadoAnchoDisponible = Boolean.FALSE;

    	// This flag is set only by a failure inside the first loop. getAnchoMinimo runs before
    	// that loop, outside the try, so its ExcepcionFuncional reaches the caller instead of
    	// triggering the equal split.
    	Boolean hayProblemasCalculandoAnchos = Boolean.FALSE;

    	//Cada vez que se calcule o conozca el ancho de una columna, lo acumulamos en esta variable
    	int anchoTotalNecesario = 0;

    	//Columnas cuyo ancho no se ajusta a la longitud del dato, y que por tanto pueden recibir el espacio sobrante.
    	//Si no hubiera ninguna, a toda columna se le asigna el mismo ancho.
    	int numColumnasRedimensionables = 0;

    	//Calculamos el ancho mínimo a partir del estilo del detalle de la primera columna
    	Integer anchoMinimo = getAnchoMinimo(columnas);

    	//Recorremos el mapa de las columnas recibidas, asignando a cada columna el ancho apropiado (si se pudiera calcular)
    	try {
	    	// Both passes walk the LinkedHashMap in insertion order. An ExcepcionFuncional from
	    	// any column stops this pass and leaves the later columns unsized. The failure flag
	    	// then forces the equal split over every column.
	    	for(Map.Entry<String, Columna> entradaColumnas : columnas.entrySet()) {

	    		Columna columna = entradaColumnas.getValue();

	    		// Every column is counted here, including those that already have a width, using
	    		// its flag before any width is set.
	    		if(!columna.getAnchoAjustableALongitudDato()) {
	    			numColumnasRedimensionables++;
	    		}

	    		//Si la columna ya tiene un ancho definido, lo respetamos
		    	if(columna.getAnchoPuntos()!=null && columna.getAnchoPuntos()>0) {

		    		// A preset positive width is kept and counted, but the equal split below still
		    		// overwrites it if that branch is taken.
		    		anchoTotalNecesario += columna.getAnchoPuntos();

		    		//Si no, tendremos que calcularlo
		    	} else {

		    		//Si el campo viene con la longitud de datos establecida correctamente, la utilizaremos para calcular el
		    		//ancho antes de mostrar el dato en el informe (siempre y cuando se haya marcado que el ancho de la columna
		    		//es ajustable al ancho del dato).
		    		if(	columna.getLongitudDatos()!=null && columna.getLongitudDatos()>0 &&
		    			columna.isAnchoAjustableALongitudDato()) {
		    			// Only columns marked adjustable and with a positive data length get a
		    			// measured width. The measurement may throw, which ends this pass.
		    			columna.setAnchoPuntos(getAnchoCalculado(columna, anchoMinimo, solicitudDeCalculoDesdeExportador));
		    			anchoTotalNecesario += columna.getAnchoPuntos();
		    		} else {
		    			//Caso contrario, establecemos el ancho mínimo
		    			columna.setAnchoPuntos(anchoMinimo);
		    			anchoTotalNecesario += columna.getAnchoPuntos();
		    		}
		    	}
	    	}

    	} catch (ExcepcionFuncional ef) {

    		// The failure is logged as a warning and not rethrown, so the caller still gets
    		// widths, all of them from the equal split.
    		Traza.warn(
    				"FRACC.GIN",
    				DJHelper.class,
    				"setAnchoColumnas()",
    				"El tipo de dato asociado a la columna provocó una excepción al ser instanciado",
    				ef);

    		//No hemos podido calcular correctamente los anchos de las columnas, por lo que fijamos el flag correspondiente.
    		hayProblemasCalculandoAnchos = Boolean.TRUE;
    	}

    	int espacioSobrantePorColumna = 0;

    	// The surplus is divided among the non-adjustable columns, which receive it below.
    	// Example: 500 available, 380 needed, 4 columns of which 2 are non-adjustable. Each
    	// of those 2 gets (500-380)/2 = 60 points and the total becomes 500. The remainder of
    	// the integer division is left unused.
    	if(anchoDisponible.intValue()>anchoTotalNecesario) {

    		//La suma de todas las columnas ocupa menos que el ancho disponible, así que calculamos lo sobrante por columna
    		espacioSobrantePorColumna = (anchoDisponible-anchoTotalNecesario)/Math.max(numColumnasRedimensionables, 1);

    	} else if(anchoDisponible.intValue()<anchoTotalNecesario) {
    		//Hemos superado el ancho disponible, así que marcamos el flag correspondiente
    		superadoAnchoDisponible = Boolean.TRUE;
    	}

    	//Recorremos el mapa de las columnas recibidas, para redimensionar donde sea necesario
    	for(Map.Entry<String, Columna> entradaColumnas : columnas.entrySet()) {

    		Columna columna = entradaColumnas.getValue();

    		//Si hemos tenido algún problema al establecer los anchos, o bien si el ancho total resultante
    		//es superior al disponible, o no hay columnas redimensionables, dividimos el ancho disponible global en partes
    		//iguales entre todas las columnas del informe.
    		if(	hayProblemasCalculandoAnchos ||
    			(anchoTotalNecesario>anchoDisponible || numColumnasRedimensionables == 0)) {

    			// The equal split replaces every width, preset ones included. Example: 500 points
    			// over 3 columns gives 166 each and leaves 2 points unused. The returned flag
    			// still reports the overflow, even though these widths add up to no more than
    			// anchoDisponible.
    			columna.setAnchoPuntos(anchoDisponible/columnas.size());

    		} else {

	    		//Aquí ajustamos el ancho de la columna si su ancho no se ajusta a la longitud del dato.
	    		if(!columna.isAnchoAjustableALongitudDato()) {

	    			if(espacioSobrantePorColumna >0) {
	    				columna.setAnchoPuntos(columna.getAnchoPuntos()+espacioSobrantePorColumna );
	    			}
	    		}
    		}
    	}

    	// This is true only when the summed widths exceeded anchoDisponible; an exact fit leaves
    	// it false. A measuring failure does not set it by itself.
    	return superadoAnchoDisponible;
    }

    /**
     * Genera una columna de informe a partir de los datos que contiene una determinada metapropiedad.
     *
     * @param metaPropiedad	Metapropiedad de la que se obtendrá la información para poblar la columna.
     * @return	Columna con los datos necesarios rellenos para ser mostrada o utilizada en funcionamiento posterior.
     *
     * @see Columna
     */
    public static Columna getColumnaInformeFromMetaPropiedad(MetaPropiedad metaPropiedad) {

    	//Comprobamos que no nos hayan pasado argumentos nulos
    	DevHelper.comprobarArgumentosNulos(new String[] {"metaPropiedad"}, new Object[] {metaPropiedad}, "getColumnaInformeFromMetaPropiedad()");

    	Columna columna = new Columna(metaPropiedad.getDenominacionParaInformes());
    	columna.setNombreCampoBD(metaPropiedad.getCodigoSinTabla());
    	// The data type comes from the same format letter that later selects the detail style.
    	columna.setTipoDato(getTipoDatoFromMetaPropiedad(metaPropiedad));
    	// The three styles must be set before setEstiloColumnaFromMetaPropiedad, which edits the
    	// detail style in place.
    	columna.setEstiloCabeceraColumna(Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO);
    	columna.setEstiloDetalleColumna(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
    	columna.setEstiloOperacionTotalizadora(Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);

    	//Ahora asignamos los estilos por defecto en función del tipo de dato que vaya a tratar la columna

    	setEstiloColumnaFromMetaPropiedad(columna, metaPropiedad);

    	return columna;
    }

    /**
     * Establece el estilo a las columnas recibidas, en función del tipo de dato que contenga.
     * @param columna Columna cuyo estilo se vá a establecer.
     * @param metaPropiedad Metapropiedad de la que provienen los datos que contienen las columnas.
     */
    public static void setEstiloColumnaFromMetaPropiedad(Columna columna, MetaPropiedad metaPropiedad) {

    	// Only formats C, D, T, F, R and N mark the width as adjustable. A and any unknown letter
    	// leave it false, so setAnchoColumnas gives those columns the minimum width and lets them
    	// take the spare space.
    	Boolean anchoColumnaAjustableALongitudDato = Boolean.FALSE;

    	// numeroDecimales is read only for plain numeric fields. There it is unboxed, so it must
    	// not be null.
    	Integer numeroDecimales = metaPropiedad.getDecimales();

     	//Fijamos de forma automática el estilo a aplicar a la columna en función del
    	//tipo de dato que contenga.
    	if('A' == metaPropiedad.getFormato()) {

    		//Campo alfabético de longitud variable
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloTextoVariable();

    	} else if('C' == metaPropiedad.getFormato()) {

    		//Campo alfabético de longitud fija
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloTextoFijo();

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('D' == metaPropiedad.getFormato()) {

    		//Campo de tipo fecha
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloFecha();

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('T' == metaPropiedad.getFormato()) {

    		//Campo de tipo fecha y hora
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloFechaHora();

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('F' == metaPropiedad.getFormato()) {

    		//Campo de tipo fecha
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloFecha();
    		// F and R also copy their letter into tipoDatoME. D and T use the same styles but
    		// leave tipoDatoME unchanged.
    		columna.setTipoDatoME('F');

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('R' == metaPropiedad.getFormato()) {

    		//Campo de tipo fecha y hora
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloFechaHora();
    		columna.setTipoDatoME('R');

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('N' == metaPropiedad.getFormato()) {

    		//Tenemos un campo de tipo numérico.
    		//Abajo calculamos si tiene decimales o no
    		if(metaPropiedad.isSuperficie()) {

    			//Se comprueba si debe mostrarse con miles
    			if(metaPropiedad.isFormatoMiles()) {
    				// Surface values always show four decimals. Example with English symbols:
    				// 1234.5 gives "1,234.5000" with grouping and "1234.5000" without.
    				columna.getEstiloDetalleColumna().setPatronDato("###,##0.0000");
    			} else {
    				columna.getEstiloDetalleColumna().setPatronDato("#####0.0000");
    			}

    		} else if (metaPropiedad.isImporte()) {

    			//Se trata de un campo de tipo importe
    			columna.getEstiloDetalleColumna().setPropiedadesEstiloImporte();

    			if(!metaPropiedad.isFormatoMiles()) {
    				columna.getEstiloDetalleColumna().setPatronDato("#####0.00");
    			}

    		} else {

    			if(numeroDecimales==0) {
    				columna.getEstiloDetalleColumna().setPropiedadesEstiloEntero();

    				// "TMSP" is matched ignoring case, while the "EJ" prefix is case-sensitive.
    				// Both get the ungrouped integer pattern whatever isFormatoMiles says, and EJ
    				// fields are also centred.
    				if (	metaPropiedad.getCodigoSinTabla().toUpperCase().equals("TMSP")) {

    					columna.getEstiloDetalleColumna().setPatronDato("#####0");

    				} else if (	metaPropiedad.getCodigoSinTabla().startsWith("EJ")) {

    					columna.getEstiloDetalleColumna().setPatronDato("#####0");
    					columna.getEstiloDetalleColumna().setAlineacionHorizontal(AlineacionHorizontal.CENTRO);

    				} else if(!metaPropiedad.isFormatoMiles()) {
    					columna.getEstiloDetalleColumna().setPatronDato("#####0");
    				} else {
    					columna.getEstiloDetalleColumna().setPatronDato("###,###");
    				}
    			} else {
    				//Con indicador de formato decimal '0' no se limita el número de decimales
    				if(metaPropiedad.getIndFormatoDecimal() == '0') {
    					numeroDecimales = Integer.MAX_VALUE;
    				}
    				columna.getEstiloDetalleColumna().setPropiedadesEstiloDecimal(numeroDecimales,  metaPropiedad.isFormatoMiles());
    			}
    		}

    		anchoColumnaAjustableALongitudDato = Boolean.TRUE;

    	} else if('T' == metaPropiedad.getFormato()) {
    		//Campo de tipo fecha y hora
    		columna.getEstiloDetalleColumna().setPropiedadesEstiloFechaHora();
    	}

    	columna.setAnchoAjustableALongitudDato(anchoColumnaAjustableALongitudDato);
    	// The length is copied for every format, but setAnchoColumnas measures with it only when
    	// the adjustable flag is true.
    	columna.setLongitudDatos(metaPropiedad.getLongitud());
    }

    /**
     * Obtiene el tipo de una columna a aplicar en un informe en función de los datos que maneje.
     * @param metaPropiedad	Metapropiedad con los datos de la columna para el informe.
     * @return	TipoDatoColumna con el resultado de aplicar el criterio de selección a los parámetros recibidos.
     * @see TipoDatoColumna
     */
    public static TipoDatoColumna getTipoDatoFromMetaPropiedad(MetaPropiedad metaPropiedad) {

    	TipoDatoColumna tipoDato = null;

    	// F, R and D all map to FECHA and T to TIMESTAMP. A and any other letter map to
    	// variable-length text.
    	char formatoColumnaEnMetaestructura = metaPropiedad.getFormato();

    	//Tipo de dato según el formato de la metaestructura
    	if('N' == formatoColumnaEnMetaestructura) {
    		if(metaPropiedad.isImporte()) {
    			tipoDato = TipoDatoColumna.IMPORTE;
    		} else {
    			tipoDato = TipoDatoColumna.NUMERICO;
    		}
    	} else if('A' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
    	} else if('C' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.CADENA_TEXTO_FIJO;
    	} else if('F' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.FECHA;
    	} else if('R' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.FECHA;
    	} else if('D' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.FECHA;
    	} else if('T' == formatoColumnaEnMetaestructura) {
    		tipoDato = TipoDatoColumna.TIMESTAMP;
    	} else {
    		tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
    	}
    	return tipoDato;
    }

    /**
     * Traduce la información contenida en un filtro con formato de metaestructura a un formato que resulte familiar para los
     * usuarios y que pueda serles presentado.
     * Se contemplan, en concreto, los siguientes símbolos, para reemplazarlos por los términos subrayados:
     * <ul>
     * <li>|:		Y</li>
     * <li>==:		Entre los valores</li>
     * <li>:=*XX*:	Contiene el texto XX, en donde XX sería cualquier texto rodeado de "*"</li>
     * <li>:=:		Igual a (si entre XX no están presentes los asteriscos)</li>
     * <li>&lt;&gt;:Distinto de</li>
     * <li>>=:		Mayor o igual que</li>
     * <li>&lt;=:	Menor o igual que</li>
     * <li>=:		Igual a</li>
     * <li>>:   	Mayor que</li>
     * <li>&lt;:	Menor que</li>
     * </ul>
     * @param filtro	Filtro a traducir, con formato de metaestructura (pues sino lo tuviera podría dar errores y no sustituir correctamente
     * los símbolos del lenguaje por la traducción).
     * @param metaDatos	Metaestructura sobre la que actuó el filtro.
     * @return	Filtro traducido al formato presentable para el usuario.
     *
     * @see Filtro
     */
    public static String traduceFiltro(Filtro filtro, MetaDatos metaDatos) {

    	// The conditions are joined with "|" so that the string overload handles them as one
    	// filter. Each separator becomes the translated "and".
    	return traduceFiltro(Utilidades.convierteCollectionEnCadenaConSeparadores(filtro.getCondiciones(), "|"), metaDatos);
    }

    /**
     * Traduce el filtro recibido con formato de metaestructura a un formato que resulte familiar para los
     * usuarios y que pueda serles presentado.
     * Se contemplan, en concreto, los siguientes símbolos, para reemplazarlos por los términos subrayados:
     * <ul>
     * <li>|:		Y</li>
     * <li>==:		Entre los valores</li>
     * <li>:=*XX*:	Contiene el texto XX, en donde XX sería cualquier texto rodeado de "*"</li>
     * <li>:=:		Igual a (si entre XX no están presentes los asteriscos)</li>
     * <li>&lt;&gt;:Distinto de</li>
     * <li>>=:		Mayor o igual que</li>
     * <li>&lt;=:	Menor o igual que</li>
     * <li>=:		Igual a</li>
     * <li>>:   	Mayor que</li>
     * <li>&lt;:	Menor que</li>
     * </ul>
     *
     * @param filtro	Filtro a traducir, con formato de metaestructura (pues sino lo tuviera podría dar errores y no sustituir correctamente
     * los símbolos del lenguaje por la traducción).
     * @param metaDatos	Metaestructura sobre la que actuó el filtro.
     * @return	Filtro traducido al formato presentable para el usuario.
     */
    public static String traduceFiltro(String filtro, MetaDatos metaDatos) {

    	String filtroTraducido = null;

    	// These translated texts are used as regex replacement strings. "$1" in the contains text
    	// brings in the captured word, and any "$" or backslash inside a bundle text would be read
    	// as a group reference or an escape. The leading and trailing spaces keep operator texts
    	// apart from field codes and values.
    	String textoSustitucionY = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.y")).append(" ").toString();
    	String textoSustitucionEntreLosValores = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.entreLosValores")).append(" ").toString();
    	String textoSustitucionContieneElTexto = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.contieneElTexto")).append(" $1 ").toString();
    	String textoSustitucionIgualA = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.igualA")).append(" ").toString();
    	String textoSustitucionDistintoDe = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.distintoDe")).append(" ").toString();
    	String textoSustitucionMayorOIgualQue = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.mayorOIgualQue")).append(" ").toString();
    	String textoSustitucionMenorOIgualQue = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.menorOIgualQue")).append(" ").toString();
    	String textoSustitucionMenorQue = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.menorQue")).append(" ").toString();
    	String textoSustitucionMayorQue = new StringBuilder(" ").append(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.djHelper.traductorFiltros.mayorQue")).append(" ").toString();
    	
    	// A null or empty filter returns null, not the subtitle alone. metaDatos is only read when
    	// there is filter text, and then it must not be null.
    	if(filtro!=null && !"".equals(filtro)) {

	    	// The replacement order matters. The two-character operators "==", ":=", "<>", ">="
	    	// and "<=" are replaced before the single "=", ">" and "<", and the contains form
	    	// ":=*XX*" is replaced before the plain ":=". If the order changed, "A>=5" would
	    	// become the "greater than" text followed by a stray equality text. Example:
	    	// "T.A:=*abc*|T.B>=5" becomes "T.A", the contains text, "abc", the "and" text, "T.B",
	    	// the greater-or-equal text and "5", with spaces around each inserted text. Only word
	    	// characters are captured as the searched text, and at least one closing asterisk is
	    	// needed. A value such as ":=abc" is left for the plain equality replacement.
	    	filtroTraducido = filtro.
	    							replaceAll("\\|", textoSustitucionY).
	    							replaceAll("==", textoSustitucionEntreLosValores).
	    							replaceAll(":=[\\*]*([\\w]*)[\\*]+", textoSustitucionContieneElTexto).
	    							replaceAll(":=", textoSustitucionIgualA).
	    							replaceAll("<>", textoSustitucionDistintoDe).
	    							replaceAll(">=", textoSustitucionMayorOIgualQue).
	    							replaceAll("<=", textoSustitucionMenorOIgualQue).
	    							replaceAll(">", textoSustitucionMayorQue).
	    							replaceAll("<", textoSustitucionMenorQue).
	    							replaceAll("=", textoSustitucionIgualA);

	    	//Indicamos,  si fuera posible, el nombre abreviado del campo de la metapropiedad, en lugar de su código tal cual aparece
	    	Iterator it = metaDatos.getPropiedades().entrySet().iterator();

	    	while (it.hasNext()) {

	    		Map.Entry entrada = (Map.Entry)it.next();
	    		// Each key is matched literally, only where it is not preceded or followed by a
	    		// word character, and the denominación is inserted literally.
	    		// Keys are applied in the map's iteration order on text that is already
	    		// translated.
	    		String tablaPuntoCampo = (String)entrada.getKey();

	    		//Obtenemos la denominación abreviada de la metapropiedad obtenida de la metaestructura de datos
	    		String denominacionCampo = ((MetaPropiedad)entrada.getValue()).getDenominacionAbreviada();

	    		//Sustituimos lo que hubiera en la cadena de filtro por la denominación del campo obtenida desde la metaestructura.
	    		filtroTraducido = filtroTraducido.replaceAll("(?<!\\w)" + Pattern.quote(tablaPuntoCampo) + "(?!\\w)", Matcher.quoteReplacement(denominacionCampo));
	    	}

	    	// The subtitle text and one space are placed before the whole translated filter.
	    	filtroTraducido = new StringBuffer(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.informes.textoSubtituloFiltro"))
	    							.append(" ").append(filtroTraducido).toString();
    	}

    	return filtroTraducido;
    }

    /**
     * Compara los atributos que contiene un conjunto de objetos Columna concreto y si mantienen entre sí un mismo valor para
     * ese atributo, devuelve una instancia con el objeto comparable de todas ellas. Si no fuera así, devolvería null.
     * Equivale a invocar la versión con valor a excluir de la comparación a null.
     * @param columnas Columnas a recorrer para la comprobación de la homogeneidad (o no) de los valores de un atributo determinado.
     * @param tipoObjetoAComparar	Determina el tipo de objeto sobre el que se producirá el filtrado:
     * <ul>
     * <li>100 a 120: atributos del estilo de la cabecera de la columna.</li>
     * <li>121: operación totalizadora de la columna.</li>
     * <li>200 a 220: atributos del estilo del detalle de la columna.</li>
     * <li>300 a 320: atributos del estilo de la operación totalizadora de la columna.</li>
     * </ul>
     * @return Objeto que contiene una instancia a uno de los atributos de los posibles estilos o atributos de los que
     * dispone cada columna. En caso que no se localizara  ninguna que contuviera un atributo con el mismo valor objeto en todas
     * y cada una de las columnas, se devolvería null.
     *
     * @see Columna
     * @see Estilo
     */
    public static Object getObjetoHomogeneo(LinkedHashMap columnas, int tipoObjetoAComparar) {
    	// With null as the excluded value, only null attributes are left out of the comparison.
    	return getObjetoHomogeneo(columnas, tipoObjetoAComparar, null);
    }

    /**
     * Compara los atributos que contiene un conjunto de objetos Columna concreto y si mantienen entre sí un mismo valor para
     * ese atributo, devuelve una instancia con el objeto comparable de todas ellas.
     * Por ejemplo, sirve para saber si todas las columnas de una lista tienen un mismo color de texto.
     * Si no fuera así, entonces devolvería null.
     *
     * Además, se puede indicar a este método que ignore un valor concreto, de forma que las columnas que lo contengan no
     * se tengan en cuenta para la comparación.
     * @param columnas Columnas a recorrer para la comprobación de la homogeneidad (o no) de los valores de un atributo determinado.
     * @param tipoObjetoAComparar	Determina el tipo de objeto sobre el que se producirá el filtrado:
     * <ul>
     * <li>100 a 120: atributos del estilo de la cabecera de la columna.</li>
     * <li>121: operación totalizadora de la columna.</li>
     * <li>200 a 220: atributos del estilo del detalle de la columna.</li>
     * <li>300 a 320: atributos del estilo de la operación totalizadora de la columna.</li>
     * </ul>
     * @param valorAExcluirDeComparacion	Si existe, es un valor que no se tendrá en cuenta al comparar los objetos que se
     * encuentren entre las columnas del parámetro 'columnas'.
     * @return Objeto que contiene una instancia a uno de los atributos de los posibles estilos o atributos de los que
     * dispone cada columna. En caso que no se localizara  ninguna que contuviera un atributo con el mismo valor objeto en todas
     * y cada una de las columnas, se devolvería null.
     *
     * @see Columna
     * @see Estilo
     */
    public static Object getObjetoHomogeneo(LinkedHashMap columnas, int tipoObjetoAComparar, Object valorAExcluirDeComparacion) {

    	Object objetoADevolver = null;
    	Boolean encontradasInstanciasDiferentes = Boolean.FALSE;
    	Boolean todosValenNull = Boolean.FALSE;

    	Object primerObjetoComparable = null;

    	//Recorremos todas las columnas, comprobando si los objetos del tipo indicado coinciden entre sí.
    	//Si se diera el caso que todas las instancias fueran homogéneas, entonces el contenido de primerObjetoComparable
    	//no será nulo y el valor de encontradasInstanciasDiferentes será false
		Iterator itCol = columnas.entrySet().iterator();

		while(itCol.hasNext()) {

			Map.Entry entrada = (Map.Entry)itCol.next();

			Columna columna = ((Columna)entrada.getValue());

			// The reference is the first value that is neither null nor equal to
			// valorAExcluirDeComparacion. After that, nulls and excluded values are skipped, and
			// the first differing value ends the loop. Values are compared with their own equals.
			Object objetoColumnaActual = getObjectoComparacion(columna, tipoObjetoAComparar);
			// Tomamos como referencia el primer objeto no nulo que no deba excluirse de la comparación
			if(primerObjetoComparable==null && objetoColumnaActual!=null && (valorAExcluirDeComparacion==null || (valorAExcluirDeComparacion!=null && !objetoColumnaActual.equals(valorAExcluirDeComparacion)) )) {

				primerObjetoComparable = objetoColumnaActual;
				todosValenNull = Boolean.FALSE;

			} else if(primerObjetoComparable == null && objetoColumnaActual == null) {

				todosValenNull = Boolean.TRUE;

			} else if(primerObjetoComparable == null && objetoColumnaActual != null && (valorAExcluirDeComparacion==null || (valorAExcluirDeComparacion!=null && !objetoColumnaActual.equals(valorAExcluirDeComparacion)) ) ) {

				//Condición idéntica a la primera, por lo que nunca se llega a cumplir aquí
				todosValenNull = Boolean.FALSE;

				// Si el objeto contiene una referencia a una instancia, y está marcado para no ser excluido del proceso de búsqueda...
			} else if(objetoColumnaActual != null && (valorAExcluirDeComparacion==null || (valorAExcluirDeComparacion!=null && !objetoColumnaActual.equals(valorAExcluirDeComparacion)) ) &&
					   ((primerObjetoComparable != null && !primerObjetoComparable.equals(objetoColumnaActual)) || (objetoColumnaActual !=null && !objetoColumnaActual.equals(primerObjetoComparable)) ) ) {

				// ... y ese objeto es diferente al primero, no comprobamos más, porque ya se ha demostrado que no todos los objetos son iguales
				encontradasInstanciasDiferentes = Boolean.TRUE;
				todosValenNull = Boolean.FALSE;
				break;
				}

		}
		// Examples: red, red, null gives red. Red then blue gives null. All nulls or all excluded
		// values give null, and so does an empty map.
		if(primerObjetoComparable != null && !encontradasInstanciasDiferentes && !todosValenNull) {
			//Como el primero no es nulo, y no se han encontrado instancias diferentes, al recibir el objeto al final sabremos
			//que éste es único y homogéneo para todas las columnas en cuanto atributos.
			objetoADevolver = primerObjetoComparable;
		}

    	return objetoADevolver;
    }

    /**
     * Carga el fichero con las propiedades por defecto, y devuelve las propiedades obtenidas tras la carga en un objeto.
     * Si ya existe una versión previa de este objeto y la fecha de modificación del fichero físico sobre el que se cargan las
     * propiedades por defecto es posterior a la del fichero que se está utilizando internamente, entonces se genera una nueva versión
     * del objeto con los valores actualizados y se devuelven. Caso contrario no se producirá ninguna recarga del objeto, utilizando
     * el fichero previamente cargado.
     * Si no se puede cargar ni el objeto con los estilos, ni el fichero con los estilos por defecto a partir de la configuración
     * general de FRACC, lanza una excepción ilegal.
     * @return Properties <i>Properties</i> con los estilos por defecto, independientemente de la ubicación del fichero físico que
     * los contenga.
     * @throws IllegalStateException Si no se puede localizar o cargar el fichero.
     */
    public static Properties getPropertiesInformePorDefecto() {
    	return getPropertiesInformePorDefecto(null);
    }

    /**
     * Carga el fichero con las propiedades por defecto, y devuelve las propiedades obtenidas tras la carga en un objeto.
     * Si ya existe una versión previa de este objeto y la fecha de modificación del fichero físico sobre el que se cargan las
     * propiedades por defecto es posterior a la del fichero que se está utilizando internamente, entonces se genera una nueva versión
     * del objeto con los valores actualizados y se devuelven. Caso contrario no se producirá ninguna recarga del objeto, utilizando
     * el fichero previamente cargado.
     * Si no se puede cargar ni el objeto con los estilos, ni el fichero con los estilos por defecto a partir de la configuración
     * general de FRACC, lanza una excepción ilegal.
     * @param haCambiadoFicheroProperties Su valor no se utiliza; se recalcula internamente.
     * @return Properties <i>Properties</i> con los estilos por defecto, independientemente de la ubicación del fichero físico que
     * los contenga
     * @throws IllegalStateException Si no se puede localizar o cargar el fichero.
     */
    public static Properties getPropertiesInformePorDefecto(Boolean haCambiadoFicheroProperties) {

    	String rutaYNombreProperties = null;

		try {

			Boolean origenPropiedadesEsFraccConfigProperties = Boolean.FALSE;

			//Obtenemos el nombre de la propiedad que define la ruta para el fichero properties que contiene la configuración de
			//los informes por defecto
			String propiedadRutaInformePorDefecto = FraccConfigProperties.getClave(
					"informes.jasperreports.informePorDefecto",
					"rutaYNombreFicheroProperties");

			//Y ahora, desde la clave correspondiente, obtenemos la ruta donde está el fichero properties que contiene las propiedades por defecto
			rutaYNombreProperties = FraccConfigProperties.getDato(propiedadRutaInformePorDefecto);

			//Si no está configurada la propiedad, utilizamos el propio fichero de configuración de FRACC
			if(rutaYNombreProperties==null) {
				rutaYNombreProperties = FraccConfigProperties.getRutaNombre();
				origenPropiedadesEsFraccConfigProperties = Boolean.TRUE;
			}

			Date fechaModificacionProperties = null;

			final File ficheroProperties = new File(rutaYNombreProperties);

			// A missing file throws even when a loaded copy is cached. When the file exists, the
			// cache is reloaded only if its modification time is strictly later than the stored
			// one, so a replacement file with the same time is not reloaded.
			if(ficheroProperties.exists() && ficheroProperties.isFile()) {
				fechaModificacionProperties = new Date(ficheroProperties.lastModified());
				// The received argument is overwritten here, so its value never affects the
				// result.
				haCambiadoFicheroProperties = 	fechaFicheroProperties==null ||
												fechaModificacionProperties.after(fechaFicheroProperties);
			} else {
				throw new IllegalStateException("El fichero que carga las características de los informes por defecto no se pudo" +
					" localizar. Se trató de buscar lo configurado en la propiedad '" + propiedadRutaInformePorDefecto + "', recogida" +
					" en el fichero de configuración de FRACC, pero el fichero indicado en ella no pudo ser localizado." +
					" El fichero indicado es: " + rutaYNombreProperties);
			}


			// The cache and its date are static fields read and written without synchronization.
			// Two first calls at the same moment may each load the file.
			if (propertiesConfiguracionPorDefecto == null ||
					fechaFicheroProperties==null ||
					fechaModificacionProperties.after(fechaFicheroProperties)) {


				// When the path fell back to the general configuration file, only the component
				// section is taken, through FraccConfigProperties, rather than loading the whole
				// file.
				if(origenPropiedadesEsFraccConfigProperties) {
					//Recargamos el objeto con la nueva versión del fichero de propiedades
					propertiesConfiguracionPorDefecto = FraccConfigProperties.getConfiguracionComponente("informes.jasperreports.informePorDefecto");
				} else {
					Properties propiedadesCargadas = new Properties();
					// try-with-resources closes the stream even when load fails.
					try (FileInputStream entradaProperties = new FileInputStream(new File(rutaYNombreProperties))) {
						propiedadesCargadas.load(entradaProperties);
					}
					propertiesConfiguracionPorDefecto = propiedadesCargadas;
				}

				// The date is stored only after a successful load, so a load that failed is tried
				// again on the next call.
				fechaFicheroProperties = fechaModificacionProperties;
			}

		} catch (IOException e) {
			//Emitimos una excepción ilegal, ya que no se pudieron cargar los nuevos valores del fichero properties al producirse un error
			//al cargar el nuevo fichero properties
	    	throw new IllegalStateException("No se pudo cargar el fichero de propiedades que contienen las características por defecto." +
	    			" Este fichero se llama y está ubicado en " + rutaYNombreProperties);
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			//Emitimos una excepción ilegal, ya que no se pudo acceder a la configuración
	    	throw new IllegalStateException("No se pudo cargar el fichero de propiedades que contienen las características por defecto." +
	    			" Este fichero se llama y está ubicado en " + rutaYNombreProperties);
		}

		//Antes de devolver la propiedad, si por algún motivo fuera null, emitimos una excepción ilegal, ya que un
		//objeto a null no nos permite continuar
		if(propertiesConfiguracionPorDefecto==null) {
	    	// This covers a null section from getConfiguracionComponente as well as any path that
	    	// leaves the cache unset.
	    	throw new IllegalStateException("No se pudo cargar el fichero de propiedades que contienen " +
	    			"las características por defecto al no estar configurado su nombre, o no estar accesible en la ubicación" +
	    			" configurada, o no estar configurado en el fichero de configuración de FRACC");
		}

    	return propertiesConfiguracionPorDefecto;
    }

    /**
     * Devuelve la ruta del fichero properties que contiene los estilos para elementos de informes por defecto.
     * Si no se puede acceder a la configuración, se lanza una excepción IllegalStateException.
     *
     * @return <i>String</i> con la ruta completa junto con el nombre del properties que contiene las características por defecto.
     */
    public static String getRutaYNombrePropertiesInformePorDefecto() {

    	// This uses the same lookup as getPropertiesInformePorDefecto but does not check that the
    	// file exists.
    	String rutaYNombreProperties = null;

		try {

			//Obtenemos el nombre de la propiedad que define la ruta para el fichero properties que contiene la configuración de
			//los informes por defecto
			String propiedadRutaInformePorDefecto = FraccConfigProperties.getClave(
					"informes.jasperreports.informePorDefecto",
					"rutaYNombreFicheroProperties");

			//Y ahora, desde la clave correspondiente, obtenemos la ruta donde está el fichero properties que contiene las propiedades por defecto
			rutaYNombreProperties = FraccConfigProperties.getDato(propiedadRutaInformePorDefecto);

			//Si no está configurada la propiedad, utilizamos el propio fichero de configuración de FRACC
			if(rutaYNombreProperties==null) {
				rutaYNombreProperties = FraccConfigProperties.getRutaNombre();
			}

		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			//Emitimos una excepción ilegal, ya que no se pudo acceder a la configuración
	    	throw new IllegalStateException("No se pudo cargar el fichero de propiedades que contienen las características por defecto." +
	    			" Este fichero se llama y está ubicado en " + rutaYNombreProperties);
		}

    	return rutaYNombreProperties;
    }

    /**
     * Devuelve el nombre del fichero properties donde se encuentra la configuración por defecto de propiedades de los elementos de los informes.
     * @return	<i>String</i> con el nombre del fichero, precedido de la última barra de la ruta.
     */
    public static String getNombrePropertiesInformePorDefecto() {
    	String rutaYNombre = getRutaYNombrePropertiesInformePorDefecto();
    	// The slash is kept: "/conf/informes.properties" gives "/informes.properties". Only "/" is
    	// searched, and a path without it makes substring throw StringIndexOutOfBoundsException.
    	return rutaYNombre.substring(rutaYNombre.lastIndexOf("/"));
    }

    /**
     * Devuelve la ruta, sin el nombre del fichero, de la ubicación del fichero properties donde por defecto se mantienen las
     * propiedades para los elementos de informe, como qué estilos utilizar para darles las características por defecto.
     * @return	<i>String</i> con la ruta completa.
     */
    public static String getRutaPropertiesInformePorDefecto() {
    	String rutaYNombre = getRutaYNombrePropertiesInformePorDefecto();
    	// "/conf/informes.properties" gives "/conf". The path must contain "/", as in
    	// getNombrePropertiesInformePorDefecto.
    	return rutaYNombre.substring(0 , rutaYNombre.lastIndexOf("/"));
    }

    //Creación de estilos

    /**
     * Método de creación de un objeto estilo para utilizar en un elemento del informe, para ser aplicado a un
     * elemento de la composición del informe, como título, cabecera del detalle, etcétera.
     *
     * @param tipoEstilosPorDefectoAUsar	Determina si el estilo, en aquellas propiedades que no sean explícitamente fijadas, deberá
     * de tomar el valor que determinen los estilos por defecto de la librería, o los valores estáticos que se hayan definido en la
     * infraestructura. Los valores pueden ser los que se definen en DJHelper, propiedades estáticas USAR_ESTILOS_POR_DEFECTO o
     * USAR_ESTILOS_FRACC
     * @param textoNegrita			Indica si el estilo deberá remarcar el texto con negrita.
     * @param textoSubrayado		Indica si el estilo deberá mostrar el texto subrayado.
     * @param textoCursiva			Indica si el estilo deberá mostrar el texto en cursiva.
     * @param alineacionHorizTexto	Determina la alineación horizontal del texto. Si es null o inválida, se utilizará 'centro'.
     * @param alineacionVerticTexto	Determina la alineación vertical del texto. Si es null o inválida, se utilizará 'medio'.
     * @param fuenteTexto			Determina la fuente a utilizar para el texto. Si es null o inválida, se utilizará la fuente por defecto.
     * @param tamanioTexto			Indica el tamaño del texto a utilizar, como valor textual o numérico. Si es null o inválido,
     * se utilizará el tamaño por defecto del elemento.
     * @param colorTexto			Color a utilizar para el texto, en hexadecimal RGB. Si es null o inválido, se aplicará el negro.
     * @param colorFondo			Color a utilizar para el fondo del texto, en hexadecimal RGB. Si es null o inválido, se aplicará el blanco.
     * @return Estilo <i>Estilo</i> creado con los datos recibidos como parámetro según los valores válidos que se han podido transformar.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
     * @see Estilo
     */
    public static Estilo componerEstilo(
    	String tipoEstilosPorDefectoAUsar, Boolean textoNegrita,
		Boolean textoSubrayado, Boolean textoCursiva,
		String alineacionHorizTexto, String alineacionVerticTexto,
		String fuenteTexto, String tamanioTexto,
		String colorTexto, String colorFondo) throws ExcepcionFuncional {

    	return componerEstilo(-1, tipoEstilosPorDefectoAUsar, textoNegrita, textoSubrayado, textoCursiva, alineacionHorizTexto,
    			alineacionVerticTexto, fuenteTexto, tamanioTexto, colorTexto, colorFondo, null, null);

    }

    /**
     * Método de creación de un objeto estilo para utilizar en un elemento del informe, para ser aplicado a un
     * elemento de la composición del informe, como título, cabecera del detalle, etcétera.
     *
     * @param tipoEstilosPorDefectoAUsar	Determina si el estilo, en aquellas propiedades que no sean explícitamente fijadas, deberá
     * de tomar el valor que determinen los estilos por defecto de la librería, o los valores estáticos que se hayan definido en la
     * infraestructura. Los valores pueden ser los que se definen en DJHelper, propiedades estáticas USAR_ESTILOS_POR_DEFECTO o
     * USAR_ESTILOS_FRACC.
     * @param textoNegrita			Indica si el estilo deberá remarcar el texto con negrita.
     * @param textoSubrayado		Indica si el estilo deberá mostrar el texto subrayado.
     * @param textoCursiva			Indica si el estilo deberá mostrar el texto en cursiva.
     * @param alineacionHorizTexto	Determina la alineación horizontal del texto. Si es null o inválida, se utilizará 'centro'.
     * @param alineacionVerticTexto	Determina la alineación vertical del texto. Si es null o inválida, se utilizará 'medio'.
     * @param fuenteTexto			Determina la fuente a utilizar para el texto. Si es null o inválida, se utilizará la fuente por defecto.
     * @param tamanioTexto			Indica el tamaño del texto a utilizar, como valor textual o numérico. Si es null o inválido,
     * se utilizará el tamaño por defecto del elemento.
     * @param colorTexto			Color a utilizar para el texto, en hexadecimal RGB. Si es null o inválido, se aplicará el negro.
     * @param colorFondo			Color a utilizar para el fondo del texto, en hexadecimal RGB. Si es null o inválido, se aplicará el blanco.
     * @param patronFormateoDato	Patrón que se debe utilizar para mostrar datos definidos en este estilo. Si es null, no se fija.
     * @return Estilo <i>Estilo</i> creado con los datos recibidos como parámetro según los valores válidos que se han podido transformar.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
     * @see Estilo
     */
    public static Estilo componerEstilo(
		String tipoEstilosPorDefectoAUsar, Boolean textoNegrita,
		Boolean textoSubrayado, Boolean textoCursiva,
		String alineacionHorizTexto, String alineacionVerticTexto,
		String fuenteTexto, String tamanioTexto,
		String colorTexto, String colorFondo,
		String patronFormateoDato) throws ExcepcionFuncional {

    	return componerEstilo(-1, tipoEstilosPorDefectoAUsar, textoNegrita, textoSubrayado, textoCursiva, alineacionHorizTexto,
    			alineacionVerticTexto, fuenteTexto, tamanioTexto, colorTexto, colorFondo, patronFormateoDato, null);
    }

    /**
     * Método de creación de un objeto estilo para utilizar en un elemento de informe concreto, para su aplicación a un elemento en concreto
     * de la composición del informe, como título, cabecera del detalle, etcétera.
     *
     * @param elementoInforme Identificador del elemento del informe al que se aplica el estilo (1 título, 2 subtítulo,
     * 3 cabecera de columnas, 4 detalle de columnas, 8 operación totalizadora). Con '-1' no se toma ningún estilo base.
     * @param tipoEstilosPorDefectoAUsar	Determina si el estilo, en aquellas propiedades que no sean explícitamente fijadas, deberá
     * de tomar el valor que determinen los estilos por defecto de la librería, o los valores estáticos que se hayan definido en la
     * infraestructura. Los valores pueden ser los que se definen en DJHelper, propiedades estáticas USAR_ESTILOS_POR_DEFECTO o
     * USAR_ESTILOS_FRACC
     * @param textoNegrita			Indica si el estilo deberá remarcar el texto con negrita.
     * @param textoSubrayado		Indica si el estilo deberá mostrar el texto subrayado.
     * @param textoCursiva			Indica si el estilo deberá mostrar el texto en cursiva.
     * @param alineacionHorizTexto	Determina la alineación horizontal del texto. Si es null o inválida, se utilizará 'centro'.
     * @param alineacionVerticTexto	Determina la alineación vertical del texto. Si es null o inválida, se utilizará 'medio'.
     * @param fuenteTexto			Determina la fuente a utilizar para el texto. Si es null o inválida, se utilizará la fuente por defecto.
     * @param tamanioTexto			Indica el tamaño del texto a utilizar, como valor textual o numérico. Si es null o inválido,
     * se utilizará el tamaño por defecto del elemento.
     * @param colorTexto			Color a utilizar para el texto, en hexadecimal RGB. Si es null o inválido, se aplicará el negro.
     * @param colorFondo			Color a utilizar para el fondo del texto, en hexadecimal RGB. Si es null o inválido, se aplicará el blanco.
     * @return Estilo <i>Estilo</i> creado con los datos recibidos como parámetro según los valores válidos que se han podido transformar.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
     * @see Estilo
     */
    public static Estilo componerEstilo(
    	int elementoInforme,
		String tipoEstilosPorDefectoAUsar, Boolean textoNegrita,
		Boolean textoSubrayado, Boolean textoCursiva,
		String alineacionHorizTexto, String alineacionVerticTexto,
		String fuenteTexto, String tamanioTexto,
		String colorTexto, String colorFondo) throws ExcepcionFuncional {

    	return componerEstilo(elementoInforme, tipoEstilosPorDefectoAUsar, textoNegrita, textoSubrayado, textoCursiva, alineacionHorizTexto,
    			alineacionVerticTexto, fuenteTexto, tamanioTexto, colorTexto, colorFondo, null, null);

    }

    /**
     * Método de creación de un objeto estilo para utilizar en un elemento de informe concreto, para su aplicación a un elemento en concreto
     * de la composición del informe, como título, cabecera del detalle, etcétera.
     *
     * @param elementoInforme Identificador del elemento del informe al que se aplica el estilo (1 título, 2 subtítulo,
     * 3 cabecera de columnas, 4 detalle de columnas, 8 operación totalizadora). Con '-1' no se toma ningún estilo base.
	 * @param tipoEstilosPorDefectoAUsar	Determina si se deberán aplicar los estilos por defecto para el estilo resultante
	 * a cualquiera de sus propiedades que no hayan sido seleccionadas explícitamente en el resto de parámetros recibidos.
     * @param textoNegrita			Indica si el estilo deberá remarcar el texto con negrita.
     * @param textoSubrayado		Indica si el estilo deberá mostrar el texto subrayado.
     * @param textoCursiva			Indica si el estilo deberá mostrar el texto en cursiva.
     * @param alineacionHorizTexto	Determina la alineación horizontal del texto. Si es null o inválida, se utilizará 'centro'.
     * @param alineacionVerticTexto	Determina la alineación vertical del texto. Si es null o inválida, se utilizará 'medio'.
     * @param fuenteTexto			Determina la fuente a utilizar para el texto. Si es null o inválida, se utilizará la fuente por defecto.
     * @param tamanioTexto			Indica el tamaño del texto a utilizar, como valor textual o numérico. Si es null o inválido,
     * se utilizará el tamaño por defecto del elemento.
     * @param colorTexto			Color a utilizar para el texto, en hexadecimal RGB. Si es null o inválido, se aplicará el negro.
     * @param colorFondo			Color a utilizar para el fondo del texto, en hexadecimal RGB. Si es null o inválido, se aplicará el blanco.
     * @param patronFormateoDato	Patrón que se debe utilizar para mostrar datos definidos en este estilo. Si es null, no se fija.
     * @return Estilo <i>Estilo</i> creado con los datos recibidos como parámetro según los valores válidos que se han podido transformar.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
     * @see Estilo
     */
    public static Estilo componerEstilo(
    	int elementoInforme,
		String tipoEstilosPorDefectoAUsar, Boolean textoNegrita,
		Boolean textoSubrayado, Boolean textoCursiva,
		String alineacionHorizTexto, String alineacionVerticTexto,
		String fuenteTexto, String tamanioTexto,
		String colorTexto, String colorFondo,
		String patronFormateoDato) throws ExcepcionFuncional {

    	return componerEstilo(elementoInforme, tipoEstilosPorDefectoAUsar, textoNegrita, textoSubrayado, textoCursiva, alineacionHorizTexto,
    			alineacionVerticTexto, fuenteTexto, tamanioTexto, colorTexto, colorFondo, patronFormateoDato, null);
    }

    /**
     * Método de creación de un objeto estilo para utilizar en un elemento de informe concreto, para su aplicación a un elemento en concreto
     * de la composición del informe, como título, cabecera del detalle, etcétera.
     *
     * @param elementoInforme Identificador del elemento del informe al que se aplica el estilo (1 título, 2 subtítulo,
     * 3 cabecera de columnas, 4 detalle de columnas, 8 operación totalizadora). Con '-1' no se toma ningún estilo base.
	 * @param tipoEstilosPorDefectoAUsar	Determina si se deberán aplicar los estilos por defecto para el estilo resultante
	 * a cualquiera de sus propiedades que no hayan sido seleccionadas explícitamente en el resto de parámetros recibidos.
     * @param textoNegrita			Indica si el estilo deberá remarcar el texto con negrita.
     * @param textoSubrayado		Indica si el estilo deberá mostrar el texto subrayado.
     * @param textoCursiva			Indica si el estilo deberá mostrar el texto en cursiva.
     * @param alineacionHorizTexto	Determina la alineación horizontal del texto. Si es null o inválida, se utilizará 'centro'.
     * @param alineacionVerticTexto	Determina la alineación vertical del texto. Si es null o inválida, se utilizará 'medio'.
     * @param fuenteTexto			Determina la fuente a utilizar para el texto. Si es null o inválida, se utilizará la fuente por defecto.
     * @param tamanioTexto			Indica el tamaño del texto a utilizar, como valor textual o numérico. Si es null o inválido,
     * se utilizará el tamaño por defecto del elemento.
     * @param colorTexto			Color a utilizar para el texto, en hexadecimal RGB. Si es null o inválido, se aplicará el negro.
     * @param colorFondo			Color a utilizar para el fondo del texto, en hexadecimal RGB. Si es null o inválido, se aplicará el blanco.
     * @param patronFormateoDato	Patrón que se debe utilizar para mostrar datos definidos en este estilo. Si es null, no se fija.
     * @param colorBorde			Color que tendrá el borde. Si se recibe nulo, el color del borde no se fijará.
     * @return Estilo <i>Estilo</i> creado con los datos recibidos como parámetro según los valores válidos que se han podido transformar.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
     * @see Estilo
     */
    public static Estilo componerEstilo(
    	int elementoInforme,
		String tipoEstilosPorDefectoAUsar, Boolean textoNegrita,
		Boolean textoSubrayado, Boolean textoCursiva,
		String alineacionHorizTexto, String alineacionVerticTexto,
		String fuenteTexto, String tamanioTexto,
		String colorTexto, String colorFondo,
		String patronFormateoDato, String colorBorde)
    throws ExcepcionFuncional{

    	// tipoEstilosPorDefectoAUsar is compared with equals against the two constants "0" and "1"
    	// when an element is given, so it must not be null then.
    	Estilo estilo = null;

    	//Tomamos como base el estilo correspondiente al elemento del informe
    	if(elementoInforme != -1 && tipoEstilosPorDefectoAUsar.equals(USAR_ESTILOS_POR_DEFECTO)) {

    		//Estamos creando los estilos de un elemento que sí es conocido dentro del informe, si se nos hubiera
    		//proporcionado un identificador para el uso de estilos por defecto.
    		estilo = getEstiloPorDefecto(elementoInforme);

    	} else if(elementoInforme != -1 && tipoEstilosPorDefectoAUsar.equals(USAR_ESTILOS_FRACC)) {

    		//Estamos creando los estilos de un elemento que sí es conocido dentro del informe, si se nos hubiera
    		//proporcionado un identificador para el uso de estilos estáticos de FRACC.

    		estilo = getEstiloFracc(elementoInforme);
    	}

    	//Sin elemento o tipo de estilos reconocido, partimos del estilo general por defecto
    	if(estilo == null) {
    		estilo = clonarEstilo(Estilo.ESTILO_GENERAL_POR_DEFECTO);
    	}

    	//Si el valor establecido para la alineación horizontal es inválido, se ignora, y se obliga
    	//al estilo a que utilice el valor por defecto 'centro'
    	estilo.setAlineacionHorizontal(
    			getAlineacionHorizontal(alineacionHorizTexto, AlineacionHorizontal.CENTRO)
        );

    	//Si el valor establecido para la alineación vertical es inválido, se ignora, y se obliga
    	//al estilo a que utilice el valor por defecto 'medio'
    	estilo.setAlineacionVertical(
    			getAlineacionVertical(alineacionVerticTexto, AlineacionVertical.MEDIO)
        );

    	try {
    		// A missing or unreadable size falls back to the element's default size, for example 8
    		// for the column detail.
    		estilo.setFuente(
    			getFuente(
    					fuenteTexto, tamanioTexto, getTamanioTextoPorDefecto(elementoInforme),
    					textoNegrita, textoCursiva,	textoSubrayado
    				)
    		);
    	} catch (ExcepcionTecnicaAccesoRecursos etAR) {
    		throw new ExcepcionFuncional(
    				"FRACC.GIN",
    				InformesDinamicosHelper.class.getName(),
					"componerEstilo()",
					new Object[] { elementoInforme, textoNegrita, textoSubrayado, textoCursiva,
    					alineacionHorizTexto, alineacionVerticTexto,
    					fuenteTexto, tamanioTexto, colorTexto, colorFondo, patronFormateoDato
    				},
					"Ocurrió un problema al tratar de acceder a la fuente utilizada por este estilo.");
    	}

    	//En el detalle de columnas no se fija el color de fondo si es el blanco.
    	if(elementoInforme!=4 || !Constantes.COLOR_WHITE.equals(colorFondo)) {
    		// Only an explicit white on the column detail (4) is skipped, which leaves the base
    		// style's background. Any other value, null included, is passed to getColor with white
    		// as the fallback.
    		estilo.setColorDeFondo(getColor(colorFondo, Constantes.COLOR_WHITE));
    	}

    	estilo.setColorDeTexto(getColor(colorTexto, Constantes.COLOR_BLACK));

    	if(patronFormateoDato!=null) {
    		estilo.setPatronDato(patronFormateoDato);
    	}
    	if(colorBorde != null) {
    		// A border colour is set only when one is given; text that cannot be parsed falls back
    		// to gray.
    		estilo.setColorDeBorde(getColor(colorBorde, Constantes.COLOR_GRAY));
    	}

    	return estilo;
    }

    /**
     * Devuelve el tamaño de texto a ser utilizado, teniendo en cuenta el elemento del informe para el que debe calcularse.
     * @param elementoInforme Identificador del elemento del informe (1 título, 2 subtítulo, 3 cabecera de columnas,
     * 4 detalle de columnas).
     * @return Tamaño de texto por defecto del elemento; 10 si no es uno de los anteriores.
     */
    public static int getTamanioTextoPorDefecto(int elementoInforme) {

    	// The totalling operation (8) and any other element get 10, like the column header.
    	int tamanio = 10;

		switch(elementoInforme) {
		case 1:
			tamanio = 18;
			break;
		case 2:
			tamanio = 13;
			break;
		case 3:
			tamanio = 10;
			break;
		case 4:
			tamanio = 8;
			break;
		default:
			tamanio = 10;
		break;

		}

		return tamanio;
    }

	/**
	 * Text that is not a key of ALINEACIONES_HORIZONTALES_TEXTO yields the default received.
	 */
	public static AlineacionHorizontal getAlineacionHorizontal(String alineacion, AlineacionHorizontal alineacionPorDefecto) {

		AlineacionHorizontal alineacionHorizontal = Constantes.ALINEACIONES_HORIZONTALES_TEXTO.get(alineacion);

		//Si el valor establecido para la alineación horizontal es inválido, se ignora, y se
    	//utiliza la alineación por defecto recibida
    	if(alineacionHorizontal==null) {
    		alineacionHorizontal = alineacionPorDefecto;
    	}

    	return alineacionHorizontal;
	}

	/**
	 * Text that is not a key of ALINEACIONES_VERTICALES_TEXTO yields the default received.
	 */
	public static AlineacionVertical getAlineacionVertical(String alineacion, AlineacionVertical alineacionPorDefecto) {

		AlineacionVertical alineacionVertical = Constantes.ALINEACIONES_VERTICALES_TEXTO.get(alineacion);

		//Si el valor establecido para la alineación vertical es inválido, se ignora, y se
    	//utiliza la alineación por defecto recibida
    	if(alineacionVertical==null) {
    		alineacionVertical = alineacionPorDefecto;
    	}

    	return alineacionVertical;
	}


	/**
	 * The size is resolved by getTamanioTexto and the letter type by getTipoLetra, with the
	 * default font's letter type as fallback. The three flags are set after construction exactly
	 * as received.
	 */
	public static Fuente getFuente(String fuenteTexto, String tamanioTexto, int tamanioTextoPorDefecto, Boolean negrita, Boolean cursiva, Boolean  subrayado)
	throws ExcepcionTecnicaAccesoRecursos {

		Fuente fuente = new Fuente(
				getTamanioTexto(tamanioTexto, tamanioTextoPorDefecto),
				getTipoLetra(fuenteTexto, Fuente.getFuentePorDefecto().getTipoLetra())
				);

		fuente.setNegrita(negrita);
		fuente.setCursiva(cursiva);
		fuente.setSubrayado(subrayado);

		return fuente;
	}

	public static AlineacionBandaHorizontal getAlineacionAutotext(
			String alineacion, AlineacionBandaHorizontal alineacionPorDefecto) {

		// Text that is not a key of ALINEACIONES_BANDA_HORIZONTAL yields the default received.
		AlineacionBandaHorizontal alineacionDevuelta = Constantes.ALINEACIONES_BANDA_HORIZONTAL.get(alineacion);
		if(alineacionDevuelta == null) {
			alineacionDevuelta = alineacionPorDefecto;
		}
		return alineacionDevuelta;
	}

	public static Colour getColor(String colorHex, String colorPorDefecto) {

		Colour colorDevuelto = null;

		try {
			// Any exception while parsing falls back to the default. The default is itself looked
			// up as a key of Constantes.COLORES, and a default that is not a key yields null.
			colorDevuelto = Colour.getColourFromHex(colorHex);
		} catch(Exception e) {
			colorDevuelto = Constantes.COLORES.get(colorPorDefecto);
		}

		return colorDevuelto;
	}

	public static int getTamanioTexto(String tamanioTexto, int tamanioPorDefecto) {

		Integer tamanio = tamanioPorDefecto;

		try {
			// A name found in TAMANIOS_TEXTO wins; otherwise the text is parsed as an integer, so
			// "12" gives 12. Null or non-numeric text ends in the catch with the default. Parsed
			// values are not range-checked, so "-5" gives -5.
			tamanio = Constantes.TAMANIOS_TEXTO.get(tamanioTexto);
			//Si no lo hemos encontrado en el mapa, probablemente habrán pasado el tamaño directamente en un número. Lo recogemos.
			if(tamanio==null) {
				tamanio = Integer.valueOf(tamanioTexto);
			}
		} catch (Exception e) {
			tamanio = tamanioPorDefecto;
		}

		return tamanio;
	}

	public static String getTipoLetra(String tipoLetra, String tipoLetraPorDefecto) {

		String tipoLetraADevolver = Constantes.TIPOS_LETRA.get(tipoLetra);
		if(tipoLetraADevolver==null) {
			// The fallback is looked up as a key of TIPOS_LETRA too; when neither value is a key,
			// null is returned.
			tipoLetraADevolver = Constantes.TIPOS_LETRA.get(tipoLetraPorDefecto);
		}
		return tipoLetraADevolver;
	}

	/**
	 * Clona el estilo recibido como parámetro.
	 * @param estilo Estilo del que se creará un clon.
	 * @return	Clon del estilo recibido.
	 *
	 * @see Estilo
	 */
	public static Estilo clonarEstilo(Estilo estilo) {
		// getEstiloPorDefecto and getEstiloFracc pass the shared Estilo constants through here,
		// and componerEstilo then edits the returned object.
		return estilo.clonar();
	}

    /**
     * Devuelve el estilo por defecto para un elemento del informe dinámico.
     * @param elementoInforme Identificador del elemento del informe (1 título, 2 subtítulo, 3 cabecera de columnas,
     * 4 detalle de columnas, 8 operación totalizadora). Cualquier otro valor devuelve el estilo general.
     * @return Estilo <i>Estilo</i> con los valores manejados por defecto para el estilo del elemento del informe requerido.
     */
    private static Estilo getEstiloPorDefecto(int elementoInforme) {

    	Estilo estilo = null;

    	switch(elementoInforme) {
		case 1:

			//Estamos creando los estilos del elemento título principal
			estilo = clonarEstilo(Estilo.ESTILO_TITULO_POR_DEFECTO);

			break;
		case 2:

			//Estamos creando los estilos del elemento subtítulo
			estilo = clonarEstilo(Estilo.ESTILO_SUBTITULO_POR_DEFECTO);

			break;
		case 3:

			//Estamos creando los estilos del elemento cabecera de columnas
			estilo = clonarEstilo(Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO);

			break;
		case 4:

			//Estamos creando los estilos del elemento detalle de columnas
			estilo = clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);

			break;
		case 8:

			//Estamos creando los estilos del elemento operación totalizadora
			estilo = clonarEstilo(Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);

			break;
		default:

			//Estamos creando los estilos del elemento ****general****
			estilo = clonarEstilo(Estilo.ESTILO_GENERAL_POR_DEFECTO);

		break;

		}

    	return estilo;
	}

    /**
	 * Devuelve el estilo estático de la infraestructura para un elemento del informe dinámico.
	 * @param elementoInforme Identificador del elemento del informe (1 título, 2 subtítulo, 3 cabecera de columnas,
     * 4 detalle de columnas, 8 operación totalizadora). Cualquier otro valor devuelve el estilo general.
	 * @return Estilo <i>Estilo</i> con los valores estáticos de la infraestructura para el estilo del elemento del informe requerido.
	 */
	private static Estilo getEstiloFracc(int elementoInforme) {

		Estilo estilo = null;

		switch(elementoInforme) {
		case 1:

			//Estamos creando los estilos del elemento título principal
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_TITULO);

			break;
		case 2:

			//Estamos creando los estilos del elemento subtítulo
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_SUBTITULO);

			break;
		case 3:

			//Estamos creando los estilos del elemento cabecera de columnas
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_CABECERA_COLUMNA);

			break;
		case 4:

			//Estamos creando los estilos del elemento detalle de columnas
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS);

			break;
		case 8:

			//Estamos creando los estilos del elemento operación totalizadora
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA);

			break;
		default:

			//Estamos creando los estilos del elemento ****general****
			estilo = clonarEstilo(Estilo.ESTILO_FRACC_GENERAL);

		break;

		}

		return estilo;
	}

	/**
	 * Devuelve el objeto a comparar de una columna concreta según lo que marque el parámetro 'tipoObjetoAComparar'.
	 * @param columna Columna a procesar para la obtención del objeto que interesa
	 * @param tipoObjetoAComparar	Determina el tipo de objeto a obtener:
     * <ul>
     * <li>100 a 120: atributos del estilo de la cabecera de la columna.</li>
     * <li>121: operación totalizadora de la columna.</li>
     * <li>200 a 220: atributos del estilo del detalle de la columna.</li>
     * <li>300 a 320: atributos del estilo de la operación totalizadora de la columna.</li>
     * </ul>
	 * @return Objeto asociado al estilo, o null si no existe o el tipo no es conocido.
	 */
	private static Object getObjectoComparacion(Columna columna, int tipoObjetoAComparar) {

		Object objeto = null;

		switch(tipoObjetoAComparar) {

		//Cabecera ***************************************************************************
		case 100:
			// Only the style reference is checked. Codes 113 to 115, 118 and 120 also call
			// getStyle(), which must then be non-null.
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna();
			}
			break;
		case 101:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getColorDeFondo();
			}
			break;
		case 102:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getColorDeTexto();
			}
			break;
		case 103:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getColorDeBorde();
			}
			break;
		case 104:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getFuente();
			}
			break;
		case 105:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getBorde();
			}
			break;
		case 106:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getBordeSuperior();
			}
			break;
		case 107:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getBordeInferior();
			}
			break;
		case 108:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getBordeDerecho();
			}
			break;
		case 109:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getBordeIzquierdo();
			}
			break;
		case 110:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getPadding();
			}
			break;
		case 113:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getStyle().getPaddingRight();
			}
			break;
		case 114:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getStyle().getPaddingLeft();
			}
			break;
		case 115:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getStyle().getTransparency();
			}
			break;
		case 116:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getAlineacionVertical();
			}
			break;
		case 117:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getAlineacionHorizontal();
			}
			break;
		case 118:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getStyle().getRotation();
			}
			break;
		case 119:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getPatronDato();
			}
			break;
		case 120:
			if(columna.getEstiloCabeceraColumna()!=null) {
				objeto = columna.getEstiloCabeceraColumna().getStyle().getStreching();
			}
			break;

		case 121:
				// Code 121 is the only one read directly from the column, and its value may be
				// null.
				objeto = columna.getOperacionTotalizadora();
			break;

		//Detalle *****************************************************************************
		case 200:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna();
			}
			break;
		case 201:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getColorDeFondo();
			}
			break;
		case 202:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getColorDeTexto();
			}
			break;
		case 203:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getColorDeBorde();
			}
			break;
		case 204:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getFuente();
			}
			break;
		case 205:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getBorde();
			}
			break;
		case 206:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getBordeSuperior();
			}
			break;
		case 207:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getBordeInferior();
			}
			break;
		case 208:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getBordeDerecho();
			}
			break;
		case 209:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getBordeIzquierdo();
			}
			break;
		case 210:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getPadding();
			}
			break;
		case 213:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getStyle().getPaddingRight();
			}
			break;
		case 214:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getStyle().getPaddingLeft();
			}
			break;
		case 215:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getStyle().getTransparency();
			}
			break;
		case 216:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getAlineacionVertical();
			}
			break;
		case 217:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getAlineacionHorizontal();
			}
			break;
		case 218:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getStyle().getRotation();
			}
			break;
		case 219:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getPatronDato();
			}
			break;
		case 220:
			if(columna.getEstiloDetalleColumna()!=null) {
				objeto = columna.getEstiloDetalleColumna().getStyle().getStreching();
			}
			break;

		//Operación totalizadora ***************************************************************
		case 300:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora();
			}
			break;
		case 301:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getColorDeFondo();
			}
			break;
		case 302:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getColorDeTexto();
			}
			break;
		case 303:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getColorDeBorde();
			}
			break;
		case 304:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getFuente();
			}
			break;
		case 305:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getBorde();
			}
			break;
		case 306:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getBordeSuperior();
			}
			break;
		case 307:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getBordeInferior();
			}
			break;
		case 308:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getBordeDerecho();
			}
			break;
		case 309:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getBordeIzquierdo();
			}
			break;
		case 310:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getPadding();
			}
			break;
		case 313:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getStyle().getPaddingRight();
			}
			break;
		case 314:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getStyle().getPaddingLeft();
			}
			break;
		case 315:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getStyle().getTransparency();
			}
			break;
		case 316:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getAlineacionVertical();
			}
			break;
		case 317:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getAlineacionHorizontal();
			}
			break;
		case 318:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getStyle().getRotation();
			}
			break;
		case 319:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getPatronDato();
			}
			break;
		case 320:
			if(columna.getEstiloOperacionTotalizadora()!=null) {
				objeto = columna.getEstiloOperacionTotalizadora().getStyle().getStreching();
			}
			break;


		// Codes not listed here, such as 111, 112, 211, 212, 311 and 312, return null, so
		// getObjetoHomogeneo returns null for them.
		default:
			break;
		}

		return objeto;
	}

	/**
	 * Determina si el tipo de dato es de tipo numérico o no.
	 * @param columna columna a tratar.
	 * @return Boolean con la respuesta a si se dan las características.
	 * @throws ExcepcionFuncional Si no se puede instanciar el tipo de dato asociado a la columna.
	 */
	private static Boolean isDatoNumerico(Columna columna) throws ExcepcionFuncional {

		final String NOMBRE_METODO = "isDatoNumerico()";
		final Object[] ARGS = new Object[] { columna };

		Object objeto = null;

    	try {
    		// The type is probed by building an instance, first with the no-argument constructor
    		// and then with a String constructor given "0". Example: Integer and BigDecimal have
    		// no no-argument constructor, so Class.newInstance throws InstantiationException; "0"
    		// then builds a Number and the result is true. String and Date are built with no
    		// arguments and give false.
    		objeto = columna.getTipoDato().getClase().newInstance();
    	} catch (InstantiationException e) {
	    	//Si la clase no tiene constructor sin argumentos, probamos con el constructor de cadena
	    	try {
	    		// Any failure of the String constructor, including its absence, is reported as
	    		// ExcepcionFuncional.
	    		objeto = columna.getTipoDato().getClase().getConstructor(String.class).newInstance("0");
	    	} catch (Throwable t) {
    			throw new ExcepcionFuncional(
					"FRACC.GIN.FUN.000",
					DJHelper.class.getName(),
					NOMBRE_METODO,
					ARGS,
					t,
					"Problema al instanciar el tipo de dato asociado a la columna"
	    			);
	    	}
    	} catch (IllegalAccessException iaEx) {
			throw new ExcepcionFuncional(
				"FRACC.GIN.FUN.000",
				DJHelper.class.getName(),
				NOMBRE_METODO,
				ARGS,
				iaEx,
				"Problema al instanciar el tipo de dato asociado a la columna"
    			);
    	}

    	return (objeto instanceof Number);
	}

	/**
	 * Genera el ancho mínimo que tendrán las columnas al calcular sus anchos.
	 * Se calcula como el ancho de cuatro caracteres con el estilo del detalle de la primera columna, más su
	 * padding a ambos lados y dos puntos adicionales.
	 * @param columnas Columnas recibidas para calcular su ancho mínimo.
	 * @return <i>int</i> con el ancho mínimo de cada columna, o 0 si no hay columnas.
	 * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente del estilo.
	 */
	private static int getAnchoMinimo(LinkedHashMap columnas) throws ExcepcionFuncional {

    	int anchoMinimo = 0;

		//Utilizamos el estilo del detalle de la primera columna, sumando los márgenes (padding) a ambos lados
		if(columnas.size()>0) {

			Columna columna = (Columna)((Map.Entry)columnas.entrySet().iterator().next()).getValue();

			// Only the first column's detail style is used, and the result applies to every
			// column. Example: if "MMMM" measures 40 points and the padding is 2, the minimum is
			// 40 + 4 + 2 = 46. The padding is unboxed, so the detail style must have one.
			anchoMinimo = getAnchoSegunEstilo(
					columna.getEstiloDetalleColumna(),
					Integer.valueOf(4),
					Boolean.FALSE )
					+ columna.getEstiloDetalleColumna().getPadding()*2
					+ 2
					;
		}

		return anchoMinimo;
	}


	/**
	 * Calcula el ancho de las columnas para ser mostradas en el informe, en función de los datos
	 * que se le recibe.
	 *
	 * @param columna Columna de la que se desea obtener el ancho
	 * @param anchoMinimo Ancho mínimo que deberá tener la columna
	 * @param solicitudDeCalculoDesdeExportador	Indica si la solicitud de cálculo viene de un exportador; en ese caso
	 * el ancho calculado no será menor que el ancho mínimo.
	 * @return Ancho que se debería de fijar a la columna.
	 * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la fuente o al tipo de dato de la columna.
	 */
	private static int getAnchoCalculado(Columna columna, int anchoMinimo, Boolean solicitudDeCalculoDesdeExportador) throws ExcepcionFuncional {

		int anchoColumnaCalculado = 0;

		int longitudColumnaIncluidaTotalizacion = 0;

		if(columna.getLongitudDatos() !=null) {

			longitudColumnaIncluidaTotalizacion = columna.getLongitudDatos();

			//Si la columna está totalizada con la suma, ampliamos la longitud del dato
			if(	columna.getOperacionTotalizadora() !=null &&
				DJCalculation.SUM.equals(columna.getOperacionTotalizadora())) {

				//Aumentamos el tamaño en un 25% del original
				final BigDecimal unoConTres = new BigDecimal("1.25");
				BigDecimal longitud = new BigDecimal(String.valueOf(longitudColumnaIncluidaTotalizacion));
				// intValue truncates. Example: length 10 becomes 12 (12.5) and length 7 becomes 8
				// (8.75).
				longitudColumnaIncluidaTotalizacion = (longitud.multiply(unoConTres)).intValue();
			}
		}

		// A null or zero length returns 0.
		if(longitudColumnaIncluidaTotalizacion>0) {

			// The same 2*padding + 2 is added as in getAnchoMinimo, so the two widths compare on
			// the same basis.
			anchoColumnaCalculado = getAnchoSegunEstilo(
										columna.getEstiloDetalleColumna(),
										longitudColumnaIncluidaTotalizacion,
										isDatoNumerico(columna))
				+	columna.getEstiloDetalleColumna().getPadding()*2
				+	2
				;

			// Outside exporter requests the measured width may be smaller than the minimum.
			if(solicitudDeCalculoDesdeExportador) {
				//Asignamos el máximo entre el mínimo calculado para todos los campos, y el mínimo calculado para ese
				//campo concreto.
				anchoColumnaCalculado = Math.max(anchoColumnaCalculado, anchoMinimo);
			}

		}

		return anchoColumnaCalculado;
	}

	/**
     * Obtiene el tipo de una columna a aplicar en un informe en función de los datos que maneje.
     * @param clase	Objeto de clase con los datos de la columna para el informe.
     * @return	TipoDatoColumna con el resultado de aplicar el criterio de selección a los parámetros recibidos.
     * @see TipoDatoColumna
     */
    public static TipoDatoColumna getTipoDatoFromClass(Class clase) {

    	// Classes are compared by name. Any unlisted class, java.sql date types included, gets the
    	// fixed-length text default. Integer and Long map to integer, Double and Float to decimal,
    	// and BigDecimal to general numeric.
    	TipoDatoColumna tipoDato = TipoDatoColumna.CADENA_TEXTO_FIJO;

    	//Tipo de dato según la clase recibida
    	if(clase.getName().equals(String.class.getName())) {
    		tipoDato = TipoDatoColumna.CADENA_TEXTO_FIJO;
    	} else if(clase.getName().equals(String.class.getName())) {
    		tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
    	} else if(clase.getName().equals(Date.class.getName())) {
    		tipoDato = TipoDatoColumna.FECHA;
    	} else if(clase.getName().equals(BigDecimal.class.getName())) {
    		tipoDato = TipoDatoColumna.NUMERICO;
    	} else if(clase.getName().equals(Integer.class.getName())) {
    		tipoDato = TipoDatoColumna.NUMERICO_ENTERO;
    	} else if(clase.getName().equals(Long.class.getName())) {
    		tipoDato = TipoDatoColumna.NUMERICO_ENTERO;
    	} else if(clase.getName().equals(Double.class.getName())) {
    		tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
    	} else if(clase.getName().equals(Float.class.getName())) {
    		tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
    	}
    	// the column keeps the class of the values, which bean and map sources hand over unconverted
    	if (tipoDato.isNumerico()) {
    		tipoDato = new TipoDatoColumna(clase, tipoDato.getTipo());
    	}

    	return tipoDato;
    }
}
