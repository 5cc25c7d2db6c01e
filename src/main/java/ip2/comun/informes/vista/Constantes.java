package ip2.comun.informes.vista;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.informes.negocio.AlineacionBandaHorizontal;
import ip2.comun.informes.negocio.AlineacionHorizontal;
import ip2.comun.informes.negocio.AlineacionVertical;
import ip2.comun.informes.negocio.Borde;
import ip2.comun.informes.negocio.Colour;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.informes.negocio.OperacionTotalizadora;
import ip2.comun.informes.negocio.Pagina;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * Clase donde se agrupan las constantes que se usan en la generación de informes (fundamentalmente dinámicos).
 * 
 */
public class Constantes implements Serializable {

   /* CONSTANTES */
   /**
    * Identificador de la acción que va siendo llamada a lo largo de la composición de un informe dinámico.
    */
   public static final String IDENTIFICADOR_ACCION_INFORMES_DINAMICOS = "INFORMES-DINAMICOS-FRACC";

   /**
    * Número de estado con el que se guarda el rediseño de un informe por defecto.
    */
   public static final int ESTADO_GUARDAR_REDISENIO_INFORME_POR_DEFECTO = 4;

   /**
    * Tipo de elemento del informe que podrá tener algún tag-html. Mayormente de cadena de texto.
    */
   public static final String TIPO_ELEMENTO_TAG_TITULO = "TITULO";
   /**
    * These tag types are passed to InformesDinamicosHelper.getNombreElemento, together with a
    * prefix and sometimes a suffix, to build the HTTP parameter names further down. Renaming one
    * touches every parameter name built from it.
    */
   public static final String TIPO_ELEMENTO_TAG_SUBTITULO = "SUBTITULO";
   public static final String TIPO_ELEMENTO_TAG_CABECERA_COLUMNA = "CABECERA-COLUMNA";
   public static final String TIPO_ELEMENTO_TAG_DETALLE_COLUMNA = "DETALLE-COLUMNA";
   public static final String TIPO_ELEMENTO_TAG_PIES_INFORME = "PIE-INFORME";
   public static final String TIPO_ELEMENTO_TAG_CABECERAS_INFORME = "CABECERA-INFORME";
   public static final String TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA = "TOTALIZACION-COLUMNA";

   /**
    * Prefijo para identificar que la variable tratada es un objeto de tipo INPUT TEXT en línea.
    */
   public static final String PREFIJO_HTML_INPUT_TEXT = "txt";

   /**
    * Prefijo para identificar que la variable tratada es un objeto de tipo INPUT HIDDEN en línea.
    */
   public static final String PREFIJO_HTML_INPUT_HIDDEN = "hid";

   /**
    * Prefijo para identificar que la variable tratada es un objeto de tipo INPUT RADIO en línea.
    */
   public static final String PREFIJO_HTML_INPUT_RADIO = "rad";

   /**
    * Prefijo para identificar que la variable tratada es un objeto de tipo INPUT CHECKBOX en línea.
    */
   public static final String PREFIJO_HTML_INPUT_CHECK = "chk";

   /**
    * Prefijo para identificar que la variable tratada es un objeto de tipo SELECT en línea.
    */
   public static final String PREFIJO_HTML_SELECT = "sel";

   // Nombre de los componentes del informe.
   public static final String INFIJO_ELEMENTO_TITULO = "Titulo";
   public static final String INFIJO_ELEMENTO_SUBTITULO = "Subtitulo";
   public static final String INFIJO_ELEMENTO_COLUMNA = "Columna";
   /**
    * Folded at compile time: "Cab" + "Columna" gives "CabColumna", and likewise "DetColumna" and
    * "TotColumna" below. Changing INFIJO_ELEMENTO_COLUMNA changes all three.
    */
   public static final String INFIJO_ELEMENTO_CABECERA_COLUMNA = "Cab" + INFIJO_ELEMENTO_COLUMNA;
   public static final String INFIJO_ELEMENTO_DETALLE_COLUMNA = "Det" + INFIJO_ELEMENTO_COLUMNA;
   public static final String INFIJO_ELEMENTO_TOTALIZACION_COLUMNA = "Tot" + INFIJO_ELEMENTO_COLUMNA;
   public static final String INFIJO_ELEMENTO_PIE_INFORME = "PieInforme";
   public static final String INFIJO_ELEMENTO_CABECERA_INFORME = "CabInforme";

   // Nombre de las características de los componentes.
   public static final String POSFIJO_CARACTERISTICA_NEGRITA = "Negrita";
   /**
    * Suffixes passed as the third argument to getNombreElemento for the HTTP parameter names, so
    * the same care applies.
    */
   public static final String POSFIJO_CARACTERISTICA_SUBRAYADO = "Subrayado";
   public static final String POSFIJO_CARACTERISTICA_CURSIVA = "Cursiva";
   public static final String POSFIJO_CARACTERISTICA_TAMANIO_TEXTO = "TamanioTexto";
   public static final String POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL = "AlineacionHorizontalTexto";
   public static final String POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL = "AlineacionVerticalTexto";
   public static final String POSFIJO_CARACTERISTICA_FUENTE = "Fuente";
   public static final String POSFIJO_CARACTERISTICA_COLOR_TEXTO = "ColorTexto";
   public static final String POSFIJO_CARACTERISTICA_COLOR_FONDO = "ColorFondo";
   /**
    * Built from INFIJO_ELEMENTO_DETALLE_COLUMNA, giving "PatronFormateoDetColumna". It is the only
    * suffix tied to one element.
    */
   public static final String POSFIJO_CARACTERISTICA_PATRON_FORMATEO_DETALLE_COLUMNA = "PatronFormateo" + INFIJO_ELEMENTO_DETALLE_COLUMNA;
   public static final String POSFIJO_CARACTERISTICA_OPERACION_TOTALIZADORA_COLUMNA = "TotalizacionColumna";

   // Identificadores de la característica que se pide cambiar a un objeto.
   public static final int CARACTERISTICA_COLOR_FONDO = 101;
   /**
    * The characteristic codes form a consecutive run from 101 to 120. A new one needs an unused
    * value, since the number alone identifies which characteristic is to change.
    */
   public static final int CARACTERISTICA_COLOR_TEXTO = 102;
   public static final int CARACTERISTICA_COLOR_BORDE = 103;
   public static final int CARACTERISTICA_TIPO_FUENTE = 104;
   public static final int CARACTERISTICA_TAMANIO_FUENTE = 105;
   public static final int CARACTERISTICA_BORDE = 106;
   public static final int CARACTERISTICA_BORDE_SUPERIOR = 107;
   public static final int CARACTERISTICA_BORDE_INFERIOR = 108;
   public static final int CARACTERISTICA_BORDE_DERECHO = 109;
   public static final int CARACTERISTICA_BORDE_IZQUIERDO = 110;
   public static final int CARACTERISTICA_PADDING = 111;
   public static final int CARACTERISTICA_PADDING_DERECHO = 112;
   public static final int CARACTERISTICA_PADDING_IZQUIERDO = 113;
   public static final int CARACTERISTICA_TRANSPARECIA = 114;
   public static final int CARACTERISTICA_ALINEACION_VERTICAL = 115;
   public static final int CARACTERISTICA_ALINEACION_HORIZONTAL = 116;
   public static final int CARACTERISTICA_ALINEACION_BANDA_HORIZONTAL = 117;
   public static final int CARACTERISTICA_ROTACION = 118;
   public static final int CARACTERISTICA_PATRON_DATO = 119;
   public static final int CARACTERISTICA_ESTIRAMIENTO = 120;

   // Formatos de página (vertical / horizontal / libre).
   public static final int A3_V = 100;
   /**
    * Page-format codes run from 100 to 105, with 999 for a free size, and TAMANIO_PAGINA_* holds
    * the same numbers as strings. The values 101 to 105 also occur among the CARACTERISTICA_*
    * codes, so a code from one group cannot be told from the other by its value alone.
    */
   public static final int A3_H = 101;
   public static final int A4_V = 102;
   public static final int A4_H = 103;
   public static final int A5_V = 104;
   public static final int A5_H = 105;
   /**
    * The free-size code sits apart from the 100 to 105 range; its string form TAMANIO_PAGINA_LIBRE
    * is "999".
    */
   public static final int LI = 999;

   // Posibles formatos del fichero resultante.
   public static final String FORMATO_FICHERO_RESULTANTE_PDF = "pdf";
   public static final String FORMATO_FICHERO_RESULTANTE_XML = "xml";
   public static final String FORMATO_FICHERO_RESULTANTE_HTML = "html";
   public static final String FORMATO_FICHERO_RESULTANTE_RTF = "rtf";
   public static final String FORMATO_FICHERO_RESULTANTE_XLS = "xls";
   public static final String FORMATO_FICHERO_RESULTANTE_CSV = "csv";
   public static final String FORMATO_FICHERO_RESULTANTE_MDB_VISTA = "mdb-vista";
   public static final String FORMATO_FICHERO_RESULTANTE_MDB_OTROS = "mdb-otros";

   // Tipos de autotextos admitidos.
   /**
    * [X]
    */
   public static final int AUTO_TEXTO_TIPO_PAGINA_X = 4;
   /**
    * [X/Y]
    */
   public static final int AUTO_TEXTO_TIPO_PAGINA_X_BARRA_Y = 3;
   /**
    * [X de Y]
    */
   public static final int AUTO_TEXTO_TIPO_PAGINA_X_DE_Y = 5;
   /**
    * Auto-text codes do not follow the declaration order: [X] is 4, [X/Y] 3, [X de Y] 5, date 0,
    * date and time 1, time 2, free text 6 and user id 7. Each code must stay unique, and a new
    * type takes an unused number rather than the next position.
    */
   public static final int AUTO_TEXTO_TIPO_FECHA_ACTUAL = 0;
   public static final int AUTO_TEXTO_TIPO_HORA_ACTUAL = 2;
   public static final int AUTO_TEXTO_TIPO_FECHA_Y_HORA_ACTUAL = 1;
   public static final int AUTO_TEXTO_TIPO_ID_USUARIO = 7;
   public static final int AUTO_TEXTO_TIPO_TEXTO_LIBRE = 6;

   // Factores de conversión entre unidades de medida dentro del módulo de informes.
   /**
    * Factor para pasar de puntos a milímetros.
    */
   public static final Double CONVERSOR_PUNTOS_A_MILIMETROS = new Double("0.352731591");
   /**
    * Vale el recíproco de la constante anterior, pero tiene sentido también como valor de constante.
    */
   public static final Double CONVERSOR_MILIMETROS_A_PUNTOS = new Double("2.835016835");

   // Separador de las diferentes cadenas de caracteres de las listas guardadas en un bean.
   public static final String SEPARADOR_CADENAS_LISTAS_EN_BEAN = "#|@#";

   // Identificador con el que se deben guardar las plantillas de los informes creados desde la GUI de componer informes.
   public static final String ID_GRUPO_PLANTILLAS_CREADAS_DESDE_GUI_COMPONER_INFORME = "FRACC.CONSU";

   // Constantes específicas de los estilos, sus atributos y los elementos de sus atributos.
   public static final Borde OBJETO_BORDE_TIPO_SIN_BORDE = Borde.SIN_BORDE;

   // Imagen que se propone cargada por defecto en los informes dinámicos.
   public static final String IMAGEN_POR_DEFECTO = "escudo.gif";

   // Constantes de elementos de los ítems en JavaScript.

   // Tipos de líneas para los bordes.
   public static final String DOTTED_JS = "dotted";

   // Alineaciones de textos.
   public static final String RIGHT_JS = "right";
   /**
    * Together with RIGHT_JS, these words key ALINEACIONES_HORIZONTALES_TEXTO,
    * ALINEACIONES_VERTICALES_TEXTO, ALINEACIONES_BANDA_HORIZONTAL,
    * OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT and CLAVES_PARA_TRADUCCION. Changing one renames the key
    * in all of them.
    */
   public static final String LEFT_JS = "left";
   public static final String CENTER_JS = "center";
   public static final String JUSTIFY_JS = "justify";
   public static final String TOP_JS = "top";
   public static final String MIDDLE_JS = "middle";
   public static final String BOTTOM_JS = "bottom";

   // Alineaciones de las bandas.
   public static final String BAND_RIGHT_JS = "band.right";
   /**
    * The "band." prefix keeps these keys apart from RIGHT_JS, LEFT_JS and CENTER_JS in the maps
    * that hold both kinds of alignment.
    */
   public static final String BAND_LEFT_JS = "band.left";
   public static final String BAND_CENTER_JS = "band.center";

   // Literales traducibles referidos a las operaciones totalizadoras que se usan frecuentemente.
   public static final String SUMA = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.SUMA);
   /**
    * These names come from a method call, so they are not compile-time constants; they are set in
    * declaration order during class initialisation. They must stay declared above the maps built
    * by getOperacionesTotalizadoras and getClavesParaTraduccion, which would otherwise read null
    * and register null keys. Two operations returning an equal name would share one entry in both
    * maps.
    */
   public static final String PROMEDIO = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.PROMEDIO);
   public static final String RECUENTO = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.RECUENTO);
   public static final String MAXIMO = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.MAXIMO);
   public static final String MINIMO = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.MINIMO);
   public static final String DESVIACION_ESTANDAR = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.DESVIACION_ESTANDAR);
   public static final String VARIANZA = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.VARIANZA);
   public static final String RECUENTO_DISTINTOS = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.RECUENTO_DISTINTOS);
   public static final String PRIMERO = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.PRIMERO);
   public static final String NINGUNA = OperacionTotalizadora.getNombreOperacion(OperacionTotalizadora.NINGUNA);

   // Literales de colores que se usan frecuentemente.
   public static final String COLOR_BEIGE = Colour.BEIGE.getValorHexadecimal();
   /**
    * Read from Colour once, at class initialisation. The hex strings have the same form as the
    * keys of COLORES and OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT, so these fields can be used to look
    * up those maps.
    */
   public static final String COLOR_BLACK = Colour.BLACK.getValorHexadecimal();
   public static final String COLOR_BLUE = Colour.BLUE.getValorHexadecimal();
   public static final String COLOR_BROWN = Colour.BROWN.getValorHexadecimal();
   public static final String COLOR_CHOCOLATE = Colour.CHOCOLATE.getValorHexadecimal();
   public static final String COLOR_CYAN = Colour.CYAN.getValorHexadecimal();
   public static final String COLOR_DARK_BLUE = Colour.DARK_BLUE.getValorHexadecimal();
   public static final String COLOR_DARK_CYAN = Colour.DARK_CYAN.getValorHexadecimal();
   public static final String COLOR_DARK_GRAY = Colour.DARK_GRAY.getValorHexadecimal();
   public static final String COLOR_DARK_GREEN = Colour.DARK_GREEN.getValorHexadecimal();
   public static final String COLOR_DARK_MAGENTA = Colour.DARK_MAGENTA.getValorHexadecimal();
   public static final String COLOR_DARK_ORANGE = Colour.DARK_ORANGE.getValorHexadecimal();
   public static final String COLOR_DARK_RED = Colour.DARK_RED.getValorHexadecimal();
   public static final String COLOR_DARK_SALMON = Colour.DARK_SALMON.getValorHexadecimal();
   public static final String COLOR_DARK_TURQUOISE = Colour.DARK_TURQUOISE.getValorHexadecimal();
   public static final String COLOR_DARK_VIOLET = Colour.DARK_VIOLET.getValorHexadecimal();
   public static final String COLOR_DEEP_SKY_BLUE = Colour.DEEP_SKY_BLUE.getValorHexadecimal();
   public static final String COLOR_FUCHSIA = Colour.FUCHSIA.getValorHexadecimal();
   public static final String COLOR_GOLD = Colour.GOLD.getValorHexadecimal();
   public static final String COLOR_GRAY = Colour.GRAY.getValorHexadecimal();
   public static final String COLOR_GREEN = Colour.GREEN.getValorHexadecimal();
   public static final String COLOR_INDIGO = Colour.INDIGO.getValorHexadecimal();
   public static final String COLOR_LIGHT_CYAN = Colour.LIGHT_CYAN.getValorHexadecimal();
   public static final String COLOR_LIGHT_GREEN = Colour.LIGHT_GREEN.getValorHexadecimal();
   public static final String COLOR_LIGHT_GREY = Colour.LIGHT_GREY.getValorHexadecimal();
   public static final String COLOR_LIGHT_PINK = Colour.LIGHT_PINK.getValorHexadecimal();
   public static final String COLOR_LIGHT_SALMON = Colour.LIGHT_SALMON.getValorHexadecimal();
   public static final String COLOR_LIGHT_SKY_BLUE = Colour.LIGHT_SKY_BLUE.getValorHexadecimal();
   public static final String COLOR_LIGHT_YELLOW = Colour.LIGHT_YELLOW.getValorHexadecimal();
   public static final String COLOR_LIME = Colour.LIME.getValorHexadecimal();
   public static final String COLOR_MAGENTA = Colour.MAGENTA.getValorHexadecimal();
   public static final String COLOR_MAROON = Colour.MAROON.getValorHexadecimal();
   public static final String COLOR_MEDIUM_BLUE = Colour.MEDIUM_BLUE.getValorHexadecimal();
   public static final String COLOR_MEDIUM_TURQUOISE = Colour.MEDIUM_TURQUOISE.getValorHexadecimal();
   public static final String COLOR_MIDNIGHT_BLUE = Colour.MIDNIGHT_BLUE.getValorHexadecimal();
   public static final String COLOR_OLIVE = Colour.OLIVE.getValorHexadecimal();
   public static final String COLOR_ORANGE = Colour.ORANGE.getValorHexadecimal();
   public static final String COLOR_PALE_TURQUOISE = Colour.PALE_TURQUOISE.getValorHexadecimal();
   public static final String COLOR_PINK = Colour.PINK.getValorHexadecimal();
   public static final String COLOR_PURPLE = Colour.PURPLE.getValorHexadecimal();
   public static final String COLOR_RED = Colour.RED.getValorHexadecimal();
   public static final String COLOR_SALMON = Colour.SALMON.getValorHexadecimal();
   public static final String COLOR_SIENNA = Colour.SIENNA.getValorHexadecimal();
   public static final String COLOR_SILVER = Colour.SILVER.getValorHexadecimal();
   public static final String COLOR_SKY_BLUE = Colour.SKY_BLUE.getValorHexadecimal();
   public static final String COLOR_SNOW = Colour.SNOW.getValorHexadecimal();
   public static final String COLOR_TURQUOISE = Colour.TURQUOISE.getValorHexadecimal();
   public static final String COLOR_VIOLET = Colour.VIOLET.getValorHexadecimal();
   public static final String COLOR_WHITE = Colour.WHITE.getValorHexadecimal();
   public static final String COLOR_YELLOW = Colour.YELLOW.getValorHexadecimal();

   // Tamaños de fuente, expresados como cadenas de caracteres.
   public static final String FUENTE_TAMANIO_MUY_GRANDE = String.valueOf(18);
   /**
    * Like the size above, these come from String.valueOf, so they are runtime values set in
    * declaration order during class initialisation. TAMANIOS_TEXTO,
    * OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT and CLAVES_PARA_TRADUCCION read them and must be
    * declared after them. Each number is repeated as an Integer in getTamaniosTexto and
    * getObjetosConClaveJavaScript, so a size change has to be made in all three places.
    */
   public static final String FUENTE_TAMANIO_GRANDE = String.valueOf(13);
   public static final String FUENTE_TAMANIO_MEDIO = String.valueOf(10);
   public static final String FUENTE_TAMANIO_PEQUENIO = String.valueOf(8);
   public static final String FUENTE_TAMANIO_MUY_PEQUENIO = String.valueOf(6);

   // Incremento del tamaño de fuente al mostrar los textos en el JSP.
   public static final int INCREMENTO_TAMANIO_FUENTE_EN_JSP = 5;

   // Literales traducibles de las fuentes que se usan frecuentemente.
   public static final String TIPO_LETRA_ARIAL = "Arial";
   /**
    * Font names are kept as written, spaces included, and serve as both key and value in
    * TIPOS_LETRA and OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT.
    */
   public static final String TIPO_LETRA_COURIER_NEW = "Courier New";
   public static final String TIPO_LETRA_GEORGIA = "Georgia";
   public static final String TIPO_LETRA_TIMES_NEW_ROMAN = "Times New Roman";
   public static final String TIPO_LETRA_VERDANA = "Verdana";

   // Literales traducibles referidos a los tamaños de pagina usados frecuentemente.
   public static final String TAMANIO_PAGINA_A3_V = Integer.toString(A3_V);
   /**
    * Being runtime values, these must stay declared above TAMANIOS_PAGINA and
    * CLAVES_PARA_TRADUCCION.
    */
   public static final String TAMANIO_PAGINA_A3_H = Integer.toString(A3_H);
   public static final String TAMANIO_PAGINA_A4_V = Integer.toString(A4_V);
   public static final String TAMANIO_PAGINA_A4_H = Integer.toString(A4_H);
   public static final String TAMANIO_PAGINA_A5_V = Integer.toString(A5_V);
   public static final String TAMANIO_PAGINA_A5_H = Integer.toString(A5_H);
   public static final String TAMANIO_PAGINA_LIBRE = Integer.toString(LI);

   // Nombres de cada uno de los parámetros de las peticiones del usuario al pedir una composición de un informe.
   public static final String HTTP_PARAM_NAME_HID_INDICADOR_COMPOSICION_INFORME = "hidIndicadorComposicionInforme";
   public static final String HTTP_PARAM_NAME_HID_NUM_PESTANIA_ACTIVA = "hidNumPestaniaActiva";

   /**
    * Input text para el título del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_TITULO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_TEXT, TIPO_ELEMENTO_TAG_TITULO);
   /**
    * Input text para el subtítulo del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_SUBTITULO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_TEXT, TIPO_ELEMENTO_TAG_SUBTITULO);

   /**
    * Input text para las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_CABECERA_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_TEXT,
                                                                                                               TIPO_ELEMENTO_TAG_CABECERAS_INFORME);
   /**
    * Input text para los pies del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_PIE_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_TEXT, TIPO_ELEMENTO_TAG_PIES_INFORME);

   /**
    * Input text para la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_CABECERA_COLUMNA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_TEXT,
                                                                                                                   TIPO_ELEMENTO_TAG_CABECERA_COLUMNA);
   /**
    * Input hidden para el detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_HID_DETALLE_COLUMNA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_HIDDEN,
                                                                                                               TIPO_ELEMENTO_TAG_DETALLE_COLUMNA);
   /**
    * Input hidden para definir el tipo interno de cabecera del informe.
    */
   public static final String HTTP_PARAM_NAME_HID_TIPO_INTERNO_CABECERA_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_HIDDEN,
                                                                                                                              TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                              "TipoInterno");
   /**
    * Input hidden para definir el tipo interno de pie del informe.
    */
   public static final String HTTP_PARAM_NAME_HID_TIPO_INTERNO_PIE_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_HIDDEN,
                                                                                                                         TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                         "TipoInterno");
   /**
    * Input checkbox para las cabeceras (predefinidas) del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERAS_INFORME_PREDEFINIDOS = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                               TIPO_ELEMENTO_TAG_CABECERAS_INFORME);
   /**
    * Input checkbox para los pies (predefinidos) del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_PIES_INFORME_PREDEFINIDOS = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                           TIPO_ELEMENTO_TAG_PIES_INFORME);
   /**
    * Input hidden para indicar el número de cabeceras del informe añadidas (texto libre o predefinidos).
    */
   public static final String HTTP_PARAM_NAME_HID_NUM_CABECERAS_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_HIDDEN,
                                                                                                                     TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                     "Num");
   /**
    * Input hidden para indicar el número de pies del informe añadidos (texto libre o predefinidos).
    */
   public static final String HTTP_PARAM_NAME_HID_NUM_PIES_INFORME = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_HIDDEN,
                                                                                                                 TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                 "Num");

   /**
    * Input checkbox para la cursiva de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                           TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                           POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                            TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                            POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                              TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                              POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_INFORME_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                           TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                           POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_INFORME_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                            TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                            POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_CABECERA_INFORME_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                              TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                              POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                          TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                          POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                           TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                           POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                             TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                                TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                                 TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                 POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                                   TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                   POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_PIE_INFORME_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                       TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                       POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_PIE_INFORME_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                        TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                        POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_PIE_INFORME_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                          TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                          POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_SUBTITULO_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                     TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                     POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_SUBTITULO_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                      TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                      POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_SUBTITULO_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK,
                                                                                                                        TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                        POSFIJO_CARACTERISTICA_SUBRAYADO);
   /**
    * Input checkbox para la cursiva del título del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TITULO_CURSIVA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                   POSFIJO_CARACTERISTICA_CURSIVA);
   /**
    * Input checkbox para la negrita del título del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TITULO_NEGRITA = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                    POSFIJO_CARACTERISTICA_NEGRITA);
   /**
    * Input checkbox para el subrayado del título del informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_TITULO_SUBRAYADO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_INPUT_CHECK, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                      POSFIJO_CARACTERISTICA_SUBRAYADO);

   /**
    * SELECT de alineación horizontal del texto de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                       TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                                       POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                     TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                                     POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                            TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                            POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                       TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                       POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto de la cabecera de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_CABECERA_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT de alineación horizontal del texto de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                        TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                                        POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                      TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                                      POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                              TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                              POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                             POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                        TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                        POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto de las cabeceras del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_CABECERA_INFORME_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                              TIPO_ELEMENTO_TAG_CABECERAS_INFORME,
                                                                                                                              POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT de alineación horizontal del texto del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                       TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                                       POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                     TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                                     POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                            TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                            POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                       TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                       POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto del detalle de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT con el patrón de formateo del detalle de cada una de las columnas del informe. Esto afectará al valor del campo, pero no a la cabecera.
    */
   public static final String HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_PATRON_FORMATEO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                               TIPO_ELEMENTO_TAG_DETALLE_COLUMNA,
                                                                                                                               POSFIJO_CARACTERISTICA_PATRON_FORMATEO_DETALLE_COLUMNA);
   /**
    * SELECT de alineación horizontal del texto de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                            TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                            POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                          TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                          POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                  TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                  POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                 TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                 POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                            TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                            POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto de la totalización de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                  TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                                  POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT con la operación totalizadora de cada una de las columnas del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_OPERACION = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                             TIPO_ELEMENTO_TAG_TOTALIZACION_COLUMNA,
                                                                                                                             POSFIJO_CARACTERISTICA_OPERACION_TOTALIZADORA_COLUMNA);
   /**
    * SELECT de alineación horizontal del texto del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                 TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                                 POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                               TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                               POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                       TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                       POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                      TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                      POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                 POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto del pie del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_PIE_INFORME_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                         TIPO_ELEMENTO_TAG_PIES_INFORME,
                                                                                                                         POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT de alineación horizontal del texto de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                                TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                                POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                              TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                              POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                         POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                        POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                   POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto de cada uno de los subtítulos del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_SUBTITULO_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                           TIPO_ELEMENTO_TAG_SUBTITULO,
                                                                                                                           POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);
   /**
    * SELECT de alineación horizontal del texto del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_ALINEACION_HORIZONTAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                            TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                            POSFIJO_CARACTERISTICA_ALINEACION_HORIZONTAL);
   /**
    * SELECT de alineación vertical del texto del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_ALINEACION_VERTICAL = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT,
                                                                                                                          TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                          POSFIJO_CARACTERISTICA_ALINEACION_VERTICAL);
   /**
    * SELECT del color de fondo del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_COLOR_FONDO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                     POSFIJO_CARACTERISTICA_COLOR_FONDO);
   /**
    * SELECT del color del texto del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_COLOR_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                    POSFIJO_CARACTERISTICA_COLOR_TEXTO);
   /**
    * SELECT del tipo de fuente del texto del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_FUENTE = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                               POSFIJO_CARACTERISTICA_FUENTE);
   /**
    * SELECT del tamaño del texto del título del informe.
    */
   public static final String HTTP_PARAM_NAME_SEL_TITULO_TAMANIO_TEXTO = InformesDinamicosHelper.getNombreElemento(PREFIJO_HTML_SELECT, TIPO_ELEMENTO_TAG_TITULO,
                                                                                                                         POSFIJO_CARACTERISTICA_TAMANIO_TEXTO);

   /**
    * SELECT del tamaño del borde superior de las cabeceras.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_SUPERIOR_CABECERA_TAMANIO = "selTamanioBordeSuperiorCabecera";
   /**
    * SELECT del tamaño del borde derecho de las cabeceras.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_DERECHO_CABECERA_TAMANIO = "selTamanioBordeDerechoCabecera";
   /**
    * SELECT del tamaño del borde inferior de las cabeceras.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_INFERIOR_CABECERA_TAMANIO = "selTamanioBordeInferiorCabecera";
   /**
    * SELECT del tamaño del borde izquierdo de las cabeceras.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_IZQUIERDO_CABECERA_TAMANIO = "selTamanioBordeIzquierdoCabecera";
   /**
    * SELECT del tamaño del borde superior de los detalles.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_SUPERIOR_DETALLE_TAMANIO = "selTamanioBordeSuperiorDetalle";
   /**
    * SELECT del tamaño del borde derecho de los detalles.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_DERECHO_DETALLE_TAMANIO = "selTamanioBordeDerechoDetalle";
   /**
    * SELECT del tamaño del borde inferior de los detalles.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_INFERIOR_DETALLE_TAMANIO = "selTamanioBordeInferiorDetalle";
   /**
    * SELECT del tamaño del borde izquierdo de los detalles.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_IZQUIERDO_DETALLE_TAMANIO = "selTamanioBordeIzquierdoDetalle";

   /**
    * SELECT para el color del borde de las cabeceras.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_CABECERA_COLOR = "selColorBordeCabecera";
   /**
    * SELECT para el color del borde de los detalles.
    */
   public static final String HTTP_PARAM_NAME_SEL_BORDE_DETALLE_COLOR = "selColorBordeDetalle";

   /**
    * Input text que almacena la amplitud (tamaño físico) que ocupará la columna.
    */
   public static final String HTTP_PARAM_NAME_TXT_ANCHURA_COLUMNA = "txtAnchuraColumna";
   /**
    * SELECT que almacena la posición de una columna en la banda junto con la del resto de columnas.
    */
   public static final String HTTP_PARAM_NAME_SEL_POSICION_COLUMNA = "selPosicionColumna";

   /**
    * Checkbox para no incluir la imagen en el informe.
    */
   public static final String HTTP_PARAM_NAME_CHK_NO_INCLUIR_IMAGEN = "chkNoIncluirImagen";
   public static final String HTTP_PARAM_NAME_SEL_ESCALA_IMAGEN = "selEscalaImagen";
   public static final String HTTP_PARAM_NAME_CHK_EXCLUIR_INFORME = "chkExcluirInforme";
   public static final String HTTP_PARAM_NAME_CHK_PINTAR_COLOR_FILAS_IMPARES = "chkPintarColorFilasImpares";

   /**
    * Input hidden del que cuelga el identificador de la columna de BBDD seleccionada por el usuario.
    */
   public static final String HTTP_PARAM_NAME_HID_COLUMNA_KEY = "keyCol";
   /**
    * Input hidden del que cuelga la variable que contendrá un nuevo valor para cambiar el valor de la columna escondida.
    */
   public static final String HTTP_PARAM_NAME_HID_COLUMNA_OCULTAR = "hidOcultar";
   /**
    * Input hidden del que cuelga la variable que contendrá un nuevo valor para cambiar el valor de la columna agrupadora.
    */
   public static final String HTTP_PARAM_NAME_HID_AGRUPAR_POR_COLUMNA = "hidAgruparPorColumna";
   /**
    * Input hidden del que cuelga la sentencia SQL.
    */
   public static final String HTTP_PARAM_NAME_HID_SENTENCIA_SQL = "hidSentenciaSQL";
   /**
    * Input hidden del que cuelga el valor de los parámetros asignados a la sentencia SQL, encadenados y separados por un separador fijo.
    */
   public static final String HTTP_PARAM_NAME_HID_VALORES_PARAMETROS_SENTENCIA_SQL = "hidValoresParametrosSentenciaSQL";
   /**
    * Input hidden del que cuelga el tipo de objeto del valor del criterio WHERE (registro único).
    */
   public static final String HTTP_PARAM_NAME_HID_TIPO_OBJETO_VALOR_CRITERIO_WHERE = "hidTipoObjetoValorCriterioWhere";
   /**
    * Input hidden del que cuelga el valor del criterio WHERE (registro único).
    */
   public static final String HTTP_PARAM_NAME_HID_VALOR_CRITERIO_WHERE = "hidValorCriterioWhere";
   /**
    * Input hidden del que cuelga la clase que implementará un método que devuelva un collection de objetos con los datasource del informe.
    */
   public static final String HTTP_PARAM_NAME_HID_CLASE_PROVEEDORA_COLECCION_DATOS = "hidClaseProveedoraColeccionDatos";
   /**
    * Input hidden del que cuelga el método de la clase que devuelve un collection de objetos con los datasource del informe.
    */
   public static final String HTTP_PARAM_NAME_HID_METODO_PROVEEDOR_COLECCION_DATOS = "hidMetodoProveedorColeccionDatos";
   /**
    * Input hidden que contendrá el título del JSP que se está tratando a la hora de guardar un informe dinámico.
    */
   public static final String HTTP_PARAM_NAME_HID_TITULO_JSP = "hidTituloJSP";
   /**
    * Input hidden que contendrá el literal que será mostrado en el botón para que el usuario final ejecute el informe.
    */
   public static final String HTTP_PARAM_NAME_HID_LITERAL_BOTON_EJECUCION = "hidLiteralBotonEjecucion";
   /**
    * Input hidden que contendrá el tooltip del botón para que el usuario final ejecute el informe.
    */
   public static final String HTTP_PARAM_NAME_HID_TOOLTIP_BOTON_EJECUCION = "hidTooltipBotonEjecucion";
   /**
    * Input hidden que contendrá la imagen que será mostrada en el botón para que el usuario final ejecute el informe.
    */
   public static final String HTTP_PARAM_NAME_HID_IMAGEN_BOTON_EJECUCION = "hidImagenBotonEjecucion";
   /**
    * Input hidden que contendrá el literal del aviso que aparecerá al hacer doble clic.
    */
   public static final String HTTP_PARAM_NAME_HID_LITERAL_AVISO_DOBLE_CLIC = "hidLiteralAvisoDobleClic";
   /**
    * Input hidden que contendrá la imagen que será mostrada en el botón de ejecución cuando esté desactivado.
    */
   public static final String HTTP_PARAM_NAME_HID_IMAGEN_BOTON_EJECUCION_DESACTIVADO = "hidImagenBotonEjecucionDesactivado";
   /**
    * Input hidden que contendrá el identificador por el que están agrupadas las plantillas disponibles.
    */
   public static final String HTTP_PARAM_NAME_HID_ID_GRUPO_PLANTILLAS = "hidIdGrupoPlantillas";
   /**
    * Input hidden que contendrá el valor del checkbox indicando si el ancho de la columna se ajustará automáticamente al tamaño de la longitud del campo de BBDD.
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_ANCHO_AJUSTABLE_A_LONG_COL = "hidAnchoAjustableALongCol";
   /**
    * Input hidden que contendrá la máxima longitud del campo de la columna seleccionada.
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_LONGITUD_CAMPO_COLUMNA = "hidLongitudCampo";
   /**
    * Input hidden que contendrá la operación totalizadora seleccionada para la columna de BBDD en concreto.
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_OPERACION_TOTALIZADORA = "hidOperacionTotalizadora";
   /**
    * Input hidden que contendrá una etiqueta que identificará la clase del tipo de dato. <i>String/Number/Date/...</i>
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_CLASE_TIPO_DATO_COLUMNA = "hidClaseTipoDato";
   /**
    * Input hidden que contendrá el nombre completo de la clase del tipo de dato.
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_TIPO_DATO_COLUMNA = "hidTipoDato";
   /**
    * Input hidden que contendrá el <i>path</i> donde se ubica una determinada imagen seleccionada por el usuario para incluirla en el informe.
    */
   public static final String HTTP_PARAM_NAME_HID_SUBRUTA_IMAGEN_INFORME = "hidSubrutaImagenInforme";
   /**
    * Input hidden que contendrá el nombre de la imagen seleccionada por el usuario para incluirla en el informe.
    */
   public static final String HTTP_PARAM_NAME_HID_NOMBRE_IMAGEN_INFORME = "hidNombreImagenInforme";

   // RADIOS.
   /**
    * Radio que indica la imagen que se ha cargado en el informe.
    */
   public static final String HTTP_PARAM_NAME_RAD_IMAGEN_INFORME = "radImagenInforme";
   /**
    * SELECT del tamaño de página.
    */
   public static final String HTTP_PARAM_NAME_SEL_TAMANIO_PAGINA = "selTamanioPag";
   /**
    * Radio que indica la orientación de la página.
    */
   public static final String HTTP_PARAM_NAME_RAD_ORIENTACION = "radOrientacion";
   /**
    * Radio que indica la ruta de la plantilla seleccionada.
    */
   public static final String HTTP_PARAM_NAME_RDB_PLANTILLAS = "radPlantilla";

   /**
    * Input hidden que contendrá el tipo (clase) de dato de la columna.
    */
   public static final String HTTP_PARAM_NAME_PREFIJO_HID_CLASE_TIPO_DATO_ME_COLUMNA = "hidTipoDatoME";

   /**
    * Ancla que desencadenará el ocultar/mostrar una columna en el informe.
    */
   public static final String HTTP_PARAM_NAME_ANC_BTN_OCULTAR_COLUMNA = "btnOcultarColumna";

   /**
    * Ancla que desencadenará el agrupar por una columna en concreto en el informe.
    */
   public static final String HTTP_PARAM_NAME_ANC_BTN_AGRUPAR_POR_COLUMNA = "btnAgruparPorColumna";

   /**
    * SELECT que agrupará todos las fuentes de tablas disponibles.
    */
   public static final String HTTP_PARAM_NAME_SEL_FUENTE_TABLA = "selectFuenteTabla";
   /**
    * SELECT que agrupará todos las plantillas disponibles.
    */
   public static final String HTTP_PARAM_NAME_SEL_PLANTILLAS = "selectPlantilla";

   /**
    * Input que contendrá el alto personalizado (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_ALTO_PAGINA = "txtAltoPagina";
   /**
    * Input que contendrá el ancho personalizado (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_ANCHO_PAGINA = "txtAnchoPagina";
   /**
    * Input que contendrá el margen superior (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_MARGEN_SUPERIOR = "txtMargenSuperior";
   /**
    * Input que contendrá el margen inferior (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_MARGEN_INFERIOR = "txtMargenInferior";
   /**
    * Input que contendrá el margen derecho (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_MARGEN_DERECHO = "txtMargenDerecho";
   /**
    * Input que contendrá el margen izquierdo (EN MM.) que tendrá el formato de página.
    */
   public static final String HTTP_PARAM_NAME_TXT_MARGEN_IZQUIERDO = "txtMargenIzquierdo";
   /**
    * Input que contendrá la ruta del fichero donde se almacenará la nueva plantilla del informe.
    */
   public static final String HTTP_PARAM_NAME_TXT_PLANTILLA = "txtPlantilla";

   /**
    * Input que contendrá nombre del fichero de informe resultante.
    */
   public static final String HTTP_PARAM_NAME_TXT_NOMBRE_FICHERO_RESULTANTE = "txtNombreFicheroResultante";
   /**
    * Parámetro que contendrá el formato del informe generado.
    */
   public static final String HTTP_PARAM_NAME_RAD_FORMATO_INFORME_RESULTANTE = "FORMATO";

   // OTRAS CONSTANTES SIN AGRUPACIÓN ESPECIAL.

   // Colores.
   public static final LinkedHashMap<String, Colour> COLORES = getColores();

   // Otras listas comunes.
   public static final LinkedHashMap<String, Borde> BORDES = getBordes();

   // HASHMAP LITERALES MOSTRADOS AL USUARIO FINAL Y SU VALOR DIRECTO.
   public static final LinkedHashMap<String, Object> OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT = getObjetosConClaveJavaScript();

   // Alineaciones horizontales de textos traducibles.
   public static final LinkedHashMap<String, AlineacionHorizontal> ALINEACIONES_HORIZONTALES_TEXTO = getAlineacionesHorizontalesTexto();

   // Alineaciones verticales de textos traducibles.
   public static final LinkedHashMap<String, AlineacionVertical> ALINEACIONES_VERTICALES_TEXTO = getAlineacionesVerticalesTexto();

   // Alineaciones horizontales de las bandas.
   public static final LinkedHashMap<String, AlineacionBandaHorizontal> ALINEACIONES_BANDA_HORIZONTAL = getAlineacionBandaHorizontal();

   // Escalas soportadas para las imágenes.
   public static final LinkedHashMap<Double, String> VALORES_ESCALA_IMAGENES = getValoresEscala();

   // Tamaños de páginas traducibles.
   public static final LinkedHashMap<String, Pagina> TAMANIOS_PAGINA = getTamaniosPagina();

   // Tamaño de texto traducible.
   public static final LinkedHashMap<String, Integer> TAMANIOS_TEXTO = getTamaniosTexto();

   // Tipo de letras traducibles.
   public static final LinkedHashMap<String, String> TIPOS_LETRA = getTiposLetra();

   // Autotextos disponibles.
   public static final TreeSet<TODatosAutoTexto> AUTO_TEXTOS = getAutoTextos();

   // Contiene el listado de patrones de formateo para los datos de tipo fecha y hora.
   public static final LinkedHashMap<String, String> PATRONES_FORMATEO_DATOS_FECHA_HORA = getPatronesFormateoDatosFechaHora();

   // Contiene el listado de patrones de formateo para los datos de tipo texto.
   public static final LinkedHashMap<String, String> PATRONES_FORMATEO_DATOS_TEXTO = getPatronesFormateoDatosTexto();

   // Contiene el listado de patrones de formateo para los datos de tipo numérico.
   public static final LinkedHashMap<String, String> PATRONES_FORMATEO_DATOS_NUMERICOS = getPatronesFormateoDatosNumericos();

   // Contiene el listado de patrones de formateo para los datos de tipo importe.
   public static final LinkedHashMap<String, String> PATRONES_FORMATEO_DATOS_IMPORTES = getPatronesFormateoDatosImportes();

   // Contiene el listado de patrones de formateo para los datos de tipo porcentaje.
   public static final LinkedHashMap<String, String> PATRONES_FORMATEO_DATOS_PORCENTAJES = getPatronesFormateoDatosPorcentajes();

   // Operaciones totalizadoras disponibles.
   public static final LinkedHashMap<String, OperacionTotalizadora> OPERACIONES_TOTALIZADORAS = getOperacionesTotalizadoras();

   // Claves de traducción de los literales mostrados al usuario final.
   public static final LinkedHashMap<String, String> CLAVES_PARA_TRADUCCION = getClavesParaTraduccion();

   // CONSTRUCTOR.

   private Constantes() {
   }

   // MÉTODOS.

   private static LinkedHashMap<String, Colour> getColores() {

      // Built once, while Constantes is initialised, to back COLORES. The insertion order becomes
      // the iteration order of the map: the order of the configured list, or that of the fixed
      // palette.
      LinkedHashMap<String, Colour> listaColores = new LinkedHashMap<String, Colour>();

      // The list comes from the default report properties obtained through DJHelper, under a key
      // built by FraccConfigProperties.getClave from two parts. getListFromString turns it into
      // the hex strings iterated below.
      String lista = DJHelper.getPropertiesInformePorDefecto().getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "listaColores"));
      // A null property means no list is configured; the try block is skipped and the fixed
      // palette is used directly.
      if (lista != null) {
         // Only the conversion of the list is guarded. A Throwable from converting any single
         // entry drops the whole configured list in favour of the fixed palette. The property read
         // on the line above sits outside this block, so an exception there propagates out of the
         // static initialisation of Constantes and the class fails to load with
         // ExceptionInInitializerError.
         try {
            for(String colorHexadecimal : FraccConfigProperties.getListFromString(lista)) {
               // The key is the hex string the Colour object reports, not the raw text from the
               // property, so two spellings that resolve to the same Colour end up as one entry. A
               // repeated colour keeps the position of its first occurrence, because a second put
               // on an existing key does not reorder a LinkedHashMap. The lookup runs twice per
               // entry, and both calls must resolve to the same Colour for key and value to agree.
               listaColores.put(Colour.getColourFromHex(colorHexadecimal).getValorHexadecimal(), Colour.getColourFromHex(colorHexadecimal));
            }

         } catch(Throwable t) {
            // Catching Throwable rather than Exception keeps the static initialiser alive for any
            // failure raised while the list is converted. The failure is only logged as a warning,
            // and COLORES still ends up holding the fixed palette.
            Traza.warn("FRACC.GIN",
                       Constantes.class,
                       "getColores()",
                       "Ocurrió un fallo al leer la lista de colores del fichero de propiedades del informe por defecto. Se utilizará la lista de colores predefinida por FRACC.",
                       t);
            // The loop may already have stored some configured colours when a later entry fails,
            // so the map is emptied before the defaults go in. Without this the result would mix
            // part of the configured list with the fixed palette.
            listaColores.clear();
            listaColores.putAll(getColoresFRACC());
         }
      } else {
         // Same fallback as the catch branch, so a missing property also yields the thirteen fixed
         // colours rather than an empty map.
         listaColores.putAll(getColoresFRACC());
      }

      return listaColores;
   }

   /**
    * Fixed palette used when no list is configured or the configured list cannot be converted:
    * thirteen colours, from white through the greys and black to the hues.
    * getObjetosConClaveJavaScript registers these same thirteen colours on its own. A colour that
    * only comes from the configured list is therefore in COLORES but has no entry in
    * OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT.
    */
   private static LinkedHashMap<String, Colour> getColoresFRACC() {

      LinkedHashMap<String, Colour> coloresFRACC = new LinkedHashMap<String, Colour>();

      // Insertion order is the iteration order of the fallback palette.
      coloresFRACC.put(Colour.WHITE.getValorHexadecimal(), Colour.WHITE);
      coloresFRACC.put(Colour.LIGHT_GREY.getValorHexadecimal(), Colour.LIGHT_GREY);
      coloresFRACC.put(Colour.GRAY.getValorHexadecimal(), Colour.GRAY);
      coloresFRACC.put(Colour.DARK_GRAY.getValorHexadecimal(), Colour.DARK_GRAY);
      coloresFRACC.put(Colour.BLACK.getValorHexadecimal(), Colour.BLACK);
      coloresFRACC.put(Colour.BLUE.getValorHexadecimal(), Colour.BLUE);
      coloresFRACC.put(Colour.CYAN.getValorHexadecimal(), Colour.CYAN);
      coloresFRACC.put(Colour.GREEN.getValorHexadecimal(), Colour.GREEN);
      coloresFRACC.put(Colour.YELLOW.getValorHexadecimal(), Colour.YELLOW);
      coloresFRACC.put(Colour.ORANGE.getValorHexadecimal(), Colour.ORANGE);
      coloresFRACC.put(Colour.RED.getValorHexadecimal(), Colour.RED);
      coloresFRACC.put(Colour.MAGENTA.getValorHexadecimal(), Colour.MAGENTA);
      coloresFRACC.put(Colour.PINK.getValorHexadecimal(), Colour.PINK);

      return coloresFRACC;
   }

   /**
    * LIBRE is inserted first and so comes first when iterating. The keys are the code strings from
    * TAMANIO_PAGINA_*, which must already be set when this runs.
    */
   private static LinkedHashMap<String, Pagina> getTamaniosPagina() {

      LinkedHashMap<String, Pagina> tamanioPaginas = new LinkedHashMap<String, Pagina>();

      tamanioPaginas.put(TAMANIO_PAGINA_LIBRE, Pagina.LIBRE);
      tamanioPaginas.put(TAMANIO_PAGINA_A3_V, Pagina.A3_VERTICAL);
      tamanioPaginas.put(TAMANIO_PAGINA_A3_H, Pagina.A3_HORIZONTAL);
      tamanioPaginas.put(TAMANIO_PAGINA_A4_V, Pagina.A4_VERTICAL);
      tamanioPaginas.put(TAMANIO_PAGINA_A4_H, Pagina.A4_HORIZONTAL);
      tamanioPaginas.put(TAMANIO_PAGINA_A5_V, Pagina.A5_VERTICAL);
      tamanioPaginas.put(TAMANIO_PAGINA_A5_H, Pagina.A5_HORIZONTAL);

      return tamanioPaginas;
   }

   /**
    * Keys are the words "right", "left", "center" and "justify". getAlineacionBandaHorizontal
    * reuses the first three in a separate map, which is why they cannot share one map unchanged.
    */
   private static LinkedHashMap<String, AlineacionHorizontal> getAlineacionesHorizontalesTexto() {

      LinkedHashMap<String, AlineacionHorizontal> alineacionesTexto = new LinkedHashMap<String, AlineacionHorizontal>();

      alineacionesTexto.put(RIGHT_JS, AlineacionHorizontal.DERECHA);
      alineacionesTexto.put(LEFT_JS, AlineacionHorizontal.IZQUIERDA);
      alineacionesTexto.put(CENTER_JS, AlineacionHorizontal.CENTRO);
      alineacionesTexto.put(JUSTIFY_JS, AlineacionHorizontal.JUSTIFICADO);

      return alineacionesTexto;
   }

   private static LinkedHashMap<String, AlineacionVertical> getAlineacionesVerticalesTexto() {

      LinkedHashMap<String, AlineacionVertical> alineacionesTexto = new LinkedHashMap<String, AlineacionVertical>();

      alineacionesTexto.put(TOP_JS, AlineacionVertical.ARRIBA);
      alineacionesTexto.put(MIDDLE_JS, AlineacionVertical.MEDIO);
      alineacionesTexto.put(BOTTOM_JS, AlineacionVertical.ABAJO);

      return alineacionesTexto;
   }

   /**
    * Keyed by the plain "right", "left" and "center", like the text alignments, not by the "band."
    * keys used in getObjetosConClaveJavaScript and getClavesParaTraduccion. A key taken from one
    * of those maps cannot be looked up unchanged in this one, and there is no justified option for
    * bands.
    */
   private static LinkedHashMap<String, AlineacionBandaHorizontal> getAlineacionBandaHorizontal() {

      LinkedHashMap<String, AlineacionBandaHorizontal> alineacionesAutoText = new LinkedHashMap<String, AlineacionBandaHorizontal>();

      alineacionesAutoText.put(RIGHT_JS, AlineacionBandaHorizontal.DERECHA);
      alineacionesAutoText.put(LEFT_JS, AlineacionBandaHorizontal.IZQUIERDA);
      alineacionesAutoText.put(CENTER_JS, AlineacionBandaHorizontal.CENTRO);

      return alineacionesAutoText;
   }

   /**
    * Maps each size string to the same number as an Integer; the pairs must agree with
    * FUENTE_TAMANIO_* and with the sizes in getObjetosConClaveJavaScript.
    */
   private static LinkedHashMap<String, Integer> getTamaniosTexto() {

      LinkedHashMap<String, Integer> tamaniosTexto = new LinkedHashMap<String, Integer>();

      tamaniosTexto.put(FUENTE_TAMANIO_MUY_GRANDE, 18);
      tamaniosTexto.put(FUENTE_TAMANIO_GRANDE, 13);
      tamaniosTexto.put(FUENTE_TAMANIO_MEDIO, 10);
      tamaniosTexto.put(FUENTE_TAMANIO_PEQUENIO, 8);
      tamaniosTexto.put(FUENTE_TAMANIO_MUY_PEQUENIO, 6);

      return tamaniosTexto;
   }

   /**
    * Key and value are the same font name, so the map only fixes which fonts are offered and in
    * what order.
    */
   private static LinkedHashMap<String, String> getTiposLetra() {

      LinkedHashMap<String, String> tiposLetra = new LinkedHashMap<String, String>();

      tiposLetra.put(TIPO_LETRA_ARIAL, TIPO_LETRA_ARIAL);
      tiposLetra.put(TIPO_LETRA_COURIER_NEW, TIPO_LETRA_COURIER_NEW);
      tiposLetra.put(TIPO_LETRA_GEORGIA, TIPO_LETRA_GEORGIA);
      tiposLetra.put(TIPO_LETRA_TIMES_NEW_ROMAN, TIPO_LETRA_TIMES_NEW_ROMAN);
      tiposLetra.put(TIPO_LETRA_VERDANA, TIPO_LETRA_VERDANA);

      return tiposLetra;
   }

   /**
    * Keyed by the thickness as a string. Two borders with equal thickness leave a single entry,
    * holding the later value at the earlier position.
    */
   private static LinkedHashMap<String, Borde> getBordes() {

      LinkedHashMap<String, Borde> bordes = new LinkedHashMap<String, Borde>();

      bordes.put(String.valueOf(Borde.SIN_BORDE.getGrosor()), Borde.SIN_BORDE);
      bordes.put(String.valueOf(Borde.DISCONTINUO.getGrosor()), Borde.DISCONTINUO);
      bordes.put(String.valueOf(Borde.FINO.getGrosor()), Borde.FINO);
      bordes.put(String.valueOf(Borde.LINEA_1_PUNTO.getGrosor()), Borde.LINEA_1_PUNTO);
      bordes.put(String.valueOf(Borde.LINEA_2_PUNTOS.getGrosor()), Borde.LINEA_2_PUNTOS);
      bordes.put(String.valueOf(Borde.LINEA_4_PUNTOS.getGrosor()), Borde.LINEA_4_PUNTOS);

      return bordes;
   }

   /**
    * A TreeSet built without a comparator orders its elements with the compareTo of
    * TODatosAutoTexto, so that class must implement Comparable or add throws ClassCastException.
    * An element that compares equal to one already present is silently not added. AUTO_TEXTOS
    * iterates in that comparison order, not in the order of these add calls.
    */
   private static TreeSet<TODatosAutoTexto> getAutoTextos() {

      TreeSet<TODatosAutoTexto> autoTextos = new TreeSet<TODatosAutoTexto>();

      // Se añade el "[X]", el "X/Y" y el "X de Y".
      autoTextos.add(new TODatosAutoTexto(0, Constantes.AUTO_TEXTO_TIPO_PAGINA_X, "fracc.jsps.informes.componerInforme.numeroPagina.literal"));
      autoTextos.add(new TODatosAutoTexto(1, Constantes.AUTO_TEXTO_TIPO_PAGINA_X_BARRA_Y, "fracc.jsps.informes.componerInforme.numeroPaginaConBarra.literal"));
      autoTextos.add(new TODatosAutoTexto(2, Constantes.AUTO_TEXTO_TIPO_PAGINA_X_DE_Y, "fracc.jsps.informes.componerInforme.numeroPaginaConDe.literal"));

      autoTextos.add(new TODatosAutoTexto(3, Constantes.AUTO_TEXTO_TIPO_FECHA_ACTUAL, "fracc.jsps.informes.componerInforme.fechaActual.literal"));
      autoTextos.add(new TODatosAutoTexto(4, Constantes.AUTO_TEXTO_TIPO_HORA_ACTUAL, "fracc.jsps.informes.componerInforme.horaActual.literal"));
      autoTextos.add(new TODatosAutoTexto(5, Constantes.AUTO_TEXTO_TIPO_FECHA_Y_HORA_ACTUAL, "fracc.jsps.informes.componerInforme.fechaYHoraActual.literal"));
      autoTextos.add(new TODatosAutoTexto(6, Constantes.AUTO_TEXTO_TIPO_ID_USUARIO, "fracc.jsps.informes.componerInforme.loginUsuario.literal"));

      return autoTextos;
   }

   private static LinkedHashMap<String, String> getPatronesFormateoDatosFechaHora() {

      LinkedHashMap<String, String> patronesFormateoDatosFechaHora = new LinkedHashMap<String, String>();

      // Keys are SimpleDateFormat patterns and values the labels shown for them; only the key
      // drives formatting. "yy" prints a two-digit year and "yyyy" a four-digit one.
      patronesFormateoDatosFechaHora.put("dd-MM-yy", "DD-MM-aa");
      patronesFormateoDatosFechaHora.put("dd-MM-yyyy", "DD-MM-aaaa");
      patronesFormateoDatosFechaHora.put("dd/MM/yy", "DD/MM/aa");
      patronesFormateoDatosFechaHora.put("dd/MM/yyyy", "DD/MM/aaaa");
      patronesFormateoDatosFechaHora.put("dd/MM", "DD/MM");
      patronesFormateoDatosFechaHora.put("dd-MM", "DD-MM");
      patronesFormateoDatosFechaHora.put("yyyyMMdd", "AAAAMMDD");

      // "H" prints the hour from 0 to 23 without padding, so nine in the morning appears as
      // "9:05". The compact patterns further down use "HH" to keep a fixed width.
      patronesFormateoDatosFechaHora.put("dd/MM/yy H:mm", "DD/MM/AA hh:mm");
      patronesFormateoDatosFechaHora.put("dd/MM/yyyy H:mm", "DD/MM/AAAA hh:mm");
      patronesFormateoDatosFechaHora.put("dd-MM-yy H:mm", "DD-MM-AA hh:mm");
      patronesFormateoDatosFechaHora.put("dd-MM-yyyy H:mm", "DD-MM-AAAA hh:mm");
      // "yyyyMMddHHmm" always yields 12 digits (4+2+2+2+2), so values of this pattern sort as text
      // in the same order as in time.
      patronesFormateoDatosFechaHora.put("yyyyMMddHHmm", "AAAAMMDDhhmm");

      // "ss" is seconds and "SSS" milliseconds, while the label writes them "SS,sss", so the
      // letters in the labels do not follow the pattern letters. The comma is printed as literal
      // text.
      patronesFormateoDatosFechaHora.put("dd/MM/yy H:mm:ss,SSS", "DD/MM/AA hh:mm:SS,sss");
      patronesFormateoDatosFechaHora.put("dd/MM/yyyy H:mm:ss,SSS", "DD/MM/AAAA hh:mm:SS,sss");
      patronesFormateoDatosFechaHora.put("dd-MM-yy H:mm:ss,SSS", "DD-MM-AA hh:mm:SS,sss");
      patronesFormateoDatosFechaHora.put("dd-MM-yyyy H:mm:ss,SSS", "DD-MM-AAAA hh:mm:SS,sss");
      // Always 17 digits: 4 for the year, 2 each for month, day, hour, minute and second, and 3
      // for milliseconds.
      patronesFormateoDatosFechaHora.put("yyyyMMddHHmmssSSS", "AAAAMMDDhhmmSSsss");

      return patronesFormateoDatosFechaHora;
   }

   private static LinkedHashMap<String, String> getPatronesFormateoDatosTexto() {

      LinkedHashMap<String, String> patronesFormateoDatosTexto = new LinkedHashMap<String, String>();

      // "{0}" is a MessageFormat placeholder for the first argument, so the value is inserted
      // unchanged. The map value is a message key rather than a literal label.
      patronesFormateoDatosTexto.put("{0}", "fracc.jsps.informes.componerInforme.formatoDato.optgroup.texto.cadenaTextoTalCualVenga");

      return patronesFormateoDatosTexto;
   }

   private static LinkedHashMap<String, String> getPatronesFormateoDatosNumericos() {

      LinkedHashMap<String, String> patronesFormateoDatosNumericos = new LinkedHashMap<String, String>();

      // Keys are DecimalFormat patterns, where ',' marks grouping by three digits and '.' the
      // decimal point. The characters actually printed come from the format symbols of the locale
      // in use; the labels write them the Spanish way, '.' for thousands and ',' for decimals.
      // "###,###" keeps no decimals, so 1234567.6 comes out as 1,234,568 in pattern terms.
      patronesFormateoDatosNumericos.put("###,###", "999.999");
      // The '0' in the units place forces a leading digit, so 0.25 with "###,##0.00" prints 0.25
      // and not .25. Each following pattern adds one fixed decimal place padded with zeros; for
      // example 3.5 with "###,##0.000" gives 3.500.
      patronesFormateoDatosNumericos.put("###,##0.0", "999.999,0");
      patronesFormateoDatosNumericos.put("###,##0.00", "999.999,00");
      patronesFormateoDatosNumericos.put("###,##0.000", "999.999,000");
      patronesFormateoDatosNumericos.put("###,##0.0000", "999.999,0000");
      patronesFormateoDatosNumericos.put("###,##0.00000", "999.999,00000");
      patronesFormateoDatosNumericos.put("###,##0.000000", "999.999,000000");
      patronesFormateoDatosNumericos.put("###,##0.0000000", "999.999,0000000");
      patronesFormateoDatosNumericos.put("###,##0.00000000", "999.999,00000000");
      patronesFormateoDatosNumericos.put("###,##0.000000000", "999.999,000000000");
      patronesFormateoDatosNumericos.put("###,##0.0000000000", "999.999,0000000000");
      // Trailing '#' digits are optional: up to that many decimals are printed and trailing zeros
      // are dropped, so 2.50 prints as 2.5 and 7 as 7. Unlike its neighbours, the value is a
      // message key rather than a literal label.
      patronesFormateoDatosNumericos.put("###,##0.########################", "fracc.jsps.informes.componerInforme.formatoDato.optgroup.numerico.conSeparadorDeMilesYLosDecimalesQueTenga");

      // The same decimal variants without a grouping separator; for example 1234567.5 with
      // "#####0.0" prints 1234567.5 with no thousands marks.
      patronesFormateoDatosNumericos.put("#####0", "999999");
      patronesFormateoDatosNumericos.put("#####0.0", "999999,0");
      patronesFormateoDatosNumericos.put("#####0.00", "999999,00");
      patronesFormateoDatosNumericos.put("#####0.000", "999999,000");
      patronesFormateoDatosNumericos.put("#####0.0000", "999999,0000");
      patronesFormateoDatosNumericos.put("#####0.00000", "999999,00000");
      patronesFormateoDatosNumericos.put("#####0.000000", "999999,000000");
      patronesFormateoDatosNumericos.put("#####0.0000000", "999999,0000000");
      patronesFormateoDatosNumericos.put("#####0.00000000", "999999,00000000");
      patronesFormateoDatosNumericos.put("#####0.000000000", "999999,000000000");
      patronesFormateoDatosNumericos.put("#####0.0000000000", "999999,0000000000");
      // Same optional-decimals rule as the grouped variant, again paired with a message key
      // instead of a label.
      patronesFormateoDatosNumericos.put("#####0.########################", "fracc.jsps.informes.componerInforme.formatoDato.optgroup.numerico.sinSeparadorDeMilesYLosDecimalesQueTenga");

      return patronesFormateoDatosNumericos;
   }

   private static LinkedHashMap<String, String> getPatronesFormateoDatosImportes() {

      LinkedHashMap<String, String> patronesFormateoDatosImportes = new LinkedHashMap<String, String>();

      // These patterns contain no currency sign, so formatting appends none; the "EUR" exists only
      // in the label. Several keys repeat patterns of the numeric map, which is harmless because
      // each map is separate.
      patronesFormateoDatosImportes.put("###,##0", "999.999 EUR");
      patronesFormateoDatosImportes.put("###,##0.00", "999.999,00 EUR");
      // Optional decimals as in the numeric map: trailing zeros are dropped, and the value is a
      // message key.
      patronesFormateoDatosImportes.put("###,##0.######################", "fracc.jsps.informes.componerInforme.formatoDato.optgroup.importe.conSeparadorDeMilesYLosDecimalesQueTenga");

      patronesFormateoDatosImportes.put("#####0", "999999 EUR");
      patronesFormateoDatosImportes.put("#####0.00", "999999,00 EUR");
      patronesFormateoDatosImportes.put("#####0.######################", "fracc.jsps.informes.componerInforme.formatoDato.optgroup.importe.sinSeparadorDeMilesYLosDecimalesQueTenga");

      return patronesFormateoDatosImportes;
   }

   private static LinkedHashMap<String, String> getPatronesFormateoDatosPorcentajes() {

      LinkedHashMap<String, String> patronesFormateoDatosPorcentajes = new LinkedHashMap<String, String>();

      // The '%' sign multiplies the value by 100 before formatting. 0.1234 prints as 12% with
      // "###%", 12.3% with "##0.0%", 12.34% with "##0.00%" and 12.340% with "##0.000%".
      patronesFormateoDatosPorcentajes.put("###%", "999%");

      patronesFormateoDatosPorcentajes.put("##0.0%", "999.0%");
      patronesFormateoDatosPorcentajes.put("##0.00%", "999.00%");
      patronesFormateoDatosPorcentajes.put("##0.000%", "999.000%");

      return patronesFormateoDatosPorcentajes;
   }

   /**
    * NINGUNA is inserted first, so "no operation" leads the iteration order. The keys are the
    * names read from OperacionTotalizadora at class load.
    */
   private static LinkedHashMap<String, OperacionTotalizadora> getOperacionesTotalizadoras() {

      LinkedHashMap<String, OperacionTotalizadora> operacionesTotalizadoras = new LinkedHashMap<String, OperacionTotalizadora>();

      operacionesTotalizadoras.put(NINGUNA, OperacionTotalizadora.NINGUNA);
      operacionesTotalizadoras.put(SUMA, OperacionTotalizadora.SUMA);
      operacionesTotalizadoras.put(PROMEDIO, OperacionTotalizadora.PROMEDIO);
      operacionesTotalizadoras.put(MAXIMO, OperacionTotalizadora.MAXIMO);
      operacionesTotalizadoras.put(MINIMO, OperacionTotalizadora.MINIMO);
      operacionesTotalizadoras.put(RECUENTO, OperacionTotalizadora.RECUENTO);
      operacionesTotalizadoras.put(RECUENTO_DISTINTOS, OperacionTotalizadora.RECUENTO_DISTINTOS);
      operacionesTotalizadoras.put(PRIMERO, OperacionTotalizadora.PRIMERO);
      operacionesTotalizadoras.put(DESVIACION_ESTANDAR, OperacionTotalizadora.DESVIACION_ESTANDAR);
      operacionesTotalizadoras.put(VARIANZA, OperacionTotalizadora.VARIANZA);

      return operacionesTotalizadoras;
   }

   /**
    * Colours, text alignments, font sizes, font names, band alignments and borders all share one
    * string-keyed map, so every key must be distinct across these groups. A later put with an
    * equal key replaces the earlier value and keeps its original position. Each call builds a new
    * map; the field OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT holds the one built at class load.
    */
   public static LinkedHashMap<String, Object> getObjetosConClaveJavaScript() {

      LinkedHashMap<String, Object> objetos = new LinkedHashMap<String, Object>();

      // Same thirteen colours, in the same order, as getColoresFRACC, independent of any
      // configured list that feeds COLORES.
      objetos.put(Colour.WHITE.getValorHexadecimal(), Colour.WHITE);
      objetos.put(Colour.LIGHT_GREY.getValorHexadecimal(), Colour.LIGHT_GREY);
      objetos.put(Colour.GRAY.getValorHexadecimal(), Colour.GRAY);
      objetos.put(Colour.DARK_GRAY.getValorHexadecimal(), Colour.DARK_GRAY);
      objetos.put(Colour.BLACK.getValorHexadecimal(), Colour.BLACK);
      objetos.put(Colour.BLUE.getValorHexadecimal(), Colour.BLUE);
      objetos.put(Colour.CYAN.getValorHexadecimal(), Colour.CYAN);
      objetos.put(Colour.GREEN.getValorHexadecimal(), Colour.GREEN);
      objetos.put(Colour.YELLOW.getValorHexadecimal(), Colour.YELLOW);
      objetos.put(Colour.ORANGE.getValorHexadecimal(), Colour.ORANGE);
      objetos.put(Colour.RED.getValorHexadecimal(), Colour.RED);
      objetos.put(Colour.MAGENTA.getValorHexadecimal(), Colour.MAGENTA);
      objetos.put(Colour.PINK.getValorHexadecimal(), Colour.PINK);

      // Text alignments take the plain keys; the vertical ones use "top", "middle" and "bottom",
      // which do not clash with them.
      objetos.put(RIGHT_JS, AlineacionHorizontal.DERECHA);
      objetos.put(LEFT_JS, AlineacionHorizontal.IZQUIERDA);
      objetos.put(CENTER_JS, AlineacionHorizontal.CENTRO);
      objetos.put(JUSTIFY_JS, AlineacionHorizontal.JUSTIFICADO);

      objetos.put(TOP_JS, AlineacionVertical.ARRIBA);
      objetos.put(MIDDLE_JS, AlineacionVertical.MEDIO);
      objetos.put(BOTTOM_JS, AlineacionVertical.ABAJO);

      // Font sizes are keyed by their decimal strings, with the number repeated as an Integer
      // value. For example "13" maps to 13, so these pairs must agree with FUENTE_TAMANIO_*.
      objetos.put(FUENTE_TAMANIO_MUY_GRANDE, 18);
      objetos.put(FUENTE_TAMANIO_GRANDE, 13);
      objetos.put(FUENTE_TAMANIO_MEDIO, 10);
      objetos.put(FUENTE_TAMANIO_PEQUENIO, 8);
      objetos.put(FUENTE_TAMANIO_MUY_PEQUENIO, 6);

      // Georgia goes last here, while TIPOS_LETRA lists it third; only the iteration order differs
      // between the two maps.
      objetos.put(TIPO_LETRA_ARIAL, TIPO_LETRA_ARIAL);
      objetos.put(TIPO_LETRA_COURIER_NEW, TIPO_LETRA_COURIER_NEW);
      objetos.put(TIPO_LETRA_TIMES_NEW_ROMAN, TIPO_LETRA_TIMES_NEW_ROMAN);
      objetos.put(TIPO_LETRA_VERDANA, TIPO_LETRA_VERDANA);
      objetos.put(TIPO_LETRA_GEORGIA, TIPO_LETRA_GEORGIA);

      // Band alignments are keyed "band.right", "band.left" and "band.center". With the plain
      // words they would overwrite the text alignment entries put above, which use "right", "left"
      // and "center".
      objetos.put(BAND_RIGHT_JS, AlineacionBandaHorizontal.DERECHA);
      objetos.put(BAND_LEFT_JS, AlineacionBandaHorizontal.IZQUIERDA);
      objetos.put(BAND_CENTER_JS, AlineacionBandaHorizontal.CENTRO);

      // Border keys are String.valueOf of the thickness and share the key space with the font size
      // strings put above. A border whose thickness prints as "18", "13", "10", "8" or "6" would
      // replace that size entry, and two borders with equal thickness collapse into one entry.
      objetos.put(String.valueOf(Borde.SIN_BORDE.getGrosor()), Borde.SIN_BORDE);
      objetos.put(String.valueOf(Borde.FINO.getGrosor()), Borde.FINO);
      objetos.put(String.valueOf(Borde.LINEA_1_PUNTO.getGrosor()), Borde.LINEA_1_PUNTO);
      objetos.put(String.valueOf(Borde.LINEA_2_PUNTOS.getGrosor()), Borde.LINEA_2_PUNTOS);
      objetos.put(String.valueOf(Borde.LINEA_4_PUNTOS.getGrosor()), Borde.LINEA_4_PUNTOS);
      // Here DISCONTINUO is keyed by "dotted", not by its thickness string as in getBordes and
      // getClavesParaTraduccion. This map resolves "dotted" to it, while BORDES and the
      // translation keys reach it through the thickness.
      objetos.put(DOTTED_JS, Borde.DISCONTINUO);

      return objetos;
   }

   /**
    * Obtiene el diccionario con las claves de traducción de cada literal.
    * 
    * @return Diccionario.
    */
   public static LinkedHashMap<String, String> getClavesParaTraduccion() {

      // Alignments, band alignments, font sizes, operation names, border thicknesses and page-size
      // codes all key this single map and must stay distinct. Font size "10" and page code "100"
      // only coexist because the strings differ. An operation name or thickness string equal to an
      // earlier key would replace its translation key, the later put winning.
      LinkedHashMap<String, String> claves = new LinkedHashMap<String, String>();

      claves.put(RIGHT_JS, "fracc.jsps.informes.componerInforme.select.option.derecha");
      claves.put(LEFT_JS, "fracc.jsps.informes.componerInforme.select.option.izquierda");
      claves.put(CENTER_JS, "fracc.jsps.informes.componerInforme.select.option.centradaHorizontal");
      claves.put(JUSTIFY_JS, "fracc.jsps.informes.componerInforme.select.option.justificada");

      claves.put(TOP_JS, "fracc.jsps.informes.componerInforme.select.option.arriba");
      claves.put(MIDDLE_JS, "fracc.jsps.informes.componerInforme.select.option.centradaVertical");
      claves.put(BOTTOM_JS, "fracc.jsps.informes.componerInforme.select.option.abajo");

      // The band entries point to the same translation keys as the text alignments, so right, left
      // and centre get the same label in both places.
      claves.put(BAND_RIGHT_JS, "fracc.jsps.informes.componerInforme.select.option.derecha");
      claves.put(BAND_LEFT_JS, "fracc.jsps.informes.componerInforme.select.option.izquierda");
      claves.put(BAND_CENTER_JS, "fracc.jsps.informes.componerInforme.select.option.centradaHorizontal");

      claves.put(FUENTE_TAMANIO_MUY_GRANDE, "fracc.clases.informes.constantes.literalTamanioTexto.muyGrande");
      claves.put(FUENTE_TAMANIO_GRANDE, "fracc.clases.informes.constantes.literalTamanioTexto.grande");
      claves.put(FUENTE_TAMANIO_MEDIO, "fracc.clases.informes.constantes.literalTamanioTexto.medio");
      claves.put(FUENTE_TAMANIO_PEQUENIO, "fracc.clases.informes.constantes.literalTamanioTexto.pequenio");
      claves.put(FUENTE_TAMANIO_MUY_PEQUENIO, "fracc.clases.informes.constantes.literalTamanioTexto.muyPequenio");

      // Operation names are the runtime strings read from OperacionTotalizadora. They must already
      // be set when this runs, which holds because those fields are declared above the maps.
      claves.put(SUMA, "fracc.clases.informes.operacionTotalizadora.suma");
      claves.put(PROMEDIO, "fracc.clases.informes.operacionTotalizadora.promedio");
      claves.put(RECUENTO, "fracc.clases.informes.operacionTotalizadora.recuento");
      claves.put(MAXIMO, "fracc.clases.informes.operacionTotalizadora.maximo");
      claves.put(MINIMO, "fracc.clases.informes.operacionTotalizadora.minimo");
      claves.put(DESVIACION_ESTANDAR, "fracc.clases.informes.operacionTotalizadora.desviacionEstandar");
      claves.put(VARIANZA, "fracc.clases.informes.operacionTotalizadora.varianza");
      claves.put(RECUENTO_DISTINTOS, "fracc.clases.informes.operacionTotalizadora.recuentoDistintos");
      claves.put(PRIMERO, "fracc.clases.informes.operacionTotalizadora.primero");
      claves.put(NINGUNA, "fracc.clases.informes.operacionTotalizadora.sinOperacion");

      // Keyed by the same thickness strings as BORDES. If one equals a font size string or an
      // operation name put above, this put replaces that translation key. DISCONTINUO is reached
      // here through its thickness.
      claves.put(String.valueOf(Borde.SIN_BORDE.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.sinBorde");
      claves.put(String.valueOf(Borde.FINO.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.delgada");
      claves.put(String.valueOf(Borde.LINEA_1_PUNTO.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.1punto");
      claves.put(String.valueOf(Borde.LINEA_2_PUNTOS.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.2puntos");
      claves.put(String.valueOf(Borde.LINEA_4_PUNTOS.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.4puntos");
      claves.put(String.valueOf(Borde.DISCONTINUO.getGrosor()), "fracc.jsps.informes.componerInforme.select.option.discontinua");

      // Page-size codes go in as "999" and "100" to "105". These are the same strings
      // TAMANIOS_PAGINA uses as keys, so one code looks up both the page and its translation key.
      claves.put(TAMANIO_PAGINA_LIBRE, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.libre");
      claves.put(TAMANIO_PAGINA_A3_V, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A3.vertical");
      claves.put(TAMANIO_PAGINA_A3_H, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A3.horizontal");
      claves.put(TAMANIO_PAGINA_A4_V, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A4.vertical");
      claves.put(TAMANIO_PAGINA_A4_H, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A4.horizontal");
      claves.put(TAMANIO_PAGINA_A5_V, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A5.vertical");
      claves.put(TAMANIO_PAGINA_A5_H, "fracc.jsps.informes.componerInforme.select.option.tamanioPagina.A5.horizontal");

      return claves;
   }

   private static LinkedHashMap<Double, String> getValoresEscala() {

      LinkedHashMap<Double, String> valoresEscala = new LinkedHashMap<Double, String>();

      // Keys are Double values parsed from decimal text, so a lookup must produce exactly the same
      // double. Double.valueOf("0.3") finds its entry, but 0.1 + 0.2, which is
      // 0.30000000000000004, does not. Each value is the ratio times 100 written as a percentage
      // label.
      valoresEscala.put(Double.valueOf("0.1"), "10%");
      valoresEscala.put(Double.valueOf("0.2"), "20%");
      valoresEscala.put(Double.valueOf("0.3"), "30%");
      valoresEscala.put(Double.valueOf("0.4"), "40%");
      valoresEscala.put(Double.valueOf("0.5"), "50%");
      valoresEscala.put(Double.valueOf("0.6"), "60%");
      valoresEscala.put(Double.valueOf("0.7"), "70%");
      valoresEscala.put(Double.valueOf("0.8"), "80%");
      valoresEscala.put(Double.valueOf("0.9"), "90%");
      // "1.0" parses to the same double as 1, so a scale of exactly one finds the 100% entry.
      valoresEscala.put(Double.valueOf("1.0"), "100%");
      valoresEscala.put(Double.valueOf("1.1"), "110%");
      valoresEscala.put(Double.valueOf("1.2"), "120%");
      valoresEscala.put(Double.valueOf("1.3"), "130%");
      valoresEscala.put(Double.valueOf("1.4"), "140%");
      valoresEscala.put(Double.valueOf("1.5"), "150%");
      valoresEscala.put(Double.valueOf("1.6"), "160%");
      valoresEscala.put(Double.valueOf("1.7"), "170%");
      valoresEscala.put(Double.valueOf("1.8"), "180%");
      valoresEscala.put(Double.valueOf("1.9"), "190%");
      valoresEscala.put(Double.valueOf("2.0"), "200%");

      return valoresEscala;
   }
}
