/*
 * JSP tag that writes an export link instead of evaluating its body. The container calls the
 * setters first; doStartTag then turns null attributes into empty strings, resolves the
 * translation bundle, and builds a query string that starts with ACCION=EXPORT. Each non-empty
 * attribute is added to that string, URL-encoded. The result becomes an anchor to ServletAccion
 * that opens the export in a popup window. doEndTag only lets the rest of the page run.
 */
package ip2.comun.exportador.vista.tags;

import ip2.comun.utilidades.http.UtilidadesHTTP;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class TagExportador extends BodyTagSupport implements Traducible {



    /////////////////////////*** CAMPOS DE LA CLASE ***//////////////////////////

    private static final String ESTA_CLASE = TagExportador.class.getName();

    // Atributos del tag

    // atributos de la operación
    private Integer NUM;
    private String DESC;
    private String TABLA;
    private String FILTRO;
    private String ORDEN;
    private String SALIDA;
    private String JOINS;
    private String FORMATO;

    // Atributos de la sentencia SQL e internacionalización.
    private String sentenciaSQL;
    private String datosParamSql;
    private String tiposDatosParamSql;
    private String claveDescripcion;
    private String bundle;



    /////////////////////////*** MÉTODOS PROPIOS DEL "COMPORTAMIENTO" DE UN TAG DE JSP ***//////////////////////////

    /**
     * @return int
     * @throws JspTagException
     */
    public int doStartTag() throws JspTagException {

        try {

            /////////////////////////*** INICIALIZAMOS VARIABLES ***//////////////////////////

            DESC = (DESC == null) ? "" : DESC;
            NUM = (NUM == null) ? 0 : NUM.intValue();
            TABLA = (TABLA == null) ? "" : TABLA;
            FILTRO = (FILTRO == null) ? "" : FILTRO;
            ORDEN = (ORDEN == null) ? "" : ORDEN;
            SALIDA = (SALIDA == null) ? "" : SALIDA;
            JOINS = (JOINS == null) ? "" : JOINS;
            FORMATO = (FORMATO == null) ? "" : FORMATO;

            sentenciaSQL = (sentenciaSQL == null) ? "" : sentenciaSQL;
            datosParamSql = (datosParamSql == null) ? "" : datosParamSql;
            tiposDatosParamSql = (tiposDatosParamSql == null) ? "" : tiposDatosParamSql;

            // Bundle por defecto.
            bundle = (bundle == null || "".equals(bundle)) ? ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias() : bundle;

            // Examinamos el bundle por si nos viene un alias.
            String bundleComprobado = "";
            // If the value is a known alias, bundleComprobado gets its path; otherwise it stays
            // empty.
            if (BundleTextosTraducidos.isAlias(bundle)) {
                bundleComprobado = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
            }

            // Ponemos el nombre del bundle a utilizar en su sitio.
            bundle = ((bundle == null) || !(bundleComprobado.equals(""))) ? bundleComprobado : bundle;

            // Traducimos todos los textos necesarios.
            String tradDescripcion = BundleTextosTraducidos.getTextoDeAtributoOClave(DESC, claveDescripcion, bundle, true);


            /////////////////////////*** ESCRIBIMOS EL CÓDIGO HTML CORRESPONDIENTE A NUESTRO TAG ***//////////////////////////
            // Visualizamos el botón para exportar:

            StringBuffer queryString = new StringBuffer("");
            queryString.append("ACCION=EXPORT");

            // A non-empty format sends ESTADO=1 with the format appended as given, without URL
            // encoding. With no format, ESTADO=0 is sent and no FORMATO parameter appears.
            if (FORMATO != null && !FORMATO.equals("")){
                queryString.append("&ESTADO=1&FORMATO=").append(FORMATO);
                }
            else {
                queryString.append("&ESTADO=0");
            }

           // Only a case-insensitive SELECT prefix passes, so a statement with leading whitespace
           // such as " select ..." is rejected. An empty statement skips the check.
           if ( (sentenciaSQL != null) && !sentenciaSQL.equals("") && !(sentenciaSQL.toUpperCase().startsWith("SELECT")) ) {
                StringBuffer info = new StringBuffer("El atributo <sentenciaSQL> del tag ");
                info.append(this.getClass().getName()).append(" sólo acepta sentencias de tipo SELECT.");
                // This exception is caught by the catch block below and wrapped again, so callers
                // see it as the cause of the generic message.
                throw new JspTagException(info.toString());
            }

            // Each value is URL-encoded so that characters such as '&', '=' or spaces in the SQL
            // do not split the query string into extra parameters.
            if (sentenciaSQL != null && !sentenciaSQL.equals("")) {
                queryString.append("&SQL=")
                           .append(UtilidadesHTTP.urlEncode(sentenciaSQL));
            }

            if (datosParamSql != null && !datosParamSql.equals("")) {
                queryString.append("&DATPARAMSQL=")
                           .append(UtilidadesHTTP.urlEncode(datosParamSql));
            }

            if (tiposDatosParamSql != null && !tiposDatosParamSql.equals("")) {
                queryString.append("&TIPDATPARAMSQL=")
                           .append(UtilidadesHTTP.urlEncode(tiposDatosParamSql));
            }

            if (TABLA != null && !TABLA.equals("")) {
                queryString.append("&TABLA=")
                           .append(UtilidadesHTTP.urlEncode(TABLA));
            }

            if (SALIDA != null && !SALIDA.equals("")) {
                queryString.append("&SALIDA=")
                           .append(UtilidadesHTTP.urlEncode(SALIDA));
            }

            if (FILTRO != null && !FILTRO.equals("")) {
                queryString.append("&FILTRO=")
                           .append(UtilidadesHTTP.urlEncode(FILTRO));
            }

            if (ORDEN != null && !ORDEN.equals("")) {
                queryString.append("&ORDEN=")
                           .append(UtilidadesHTTP.urlEncode(ORDEN));
            }

            if (JOINS != null && !JOINS.equals("")) {
                queryString.append("&JOINS=")
                           .append(UtilidadesHTTP.urlEncode(JOINS));
            }
            // 350 is only the initial capacity; StringBuffer grows if the link is longer.
            StringBuffer html = new StringBuffer(350);
            // The link is relative, so it resolves against the current page's path.
            StringBuffer href = new StringBuffer("ServletAccion?").append(queryString.toString());

            // Enlace con el title del GIF
            html.append("<a href=\"").append(href).append("\"")
                .append(" onClick='javascript:window.open(\"").append(href).append("\",\"\",\"toolbar=no,directories=no,location=no,status=yes,menubar=no,resizable=yes,scrollbars=yes,width=500,height=400\");return false;'")
                .append(" onMouseOver='window.status=\"").append(tradDescripcion).append("\";return true;'")
                .append(" onmouseout='window.status=\"\";return true;'><img src='./images/exportar.gif' border=\"0\" title=\"")
                .append(tradDescripcion).append("\"/></a><br/>")
                .append(BundleTextosTraducidos.getTexto(ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase(), "comun.btn.exportar.literal"));

            // PaginaJSP actual
            JspWriter out = pageContext.getOut();

            // The markup goes straight to the page output and is not buffered in the tag body.
            out.println(html.toString());

            // Indicamos que no se evalúa el BODY.
            return SKIP_BODY;

        }

        catch (Throwable t) {

            // Any failure, including a translation lookup error or the SELECT check above, is
            // reported under this generic message with the original exception as its cause.
            throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);

        }

    }



    public int doEndTag() throws JspTagException {

        // The rest of the JSP page is always evaluated after the tag.
        return EVAL_PAGE;

    }



    /////////////////////////*** MÉTODOS GET Y SET ***//////////////////////////

    public void setNUM(Integer NUM) {
          this.NUM = NUM;
    }



    public void setDESC(String DESC) {

          this.DESC = DESC;

    }



    public void setTABLA(String TABLA) {

          this.TABLA = TABLA;

    }



    public void setFILTRO(String FILTRO) {

          this.FILTRO = FILTRO;

    }



    public void setORDEN(String ORDEN) {

          this.ORDEN = ORDEN;

    }



    public void setSALIDA(String SALIDA) {

          this.SALIDA = SALIDA;

    }



    public void setJOINS(String JOINS) {

          this.JOINS = JOINS;

    }



    /**
     * Chooses between ESTADO=1 (a format is given) and ESTADO=0 (none given) in the generated
     * link.
     */
    public void setFORMATO(String FORMATO){
          this.FORMATO = FORMATO;
          }



    /**
     * @param sentenciaSQL Establece la sentencia SQL a ser lanzada.
     */
    public void setSentenciaSQL(String sentenciaSQL){
          // Must start with SELECT, ignoring case, or doStartTag fails.
          this.sentenciaSQL = sentenciaSQL;
          }



    /**
     * @param bundle Establece el bundle (o grupo de bundles) del que extraer las claves.<br>
     * Es optativo; si no se indica se usa el bundle por defecto.
     */
    public void setBundle(String bundle){
        // May be an alias or a bundle path; an alias is resolved to its path in doStartTag.
        this.bundle = bundle;
        }



    /**
     * @param claveDescripcion Establece la clave del texto traducido de la descripción.
     */
    public void setClaveDescripcion(String claveDescripcion){
        this.claveDescripcion = claveDescripcion;
        }



    /**
     * Sent URL-encoded as DATPARAMSQL when not empty.
     */
    public void setDatosParamSql(String datosParamSql){
        this.datosParamSql = datosParamSql;
        }



    /**
     * Sent URL-encoded as TIPDATPARAMSQL when not empty.
     */
    public void setTiposDatosParamSql(String tiposDatosParamSql){
        this.tiposDatosParamSql = tiposDatosParamSql;
        }

}
