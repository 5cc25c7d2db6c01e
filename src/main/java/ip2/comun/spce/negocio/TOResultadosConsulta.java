package ip2.comun.spce.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;

import java.util.ArrayList;

/**
 * Contiene los datos que recoge la búsqueda de datos en la base
 * de datos SPCE a partir de un criterio, distribuccion y
 * trayectoria de agregación seleccionados.
 */
public class TOResultadosConsulta{
    /**
     * truncada is true only when the consultant left "true" in HAY_MAS_REGISTROS_SPCE. numeroFilas
     * is the count it left in NUM_FILAS_SPCE.
     */
    protected boolean truncada = false;
    protected String descripcion = "";
    /**
     * Stays null until set; ejecutarConsulta fills it in the order of the ORDEN_CAMPO_SPCE list.
     */
    protected ArrayList columnas = null;
    protected int numeroFilas = 0;
    protected long numeroTotalRegistros = 0;
    /**
     * The same bean the consultant filled, passed on as is.
     */
    protected BeanGenerico datos = null;

    public void setTruncada(boolean truncada) {
        this.truncada = truncada;
    } // metodo setTruncada
    public boolean isTruncada() {
        return truncada;
    } // metodo isTruncada

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    } // metodo setDescripcion
    public String getDescripcion() {
        return descripcion;
    } // metodo getDescripcion

    public void setColumnas(ArrayList columnas) {
        this.columnas = columnas;
    } // metodo setColumnas
    public ArrayList getColumnas() {
        return columnas;
    } // metodo getColumnas

    public void setDatos(BeanGenerico datos) {
        this.datos = datos;
    } // metodo setDatos
    public BeanGenerico getDatos() {
        return datos;
    } // metodo getDatos

    public void setNumeroFilas(int numeroFilas) {
        this.numeroFilas = numeroFilas;
    } // metodo setNumeroFilas
    public int getNumeroFilas() {
        return numeroFilas;
    } // metodo getNumeroFilas

    public void setNumeroTotalRegistros(long numeroTotalRegistros) {
        this.numeroTotalRegistros = numeroTotalRegistros;
    } // metodo setNumeroTotalRegistros
    public long getNumeroTotalRegistros() {
        return numeroTotalRegistros;
    } // metodo getNumeroTotalRegistros
} // clase TOResultadosConsulta
