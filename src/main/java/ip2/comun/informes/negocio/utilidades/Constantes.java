package ip2.comun.informes.negocio.utilidades;

/**
 * Holds only static constants: message and trace ids, report element type codes, style comparator
 * codes, export formats, and the parameter names and values used with the servlet and with
 * Reports.
 */
public class Constantes {
   	
   	// ---------------------------------- IDs de mensajes -----------------------------------
    
    // Identificador de los mensajes funcionales relacionados con Gestor de Informes Nuevos.
    public static final String ID_MENSAJE_FUNCIONAL_GIN						 = "FRACC.GIN.FUN.001";
    // Identificador de las trazas relacionadas con Gestor de Informes Nuevos.
    public static final String ID_TRAZA_GIN						 =  "FRACC.GIN";
    //Identificador del grupo de plantillas creadas mediante la GUI para el componente de informes.
    public static final String ID_GRUPO_PLANTILLAS_CREADAS_DESDE_GUI_COMPONER_INFORME = "FRACC.CONSU";
    
    // Problemas con el archivo de propiedades de informes por defecto
    public static final String MENSAJE_PROBLEMA_PROPERTIES = "No se pudieron localizar las propiedades que definen el informe por defecto por lo que se" +
    		" utilizarán las que FRACC tiene definidas";
    
    // ---------------------------------- Valores iniciales de atributos -----------------------------------
    public static final int ALTO_CABECERA_COLUMNAS_POR_DEFECTO = 30;

    // ---------------------------------- Definiciones de tipos de elementos de informes -----------------------------------
    public static final int SIN_ESPECIFICAR_ELEMENTO = -1;
    public static final int ELEMENTO_TIPO_CABECERA_INFORME = 0;
    public static final int ELEMENTO_TIPO_TITULO = 1;
    public static final int ELEMENTO_TIPO_SUBTITULO = 2;
    public static final int ELEMENTO_TIPO_CABECERA_COLUMNA = 3;
    public static final int ELEMENTO_TIPO_DETALLE_COLUMNA = 4;
    /**
     * No constant takes the value 5, so the pie type is 6 and does not follow detail directly.
     */
    public static final int ELEMENTO_TIPO_PIE_INFORME = 6;
    public static final int ELEMENTO_TIPO_FILAS_IMPARES = 7;  
    public static final int ELEMENTO_TIPO_OPERACION_TOTALIZADORA = 8;
    
    // Estos son valores a poner en el atributo propiedadEstilo del estilo y le indican a la JSP cual 
    // es la propiedad que esta modificando para adaptar la visión del estilo
    public static final int COMPARADOR_ESTILOS_CABECERA = 100;
    /**
     * Each style section has its own hundred: 100 cabecera, 200 detalle, 300 totalización. Every
     * property code below is its section base plus a fixed offset.
     */
    public static final int COMPARADOR_ESTILOS_DETALLE = 200;
    public static final int COMPARADOR_ESTILOS_TOTALIZACION = 300;
    
    /**
     * A property has the same offset in every section. For example, background colour is base + 1
     * (101, 201, 301) and font is base + 4 (104, 204, 304). New properties should keep that
     * alignment across the three blocks.
     */
    public static final int COMPARADOR_COLOR_FONDO_ESTILOS_CABECERA = 101;
    public static final int COMPARADOR_COLOR_TEXTO_ESTILOS_CABECERA = 102;
    public static final int COMPARADOR_COLOR_BORDE_ESTILOS_CABECERA = 103;
    public static final int COMPARADOR_FUENTE_ESTILOS_CABECERA = 104; // Utiliza el estilo de fuente de los elementos
    public static final int COMPARADOR_BORDE_ESTILOS_CABECERA = 105;
    public static final int COMPARADOR_BORDE_SUPERIOR_ESTILOS_CABECERA = 106;
    public static final int COMPARADOR_BORDE_INFERIOR_ESTILOS_CABECERA = 107;
    public static final int COMPARADOR_BORDE_DERECHO_ESTILOS_CABECERA = 108;
    public static final int COMPARADOR_BORDE_IZQUIERDO_ESTILOS_CABECERA = 109;
    /**
     * Padding is base + 10 in every section (110, 210, 310).
     */
    public static final int COMPARADOR_PADDING_ESTILOS_CABECERA = 110;
    // Estos dos no los utiliza el comparador solo sirven para invocar a la JSP
    public static final int COMPARADOR_PADDING_DERECHO_ESTILOS_CABECERA = 113;
    /**
     * Offsets 11 and 12 are not assigned in any section, so the two padding sides sit at +13 and
     * +14.
     */
    public static final int COMPARADOR_PADDING_IZQUIERDO_ESTILOS_CABECERA = 114;
   
    /**
     * Offsets 15 to 20 repeat the same way in the detalle and totalización blocks.
     */
    public static final int COMPARADOR_TRANSPARECIA_ESTILOS_CABECERA = 115;
    public static final int COMPARADOR_ALINEACION_VERTICAL_ESTILOS_CABECERA = 116;
    public static final int COMPARADOR_ALINEACION_HORIZONTAL_ESTILOS_CABECERA = 117;
    public static final int COMPARADOR_ROTACION_ESTILOS_CABECERA = 118;
    public static final int COMPARADOR_PATRON_DATO_ESTILOS_CABECERA = 119;
    public static final int COMPARADOR_ESTIRAMIENTO_ESTILOS_CABECERA = 120;
    /**
     * 121 has no counterpart at 221 or 321. It is the only code past +20 in any block.
     */
    public static final int COMPARADOR_OPERACIONES_TOTALIZADORAS = 121;
    
    /**
     * Detalle block uses the cabecera offsets on base 200, so 204 is the detalle font.
     */
    public static final int COMPARADOR_COLOR_FONDO_ESTILOS_DETALLE = 201;
    public static final int COMPARADOR_COLOR_TEXTO_ESTILOS_DETALLE = 202;
    public static final int COMPARADOR_COLOR_BORDE_ESTILOS_DETALLE = 203;
    public static final int COMPARADOR_FUENTE_ESTILOS_DETALLE = 204;
    public static final int COMPARADOR_BORDE_ESTILOS_DETALLE = 205;
    public static final int COMPARADOR_BORDE_SUPERIOR_ESTILOS_DETALLE = 206;
    public static final int COMPARADOR_BORDE_INFERIOR_ESTILOS_DETALLE = 207;
    public static final int COMPARADOR_BORDE_DERECHO_ESTILOS_DETALLE = 208;
    public static final int COMPARADOR_BORDE_IZQUIERDO_ESTILOS_DETALLE = 209;
    public static final int COMPARADOR_PADDING_ESTILOS_DETALLE = 210;
    // Estos dos no los utiliza el comparador solo sirven para invocar a la JSP
    public static final int COMPARADOR_PADDING_DERECHO_ESTILOS_DETALLE = 213;
    public static final int COMPARADOR_PADDING_IZQUIERDO_ESTILOS_DETALLE = 214;
    public static final int COMPARADOR_TRANSPARECIA_ESTILOS_DETALLE = 215;
    public static final int COMPARADOR_ALINEACION_VERTICAL_ESTILOS_DETALLE = 216;
    public static final int COMPARADOR_ALINEACION_HORIZONTAL_ESTILOS_DETALLE = 217;
    public static final int COMPARADOR_ROTACION_ESTILOS_DETALLE = 218;
    public static final int COMPARADOR_PATRON_DATO_ESTILOS_DETALLE = 219;
    public static final int COMPARADOR_ESTIRAMIENTO_ESTILOS_DETALLE = 220;
    
    /**
     * Totalización block uses the same offsets on base 300, so 310 is its padding.
     */
    public static final int COMPARADOR_COLOR_FONDO_ESTILOS_TOTALIZACION = 301;
    public static final int COMPARADOR_COLOR_TEXTO_ESTILOS_TOTALIZACION = 302;
    public static final int COMPARADOR_COLOR_BORDE_ESTILOS_TOTALIZACION = 303;
    public static final int COMPARADOR_FUENTE_ESTILOS_TOTALIZACION = 304;
    public static final int COMPARADOR_BORDE_ESTILOS_TOTALIZACION = 305;
    public static final int COMPARADOR_BORDE_SUPERIOR_ESTILOS_TOTALIZACION = 306;
    public static final int COMPARADOR_BORDE_INFERIOR_ESTILOS_TOTALIZACION = 307;
    public static final int COMPARADOR_BORDE_DERECHO_ESTILOS_TOTALIZACION = 308;
    public static final int COMPARADOR_BORDE_IZQUIERDO_ESTILOS_TOTALIZACION = 309;
    public static final int COMPARADOR_PADDING_ESTILOS_TOTALIZACION = 310;
    // Estos dos no los utiliza el comparador solo sirven para invocar a la JSP
    public static final int COMPARADOR_PADDING_DERECHO_ESTILOS_TOTALIZACION = 313;
    public static final int COMPARADOR_PADDING_IZQUIERDO_ESTILOS_TOTALIZACION = 314;
    public static final int COMPARADOR_TRANSPARECIA_ESTILOS_TOTALIZACION = 315;
    public static final int COMPARADOR_ALINEACION_VERTICAL_ESTILOS_TOTALIZACION = 316;
    public static final int COMPARADOR_ALINEACION_HORIZONTAL_ESTILOS_TOTALIZACION = 317;
    public static final int COMPARADOR_ROTACION_ESTILOS_TOTALIZACION = 318;
    public static final int COMPARADOR_PATRON_DATO_ESTILOS_TOTALIZACION = 319;
    public static final int COMPARADOR_ESTIRAMIENTO_ESTILOS_TOTALIZACION = 320;
    
    
    // Máximo número de filas que caben por página de una hoja de excel
    public static final int MAXIMO_NUM_FILAS_POR_HOJA = 65000;
    
    
    // ---------------------------------- Formatos de ficheros -----------------------------------
    public static final String FORMATO_PDF="pdf";
    /**
     * MIME type paired with FORMATO_PDF and EXTENSION_FORMATO_PDF.
     */
    public static final String MIMETYPE_FORMATO_PDF="application/pdf";
    public static final String EXTENSION_FORMATO_PDF=".pdf";

    public static final String FORMATO_RTF="rtf";
    public static final String MIMETYPE_FORMATO_RTF="application/msword";
    public static final String EXTENSION_FORMATO_RTF=".rtf";

    /**
     * Delimited output is labelled with the Excel MIME type and the .xls extension.
     */
    public static final String FORMATO_DELIMITED="delimited";
    public static final String MIMETYPE_FORMATO_DELIMITED="application/vnd.ms-excel";
    /**
     * Delimited, spreadsheet and enhanced spreadsheet share this extension and MIME type. Only the
     * FORMATO_ string tells them apart.
     */
    public static final String EXTENSION_FORMATO_DELIMITED=".xls";

    /**
     * Format names differ in case: pdf, rtf and delimited are lowercase, the spreadsheet ones
     * uppercase. String.equals is case-sensitive, so comparisons must use these exact values.
     */
    public static final String FORMATO_SPREADSHEET="SPREADSHEET";
    public static final String MIMETYPE_FORMATO_SPREADSHEET="application/vnd.ms-excel";
    public static final String EXTENSION_FORMATO_SPREADSHEET=".xls";

    public static final String FORMATO_ENHANCEDSPREADSHEET="ENHANCEDSPREADSHEET";
    public static final String MIMETYPE_FORMATO_ENHANCEDSPREADSHEET="application/vnd.ms-excel";
    public static final String EXTENSION_FORMATO_ENHANCEDSPREADSHEET=".xls";
    
    /**
     * Unlike the .pdf, .rtf and .xls values, the image extensions carry no leading dot.
     */
    public static final String EXTENSION_FORMATO_GIF="gif";
    public static final String EXTENSION_FORMATO_BMP="bmp";
    
    // ---------------------------------- Enlace de emisión de informes -----------------------------------
    public static final String CLAVE_TITULO_ASOCIADO_ENLACE = "fracc.tags.botonInforme.btn.emitir.literal";
    /**
     * Relative path to the icon shown on the report emission link.
     */
    public static final String IMAGEN_ENLACE_INFORMES = "images/imprimir.gif";
    /**
     * This and CLAVE_TITULO_ASOCIADO_ENLACE are message keys, not literal text.
     */
    public static final String CLAVE_TEXTO_ALT_IMAGEN = "fracc.tags.botonInforme.btn.emitir.descripcion";
    
    
    // ---------------------------------- Nombre de parámetros que entran al servlet -----------------------------------
    public static final String PARAM_REQUEST_NOMBRE_INFORME = "INFORME";
    public static final String PARAM_REQUEST_NUMERO_DE_INFORMES = "NUMINFORMES";
    public static final String PARAM_REQUEST_FORMATO = "FORMATO";
    // Indica los formatos (pdf, rtf, etc) en los que se va a crear el informe.
    public static final String PARAM_REQUEST_GUARDAR_COMO = "GUARDARCOMO";
    // Parámetro que indica el nombre con el que se guardará el fichero en el cliente que 
    // se genera mediante la herramienta.
    public static final String PARAM_REQUEST_NOMFICH_GUARDAR_COMO = "NOMFICHGUARDARCOMO";
    
    // ---------------------------------- Valores de parámetros de reports -----------------------------------
    
    // Parámetro en el que indicamos la acción que se va a realizar cuando se pulsa el enlace de emisión de informes
    public static final String ACCION_INFORMES = "GEN_INF";
    
    // Parámetro utilizado para indicar qué informe ejecutar.
    public static final String REPORTS_PARAM_INFORME_A_EJECUTAR = "report";
    
    // Parámetro utilizado para indicar qué formato queremos para el informe a ejecutar.
    public static final String REPORTS_PARAM_FORMATO_DESTINO = "desformat";
    
    // Parámetro utilizado para indicar el nombre del fichero destino que queremos para 
    // el informe a ejecutar.
    public static final String REPORTS_PARAM_NOMBRE_DESTINO = "desname";

    // Parámetro utilizado para indicarle a reports el tipo de destino (cache, file, printer).
    public static final String REPORTS_PARAM_TIPO_DESTINO = "destype";    

    // Valor del parámetro REPORTS_PARAM_TIPO_DESTINO que indica que el destino del informe es un fichero en el servidor.
    public static final String REPORTS_TIPO_DESTINO_FICHERO = "file";    

    // Valor del parámetro REPORTS_PARAM_TIPO_DESTINO que indica que el destino del informe es un fichero en el cliente.
    public static final String REPORTS_TIPO_DESTINO_FICHERO_LOCAL = "localfile";    
    
    public static final String REPORTS_FORMATO_SALIDA_IMAGENES = "outputimageformat";
    
    /**
     * Report definition extension, written with the leading dot.
     */
    public static final String REPORTS_EXTENSION_INFORMES = ".rdf";
    
    // Nombre del parámetro del usuario de Reports
    public static final String REPORTS_PARAM_NOMBRE_USUARIO = "P_USER"; 
    
    
    // ---------------------------------- Otros -----------------------------------
    
    // Separador con el que en esta aplicación se separarán los nombres de informes.
    public static final String SEPARADOR_NOMBRES_INFORMES = ",";
    // Separador con el que en esta aplicación se separarán los números de informes.
    public static final String SEPARADOR_NUMEROS_INFORMES = ",";
    // Separador entre el nombre del informe y el nombre del parámetro.
    public static final String SEPARADOR_NOM_INFORME_NOM_PARAMETRO =  "_";
    // Esta constante se utiliza para especificar que un valor de campo de la tabla de datos 
    // debe ser encriptado.
    public static final String SEPARADOR_CAMPOS_ENCRIPTADOS = "CYPH__";
    // Esta constante se utiliza para especificar que un valor de campo de la tabla de datos 
    // es una referencia a otro campo.
    public static final String SEPARADOR_CAMPOS_REFERENCIADOS = "CRFR__";
    // Esta constante se utiliza para especificar que un valor parámetro del informe 
    // hay que pasarlo por javascript para obtener su valor real.
    public static final String INDICADOR_EVALUACION_JS_VALORPARAMINF = "javascript:";
    
    
    // Clave del parámetro de base de datos que tiene el URL común para la herramienta de informes
    public static final String PARAMBD_INF_URL_COMUN = "URL_COMUN_INF";

    // Clave del parámetro de base de datos que tiene el directorio temporal para la herramienta de informes
    public static final String PARAMBD_INF_DIR_TEMPORAL = "DIR_TEMPORAL_INF";
    /**
     * Database parameter key, alongside the common URL and temporary directory keys above.
     */
    public static final String PARAMBD_INF_CLAVE_CONFIGURACION = "CLAVE_CONFIG_INF";
    
    
    // ------------------- Constructor ------------------------
    // Al tener todos los atributos estáticos y ser una clase que no puede ser instanciada 
    // ponemos el constructor como privado para asegurarnos de que no se creen instancias de él.
    private Constantes() {
    }

}
