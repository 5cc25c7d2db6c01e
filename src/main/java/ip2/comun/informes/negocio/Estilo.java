/*
 * Wraps a DynamicJasper style in a mutable object that report elements use to describe font,
 * colours, borders, alignment, padding, transparency and the data pattern applied to a value.
 * Every setter writes straight into the wrapped DJStyle's Style and, with the exceptions of
 * rotation and transparency, clears the two format flags; the static builders set their visual
 * properties first and raise the default-format flag last. Class initialisation builds a set of
 * fixed styles first and then a set of default styles read from DJHelper's report properties,
 * falling back to clones of the fixed ones when that read fails. The predefined factories start
 * from the default column-detail style and adjust only alignment and pattern.
 */
package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.constants.Transparency;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.awt.Color;
import java.io.Serializable;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Define la presentación visual de un elemento/conjunto de elementos jasper (
 * cabeceras, items en los listados, etc.).
 */
public class Estilo implements Serializable {

	/**
	 * Plain text pattern; the constructors other than the Fuente one start with it, and so do the
	 * fixed-text and variable-text presets.
	 */
	public static final String PATRON_CADENA =		"{0}";

	/**
	 * Percentage patterns for DecimalFormat, which multiplies by 100 before formatting. For
	 * example, 0.125 with the two-decimal form gives 12.50%, with the locale's decimal separator.
	 */
	public static final String PATRON_PORCENTAJE_SIN_DEC =		"###%";
	public static final String PATRON_PORCENTAJE_1_DEC =		"##0.0%";
	public static final String PATRON_PORCENTAJE_2_DEC =		"##0.00%";
	public static final String PATRON_PORCENTAJE_3_DEC =		"##0.000%";

	/**
	 * Amount patterns. The comma marks thousands grouping and the trailing 0 forces at least one
	 * integer digit. For example, 1234.5 with the grouped two-decimal form prints as 1,234.50,
	 * with the locale's separators.
	 */
	public static final String PATRON_IMPORTE_CON_SEP_MILES_SIN_DEC =					"###,##0";
	public static final String PATRON_IMPORTE_CON_SEP_MILES_2_DEC =						"###,##0.00";
	/**
	 * The long run of # allows as many fraction digits as the value has, up to that count, without
	 * padding with trailing zeros.
	 */
	public static final String PATRON_IMPORTE_CON_SEP_MILES_Y_LOS_DEC_QUE_TENGA =		"###,##0.######################";
	public static final String PATRON_IMPORTE_SIN_SEP_MILES_SIN_DEC =				"#####0";
	public static final String PATRON_IMPORTE_SIN_SEP_MILES_2_DEC =					"#####0.00";
	public static final String PATRON_IMPORTE_SIN_SEP_MILES_Y_LOS_DEC_QUE_TENGA =	"#####0.######################";

	/**
	 * Numeric patterns from 0 to 10 fixed decimals, with and without grouping.
	 * setPropiedadesEstiloDecimal(int, boolean) picks one of them from the requested number of
	 * decimals.
	 */
	public static final String PATRON_NUMERICO_CON_SEP_MILES_SIN_DEC =				"###,###";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_1_DEC =				"###,##0.0";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_2_DEC =				"###,##0.00";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_3_DEC =				"###,##0.000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_4_DEC =				"###,##0.0000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_5_DEC =				"###,##0.00000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_6_DEC =				"###,##0.000000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_7_DEC =				"###,##0.0000000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_8_DEC =				"###,##0.00000000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_9_DEC =				"###,##0.000000000";
	public static final String PATRON_NUMERICO_CON_SEP_MILES_10_DEC =				"###,##0.0000000000";
	/**
	 * Pattern chosen by setPropiedadesEstiloDecimal(int, boolean) for any decimal count outside 0
	 * to 10. It shows only the fraction digits the value actually has.
	 */
	public static final String PATRON_NUMERICO_CON_SEP_MILES_Y_DEC_QUE_TENGA =		"###,##0.########################";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_SIN_DEC =				"#####0";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_1_DEC =				"#####0.0";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_2_DEC =				"#####0.00";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_3_DEC =				"#####0.000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_4_DEC =				"#####0.0000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_5_DEC =				"#####0.00000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_6_DEC =				"#####0.000000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_7_DEC =				"#####0.0000000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_8_DEC =				"#####0.00000000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_9_DEC =				"#####0.000000000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_10_DEC =				"#####0.0000000000";
	public static final String PATRON_NUMERICO_SIN_SEP_MILES_Y_DEC_QUE_TENGA =		"#####0.########################";

	/**
	 * Date patterns in SimpleDateFormat syntax: day and month first with a dash or slash
	 * separator, a four- or two-digit year, or a compact year-first form with no separators.
	 */
	public static final String PATRON_FECHA_SEPARADOR_GUION_ANIO_4_DIGITOS =		"dd-MM-yyyy";
	public static final String PATRON_FECHA_SEPARADOR_GUION_ANIO_2_DIGITOS =		"dd-MM-yy";
	public static final String PATRON_FECHA_SEPARADOR_BARRA_ANIO_4_DIGITOS =		"dd/MM/yyyy";
	public static final String PATRON_FECHA_SEPARADOR_BARRA_ANIO_2_DIGITOS =		"dd/MM/yy";
	public static final String PATRON_FECHA_SIN_ANIO_SEPARADOR_BARRA =				"dd/MM";
	public static final String PATRON_FECHA_SIN_ANIO_SEPARADOR_GUION =				"dd-MM";
	public static final String PATRON_FECHA_SIN_SEPARADORES =						"yyyyMMdd";

	/**
	 * Date-time patterns. The separated forms use H, which prints the hour from 0 to 23 without a
	 * leading zero, while the compact form uses HH, which always prints two digits.
	 */
	public static final String PATRON_FECHA_HORA_SEPARADOR_GUION_ANIO_4_DIGITOS =		"dd-MM-yyyy H:mm";
	public static final String PATRON_FECHA_HORA_SEPARADOR_GUION_ANIO_2_DIGITOS =		"dd-MM-yy H:mm";
	public static final String PATRON_FECHA_HORA_SEPARADOR_BARRA_ANIO_4_DIGITOS =		"dd/MM/yyyy H:mm";
	public static final String PATRON_FECHA_HORA_SEPARADOR_BARRA_ANIO_2_DIGITOS =		"dd/MM/yy H:mm";
	public static final String PATRON_FECHA_HORA_SIN_SEPARADORES =						"yyyyMMddHHmm";

	/**
	 * Timestamp patterns that add seconds and milliseconds (SSS), with a comma before the
	 * milliseconds in the separated forms.
	 */
	public static final String PATRON_FECHA_TIMESTAMP_SEPARADOR_GUION_ANIO_4_DIGITOS =		"dd-MM-yyyy H:mm:ss,SSS";
	public static final String PATRON_FECHA_TIMESTAMP_SEPARADOR_GUION_ANIO_2_DIGITOS =		"dd-MM-yy H:mm:ss,SSS";
	public static final String PATRON_FECHA_TIMESTAMP_SEPARADOR_BARRA_ANIO_4_DIGITOS =		"dd/MM/yyyy H:mm:ss,SSS";
	public static final String PATRON_FECHA_TIMESTAMP_SEPARADOR_BARRA_ANIO_2_DIGITOS =		"dd/MM/yy H:mm:ss,SSS";
	public static final String PATRON_FECHA_TIMESTAMP_SIN_SEPARADORES =						"yyyyMMddHHmmssSSS";

	/**
	 * Codes accepted by setTransparencia. getTransparency maps 0 to TRANSPARENT and 1, or any
	 * other value, to OPAQUE.
	 */
	public static final int TRANSPARENCIA_TRANSPARENTE =	0;
	public static final int TRANSPARENCIA_OPACA =			1;

	/**
	 * Fixed styles built in code. They must be declared before the default styles below, because
	 * static fields initialise in textual order and the fallbacks clone these constants; if they
	 * were moved below, those clones would read null.
	 */
	public static final Estilo ESTILO_FRACC_CABECERA_INFORME = getEstiloFraccCabeceraInforme();
	public static final Estilo ESTILO_FRACC_PIE_INFORME = getEstiloFraccPieInforme();
	public static final Estilo ESTILO_FRACC_CABECERA_COLUMNA = getEstiloFraccCabeceraColumnas();
	public static final Estilo ESTILO_FRACC_DETALLE_COLUMNAS = getEstiloFraccDetalleColumnas();
	public static final Estilo ESTILO_FRACC_OPERACION_TOTALIZADORA = getEstiloFraccOperacionTotalizadora();
	public static final Estilo ESTILO_FRACC_SUBTITULO = getEstiloFraccSubtitulo();
	public static final Estilo ESTILO_FRACC_TITULO = getEstiloFraccTitulo();
	public static final Estilo ESTILO_FRACC_FILAS_IMPARES = getEstiloFraccFilasImpares();
	public static final Estilo ESTILO_FRACC_INFORME_SIN_DATOS = getEstiloFraccInformeSinDatos();
	public static final Estilo ESTILO_FRACC_GENERAL = getEstiloFraccGeneral();

	/**
	 * Default styles. Title, subtitle, column header, column detail and totals are composed from
	 * DJHelper's report properties and fall back to a clone of the matching fixed style when
	 * composition throws. The others are built in code, and the report header and footer get fresh
	 * instances equal in content to the fixed ones.
	 */
	public static final Estilo ESTILO_CABECERA_INFORME_POR_DEFECTO = getEstiloCabeceraInformePorDefecto();
	public static final Estilo ESTILO_PIE_INFORME_POR_DEFECTO = getEstiloPieInformePorDefecto();
	public static final Estilo ESTILO_CABECERA_COLUMNA_POR_DEFECTO = getEstiloCabeceraColumnasPorDefecto();
	public static final Estilo ESTILO_DETALLE_COLUMNAS_POR_DEFECTO = getEstiloDetalleColumnasPorDefecto();
	public static final Estilo ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO = getEstiloOperacionTotalizadoraPorDefecto();
	public static final Estilo ESTILO_SUBTITULO_POR_DEFECTO = getEstiloSubtituloPorDefecto();
	public static final Estilo ESTILO_TITULO_POR_DEFECTO = getEstiloTituloPorDefecto();
	public static final Estilo ESTILO_FILAS_IMPARES_POR_DEFECTO = getEstiloFilasImparesPorDefecto();
	public static final Estilo ESTILO_INFORME_SIN_DATOS_POR_DEFECTO = getEstiloInformeSinDatosPorDefecto();
	public static final Estilo ESTILO_GENERAL_POR_DEFECTO = getEstiloGeneralPorDefecto();

	/**
	 * The wrapped DynamicJasper style. Every getter and setter reads or writes through it. The
	 * protected constructor and setStyle replace it wholesale.
	 */
	private DJStyle djStyle;
	/**
	 * Raised only by setEstiloConFormatosPorDefecto. Every visual setter except setRotacion and
	 * setTransparencia resets it to FALSE, so builders must raise it after their last visual
	 * change.
	 */
	private Boolean estiloConFormatosPorDefecto = Boolean.FALSE;
	/**
	 * Set by setValores: TRUE when built with the default font, FALSE when built with an explicit
	 * Fuente. Visual setters reset it to FALSE, and the protected DJStyle constructor leaves it at
	 * its initial FALSE.
	 */
	private Boolean estiloSinFormato = Boolean.FALSE;

	/**
	 * Gets its name from DevHelper.getNumeroUnico, the default font and the plain text pattern,
	 * and is flagged as having no format.
	 */
	public Estilo() {
		setValores(DevHelper.getNumeroUnico(),
				   Fuente.getFuentePorDefecto(),
				   PATRON_CADENA,
				   Boolean.TRUE);
	}

	/**
	 * @param nombreEstilo
	 */
	public Estilo(StringBuffer nombreEstilo) {
		// Same as the no-argument form, but with a caller-chosen name. setValores rejects a null,
		// empty or whitespace-only name with IllegalArgumentException.
		setValores(nombreEstilo,
				   Fuente.getFuentePorDefecto(),
				   PATRON_CADENA,
				   Boolean.TRUE);
	}

	/**
	 * The only public constructor that passes FALSE as the no-format flag, because the caller
	 * supplied the font.
	 */
	public Estilo(Fuente fuente) {
		setValores(DevHelper.getNumeroUnico(),
				   fuente,
				   PATRON_CADENA,
				   Boolean.FALSE);
	}

	/**
	 * Uses the default font with the given pattern. A null pattern makes setValores throw
	 * IllegalArgumentException.
	 */
	public Estilo(String patronDato) {
		setValores(DevHelper.getNumeroUnico(),
				   Fuente.getFuentePorDefecto(),
				   patronDato,
				   Boolean.TRUE);
	}

	/**
	 * Envuelve un DJStyle ya creado.
	 * Se usa, entre otros, al clonar un estilo.
	 * @param djStyle
	 */
	protected Estilo(DJStyle djStyle) {
		// Both format flags keep their FALSE initial values here, so a style built this way,
		// including a clone, never starts marked as default-formatted or unformatted.
		this.djStyle = djStyle;
	}

	/**
	 * Starts from DJStyle.createBlankStyle with a name from DevHelper.getNumeroUnico. Every static
	 * builder in this class begins here before setting its own properties.
	 */
	public static Estilo crearEstiloEnBlanco() {
		return new Estilo(DJStyle.createBlankStyle(DevHelper.getNumeroUnico().toString()));
	}

	protected DJStyle getDJStyle() {
		return this.djStyle;
	}

	@Override
	public boolean equals(Object otroEstilo) {
		// Returns false for null or for non-Estilo objects, because instanceof fails in both
		// cases.
		boolean isEquals = false;
		if( otroEstilo instanceof Estilo ) {
			Estilo estilo = (Estilo)otroEstilo;
			// Each getter builds a fresh wrapper (Fuente, Colour, Borde, alignment), so this
			// relies on those classes' own equals. Name, transparency and rotation are not
			// compared, so two styles with different names can still be equal.
			isEquals = Objects.equals(getAlineacionHorizontal(), estilo.getAlineacionHorizontal()) &&
			Objects.equals(getAlineacionVertical(), estilo.getAlineacionVertical()) &&
			Objects.equals(getBorde(), estilo.getBorde()) &&
			Objects.equals(getBordeDerecho(), estilo.getBordeDerecho()) &&
			Objects.equals(getBordeInferior(), estilo.getBordeInferior()) &&
			Objects.equals(getBordeIzquierdo(), estilo.getBordeIzquierdo()) &&
			Objects.equals(getBordeSuperior(), estilo.getBordeSuperior()) &&
			Objects.equals(getColorDeBorde(), estilo.getColorDeBorde()) &&
			Objects.equals(getColorDeFondo(), estilo.getColorDeFondo()) &&
			Objects.equals(getColorDeTexto(), estilo.getColorDeTexto()) &&
			Objects.equals(getFuente(), estilo.getFuente()) &&
			Objects.equals(getPadding(), estilo.getPadding()) &&
			Objects.equals(getPatronDato(), estilo.getPatronDato());
		}
		return isEquals;
	}

	@Override
	public int hashCode() {
		// getPadding returns 0 when padding is unset, so this line always has a non-null Integer.
		// Padding and pattern are both among the properties equals compares, which keeps the hash
		// consistent with it. For example, padding 2 and pattern {0} give 31*2 + 119816 = 119878.
		int hash = getPadding().hashCode();
		hash = 31 * hash + Objects.hashCode(getPatronDato());
		return hash;
	}

	public String getNombre() {
		return djStyle.getStyle().getName();
	}
	
	/**
	 * Cambia el nombre interno del estilo.<br>
	 * @param nombreEstilo El nombre interno que damos al estilo.<br>
	 */
	public void setNombre(StringBuffer nombreEstilo) {
		// The trim check rejects whitespace-only names such as three spaces, just as it rejects
		// null and empty ones.
		if( nombreEstilo == null || nombreEstilo.toString().trim().length() == 0 )
			throw new IllegalArgumentException("No se puede proporcionar un nombre de estilo nulo o vacío.");
		else
			djStyle.getStyle().setName(nombreEstilo.toString());
	}

	/** Asigna la fuente del texto */
	public void setFuente(Fuente fuente) {
		// Unlike the other setters, this one goes through DJStyle.setFont rather than through the
		// inner Style. A null fuente throws NullPointerException when getFont is called.
		djStyle.setFont(fuente.getFont());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public Fuente getFuente() {
		Fuente fuente = null;
		if( djStyle.getStyle().getFont() != null )
			fuente = new Fuente(djStyle.getStyle().getFont());
		return fuente;
	}

	/** Asigna el color de fondo */
	public void setColorDeFondo(Colour colorDeFondo) {
		// A null colour throws NullPointerException when getColor is called.
		djStyle.getStyle().setBackgroundColor(colorDeFondo.getColor());
		// The style is forced to OPAQUE because JasperReports paints the background colour only on
		// opaque elements. A later setTransparencia(TRANSPARENCIA_TRANSPARENTE) hides the colour
		// again.
		djStyle.getStyle().setTransparency(Transparency.OPAQUE);
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public Colour getColorDeFondo() {
		Colour color = null;
		if( djStyle.getStyle().getBackgroundColor() != null )
			color = new Colour(djStyle.getStyle().getBackgroundColor());
		return color;
	}

	/** Asigna el color del texto */
	public void setColorDeTexto(Colour colorDeTexto) {
		djStyle.getStyle().setTextColor(colorDeTexto.getColor());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public Colour getColorDeTexto() {
		Colour color = null;
		if( djStyle.getStyle().getTextColor() != null )
			color = new Colour(djStyle.getStyle().getTextColor());
		return color;
	}

	/** Establece los atributos de borde (izquierda, derecha, superior, inferior)*/
	public void setBorde(Borde borde) {
		// Sets the border shared by all sides. The per-side setters below write separate
		// properties, so a caller can refine one side afterwards.
		djStyle.getStyle().setBorder(borde.getBorder());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	protected void borrarBorde() {
		// Clears only the shared border. Any per-side borders already set remain.
		djStyle.getStyle().setBorder(null);
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	public void setBordeSuperior(Borde borde) {
		// Each side setter writes its own Style property. A null Borde throws NullPointerException
		// when getBorder is called.
		djStyle.getStyle().setBorderTop(borde.getBorder());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public void setBordeInferior(Borde borde) {
		djStyle.getStyle().setBorderBottom(borde.getBorder());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public void setBordeDerecho(Borde borde) {
		djStyle.getStyle().setBorderRight(borde.getBorder());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public void setBordeIzquierdo(Borde borde) {
		djStyle.getStyle().setBorderLeft(borde.getBorder());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	/**
	 * Each border getter returns null when its property is unset; otherwise it returns a new Borde
	 * wrapping the stored value.
	 */
	public Borde getBorde() {
		Borde borde = null;
		if( djStyle.getStyle().getBorder() != null )
			borde = new Borde(djStyle.getStyle().getBorder());
		return borde;
	}
	public Borde getBordeSuperior() {
		Borde borde = null;
		if( djStyle.getStyle().getBorderTop() != null )
			borde = new Borde(djStyle.getStyle().getBorderTop());
		return borde;
	}
	public Borde getBordeInferior() {
		Borde borde = null;
		if( djStyle.getStyle().getBorderBottom() != null )
			borde = new Borde(djStyle.getStyle().getBorderBottom());
		return borde;
	}
	public Borde getBordeDerecho() {
		Borde borde = null;
		if( djStyle.getStyle().getBorderRight() != null )
			borde = new Borde(djStyle.getStyle().getBorderRight());
		return borde;
	}
	public Borde getBordeIzquierdo() {
		Borde borde = null;
		if( djStyle.getStyle().getBorderLeft() != null )
			borde = new Borde(djStyle.getStyle().getBorderLeft());
		return borde;
	}

	/** Asigna el color del borde */
	public void setColorDeBorde(Colour colorDeBorde) {
		djStyle.getStyle().setBorderColor(colorDeBorde.getColor());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public Colour getColorDeBorde() {
		Colour color = null;
		if( djStyle.getStyle().getBorderColor() != null )
			color = new Colour(djStyle.getStyle().getBorderColor());
		return color;
	}

	/** Asigna la alineación vertical */
	public void setAlineacionVertical(AlineacionVertical alineacionVertical) {
		djStyle.getStyle().setVerticalAlign(alineacionVertical.getVerticalAlign());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public AlineacionVertical getAlineacionVertical() {
		AlineacionVertical alineacion = null;
		if( djStyle.getStyle().getVerticalAlign() != null )
			alineacion = new AlineacionVertical(djStyle.getStyle().getVerticalAlign());
		return alineacion;
	}

	/** Asigna la alineación horizontal */
	public void setAlineacionHorizontal(AlineacionHorizontal alineacionHorizontal) {
		djStyle.getStyle().setHorizontalAlign(alineacionHorizontal.getHorizontalAlign());
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}
	public AlineacionHorizontal getAlineacionHorizontal() {
		AlineacionHorizontal alineacion = null;
		if( djStyle.getStyle().getHorizontalAlign() != null )
			alineacion = new AlineacionHorizontal(djStyle.getStyle().getHorizontalAlign());
		return alineacion;
	}

	/** Asigna el espacio en torno a la celda */
	public void setPadding(Integer padding) {
		// A null padding is stored as null, and getPadding then reports it as 0.
		djStyle.getStyle().setPadding(padding);
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	/**
	 * Does not touch the format flags, unlike the other visual setters.
	 */
	public void setRotacion(Rotacion rotacion) {
		djStyle.getStyle().setRotation(rotacion.getRotation());
	}

	public Integer getPadding() {
		// Starts from 0 so that callers, and hashCode, always receive a non-null value.
		Integer padding = Integer.valueOf(0);
		if( djStyle.getStyle().getPadding() != null )
			padding = djStyle.getStyle().getPadding();
		return padding;
	}
	public String getPatronDato() {
		return djStyle.getStyle().getPattern();
	}
	public void setPatronDato(String patronDato) {
		djStyle.getStyle().setPattern(patronDato);
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	/**
	 * Also leaves the format flags as they are. The int code is translated by getTransparency, so
	 * unknown codes become opaque.
	 */
	public void setTransparencia(int tipoTransparencia) {
		djStyle.getStyle().setTransparency(getTransparency(tipoTransparencia));
	}

	/**
	 * Asigna las propiedades visuales establecidas en el estilo pasado por parámetro, ignorándose el <i>nombre del estilo</i>,
	 * que es propio de cada elemento.
	 * @param estilo
	 */
	protected void setPropiedadesXxx(Estilo estilo) {
		// Copies every visual property of the other style, read through its protected getStyle.
		// The name, the rotation and the two flags of the source are not copied.
		djStyle.setFont(estilo.getStyle().getFont());
		djStyle.getStyle().setBackgroundColor(estilo.getStyle().getBackgroundColor());
		djStyle.getStyle().setTextColor(estilo.getStyle().getTextColor());
		djStyle.getStyle().setBorderTop(estilo.getStyle().getBorderTop());
		djStyle.getStyle().setBorderBottom(estilo.getStyle().getBorderBottom());
		djStyle.getStyle().setBorderLeft(estilo.getStyle().getBorderLeft());
		djStyle.getStyle().setBorderRight(estilo.getStyle().getBorderRight());
		// The shared border is written after the four side borders, so the copy ends with both
		// sets exactly as in the source.
		djStyle.getStyle().setBorder(estilo.getStyle().getBorder());
		djStyle.getStyle().setBorderColor(estilo.getStyle().getBorderColor());
		djStyle.getStyle().setVerticalAlign(estilo.getStyle().getVerticalAlign());
		djStyle.getStyle().setHorizontalAlign(estilo.getStyle().getHorizontalAlign());
		djStyle.getStyle().setPadding(estilo.getStyle().getPadding());
		djStyle.getStyle().setPattern(estilo.getStyle().getPattern());
		djStyle.getStyle().setTransparency(estilo.getStyle().getTransparency());
		// The flags are reset instead of being copied, so the target never inherits the source's
		// default-format marking.
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a un texto variable pero de forma que las nuevas propiedades solo se adapten
	 * lo imprescindible, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloTextoVariable() {
		// The preset methods change only horizontal alignment and pattern. Each call goes through
		// the normal setters, so it also clears both format flags.
		setAlineacionHorizontal(AlineacionHorizontal.IZQUIERDA);
		setPatronDato(Estilo.PATRON_CADENA);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a un texto invariable pero de forma que las nuevas propiedades solo se adapten
	 * lo imprescindible, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloTextoFijo() {
		setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		setPatronDato(Estilo.PATRON_CADENA);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un importe pero de forma que las nuevas propiedades solo
	 * se adapten, en lo preciso necesario, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloImporte() {
		setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		setPatronDato(Estilo.PATRON_IMPORTE_CON_SEP_MILES_2_DEC);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un entero pero de forma que las nuevas propiedades solo
	 * se adapten, en lo preciso necesario, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloEntero() {
		setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		setPatronDato(Estilo.PATRON_NUMERICO_CON_SEP_MILES_SIN_DEC);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de una fecha pero de forma que las nuevas propiedades solo
	 * se adapten, en lo preciso necesario, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloFecha() {
		setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		setPatronDato(Estilo.PATRON_FECHA_SEPARADOR_GUION_ANIO_4_DIGITOS);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un objeto de tipo fecha y hora, pero de forma que las nuevas propiedades solo
	 * se adapten, en lo preciso necesario, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloFechaHora() {
		setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		setPatronDato(Estilo.PATRON_FECHA_HORA_SEPARADOR_GUION_ANIO_4_DIGITOS);
	};

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un decimal pero de forma que las nuevas propiedades solo se adapten
	 * lo imprescindible, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloDecimal() {
		setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		setPatronDato(Estilo.PATRON_NUMERICO_CON_SEP_MILES_3_DEC);
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un decimal con un número determinado de posiciones decimales y con o sin separador de miles, pero de forma que las nuevas propiedades solo se adapten
	 * lo imprescindible, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloDecimal(int posicionesDecimales, boolean usarSeparadorMiles) {
		// Right alignment is applied before the switch, so every decimal count, including
		// out-of-range ones, ends up right-aligned.
		setAlineacionHorizontal(AlineacionHorizontal.DERECHA);

		// Selects a pattern by the number of decimals. For example, (2, true) gives ###,##0.00 and
		// (0, false) gives #####0.
		switch (posicionesDecimales) {
			case 0:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_SIN_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_SIN_DEC);		break;
			case 1:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_1_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_1_DEC);		break;
			case 2:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_2_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_2_DEC);		break;
			case 3:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_3_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_3_DEC);		break;
			case 4:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_4_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_4_DEC);		break;
			case 5:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_5_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_5_DEC);		break;
			case 6:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_6_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_6_DEC);		break;
			case 7:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_7_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_7_DEC);		break;
			case 8:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_8_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_8_DEC);		break;
			case 9:  setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_9_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_9_DEC);		break;
			case 10: setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_10_DEC : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_10_DEC);	break;
			// Reached for negative counts or counts above 10. For example, (12, true) gives the
			// grouped pattern with variable decimals.
			default: setPatronDato(usarSeparadorMiles ? Estilo.PATRON_NUMERICO_CON_SEP_MILES_Y_DEC_QUE_TENGA : Estilo.PATRON_NUMERICO_SIN_SEP_MILES_Y_DEC_QUE_TENGA);
		}
	}

	/**
	 * Cambia las propiedades del estilo para adaptarlo a la presentación de un porcentaje pero de forma que las nuevas propiedades solo
	 * se adapten, en lo preciso necesario, manteniéndose el resto intocadas
	 */
	public void setPropiedadesEstiloPorcentaje() {
		setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		setPatronDato(Estilo.PATRON_PORCENTAJE_2_DEC);
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de datos de texto variable
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoTextoVariable() {
		// The preset setters act on whatever DJHelper.clonarEstilo returns for the default
		// column-detail style, so every predefined factory inherits that style's font, colours,
		// borders and padding.
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloTextoVariable();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de datos de texto invariable
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoTextoFijo() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloTextoFijo();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de importe
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoImporte() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloImporte();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de entero
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoEntero() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloEntero();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de fecha
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoFecha() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloFecha();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de fecha y hora
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoFechaHora() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloFechaHora();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de decimal
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoDecimal() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloDecimal();
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de decimal con un número determinado
	 * de posiciones decimales y con o sin separador de miles
	 * @return Estilo
	 */
	public static Estilo getEstiloDecimal(int posicionesDecimales, boolean usarSeparadorMiles) {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		// Passes the arguments straight through, so the mapping from decimal count to pattern is
		// the one in setPropiedadesEstiloDecimal(int, boolean).
		estilo.setPropiedadesEstiloDecimal(posicionesDecimales, usarSeparadorMiles);
		return estilo;
	}

	/**
	 * Genera un estilo basado en el estilo por defecto usado para el detalle de las columnas
	 * y lo cambia suavemente para adaptarlo a un estilo de porcentaje
	 * @return Estilo
	 */
	public static Estilo getEstiloPredefinidoPorcentaje() {
		Estilo estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
		estilo.setPropiedadesEstiloPorcentaje();
		return estilo;
	}

	/**
	 * Exposes the inner JasperReports Style to subclasses and to setPropiedadesXxx, which reads
	 * another instance's values through it.
	 */
	protected Style getStyle() {
		return getDJStyle().getStyle();
	}

	/**
	 * Replaces the wrapper with a new DJStyle around the given Style. The format flags keep their
	 * current values.
	 */
	protected void setStyle(Style style) {
		this.djStyle = new DJStyle(style);
	}

	/**
	 * Genera un clon del estilo con un nuevo nombre interno.
	 * @return Estilo
	 */
	public Estilo clonar() {
		// The clone receives a fresh name from DevHelper.getNumeroUnico, so it never shares a
		// style name with its source.
		DJStyle djStyleClonado = (DJStyle)this.djStyle.clone();
		djStyleClonado.getStyle().setName(DevHelper.getNumeroUnico().toString()); // Asignarle un nuevo nombre al estilo clonado
		// The protected constructor leaves both flags FALSE, so a clone of a default-formatted
		// style loses that marking.
		return new Estilo(djStyleClonado);
	}

	protected Boolean isEstiloSinFormato() {
		return this.estiloSinFormato;
	}

	protected Boolean isEstiloConFormatosPorDefecto() {
		return this.estiloConFormatosPorDefecto;
	}

	/**
	 * Builders call this last, because every visual setter before it resets the flag to FALSE.
	 */
	protected void setEstiloConFormatosPorDefecto(Boolean isEstiloConFormatosPorDefecto) {
		this.estiloConFormatosPorDefecto = isEstiloConFormatosPorDefecto;
	};

	/**
	 * Asigna a los estilos proporcionados los valores por defecto de transparencia:
	 * Se establece transparente el estilo de las celdas de detalle de columnas y opaco el de las celdas de cabecera de las columnas.
	 * @param cabeceraColumna
	 * @param detalleColumna
	 */
	protected static void setTransparenciaPorDefectoEstilosColumnas(Estilo cabeceraColumna, Estilo detalleColumna) {
		// Either argument may be null; only the non-null ones are changed. The header becomes
		// opaque and the detail becomes transparent.
		if( cabeceraColumna != null )
			cabeceraColumna.setTransparencia(TRANSPARENCIA_OPACA);
		if( detalleColumna != null )
			detalleColumna.setTransparencia(TRANSPARENCIA_TRANSPARENTE);
	}

	// No traza nada: los cambios de estilo no se registran
	protected void getTrazaEstilo(String tipoElemento) {
	}

	private void setPadding(Integer paddingSuperior, Integer paddingDerecho, Integer paddingInferior, Integer paddingIzquierdo) {
		// Each null side is stored as 0, so the four padding properties are never left null by
		// this method.
		djStyle.getStyle().setPaddingTop(paddingSuperior == null ? Integer.valueOf(0) : paddingSuperior);
		djStyle.getStyle().setPaddingRight(paddingDerecho == null ? Integer.valueOf(0) : paddingDerecho);
		djStyle.getStyle().setPaddingBottom(paddingInferior == null ? Integer.valueOf(0) : paddingInferior);
		djStyle.getStyle().setPaddingLeft(paddingIzquierdo == null ? Integer.valueOf(0) : paddingIzquierdo);
		this.estiloConFormatosPorDefecto = Boolean.FALSE;
		this.estiloSinFormato = Boolean.FALSE;
	}

	private String getTrazaRGB(Color color) {
		StringBuffer sb = new StringBuffer("");
		// A null colour yields the text No color. Otherwise the output starts with a space; for
		// example, pure red yields " R=255 G=0 B=0".
		if (color == null)
			sb.append("No color");
		else
			sb.append(" R=")
				.append(color.getRed())
				.append(" G=")
				.append(color.getGreen())
				.append(" B=")
				.append(color.getBlue());
		return sb.toString();
	}

	private void setValores(StringBuffer nombreEstilo, Fuente fuente, String patronDato, Boolean isEstiloSinFormato) {
		// Validation order is name, then pattern, then font, and the first failure wins; for
		// example, a valid name with a null pattern reports the pattern even when the font is also
		// null.
		if( nombreEstilo == null || nombreEstilo.toString().trim().length() == 0 )
			throw new IllegalArgumentException("No se puede proporcionar un nombre de estilo nulo o vacío.");
		else{
			if (patronDato == null)
				throw new IllegalArgumentException(new StringBuffer("No se pudo instanciar ")
					.append(Estilo.class.getName())
					.append(" porque se envió una patronDato nulo")
					.toString());
			else {
				if (fuente == null)
					throw new IllegalArgumentException(new StringBuffer("No se pudo instanciar ")
						.append(Estilo.class.getName())
						.append(" porque se envió una fuente nula")
						.toString());
				else {
					// A null flag is treated as TRUE, which is the value the public constructors
					// pass when the default font is used.
					if (isEstiloSinFormato == null)
						isEstiloSinFormato = Boolean.TRUE;

					// Creates a brand-new blank DJStyle, so setValores discards whatever djStyle
					// held before.
					djStyle = DJStyle.createBlankStyle(nombreEstilo.toString());
					djStyle.getStyle().setPattern(patronDato);
					djStyle.setFont(fuente.getFont());
					this.estiloSinFormato = isEstiloSinFormato;
					this.estiloConFormatosPorDefecto = Boolean.FALSE;
					// New styles start transparent. setColorDeFondo later switches them to opaque
					// so that a background colour shows.
					djStyle.getStyle().setTransparency(Transparency.TRANSPARENT);
				}
			}
		}
	}

	/**
	 * Returns a new instance built the same way as the fixed report header, not the
	 * ESTILO_FRACC_CABECERA_INFORME object itself.
	 */
	private static Estilo getEstiloCabeceraInformePorDefecto() {
		// Se usa directamente el estilo pre-definido de FRACC
		return getEstiloFraccCabeceraInforme();
	}

	private static Estilo getEstiloPieInformePorDefecto() {
		// Se usa directamente el estilo pre-definido de FRACC
		return getEstiloFraccPieInforme();
	}

	private static Estilo getEstiloTituloPorDefecto() {
		Estilo estiloTituloPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloTituloPorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		try {
			// Each property key is built by FraccConfigProperties.getClave from the default-report
			// prefix, the element name and the attribute. Boolean.valueOf gives FALSE for a
			// missing key, so absent bold, underline or italic settings simply turn those features
			// off.
			estiloTituloPorDefecto = DJHelper.componerEstilo(
					1,
					"1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "negrita"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "subrayado"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "cursiva"))),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "alineacionVertical")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "nombreFuente")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "colorTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "colorFondo")),
					null
			);
		}
		catch (Throwable t) {
			// Any Throwable raised while composing falls back to a clone of the fixed title, which
			// is already set because ESTILO_FRACC_TITULO is declared earlier. The failure is
			// logged as a warning instead of stopping class initialisation.
			estiloTituloPorDefecto = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_TITULO);
			Traza.warn("FRACC.GIN", Estilo.class,
					"getEstiloTituloPorDefecto()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					t);
		}
		return estiloTituloPorDefecto;
	}

	private static Estilo getEstiloSubtituloPorDefecto() {
		Estilo estiloSubtituloPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloSubtituloPorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		try {
			estiloSubtituloPorDefecto = DJHelper.componerEstilo(
					2,
					"1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "negrita"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "subrayado"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "cursiva"))),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "alineacionVertical")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "nombreFuente")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "colorTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "colorFondo")),
					null
			);
		}
		catch (Throwable t) {
			// Same fallback as the title, using the fixed subtitle, which is already initialised
			// because of declaration order.
			estiloSubtituloPorDefecto = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_SUBTITULO);
			Traza.warn("FRACC.GIN", Estilo.class,
					"getEstiloSubtituloPorDefecto()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					t);
		}
		return estiloSubtituloPorDefecto;
	}

	private static Estilo getEstiloCabeceraColumnasPorDefecto() {
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		Estilo estiloCabeceraColumnasPorDefecto = null;
		try {
			// The header call passes one more argument than the title call: the border colour read
			// from the estiloCuadriculaCabeceraTabla key.
			estiloCabeceraColumnasPorDefecto = DJHelper.componerEstilo(
					3,
					"1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "negrita"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "subrayado"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "cursiva"))),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "alineacionVertical")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "nombreFuente")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "colorTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna", "colorFondo")),
					null,
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla", "colorBorde"))
			);
		}
		catch (Throwable t) {
			// Catches any Throwable, as the title and subtitle builders do, and falls back to a
			// clone of ESTILO_FRACC_CABECERA_COLUMNA.
			estiloCabeceraColumnasPorDefecto = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_CABECERA_COLUMNA);
			Traza.warn("FRACC.GIN", Estilo.class,
					"getEstiloCabeceraColumnasPorDefecto()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					t);
		}
		return estiloCabeceraColumnasPorDefecto;
	}

	private static Estilo getEstiloDetalleColumnasPorDefecto() {
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		Estilo estiloDetalleColumnasPorDefecto = null;
		try {
			// Also passes the border colour, this time from the estiloCuadriculaDetalleTabla key.
			// The result seeds every getEstiloPredefinido factory.
			estiloDetalleColumnasPorDefecto = DJHelper.componerEstilo(
					4,
					"1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "negrita"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "subrayado"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "cursiva"))),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "alineacionVertical")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "nombreFuente")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "colorTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna", "colorFondo")),
					null,
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla", "colorBorde"))
			);
		}
		catch (ExcepcionFuncional ef) {
			// Only ExcepcionFuncional is caught here. Any other exception from composing escapes
			// the static initialiser, and the class then fails to load.
			estiloDetalleColumnasPorDefecto = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS);
			Traza.warn("FRACC.GIN",
					Estilo.class,
					"getEstiloDetalleColumnasPorDefecto()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		return estiloDetalleColumnasPorDefecto;
	}

	private static Estilo getEstiloOperacionTotalizadoraPorDefecto() {
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		Estilo estiloTotalizacionColumnaPorDefecto = null;
		try {
			// Totals are composed without a border colour. As with the detail builder, only
			// ExcepcionFuncional leads to the fixed fallback.
			estiloTotalizacionColumnaPorDefecto = DJHelper.componerEstilo(
					8,
					"1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "negrita"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "subrayado"))),
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "cursiva"))),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "alineacionVertical")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "nombreFuente")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "colorTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora", "colorFondo")),
					null
			);
		}
		catch (ExcepcionFuncional ef) {
			estiloTotalizacionColumnaPorDefecto = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA);
			Traza.warn("FRACC.GIN",
					Estilo.class, "getEstiloOperacionTotalizadoraPorDefecto()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		return estiloTotalizacionColumnaPorDefecto;
	}

	private static Estilo getEstiloInformeSinDatosPorDefecto() {
		// Built entirely in code and never read from configuration. Its values match the fixed
		// no-data style, but it is a separate instance.
		Estilo estiloInformeSinDatosPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloInformeSinDatosPorDefecto.setFuente(new Fuente(8, "Verdana", Boolean.TRUE));
		estiloInformeSinDatosPorDefecto.setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		estiloInformeSinDatosPorDefecto.setColorDeTexto(new Colour(128, 21, 0));
		estiloInformeSinDatosPorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloInformeSinDatosPorDefecto;
	}

	private static Estilo getEstiloGeneralPorDefecto() {
		Estilo estiloGeneralPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloGeneralPorDefecto.setFuente(Fuente.getFuentePorDefecto());
		estiloGeneralPorDefecto.setColorDeTexto(Colour.BLACK);
		estiloGeneralPorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloGeneralPorDefecto;
	}

	/**
	 * Sets only the background colour, which also makes the style opaque. The default-format flag
	 * is never raised, so it stays FALSE.
	 */
	private static Estilo getEstiloFilasImparesPorDefecto() {
		Estilo estiloFilasImparesPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloFilasImparesPorDefecto.setColorDeFondo(new Colour(234, 234, 234));
		return estiloFilasImparesPorDefecto;
	}

	/**
	 * Each fixed builder follows the same order: create a blank style, set its visual properties,
	 * and raise the default-format flag last.
	 */
	private static Estilo getEstiloFraccCabeceraInforme() {
		Estilo estiloCabeceraPorDefecto = Estilo.crearEstiloEnBlanco();
		estiloCabeceraPorDefecto.setFuente(new Fuente(8, "Verdana"));
		estiloCabeceraPorDefecto.setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		estiloCabeceraPorDefecto.setColorDeTexto(new Colour("383838"));
		estiloCabeceraPorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloCabeceraPorDefecto;
	}

	private static Estilo getEstiloFraccPieInforme() {
		Estilo estiloPiePorDefecto = Estilo.crearEstiloEnBlanco();
		estiloPiePorDefecto.setFuente(new Fuente(8, "Verdana"));
		estiloPiePorDefecto.setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		estiloPiePorDefecto.setAlineacionVertical(AlineacionVertical.MEDIO);
		estiloPiePorDefecto.setColorDeTexto(new Colour("383838"));
		estiloPiePorDefecto.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloPiePorDefecto;
	}

	private static Estilo getEstiloFraccTitulo() {
		Estilo estiloTituloFracc = Estilo.crearEstiloEnBlanco();
		estiloTituloFracc.setFuente(new Fuente(13, "Verdana", Boolean.TRUE));
		estiloTituloFracc.setAlineacionHorizontal(AlineacionHorizontal.IZQUIERDA);
		estiloTituloFracc.setAlineacionVertical(AlineacionVertical.MEDIO);
		estiloTituloFracc.setColorDeFondo(Colour.WHITE);
		estiloTituloFracc.setColorDeTexto(Colour.BLACK);
		estiloTituloFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloTituloFracc;
	}

	private static Estilo getEstiloFraccSubtitulo() {
		Estilo estiloSubtituloFracc = Estilo.crearEstiloEnBlanco();
		estiloSubtituloFracc.setFuente(new Fuente(10, "Verdana", Boolean.TRUE));
		estiloSubtituloFracc.setAlineacionHorizontal(AlineacionHorizontal.IZQUIERDA);
		estiloSubtituloFracc.setAlineacionVertical(AlineacionVertical.MEDIO);
		estiloSubtituloFracc.setColorDeFondo(Colour.WHITE);
		estiloSubtituloFracc.setColorDeTexto(Colour.DARK_GRAY);
		estiloSubtituloFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloSubtituloFracc;
	}

	/**
	 * Column header: bold white text on grey, centred both ways, with thin borders and light-grey
	 * border colour, padding 5, and opaque.
	 */
	private static Estilo getEstiloFraccCabeceraColumnas() {
		Estilo estiloCabeceraColumnasFracc = Estilo.crearEstiloEnBlanco();
		estiloCabeceraColumnasFracc.setFuente(new Fuente(10, "Verdana", Boolean.TRUE));
		estiloCabeceraColumnasFracc.setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		estiloCabeceraColumnasFracc.setAlineacionVertical(AlineacionVertical.MEDIO);
		estiloCabeceraColumnasFracc.setColorDeTexto(Colour.WHITE); // Blanco
		estiloCabeceraColumnasFracc.setColorDeFondo(Colour.GRAY);  // Gris
		// The shared border is set first. The side setters then write the four per-side
		// properties, with the bottom one different from the others.
		estiloCabeceraColumnasFracc.setBorde(Borde.FINO);
		estiloCabeceraColumnasFracc.setBordeInferior(Borde.LINEA_2_PUNTOS); // Separar el título de sus datos
		estiloCabeceraColumnasFracc.setBordeIzquierdo(Borde.FINO);
		estiloCabeceraColumnasFracc.setBordeSuperior(Borde.FINO);
		estiloCabeceraColumnasFracc.setBordeDerecho(Borde.FINO);
		estiloCabeceraColumnasFracc.setColorDeBorde(Colour.LIGHT_GREY);
		// Padding goes through setPadding(Integer), which resets the flags; the flag line below
		// raises the default-format flag again.
		estiloCabeceraColumnasFracc.setPadding(Integer.valueOf(5));
		estiloCabeceraColumnasFracc.setTransparencia(TRANSPARENCIA_OPACA);
		estiloCabeceraColumnasFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloCabeceraColumnasFracc;
	}

	/**
	 * Column detail: plain black text at the top left, with thin left and right borders only,
	 * light-grey border colour and padding 2.
	 */
	private static Estilo getEstiloFraccDetalleColumnas() {
		Estilo estiloDetalleColumnasFracc = Estilo.crearEstiloEnBlanco();
		estiloDetalleColumnasFracc.setFuente(new Fuente(8, "Verdana"));
		estiloDetalleColumnasFracc.setAlineacionHorizontal(AlineacionHorizontal.IZQUIERDA);
		estiloDetalleColumnasFracc.setAlineacionVertical(AlineacionVertical.ARRIBA);
		estiloDetalleColumnasFracc.setColorDeTexto(Colour.BLACK);
		estiloDetalleColumnasFracc.setBordeIzquierdo(Borde.FINO);
		estiloDetalleColumnasFracc.setBordeDerecho(Borde.FINO);
		estiloDetalleColumnasFracc.setColorDeBorde(Colour.LIGHT_GREY);
		// Setting the white background makes the style opaque. The transparency call below must
		// come after this line, or the detail would stay opaque.
		estiloDetalleColumnasFracc.setColorDeFondo(Colour.WHITE);
		estiloDetalleColumnasFracc.setPadding(Integer.valueOf(2));
		// Ends transparent, which stops the white background from being painted; the fill then
		// comes from whatever lies behind the cell, such as the alternating-row style.
		estiloDetalleColumnasFracc.setTransparencia(TRANSPARENCIA_TRANSPARENTE);
		estiloDetalleColumnasFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloDetalleColumnasFracc;
	}

	/**
	 * Totals row: bold black text, right-aligned on a grey background, with a one-point border,
	 * dark-grey border colour, padding 2, and opaque.
	 */
	private static Estilo getEstiloFraccOperacionTotalizadora() {
		Estilo estiloCabeceraColumnasFracc = Estilo.crearEstiloEnBlanco();
		estiloCabeceraColumnasFracc.setFuente(new Fuente(8, "Verdana", Boolean.TRUE));
		estiloCabeceraColumnasFracc.setAlineacionHorizontal(AlineacionHorizontal.DERECHA);
		estiloCabeceraColumnasFracc.setAlineacionVertical(AlineacionVertical.MEDIO);
		estiloCabeceraColumnasFracc.setColorDeTexto(Colour.BLACK);
		estiloCabeceraColumnasFracc.setColorDeFondo(Colour.GRAY);
		estiloCabeceraColumnasFracc.setBorde(Borde.LINEA_1_PUNTO);
		estiloCabeceraColumnasFracc.setColorDeBorde(Colour.DARK_GRAY);
		estiloCabeceraColumnasFracc.setPadding(Integer.valueOf(2));
		estiloCabeceraColumnasFracc.setTransparencia(TRANSPARENCIA_OPACA);
		estiloCabeceraColumnasFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloCabeceraColumnasFracc;
	}

	/**
	 * Fixed no-data style: bold Verdana 8, centred, with the text colour built from RGB 128, 21,
	 * 0.
	 */
	private static Estilo getEstiloFraccInformeSinDatos() {
		Estilo estiloInformeSinDatosFracc = Estilo.crearEstiloEnBlanco();
		estiloInformeSinDatosFracc.setFuente(new Fuente(8, "Verdana", Boolean.TRUE));
		estiloInformeSinDatosFracc.setAlineacionHorizontal(AlineacionHorizontal.CENTRO);
		estiloInformeSinDatosFracc.setColorDeTexto(new Colour(128, 21, 0));
		estiloInformeSinDatosFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloInformeSinDatosFracc;
	}

	private static Estilo getEstiloFraccGeneral() {
		Estilo estiloGeneralFracc = Estilo.crearEstiloEnBlanco();
		estiloGeneralFracc.setFuente(Fuente.getFuentePorDefecto());
		estiloGeneralFracc.setColorDeTexto(Colour.BLACK);
		estiloGeneralFracc.setEstiloConFormatosPorDefecto(Boolean.TRUE);
		return estiloGeneralFracc;
	}

	/**
	 * Same as the default odd-row style. It only sets the background colour and does not raise the
	 * default-format flag.
	 */
	private static Estilo getEstiloFraccFilasImpares() {
		Estilo estiloFilasImparesFracc = Estilo.crearEstiloEnBlanco();
		estiloFilasImparesFracc.setColorDeFondo(new Colour(234, 234, 234));
		return estiloFilasImparesFracc;
	}

	/**
	 * Translates the int codes used by setTransparencia into the DynamicJasper enum. For example,
	 * setTransparencia(7) results in OPAQUE.
	 */
	private Transparency getTransparency(int tipoTransparencia) {
		Transparency transparencia = null;
		switch (tipoTransparencia) {
			case TRANSPARENCIA_TRANSPARENTE:
				transparencia = Transparency.TRANSPARENT;
				break;
			case TRANSPARENCIA_OPACA:
				transparencia = Transparency.OPAQUE;
				break;
			// Unknown codes are treated the same as TRANSPARENCIA_OPACA, so no code produces a
			// null transparency.
			default:
				transparencia = Transparency.OPAQUE;
		}
		return transparencia;
	}

	@Override
	public String toString() {
		// Wraps the commons-lang reflective dump of the fields (djStyle and the two flags) as
		// {class name >>> [...]}.
		return new StringBuffer("{")
			.append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}")
			.toString();
	}

}
