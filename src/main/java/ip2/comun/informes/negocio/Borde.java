package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.Border;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Representa un borde de una celda del informe (por ejemplo, el izquierdo, derecho, arriba o
 * abajo). No se especifica el color del borde ni el ancho; el grosor lo determina el estilo del
 * borde al seleccionar uno de los esquemas predefinidos.
 * 
 */
public class Borde 
	implements Serializable
{
	
	// ***** CONSTANTES *****

	/** Borde no se verá en el informe. */
	private static final int NO_BORDER = 0;

	/** Borde se verá en modo discontinuo. */
	private static final int DOTTED = 1;

	/** Borde se verá fino. */
	private static final int THIN = 2;

	/** Borde se verá normal, de un grosor cercano a un punto. */
	private static final int LINE_1_POINT = 3;

	/** Borde se verá semi-grueso (grosor de dos puntos). */
	private static final int LINE_2_POINT = 4;

	/** Borde se verá grueso (grosor de cuatro puntos). */
	private static final int LINE_4_POINT = 5;

	/**  Tipo */
	public static final Borde SIN_BORDE = new Borde(Borde.NO_BORDER);

	/** Tipo */
	public static final Borde DISCONTINUO = new Borde(Borde.DOTTED);

	/** Tipo */
	public static final Borde FINO = new Borde(Borde.THIN);

	/** Tipo */
	public static final Borde LINEA_1_PUNTO = new Borde(Borde.LINE_1_POINT);

	/** Tipo */
	public static final Borde LINEA_2_PUNTOS = new Borde(Borde.LINE_2_POINT);

	/** Tipo */
	public static final Borde LINEA_4_PUNTOS = new Borde(Borde.LINE_4_POINT);


	// ***** VARIABLES *****

	/** Borde tal cual lo define Dynamic Jasper. */
	private Border border = null;


	// ***** CONSTRUCTORES *****

	/**
     * El constructor es privado porque sólo puede utilizarse estos bordes:
     * <ul>
     * <li>SIN_BORDE
     * <li>DISCONTINUO
     * <li>FINO
     * <li>LINEA_1_PUNTO
     * <li>LINEA_2_PUNTOS
     * <li>LINEA_4_PUNTOS
     * </ul>
     */
	private Borde()
	{
	}

	
	// ***** MÉTODOS PROTEGIDOS *****

	/**
	 * Constructor para cuando ya se tiene el tipo (borde). Se usa para poder clonar un borde sin
	 * asignación previa a través de un constructor.
	 * 
     * @param border borde tal cual lo define Dynamic Jasper
	 */
	protected Borde(Border border)
	{
		// This accepts any Border, not just the six constants, so getGrosor can reach its
		// exception for Borde objects built here.
		this.border = border;
	}


	// ***** MÉTODOS PRIVADOS *****

	/**
	 * Constructor.
	 * 
	 * @param codigoBorde código que identifica a qué tipo de borde se refiere
	 */
	private Borde(int codigoBorde)
	{
	    // Codes outside 0 to 5 fall back to no border, so this constructor never leaves border
	    // null.
	    switch (codigoBorde)
	    {
	        case Borde.NO_BORDER:
	        {
	            border = Border.NO_BORDER;
	            break;
	        }
            case Borde.DOTTED:
            {
                border = Border.DOTTED;
                break;
            }
            case Borde.THIN:
            {
                border = Border.THIN;
                break;
            }
            case Borde.LINE_1_POINT:
            {
                border = Border.PEN_1_POINT;
                break;
            }
            case Borde.LINE_2_POINT:
            {
                border = Border.PEN_2_POINT;
                break;
            }
            case Borde.LINE_4_POINT:
            {
                border = Border.PEN_4_POINT;
                break;
            }
            default:
            {
                border = Border.NO_BORDER;
                break;
            }
	        
	    }
	}

	
	// ***** MÉTODOS PÚBLICOS *****
	
	/**
	 * Sobrecarga del método de la clase madre.
	 * 
	 * @param otroBorde objeto con el que se desea comparar
	 */
	public boolean equals(Object otroBorde)
	{
		boolean isEquals = false;
	
	    if (otroBorde instanceof Borde)
	    {
	    	Borde borde = (Borde) otroBorde;
	
	    	// Equality uses the Dynamic Jasper value, so a Borde built from Border.THIN equals
	    	// FINO even though the two are different objects.
	    	isEquals = this.getBorder().getValue() == borde.getBorder().getValue();
	    }
	
		return isEquals;
    }

	public int hashCode()
	{
		return this.getBorder().getValue();
	}

	   
	/**
	 * Obtiene el grosor que tiene el borde, en un valor numérico representativo. No es el valor
	 * numérico de Dynamic Jasper, ya que éste trabaja con códigos que hay que traducir. Un -1
	 * significa que está discontinuo.
	 */
	public Integer getGrosor()
    {
	    // This is the package's own scale: none 0, dotted -1, thin 1, one point 2, two points 3
	    // and four points 5. The scale is not linear, so four points gives 5, not 4.
	    Integer grosor = -1;
	    
	    if (border.getValue() == Border.NO_BORDER.getValue())
	    {
	        grosor = 0;
	    }
	    else if (border.getValue() == Border.DOTTED.getValue())
	    {
	        grosor = -1;
	    }
	    else if (border.getValue() == Border.THIN.getValue())
        {
            grosor = 1;
        }
	    else if (border.getValue() == Border.PEN_1_POINT.getValue())
        {
            grosor = 2;
        }
	    else if (border.getValue() == Border.PEN_2_POINT.getValue())
        {
            grosor = 3;
        }
	    else if (border.getValue() == Border.PEN_4_POINT.getValue())
        {
            grosor = 5;
        }
	    else // Si llega aquí es que no lo ha detectado
	    {
	    	// Only a Border passed to the protected constructor can fall outside the six known
	    	// values.
	    	StringBuilder info = new StringBuilder();
	    	
	    	info.append("Se desconoce el tipo de borde utilizado en este objeto por lo que no podrá ");
	    	info.append("ser procesado. El tipo de este borde es ").append(this.getBorder().getValue());
	    	throw new IllegalArgumentException(info.toString());
	    }
	    
	    return grosor;
    }

	/**
	 * Obtiene el borde tal cual lo define Dynamic Jasper.
	 * 
	 * @return <code>protected</code> ya que hay que convertir al tipo propio o de este paquete
	 */
	protected Border getBorder()
	{
		// The Dynamic Jasper type stays inside the package, and callers outside it see Borde or
		// getGrosor instead.
		return border;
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
