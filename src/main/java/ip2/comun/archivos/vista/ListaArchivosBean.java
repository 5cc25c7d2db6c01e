package ip2.comun.archivos.vista;

import ip2.comun.archivos.accesobd.TOArchivo;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;

import java.util.Collection;

/**
 * Bean en el que estará almacenada la información de los archivos del directorio que se está
 * tratando.
 */
public class ListaArchivosBean {

    /**
     * Lista de archivos.
     */
    private Collection<TOArchivo> lista;

    /**
     * Ruta base donde se está realizando la búsqueda.
     */
    private String ruta = "";

    /**
     * Expresión que se utilizará para realizar el filtrado.
     */
    private String expresionBusqueda = "";

    /**
     * Número máximo de archivos que se mostrarán.
     */
    private int numMaxArchivos;

    /**
     * Indica si se mostrará la ruta completa del directorio en el listado.
     */
    private boolean mostrarRuta = true;

    /**
     * Estado actual en el que se encuentra el bean.
     */
    private int estado = 0;

    /**
     * Constante que indica si el TOArchivo es de tipo directorio.
     */
    private String TIPO_ARCHIVO_DIRECTORIO = "D";

    /**
     * Constante que indica si el TOArchivo es de tipo F.
     */
    private String TIPO_ARCHIVO_FICHERO = "F";

    /**
     * Indica el tamaño de la lista.
     */
    private int tamanioLista = 0;

    /**
     * Método para establecer la lista de archivos.
     * @param lista Lista de archivos.
     */
    public void setLista(Collection<TOArchivo> lista) {
        // Keeps the caller's collection itself, so later changes to it show through getLista().
        this.lista = lista;
        // The size is taken once here, so tamanioLista does not follow later changes to the
        // collection. A null list throws NullPointerException on this call.
        this.setTamanioLista(lista.size());
    }

    /**
     * Método para recuperar la lista de archivos.
     * @return La lista de archivos.
     */
    public Collection<TOArchivo> getLista() {
        return lista;
    }

    /**
     * Obtiene el directorio de los logs.
     * @return El directorio de los logs.
     */
    public String getDirectorioLogs() {
        // Starts empty so a configuration failure returns "" instead of propagating.
        String dirLogs = "";
        try {
            dirLogs = ComponenteConfiguracion.getInstancia().getParametro("DIR_LOGS");
        } catch (ExcepcionTecnicaAccesoRecursos e) {
            // The failure is only logged as a warning, and the caller cannot tell it apart from an
            // empty DIR_LOGS value.
            Traza.warn("FRACC.ARC", ListaArchivosBean.class, "getDirectorioLogs()", "No se pudo recuperar el directorio de logs");
        }
        return dirLogs;
    }

    /**
     * Obtiene el directorio de la aplicación.
     * @return El directorio de la aplicación.
     */
    public String getDirectorioAplicacion() {
        String dirAplicacion = "";
        try {
            // Read from configuration on every call, so nothing is cached in the bean.
            dirAplicacion = ComponenteConfiguracion.getInstancia().getParametro("DIR_APLICACION");
        } catch (ExcepcionTecnicaAccesoRecursos e) {
            // As with the logs directory, a failure leaves "" and is only logged.
            Traza.warn("FRACC.ARC", ListaArchivosBean.class, "getDirectorioAplicacion()", "No se pudo recuperar el directorio de la aplicación");
        }
        return dirAplicacion;
    }

    /**
     * Método para establecer el estado del bean.
     * @param estado Estado que tendrá el bean.
     */
    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * Método para recuperar el estado del bean.
     * @return El estado actual.
     */
    public int getEstado() {
        return estado;
    }

    /**
     * Método para establecer la ruta que se está utilizando.
     * @param ruta Ruta que se utilizará para realizar la búsqueda.
     */
    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    /**
     * Método para recuperar la ruta que se utiliza en la búsqueda.
     * @return La ruta que se está utilizando en la búsqueda.
     */
    public String getRuta() {
        return ruta;
    }

    /**
     * Método para establecer la expresión utilizada en la búsqueda.
     * @param expresionBusqueda Expresión que se utilizará para realizar la búsqueda.
     */
    public void setExpresionBusqueda(String expresionBusqueda) {
        this.expresionBusqueda = expresionBusqueda;
    }

    /**
     * Método para recuperar la expresión de búsqueda.
     * @return La expresión de búsqueda.
     */
    public String getExpresionBusqueda() {
        return expresionBusqueda;
    }

    /**
     * Método para establecer el número máximo de archivos.
     * @param numMaxArchivos Número máximo de archivos.
     */
    public void setNumMaxArchivos(int numMaxArchivos) {
        this.numMaxArchivos = numMaxArchivos;
    }

    /**
     * Método para recuperar el número máximo de archivos.
     * @return El número máximo de archivos.
     */
    public int getNumMaxArchivos() {
        return numMaxArchivos;
    }

    /**
     * Método para establecer la opción de listado con ruta completa o solo nombre.
     * @param mostrarRuta Indicador para mostrar la ruta del fichero.
     */
    public void setMostrarRuta(boolean mostrarRuta) {
        this.mostrarRuta = mostrarRuta;
    }

    /**
     * Método utilizado para recuperar si mostrar o no la ruta completa del archivo.
     * @return Booleano que indica si se muestra o no la ruta.
     */
    public boolean isMostrarRuta() {
        return mostrarRuta;
    }

    /**
     * Método utilizado para establecer el caracter de directorio.
     * @param directorio String que indica si se trata de un directorio.
     */
    public void setTIPO_ARCHIVO_DIRECTORIO(String directorio) {
        // This bean holds its own copy of the "D" and "F" codes, and changing them here affects
        // only this instance, not Constantes.
        this.TIPO_ARCHIVO_DIRECTORIO = directorio;
    }

    /**
     * Método utilizado para recuperar el caracter de directorio.
     * @return String que indica si es un directorio.
     */
    public String getTIPO_ARCHIVO_DIRECTORIO() {
        return TIPO_ARCHIVO_DIRECTORIO;
    }

    /**
     * Método utilizado para establecer el caracter de fichero.
     * @param fichero String que indica si es un fichero.
     */
    public void setTIPO_ARCHIVO_FICHERO(String fichero) {
        this.TIPO_ARCHIVO_FICHERO = fichero;
    }

    /**
     * Método utilizado para recuperar el caracter de fichero.
     * @return String que indica si el TOArchivo es un fichero.
     */
    public String getTIPO_ARCHIVO_FICHERO() {
        return TIPO_ARCHIVO_FICHERO;
    }

    /**
     * Método utilizado para establecer el tamaño de la lista.
     * @param tamanioLista Tamaño de la lista.
     */
    public void setTamanioLista(int tamanioLista) {
        this.tamanioLista = tamanioLista;
    }

    /**
     * Método utilizado para recuperar el tamaño de la lista.
     * @return El tamaño de la lista.
     */
    public int getTamanioLista() {
        return tamanioLista;
    }

}
