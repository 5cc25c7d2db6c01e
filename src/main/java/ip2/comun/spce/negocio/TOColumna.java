package ip2.comun.spce.negocio;

/**
 * Representa cada uno de los campos que se obtienen de
 * la bd SPCE para la generación de una tabla a visualizar
 */
public class TOColumna{
    /**
     * One result column, filled by ejecutarConsulta from the metadata property whose code it
     * carries. Text fields start as "" and flags as false, and setters store whatever they get,
     * null included.
     */
    private String codigo = "";
    private String descripcion = "";
    private String formato = "";
    boolean importe = false;
    boolean superficie = false;

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    } // metodo setCodigo
    public String getCodigo() {
        return codigo;
    } // metodo getCodigo

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    } // metodo setDescripcion
    public String getDescripcion() {
        return descripcion;
    } // metodo getDescripcion

    public void setFormato(String formato) {
        this.formato = formato;
    } // metodo setFormato
    public String getFormato() {
        return formato;
    } // metodo getFormato

    public void setImporte(boolean importe) {
        this.importe = importe;
    } // metodo setImporte
    public boolean isImporte() {
        return importe;
    } // metodo isImporte

    public void setSuperficie(boolean superficie) {
        this.superficie = superficie;
    } // metodo setSuperficie
    public boolean isSuperficie() {
        return superficie;
    } // metodo isSuperficie
} // clase TOColumna
