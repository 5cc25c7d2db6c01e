package ip2.comun.informes.negocio;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Representa a la cabecera de un informe.
 * 
 */
public class Cabecera 
	extends AutoTexto 
	implements Serializable
{
    
    // ***** CONSTANTES *****

    public static final byte POSICION_CABECERA = 1;

    
    // ***** CONSTRUCTORES *****
    
    /**
     * Crea una cabecera, que contendrá obligatoriamente el valor pasado como parámetro al
     * constructor.
     * 
     * @param texto texto que se va a mostrar tal cual
     */
	public Cabecera(String texto)
	{
		// POSICION_CABECERA (1) is the position byte handed to AutoText, and it is what places
		// this autotext in the header rather than the footer.
		super(texto, Cabecera.POSICION_CABECERA);
	}
	
	/**
     * Crea una cabecera, que contendrá el texto y la alineación horizontal indicada.
     * 
     * @param texto texto que se va a mostrar tal cual
     * @param alineacionHorizontal posición horizontal, dentro de la cabecera, en caso de que tenga
     * un ancho menor que el de la banda
     */
	public Cabecera(String texto, AlineacionBandaHorizontal alineacionHorizontal)
	{
		// The width is the default 150 pixels, and texto is classified by its content as in
		// AutoTexto.
		super(texto, alineacionHorizontal, Cabecera.POSICION_CABECERA);
	}
	
	/**
     * Crea una cabecera, que contendrá el valor obligatoriamente.
     * 
     * @param tipo uno de los TEXTO_* fijos o AutoText.AUTOTEXT_*
     */
	public Cabecera(int tipo)
	{
		// The alignment is right, and the width is 150. TEXTO_TIPO_TEXTO_LIBRE throws
		// IllegalArgumentException, and TEXTO_TIPO_ID_USUARIO requires a session user at this
		// moment.
		super(tipo, Cabecera.POSICION_CABECERA);
	}
	
	/**
     * Crea una cabecera, que contendrá el valor obligatoriamente.
     * 
     * @param tipo uno de los TEXTO_* fijos o AutoText.AUTOTEXT_*
     * @param alineacionHorizontal posición horizontal, dentro de la cabecera, en caso de que tenga
     * un ancho menor que el de la banda
     */
	public Cabecera(int tipo, AlineacionBandaHorizontal alineacionHorizontal)
	{
		super(tipo, alineacionHorizontal, Cabecera.POSICION_CABECERA);
	}

	/**
     * Crea una cabecera, que contendrá obligatoriamente el valor pasado como parámetro al
     * constructor.
     * 
     * @param texto texto que se va a mostrar tal cual
     * @param alineacionHorizontal posición horizontal, dentro de la cabecera, en caso de que tenga
     * un ancho menor que el de la banda
     * @param ancho ancho máximo reservado para el autotexto en la cabecera
     */
	public Cabecera(String texto, AlineacionBandaHorizontal alineacionHorizontal, Integer ancho)
	{
		// Widths of zero or less are replaced by 150 and logged as a warning.
		super(texto, alineacionHorizontal, ancho, Cabecera.POSICION_CABECERA);
	}

	/**
     * Crea una cabecera, que contendrá obligatoriamente el valor pasado como parámetro al
     * constructor.
     * 
     * @param tipo uno de los TEXTO_* fijos o AutoText.AUTOTEXT_*
     * @param ancho ancho máximo reservado para el autotexto en la cabecera
     * @param alineacionHorizontal posición horizontal, dentro de la cabecera, en caso de que tenga
     * un ancho menor que el de la banda
     */
	public Cabecera(int tipo, AlineacionBandaHorizontal alineacionHorizontal, Integer ancho)
	{
		// Widths of zero or less become 150. The type must survive the round trip through
		// AutoText, or IllegalArgumentException is thrown.
		super(tipo, alineacionHorizontal, ancho, Cabecera.POSICION_CABECERA);
	}

	
	// ***** MÉTODO GENERAL *****
	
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

}
