package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.DJCalculation;

import ip2.comun.informes.vista.Constantes;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A report column: header text with its style, detail style, width in points, data length, data
 * type, totalling operation and its style, grouping and exclusion flags, and the database field
 * name. Every public constructor requires header text.
 */
public class Columna
	implements Serializable
{
	private static final String ANCHO = "ancho=";
	private static final String TEXTO_CABECERA_COLUMNA = "textoCabeceraColumna=";
	/**
	 * Constructors that take no operation pass this shared constant, which replaces the field
	 * default built from DJCalculation.NOTHING.
	 */
	public static final OperacionTotalizadora OPERACION_TOTALIZADORA_NINGUNA = OperacionTotalizadora.NINGUNA;
	private Texto textoCabeceraColumna = null;
	private Estilo estiloDetalleColumna = null;
	/** Ancho de la columna en puntos. La longitud en caracteres depende de la tipografía. */
	private Integer ancho = null;
	/** Longitud en caracteres de los datos. */
	private Integer longitudDatos = null;
	/**
	 * The setter accepts null, so callers of either getter must allow for it.
	 */
	private Boolean anchoAjustableALongitudDato = Boolean.FALSE;
	private TipoDatoColumna tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
	private OperacionTotalizadora operacionTotalizadora = new OperacionTotalizadora( ar.com.fdvs.dj.domain.DJCalculation.NOTHING );
	/** Estilo de las operaciones totalizadoras. */
	private Estilo estiloOperacionTotalizadora = null;
	/** Indica si la columna es campo de agrupación. */
	private Boolean indicadorAgrupacion  = Boolean.FALSE;
	private Boolean indicadorExclusionDeInforme  = Boolean.FALSE;
	/** Nombre del campo en la base de datos. */
	private String nombreCampoBD = null;
	/** Tipo de dato de este objeto en manejo de entidades. */
	private char tipoDatoME;
	
	/**
	 * Private, so code outside the class cannot create a column without header text. Nothing in
	 * this class calls it, hence the suppressed warning.
	 */
	@SuppressWarnings("unused")
	private Columna(){}
	
	public Columna( String textoCabeceraColumna )
	{
		// Delegates with no operation and no grouping; the detail style stays null.
		this( textoCabeceraColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, Boolean.FALSE );
	}
	
	/**
	 * Constructor.
	 * Define una columna de informe.
	 * @param textoCabeceraColumna Texto a presentar en la cabecera.
	 * @param estiloDetalleColumna Estilo que se empleará en las filas de detalle.
	 */
	public Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, Boolean.FALSE );
	}
	
	/**
	 * Constructor.
	 * Define una columna de informe.
	 * @param textoCabeceraColumna Texto a presentar en la cabecera.
	 * @param estiloCabeceraColumna Estilo que se empleará en la cabecera.
	 * @param estiloDetalleColumna Estilo que se empleará en las filas de detalle.
	 */
	public Columna( String textoCabeceraColumna, Estilo estiloCabeceraColumna, Estilo estiloDetalleColumna )
	{
		this( textoCabeceraColumna, estiloCabeceraColumna, estiloDetalleColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, Boolean.FALSE );
	}
	
	public Columna( String textoCabeceraColumna, TipoDatoColumna tipoDato )
	{
		this( textoCabeceraColumna, tipoDato, Columna.OPERACION_TOTALIZADORA_NINGUNA, Boolean.FALSE );
	}

	public Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, TipoDatoColumna tipoDato )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, tipoDato, Columna.OPERACION_TOTALIZADORA_NINGUNA, Boolean.FALSE );
	}

	/**
	 * Public constructors always pass Boolean.FALSE for grouping, so a grouping column can only be
	 * built through these private overloads.
	 */
	private Columna( String textoCabeceraColumna, Boolean indicadorAgrupacion )
	{
		this( textoCabeceraColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, indicadorAgrupacion );
	}
	
	private Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, Boolean indicadorAgrupacion )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, indicadorAgrupacion );
	}
	
	private Columna( String textoCabeceraColumna, Estilo estiloCabeceraColumna, Estilo estiloDetalleColumna, Boolean indicadorAgrupacion )
	{
		this( textoCabeceraColumna, estiloCabeceraColumna, estiloDetalleColumna, Columna.OPERACION_TOTALIZADORA_NINGUNA, indicadorAgrupacion );
	}

	private Columna( String textoCabeceraColumna, TipoDatoColumna tipoDato, Boolean indicadorAgrupacion )
	{
		this( textoCabeceraColumna, tipoDato, Columna.OPERACION_TOTALIZADORA_NINGUNA, indicadorAgrupacion );
	}

	private Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, TipoDatoColumna tipoDato, Boolean indicadorAgrupacion )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, tipoDato, Columna.OPERACION_TOTALIZADORA_NINGUNA, indicadorAgrupacion );
	}

	/**
	 * Constructor.
	 * Define una columna de informe.
	 * @param textoCabeceraColumna Texto a presentar en la cabecera.
	 * @param operacionTotalizadora Operación totalizadora para esta columna.
	 */
	public Columna( String textoCabeceraColumna, OperacionTotalizadora operacionTotalizadora )
	{
		this( textoCabeceraColumna, operacionTotalizadora, Boolean.FALSE );
	}
	
	/**
	 * Constructor.
	 * Define una columna de informe.
	 * @param textoCabeceraColumna Texto a presentar en la cabecera.
	 * @param estiloDetalleColumna Estilo que se empleará en las filas de detalle.
	 * @param operacionTotalizadora Operación totalizadora para esta columna.
	 */
	public Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, OperacionTotalizadora operacionTotalizadora )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, operacionTotalizadora, Boolean.FALSE );
	}
	
	/**
	 * Constructor.
	 * Define una columna de informe.
	 * @param textoCabeceraColumna Texto a presentar en la cabecera. El estilo sólo se utiliza en la cabecera.
	 * @param estiloCabeceraColumna Estilo que se empleará en la cabecera.
	 * @param estiloDetalleColumna Estilo que se empleará en las filas de detalle.
	 * @param operacionTotalizadora Operación totalizadora para esta columna.
	 */
	public Columna( String textoCabeceraColumna, Estilo estiloCabeceraColumna, Estilo estiloDetalleColumna, OperacionTotalizadora operacionTotalizadora )
	{
		this( textoCabeceraColumna, estiloCabeceraColumna, estiloDetalleColumna, operacionTotalizadora, Boolean.FALSE );
	}
	
	public Columna( String textoCabeceraColumna, TipoDatoColumna tipoDato, OperacionTotalizadora operacionTotalizadora )
	{
		this( textoCabeceraColumna, tipoDato, operacionTotalizadora, Boolean.FALSE );
	}

	public Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, TipoDatoColumna tipoDato, OperacionTotalizadora operacionTotalizadora )
	{
		this( textoCabeceraColumna, estiloDetalleColumna, tipoDato, operacionTotalizadora, Boolean.FALSE );
	}

	private Columna( String textoCabeceraColumna, OperacionTotalizadora operacionTotalizadora, Boolean indicadorAgrupacion )
	{
		// The names array and the values array pair up by position, so their order must match.
		DevHelper.comprobarArgumentosNulos( new String[]{ "textoCabeceraColumna", "indicadorAgrupacion" }, new Object[]{ textoCabeceraColumna, indicadorAgrupacion }, "new Columna()" );
		this.textoCabeceraColumna = new Texto( textoCabeceraColumna );
		// operacionTotalizadora is not among the arguments passed to comprobarArgumentosNulos, so
		// a null operation is stored as given and replaces the field default.
		this.operacionTotalizadora = operacionTotalizadora;
		this.indicadorAgrupacion = (indicadorAgrupacion == null) ? Boolean.FALSE : indicadorAgrupacion;
	}	

	private Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, OperacionTotalizadora operacionTotalizadora, Boolean indicadorAgrupacion )
	{
		DevHelper.comprobarArgumentosNulos( new String[]{ "textoCabeceraColumna", "estiloDetalleColumna", "indicadorAgrupacion" }, new Object[]{ textoCabeceraColumna, estiloDetalleColumna, indicadorAgrupacion }, "new Columna()" );
		this.textoCabeceraColumna = new Texto( textoCabeceraColumna );
		this.estiloDetalleColumna = estiloDetalleColumna;
		this.operacionTotalizadora = operacionTotalizadora;
		this.indicadorAgrupacion = (indicadorAgrupacion == null) ? Boolean.FALSE : indicadorAgrupacion;
	}	

	private Columna( String textoCabeceraColumna, Estilo estiloCabeceraColumna, Estilo estiloDetalleColumna, OperacionTotalizadora operacionTotalizadora, Boolean indicadorAgrupacion )
	{
		DevHelper.comprobarArgumentosNulos( new String[]{ "textoCabeceraColumna", "estiloCabeceraColumna", "estiloDetalleColumna", "indicadorAgrupacion" }, new Object[]{ textoCabeceraColumna, estiloCabeceraColumna, estiloDetalleColumna, indicadorAgrupacion }, "new Columna()" );
		// The header style is kept inside the Texto rather than in a field of its own.
		// getEstiloCabeceraColumna and setEstiloCabeceraColumna read and write it there, and the
		// Texto from getTextoCabeceraColumna shows those changes.
		this.textoCabeceraColumna = new Texto( textoCabeceraColumna, estiloCabeceraColumna );
		this.estiloDetalleColumna = estiloDetalleColumna;
		this.ancho = ancho;
		this.operacionTotalizadora = operacionTotalizadora;
		this.indicadorAgrupacion = (indicadorAgrupacion == null) ? Boolean.FALSE : indicadorAgrupacion;
	}	

	private Columna( String textoCabeceraColumna, TipoDatoColumna tipoDato, OperacionTotalizadora operacionTotalizadora, Boolean indicadorAgrupacion )
	{
		DevHelper.comprobarArgumentosNulos( new String[]{ "textoCabeceraColumna", "tipoDato", "indicadorAgrupacion" }, new Object[]{ textoCabeceraColumna, tipoDato, indicadorAgrupacion }, "new Columna()" );
		this.textoCabeceraColumna = new Texto( textoCabeceraColumna );
		this.tipoDato = tipoDato;
		this.operacionTotalizadora = operacionTotalizadora;
		this.indicadorAgrupacion = (indicadorAgrupacion == null) ? Boolean.FALSE : indicadorAgrupacion;
	}
	
	private Columna( String textoCabeceraColumna, Estilo estiloDetalleColumna, TipoDatoColumna tipoDato, OperacionTotalizadora operacionTotalizadora, Boolean indicadorAgrupacion )
	{
		DevHelper.comprobarArgumentosNulos( new String[]{ "textoCabeceraColumna", "estiloDetalleColumna", "tipoDato", "indicadorAgrupacion" }, new Object[]{ textoCabeceraColumna, estiloDetalleColumna, tipoDato, indicadorAgrupacion }, "new Columna()" );
		this.textoCabeceraColumna = new Texto( textoCabeceraColumna );
		this.estiloDetalleColumna = estiloDetalleColumna;
		this.tipoDato = tipoDato;
		this.operacionTotalizadora = operacionTotalizadora;
		this.indicadorAgrupacion = (indicadorAgrupacion == null) ? Boolean.FALSE : indicadorAgrupacion;
	}

	/**
	 * Obtiene el ancho de la columna en puntos.
	 * @return Ancho de la columna en puntos. La longitud en caracteres depende de la tipografía.
	 */
	public Integer getAnchoPuntos()
	{
		return this.ancho;
	}
	
	/**
	 * Obtiene el ancho de la columna en milímetros.
	 * @return Ancho de la columna en milímetros. La longitud en caracteres depende de la tipografía.
	 */
	public Integer getAnchoMm()
	{
		// Returns null while the width is unset. Math.round returns a long, which is narrowed to int.
		if( this.ancho == null )
		{
			return null;
		}
		Double anchoMm = new Double( String.valueOf( this.ancho ) ) * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		return new Long( Math.round( anchoMm.doubleValue() ) ).intValue();
	}
	
	/**
	 * Establece el ancho de la columna en puntos.
	 * @param ancho Ancho de la columna en puntos. La longitud en caracteres depende de la tipografía.
	 */
	public void setAnchoPuntos( Integer ancho )
	{
		this.ancho = ancho;
	}
	
	/**
	 * Establece el ancho de la columna en milímetros.
	 * El valor convertido a puntos se redondea al entero más cercano.
	 * @param anchoMm Ancho de la columna en milímetros. La longitud en caracteres depende de la tipografía.
	 */
	public void setAnchoMm( Integer anchoMm )
	{
		// A null anchoMm throws NumberFormatException, because String.valueOf(null) yields "null". Both conversions round, so
		// setAnchoMm followed by getAnchoMm may not return the value that was set.
		Double anchoPuntos = new Double( String.valueOf( anchoMm ) ) * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
		this.ancho = new Long( Math.round( anchoPuntos.doubleValue() ) ).intValue();
	}
	
	public void setAnchoAjustableALongitudDato( Boolean anchoAjustableALongitudDato )
	{
		this.anchoAjustableALongitudDato = anchoAjustableALongitudDato;
	}
	
	public Boolean isAnchoAjustableALongitudDato()
	{
		return this.anchoAjustableALongitudDato;
	}
	
	/**
	 * For a Boolean wrapper, JavaBeans introspection recognises only the get prefix, so this is
	 * the accessor bean-based tools find. isAnchoAjustableALongitudDato returns the same value.
	 */
	public Boolean getAnchoAjustableALongitudDato()
	{
		return this.anchoAjustableALongitudDato;
	}
	
	public void setLongitudDatos( Integer longitudDatos )
	{
		this.longitudDatos = longitudDatos;
	}
	
	public Integer getLongitudDatos()
	{
		return this.longitudDatos;
	}
	
	public Texto getTextoCabeceraColumna()
	{
		return this.textoCabeceraColumna;
	}
	
	public Estilo getEstiloCabeceraColumna()
	{
		return this.textoCabeceraColumna.getEstilo();
	}
	
	public void setEstiloCabeceraColumna( Estilo estiloCabeceraColumna )
	{
		this.textoCabeceraColumna.setEstilo( estiloCabeceraColumna );
	}
	
	public Estilo getEstiloDetalleColumna()
	{
		return this.estiloDetalleColumna;
	}
	
	/**
	 * Establece como estilo de detalle de la columna una copia del estilo dado.
	 * @param estiloDetalleColumna Estilo base que se copia.
	 */
	public void setEstiloDetalleColumna( Estilo estiloDetalleColumna )
	{
		// Constructors store the given detail style directly; only this setter routes it through
		// DJHelper.clonarEstilo.
		Estilo estiloClonado = DJHelper.clonarEstilo( estiloDetalleColumna );
		this.estiloDetalleColumna = estiloClonado;
	}
	
	public TipoDatoColumna getTipoDato()
	{
		return this.tipoDato;
	}
	
	/**
	 * Obtiene el nombre (calificado) del tipo de la clase que ejerce de dominio para la columna.
	 * @return El nombre del tipo de clase de dominio para la columna del informe.
	 */
	public String getNombreClaseTipoDato()
	{
		// setTipoDato accepts null, after which this call throws NullPointerException.
		return this.tipoDato.getClase().getName();
	}
	
	/**
	 * Define el tipo de dato de la columna mediante valores previstos por la clase.
	 * @param tipoDato Tipo de dato de la columna.
	 */
	public void setTipoDato( TipoDatoColumna tipoDato )
	{
		this.tipoDato = tipoDato;
	}
	
	public OperacionTotalizadora getOperacionTotalizadora()
	{
		return this.operacionTotalizadora;
	}
	
	public String getNombreOperacionTotalizadora()
	{
		return OperacionTotalizadora.getNombreOperacion( this.operacionTotalizadora );
	}
	
	/**
	 * Define la operación totalizadora para la columna.
	 * @param operacionTotalizadora Operación totalizadora.
	 */
	public void setOperacionTotalizadora( OperacionTotalizadora operacionTotalizadora )
	{
		this.operacionTotalizadora = operacionTotalizadora;
	}
	
	/**
	 * Define la operación totalizadora para la columna.
	 * @param operacionTotalizadora Operación totalizadora.
	 * @param estiloOperacionTotalizadora Estilo de las líneas de operaciones totalizadoras.
	 */
	public void setOperacionTotalizadora( OperacionTotalizadora operacionTotalizadora, Estilo estiloOperacionTotalizadora )
	{
		this.operacionTotalizadora = operacionTotalizadora;
		// Unlike setEstiloOperacionTotalizadora, this overload stores the style without passing it
		// through DJHelper.clonarEstilo.
		this.estiloOperacionTotalizadora = estiloOperacionTotalizadora;
	}
	
	public Estilo getEstiloOperacionTotalizadora()
	{
		return this.estiloOperacionTotalizadora;
	}
	
	public void setEstiloOperacionTotalizadora( Estilo estiloOperacionTotalizadora )
	{
		Estilo estiloClonado = DJHelper.clonarEstilo( estiloOperacionTotalizadora );
		this.estiloOperacionTotalizadora = estiloClonado;
	}
	
	private Boolean getIndicadorAgrupacion()
	{
		return this.indicadorAgrupacion;
	}
	
	public void setIndicadorExclusionDeInforme( Boolean indicadorExclusionDeInforme )
	{
		this.indicadorExclusionDeInforme = indicadorExclusionDeInforme;
	}
	
	/**
	 * Delegates so the get and is forms always agree. As with the width flag, only the get form is
	 * a bean property for a Boolean wrapper.
	 */
	public Boolean getIndicadorExclusionDeInforme()
	{
		return this.isIndicadorExclusionDeInforme();
	}
	
	public Boolean isIndicadorExclusionDeInforme()
	{
		return this.indicadorExclusionDeInforme;
	}
	
	public void setNombreCampoBD( String nombreCampoBD )
	{
		this.nombreCampoBD = nombreCampoBD;
	}
	
	public String getNombreCampoBD()
	{
		return this.nombreCampoBD;
	}
	
	public void setTipoDatoME( char tipoDatoME )
	{
		this.tipoDatoME = tipoDatoME;
	}
	
	public char getTipoDatoME()
	{
		return this.tipoDatoME;
	}
	
	/**
	 * Maps a calculation to a key in FRACCBundle. Any calculation not listed, including NOTHING,
	 * gets the "suma" legend. A null operacion throws NullPointerException at the first equals.
	 */
	protected String getLeyendaOperaciónTotalizadora( DJCalculation operacion )
	{
		String claveLeyenda = null;
		if( operacion.equals( DJCalculation.STANDARD_DEVIATION ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.desviacionEstandar";
		}
		else if( operacion.equals( DJCalculation.HIGHEST ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.maximo";
		}
		else if( operacion.equals( DJCalculation.LOWEST ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.minimo";
		}
		else if( operacion.equals( DJCalculation.AVERAGE ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.promedio";
		}
		else if( operacion.equals( DJCalculation.COUNT ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.recuento";
		}
		else if( operacion.equals( DJCalculation.SUM ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.suma";
		}
		else if( operacion.equals( DJCalculation.VARIANCE ) )
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.varianza";
		}
		else
		{
			claveLeyenda = "fracc.clases.informes.operacionTotalizadora.suma";
		}
		String leyenda = BundleTextosTraducidos.getTexto( "FRACCBundle", claveLeyenda );
		// A missing translation gives an empty legend instead of null.
		return (leyenda == null) ? "" : leyenda;
	}
	
	@Override
	public String toString()
	{
		// reflectionToString already starts with the class name, so the name appears twice, as in
		// "{ip2.comun.informes.negocio.Columna >>>
		// [ip2.comun.informes.negocio.Columna@…[ancho=…]]}".
		return new StringBuffer().append( "{" ).append( getClass().getName() ).append( " >>> [" ).append( ToStringBuilder.reflectionToString( this ) ).append( "]}" ).toString();
	}


	
}
