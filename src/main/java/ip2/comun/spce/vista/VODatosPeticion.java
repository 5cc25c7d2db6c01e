/*
 * Holds the per-request settings of a query screen and turns them into JavaScript variable
 * declarations for the page. The settings come from two initializers that touch different fields,
 * so they can run in either order. set(TODatosPeticion) copies the inherited catalogue and
 * property lists from another object. set(HttpServletRequest) fills this class's own fields from
 * request parameters, using a default for each one that is absent. toJavascript then writes out
 * most of both groups. It walks the three inherited property collections, so those must be
 * non-null before it is called.
 */
package ip2.comun.spce.vista;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.spce.negocio.TODatosPeticion;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Esta clase almacena los datos específicos de la petición, que no proporciona el
 * VODatosUsuario.
 */

public class VODatosPeticion extends TODatosPeticion {

    /**
     * Logger used only by set(HttpServletRequest), when the help URL cannot be read from the
     * configuration.
     */
    private static final Traza traza = new Traza(VODatosPeticion.class);
    /**
     * Passed as the origin argument to traza.info.
     */
    private static final String ESTA_CLASE = VODatosPeticion.class.getName();

    /**
     * Per-instance date formatter. set(HttpServletRequest) uses it to parse FECHA1 and FECHA2 and
     * to format today's date as the FECHA2 default. Replacing it through setFormatF changes how
     * the next set(HttpServletRequest) reads dates.
     */
    private FormateadorFechas formatF = new FormateadorFechas();

    //-----------------------
    //Atributos relativos al tipo de operación...

    //C- Consulta

    private String tipoOperacion = "C";

    /**
     * Read from SUPER with a null default and used as the right-hand side of
     * selectorCatalogoAplicacion. If it stays null, Java string concatenation writes the literal
     * text null into that selector.
     */
    private String codigoSuperestructura = "";

    /**
     * Filled from the CONSULTOR parameter, defaulting to empty.
     */
    private String consultor = "";

    //-----------------------
    //Atributos relativos al catálogo...

    private String catalogoAplicacion_Numero;

    /**
     * Never read from the request; it is set only through its setter and is written out by
     * toJavascript.
     */
    private String catalogoAplicacion_Nombre = "";

    //-----------------------
    //Atributos relativos al filtro...

    private int numeroFilasFiltro = 10; //Aplicable al listado del filtro generado.

    //-----------------------
    //Atributos relativos a la visibilidad de bloques...

    private boolean mostrarBotonExaminar = true;

     //Para el aplicación de montaje dinámico
    private boolean mostrarBotonExportar = true;
    /**
     * Like the exporter and designer fields below it, this is updated from the request only when
     * tipoOperacion is "C". For any other operation it keeps its previous value, which starts as
     * true.
     */
    private boolean mostrarBotonDiseniarInforme = true;

    /**
     * The four exporter and designer action and state strings stay empty until a request with
     * tipoOperacion "C" fills them with their parameter defaults.
     */
    private String botonExportadorAccion = "";
    private String botonExportadorEstado = "";
    private String botonDiseniarInformeAccion = "";
    private String botonDiseniarInformeEstado = "";

    /**
     * Derived from two parameters, MINICIO and NV, rather than one; see its assignment in
     * set(HttpServletRequest).
     */
    private boolean mostrarBotonInicio = true;

    /**
     * Each block-visibility flag is read from its own parameter (MCAT, MEXT, MFILTRO and so on)
     * with the default "1".
     */
    private boolean mostrarBloqueCatalogo = true;

    private boolean mostrarBloqueExtracciones = true;

    private boolean mostrarBloqueFiltro = true;

    private boolean mostrarBloqueDistribucion = true;

    private boolean mostrarBloqueSalida = true;

    private boolean mostrarBloqueFechas = true;

    private boolean mostrarBloqueDenominaciones = true;

    /**
     * Last of the block flags; it comes from MESCALA.
     */
    private boolean mostrarBloqueEscala = true;

    //-----------------------
    //Atributos relativos al filtro SQL...

    //Las propiedades por las que altera el resultado (vienen escritas con un formato propio
    //y debe interpretarse en el servidor)...
    private String filtroOculto = "";

    //La cadena SQL...
    private String filtroSQL = "";

    /**
     * filtroDft, filtroDftActivo and filtroNoVisible are taken from the request but are not
     * written by toJavascript; only the getters expose them.
     */
    private String filtroDft = "";

    /**
     * Read from FILTRO_DFT_ACTIVO with default "1" and converted by Booleano.desformatearBoolean.
     */
    private boolean filtroDftActivo = true;

    /**
     * Raw text of the FILTRO_NOVISIB parameter.
     */
    private String filtroNoVisible = "";

    //-----------------------
    //Atributos relativos a extracción...

    private String nombreExtraccion = "";

    /**
     * Not read from the request; only its setter assigns it, and toJavascript does not output it.
     */
    private String correoExtraccion = "";

    //-----------------------
    //Atributos relativos a las fechas...

    private Date fecha1;

    /**
     * When FECHA2 is absent, set(HttpServletRequest) defaults it to today's date, passed through
     * the formatter's text form.
     */
    private Date fecha2;

    /**
     * Text of the ATRFECHA parameter.
     */
    private String atributoFechas = "";

    //-----------------------
    //Atributos relativos a las denominaciones...

    private String denominaciones = "T";

    //-----------------------
    //Atributos relativos a la escala...

    private String escala = "0.2";

    /**
     * Chooses the default for escala when ESCALA is absent: "I" gives "0.2", and any other value
     * gives "1".
     */
    private String tipoEscala = "I";

    //-----------------------
    //Atributos relativos a la selección de atributos del catálogo de la aplicación...

    private String selectorCatalogoAplicacion = "";

    //-----------------------
    //Atributos libres...

    private String otros;

    //-----------------------
    //Ayuda...

    private String ayuda;

    /**
     * agregacion and distribucion are not filled by either initializer and are not output by
     * toJavascript; only their accessors use them.
     */
    private String agregacion;

    private String distribucion;

    /**
     * Starts false, but set(HttpServletRequest) uses "1" as the SUMARIZAR default. toJavascript
     * writes it as the string '1' or '0'.
     */
    private boolean sumarizar;

    /**
     * Text of TEXTO_INF, empty by default.
     */
    private String textoInformativo = "";

    //-----------------------
    //Inicializadores...

    // 1) con otro TODatosPeticion
    public void set(TODatosPeticion datos) {
        // Assigns each inherited list from the matching getter of the source object. The fields
        // declared in this class, such as the flags, filters and dates, are left untouched.
        this.descripcion = datos.getDescripcion();
        this.catalogoUsuario_Codigos = datos.getCatalogoUsuario_Codigos();
        this.catalogoUsuario_Nombres = datos.getCatalogoUsuario_Nombres();
        // propiedadesFiltro, propiedadesSalida and propiedadesDistribucion, copied here, are the
        // collections that toJavascript iterates to build its JavaScript arrays.
        this.propiedades = datos.getPropiedades();
        this.propiedadesFiltro = datos.getPropiedadesFiltro();
        this.propiedadesFiltro_Codigos = datos.getPropiedadesFiltro_Codigos();
        this.propiedadesFiltroSeleccionadas_Codigos = datos.getPropiedadesFiltroSeleccionadas_Codigos();
        this.propiedadesFiltroSeleccionadas_Operadores = datos.getPropiedadesFiltroSeleccionadas_Operadores();
        this.propiedadesFiltroSeleccionadas_Valores = datos.getPropiedadesFiltroSeleccionadas_Valores();
        this.propiedadesFiltroObligatorias_Codigos = datos.getPropiedadesFiltroObligatorias_Codigos();
        this.propiedadesDistribucion = datos.getPropiedadesDistribucion();
        this.propiedadesDistribucionSeleccionadas_Codigos = datos.getPropiedadesDistribucionSeleccionadas_Codigos();
        this.propiedadesDistribucionNoSeleccionadas_Codigos = datos.getPropiedadesDistribucionNoSeleccionadas_Codigos();
        this.propiedadesDistribucionObligatorias_Codigos = datos.getPropiedadesDistribucionObligatorias_Codigos();
        this.propiedadesSalida = datos.getPropiedadesSalida();
        this.propiedadesSalidaSeleccionadas_Codigos = datos.getPropiedadesSalidaSeleccionadas_Codigos();
        this.propiedadesSalidaNoSeleccionadas_Codigos = datos.getPropiedadesSalidaNoSeleccionadas_Codigos();
        this.propiedadesSalidaObligatorias_Codigos = datos.getPropiedadesSalidaObligatorias_Codigos();
    }

    // 2) con la HttpServletRequest
     public void set(HttpServletRequest req)
                                         throws ExcepcionFuncionalWeb {

        // The third argument of each leerParametroRequest call is the value used when the
        // parameter is absent. Here it is null, unlike the other string fields.
        codigoSuperestructura = UtilidadesHTTP.leerParametroRequest(req,
                                                                     "SUPER",
                                                                     null);
        consultor = UtilidadesHTTP.leerParametroRequest(req, "CONSULTOR", "");

        // Must be read before the tipoOperacion.equals("C") check below, which decides whether the
        // export and design button settings are read at all.
        tipoOperacion = UtilidadesHTTP.leerParametroRequest(req, "TIPO", "C");

        // Every block flag is read as text with the default "1" and converted by
        // Booleano.desformatearBoolean. A request without the parameter therefore gets the same
        // result as one sending "1".
        mostrarBloqueCatalogo = Booleano
                .desformatearBoolean(UtilidadesHTTP
                        .leerParametroRequest(req, "MCAT", "1"));
        mostrarBloqueExtracciones = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MEXT",
                                                                         "1"));
        mostrarBloqueFiltro = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MFILTRO",
                                                                         "1"));
        mostrarBloqueDistribucion = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MDIST",
                                                                         "1"));
        mostrarBloqueSalida = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MSALIDA",
                                                                         "1"));
        mostrarBloqueFechas = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MFECHAS",
                                                                         "1"));
        mostrarBloqueDenominaciones = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MDEN",
                                                                         "1"));
        mostrarBloqueEscala = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MESCALA",
                                                                         "1"));
        // The examine button follows the same rule as the blocks, using MEXAMINAR.
        mostrarBotonExaminar = Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MEXAMINAR",
                                                                         "1"));

        // Only for operation "C" are the export button, the design button and their action and
        // state pairs read. For example, TIPO=X hides the export button, while the design button
        // and the four action and state strings keep whatever value they already had.
        if (tipoOperacion.equals("C")) {
            mostrarBotonExportar = Booleano
                    .desformatearBoolean(UtilidadesHTTP
                            .leerParametroRequest(req, "MEXP", "1"));

            //Para el aplicación de montaje dinámico
            mostrarBotonDiseniarInforme = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF", "1"));

            //parametrizables para el exportador
            botonExportadorAccion = UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP_SIGACCION", "INFORMES-DINAMICOS-FRACC");
            // Default state for the exporter when BTN_EXP_SIGESTADO is absent.
            botonExportadorEstado = UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP_SIGESTADO", "13");

            //parametrizables para el diseñador de informe
            botonDiseniarInformeAccion = UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF_SIGACCION", "INFORMES-DINAMICOS-FRACC");
            // Default state for the report designer when BTN_DIS_INF_SIGESTADO is absent.
            botonDiseniarInformeEstado = UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF_SIGESTADO", "11");
        } else {
            // Export is forced off for every operation other than "C", whatever MEXP says.
            mostrarBotonExportar = false;
        }

        // Integer.parseInt throws NumberFormatException on text such as "abc". That exception is
        // not ExcepcionFuncionalWeb and leaves the method, so the fields above are already updated
        // while the ones below keep their old values.
        numeroFilasFiltro = Integer
                .parseInt(UtilidadesHTTP.leerParametroRequest(req,
                                                              "NUMFILASFILTRO",
                                                              "10"));

        // Text of DEN, defaulting to "T".
        denominaciones = UtilidadesHTTP.leerParametroRequest(req,
                                                              "DEN",
                                                              "T");

        // tipoEscala has to be read before escala, because escala's default depends on it.
        tipoEscala = UtilidadesHTTP.leerParametroRequest(req,
                                                          "TIPOESCALA",
                                                          "I");
        // For example, with no TIPOESCALA the type is "I" and a missing ESCALA becomes "0.2". With
        // TIPOESCALA=P, a missing ESCALA becomes "1".
        escala = UtilidadesHTTP.leerParametroRequest(req,
                                                      "ESCALA",
                                                      tipoEscala.equals("I") ? "0.2" : "1");

        // The catalogue number comes from FILTROCAT, defaulting to empty.
        catalogoAplicacion_Numero = UtilidadesHTTP.leerParametroRequest(req,
                                                                         "FILTROCAT",
                                                                         "");

        // The hidden-filter text comes from FILTRO2 and is stored exactly as received.
        filtroOculto = UtilidadesHTTP.leerParametroRequest(req,
                                                            "FILTRO2",
                                                            "");
        // The SQL filter text comes from FILTROSQL and is stored as received.
        filtroSQL = UtilidadesHTTP.leerParametroRequest(req,
                                                         "FILTROSQL",
                                                         "");
        filtroDft = UtilidadesHTTP.leerParametroRequest(req,
                                                         "FILTRO_DFT",
                                                         "");
        filtroDftActivo = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "FILTRO_DFT_ACTIVO", "1"));

        filtroNoVisible = UtilidadesHTTP.leerParametroRequest(req,
                                                               "FILTRO_NOVISIB",
                                                               "");
        // FECHA1 defaults to an empty string, so its resulting value depends on how parsearFecha
        // handles empty input.
        fecha1 = formatF
                .parsearFecha(UtilidadesHTTP
                        .leerParametroRequest(req, "FECHA1", ""));

        // The FECHA2 default is today's date formatted by formatF and then parsed back by the same
        // formatter. The stored date therefore keeps only what that text form holds.
        fecha2 =
                formatF.parsearFecha(UtilidadesHTTP.leerParametroRequest(req,
                                                                          "FECHA2",
                                                                          formatF
                                                                          .formatearFecha(new
                                                                          Date(),
                                                                           false)));
        // Name of the attribute the dates apply to, taken from ATRFECHA.
        atributoFechas = UtilidadesHTTP.leerParametroRequest(req,
                                                              "ATRFECHA",
                                                              "");

        // A missing SUMARIZAR counts as "1", overriding the field's initial false.
        sumarizar = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                              "SUMARIZAR",
                                                              "1"));

        // The start button shows only when MINICIO is set and NV is not. With both parameters
        // absent, MINICIO is "1" and NV is "0". With MINICIO=1 and NV=1, NV's negation hides the
        // button.
        mostrarBotonInicio = (Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                                                                         "MINICIO",
                                                                         "1")) &&
                              !Booleano
                .desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,
                "NV", "0")));

        // Informative text from TEXTO_INF, empty by default.
        textoInformativo = UtilidadesHTTP.leerParametroRequest(req,
                                                               "TEXTO_INF",
                                                               "");

        // Free-form extra text from OTROS, later written out by toJavascript.
        otros = UtilidadesHTTP.leerParametroRequest(req,
                                                     "OTROS",
                                                     "");

        // Stays null if the configuration lookup fails, which leads the help default to fall back
        // to the bundled page.
        String ayudaParametro = null;
        // A failed read of URL_AYUDA_SPCE is only logged at info level, so the request is still
        // processed.
        try {
            ayudaParametro = ComponenteConfiguracion.getInstancia().
                    getParametro("URL_AYUDA_SPCE");
        } catch (ExcepcionTecnicaAccesoRecursos et) {
            traza.info(ESTA_CLASE, "set",
                       "No se pudo acceder a la url de defecto del botón de ayuda en el filtro");
        }

        // An AYUDA parameter wins if present. Otherwise a non-blank configured URL is used, and
        // otherwise the local help page. For example, a configured value of "  " trims to empty
        // and selects ./SPCE/ayudaEspecSPCE.html.
        ayuda = UtilidadesHTTP.leerParametroRequest(req,
                                                     "AYUDA",
                                                     ((ayudaParametro == null) ||
                                                      ayudaParametro.trim().
                                                      equals("")) ? "./SPCE/ayudaEspecSPCE.html" : ayudaParametro);

        // This local variable has the same name as the field, so the assignment below needs this.
        // to reach the field.
        StringBuffer selectorCatalogoAplicacion = new StringBuffer();
        // Builds the catalogue selector from the superstructure code. For example, SUPER=7 gives
        // TBCATAPLI.CODSE=7.
        selectorCatalogoAplicacion.append("TBCATAPLI.CODSE=" +
                                          codigoSuperestructura);

        this.selectorCatalogoAplicacion = selectorCatalogoAplicacion.toString();
    }

    /**
     * Builds JavaScript source made of variable declarations. Scalars and code lists go through
     * FormateadorJavascript.javaToJavascript(value, name), and the property maps are written by
     * hand. The caller receives the buffer itself and can keep appending to it.
     */
    public StringBuffer toJavascript() {
        StringBuffer ret = new StringBuffer();

        // The user catalogue, application catalogue, dates, naming, scale and free-text values are
        // written first, one declaration per field, named after the field.
        ret.append(FormateadorJavascript
                   .javaToJavascript(catalogoUsuario_Codigos,
                                     "catalogoUsuario_Codigos"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(catalogoUsuario_Nombres,
                                     "catalogoUsuario_Nombres"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(catalogoAplicacion_Numero,
                                     "catalogoAplicacion_Numero"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(catalogoAplicacion_Nombre,
                                     "catalogoAplicacion_Nombre"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(fecha1,
                                     "fecha1"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(fecha2,
                                     "fecha2"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(denominaciones,
                                     "denominaciones"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(escala,
                                     "escala"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(tipoEscala,
                                     "tipoEscala"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(otros,
                                     "otros"));

        // Declares propiedadesFiltro as an array indexed by property code. Each entry is built
        // from that property's metadata.
        ret.append("var propiedadesFiltro=new Array();\n");
        MetaPropiedad prop = null;
        // Extra length added to each filter property's declared length, depending on its format.
        // It is reassigned on every pass through the default branch, so no value carries over from
        // one property to the next.
        int offset = 0;
        Iterator it = propiedadesFiltro.iterator();
        while (it.hasNext()) {
            prop = (MetaPropiedad) it.next();

            // Formats 'D' and 'R' add 5 and 'F' adds 2. For example, a 'D' property with longitud
            // 10 is written with length 15, while an 'N' property with longitud 10 stays at 10.
            switch (prop.getFormato()) {
            case 'D':
            case 'R':
                offset = 5;break;
            case 'F':
            offset = 2;break;
            default: offset = 0;
            }

            // Constructor arguments in order: code, escaped short name, the literal false, format,
            // adjusted length, decimals, fixed-length flag, escaped external table code, and
            // escaped default value. The code is appended as it is, while the three text fields
            // pass through escaparAJavascript.
            ret.append("propiedadesFiltro['").append(prop.getCodigo()).append(
                    "']=new PropiedadFiltro('").append(prop.getCodigo()).append(
                    "','").append(
                    FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append(
                    "',false,'").append(prop.getFormato()).append(
                    "',").append(prop.getLongitud().intValue() + offset).append(",").append(
                    prop.getDecimales()).append(",").append(prop.isLongitudFija()).append(
                    ",'").append(
                    FormateadorJavascript.escaparAJavascript(prop.getCodTbExt())).append(
                    "','").append(
                    FormateadorJavascript.escaparAJavascript(prop.getValorPorDefecto())).append(
                    "');\n");
        }

        // Then come the filter code lists: all codes, selected codes with their operators and
        // values, and mandatory codes.
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesFiltro_Codigos,
                                     "propiedadesFiltro_Codigos"));

        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesFiltroSeleccionadas_Codigos,
                                     "propiedadesFiltroSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesFiltroSeleccionadas_Operadores,
                                     "propiedadesFiltroSeleccionadas_Operadores"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesFiltroSeleccionadas_Valores,
                                     "propiedadesFiltroSeleccionadas_Valores"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesFiltroObligatorias_Codigos,
                                     "propiedadesFiltroObligatorias_Codigos"));

        // Output properties carry only the code and the escaped short name.
        ret.append("var propiedadesSalida=new Array();\n");
        Iterator it1 = propiedadesSalida.iterator();
        while (it1.hasNext()) {
            prop = (MetaPropiedad) it1.next();
            ret.append("propiedadesSalida['").append(prop.getCodigo()).append(
                    "']=new PropiedadSalida('").append(prop.getCodigo()).append(
                    "','").append(
                    FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append(
                    "');\n");
        }

        // These are the selected, unselected and mandatory output codes, in that order.
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesSalidaSeleccionadas_Codigos,
                                     "propiedadesSalidaSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(
                propiedadesSalidaNoSeleccionadas_Codigos,
                "propiedadesSalidaNoSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(
                propiedadesSalidaObligatorias_Codigos,
                "propiedadesSalidaObligatorias_Codigos"));

        // Distribution properties use the same two-argument form as the output properties.
        ret.append("var propiedadesDistribucion=new Array();\n");
        Iterator it2 = propiedadesDistribucion.iterator();
        while (it2.hasNext()) {
            prop = (MetaPropiedad) it2.next();
            ret.append("propiedadesDistribucion['").append(prop.getCodigo()).append(
                    "']=new PropiedadDistribucion('").append(prop.getCodigo()).append(
                    "','").append(
                    FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append(
                    "');\n");
        }
        // These are the selected, unselected and mandatory distribution codes.
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesDistribucionSeleccionadas_Codigos,
                                     "propiedadesDistribucionSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesDistribucionNoSeleccionadas_Codigos,
                                     "propiedadesDistribucionNoSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript
                   .javaToJavascript(propiedadesDistribucionObligatorias_Codigos,
                                     "propiedadesDistribucionObligatorias_Codigos"));

        // sumarizar is written as a quoted string, not a JavaScript boolean. For example, true
        // produces var sumarizar='1';.
        ret.append("var ").append("sumarizar").append(
                                   "=");
        if (sumarizar) {
            ret.append("'").append(1).append("';\n");
        } else {
            ret.append("'").append(0).append("';\n");
        }

        // The whole text is built on every call and nothing is cached.
        return ret;
    }

    //-----------------------
    //Setters y getters...

    public void setCatalogoAplicacion_Nombre(
            String catalogoAplicacion_Nombre) {
        // This is the only way to assign the catalogue name that toJavascript outputs.
        this.catalogoAplicacion_Nombre = catalogoAplicacion_Nombre;
    }

    public String getCatalogoAplicacion_Nombre() {
        return catalogoAplicacion_Nombre;
    }

    public void setNombreExtraccion(String nombreExtraccion) {
        this.nombreExtraccion = nombreExtraccion;
    }

    public String getNombreExtraccion() {
        return nombreExtraccion;
    }

    public void setCorreoExtraccion(String correoExtraccion) {
        this.correoExtraccion = correoExtraccion;
    }

    public String getCorreoExtraccion() {
        return correoExtraccion;
    }

    /**
     * Overwrites the selector built by set(HttpServletRequest), and a later call to that method
     * rebuilds it from SUPER.
     */
    public void setSelectorCatalogoAplicacion(
            String selectorCatalogoAplicacion) {
        this.selectorCatalogoAplicacion = selectorCatalogoAplicacion;
    }

    public String getSelectorCatalogoAplicacion() {
        return selectorCatalogoAplicacion;
    }

    public String getAtributoFechas() {
        return atributoFechas;
    }

    public void setAtributoFechas(String atributoFechas) {
        this.atributoFechas = atributoFechas;
    }

    public String getAyuda() {
        return ayuda;
    }

    public void setAyuda(String ayuda) {
        this.ayuda = ayuda;
    }

    public String getCatalogoAplicacion_Numero() {
        return catalogoAplicacion_Numero;
    }

    public void setCatalogoAplicacion_Numero(
            String catalogoAplicacion_Numero) {
        this.catalogoAplicacion_Numero = catalogoAplicacion_Numero;
    }

    public String getCodigoSuperestructura() {
        return codigoSuperestructura;
    }

    /**
     * Changing the code here does not rebuild selectorCatalogoAplicacion, which still holds the
     * value from the last request.
     */
    public void setCodigoSuperestructura(String codigoSuperestructura) {
        this.codigoSuperestructura = codigoSuperestructura;
    }

    public String getConsultor() {
        return consultor;
    }

    public void setConsultor(String consultor) {
        this.consultor = consultor;
    }

    public String getDenominaciones() {
        return denominaciones;
    }

    public void setDenominaciones(String denominaciones) {
        this.denominaciones = denominaciones;
    }

    public String getEscala() {
        return escala;
    }

    /**
     * The scale is kept as text with no numeric check, and tipoEscala is not consulted here.
     */
    public void setEscala(String escala) {
        this.escala = escala;
    }

    public Date getFecha1() {
        return fecha1;
    }

    public void setFecha1(Date fecha1) {
        this.fecha1 = fecha1;
    }

    public Date getFecha2() {
        return fecha2;
    }

    public void setFecha2(Date fecha2) {
        this.fecha2 = fecha2;
    }

    public String getFiltroOculto() {
        return filtroOculto;
    }

    public void setFiltroOculto(String filtroOculto) {
        this.filtroOculto = filtroOculto;
    }

    public String getFiltroSQL() {
        return filtroSQL;
    }

    public void setFiltroSQL(String filtroSQL) {
        this.filtroSQL = filtroSQL;
    }

    public FormateadorFechas getFormatF() {
        return formatF;
    }

    /**
     * Takes effect on the next set(HttpServletRequest), which parses FECHA1 and FECHA2 and formats
     * the FECHA2 default with this object.
     */
    public void setFormatF(FormateadorFechas formatF) {
        this.formatF = formatF;
    }

    public boolean isMostrarBloqueCatalogo() {
        return mostrarBloqueCatalogo;
    }

    public void setMostrarBloqueCatalogo(
            boolean mostrarBloqueCatalogo) {
        this.mostrarBloqueCatalogo = mostrarBloqueCatalogo;
    }

    public boolean isMostrarBloqueDenominaciones() {
        return mostrarBloqueDenominaciones;
    }

    public void setMostrarBloqueDenominaciones(
            boolean mostrarBloqueDenominaciones) {
        this.mostrarBloqueDenominaciones = mostrarBloqueDenominaciones;
    }

    public boolean isMostrarBloqueDistribucion() {
        return mostrarBloqueDistribucion;
    }

    public void setMostrarBloqueDistribucion(
            boolean mostrarBloqueDistribucion) {
        this.mostrarBloqueDistribucion = mostrarBloqueDistribucion;
    }

    public boolean isMostrarBloqueEscala() {
        return mostrarBloqueEscala;
    }

    public void setMostrarBloqueEscala(boolean mostrarBloqueEscala) {
        this.mostrarBloqueEscala = mostrarBloqueEscala;
    }

    public boolean isMostrarBloqueExtracciones() {
        return mostrarBloqueExtracciones;
    }

    public void setMostrarBloqueExtracciones(
            boolean mostrarBloqueExtracciones) {
        this.mostrarBloqueExtracciones = mostrarBloqueExtracciones;
    }

    public boolean isMostrarBloqueFechas() {
        return mostrarBloqueFechas;
    }

    public void setMostrarBloqueFechas(
            boolean mostrarBloqueFechas) {
        this.mostrarBloqueFechas = mostrarBloqueFechas;
    }

    public boolean isMostrarBloqueFiltro() {
        return mostrarBloqueFiltro;
    }

    public void setMostrarBloqueFiltro(boolean mostrarBloqueFiltro) {
        this.mostrarBloqueFiltro = mostrarBloqueFiltro;
    }

    public boolean isMostrarBloqueSalida() {
        return mostrarBloqueSalida;
    }

    public void setMostrarBloqueSalida(boolean mostrarBloqueSalida) {
        this.mostrarBloqueSalida = mostrarBloqueSalida;
    }

    public boolean isMostrarBotonExaminar() {
        return mostrarBotonExaminar;
    }

    public void setMostrarBotonExaminar(boolean mostrarBotonExaminar) {
        this.mostrarBotonExaminar = mostrarBotonExaminar;
    }

    public boolean isMostrarBotonExportar() {
        return mostrarBotonExportar;
    }

    public void setMostrarBotonExportar(boolean mostrarBotonExportar) {
        this.mostrarBotonExportar = mostrarBotonExportar;
    }

    public boolean isMostrarBotonInicio() {
        return mostrarBotonInicio;
    }

    public void setMostrarBotonInicio(boolean mostrarBotonInicio) {
        this.mostrarBotonInicio = mostrarBotonInicio;
    }

    public int getNumeroFilasFiltro() {
        return numeroFilasFiltro;
    }

    /**
     * No range check is made here, unlike the request path, which at least requires a parseable
     * integer.
     */
    public void setNumeroFilasFiltro(int numeroFilasFiltro) {
        this.numeroFilasFiltro = numeroFilasFiltro;
    }

    public String getOtros() {
        return otros;
    }

    public void setOtros(String otros) {
        this.otros = otros;
    }

    public String getTipoEscala() {
        return tipoEscala;
    }

    /**
     * Changing the type does not recompute escala. That default is applied only while reading the
     * request.
     */
    public void setTipoEscala(String tipoEscala) {
        this.tipoEscala = tipoEscala;
    }

    public String getTipoOperacion() {
        return tipoOperacion;
    }

    /**
     * Changing the operation afterwards does not recompute the export and design button flags
     * chosen in set(HttpServletRequest).
     */
    public void setTipoOperacion(String tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    public void setAgregacion(String agregacion) {
        this.agregacion = agregacion;
    }

    public String getAgregacion() {
        return agregacion;
    }

    public void setDistribucion(String distribucion) {
        this.distribucion = distribucion;
    }

    public String getDistribucion() {
        return distribucion;
    }

    /**
     * Controls whether toJavascript writes '1' or '0' for sumarizar.
     */
    public void setSumarizar(boolean sumarizar) {
        this.sumarizar = sumarizar;
    }

    public boolean isSumarizar() {
        return sumarizar;
    }

    public void setFiltroDft(String filtroDft) {
        this.filtroDft = filtroDft;
    }

    public String getFiltroDft() {
        return filtroDft;
    }

    public void setFiltroNoVisible(String filtroNoVisible) {
        this.filtroNoVisible = filtroNoVisible;
    }

    public String getFiltroNoVisible() {
        return filtroNoVisible;
    }

    public void setTextoInformativo(String textoInformativo) {
        this.textoInformativo = textoInformativo;
    }

    public String getTextoInformativo() {
        return textoInformativo;
    }

    /**
     * Overrides the value read from FILTRO_DFT_ACTIVO.
     */
    public void setFiltroDftActivo(boolean filtroDftActivo) {
        this.filtroDftActivo = filtroDftActivo;
    }

    public boolean isFiltroDftActivo() {
        return filtroDftActivo;
    }

    /**
     * Overrides the value read from BTN_DIS_INF, which set(HttpServletRequest) updates only for
     * operation "C".
     */
    public void setMostrarBotonDiseniarInforme(boolean mostrarBotonDiseniarInforme) {
        this.mostrarBotonDiseniarInforme = mostrarBotonDiseniarInforme;
    }

    public boolean isMostrarBotonDiseniarInforme() {
        return mostrarBotonDiseniarInforme;
    }

    /**
     * Replaces the exporter action read from BTN_EXP_SIGACCION.
     */
    public void setBotonExportadorAccion(String botonExportadorAccion) {
        this.botonExportadorAccion = botonExportadorAccion;
    }

    public String getBotonExportadorAccion() {
        return botonExportadorAccion;
    }

    /**
     * Replaces the exporter state read from BTN_EXP_SIGESTADO.
     */
    public void setBotonExportadorEstado(String botonExportadorEstado) {
        this.botonExportadorEstado = botonExportadorEstado;
    }

    public String getBotonExportadorEstado() {
        return botonExportadorEstado;
    }

    /**
     * Replaces the designer action read from BTN_DIS_INF_SIGACCION.
     */
    public void setBotonDiseniarInformeAccion(String botonDiseniarInformeAccion) {
        this.botonDiseniarInformeAccion = botonDiseniarInformeAccion;
    }

    public String getBotonDiseniarInformeAccion() {
        return botonDiseniarInformeAccion;
    }

    /**
     * Replaces the designer state read from BTN_DIS_INF_SIGESTADO.
     */
    public void setBotonDiseniarInformeEstado(String botonDiseniarInformeEstado) {
        this.botonDiseniarInformeEstado = botonDiseniarInformeEstado;
    }

    public String getBotonDiseniarInformeEstado() {
        return botonDiseniarInformeEstado;
    }
}
