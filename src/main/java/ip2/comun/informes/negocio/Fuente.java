package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.Font;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Clase de negocio que representa una fuente tipográfica de un informe.
 * De momento sólo se ha implementado para informes JasperReports, por lo que
 * Fuente encapsula un {@link ar.com.fdvs.dj.domain.constants.Font} de dynamicJasper, 
 * con valores como tamanio, tipoLetra (tipo Times New Roman, Arial...), negrita, subrayado, cursiva...
 * </p>
 * 
 * 
 * 
 */
public class Fuente implements Serializable {
	/** Valor de tamaño de fuente muy grande. */
	public static final int TAMANIO_MUY_GRANDE = 18;

	/** Valor de tamaño de fuente grande. */
	public static final int TAMANIO_GRANDE = 13;

	/** Valor de tamaño de fuente medio. */
	public static final int TAMANIO_MEDIO  = 10;

	/** Valor de tamaño de fuente pequeño. */
	public static final int TAMANIO_PEQUENIO  = 8;

	/** Valor de tamaño de fuente muy pequeño. */
	public static final int TAMANIO_MUY_PEQUENIO  = 6;

	/** Nombre de fuente: Arial. */
	public static final String NOMBRE_FUENTE_ARIAL = "Arial";

	/** Nombre de fuente: Courier New. */
	public static final String NOMBRE_FUENTE_COURIER_NEW = "Courier New";

	/** Nombre de fuente: Times New Roman. */
	public static final String NOMBRE_FUENTE_TIMES_NEW_ROMAN = "Times New Roman";

	/** Nombre de fuente: Verdana. */
	public static final String NOMBRE_FUENTE_VERDANA = "Verdana";
	
	/** Nombre de fuente: Georgia. */
	public static final String NOMBRE_FUENTE_GEORGIA = "Georgia";

	/** Nombre de fuente por defecto. */
	public static final String NOMBRE_FUENTE_POR_DEFECTO = "Verdana";

	/** Encapsulación de una fuente de dynamicJasper. */
	private Font font = null;

	/**
	 * <p>Constructor que inicializa la fuente sin negrita asignada.
	 * </p>
	 * 
	 * @param tamanio Tamaño de la fuente.
	 * @param nombreFuente Nombre que identifica a la fuente.
	 * 
	 * @see #Fuente(int, String, Boolean)
	 * @see #Fuente(int, String, Boolean, Boolean)
	 */
	public Fuente(int tamanio, String nombreFuente) 
	{
		// Every shorter constructor ends in the five-argument one, so embedding in PDF is always
		// switched on. Style flags not given default to FALSE.
		this(tamanio, nombreFuente, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
	}

	/**
	 * <p>Constructor que inicializa la fuente sin subrayado asignado.
	 * </p>
	 * 
	 * @param tamanio Tamaño de la fuente.
	 * @param nombreFuente Nombre que identifica a la fuente.
	 * @param negrita Asigna el estilo negrita a la fuente.
	 * 
	 * @see #Fuente(int, String)
	 * @see #Fuente(int, String, Boolean, Boolean)
	 */
	public Fuente(int tamanio, String nombreFuente, Boolean negrita) 
	{
		this(tamanio, nombreFuente, negrita, Boolean.FALSE, Boolean.FALSE);
	}

	/**
	 * <p>Constructor que inicializa la fuente sin cursiva asignada.
	 * </p>
	 * 
	 * @param tamanio Tamaño de la fuente.
	 * @param nombreFuente Nombre que identifica a la fuente.
	 * @param negrita Asigna el estilo negrita a la fuente.
	 * @param subrayado Asigna el estilo subrayado a la fuente.
	 * 
	 * @see #Fuente(int, String)
	 * @see #Fuente(int, String, Boolean)
	 * @see #Fuente(int, String, Boolean, Boolean, Boolean)
	 */
	public Fuente(int tamanio, String nombreFuente, Boolean negrita, Boolean subrayado) 
	{
		this(tamanio, nombreFuente, negrita, subrayado, Boolean.FALSE);
	}

	/**
	 * <p>Constructor que inicializa la fuente con todos sus estilos.
	 * </p>
	 * 
	 * @param tamanio Tamaño de la fuente.
	 * @param nombreFuente Nombre que identifica a la fuente.
	 * @param negrita Asigna el estilo negrita a la fuente.
	 * @param subrayado Asigna el estilo subrayado a la fuente.
	 * @param cursiva Asigna el estilo cursiva a la fuente.
	 * 
	 * @see #Fuente(int, String)
	 * @see #Fuente(int, String, Boolean)
	 * @see #Fuente(int, String, Boolean, Boolean)
	 */
	public Fuente(int tamanio, String nombreFuente, Boolean negrita, Boolean subrayado, Boolean cursiva) 
	{
		// A new dynamicJasper Font is created for each Fuente, so two instances built this way
		// never share style state.
		font = new Font();
		font.setFontSize(tamanio);
		font.setFontName(nombreFuente);
		font.setBold(negrita);
		font.setUnderline(subrayado);
		font.setItalic(cursiva);
		
		//La fuente se incrusta en los ficheros exportados a PDF.
		font.setPdfFontEmbedded(true);
	}

	/**
	 * <p>Constructor que necesita una fuente de dynamicJasper para inicializarse.
	 * </p>
	 * 
	 * @param fuente Una fuente de dynamicJasper para inicializar a una nueva fuente.
	 */
	protected Fuente(Font fuente) 
	{
		// Keeps the given Font itself rather than a copy, and does not switch on PDF embedding.
		// Changes made through either reference are seen by both.
		this.font = fuente;
	}

	/**
	 * <p>Obtiene la fuente usada internamente.
	 * </p>
	 * 
	 * @return La fuente usada internamente.
	 */
	protected Font getFont() 
	{
		// Returns the internal Font, not a copy. Changes made on it alter this Fuente.
		return this.font;
	}

	/**
	 * <p>Establece una comprobación por igualdad entre la fuente actual y otra fuente.
	 * Dos fuente se consideran iguales si entre ambas se da el par de identificadores:
	 * (Nombre fuente).
	 * </p>
	 * 
	 * @param otraFuente Otra fuente con la que se va a comprobar la igualdad entre fuentes.
	 * @return TRUE si ambas fuentes se considerán iguales; FALSE en caso contrario.
	 */
	@Override
	public boolean equals(Object otraFuente) 
	{
		Fuente fuente;
		boolean isEquals = false;

		// Anything that is not a Fuente, null included, compares unequal.
		if (otraFuente instanceof Fuente)
		{
			fuente = (Fuente) otraFuente;

			// Only the font name is compared, so Arial at size 8 in bold equals Arial at size 18
			// in plain style.
			isEquals = this.getFont().getFontName().equals(fuente.getFont().getFontName());
		}

		return isEquals;
	}

	/**
	 * <p>Obtiene el código hash de la fuente, coherente con {@link #equals(Object)}:
	 * sólo depende del nombre de la fuente.
	 * </p>
	 * 
	 * @return El código hash de la fuente.
	 */
	@Override
	public int hashCode() 
	{
		String nombre = this.getFont().getFontName();
		return (nombre == null) ? 0 : nombre.hashCode();
	}

	/**
	 * <p>Establece/elimina el estado 'cursiva' de la fuente.
	 * </p>
	 * 
	 * @param cursiva Valor booleano que indica si se desea la cursiva.
	 */
	public void setCursiva(Boolean cursiva) throws ExcepcionTecnicaAccesoRecursos {
		// A null argument throws NullPointerException from booleanValue(). Callers must catch or
		// declare the checked exception in the signature.
		this.font.setItalic(cursiva.booleanValue());
	}

	/**
	 * <p>Obtiene el estado 'cursiva' de la fuente.
	 * </p>
	 * 
	 * @return TRUE si la fuente está en cursiva; FALSE en caso contrario.
	 */
	public Boolean isCursiva() {
		// isCursiva and getCursiva read the same Font flag, so they always agree. The same holds
		// for the subrayado and negrita pairs.
		return Boolean.valueOf(this.font.isItalic());
	}

	/**
	 * <p>Obtiene el estado 'cursiva' de la fuente (es el mismo que isCursiva).
	 * </p>
	 * 
	 * @return TRUE si la fuente está en cursiva; FALSE en caso contrario.
	 */
	public Boolean getCursiva() {
		return Boolean.valueOf(this.font.isItalic());
	}

	/**
	 * <p>Establece/elimina el estado 'subrayado' de la fuente.
	 * </p>
	 * 
	 * @param subrayado Valor booleano que indica si se desea el subrayado.
	 */
	public void setSubrayado(Boolean subrayado) {
		// A null argument throws NullPointerException from booleanValue().
		this.font.setUnderline(subrayado.booleanValue());
	}

	/**
	 * <p>Obtiene el estado 'subrayado' de la fuente.
	 * </p>
	 * 
	 * @return TRUE si la fuente está subrayada; FALSE en caso contrario.
	 */
	public Boolean isSubrayado() {
		return Boolean.valueOf(this.font.isUnderline());
	}

	/**
	 * <p>Obtiene el estado 'subrayado' de la fuente (igual a isSubrayado).
	 * </p>
	 * 
	 * @return TRUE si la fuente está subrayada; FALSE en caso contrario.
	 */
	public Boolean getSubrayado() {
		return Boolean.valueOf(this.font.isUnderline());
	}

	/**
	 * <p>Establece/elimina el estado 'negrita' de la fuente.
	 * </p>
	 * 
	 * @param negrita Valor booleano que indica si se desea la negrita.
	 */
	public void setNegrita(Boolean negrita) throws ExcepcionTecnicaAccesoRecursos {
		// Same null rule as setCursiva, and callers must also handle the declared checked
		// exception.
		this.font.setBold(negrita.booleanValue());
	}

	/**
	 * <p>Obtiene el estado 'negrita' de la fuente.
	 * </p>
	 * 
	 * @return TRUE si la fuente está en negrita; FALSE en caso contrario.
	 */
	public Boolean isNegrita() {
		return Boolean.valueOf(this.font.isBold());
	}

	/**
	 * <p>Obtiene el estado 'negrita' de la fuente (lo mismo que isNegrita).
	 * </p>
	 * 
	 * @return TRUE si la fuente está en negrita; FALSE en caso contrario.
	 */
	public Boolean getNegrita() {
		return Boolean.valueOf(this.font.isBold());
	}

	/**
	 * <p>Sin implementación: no modifica el tipo de letra.
	 * </p>
	 * 
	 * @param tipoLetra El tipo de letra.
	 */
	private void setTipoLetra(String tipoLetra) {
		//TODO: meter la lista de valores válidos donde proceda.
	}

	/**
	 * <p>Obtiene el tipo de letra de la fuente.
	 * </p>
	 * 
	 * @return El tipo de fuente de la letra.
	 */
	public String getTipoLetra() {
		// This is the same value that equals compares.
		return this.font.getFontName();
	}

	/**
	 * <p>Establece el tamaño de la fuente.
	 * </p>
	 * 
	 * @param tamanio El tamaño de la fuente.
	 */
	public void setTamanio(int tamanio) {
		this.font.setFontSize(tamanio);
	}

	/**
	 * <p>Obtiene el tamaño de la fuente.
	 * </p>
	 * 
	 * @return El tamaño de la fuente.
	 */
	public int getTamanio() {
		return this.font.getFontSize();
	}

	/**
	 * <p>Obtiene una fuente por defecto.
	 * </p>
	 * 
	 * @return Una fuente por defecto.
	 */
	public static Fuente getFuentePorDefecto() {
		// Uses NOMBRE_FUENTE_VERDANA directly, not NOMBRE_FUENTE_POR_DEFECTO, so changing that
		// constant alone does not change this default. The result is Verdana at TAMANIO_MEDIO
		// (10), with no bold, underline or italic, embedded in PDF.
		return new Fuente(TAMANIO_MEDIO, NOMBRE_FUENTE_VERDANA);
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
	public String toString() {
		// Reflection lists every field, which here is only the wrapped Font.
		return new StringBuffer("{").append(this.getClass().getName())
		.append(" >>> [")
		.append(ToStringBuilder.reflectionToString(this))
		.append("]}")
		.toString();
	}
}
