/*
 * Holds the lists and map that obtenerDatosFiltroPeticion builds to describe a statistics request
 * page, grouped into user catalog, filter, distribution and output sections. Every field starts as
 * an empty ArrayList, an empty Hashtable or an empty string, so a fresh instance never returns
 * null. Setters store the given reference and getters return the held object itself, not a copy.
 * The caller therefore fills lists both through direct field access, which works because the
 * fields are protected and in the same package, and by adding to or removing from lists it got
 * from the getters.
 */
package ip2.comun.spce.negocio;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Objeto de valor que contiene todos los datos necesarios para
 * generar la página que recoge los datos introducidos para
 * una consulta de estadística.
 */
public class TODatosPeticion {
    //  1- Catalogo de peticiones de usuario
    protected List catalogoUsuario_Codigos = new ArrayList();
    /**
     * Paired by index with catalogoUsuario_Codigos. obtenerDatosFiltroPeticion replaces both with
     * Vectors and fills them in one loop, so position i holds a catalog entry's id as a String
     * here and its description there.
     */
    protected List catalogoUsuario_Nombres = new ArrayList();

    /**
     * Defaults to "" so that a page reading it before any assignment gets an empty string rather
     * than null.
     */
    protected String descripcion = "";
    /**
     * A Hashtable rejects null keys and values. obtenerDatosFiltroPeticion replaces this default
     * with the metadata's own property map, so the two share that object afterwards.
     */
    protected Map propiedades = new Hashtable();

    // 2- COMPONENTES DEL FILTRO
    // 2.1 Propiedades ocultas para seleccionar
    protected List propiedadesFiltro = new ArrayList();
    /**
     * obtenerDatosFiltroPeticion removes codes from this list in place when they are listed in
     * filtroNoVisible, so whatever list is stored here must support removal.
     */
    protected List propiedadesFiltro_Codigos = new ArrayList();

    // 2.2 Filtros seleccionados
    protected List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
    /**
     * Operators and values run in parallel with propiedadesFiltroSeleccionadas_Codigos, and every
     * add or remove in obtenerDatosFiltroPeticion touches all three at the same index. For
     * example, codes [A, B] with operators ["=", ":="] lose B by removing index 1 from each list.
     * Removing it from only one list would pair A with the wrong operator.
     */
    protected List propiedadesFiltroSeleccionadas_Operadores = new ArrayList();
    /**
     * Entries come from getValoresAsString for user and default conditions. Default-value
     * conditions instead hold the property's default value, always paired with operator ":=".
     */
    protected List propiedadesFiltroSeleccionadas_Valores = new ArrayList();

    // 2.3 Filtros obligatorios
    protected List propiedadesFiltroObligatorias_Codigos = new ArrayList();

    // 3 DISTRIBUCION
    // 3.1 Propiedades ocultas para seleccionar
    protected List propiedadesDistribucion = new ArrayList();

    // 3.2 Distribuciones obligatorias
    protected List propiedadesDistribucionObligatorias_Codigos = new ArrayList();

    // 3.3 Distribuciones seleccionadas
    protected List propiedadesDistribucionSeleccionadas_Codigos = new ArrayList();

    // 3.4 Distribuciones NO seleccionadas
    protected List propiedadesDistribucionNoSeleccionadas_Codigos = new ArrayList();

    // 4 SALIDA
    // 4.1 Propiedades ocultas para seleccionar
    protected List propiedadesSalida = new ArrayList();

    // 4.2 Agregaciones obligatorias
    protected List propiedadesSalidaObligatorias_Codigos = new ArrayList();

    // 4.3 Agregaciones seleccionadas
    protected List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();

    // 4.4 Agregaciones NO seleccionadas
    protected List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();


    /**
     * Does nothing, because every field is already initialized where it is declared.
     */
    public TODatosPeticion() {
    } // constructor

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    } // metodo setDescripcion
    public String getDescripcion() {
        return descripcion;
    } // metodo getDescripcion

    /**
     * Like every setter here, this stores the reference unchanged. Passing null makes the matching
     * getter return null, which ends the never-null default.
     */
    public void setCatalogoUsuario_Codigos(List catalogoUsuario_Codigos) {
        this.catalogoUsuario_Codigos = catalogoUsuario_Codigos;
    } // metodo setCatalogoUsuario_Codigos
    public List getCatalogoUsuario_Codigos() {
        return catalogoUsuario_Codigos;
    } // metodo getCatalogoUsuario_Codigos

    public void setCatalogoUsuario_Nombres(List catalogoUsuario_Nombres) {
        this.catalogoUsuario_Nombres = catalogoUsuario_Nombres;
    } // metodo setCatalogoUsuario_Nombres
    public List getCatalogoUsuario_Nombres() {
        return catalogoUsuario_Nombres;
    } // metodo getCatalogoUsuario_Nombres

    public void setPropiedades(Map propiedades) {
        this.propiedades = propiedades;
    } // metodo setPropiedades
    public Map getPropiedades() {
        return propiedades;
    } // metodo getPropiedades

    public void setPropiedadesFiltro(List propiedadesFiltro) {
        this.propiedadesFiltro = propiedadesFiltro;
    } // metodo setPropiedadesFiltro
    public List getPropiedadesFiltro() {
        return propiedadesFiltro;
    } // metodo getPropiedadesFiltro

    public void setPropiedadesFiltro_Codigos(List propiedadesFiltro_Codigos) {
        this.propiedadesFiltro_Codigos = propiedadesFiltro_Codigos;
    } // metodo setPropiedadesFiltro_Codigos
    public List getPropiedadesFiltro_Codigos() {
        return propiedadesFiltro_Codigos;
    } // metodo getPropiedadesFiltro_Codigos

    public void setPropiedadesFiltroSeleccionadas_Codigos(List
            propiedadesFiltroSeleccionadas_Codigos) {
        this.propiedadesFiltroSeleccionadas_Codigos =
                propiedadesFiltroSeleccionadas_Codigos;
    } // metodo setPropiedadesFiltroSeleccionadas_Codigos
    /**
     * Returns the live list, and obtenerDatosFiltroPeticion adds codes to it through this getter.
     * It also checks contains() on it so that a default-filter code already chosen by the user is
     * not added twice.
     */
    public List getPropiedadesFiltroSeleccionadas_Codigos() {
        return propiedadesFiltroSeleccionadas_Codigos;
    } // metodo getPropiedadesFiltroSeleccionadas_Codigos

    public void setPropiedadesFiltroSeleccionadas_Operadores(List
            propiedadesFiltroSeleccionadas_Operadores) {
        this.propiedadesFiltroSeleccionadas_Operadores =
                propiedadesFiltroSeleccionadas_Operadores;
    } // metodo setPropiedadesFiltroSeleccionadas_Operadores
    public List getPropiedadesFiltroSeleccionadas_Operadores() {
        return propiedadesFiltroSeleccionadas_Operadores;
    } // metodo getPropiedadesFiltroSeleccionadas_Operadores

    public void setPropiedadesFiltroSeleccionadas_Valores(List
            propiedadesFiltroSeleccionadas_Valores) {
        this.propiedadesFiltroSeleccionadas_Valores =
                propiedadesFiltroSeleccionadas_Valores;
    } // metodo setPropiedadesFiltroSeleccionadas_Valores
    public List getPropiedadesFiltroSeleccionadas_Valores() {
        return propiedadesFiltroSeleccionadas_Valores;
    } // metodo getPropiedadesFiltroSeleccionadas_Valores

    public void setPropiedadesDistribucion(List propiedadesDistribucion) {
        this.propiedadesDistribucion = propiedadesDistribucion;
    } // metodo setPropiedadesDistribucion
    public List getPropiedadesDistribucion() {
        return propiedadesDistribucion;
    } // metodo getPropiedadesDistribucion

    /**
     * Holds the user's distribution codes after retainAll with the groupable codes. With groupable
     * [A, B, C] and distribucion "C|X", this list becomes [C].
     */
    public void setPropiedadesDistribucionSeleccionadas_Codigos(List
                                       propiedadesDistribucionSeleccionadas_Codigos) {
        this.propiedadesDistribucionSeleccionadas_Codigos =
                propiedadesDistribucionSeleccionadas_Codigos;
    } // metodo setPropiedadesDistribucionSeleccionadas_Codigos
    public List getPropiedadesDistribucionSeleccionadas_Codigos() {
        return propiedadesDistribucionSeleccionadas_Codigos;
    } // metodo getPropiedadesDistribucionSeleccionadas_Codigos

    /**
     * Holds the complement of the selected distributions. In the example above, with groupable [A,
     * B, C] and [C] selected, this list holds [A, B]. The two lists together cover every groupable
     * code once, provided the user's list has no duplicates.
     */
    public void setPropiedadesDistribucionNoSeleccionadas_Codigos(List
                                      propiedadesDistribucionNoSeleccionadas_Codigos) {
        this.propiedadesDistribucionNoSeleccionadas_Codigos =
                propiedadesDistribucionNoSeleccionadas_Codigos;
    } // metodo setPropiedadesDistribucionNoSeleccionadas_Codigos
    public List getPropiedadesDistribucionNoSeleccionadas_Codigos() {
        return propiedadesDistribucionNoSeleccionadas_Codigos;
    } // metodo getPropiedadesDistribucionNoSeleccionadas_Codigos

    public void setPropiedadesDistribucionObligatorias_Codigos(List
                                       propiedadesDistribucionObligatorias_Codigos) {
        this.propiedadesDistribucionObligatorias_Codigos =
                propiedadesDistribucionObligatorias_Codigos;
    } // metodo setPropiedadesDistribucionObligatorias_Codigos
    public List getPropiedadesDistribucionObligatorias_Codigos() {
        return propiedadesDistribucionObligatorias_Codigos;
    } // metodo getPropiedadesDistribucionObligatorias_Codigos

    public void setPropiedadesSalida(List propiedadesSalida) {
        this.propiedadesSalida = propiedadesSalida;
    } // metodo setPropiedadesSalida
    public List getPropiedadesSalida() {
        return propiedadesSalida;
    } // metodo getPropiedadesSalida

    /**
     * When the agregacion string yields no codes, this list is filled with the default consultable
     * properties without repeats. Otherwise it keeps only the requested codes that are
     * consultable.
     */
    public void setPropiedadesSalidaSeleccionadas_Codigos(List
                                          propiedadesSalidaSeleccionadas_Codigos) {
        this.propiedadesSalidaSeleccionadas_Codigos =
                propiedadesSalidaSeleccionadas_Codigos;
    } // metodo setPropiedadesSalidaSeleccionadas_Codigos
    public List getPropiedadesSalidaSeleccionadas_Codigos() {
        return propiedadesSalidaSeleccionadas_Codigos;
    } // metodo getPropiedadesSalidaSeleccionadas_Codigos

    /**
     * Holds all consultable codes minus the selected ones. A default-selected code therefore never
     * appears in both lists.
     */
    public void setPropiedadesSalidaNoSeleccionadas_Codigos(List
                                       propiedadesSalidaNoSeleccionadas_Codigos) {
        this.propiedadesSalidaNoSeleccionadas_Codigos =
                propiedadesSalidaNoSeleccionadas_Codigos;
    } // metodo setPropiedadesSalidaNoSeleccionadas_Codigos
    public List getPropiedadesSalidaNoSeleccionadas_Codigos() {
        return propiedadesSalidaNoSeleccionadas_Codigos;
    } // metodo getPropiedadesSalidaNoSeleccionadas_Codigos

    public void setPropiedadesSalidaObligatorias_Codigos(List
                                            propiedadesSalidaObligatorias_Codigos) {
        this.propiedadesSalidaObligatorias_Codigos =
                propiedadesSalidaObligatorias_Codigos;
    } // metodo setPropiedadesSalidaObligatorias_Codigos
    public List getPropiedadesSalidaObligatorias_Codigos() {
        return propiedadesSalidaObligatorias_Codigos;
    } // metodo getPropiedadesSalidaObligatorias_Codigos

    /**
     * obtenerDatosFiltroPeticion sets this list and then passes the same object, read back through
     * the getter, to Utilidades.procesaNombreDeTabla. Any in-place change that call makes is
     * therefore what the page sees.
     */
    public void setPropiedadesFiltroObligatorias_Codigos(List
                                         propiedadesFiltroObligatorias_Codigos) {
        this.propiedadesFiltroObligatorias_Codigos =
                propiedadesFiltroObligatorias_Codigos;
    } // metodo setPropiedadesFiltroObligatorias_Codigos
    public List getPropiedadesFiltroObligatorias_Codigos() {
        return propiedadesFiltroObligatorias_Codigos;
    } // metodo getPropiedadesFiltroObligatorias_Codigos
} // clase TODatosPeticion
