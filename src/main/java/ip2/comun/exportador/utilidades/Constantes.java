package ip2.comun.exportador.utilidades;

/**
 * Define constantes utilizadas por el exportador.
 *
 */
public class Constantes {

    /**
     * Define el tipo de escala para importes.
     */
    public static final String TIPO_ESCALA_IMPORTES = "I";

    /**
     * Define el tipo de escala para superficies.
     */
    public static final String TIPO_ESCALA_SUPERFICIES = "S";

    // Escalas para importes.
    /**
     * Formato en Euros con hasta dos decimales.
     */
    public static final String ESCALA_EUROS_CON_DECIMALES = "0.2";

    /**
     * Formato en Euros (zero decimal).
     */
    public static final String ESCALA_EUROS = "1";

    /**
     * Formato en miles de Euros.
     */
    public static final String ESCALA_MILES_DE_EUROS = "3";

    /**
     * Formato en millones de Euros.
     */
    public static final String ESCALA_MILLONES_DE_EUROS = "6";

    /**
     * Formato en miles de millones de Euros.
     */
    public static final String ESCALA_MILES_DE_MILLONES_DE_EUROS = "9";

    // Escalas para superficies.

    /**
     * Formato en metros.
     */
    public static final String ESCALA_METROS = "1";

    /**
     * Formato en áreas.
     */
    public static final String ESCALA_AREAS = "2";

    /**
     * Formato en hectáreas.
     */
    public static final String ESCALA_HECTAREAS = "4";

    /**
     * Parámetro con la dirección donde se almacenarán los reportes.
     */
    public static final String PARAMETRO_DIRECCION_EXPORTACION = "DIR_EXPORT";

    /**
     * Formato del fichero resultante PDF.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_PDF = "pdf";

    /**
     * Formato del fichero resultante XML.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_XML = "xml";

    /**
     * Formato del fichero resultante HTML.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_HTML = "html";

    /**
     * Formato del fichero resultante RTF.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_RTF = "rtf";

    /**
     * Formato del fichero resultante XLS ( MS Excel ).
     */
    public static final String FORMATO_FICHERO_RESULTANTE_XLS = "xls";

    /**
     * Formato del fichero resultante CSV.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_CSV = "csv";

    /**
     * Formato del fichero resultante MDB ( Access ). Con las columnas necesarias para reconstruir una vista.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_MDB_VISTA = "mdb-vista";

    /**
     * Formato del fichero resultante MDB ( Access ). Sin las columnas necesarias para reconstruir una vista.
     */
    public static final String FORMATO_FICHERO_RESULTANTE_MDB_OTROS = "mdb-otros";


}
