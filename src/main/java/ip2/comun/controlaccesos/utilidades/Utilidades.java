package ip2.comun.controlaccesos.utilidades;

import java.util.Collection;
import java.util.Iterator;

/**
 * Clase que contiene algunos m&eacute;todos de utilidad
 */
public class Utilidades {
	
	/**
	 * A&ntilde;ade todos los elementos de la colecci&oacute;n <code>c2</code> a la colecci&oacute;n <code>c1</code> eliminando 
	 * los repetidos.
	 * @param c1 La colecci&oacute;n a la que se el a&ntilde;adir&aacute;n los elementos de la segunda.
	 * @param c2 La colecci&oacute;n con los elementos que se a&ntilde;adir&aacute;n.
	 */
	public static final void addAllSinRepetidos (Collection c1, Collection c2) {
		Object o = null;
		// There is no null check here, unlike addSinRepetidos: a null c2 throws
		// NullPointerException. Because c1 is checked on every element, values repeated inside c2
		// are also added only once.
		for(Iterator it = c2.iterator();it.hasNext();){
			o = it.next();
			if(!c1.contains(o))c1.add(o);
		}
	}
	
	/**
	 * A&ntilde;ade el objeto <code>o</code> a la colecci&oacute;n <code>c1</code> si ya no est&aacute; presente en la colecci&oacute;n.
	 * @param c1 La colecci&oacute;n a la que se el a&ntilde;adir&aacute; el objeto <code>o</code>.
	 * @param o El objeto a a&ntilde;adir si no existe id&eacute;ntico objeto en la colecci&oacute;n.
	 */
	public static final void addSinRepetidos (Collection c1, Object o){
		// A null collection or a null object is silently ignored, so null is never added.
		if(c1!=null && o!=null){
			if(!c1.contains(o))c1.add(o);
		}
	}

}
