/*
 * Builds a tree of table nodes level by level and keeps a separate list of pivot nodes, one per
 * table code. insertar first registers a pivot node in that list, then places it in the tree: an
 * empty tree accepts only a depth-0 node as root, and otherwise the root's Nodo.insertar finds the
 * place. obtenerRelaciones gathers the nodes linked to a pivot through its parent chain and its
 * subtree.
 */
package ip2.comun.bdgenerico.accesobd.jerarquia;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ArbolGeneral {

	private Nodo raiz = null;
	/**
	 * Pivot nodes in insertion order; a pivot whose table code is already listed has its
	 * properties merged into the listed node instead of being added.
	 */
	Vector pivotes;

	public ArbolGeneral(){
		raiz = null;
		pivotes = new Vector();
	}


	/**
	 * The root must not be null, since its pivot flag is read at once.
	 */
	public ArbolGeneral(Nodo raiz){
		this.raiz = raiz;
		pivotes = new Vector();
		if(raiz.isPivote()) {
			pivotes.add(raiz);
		}
	}

	public boolean esVacio(){
		if (raiz == null) {
			return true;
		}
		return false;
	}

	public Vector getPivotes(){
		return pivotes;
	}
	public void insertarPivote(Nodo pivote) {
		if (pivotes == null) {
		pivotes = new Vector();
		}
		Iterator it;
		Nodo nodo = null;
		it = pivotes.iterator();
		while (it.hasNext()) {
			nodo = (Nodo) it.next();
			if (nodo.getCodigoTabla().equals(pivote.getCodigoTabla())) {
				TOPropiedadJ prop = null;
				Iterator it2 = pivote.getPropiedades().iterator();
				while (it2.hasNext()) {
					nodo.nuevaPropiedad((TOPropiedadJ) it2.next());
				}
				return;
			}
		}
		pivotes.add(pivote);
	}

	public boolean insertar(Nodo nodo) throws Exception {
		if (nodo.isPivote())
		insertarPivote(nodo);
		if (raiz == null) {
			if (nodo.getProfundidad() == 0) {
				raiz = nodo;
				return true;
			} else {
				return false;
			}
		} else {
			return raiz.insertar(nodo);
		}
	}

	public Collection obtenerRelaciones(Nodo pivote) throws Exception {
		Collection tablasRelacionadas = new Vector();
		// For a pivot B under A with child C the result is A, C, B: ancestors nearest first, then
		// descendants in preorder, then the pivot itself.
		tablasRelacionadas = pivote.devolverAscendientes(tablasRelacionadas);
		tablasRelacionadas = pivote.devolverDescendientes(tablasRelacionadas);
		tablasRelacionadas.add(pivote);
		return tablasRelacionadas;
	}

	public String toString() {
		if (raiz == null) {
			return "NULL";
		} else {
			return raiz.toString();
		}
	}

}
