/*
 * Wraps a java.util.List and forwards the List operations to it, so the class acts as a raw-typed
 * List backed by an ArrayList unless setLista swaps the backing list. The one change in behaviour
 * is add(Object), which drops null elements and returns false for them. Indexed add, set and the
 * addAll methods pass nulls through unchanged. getLista returns the backing list itself, so
 * changes made through that list are seen here.
 */
package es.cylenia.Map2.integracion.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ListaObjetos implements  List, Serializable, Cloneable{

	/**
	 * Every delegated call uses this backing list, which setLista replaces as a whole.
	 */
	private List lista=new ArrayList();

	public ListaObjetos() {
	}

	public void add(int index, Object element) throws IndexOutOfBoundsException{
		 lista.add(index, element);
	 }
	
	public boolean add(Object element) {
		 boolean resultado=false;
		 // Nulls are rejected only here: add(null) returns false and leaves the list unchanged.
		 if(element!=null){
		 resultado=lista.add(element);
		 }
		 return resultado;
	 }
	
	public boolean addAll(Collection collection) {
		 return lista.addAll(collection);
	 }
	
	public boolean addAll(int index, Collection collection) throws IndexOutOfBoundsException{
		 return lista.addAll(index, collection);
	 }
	
	/**
	 * These List overloads are picked instead of the Collection ones when the argument's static
	 * type is List, and they do the same thing.
	 */
	public boolean addAll(List collection)  {
		 return lista.addAll(collection);
	 }
	
	public void clear() {
		 lista.clear();
	 }
	
	public boolean contains(Object o) {
		return lista.contains(o);
	 }
	
	public boolean containsAll(Collection collection) {
		return lista.containsAll(collection);
	 }
	
	public boolean containsAll(List collection) {
		return lista.containsAll(collection);
	 }
	/**
	 * Reports the runtime class of the first element, or null when the list is empty. Later
	 * elements are not checked, so a list holding a String and then an Integer gives String.
	 */
	public Class contieneTipo(){
		Class clase=null;
		if(lista!=null && lista.size()>0){
			clase=get(0).getClass();
		}
		return clase;
	}

	/**
	 * Two instances are equal when their backing lists are the same object or equal by
	 * List.equals. A plain List holding the same elements is not equal to a ListaObjetos, because
	 * of the instanceof check.
	 */
	public boolean equals(Object item) {
		 if (this == item) {
			 return true;
		 } else if (!(item instanceof ListaObjetos)) {
			 return false;
		 } else {
			 ListaObjetos test = ((ListaObjetos) item);
			 return ((this.lista == test.getLista() || 
				((this.lista != null) && (this.lista.equals(test.getLista())))));
		 }
	}

	public Object get(int index) {
		return lista.get(index);
	 }

	public List getLista() {
		return lista;
	}

	/**
	 * Hashes the backing list, which is consistent with equals comparing backing lists.
	 */
	public int hashCode() {
		return lista.hashCode();
	 }

	public int indexOf(Object o) {
		return lista.indexOf(o);
	 }

	public boolean isEmpty() {
		return lista.isEmpty();
	 }

	public Iterator iterator()  {
		return lista.iterator();
	 }

	public int lastIndexOf(Object o) {
		return lista.lastIndexOf(o);
	 }

	public ListIterator listIterator() {
		return lista.listIterator();
	 }

	public ListIterator listIterator(int index) {
		return lista.listIterator(index);
	 }

	public Object remove(int index) throws IndexOutOfBoundsException {
		return lista.remove(index);
	 }

	public boolean remove(Object o) {
		return lista.remove(o);
	 }

	public boolean removeAll(Collection collection) {
		return lista.removeAll(collection);
	 }

	public boolean removeAll(List collection) {
		return lista.removeAll(collection);
	 }

	public boolean retainAll(Collection collection) {
		return lista.retainAll(collection);
	 }

	public boolean retainAll(List collection) {
		 return lista.retainAll(collection);
	 }

	public Object set(int index, Object element) throws IndexOutOfBoundsException {
		return lista.set(index, element);
	 }

	/**
	 * Both setters keep the given list by reference, so later changes through the caller's list
	 * show up here.
	 */
	public void setLista(ArrayList pLista) {
		this.lista = pLista;
	}

	public void setLista(List pLista) {
		this.lista = pLista;
	}

	public int size() {
		return lista.size();
	 }

	public List subList(int fromIndex, int toIndex) {
		return lista.subList(fromIndex, toIndex);
	 }

	 public Object[] toArray() {
		 return lista.toArray();
	 }

	 public Object[] toArray(Object[] array) {
		 return lista.toArray(array);
	 }
}
