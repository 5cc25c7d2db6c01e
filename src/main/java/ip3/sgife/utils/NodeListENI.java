package ip3.sgife.utils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Titulo: NodeListENI</p>
 * <p>Descripción: Implementa la interfaz org.w3c.dom.NodeList a partir de
 * un conjunto de nodos</p>
 */
public class NodeListENI implements NodeList {
  Vector<Node> set=null;
  /**
   * Constructor que copia los nodos del conjunto dado
   */
  public NodeListENI( HashSet<Node> set_ ){
    // The order follows the HashSet's iteration, not document order.
    set = new Vector<Node>();
    Iterator<Node> iter = set_.iterator();
    while( iter.hasNext() ) set.add( iter.next() );
  }
  /**
   * Devuelve el nodo situado en la posición indicada de la lista
   *
   * @param index Posición
   * @return Node Objecto Node con infromación sobre un nodo
   */
  public Node item( int index ){
    // An index at or beyond getLength() returns null; a negative index throws ArrayIndexOutOfBoundsException from elementAt.
    if( index >= set.size() ) return( null );
    Node node = set.elementAt( index );
    return( node );
  }
  /**
   * Devuelve el número de nodos en la lista
   *
   * @return int Número de nodos de la lista
   */
  public int getLength(){
    return( set.size() );
  }
}
