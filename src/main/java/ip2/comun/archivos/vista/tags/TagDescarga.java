package ip2.comun.archivos.vista.tags;

import ip2.comun.archivos.accesobd.TOArchivo;
import ip2.comun.archivos.negocio.ListaArchivosNegocio;
import ip2.comun.archivos.negocio.utilidades.Constantes;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag para listar ficheros.<br>
 * <br>
 * Mediante este tag se presenta al usuario un botón para
 * que este pueda descargarse un determinado fichero. El tag generará el
 * dicho botón si encuentra el fichero en el directorio indicado.
 * En caso de que el fichero se halle disponible para las búsquedas de fichero el
 * tag aparecerá entre los ficheros encontrados.
 */
public class TagDescarga extends TagSupport implements Traducible {

    /**
     * Contiene el directorio donde se realiza la búsqueda.
     */
    String ruta;

    /**
     * Contiene la expresión para realizar la búsqueda de ficheros.
     * Si no se especifica este valor será: "*.*".
     */
    String fichero;

    /**
     * Contiene el máximo de ficheros que desea mostrar.
     */
    Integer numMaxFicheros;

    /**
     * Indica si se muestra la ruta completa o solo indica el nombre del
     * fichero encontrado.
     */
    Boolean mostrarRuta = Boolean.TRUE;

    /**
     * Contiene el nombre con el que guardará en local el fichero.
     */
    String nombreFicheroGuardar;

    /**
     * Contiene el texto que mostrará el botón de descarga.
     */
    String textoBotonDescarga;

    /**
     * Contiene el texto que se mostrará en el caso de que los ficheros
     * encontrados no sean descargables.
     */
    String textoSiNoDescargable;

    /**
     * Contiene el texto que se mostrará si no se encuentran ficheros.
     */
    String textoSiNoEncuentraFicheros;

    /**
     * Alias o ruta del bundle de textos.
     */
    String bundle;

    /**
     * Clave del texto del botón de descarga.
     */
    String claveTextoBotonDescarga;

    /**
     * Clave del texto que se mostrará si el fichero no es descargable.
     */
    String claveTextoSiNoDescargable;

    /**
     * Clave del texto que se mostrará si no se encuentran ficheros.
     */
    String claveTextoSiNoEncuentraFicheros;

    /**
     * Método que se ejecuta una vez encontrada la etiqueta de cierre.
     * Genera un código HTML con el botón para realizar la descarga.
     * @return Constante para determinar como continuará la página.
     */
    public int doEndTag() throws JspTagException {
        // Everything below runs inside one try whose catch takes every Throwable, so any failure
        // leaves as a JspTagException.
        try {
            // Base name of the FRACC bundle, which supplies the fallback texts and the table
            // headers.
            String ficheroBundleFRACC = ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase();
            // Damos los valores por defecto
            this.ruta = ((this.ruta != null) && (!"".equals(ruta))) ? ruta : Constantes.RUTA_POR_DEFECTO;
            // Null or empty expressions fall back to "*.*". These defaults are written back into
            // the tag's own fields, not into locals.
            this.fichero =
            ((this.fichero != null) && (!"".equals(this.fichero))) ? fichero
            		: "*.*";
            // An int is assigned here and boxed back into the Integer field, so the limit is never
            // null after this line.
            this.numMaxFicheros =
            (this.numMaxFicheros == null) ? Constantes.MAX_NUM_FICHEROS_MOSTRADOS
            		: numMaxFicheros.intValue();
            // A null flag means the full path is shown.
            this.mostrarRuta =
            (this.mostrarRuta == null) ? Boolean.TRUE : mostrarRuta.booleanValue();
            // Null or empty becomes "", so each file is downloaded under its own name.
            this.nombreFicheroGuardar =
            ((this.nombreFicheroGuardar != null) && (!"".equals(this.nombreFicheroGuardar))) ? nombreFicheroGuardar
            		: "";
            // Empty literal texts are left unset, so the key attribute or the FRACC bundle entry applies.
            this.textoBotonDescarga =
            		((this.textoBotonDescarga != null) && (!"".equals(this.textoBotonDescarga))) ?
            				textoBotonDescarga : null;

            this.textoSiNoDescargable =
                    ((this.textoSiNoDescargable != null) && (!"".equals(this.textoSiNoDescargable))) ?
                            textoSiNoDescargable : null;

            this.textoSiNoEncuentraFicheros =
                    ((this.textoSiNoEncuentraFicheros != null) && (!"".equals(this.textoSiNoEncuentraFicheros))) ?
                            textoSiNoEncuentraFicheros : null;

            // With no bundle given, the alias of the default bundle is used.
            this.bundle = ((this.bundle == null) || (this.bundle.equals("")))
                    ? ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias() : bundle;
            // Obtenemos el path del bundle del alias

            String bundleComprobado = "";
            // Si el bundle es un alias, obtenemos el path
            if (BundleTextosTraducidos.isAlias(bundle)) {
                // An alias is turned into its path, and a name that is not an alias is kept as
                // given.
                bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
            }
            // Si no se obtiene un path del alias, bundleComprobado queda vacío
            // y se mantiene el bundle indicado
            bundle =
            		(bundle == null || !bundleComprobado.equals("")) ? bundleComprobado
            				: bundle;

            // Obtenemos los textos para los mensajes.
            String tradTextoBotonDescarga = BundleTextosTraducidos.getTextoDeAtributoOClave(
            		textoBotonDescarga, //String textoAtributoTag
            		claveTextoBotonDescarga, //String claveAtributoTag
            		bundle, //String valorAtributoBundle
                    "fracc.tags.descarga.textoBotonDescarga", //String claveTextoBotonDescarga
                    ficheroBundleFRACC, //String bundleFRACC
                    false); //boolean imprimirTraza

            // Each message is chosen from the literal attribute, its key attribute and the bundle,
            // or the FRACC key, as the argument comments label them.
            String tradTextoSiNoDescargable = BundleTextosTraducidos.getTextoDeAtributoOClave(
            		textoSiNoDescargable, //String textoSiNoDescargable
            		claveTextoSiNoDescargable, //String claveTextoSiNoDescargable,
            		bundle, //String bundle
            		"fracc.tags.descarga.textoSiNoDescargable", //String claveTextoSiNoDescargableBundleFRACC,
            		ficheroBundleFRACC, //String bundleFRACC
            		false); //boolean imprimirTraza

            String tradTextoSiNoEncuentraFicheros = BundleTextosTraducidos.getTextoDeAtributoOClave(
            		textoSiNoEncuentraFicheros, //String textoSiNoEncuentraFicheros
            		claveTextoSiNoEncuentraFicheros, //String claveTextoSiNoEncuentraFicheros
            		bundle, //String bundle
            		"fracc.tags.descarga.textoSiNoEncuentraFicheros", //String claveTextoSiNoEncuentraFicherosBundleFRACC
            		ficheroBundleFRACC, //String bundleFRACC
            		false); //boolean imprimirTraza

            // Obtenemos la lista de ficheros existentes en la ruta.
            TOArchivo[] lista = null;
            // Pedimos al negocio que nos de la lista de los ficheros que coinciden
            // con la expresión en la ruta.
            try {
                // The search runs over the path after defaults, so it is "." when no path was
                // given.
                ListaArchivosNegocio listaArchivos = new ListaArchivosNegocio(ruta);
                lista =
                        listaArchivos.getArchivos(this.numMaxFicheros.intValue(), this.fichero, true);

            } catch (ExcepcionFuncional ef) {
                // The class name and the detail are joined with no separator. The outer catch then
                // wraps this exception once more.
                throw new JspTagException(TagDescarga.class.getName() + ef.getInformacionCompleta());
            }

            // Se genera el código HTML
            StringBuffer codigoHTML = new StringBuffer();

            // A null result means nothing matched. An empty array falls through to the table
            // branch and yields just the header row.
            if (lista == null) {
                codigoHTML.append(tradTextoSiNoEncuentraFicheros);
            } else if (lista.length == 1) {
                // A single match gets only a button or the not-downloadable text, with no table,
                // so mostrarRuta has no effect here.
                if (lista[0].isDescargable()) {
                    String ficheroDescarga = lista[0].getRutaYNombre();
                    String nombreDescarga =
                        this.nombreFicheroGuardar.equalsIgnoreCase("") ? lista[0].getNombre()
                                : nombreFicheroGuardar;
                    StringBuffer url = new StringBuffer("");
                    // ESTADO is always 2 for a download. Each value is URL-encoded first, and the
                    // whole URL is then HTML-escaped because it sits inside the onClick attribute.
                    // For example, '&' separators become "&amp;" and the browser decodes them back
                    // before running the script.
                    url.append("ServletAccion?").append("ACCION=").append(Constantes.ACCION_LISTAARCHIVOS).append("&").// accion
                        append("ESTADO=").append(2).append("&").// estado
                        append(Constantes.PARAM_REQUEST_FICHERO_DESCARGA).append("=").append(codificarUrl(ficheroDescarga)).append("&").
                        append(Constantes.PARAM_REQUEST_NOMBRE_DESCARGA).append("=").append(codificarUrl(nombreDescarga));
                    codigoHTML.append("<input type=\"button\" name=\"boton_desc_lis_arch\" value=\"").append(
                            tradTextoBotonDescarga).append("\" class=\"boton\" ").// Valor botón
                            append("onClick=\"window.location.href='").append(escaparHtml(url.toString())).append("';\">");

                } else {

                    codigoHTML.append(tradTextoSiNoDescargable);
                }
            } else {
                // Two columns: the path or name, and the download cell.
                codigoHTML.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"2\" width=\"90%\">");

                codigoHTML.append("      <tr>");
                codigoHTML.append("        <th align=\"left\">").append(BundleTextosTraducidos.getTexto(ficheroBundleFRACC, "fracc.tags.descarga.cabeceraTabla.rutaNombre")).append("</th>");
                codigoHTML.append("        <th>").append(BundleTextosTraducidos.getTexto(ficheroBundleFRACC, "fracc.tags.descarga.cabeceraTabla.descargas")).append("</th>");
                codigoHTML.append("      </tr>");

                for (int j = 0; j < lista.length; j++) {
                    // Obtenemos los valores de cada fichero
                    String ficheroDescarga = lista[j].getRutaYNombre();
                    String nombreDescarga =
                        this.nombreFicheroGuardar.equalsIgnoreCase("") ? lista[j].getNombre()
                                : this.nombreFicheroGuardar;
                    String rutaCompleta = lista[j].getRutaYNombre();
                    // The full path is shown when mostrarRuta is true, otherwise only the name.
                    // The URL always carries the full path.
                    String nombreFichero =
                            (this.mostrarRuta.booleanValue()) ? rutaCompleta : lista[j].getNombre();
                    boolean descargable = lista[j].isDescargable();

                    StringBuffer url = new StringBuffer("");

                    url.append("ServletAccion?").append("ACCION=").append(Constantes.ACCION_LISTAARCHIVOS).append("&").// accion
                        append("ESTADO=").append(2).append("&").// estado
                        append(Constantes.PARAM_REQUEST_FICHERO_DESCARGA).append("=").append(codificarUrl(ficheroDescarga)).append("&").
                        append(Constantes.PARAM_REQUEST_NOMBRE_DESCARGA).append("=").append(codificarUrl(nombreDescarga));

                    codigoHTML.append("      <tr>");
                    // File names are escaped because they come from the file system and are
                    // written into the HTML as they are.
                    codigoHTML.append("        <td align=\"left\">").append(escaparHtml(nombreFichero)).append("</td>");
                    codigoHTML.append("        <td align=\"center\">");
                    // Only downloadable entries get a button. The rest show the not-downloadable
                    // text in the same cell.
                    if (descargable) {
                        ficheroDescarga = lista[j].getRutaYNombre();
                        ficheroDescarga = ficheroDescarga.replaceAll("\\\\", "\\\\\\\\");
                        nombreDescarga = lista[j].getNombre();
                        codigoHTML.append("          <input type=\"button\" name=\"boton\" value=\"").append(
                                tradTextoBotonDescarga).append("\" class=\"boton\" ").// Valor botón
                                append("onClick=\"window.location.href='").append(escaparHtml(url.toString())).append("';\">");
                    } else {

                        codigoHTML.append(tradTextoSiNoDescargable);
                    }

                    codigoHTML.append("        </td>");
                    codigoHTML.append("      </tr>");
                }
                codigoHTML.append("    </table>");
            }

            // Se escribe el código HTML en la página.
            this.pageContext.getOut().print(codigoHTML);

            // EVAL_PAGE lets the rest of the JSP run after the tag.
            return EVAL_PAGE;
        } catch (Throwable t) {

            // Errors and runtime exceptions are wrapped too, with the original kept as the cause.
            throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
        }
    }

    /**
     * Codifica un valor para incluirlo como parámetro de una URL.
     * @param valor Valor a codificar.
     * @return El valor codificado.
     * @throws UnsupportedEncodingException Si la codificación no está soportada.
     */
    private String codificarUrl(String valor) throws UnsupportedEncodingException {
        // The response's charset is used so the encoded parameters match the page. UTF-8 is used
        // when none is set.
        String codificacion = this.pageContext.getResponse().getCharacterEncoding();
        // With UTF-8, "informe 1.log" becomes "informe+1.log" and "á" becomes "%C3%A1".
        return URLEncoder.encode(valor, (codificacion != null) ? codificacion : "UTF-8");
    }

    /**
     * Escapa los caracteres especiales de HTML de un texto.
     * @param texto Texto a escapar.
     * @return El texto escapado.
     */
    private static String escaparHtml(String texto) {
        // Null becomes "" so callers can append the result unchecked.
        if (texto == null) {
            return "";
        }
        // The initial capacity is the input length, and the buffer grows when entities make the
        // text longer.
        StringBuffer sb = new StringBuffer(texto.length());
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // Single quotes are escaped too, because the escaped URL is placed inside a
                // single-quoted script string within a double-quoted attribute.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Método para establecer el nombre con el que se va a guardar.
     * @param nombreFicheroGuardar Nombre con el que se guardará.
     */
    public void setNombreFicheroGuardar(String nombreFicheroGuardar) {
        this.nombreFicheroGuardar = nombreFicheroGuardar;
    }

    /**
     * Método para establecer la ruta donde se realiza la búsqueda.
     * @param ruta Ruta donde se realiza la búsqueda.
     */
    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    /**
     * Método para establecer la expresión.
     * @param fichero Expresión utilizada para la búsqueda.
     */
    public void setFichero(String fichero) {
        this.fichero = fichero;
    }

    /**
     * Método para establecer el número máximo de ficheros que se quieren mostrar.
     * @param numMaxFicheros Longitud máxima de la búsqueda.
     */
    public void setNumMaxFicheros(Integer numMaxFicheros) {
        this.numMaxFicheros = numMaxFicheros;
    }

    /**
     * Método para establecer si se muestra la ruta completa donde se halla el fichero.
     * @param mostrarRuta Booleano que indica si dentro de la ruta, muestra el nombre del fichero.
     */
    public void setMostrarRuta(Boolean mostrarRuta) {
        // Null is accepted here, and doEndTag treats it as TRUE.
        this.mostrarRuta = mostrarRuta;
    }

    /**
     * Método para establecer el texto que tendrá el botón de descarga.
     * @param textoBotonDescarga Texto que mostrará el botón de descarga.
     */
    public void setTextoBotonDescarga(String textoBotonDescarga) {
        this.textoBotonDescarga = textoBotonDescarga;
    }

    /**
     * Método para establecer el texto que se mostrará si el fichero no es descargable.
     * @param textoSiNoDescargable Texto que se mostrará si el fichero en cuestión no es descargable.
     */
    public void setTextoSiNoDescargable(String textoSiNoDescargable) {
        this.textoSiNoDescargable = textoSiNoDescargable;
    }

    /**
     * Método para establecer el texto que se mostrará si no se encuentra el fichero.
     * @param textoSiNoEncuentraFicheros Texto que se mostrará si el fichero no se encuentra.
     */
    public void setTextoSiNoEncuentraFicheros(String textoSiNoEncuentraFicheros) {
        this.textoSiNoEncuentraFicheros = textoSiNoEncuentraFicheros;
    }

    /*
     * (non-Javadoc)
     * @see ip2.comun.utilidades.traduccion.Traducible#setBundle(java.lang.String)
     */
    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    /**
     * Método para establecer la clave del texto del botón de descarga mostrado.
     * @param claveTextoBotonDescarga Clave del mensaje que mostrará el botón de descarga.
     */
    public void setClaveTextoBotonDescarga(String claveTextoBotonDescarga) {
        this.claveTextoBotonDescarga = claveTextoBotonDescarga;
    }

    /**
     * Método para establecer la clave de mensaje del atributo 'textoSiNoDescargable'.
     * @param claveTextoSiNoDescargable Clave del mensaje que se mostrará cuando el fichero
     * no sea descargable.
     */
    public void setClaveTextoSiNoDescargable(String claveTextoSiNoDescargable) {
        this.claveTextoSiNoDescargable = claveTextoSiNoDescargable;
    }

    /**
     * Método para establecer la clave de mensaje del atributo 'textoSiNoEncuentraFicheros'.
     * @param claveTextoSiNoEncuentraFicheros Clave del texto que se mostrará
     * si no se han encontrado ficheros.
     */
    public void setClaveTextoSiNoEncuentraFicheros(String claveTextoSiNoEncuentraFicheros) {
        this.claveTextoSiNoEncuentraFicheros = claveTextoSiNoEncuentraFicheros;
    }
}
