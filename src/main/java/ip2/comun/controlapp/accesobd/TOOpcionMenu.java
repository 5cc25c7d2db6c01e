/*
 * Holds one menu entry: its application, id, description, URL, parent id, order within its level,
 * and an absolute order that covers its whole path in the tree. Besides plain getters and setters,
 * it gives a text dump built by reflection and a natural ordering that reads only the absolute
 * order. Sorting a list of these entries therefore puts them in tree order, with each parent
 * before its children.
 */
package ip2.comun.controlapp.accesobd;

import java.util.StringTokenizer;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Objeto de transferencia que representa una opcion de menu.
 */
public class TOOpcionMenu implements Comparable
{
	private String aplicacion;
	private String identificador;
	private String descripcion;
	private String url;
	private String idOpcionPadre;
	private String orden;
	/**
	 * Underscore-separated numeric path such as 2_1_3, one component per tree level. compareTo
	 * reads no other field.
	 */
	private String ordenAbsoluto;
    
    public TOOpcionMenu() 
    { 
    }

    public TOOpcionMenu(String identificador) 
    {
        this.setIdentificador(identificador);
    }
	
	public void setAplicacion(String aplicacion) {this.aplicacion = aplicacion;}
	public String getAplicacion() {return this.aplicacion;}

	public void setIdentificador(String identificador) {this.identificador = identificador;}
	public String getIdentificador() {return this.identificador;}

	public void setDescripcion(String descripcion) {this.descripcion = descripcion;}
	public String getDescripcion() {return this.descripcion;}

	public void setOrden(String orden) {this.orden = orden;}
	public String getOrden() {return this.orden;}

	public void setOrdenAbsoluto(String ordenAbsoluto) {this.ordenAbsoluto = ordenAbsoluto;}
	public String getOrdenAbsoluto() {return this.ordenAbsoluto;}

	public void setUrl(String url) {this.url = url;}
	public String getUrl() {return this.url;}

	public void setIdOpcionPadre(String idOpcionPadre) {this.idOpcionPadre = idOpcionPadre;}
	public String getIdOpcionPadre() {return this.idOpcionPadre;}
	
    @Override
    public String toString() 
    {
        StringBuffer salida = new StringBuffer();
        salida.append("{");
        salida.append(getClass().getName());
        salida.append(" >>> [");
        salida.append(ToStringBuilder.reflectionToString(this));
        salida.append("]}");
        
        return salida.toString();    
    }

    /**
     * Compares absolute orders component by component as integers, so 1_10 sorts after 1_2 even
     * though it would sort before it as text. A non-TOOpcionMenu argument throws
     * ClassCastException, and a component that is not a decimal integer makes new Integer throw
     * NumberFormatException.
     */
    @Override
    public int compareTo(Object opcionMenu)
    {
        int retorno = 0;
        if (null != getOrdenAbsoluto())
        {
            if (null != ((TOOpcionMenu)opcionMenu).getOrdenAbsoluto())
            {
                // Los ordenes absolutos tienen un formato del tipo xxx[_xxx]. 
                // s1_s2_s3_..._sn donde cada s es la componente del orden de ese nivel
                // del árbol
                StringTokenizer orden1 = new StringTokenizer(getOrdenAbsoluto(), "_"); 
                StringTokenizer orden2 = new StringTokenizer(((TOOpcionMenu)opcionMenu).getOrdenAbsoluto(), "_");
                
                Integer o1, o2;
                
                // Stops at the first component that differs, or as soon as either path runs out.
                while (orden1.hasMoreElements() && orden2.hasMoreElements() && 0 == retorno)
                {
                    o1 = new Integer((String)orden1.nextElement());
                    o2 = new Integer((String)orden2.nextElement());
                    retorno = o1.compareTo(o2);
                }
                
                // When the shared prefix is equal, the longer path sorts after. For example, 1_2
                // against 1_2_3 gives -1, so a parent precedes its descendants.
                if (0 == retorno && orden1.hasMoreElements())
                {
                    retorno = 1;
                }
                else if (0 == retorno && orden2.hasMoreElements())
                {
                    retorno = -1;
                }
            }
            else
            {
                // null es infinito
                retorno = -1; 
            }
        }
        else
        {
            // An option with no absolute order sorts after one that has it. This branch returns 1
            // without looking at the argument.
            retorno = 1;
        }
        
        return retorno;
    }
}
