package ip2.comun.informes.negocio;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula el pie de cada página del informe.
 */
public class Pie extends AutoTexto implements Serializable{

    /**
     * Every constructor passes this same position to AutoTexto, so every Pie is built with
     * position 0.
     */
    public static final byte POSICION_PIE = 0;

    /**
     * Constructor. No se establecen características de estilo
     *
     * @param texto
     */
    public Pie(String texto){
        super(texto, POSICION_PIE);
    }

    /**
     * Constructor. Estilo por defecto
     *
     * @param texto
     * @param alineacionHorizontal
     */
    public Pie(String texto, AlineacionBandaHorizontal alineacionHorizontal){
        super(texto, alineacionHorizontal, POSICION_PIE);
    }

    /**
     * Constructor. No se establecen características de estilo
     *
     * @param tipo
     */
    public Pie(int tipo){
        // With a numeric argument this constructor is chosen, so a number is treated as a type,
        // not as text to print.
        super(tipo, POSICION_PIE);
    }

    /**
     * Constructor. Estilo por defecto
     *
     * @param tipo
     * @param alineacionHorizontal
     */
    public Pie(int tipo, AlineacionBandaHorizontal alineacionHorizontal){
        super(tipo, alineacionHorizontal, POSICION_PIE);
    }

    /**
     * Constructor
     *
     * @param texto
     * @param alineacionHorizontal
     * @param ancho
     */
    public Pie(String texto, AlineacionBandaHorizontal alineacionHorizontal, Integer ancho){
        super(texto, alineacionHorizontal, ancho, POSICION_PIE);
    }

    /**
     * Constructor
     *
     * @param tipo
     * @param alineacionHorizontal
     * @param ancho
     */
    public Pie(int tipo, AlineacionBandaHorizontal alineacionHorizontal, Integer ancho){
        super(tipo, alineacionHorizontal, ancho, POSICION_PIE);
    }

    /**
     * Se visualiza el objeto para realizar la depuración.
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        return new StringBuffer("{").append(this.getClass().getName()).append(" >>> [")
                .append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }
}
