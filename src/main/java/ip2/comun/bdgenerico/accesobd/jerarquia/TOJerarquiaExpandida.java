/*
 * Collects, for one pivot table, the properties to expose and the join text each one needs, both
 * maps keyed by the property's absolute name. Properties compete by short name, so at most one
 * property per short name is kept as long as entries are added only through nuevaPropiedadYJoin.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import java.util.Enumeration;
import java.util.Hashtable;

public class TOJerarquiaExpandida {

	private String tablaPivote;
	private String codigoSuperestructura;
	Hashtable listaPropiedades = new Hashtable();
	Hashtable listaJoins = new Hashtable();

	public String getCodigoSuperestructura(){
		return codigoSuperestructura;
	}
	public void setCodigoSuperestructura(String newCodigoSuperestructura){
		codigoSuperestructura = newCodigoSuperestructura;
	}
	public String getTablaPivote(){
		return tablaPivote;
	}
	public void setTablaPivote(String newTablaPivote){
		tablaPivote = newTablaPivote;
	}
	public Hashtable getListaPropiedades(){
		return listaPropiedades;
	}
	public void setListaPropiedades(Hashtable newListaPropiedades){
		listaPropiedades = newListaPropiedades;
	}

	public Hashtable getListaJoins(){
		return listaJoins;
	}
	public void setListaJoins(Hashtable newListaJoins) {
		listaJoins = newListaJoins;
	}

	// Stores the property (and its join) unless an already stored one has a table ordered higher
	public void nuevaPropiedadYJoin(TOPropiedadJ propiedad, String join) {
   	TOPropiedadJ prop = buscarPropiedad(propiedad.getPropiedad());
   	if (prop == null) {
		   listaPropiedades.put(propiedad.getPropiedadAbsoluta(), propiedad);
		   if (join != null) {
      		listaJoins.put(propiedad.getPropiedadAbsoluta(), join);
		   }
		} else {
			// TOTablaJ order ranks pivots above non-pivots and shallower tables above deeper ones,
			// so the newcomer wins when its table ranks equal or higher; e.g. stored depth 2
			// against new depth 1, both non-pivot, gives 1-2 = -1 and the new property replaces
			// the old.
			if ((prop.getTabla().compareTo(propiedad.getTabla())) <= 0) {
				if (!prop.getPropiedadAbsoluta().equals(propiedad.getPropiedadAbsoluta())) {
					listaPropiedades.remove(prop.getPropiedadAbsoluta());
					listaJoins.remove(prop.getPropiedadAbsoluta());
				}
				listaPropiedades.put(propiedad.getPropiedadAbsoluta(), propiedad);
            // With the same absolute key and a null join, the previously stored join stays in
            // place.
            if (join != null) {
     				listaJoins.put(propiedad.getPropiedadAbsoluta(), join);
            }
			}
		}
	}

	private TOPropiedadJ buscarPropiedad(String nombre) {
		// Linear scan by short name over the stored properties, not over the absolute-name keys.
		for (Enumeration e = listaPropiedades.elements(); e.hasMoreElements();) {
			TOPropiedadJ p = (TOPropiedadJ) e.nextElement();
			if (nombre.equals(p.getPropiedad())) {
				return p;
			}
		}
		return null;
	}

}
