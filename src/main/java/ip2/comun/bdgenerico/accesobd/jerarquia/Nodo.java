/*
 * Tree node for a table, adding parent, children and depth to the table data it inherits. Children
 * are unique by table code: nuevoHijo merges a repeated child's properties. insertar descends from
 * a node to find where an incoming node belongs, using that node's depth and its parent's table
 * code as the address. devolverAscendientes and devolverDescendientes fill a caller-supplied
 * collection and return it, so the calls can be chained.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class Nodo extends TOTablaJ {
	private Nodo padre;
	private Vector hijos;
	/**
	 * Hides the field of the same name in TOTablaJ; because the accessors are overridden, code
	 * written against TOTablaJ, such as its compareTo, reads this field.
	 */
	int profundidad;

	public Nodo() {
		setProfundidad(0);
		setPadre(null);
		setHijos(new Vector());
	}

	public Nodo getPadre(){
		return padre;
	}
	public void setPadre(Nodo newPadre){
		padre = newPadre;
	}
	public Vector getHijos(){
		return hijos;
	}
	public void setHijos(Vector newHijos){
		hijos = newHijos;
	}
	public int getProfundidad(){
		return profundidad;
	}
	public void setProfundidad(int newProfundidad){
		profundidad = newProfundidad;
	}

	// Adds the child, or merges its properties into an existing child with the same table code
	public void nuevoHijo(Nodo hijo){
		int index=-1;
		int contador=0;
		Enumeration e=hijos.elements();
		while(e.hasMoreElements()){
			Nodo miNodo=(Nodo)e.nextElement();
			if(miNodo.getCodigoTabla().equals(hijo.getCodigoTabla())) {
				index=contador;
				break;
			}
			contador++;
		}
		if(index == -1){
			// A new child's depth and parent are reset from this node, overwriting whatever the
			// caller set on it.
			hijo.setProfundidad(getProfundidad()+1);
			hijo.setPadre(this);
			hijos.add(hijo);
		} else {
			Nodo n=(Nodo)hijos.elementAt(index);
			Iterator it=hijo.getPropiedades().iterator();
			while(it.hasNext()){
				n.nuevaPropiedad((TOPropiedadJ)it.next());
			}
		}
	}

	public int numeroHijos(){

		return hijos.size();

	}
	/**
	 * A node with the same depth and table code merges into this one. A node shallower than this
	 * one cannot lie below it. A node whose parent carries this table code becomes a child.
	 * Otherwise each child is tried in turn, stopping at the first that accepts. The incoming
	 * node's parent is only a lookup key here and may be any node holding the right code.
	 */
	public boolean insertar(Nodo nodo) throws Exception {
		Iterator it;
		if ((getProfundidad() == nodo.getProfundidad()) && (getCodigoTabla().equals(nodo.getCodigoTabla()))) {
			TOPropiedadJ prop = null;
			it = nodo.getPropiedades().iterator();
			while (it.hasNext()) {
				nuevaPropiedad((TOPropiedadJ) it.next());
			}
			return true;
		} else if (getProfundidad() > nodo.getProfundidad()) {
			return false;
		} if ((nodo.getPadre() != null)  && (nodo.getPadre().getCodigoTabla().equals(getCodigoTabla()))) {
			nuevoHijo(nodo);
			return true;
		} else {
			Nodo hijo = null;
			it = hijos.iterator();
			while (it.hasNext()) {
				hijo = (Nodo) it.next();
				if (hijo.insertar(nodo)) {
					return true;
				}
			}
			return false;
		}
	}

	public Collection devolverAscendientes(Collection lista) {
		if ( getPadre() == null) {
			return lista;
		} else {
			// Ancestors are added nearest first, ending with the root.
			lista.add(getPadre());
			return getPadre().devolverAscendientes(lista);
		}
	}

	public Collection devolverDescendientes(Collection lista) {
		if (( getHijos() != null) && (!getHijos().isEmpty())) {
			Nodo nodo = null;
				Iterator it = getHijos().iterator();
				while(it.hasNext()) {
					nodo = (Nodo) it.next();
					lista.add(nodo);
					// Preorder: each child is added just before its own subtree.
					lista = nodo.devolverDescendientes(lista);
				}
				return lista;
		} else {
			return lista;
		}
	}


	/**
	 * Emits one line per node, e.g. NODO:B;A;1;true;p1,p2,;C,D, followed by the lines of its
	 * children in preorder; the parent field is left empty for the root.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("NODO:");
		sb.append(getCodigoTabla());
		sb.append(";");

		if (getPadre() != null) {
			sb.append(getPadre().getCodigoTabla());
		}
		sb.append(";");
		sb.append(getProfundidad());
		sb.append(";");
		sb.append(isPivote());
		sb.append(";");

		if (propiedades != null) {
			TOPropiedadJ prop = null;
			Iterator it = propiedades.iterator();
			while (it.hasNext()) {
				prop = (TOPropiedadJ) it.next();
				sb.append(prop.getPropiedad());
				sb.append(",");
			}
		}
		sb.append(";");

		if (hijos != null) {
			Nodo hijo = null;
			Iterator it = hijos.iterator();
			while (it.hasNext()) {
				hijo = (Nodo) it.next();
				sb.append(hijo.getCodigoTabla());
				sb.append(",");
			}
		}

		sb.append(System.getProperty("line.separator"));

		if (hijos != null) {
			Nodo hijo = null;
				Iterator it = hijos.iterator();
				while (it.hasNext()) {
					hijo = (Nodo) it.next();
					sb.append(hijo.toString());
				}
		}

		return sb.toString();
	}


}
