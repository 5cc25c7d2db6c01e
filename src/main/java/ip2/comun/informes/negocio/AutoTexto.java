package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.AutoText;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Define los autotextos que pueden utilizarse en las cabeceras y pies del informe. Los
 * autotextos generan texto en el informe de cara al usuario, siendo la salida siempre la misma
 * y formateada de la misma forma.
 * 
 */
public class AutoTexto 
	implements Serializable
{

	// ***** CONSTANTES *****

	/** Representa el autotexto que muestra la fecha de procesamiento del informe */
	public static final int TEXTO_TIPO_FECHA_INFORME = 0;

	/** Representa el autotexto que muestra la fecha y la hora de procesamiento del informe */
	public static final int TEXTO_TIPO_FECHA_Y_HORA_INFORME = 1;

	/** Representa el autotexto que muestra la hora de procesamiento del informe */
	public static final int TEXTO_TIPO_HORA_INFORME = 2;

	/** Representa el autotexto que muestra el número de página actual seguido de una barra y del
	 * total */
	public static final int TEXTO_TIPO_PAGINA_X_BARRA_Y = 3;

	/** Representa el autotexto que muestra el número de página actual */
	public static final int TEXTO_TIPO_PAGINA_X = 4;

	/** Representa el autotexto que muestra la palabra "Página" seguido del número de página y del
	 * total */
	public static final int TEXTO_TIPO_PAGINA_X_DE_Y = 5;

	/** Representa el autotexto que muestra un texto fijo */
	public static final int TEXTO_TIPO_TEXTO_LIBRE = 6;

	/** Representa el autotexto que muestra el identificador del usuario conectado */
    public static final int TEXTO_TIPO_ID_USUARIO = 7;

	/** Representa el autotexto que muestra la fecha de procesamiento del informe. */
	public static final int TIPO_FECHA_INFORME = 0;

	/** Representa el autotexto que muestra la fecha y la hora de procesamiento del informe. */
	public static final int TIPO_FECHA_Y_HORA_INFORME = 1;

	/** Representa el autotexto que muestra la hora de procesamiento del informe. */
	public static final int TIPO_HORA_INFORME = 2;

	/** Representa el autotexto que muestra el número de página actual seguido de una barra y del
	 * total. */
	public static final int TIPO_PAGINA_X_BARRA_Y = 3;

	/** Representa el autotexto que muestra el número de página actual. */
	public static final int TIPO_PAGINA_X = 4;

	/** Representa el autotexto que muestra la palabra "Página" seguido del número de página y del
	 * total. */
	public static final int TIPO_PAGINA_X_DE_Y = 5;

	/** Representa el autotexto que muestra un texto fijo. */
	public static final int TIPO_TEXTO_LIBRE = 6;

	/** Representa el autotexto que muestra el identificador del usuario conectado. */
	public static final int TIPO_ID_USUARIO = 7;

    /** Ancho por defecto del autotexto, en píxeles. */
    protected static final Integer ANCHO_POR_DEFECTO = 150;

    /** Número de píxeles del ancho por defecto que se asigna al <i>layout</i> del valor interno del
     * autotexto. */
    public static final Integer ANCHO_POR_DEFECTO_PARTE_VARIABLE = ANCHO_POR_DEFECTO / 2;

    /**
     * Prefijo necesario para que se pueda, mediante un autotexto de tipo
     * TEXTO_TIPO_TEXTO_LIBRE, hacer que se evalúe más tarde para sustituir el identificador de
     * usuario. <strong>¡IMPORTANTE!</strong>: No se puede procesar como TEXTO_TIPO_ID_USUARIO al
     * no ser del tipo de DJ AutoText.AUTOTEXT_CUSTOM_MESSAGE.
     * 
     */
	public static final String PREFIJO_IND_TXT_TIP_IDU = "fracc.prefijoQueIndicaQueEsteAutotextoRealmenteEsDeTipoTEXTO_TIPO_ID_USUARIO.";


	// ***** VARIABLES *****

	/** Estructura de DJ con los datos del autotexto. */
	private AutoText autoText;

	/** Tipo de autotexto que representa. Puede ser usado cualquiera de los TEXTO_* pero internamente
	 * se traduce al del tipo TIPO_*. */
	private int tipo;


	// ***** CONSTRUCTORES *****

	/**
	 * Constructor privado porque es necesario especificar el tipo. Para ver las posibilidades,
	 * consultar los que están definidos en la biblioteca.
	 * 
	 * @see AutoText
	 */
	private AutoTexto()
	{
	}

	/**
	 * Crea un autotexto en el informe.
	 * 
	 * @param texto texto que se va a mostrar tal cual
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
	 */
	public AutoTexto(String texto, byte posicion)
	{
		// Short constructors fill in right alignment and ANCHO_POR_DEFECTO, so the result reserves
		// 150 pixels like the full constructor would.
		this(texto, AlineacionBandaHorizontal.DERECHA, ANCHO_POR_DEFECTO, posicion);
	}
	
	/**
	 * Habitual.
	 * 
	 * @param texto texto que se va a mostrar tal cual
	 * @param alineacionHorizontal posición horizontal, dentro de la cabecera o pie, en el caso de
     * que tenga un ancho menor que el de la banda
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
     */
	public AutoTexto(
		String texto,
		AlineacionBandaHorizontal alineacionHorizontal,
        byte posicion)
	{
		this(texto, alineacionHorizontal, ANCHO_POR_DEFECTO, posicion);
	}
	
	/**
	 * Crea un autotexto en el informe.
	 * 
	 * @param tipo uno de los TEXTO_* (nunca TEXTO_TIPO_TEXTO_LIBRE) o AutoText.AUTOTEXT_*
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
     */
	public AutoTexto(int tipo, byte posicion)
	{
		// The four-argument constructor receives tipo unchanged, so TEXTO_TIPO_TEXTO_LIBRE is
		// rejected there with IllegalArgumentException.
		this(tipo, AlineacionBandaHorizontal.DERECHA, ANCHO_POR_DEFECTO, posicion);
	}
	
	/**
	 * Habitual.
	 * 
	 * @param tipo uno de los TEXTO_* o AutoText.AUTOTEXT_*
	 * @param alineacionHorizontal posición horizontal, dentro de la cabecera o pie, en el caso de
     * que tenga un ancho menor que el de la banda
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
	 */
	public AutoTexto(
		int tipo,
		AlineacionBandaHorizontal alineacionHorizontal,
        byte posicion)
	{
		this(tipo, alineacionHorizontal, ANCHO_POR_DEFECTO, posicion);
	}
	
	/**
	 * Crea un autotexto en el informe. Si el ancho es menor o igual que cero se aplica el ancho
	 * por defecto.
	 * 
	 * @param texto texto que se va a mostrar tal cual
	 * @param alineacionHorizontal posición horizontal, dentro de la cabecera o pie, en el caso de
     * que tenga un ancho menor que el de la banda
	 * @param ancho ancho máximo reservado para el autotexto en la cabecera o pie, en píxeles
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
	 */
	public AutoTexto(
		String texto,
		AlineacionBandaHorizontal alineacionHorizontal,
		Integer ancho,
        byte posicion)
	{
		final String METODO = "new AutoTexto()";
		String[] loggingArgumentoNombre = new String[]{"texto", "alineacionHorizontal", "ancho"};
		Object[] loggingArgumentoValor = new Object[]{texto, alineacionHorizontal, ancho};
		// The null check covers texto, alineacionHorizontal and ancho; ancho is unboxed in the
		// comparison below, so a null arriving there would raise NullPointerException. Zero or
		// negative widths, such as -20, become 150.
		DevHelper.comprobarArgumentosNulos(loggingArgumentoNombre, loggingArgumentoValor, METODO);
		
		// Se obliga a que no pueda ser negativo
		if (ancho <= 0)
		{
			Traza.warn("FRACC.GIN",
					Cabecera.class, METODO, "No es posible especificar un ancho negativo o cero. " +
					"Se aplicará el ancho por defecto.");
			ancho = ANCHO_POR_DEFECTO;
		}
		
		// Comprobación: se necesita extraer el usuario de la sesión de aplicación
		if (texto.contains(PREFIJO_IND_TXT_TIP_IDU))
		{
			// El login está a continuación del prefijo
			int finPrefijo = texto.indexOf(PREFIJO_IND_TXT_TIP_IDU) + PREFIJO_IND_TXT_TIP_IDU.length();
			if (texto.length() > finPrefijo)
			{
				// The login is whatever follows the first occurrence of PREFIJO_IND_TXT_TIP_IDU,
				// wherever it appears: prefix plus "abc" yields "abc".
				texto = texto.substring(finPrefijo);
			}
			// El login se extrae de la sesión de aplicación
			else
			{
				// Texto equal to the bare prefix takes the login from the application session now,
				// at construction, and throws IllegalStateException if there is no user.
				texto = this.getUsuarioFromAppSession();
			}
			
			// No parameter is called tipo here, so this sets the field; the TEXTO_* values equal
			// the TIPO_* values, so no translation is needed.
			tipo = TEXTO_TIPO_ID_USUARIO;
			
		}
		// Comprobación habitual
		else if (texto.contains("dd/MM/yyyy HH:mm:ss"))
		{
			// The prefix test comes first, so a prefixed text holding a date pattern still counts
			// as a user id. Date and time must be tested before the date-only and time-only
			// patterns, because "dd/MM/yyyy HH:mm:ss" contains both and would otherwise be classed
			// as date only.
			tipo = TEXTO_TIPO_FECHA_Y_HORA_INFORME;
		}
		else if (texto.contains("dd/MM/yyyy"))
		{
			tipo = TEXTO_TIPO_FECHA_INFORME;
		}
		else if (texto.contains("HH:mm:ss"))
		{
			tipo = TEXTO_TIPO_HORA_INFORME;
		}
		// Un texto cualquiera
		else
		{
			tipo = TEXTO_TIPO_TEXTO_LIBRE;
		}
		
		// The text goes to AutoText as given in every case; the detected patterns only decide the
		// value of tipo.
		autoText = new AutoText(
				texto,
                posicion,
				alineacionHorizontal.getHorizontalBandAlignment(),
				ancho);
	}

	/**
	 * Crea un autotexto en el informe. Si el ancho es menor o igual que cero se aplica el ancho
	 * por defecto.
	 * 
	 * @param tipo uno de los TEXTO_* o AutoText.AUTOTEXT_*
	 * @param alineacionHorizontal posición horizontal, dentro de la cabecera o pie, en el caso de
     * que tenga un ancho menor que el de la banda
	 * @param ancho ancho máximo reservado para el autotexto en la cabecera o pie, en píxeles
     * @param posicion posición del autotexto, cabecera o pie, según corresponda
     * (POSICION_CABECERA o POSICION_PIE)
     * 
	 * @throws IllegalArgumentException si el tipo es TEXTO_TIPO_TEXTO_LIBRE
	 */
	public AutoTexto(
		int tipo,
		AlineacionBandaHorizontal alineacionHorizontal,
		Integer ancho,
        byte posicion)
	{
		final String METODO = "new AutoTexto()";
		String[] loggingArgumentoNombre = new String[]{"alineacionHorizontal", "ancho"};
		Object[] loggingArgumentoValor = new Object[]{alineacionHorizontal, ancho};
		DevHelper.comprobarArgumentosNulos(loggingArgumentoNombre, loggingArgumentoValor, METODO);
		
		// Se obliga a que no pueda ser negativo
		if (ancho <= 0)
		{
			ancho = ANCHO_POR_DEFECTO;
			Traza.warn("FRACC.GIN",
					Pie.class, METODO, "No es posible especificar un ancho negativo o cero. " +
					"Se aplicará el ancho por defecto.");
		}
		
		// Free text is refused before any AutoText is built. Date types pass getTipoOPatron's
		// value as a pattern, while pagination passes it as a type, so the same byte means
		// different things in each branch.
		if (tipo == TEXTO_TIPO_TEXTO_LIBRE)
		{
			throw new IllegalArgumentException("Este constructor no se puede utilizar para los " +
					"autotextos con tipo=TEXTO_TIPO_TEXTO_LIBRE, ya que no se le proporciona ningún " +
					"texto. Para esos autotextos es necesario utilizar alguno de los constructores " +
					"que tienen una cadena como argumento.");
		}
		// Los tipos de autotextos que necesitan un patrón hay que tratarlos por separado
		if (   tipo == TEXTO_TIPO_FECHA_INFORME
			|| tipo == TEXTO_TIPO_FECHA_Y_HORA_INFORME
			|| tipo == TEXTO_TIPO_HORA_INFORME)
		{
			// Tipo 3 de DJ: fecha de creación con patrón
			autoText = new AutoText(
					(byte) 3,
                    posicion,
					alineacionHorizontal.getHorizontalBandAlignment(),
					getTipoOPatron(tipo),
					ancho);
		}
		else if (tipo == TEXTO_TIPO_ID_USUARIO) // Se traduce a texto libre
		{
	        // The user id becomes fixed text, using the login present in the session when this
	        // object is built.
	        autoText = new AutoText(
	        		getUsuarioFromAppSession(),
                    posicion,
	        		alineacionHorizontal.getHorizontalBandAlignment(),
	        		ancho);
		}
		else // No es libre (ya que no tiene String) ni es fecha, por lo que es paginación
		{
			// Pagination reserves ANCHO_POR_DEFECTO_PARTE_VARIABLE, which is 150 / 2 = 75 pixels,
			// for the variable part.
			autoText = new AutoText(
					getTipoOPatron(tipo),
                    posicion,
					alineacionHorizontal.getHorizontalBandAlignment(),
					(byte) 1,
					ancho,
					ANCHO_POR_DEFECTO_PARTE_VARIABLE);
		}
		
		// This reads back what AutoText stored and throws unless it maps to the requested tipo.
		// For example, TEXTO_TIPO_PAGINA_X (4) becomes type 2, and type 2 maps back to
		// TIPO_PAGINA_X (4).
		this.tipo = this.getTipoFromAutoTextByte(tipo);
	}

	
	// ***** MÉTODOS PÚBLICOS *****

	/**
	 * Obtiene los datos del autotexto como estructura de Dynamic Jasper.
	 */
	protected AutoText getAutoText()
	{
		return this.autoText;
	}

	/**
	 * Obtiene el tipo de autotexto.
	 */
	public int getTipo()
	{
		return this.tipo;
	}

	/**
	 * Establece el tipo de autotexto.
	 * 
	 * @param tipo tipo que se quiere establecer en uno de los especificados mediante constantes en
     * esta misma clase
	 */
	private void setTipo(int tipo)
	{
		this.tipo = tipo;
	}

	/**
	 * Obtiene la clave a partir de la cual se extrae el literal (si está preparado para i18n), en
	 * caso de que sea de tipo AutoText.AUTOTEXT_CUSTOM_MESSAGE.
	 */
	public String getLiteral()
	{
		// This is the AutoText message key, which holds the text or login given at construction.
		return this.autoText.getMessageKey();
	}

	/**
	 * Establece la clave a partir de la cual se extrae el literal (si está preparado para i18n), en
	 * caso de que sea de tipo AutoText.AUTOTEXT_CUSTOM_MESSAGE.
	 * 
	 * @param literal texto literal que se mostrará en el informe
	 */
	protected void setLiteral(String literal)
	{
		this.autoText.setMessageKey(literal);
	}

	/**
	 * Obtiene la alineación horizontal del autotexto.
	 */
	public AlineacionBandaHorizontal getAlineacionBandaHorizontal()
	{
		// Each call wraps the current alignment in a new object, so changing the result does not
		// affect this autotext.
		return new AlineacionBandaHorizontal(this.autoText.getAlignment());
	}

	/**
	 * Establece la alineación horizontal del autotexto. Será con respecto al ancho (anchura) de la
     * banda de cabecera o de pie, dependiendo de en qué se incluyó el autotexto.
	 * 
	 * @param alineacionBandaHorizontal alineación horizontal que se desea aplicar
	 */
	public void setAlineacionBandaHorizontal(AlineacionBandaHorizontal alineacionBandaHorizontal)
	{
		this.autoText.setAlignment(alineacionBandaHorizontal.getHorizontalBandAlignment());
	}

	/**
	 * Establece el estilo del autotexto.
	 * 
	 * @param estilo estilo que se desea aplicar, que será clonado para no reutilizar referencias
	 */
	public void setEstilo(Estilo estilo)
	{
		// Only the clone's style is stored, so later changes to the caller's Estilo do not reach
		// this autotext.
		Estilo estiloClonado = estilo.clonar();
		this.autoText.setStyle(estiloClonado.getDJStyle().getStyle());
	}

	/**
	 * Obtiene el estilo del autotexto.
	 * 
	 * @return el estilo, o null si no tenía
	 */
	public Estilo getEstilo()
	{
		Estilo estilo = null;
		if (autoText.getStyle() != null)
		{
			// Each call builds a new wrapper around the stored style, so the result is not the
			// object passed to setEstilo.
			estilo = new Estilo(new DJStyle(autoText.getStyle()));
		}
		
		return estilo;
	}


	/**
	 * Convierte los valores de los tipos (actuales) de autotextos a valores de AutoText de DJ
	 * (tipo o patrón, según corresponda).
	 * 
 	 * @param tipo uno de los TEXTO_* o AutoText.AUTOTEXT_*
	 */
	protected static byte getTipoOPatron(int tipo)
	{
		// Every branch, including default, overwrites this initial value.
		byte tipoOPatron = -128;

		switch (tipo)
		{
			// Dates map to patterns 1, 3 and 2, and pagination maps to types 1, 2 and 0.
			// getTipoFromAutoTextByte must keep the inverse of this mapping, or the coherence
			// check fails.
			case TEXTO_TIPO_FECHA_INFORME:
			{
				tipoOPatron = 1;
				break;
			}
			case TEXTO_TIPO_FECHA_Y_HORA_INFORME:
			{
				tipoOPatron = 3;
				break;
			}
			case TEXTO_TIPO_HORA_INFORME:
			{
				tipoOPatron = 2;
				break;
			}
			case TEXTO_TIPO_PAGINA_X_BARRA_Y:
			{
				tipoOPatron = 1;
				break;
			}
			case TEXTO_TIPO_PAGINA_X:
			{
				tipoOPatron = 2;
				break;
			}
			case TEXTO_TIPO_PAGINA_X_DE_Y:
			{
				tipoOPatron = 0;
				break;
			}
			case TEXTO_TIPO_ID_USUARIO:
			{
				// Both the user id and free text map to 4, the custom-message type, so AutoText
				// alone cannot tell them apart; the requested tipo settles it later.
				tipoOPatron = 4;
				break;
			}
			// Este tipo fijo
			case TEXTO_TIPO_TEXTO_LIBRE:
			{
				tipoOPatron = 4;
				break;
			}
			default:
			{
				// Unknown values, including AutoText.AUTOTEXT_* values outside 0 to 7, become 2.
				tipoOPatron = 2;
				break;
			}
		}
		
		return tipoOPatron;
	}

	/**
	 * Obtiene una cadena que representa al objeto.
	 */
	public String toString()
	{
		return new StringBuffer("{")
		.append(getClass().getName())
		.append(" >>> [")
		.append(ToStringBuilder.reflectionToString(this))
		.append("]}")
		.toString();
	}

	
	// ***** MÉTODOS PRIVADOS *****

    /**
     * Obtiene el usuario de la sesión de aplicación.
     * 
     * @return el <i>login</i> del usuario, tal cual está almacenado en la sesión de aplicación
     */
    private String getUsuarioFromAppSession()
    {
    	String texto = null;
    	
    	// Tratamiento especial para extraer el usuario: si no existe se podría generar una
    	// NullPointerException por intentar invocar método sobre nulo
		Usuario usuario = AppSessionHelper.getUsuario();
		// Reaching here with no session user aborts the constructor that called this method.
		if (usuario == null)
		{
			throw new IllegalStateException("Se está utilizando un AutoTexto (cabecera o pie) de " +
					"informe que necesita datos del usuario. Estos datos deberían estar " +
					"almacenados en la sesión de aplicación de FRACC pero ha sido imposible " +
					"recuperarlos, bien porque no está activada la sesión de aplicación o bien " +
					"porque no se pudo obtener el usuario de ella, por lo que no se puede " +
					"utilizar este autotexto.");
		}
		else
		{
			texto = usuario.getLogin();
		}
    	
    	return texto;
    }
    
	/**
	 * Obtiene el tipo del autotexto (TIPO_*) a partir del tipo que está almacenado internamente en
	 * el objeto AutoText de DJ.
	 * 
 	 * @param tipo uno de los TEXTO_* o AutoText.AUTOTEXT_*
	 */
	private int getTipoFromAutoTextByte(Integer tipo)
	{
		// The initial value is TIPO_FECHA_INFORME (0). A stored type outside 0 to 4, or a date
		// with a pattern outside 1 to 3, keeps 0 and then fails the check below unless tipo is 0.
		Integer tipoAAsignar = TIPO_FECHA_INFORME;

		switch (this.autoText.getType())
		{
			case 0: // Página X de Y
			{
				tipoAAsignar = TIPO_PAGINA_X_DE_Y;
				break;
			}
			case 1: // Página X/Y
			{
				tipoAAsignar = TIPO_PAGINA_X_BARRA_Y;
				break;
			}
			case 2: // Página X
			{
				tipoAAsignar = TIPO_PAGINA_X;
				break;
			}
			case 3: // Fecha con patrón
			{
				switch (this.autoText.getPattern())
				{
					case 1:
					{
						tipoAAsignar = TIPO_FECHA_INFORME;
						break;
					}
					case 2:
					{
						tipoAAsignar = TIPO_HORA_INFORME;
						break;
					}
					case 3:
					{
						tipoAAsignar = TIPO_FECHA_Y_HORA_INFORME;
						break;
					}
				}
				break;
			}
			case 4: // AutoText.AUTOTEXT_CUSTOM_MESSAGE
			{
				// Type 4 carries no distinction of its own, so it adopts the requested tipo when
				// that is one of the two text kinds.
				if (tipo == TEXTO_TIPO_ID_USUARIO || tipo == TEXTO_TIPO_TEXTO_LIBRE)
				{
					tipoAAsignar = tipo;
				}
				else
				{
					throw new IllegalArgumentException("Los autotextos definidos como AutoText." +
					"AUTOTEXT_CUSTOM_MESSAGE sólo pueden ser del tipo TEXTO_TIPO_TEXTO_LIBRE o " +
					"TEXTO_TIPO_ID_USUARIO");
				}
				break;
			}
		}

		// Comprobación de coherencia entre el tipo pedido y el obtenido
		if (tipoAAsignar != tipo)
		{
			// Both operands are Integer, so != compares references. It matches by value here only
			// because autoboxed values from -128 to 127 are cached, and every tipo is 0 to 7.
			throw new IllegalArgumentException("Se produjo una incongruencia que podría hacer " +
					"funcionar de forma incoherente al generador de informes.");
		}
		
		return tipoAAsignar;
	}
}
