package ip2.comun.estructuras.negocio.metadatos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Propiedades de un conjunto de entidades.
 * Informa todas las propiedades disponibles de un conjunto de entidad, las tablas necesarias
 * para acceder a ella, etc.
 */
public class MetaDatos implements Serializable{

    private String descripcion = "";
    
    // Lista de tablas disponibles
    // La clave es el código de la tabla y el valor el nombre de la tabla
	// Por ejemplo clave= "TABLA1"    VALOR="TABLA12_2006"
	// Se indica que la tabla con el código TABLA1 se corresponde con la tabla TABLA12_2006
   	private Hashtable tablas = new Hashtable ();


    // Lista de propiedades que refiere esta entidad
    // La clave es el código de propiedad y el valor una instancia de MetaPropiedad. 
   	private Hashtable<String, MetaPropiedad> propiedades = new ListaPropiedades();

	public MetaDatos(){}
    
	
    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////// METODOS ACCESIBLES POR EL USUARIO //////////////////////////////////////
    public Hashtable getTablas(){
    	return tablas;
    }
    
    public void setTablas(Hashtable tablas) {
		this.tablas = tablas;
	}

    public Hashtable<String, MetaPropiedad> getPropiedades(){
    	return propiedades;
    }

    /**
     * A plain Hashtable passed here does not assign aliases on later puts.
     */
    public void setPropiedades(Hashtable<String, MetaPropiedad> propiedades) {
		this.propiedades = propiedades;
	}
    
    public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
    
    public String getDescripcion() {
		return descripcion;
	}
    
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////// METODOS ÚTILES PARA LA OBTENCION DE DATOS ///////////////////////////////

	/**
	 * Obtiene la lista de campos propiedades disponible por el usuario
	 * @param soloCodigos lista de textos o de propiedades 
	 * @return lista con las propiedades ordenadas en array.
	 */
	public final List devolverPropiedadesOrdenadas(boolean soloCodigos){
		// Sorted by MetaPropiedad.compareTo: properties with no orden first, then ascending orden,
		// with ties broken by codigo.
		List ret = new ArrayList(propiedades.values());
		Collections.sort(ret);
	
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}
	
	/**
	 * Devuelve las propiedades consultables en la fase actual
	 * @param soloCodigos lista de textos o de propiedades 
	 * @param porDefecto true para obtener las propiedades que deben consultarse por defecto
	 * @return
	 */
	public final List devolverPropiedadesConsultables(boolean soloCodigos, boolean porDefecto){
		List ret = new ArrayList(propiedades.values());

		MetaPropiedad prop = null;
		for (Iterator it = ret.iterator(); it.hasNext();) {
			prop = (MetaPropiedad)it.next();
			
			// With porDefecto false, every consultable property is kept. With porDefecto true, it
			// must also be consultable by default.
			if (! prop.isConsultable()
			|| (porDefecto? ! prop.isConsultablePorDefecto() : false) ) {
				it.remove();
			}
		}
		
		Collections.sort(ret);
		
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}
	
	/**
	 * Devuelve las propiedades ordenables en la fase actual
	 * @param soloCodigos lista de textos o de propiedades 
	 * @param porDefecto true para obtener las propiedades que deben ordenarse por defecto
	 * @return
	 */
	public final List devolverPropiedadesOrdenables(boolean soloCodigos, boolean porDefecto){
		List ret = new ArrayList(propiedades.values());

		MetaPropiedad prop = null;
		for (Iterator it = ret.iterator(); it.hasNext();) {
			prop = (MetaPropiedad)it.next();
			
			if (! prop.isOrdenable()
			|| (porDefecto? ! prop.isOrdenablePorDefecto() : false) ) {
				it.remove();
			}
		}
		
		Collections.sort(ret);
		
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}
	
	/**
	 * Devuelve las propiedades agrupables en la fase actual
	 * @param soloCodigos lista de textos o de propiedades 
	 * @return
	 */
	public final List devolverPropiedadesAgrupables(boolean soloCodigos){
		List ret = new ArrayList(propiedades.values());
	
		MetaPropiedad prop = null;
		for (Iterator it = ret.iterator(); it.hasNext();) {
			prop = (MetaPropiedad)it.next();
			
			if (! prop.isAgrupable() ) {
				it.remove();
			}
		}
		
		Collections.sort(ret);
		
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}
	
	/**
	 * Obtiene la lista de propiedades filtrables definidas en la consulta. 
	 * @param soloCodigos lista de textos o de propiedades
	 * @param porDefecto 
	 * @return una lista de propiedades ordenadas por orden y con la información que se carga desde la base de datos.
	 */
	public final List devolverPropiedadesFiltrables(boolean soloCodigos, boolean porDefecto){
		List ret = new ArrayList(propiedades.values());
	
		MetaPropiedad prop = null;
		for (Iterator it = ret.iterator(); it.hasNext();) {
			prop = (MetaPropiedad)it.next();
			
			if (! prop.isFiltrable()
			|| (porDefecto? ! prop.isFiltrablePorDefecto() : false) ) {
				it.remove();
			}
		}
		
		Collections.sort(ret);
		
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}
	
	/**
	 * Obtiene la lista de propiedades filtrables definidas en la consulta. 
	 * @param soloCodigos lista de textos o de propiedades
	 * @param porDefecto 
	 * @return una lista de propiedades ordenadas por orden y con la información que se carga desde la base de datos.
	 */
	public final List devolverPropiedadesFiltrablesControlAccesos(boolean soloCodigos, boolean porDefecto){
		List ret = new ArrayList(propiedades.values());
	
		MetaPropiedad prop = null;
		for (Iterator it = ret.iterator(); it.hasNext();) {
			prop = (MetaPropiedad)it.next();
			
			// Access-control filtrability is tested, but the default check still uses the general
			// filtrablePorDefecto flag.
			if (! prop.isFiltrableControlAccesos()
			|| (porDefecto? ! prop.isFiltrablePorDefecto() : false) ) {
				it.remove();
			}
		}
		
		Collections.sort(ret);
		
		return soloCodigos?listaPropiedadesToListaCodigos(ret):ret;
	}


	/**
	 * Transforma una lista de propiedades en otra lista con solo códigos de propiedades.
	 * @param lista con las propiedades.
	 * @return lista con los códigos de propiedades.
	 */	
	private static final List listaPropiedadesToListaCodigos(List propiedades) {
		// The codes keep the order of the given list.
		List ret = new ArrayList();
	
		for (Iterator it = propiedades.iterator(); it.hasNext();) {
			ret.add(((MetaPropiedad)it.next()).getCodigo());
		}
		
		return ret;
	}
	
	/**
	 * Lista de propiedades.
	 */
	public static class ListaPropiedades extends Hashtable<String, MetaPropiedad> implements Serializable {
		/**
		 * Per-map counter, so aliases are "1", "2", "3"... in insertion order within each map.
		 * Replacing an existing key still uses up a number.
		 */
		int contadorAlias = 1;

		/**
		 * Añadir una propiedad.
		 * @param clave
		 * @param propiedad
		 * @return Objeto antiguo con esa clave, si existia ya. 
		 */
		@Override
		public synchronized MetaPropiedad put(String clave, MetaPropiedad propiedad) {
			// Every put overwrites the property's alias, even one that was already set.
			propiedad.setAlias(String.valueOf(contadorAlias++));
			
			return super.put(clave, propiedad);
		}
		
		/**
		 * This overloads Hashtable.putAll rather than overriding it. Only a HashMap argument with
		 * that static type reaches this method, and any other Map goes straight to
		 * Hashtable.putAll.
		 */
		public void putAll(HashMap<String, MetaPropiedad> mapa) {
			for (String clave:mapa.keySet()) {
				MetaPropiedad propiedad = mapa.get(clave);
				
				// Only properties with no alias, or an empty one, get a new number here.
				if (propiedad.getAlias() == null || "".equals(propiedad.getAlias()) ) {
					propiedad.setAlias(String.valueOf(contadorAlias++));
				}
			}
			
			for (String clave:mapa.keySet()) {
				super.put(clave, mapa.get(clave));
			}
		}
	}
}
