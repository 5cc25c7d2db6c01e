/*
 * Holds what a filter screen needs in order to render: catalog lists, property metadata for the
 * filter, order and output blocks, flags for which blocks and buttons appear, button labels with
 * their next action and state, and several filter strings. Two overloads fill it from different
 * sources. set(TODatosFiltro) copies catalog and property data. set(HttpServletRequest, String)
 * reads request parameters, resource bundle texts and configuration for the display options. The
 * two overloads write disjoint groups of fields, so a complete view needs both. toJavascript
 * serialises the catalog and property lists into JavaScript declarations, and everything else is
 * read through getters.
 */
package ip2.comun.filtros.vista;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.filtros.negocio.TODatosFiltro;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.Cadena;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;
import ip2.comun.utilidades.http.UtilidadesHTTP;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Most fields start as empty strings, empty lists or true flags, so getters and toJavascript
 * return usable values before either set overload runs. The exceptions are
 * catalogoAplicacion_Numero and accion, which start null, and numeroPeticion, which starts at 0.
 */
public class VODatosFiltro {
    /**
     * Used only to log the failed configuration lookup in set(req); that failure is not rethrown.
     */
    private static final Traza traza = new Traza(VODatosFiltro.class);
    /**
     * Passed as the source name to traza.info.
     */
    private static final String ESTA_CLASE=VODatosFiltro.class.getName();

    private String descripcion = "";
    /**
     * Filled only by set(TO) or by its setter. toJavascript emits it as an array separate from the
     * names list, and nothing here checks that the two lists have the same size.
     */
    private List catalogoUsuario_Codigos = new ArrayList();
    private List catalogoUsuario_Nombres = new ArrayList();
    /**
     * Has no initializer, so it stays null until set(req) reads FILTROCAT or the setter is called,
     * and toJavascript then serialises whatever value it holds.
     */
    private String catalogoAplicacion_Numero;
    /**
     * Neither set overload assigns this field; only its setter changes it from the empty default.
     */
    private String catalogoAplicacion_Nombre = "";
    
    /**
     * Replaced wholesale by set(TO), so the runtime type is whatever the TO returns; in this class
     * only its getter reads it.
     */
    private Map propiedades = new Hashtable();
    /**
     * toJavascript casts every element to MetaPropiedad, so any other element type fails there
     * with a ClassCastException.
     */
    private List propiedadesFiltro = new ArrayList();
    private List propiedadesFiltro_Codigos = new ArrayList();
    private List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
    private List propiedadesFiltroSeleccionadas_Operadores = new ArrayList();
    private List propiedadesFiltroSeleccionadas_Valores = new ArrayList();
    private List propiedadesFiltroObligatorias_Codigos = new ArrayList();
    /**
     * Elements are cast to MetaPropiedad in toJavascript, the same as the filter and output lists.
     */
    private List propiedadesOrden = new ArrayList();
    private List propiedadesOrdenSeleccionadas_Codigos = new ArrayList();
    private List propiedadesOrdenNoSeleccionadas_Codigos = new ArrayList();
    private List propiedadesOrdenObligatorias_Codigos = new ArrayList();
    /**
     * Elements are cast to MetaPropiedad in toJavascript; only code and abbreviated name are
     * emitted for each one.
     */
    private List propiedadesSalida = new ArrayList();
    private List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();
    private List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();
    private List propiedadesSalidaObligatorias_Codigos = new ArrayList();
    
    private String codigoTabla = "";
    private String codigoSuperestructura = "";
    private String consultor = "";
    /**
     * Derived in set(req) from codigoTabla and codigoSuperestructura. Setting either code later
     * does not recompute it.
     */
    private String selectorCatalogoAplicacion = "";

    /**
     * The default of 10 matches the fallback that set(req) passes for NUMFILASFILTRO.
     */
    private int numeroFilasFiltro = 10;

    /**
     * set(req) computes this from two parameters, MINICIO and NV, rather than from one.
     */
    private boolean mostrarBotonInicio = true;

    private boolean mostrarBotonConsultar = true;
    private boolean mostrarBotonExportador = true;
    private boolean mostrarBotonDiseniarInforme = true;
    
    private boolean mostrarBotonContar = true;
    private String botonConsultarLiteral = "";
    private String botonContarLiteral = "";
    private String botonConsultarAccion = "";
    /**
     * For the FIPS action, set(req) overwrites whatever BTN_CONS_SIGESTADO supplied with a value
     * derived from tipoSelector.
     */
    private String botonConsultarEstado = "";
    private String botonExportadorLiteral = "";
    private String botonExportadorAccion = "";
    /**
     * Stored as text; set(req) falls back to "13".
     */
    private String botonExportadorEstado = "";
    private String botonDiseniarInformeLiteral = "";
    private String botonDiseniarInformeAccion = "";
    private String botonDiseniarInformeEstado = "";


    private boolean mostrarBloqueCatalogo = true;
    private boolean mostrarBloqueCatalogoAplicacion = true;
    private boolean mostrarBloqueFiltro = true;
    private boolean mostrarBloqueOrden = true;
    private boolean mostrarBloqueSalida = true;

    private String filtroOculto = "";
    private String filtroSQL = "";
    private String filtroDft = "";
    /**
     * Read from FILTRO_DFT_ACTIVO with a fallback of "1".
     */
    private boolean filtroDftActivo = true;
    private String filtroNoVisible = "";
    private String otros = "";
    private String selec = "";
    private String tipoSelector = "";

    private String ayuda = "";

    /**
     * Null until set(req) or setAccion runs. Inside set(req) it chooses the fallbacks for the
     * consult action, the help URL and the consult state.
     */
    private String accion;

    /**
     * Parsed from the NUM parameter with a fallback of "0".
     */
    private int numeroPeticion;
    
    private String textoInformativo = "";
    
    private String camposYTotalizaciones = "";

    /**
     * Copies catalog and property data from the transfer object and assigns each field whatever
     * the matching getter returns. It leaves every request-derived field untouched.
     */
    public void set(TODatosFiltro to) {
        catalogoUsuario_Codigos = to.getCatalogoUsuario_Codigos();
        catalogoUsuario_Nombres = to.getCatalogoUsuario_Nombres();
        // Only the description goes through Cadena.formatearNulo; the lists are stored exactly as
        // returned, including a null if the TO returns one. toJavascript would then fail on a null
        // property list.
        descripcion = Cadena.formatearNulo(to.getDescripcion());
        propiedades = to.getPropiedades();

        propiedadesFiltro = to.getPropiedadesFiltro();
        propiedadesFiltro_Codigos = to.getPropiedadesFiltro_Codigos();
        propiedadesFiltroSeleccionadas_Codigos = to
                .getPropiedadesFiltroSeleccionadas_Codigos();
        propiedadesFiltroSeleccionadas_Operadores = to
                .getPropiedadesFiltroSeleccionadas_Operadores();
        propiedadesFiltroSeleccionadas_Valores = to
                .getPropiedadesFiltroSeleccionadas_Valores();
        propiedadesFiltroObligatorias_Codigos = to.getPropiedadesFiltroObligatorias_Codigos();
        
        propiedadesOrden = to.getPropiedadesOrden();
        propiedadesOrdenNoSeleccionadas_Codigos = to.getPropiedadesOrdenNoSeleccionadas_Codigos();
        propiedadesOrdenSeleccionadas_Codigos = to.getPropiedadesOrdenSeleccionadas_Codigos();
        propiedadesOrdenObligatorias_Codigos = to.getPropiedadesOrdenObligatorias_Codigos();

        propiedadesSalida = to.getPropiedadesSalida();
        propiedadesSalidaNoSeleccionadas_Codigos = to
                .getPropiedadesSalidaNoSeleccionadas_Codigos();
        propiedadesSalidaSeleccionadas_Codigos = to
                .getPropiedadesSalidaSeleccionadas_Codigos();
        propiedadesSalidaObligatorias_Codigos = to
                .getPropiedadesSalidaObligatorias_Codigos();

    }

    /**
     * Reads the request and fills every display option: block and button flags, button texts, next
     * actions and states, the filter strings, help URL and request number. It ends by building the
     * application catalog selector. accion must be non-null, because it is compared with equals at
     * several points.
     */
    public void set(HttpServletRequest req, String accion) throws ExcepcionFuncionalWeb {
        this.accion = accion;
        codigoTabla = UtilidadesHTTP.leerParametroRequest(req,"TABLA","");
        codigoSuperestructura = UtilidadesHTTP.leerParametroRequest(req,"SUPER","");
        consultor = UtilidadesHTTP.leerParametroRequest(req,"CONSULTOR","");

        // Each block flag passes a fallback of "1" into Booleano.desformatearBoolean.
        mostrarBloqueCatalogo=Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MCAT", "1"));
        mostrarBloqueCatalogoAplicacion = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MCATAPLI","1"));
        mostrarBloqueFiltro=Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MSELFILTRO","1"));
        mostrarBloqueSalida=Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MSALIDA","1"));
        mostrarBloqueOrden = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MORDEN","1"));

        // Integer.parseInt throws NumberFormatException on non-numeric text such as "abc". Nothing
        // here catches it, so it propagates unchecked and leaves the rest of the fields unset.
        numeroFilasFiltro=Integer.parseInt(UtilidadesHTTP.leerParametroRequest(req,"NUMFILASFILTRO","10"));

        // The start button shows only when MINICIO is true and NV is not. With the fallbacks "1"
        // and "0" it shows; a request carrying NV as a true value hides it whatever MINICIO says.
        mostrarBotonInicio=Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"MINICIO","1")) && !Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "NV","0"));
        
        mostrarBotonConsultar = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "BTN_CONS", "1"));
        mostrarBotonExportador = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP", "1"));
        mostrarBotonDiseniarInforme = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF", "1"));        
        mostrarBotonContar = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "BTN_CONTAR", "1"));
        
        String ficheroBundleFRACC="";
        // The bundle name must be resolved before the literals below, which use it for their
        // fallback texts. On failure the exception is wrapped into ExcepcionFuncionalWeb. Fields
        // assigned above keep their new values, and every field below keeps its previous value.
        try {
            ficheroBundleFRACC = ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase();
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncionalWeb("FRACC.WEB.FUN.000",VODatosFiltro.class.getName(),"set()",etAR,"No se pudo acceder al fichero de propiedades de FRACC para obtener la configuración del bundle de FRACC.");
        }
        // Java evaluates the BundleTextosTraducidos.getTexto argument before the call, so the
        // bundle text is looked up even when BTN_CONS_LIT is present in the request.
        botonConsultarLiteral = UtilidadesHTTP.leerParametroRequest(req, "BTN_CONS_LIT", BundleTextosTraducidos.getTexto(ficheroBundleFRACC,"comun.btn.consultar.literal"));
        botonContarLiteral = UtilidadesHTTP.leerParametroRequest(req, "BTN_CONTAR_LIT", BundleTextosTraducidos.getTexto(ficheroBundleFRACC,"comun.btn.contarRegs.literal"));
        // The fallback next action depends on accion: "FPSS" gives "RSP", and any other action
        // gives "SELECTOR1N".
        botonConsultarAccion = UtilidadesHTTP.leerParametroRequest(req, "BTN_CONS_SIGACCION",(accion.equals("FPSS")?"RSP":"SELECTOR1N"));
        botonConsultarEstado = UtilidadesHTTP.leerParametroRequest(req, "BTN_CONS_SIGESTADO","0");
        botonExportadorLiteral = UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP_LIT",BundleTextosTraducidos.getTexto(ficheroBundleFRACC,"comun.btn.exportar.literal"));
        // The export and report design buttons share the same fallback action and differ only in
        // their fallback states, "13" and "11".
        botonExportadorAccion = UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP_SIGACCION","INFORMES-DINAMICOS-FRACC");
        botonExportadorEstado = UtilidadesHTTP.leerParametroRequest(req, "BTN_EXP_SIGESTADO",String.valueOf(13));
        
        botonDiseniarInformeLiteral = UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF_LIT",BundleTextosTraducidos.getTexto(ficheroBundleFRACC,"comun.btn.disenioInforme.literal"));
        botonDiseniarInformeAccion = UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF_SIGACCION","INFORMES-DINAMICOS-FRACC");
        botonDiseniarInformeEstado = UtilidadesHTTP.leerParametroRequest(req, "BTN_DIS_INF_SIGESTADO",String.valueOf(11));
        
        // These filter strings are stored as read, with no decoding; only OTROS below is
        // URL-decoded.
        filtroOculto = UtilidadesHTTP.leerParametroRequest(req,"FILTRO2","");
        filtroSQL = UtilidadesHTTP.leerParametroRequest(req,"FILTROSQL","");
        filtroDft = UtilidadesHTTP.leerParametroRequest(req,"FILTRO_DFT","");
        filtroDftActivo = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req,"FILTRO_DFT_ACTIVO","1"));
        filtroNoVisible = UtilidadesHTTP.leerParametroRequest(req,"FILTRO_NOVISIB","");
        catalogoAplicacion_Numero =UtilidadesHTTP.leerParametroRequest(req,"FILTROCAT","");
        // Decoded after reading, so getOtros and toJavascript see the decoded text.
        otros = UtilidadesHTTP.urlDecode(UtilidadesHTTP.leerParametroRequest(req,"OTROS",""));
        selec = UtilidadesHTTP.leerParametroRequest(req,"SELEC","");
        // This must be read before the FIPS check below, which depends on it.
        tipoSelector = UtilidadesHTTP.leerParametroRequest(req,"TIPOSELECTOR","1");
        // Under FIPS the consult state always replaces the value read from BTN_CONS_SIGESTADO. For
        // example, TIPOSELECTOR "N" gives "1", while the fallback "1" or any other value gives
        // "0".
        if (accion.equals("FIPS")) {
            botonConsultarEstado=tipoSelector.equals("N")?"1":"0";
        }

        textoInformativo = UtilidadesHTTP.leerParametroRequest(req,"TEXTO_INF","");
        
        // Obtenemos el valor por defecto para la ayuda
        String ayudaDefecto = accion.equals("FPSS")?"./Filtros/ayudaEspecFPSS.html":"./Filtros/ayudaEspecFIPS.html";
        // Stays null when the configuration lookup throws, which makes the line below fall back to
        // the built-in path.
        String ayudaParametro = null;
        try {
            ayudaParametro = accion.equals("FPSS")?ComponenteConfiguracion.getInstancia().getParametro("URL_AYUDA_FPSS"):ComponenteConfiguracion.getInstancia().getParametro("URL_AYUDA_FIPS");
        } catch (ExcepcionTecnicaAccesoRecursos et) {
            // Si no se puede acceder al parámetro, se usa la ayuda por defecto.
            traza.info(ESTA_CLASE, "set", "No se pudo acceder a la url de defecto del botón de ayuda en el filtro");
        }
        
        // Precedence for the help URL: the AYUDA parameter comes first. Next is the configured
        // URL_AYUDA_FPSS or URL_AYUDA_FIPS value, used only if it is non-null and not blank after
        // trimming. Last comes the built-in path. For example, with no AYUDA, a configured value
        // of "  " and accion "FIPS", the result is "./Filtros/ayudaEspecFIPS.html".
        ayuda = UtilidadesHTTP.leerParametroRequest(req,"AYUDA",(ayudaParametro==null || ayudaParametro.trim().equals(""))?ayudaDefecto:ayudaParametro);
        // Parsed like NUMFILASFILTRO, so a non-numeric NUM throws NumberFormatException after
        // every other field has already been set.
        numeroPeticion = Integer.parseInt(UtilidadesHTTP.leerParametroRequest(req,"NUM","0"));
        
        // This local buffer shadows the field of the same name; the field is assigned explicitly
        // at the end.
        StringBuffer selectorCatalogoAplicacion = new StringBuffer();
        // Example: codigoTabla "T1" and codigoSuperestructura "S2" give
        // "TBCATAPLI.CODTB=T1|TBCATAPLI.CODSE=S2". With both codes non-null but empty, the result
        // is "TBCATAPLI.CODTB=|TBCATAPLI.CODSE=".
        selectorCatalogoAplicacion.append( codigoTabla!=null?"TBCATAPLI.CODTB="+codigoTabla:"" );
        // The "|" separator is added only when both codes are non-null, so a null code drops both
        // its clause and the separator.
        selectorCatalogoAplicacion.append( codigoTabla!=null && codigoSuperestructura!=null?"|":"" );
        selectorCatalogoAplicacion.append( codigoSuperestructura!=null?"TBCATAPLI.CODSE="+codigoSuperestructura:"" );
        this.selectorCatalogoAplicacion = selectorCatalogoAplicacion.toString();
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setCatalogoUsuario_Codigos(List catalogoUsuario_Codigos) {
        this.catalogoUsuario_Codigos = catalogoUsuario_Codigos;
    }

    public List getCatalogoUsuario_Codigos() {
        return catalogoUsuario_Codigos;
    }

    public void setCatalogoUsuario_Nombres(List catalogoUsuario_Nombres) {
        this.catalogoUsuario_Nombres = catalogoUsuario_Nombres;
    }

    public List getCatalogoUsuario_Nombres() {
        return catalogoUsuario_Nombres;
    }

    public void setPropiedades(Map propiedades) {
        this.propiedades = propiedades;
    }

    public Map getPropiedades() {
        return propiedades;
    }

    /**
     * Replacing this list changes the next toJavascript output; every element must be a
     * MetaPropiedad.
     */
    public void setPropiedadesFiltro(List propiedadesFiltro) {
        this.propiedadesFiltro = propiedadesFiltro;
    }

    public List getPropiedadesFiltro() {
        return propiedadesFiltro;
    }

    public void setPropiedadesFiltro_Codigos(List propiedadesFiltro_Codigos) {
        this.propiedadesFiltro_Codigos = propiedadesFiltro_Codigos;
    }

    public List getPropiedadesFiltro_Codigos() {
        return propiedadesFiltro_Codigos;
    }

    public void setPropiedadesFiltroSeleccionadas_Codigos(
            List propiedadesFiltroSeleccionadas_Codigos) {
        this.propiedadesFiltroSeleccionadas_Codigos = propiedadesFiltroSeleccionadas_Codigos;
    }

    public List getPropiedadesFiltroSeleccionadas_Codigos() {
        return propiedadesFiltroSeleccionadas_Codigos;
    }

    public void setPropiedadesFiltroSeleccionadas_Operadores(
            List propiedadesFiltroSeleccionadas_Operadores) {
        this.propiedadesFiltroSeleccionadas_Operadores = propiedadesFiltroSeleccionadas_Operadores;
    }

    public List getPropiedadesFiltroSeleccionadas_Operadores() {
        return propiedadesFiltroSeleccionadas_Operadores;
    }

    public void setPropiedadesFiltroSeleccionadas_Valores(
            List propiedadesFiltroSeleccionadas_Valores) {
        this.propiedadesFiltroSeleccionadas_Valores = propiedadesFiltroSeleccionadas_Valores;
    }

    public List getPropiedadesFiltroSeleccionadas_Valores() {
        return propiedadesFiltroSeleccionadas_Valores;
    }

    /**
     * Every element must be a MetaPropiedad, because toJavascript casts each one.
     */
    public void setPropiedadesOrden(List propiedadesOrden) {
        this.propiedadesOrden = propiedadesOrden;
    }

    public List getPropiedadesOrden() {
        return propiedadesOrden;
    }

    public void setPropiedadesOrdenSeleccionadas_Codigos(
            List propiedadesOrdenSeleccionadas_Codigos) {
        this.propiedadesOrdenSeleccionadas_Codigos = propiedadesOrdenSeleccionadas_Codigos;
    }

    public List getPropiedadesOrdenSeleccionadas_Codigos() {
        return propiedadesOrdenSeleccionadas_Codigos;
    }

    public void setPropiedadesOrdenNoSeleccionadas_Codigos(
            List propiedadesOrdenNoSeleccionadas_Codigos) {
        this.propiedadesOrdenNoSeleccionadas_Codigos = propiedadesOrdenNoSeleccionadas_Codigos;
    }

    public List getPropiedadesOrdenNoSeleccionadas_Codigos() {
        return propiedadesOrdenNoSeleccionadas_Codigos;
    }

    /**
     * Every element must be a MetaPropiedad, because toJavascript casts each one.
     */
    public void setPropiedadesSalida(List propiedadesSalida) {
        this.propiedadesSalida = propiedadesSalida;
    }

    public List getPropiedadesSalida() {
        return propiedadesSalida;
    }

    public void setPropiedadesSalidaSeleccionadas_Codigos(
            List propiedadesSalidaSeleccionadas_Codigos) {
        this.propiedadesSalidaSeleccionadas_Codigos = propiedadesSalidaSeleccionadas_Codigos;
    }

    public List getPropiedadesSalidaSeleccionadas_Codigos() {
        return propiedadesSalidaSeleccionadas_Codigos;
    }

    public void setPropiedadesSalidaNoSeleccionadas_Codigos(
            List propiedadesSalidaNoSeleccionadas_Codigos) {
        this.propiedadesSalidaNoSeleccionadas_Codigos = propiedadesSalidaNoSeleccionadas_Codigos;
    }

    public List getPropiedadesSalidaNoSeleccionadas_Codigos() {
        return propiedadesSalidaNoSeleccionadas_Codigos;
    }

    /**
     * Does not refresh selectorCatalogoAplicacion, which set(req) derives from this code.
     */
    public void setCodigoSuperestructura(String codigoSuperestructura) {
        this.codigoSuperestructura = codigoSuperestructura;
    }

    public String getCodigoSuperestructura() {
        return codigoSuperestructura;
    }

    public void setConsultor(String consultor) {
        this.consultor = consultor;
    }

    public String getConsultor() {
        return consultor;
    }

    public void setNumeroFilasFiltro(int numeroFilasFiltro) {
        this.numeroFilasFiltro = numeroFilasFiltro;
    }

    /**
     * Holds the NUMFILASFILTRO value, or 10 if set(req) never ran or used the fallback.
     */
    public int getNumeroFilasFiltro() {
        return numeroFilasFiltro;
    }

    public void setMostrarBotonInicio(boolean mostrarBotonInicio) {
        this.mostrarBotonInicio = mostrarBotonInicio;
    }

    /**
     * Holds the combined MINICIO and NV result computed in set(req).
     */
    public boolean isMostrarBotonInicio() {
        return mostrarBotonInicio;
    }

    public void setMostrarBloqueCatalogo(boolean mostrarBloqueCatalogo) {
        this.mostrarBloqueCatalogo = mostrarBloqueCatalogo;
    }

    public boolean isMostrarBloqueCatalogo() {
        return mostrarBloqueCatalogo;
    }

    public void setMostrarBloqueFiltro(boolean mostrarBloqueFiltro) {
        this.mostrarBloqueFiltro = mostrarBloqueFiltro;
    }

    public boolean isMostrarBloqueFiltro() {
        return mostrarBloqueFiltro;
    }

    public void setMostrarBloqueSalida(boolean mostrarBloqueSalida) {
        this.mostrarBloqueSalida = mostrarBloqueSalida;
    }

    public boolean isMostrarBloqueSalida() {
        return mostrarBloqueSalida;
    }

    public void setFiltroOculto(String filtroOculto) {
        this.filtroOculto = filtroOculto;
    }

    public String getFiltroOculto() {
        return filtroOculto;
    }

    public void setFiltroSQL(String filtroSQL) {
        this.filtroSQL = filtroSQL;
    }

    public String getFiltroSQL() {
        return filtroSQL;
    }

    public void setOtros(String otros) {
        this.otros = otros;
    }

    /**
     * After set(req) this holds the URL-decoded OTROS parameter.
     */
    public String getOtros() {
        return otros;
    }

    public void setAyuda(String ayuda) {
        this.ayuda = ayuda;
    }

    /**
     * Resolved in set(req) from the request, the configuration or the built-in path, in that
     * order.
     */
    public String getAyuda() {
        return ayuda;
    }

    /**
     * Does not refresh selectorCatalogoAplicacion; only set(req) rebuilds it.
     */
    public void setCodigoTabla(String codigoTabla) {
        this.codigoTabla = codigoTabla;
    }

    public String getCodigoTabla() {
        return codigoTabla;
    }

    public void setMostrarBloqueCatalogoAplicacion(
            boolean mostrarBloqueCatalogoAplicacion) {
        this.mostrarBloqueCatalogoAplicacion = mostrarBloqueCatalogoAplicacion;
    }

    public boolean isMostrarBloqueCatalogoAplicacion() {
        return mostrarBloqueCatalogoAplicacion;
    }

	public void setPropiedadesOrdenObligatorias_Codigos(
			List propiedadesOrdenObligatorias_Codigos) {
		this.propiedadesOrdenObligatorias_Codigos = propiedadesOrdenObligatorias_Codigos;
	}

	public List getPropiedadesOrdenObligatorias_Codigos() {
		return propiedadesOrdenObligatorias_Codigos;
	}


	public void setPropiedadesSalidaObligatorias_Codigos(
			List propiedadesSalidaObligatorias_Codigos) {
		this.propiedadesSalidaObligatorias_Codigos = propiedadesSalidaObligatorias_Codigos;
	}

	public List getPropiedadesSalidaObligatorias_Codigos() {
		return propiedadesSalidaObligatorias_Codigos;
	}

    /**
     * Builds JavaScript source that declares the catalog values, the otros string, and the filter,
     * output and order property tables with their selected, unselected and mandatory code lists.
     * Output goes in that order, one statement per line. Fields are read at call time, so the
     * result reflects any setter calls made after set.
     */
    public StringBuffer toJavascript() {
        StringBuffer ret= new StringBuffer();
        // FormateadorJavascript.javaToJavascript receives each value together with the JavaScript
        // variable name it will be written under.
        ret.append(FormateadorJavascript.javaToJavascript(catalogoUsuario_Codigos,"catalogoUsuario_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(catalogoUsuario_Nombres,"catalogoUsuario_Nombres"));
        ret.append(FormateadorJavascript.javaToJavascript(catalogoAplicacion_Numero,"catalogoAplicacion_Numero"));
        ret.append(FormateadorJavascript.javaToJavascript(catalogoAplicacion_Nombre,"catalogoAplicacion_Nombre"));
        ret.append(FormateadorJavascript.javaToJavascript(otros,"otros"));

        //añadir propiedadesFiltro; la longitud se amplía según el formato
        ret.append("var propiedadesFiltro=new Array();\n");
        // A single prop variable is reused across all three loops; each loop reassigns it before
        // use.
        MetaPropiedad prop=null;
        int offset=0;
        Iterator it=propiedadesFiltro.iterator();
        while(it.hasNext()) {
            prop=(MetaPropiedad)it.next();
            // The emitted length is the metadata length plus an extra amount that depends on the
            // format. For example, a 'D' property with length 8 is emitted as 13, an 'F' with
            // length 8 as 10, and any other format keeps 8.
            switch (prop.getFormato()){
            case 'D':
            case 'R':
                offset = 5;
                break;
            case 'F':
                offset = 2;
                break;
            default:
                offset = 0;
                break;
            }
            // Each filter entry is keyed by property code and passes code, escaped abbreviated
            // name, a literal false, format, adjusted length, decimals, fixed-length flag, escaped
            // external table code and escaped default value. getLongitud() must be non-null,
            // because intValue() is called on it.
            ret.append("propiedadesFiltro['").append(prop.getCodigo()).append("']=new PropiedadFiltro('").append(prop.getCodigo()).append("','").append(FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append("',false,'").append(prop.getFormato()).append("',").append(prop.getLongitud().intValue()+offset).append(",").append(prop.getDecimales()).append(",").append(prop.isLongitudFija()).append(",'").append(FormateadorJavascript.escaparAJavascript(prop.getCodTbExt())).append("','").append(FormateadorJavascript.escaparAJavascript(prop.getValorPorDefecto())).append("');\n");
        }

        //añadir propiedadesFiltro_Codigos, ...
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesFiltro_Codigos,"propiedadesFiltro_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesFiltroSeleccionadas_Codigos,"propiedadesFiltroSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesFiltroSeleccionadas_Operadores,"propiedadesFiltroSeleccionadas_Operadores"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesFiltroSeleccionadas_Valores,"propiedadesFiltroSeleccionadas_Valores"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesFiltroObligatorias_Codigos,"propiedadesFiltroObligatorias_Codigos"));

        //añadir propiedadesSalida, ...
        ret.append("var propiedadesSalida=new Array();\n");
        // Output properties are emitted with only code and escaped abbreviated name, and no format
        // or length data.
        Iterator it2=propiedadesSalida.iterator();
        while(it2.hasNext()) {
            prop=(MetaPropiedad)it2.next();
            ret.append("propiedadesSalida['").append(prop.getCodigo()).append("']=new PropiedadSalida('").append(prop.getCodigo()).append("','").append(FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append("');\n");
        }

        //añadir propiedadesSalidaSeleccionadas_Codigos, ...
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesSalidaSeleccionadas_Codigos,"propiedadesSalidaSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesSalidaNoSeleccionadas_Codigos,"propiedadesSalidaNoSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesSalidaObligatorias_Codigos,"propiedadesSalidaObligatorias_Codigos"));

        //añadir propiedadesOrden, ...
        ret.append("var propiedadesOrden=new Array();\n");
        // Order properties are emitted in the same two-argument form as the output properties.
        Iterator it3=propiedadesOrden.iterator();
        while(it3.hasNext()) {
            prop=(MetaPropiedad)it3.next();
            ret.append("propiedadesOrden['").append(prop.getCodigo()).append("']=new PropiedadOrden('").append(prop.getCodigo()).append("','").append(FormateadorJavascript.escaparAJavascript(prop.getDenominacionAbreviada())).append("');\n");
        }

        //añadir propiedadesOrdenSeleccionadas_Codigos, ...
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesOrdenSeleccionadas_Codigos,"propiedadesOrdenSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesOrdenNoSeleccionadas_Codigos,"propiedadesOrdenNoSeleccionadas_Codigos"));
        ret.append(FormateadorJavascript.javaToJavascript(propiedadesOrdenObligatorias_Codigos,"propiedadesOrdenObligatorias_Codigos"));


        // Returns the mutable buffer itself, so a caller can keep appending to it.
        return ret;
    }

    public String getBotonExportadorAccion() {
        return botonExportadorAccion;
    }

    public void setBotonExportadorAccion(String botonExportadorAction) {
        this.botonExportadorAccion = botonExportadorAction;
    }

    public String getBotonConsultarAccion() {
        return botonConsultarAccion;
    }

    public void setBotonConsultarAccion(String botonConsultarAction) {
        this.botonConsultarAccion = botonConsultarAction;
    }

    public String getBotonConsultarEstado() {
        return botonConsultarEstado;
    }

    /**
     * Under the FIPS action, a later set(req) call replaces this value with one derived from
     * tipoSelector.
     */
    public void setBotonConsultarEstado(String botonConsultarState) {
        this.botonConsultarEstado = botonConsultarState;
    }

    public String getBotonConsultarLiteral() {
        return botonConsultarLiteral;
    }

    public void setBotonConsultarLiteral(String botonConsultarLiteral) {
        this.botonConsultarLiteral = botonConsultarLiteral;
    }

    public String getBotonContarLiteral() {
        return botonContarLiteral;
    }

    public void setBotonContarLiteral(String botonContarLiteral) {
        this.botonContarLiteral = botonContarLiteral;
    }

    public String getBotonExportadorEstado() {
        // set(req) falls back to "13" here.
        return botonExportadorEstado;
    }

    public void setBotonExportadorEstado(String botonExportadorState) {
        this.botonExportadorEstado = botonExportadorState;
    }

    public String getBotonExportadorLiteral() {
        return botonExportadorLiteral;
    }

    public void setBotonExportadorLiteral(String botonExportadorLiteral) {
        this.botonExportadorLiteral = botonExportadorLiteral;
    }

    public boolean isMostrarBotonConsultar() {
      return mostrarBotonConsultar;
    }

    public void setMostrarBotonConsultar(boolean mostrarBotonConsultar) {
      this.mostrarBotonConsultar = mostrarBotonConsultar;
    }

    public boolean isMostrarBotonExportador() {
      return mostrarBotonExportador;
    }

    public void setMostrarBotonExportador(boolean mostrarBotonExportador) {
      this.mostrarBotonExportador = mostrarBotonExportador;
    }

    public boolean isMostrarBotonContar() {
      return mostrarBotonContar;
    }

    public void setMostrarBotonContar(boolean mostrarBotonContar) {
      this.mostrarBotonContar = mostrarBotonContar;
    }

	public void setSelectorCatalogoAplicacion(String selectorCatalogoAplicacion) {
		this.selectorCatalogoAplicacion = selectorCatalogoAplicacion;
	}

	/**
	 * Holds the selector string built at the end of set(req), unless the setter replaced it.
	 */
	public String getSelectorCatalogoAplicacion() {
		return selectorCatalogoAplicacion;
	}

    public boolean isMostrarBloqueOrden() {
        return mostrarBloqueOrden;
    }

    public void setMostrarBloqueOrden(boolean mostrarBloqueOrden) {
        this.mostrarBloqueOrden = mostrarBloqueOrden;
    }


    public void setSelec(String selec) {
        this.selec = selec;
    }

    public String getSelec() {
        return selec;
    }

    public void setTipoSelector(String tipoSelector) {
        this.tipoSelector = tipoSelector;
    }

    public String getTipoSelector() {
        // Holds the TIPOSELECTOR value, which falls back to "1" and decides the consult state
        // under FIPS.
        return tipoSelector;
    }

    public void setCatalogoAplicacion_Nombre(String catalogoAplicacion_Nombre) {
        this.catalogoAplicacion_Nombre = catalogoAplicacion_Nombre;
    }

    public String getCatalogoAplicacion_Nombre() {
        // Returns the empty default unless the setter was called, since neither set overload
        // assigns it.
        return catalogoAplicacion_Nombre;
    }

    public void setCatalogoAplicacion_Numero(String catalogoAplicacion_Numero) {
        this.catalogoAplicacion_Numero = catalogoAplicacion_Numero;
    }

    public String getCatalogoAplicacion_Numero() {
        // May be null if neither set(req) nor the setter has run.
        return catalogoAplicacion_Numero;
    }

    public String getAccion() {
        return accion;
    }

    /**
     * Changing the action after set(req) does not recompute the action-dependent values already
     * derived from it: consult action, help URL and consult state.
     */
    public void setAccion(String accion) {
        this.accion = accion;
    }

    public void setNumeroPeticion(int numeroPeticionr) {
        this.numeroPeticion = numeroPeticionr;
    }

    /**
     * Holds the NUM parameter parsed in set(req), or 0 before it runs.
     */
    public int getNumeroPeticion() {
        return numeroPeticion;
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

    public void setFiltroDftActivo(boolean filtroDftActivo) {
        this.filtroDftActivo = filtroDftActivo;
    }

    public boolean isFiltroDftActivo() {
        // Holds the FILTRO_DFT_ACTIVO flag, true unless set(req) or the setter changes it.
        return filtroDftActivo;
    }

    public void setBotonDiseniarInformeLiteral(String botonDiseniarInformeLiteral) {
        this.botonDiseniarInformeLiteral = botonDiseniarInformeLiteral;
    }

    public String getBotonDiseniarInformeLiteral() {
        return botonDiseniarInformeLiteral;
    }

    public void setBotonDiseniarInformeAccion(String botonDiseniarInformeAccion) {
        this.botonDiseniarInformeAccion = botonDiseniarInformeAccion;
    }

    public String getBotonDiseniarInformeAccion() {
        return botonDiseniarInformeAccion;
    }

    public void setBotonDiseniarInformeEstado(String botonDiseniarInformeEstado) {
        this.botonDiseniarInformeEstado = botonDiseniarInformeEstado;
    }

    public String getBotonDiseniarInformeEstado() {
        // set(req) falls back to "11" here.
        return botonDiseniarInformeEstado;
    }

    public boolean isMostrarBotonDiseniarInforme() {
        // Assigned only by set(req) from BTN_DIS_INF; no setter changes it.
        return mostrarBotonDiseniarInforme;
    }

    public String getCamposYTotalizaciones() {
        // Neither set overload assigns this field, so it stays empty unless the setter is called.
        return camposYTotalizaciones;
    }

    public void setCamposYTotalizaciones(String camposYTotalizaciones) {
        this.camposYTotalizaciones = camposYTotalizaciones;
    }

}
