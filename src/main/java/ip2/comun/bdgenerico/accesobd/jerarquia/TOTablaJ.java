/*
 * Table data with a code, its properties, a depth and a pivot flag, ordered so that pivots rank
 * above non-pivots and, within each group, shallower tables rank above deeper ones.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import java.util.Collection;
import java.util.Vector;

 public class TOTablaJ implements Comparable {

  	String codigoTabla;
  	Collection propiedades;
  	int profundidad;
  	boolean pivote;

	public String getCodigoTabla(){
		return codigoTabla;
	}
	public void setCodigoTabla(String newCodigoTabla){
		codigoTabla = newCodigoTabla;
	}
	public Collection getPropiedades(){
		return propiedades;
	}
	public void setPropiedades(Collection newPropiedades){
		propiedades = newPropiedades;
	}
	public boolean isPivote(){
		return pivote;
	}
	public void setPivote(boolean newPivote){
		pivote = newPivote;
	}
	public void setPivote(String newPivote){
		if(newPivote.trim().equals("1"))
			setPivote(true);
		else
			setPivote(false);
	}
	public int getProfundidad(){
		return profundidad;
	}
	public void setProfundidad(int newProfundidad){
		profundidad = newProfundidad;
	}

	/**
	 * Replaces a same-named property by removing it and appending the new one, so a replaced
	 * property moves to the end.
	 */
	public void nuevaPropiedad(TOPropiedadJ prop){
		if(propiedades == null)
			propiedades = new Vector();

			if(propiedades.contains(prop))
				propiedades.remove(prop);

				propiedades.add(prop);
	}

	public int compareTo(Object tabla2) {
		TOTablaJ t2 = (TOTablaJ) tabla2;
		if (isPivote()) {
			if (t2.isPivote()) {
				// Depth 1 against depth 3 gives 3-1 = 2, so the shallower table compares greater.
				return t2.getProfundidad()-getProfundidad();
			} else {
				return 1;
			}
		} else {
			if (t2.isPivote()) {
				return -1;
			} else {
				return t2.getProfundidad()-getProfundidad();
			}
		}
	}

	public boolean equals(Object tabla2) {
			// Tables with the same pivot flag and depth are equal even when their codes differ.
			return (compareTo(tabla2)==0); }

  }
