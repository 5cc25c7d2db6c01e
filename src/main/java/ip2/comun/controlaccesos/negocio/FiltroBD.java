package ip2.comun.controlaccesos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Representa un filtro de accesos.
 */
public class FiltroBD {
    /*** Nombre de esta clase */
    private final static String ESTA_CLASE = FiltroBD.class.getName();
    /*** Trazador */
    private final static Traza traza = new Traza(FiltroBD.class);    
	/*** Las condiciones asociadas al filtro[0..n] */
	private AbstractList condiciones 	= new ArrayList();
    /*** Indica si este filtro es positivo */
    private boolean filtroPositivo = true;
    
	/**
	 * Construye un nuevo filtro.
     * @param condiciones
     * @param filtroPositivo
	 * @throws ExcepcionTecnica
	 */
	public FiltroBD(ArrayList condiciones, boolean filtroPositivo) throws ExcepcionTecnica {
		super();
        this.filtroPositivo = filtroPositivo;
        // A null list keeps the empty default. A non-null list is stored as given, not copied.
        // verificarFiltro casts its elements to CondicionBD.
        if (condiciones != null)
        {
        	this.condiciones = condiciones;	
        }		
	}
	/**
	 * Construye un nuevo filtro.
     * @param condiciones Listado de condiciones separadas por '|'
     * @param filtroPositivo Indica si este filtro es positivo
	 * @throws ExcepcionTecnica
     * @throws IllegalArgumentException
	 */
	public FiltroBD(String condiciones, boolean filtroPositivo) throws ExcepcionTecnica
	{
		super();
        this.filtroPositivo = filtroPositivo;
        // A null string leaves the empty list. Each '|' piece becomes a CondicionBD carrying this
        // filter's sign. One malformed piece throws and ends construction.
        if (condiciones == null) return;
        List lista = Cadena.toList(condiciones, "|");
        this.condiciones = new ArrayList();
        CondicionBD cond = null;
        for (Iterator it = lista.iterator(); it.hasNext();)
        {
            cond = new CondicionBD((String) it.next(), filtroPositivo);
            this.condiciones.add(cond);
        }
	}
	/**
	 * Devuelve las condiciones del filtro.
	 */
	public AbstractList getCondiciones() {
		// This returns the internal list, so changes made through it alter this filter.
		return this.condiciones;	
	}
    public boolean isFiltroPositivo()
    {
        return this.filtroPositivo;    
    }
	public String toString()
	{		
		// The reflection output includes the condition list and the sign flag.
		return 	  new StringBuffer("{")
					.append(this.getClass().getName())
					.append(" >>> [")
					.append(ToStringBuilder.reflectionToString(this))
					.append("]}")
					.toString();
	}
    public int size() {
        return this.condiciones.size();
    }
}
