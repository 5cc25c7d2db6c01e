package ip2.comun.catalogo.negocio;

/**
 * Bean que encapsula la informaci n de un catalogo
 */
public class TOCatalogo
{
    /**
     * C digo del usuario asociado al catalogo
     */
    private Long codigoUsuario;
    /**
     * Identificador de la tabla de base de datos
     */
    private String codigoTabla;
    /**
     * N mero asociado a un catalogo dentro de una tabla
     */
    private Integer numero;    
    /**
     * Filtro sobre la sueprestructura
     */
    private String filtro;   
    /**
     * Informaci n de salida
     */
    private String salida; 
    /**
     * Ordenaci n
     */
    private String orden;  
    /**
     * Descripci n del catalogo
     */
    private String descripcion;
    
    
    /**
     * Asigna valor a p_CodigoTabla
     * @param p_CodigoTabla El valor a asignar.
     */
    public void setCodigoTabla(String p_CodigoTabla) {
        // After CatalogoNegocio.insertarCatalogo, this may hold the superstructure code rather
        // than a table code, because that method overwrites it when one is given.
        this.codigoTabla = p_CodigoTabla;
    }
    /**
     * Obtiene valor de p_CodigoTabla
     * @return
     */
    public String getCodigoTabla() {
        return codigoTabla;
    }
    /**
     * Asigna valor a p_Filtro
     * @param p_Filtro El valor a asignar.
     */
    public void setFiltro(String p_Filtro) {
        // Free text that Consulta parses into conditions when the catalogue is read back.
        this.filtro = p_Filtro;
    }
    /**
     * Obtiene valor de p_Filtro
     * @return
     */
    public String getFiltro() {
        return filtro;
    }
    /**
     * Asigna valor a p_Salida
     * @param p_Salida El valor a asignar.
     */
    public void setSalida(String p_Salida) {
        // Property codes separated by "|", as CatalogoNegocio splits them when reading back.
        this.salida = p_Salida;
    }
    /**
     * Obtiene valor de p_Salida
     * @return
     */
    public String getSalida() {
        return salida;
    }
    /**
     * Asigna valor a p_Orden
     * @param p_Orden El valor a asignar.
     */
    public void setOrden(String p_Orden) {
        // Property codes separated by "|", split the same way as the output codes.
        this.orden = p_Orden;
    }
    /**
     * Obtiene valor de p_Orden
     * @return
     */
    public String getOrden() {
        return orden;
    }
    /**
     * Asigna valor a p_Descripcion
     * @param p_Descripcion El valor a asignar.
     */
    public void setDescripcion(String p_Descripcion) {
        this.descripcion = p_Descripcion;
    }
    /**
     * Obtiene valor de p_Descripcion
     * @return
     */
    public String getDescripcion() {
        return descripcion;
    }
    /**
     * Asigna valor a p_CodigoUsuario
     * @param p_CodigoUsuario El valor a asignar.
     */
    public void setCodigoUsuario(Long p_CodigoUsuario) {
        // CatalogoAccion fills this from the session user, and reads and deletes are keyed by it.
        this.codigoUsuario = p_CodigoUsuario;
    }
    /**
     * Obtiene valor de p_CodigoUsuario
     * @return
     */
    public Long getCodigoUsuario() {
        return codigoUsuario;
    }
    /**
     * Asigna valor a p_Numero
     * @param p_Numero El valor a asignar.
     */
    public void setNumero(Integer p_Numero) {
        // Not set on the insertion path shown. The number is returned by insertarCatalogo instead.
        this.numero = p_Numero;
    }
    /**
     * Obtiene valor de p_Numero
     * @return
     */
    public Integer getNumero() {
        return numero;
    }
}
