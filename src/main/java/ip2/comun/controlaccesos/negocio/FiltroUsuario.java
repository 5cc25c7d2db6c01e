/*
 * Holds the conditions a user brings to one access check and verifies them against a database
 * filter. Conditions come either as a ready list or as a '|'-separated string parsed into
 * CondicionUsuario objects. verificarFiltro walks the database conditions and pairs each one,
 * through equals on the property, with the user conditions. CondicionUsuario.validar then decides
 * each pair.
 */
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
public class FiltroUsuario {
    /*** Nombre de esta clase */
    private final static String ESTA_CLASE = FiltroUsuario.class.getName();
    /*** Trazador */
    private final static Traza traza = new Traza(FiltroUsuario.class);    
	/*** Las condiciones asociadas al filtro[0..n] */
	private AbstractList condiciones 	= new ArrayList();
    
	/**
	 * Construye un nuevo filtro.
     * @param condiciones
	 * @throws ExcepcionTecnica
	 */
	public FiltroUsuario(ArrayList condiciones) throws ExcepcionTecnica {
		super();
        if (condiciones != null)
        {
        	// The given list is stored as the same reference; with null, the empty list from the
        	// field initialiser stays.
        	this.condiciones = condiciones;	
        }		
	}
	/**
	 * Construye un nuevo filtro.
     * @param condiciones Listado de condiciones separadas por '|'
	 * @throws ExcepcionTecnica
     * @throws IllegalArgumentException
	 */
	public FiltroUsuario(String condiciones) throws ExcepcionTecnica
	{
		super();
        // A null string keeps the empty default list, so the filter has no conditions.
        if (condiciones == null) return;
        List lista = Cadena.toList(condiciones, "|");
        this.condiciones = new ArrayList();
        CondicionUsuario cond = null;
        for (Iterator it = lista.iterator(); it.hasNext();)
        {
            // A piece that cannot be parsed throws IllegalArgumentException out of the
            // constructor.
            cond = new CondicionUsuario((String) it.next());
            this.condiciones.add(cond);
        }
	}
	/**
	 * Devuelve las condiciones del filtro.
	 */
	public AbstractList getCondiciones() {
		return this.condiciones;	
	}
	public String toString()
	{		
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
    /**
     * Verifica que este filtro cumple todas las condiciones del filtro de BD.
     * @param filtroBD Filtro almacenado en la base de datos
     */
    public boolean verificarFiltro(FiltroBD filtroBD)
    {
        if (traza.isClassDebugEnabled()) {
            StringBuffer sb = new StringBuffer()
            .append("Verificando filtro actual ")
            .append("f1").append("=").append(this.toString())
            .append(" contra el ").append("filtro ").append("f2")
            .append("[").append(filtroBD.isFiltroPositivo() ? "+" : "-").append("]")
            .append("=");
            sb.append(filtroBD.toString());
            traza.debug("", "verificarFiltro", sb.toString());
        }
        CondicionUsuario condUsuario = null;
        CondicionBD condBD = null;
        // Every database condition must be met, so an empty database filter accepts any user
        // filter.
        for (Iterator iteradorBD = filtroBD.getCondiciones().iterator(); iteradorBD.hasNext();)
        {
            condBD = (CondicionBD)iteradorBD.next();
            // contains calls CondicionBD.equals, which matches by property. A database condition
            // on a property the user never gave rejects the whole filter.
            if (!this.condiciones.contains(condBD))
            {
                if (traza.isClassDebugEnabled()) {
                    StringBuffer sb = new StringBuffer()
                    .append("La condición ").append("c").append("2")
                    .append("=").append(condBD.toString())
                    .append(" no existe en las condiciones del filtro actual");
                    traza.debug("", "estaIncluidoEn", sb.toString());
                }                
                return false;    
            }
            // Every user condition with the same property is validated, so with duplicate
            // properties all of them must pass. validar cannot throw here, because the properties
            // match.
            for (Iterator iteradorUsuario = this.condiciones.iterator(); iteradorUsuario.hasNext();)
            {
                condUsuario = (CondicionUsuario)iteradorUsuario.next();
                if (condUsuario.equals(condBD))
                {
                    if (!condUsuario.validar(condBD))
                    {
                        return false;
                    }   
                }
            }        
        }
        return true;
    }
}
