/*
 * Carries the arguments and results of one storing call. getParametros packs the eight typed
 * fields into a new HashMap under the keys CargadorAlmacenar reads, boxing the three booleans and
 * adding the index under indice. setRetorno and setResultado take back the JustificanteServicio
 * and the map holding the updated identifier and Tresultado. getElementos lists the same eight key
 * names that totalParametros counts.
 */
package es.cylenia.comunes.threads;

import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.Firmante;
import es.cylenia.servicio.CompiladoWS.JustificanteServicio;
import es.cylenia.servicio.CompiladoWS.Otrosdatos;
import es.cylenia.servicio.CompiladoWS.Tresultado;

import java.util.HashMap;

import javax.xml.rpc.holders.StringHolder;

public class ContextoHiloAlmacenar extends ContextoHilo {

	/**
	 * Fixed string returned by path(), the same for every instance.
	 */
	private static final String path = "es.cylenia.servicio.SGIFE";

	private JustificanteServicio retorno;
	private Documento parametro1;
	private Otrosdatos parametro2;
	private Firmante parametro3;
	private boolean parametro4;
	private boolean parametro5;
	private StringHolder parametro6;
	private Tresultado parametro7;
	private boolean parametro8;

	/**
	 * Filled only by setResultado, with the param6 and param7 entries, and returned as is by
	 * getResultado.
	 */
	private HashMap hashRetorno = new HashMap();
	/**
	 * Operation code stored by setMetodo and returned by getMetodo; nothing else in this class
	 * reads it.
	 */
	private int metodo;

	public ContextoHiloAlmacenar(int indice) {
		super(indice);
	}

	public HashMap getParametros() {
		HashMap hash = new HashMap();
		hash.put(param1, parametro1);
		hash.put(param2, parametro2);
		hash.put(param3, parametro3);
		// Booleans are boxed for the map; the jobs unbox them again with a (Boolean) cast.
		hash.put(param4, new Boolean(parametro4));
		hash.put(param5, new Boolean(parametro5));
		hash.put(param6, parametro6);
		hash.put(param7, parametro7);
		hash.put(param8, new Boolean(parametro8));
		// The index goes in as a String, so index 3 becomes "3" rather than an Integer.
		hash.put(indice, getIndice() + "");
		return hash;
	}

	/**
	 * @return the metodo
	 */
	public int getMetodo() {
		return metodo;
	}

	/**
	 * @param metodo
	 *            the metodo to set
	 */
	public void setMetodo(int metodo) {
		this.metodo = metodo;
	}

	public String path() {
		return path;
	}

	public Object retorno() {
		return retorno;
	}

	public int totalParametros() {
		// Matches the eight keys listed by getElementos and the eight argument fields.
		return 8;
	}

	public ListaObjetos getElementos() {
		ListaObjetos elementos = new ListaObjetos();
		elementos.add(param1);
		elementos.add(param2);
		elementos.add(param3);
		elementos.add(param4);
		elementos.add(param5);
		elementos.add(param6);
		elementos.add(param7);
		elementos.add(param8);
		return elementos;
	}

	public Object getRetorno() {
		return retorno;
	}

	public void setRetorno(Object retorno) {
		SIALogger.println(3, "setRetorno");
		// The cast accepts only a JustificanteServicio or null; any other object throws
		// ClassCastException.
		this.retorno = (JustificanteServicio) retorno;
		return;
	}

	public int getIndice() {
		return orden;
	}

	public void setIndice(int indice) {
		this.orden = indice;
	}

	public Object getRetornoResultado() {
		return parametro7;
	}

	/**
	 * resultado must be a HashMap whose param6 entry is a StringHolder and whose param7 entry is a
	 * Tresultado. A missing key sets the field to null and stores null in hashRetorno.
	 */
	public void setResultado(Object resultado) {
		HashMap hash = (HashMap) resultado;
		setParametro6((StringHolder) hash.get(param6));
		setParametro7((Tresultado) hash.get(param7));
		hashRetorno.put(param6, parametro6);
		hashRetorno.put(param7, parametro7);

	}

	public HashMap getResultado() {
		return hashRetorno;
	}

	/**
	 * @return the parametro1
	 */
	public Documento getParametro1() {
		return parametro1;
	}

	/**
	 * @param parametro1
	 *            the parametro1 to set
	 */
	public void setParametro1(Documento parametro1) {
		this.parametro1 = parametro1;
	}

	/**
	 * @return the parametro2
	 */
	public Otrosdatos getParametro2() {
		return parametro2;
	}

	/**
	 * @param parametro2
	 *            the parametro2 to set
	 */
	public void setParametro2(Otrosdatos parametro2) {
		this.parametro2 = parametro2;
	}

	/**
	 * @return the parametro3
	 */
	public Firmante getParametro3() {
		return parametro3;
	}

	/**
	 * @param parametro3
	 *            the parametro3 to set
	 */
	public void setParametro3(Firmante parametro3) {
		this.parametro3 = parametro3;
	}

	/**
	 * @return the parametro4
	 */
	public boolean isParametro4() {
		return parametro4;
	}

	/**
	 * @param parametro4
	 *            the parametro4 to set
	 */
	public void setParametro4(boolean parametro4) {
		this.parametro4 = parametro4;
	}

	/**
	 * @return the parametro5
	 */
	public boolean isParametro5() {
		return parametro5;
	}

	/**
	 * @param parametro5
	 *            the parametro5 to set
	 */
	public void setParametro5(boolean parametro5) {
		this.parametro5 = parametro5;
	}

	/**
	 * @return the parametro6
	 */
	public StringHolder getParametro6() {
		return parametro6;
	}

	/**
	 * @param parametro6
	 *            the parametro6 to set
	 */
	public void setParametro6(StringHolder parametro6) {
		this.parametro6 = parametro6;
	}

	/**
	 * @return the parametro7
	 */
	public Tresultado getParametro7() {
		return parametro7;
	}

	/**
	 * @param parametro7
	 *            the parametro7 to set
	 */
	public void setParametro7(Tresultado parametro7) {
		this.parametro7 = parametro7;
	}

	/**
	 * @return the parametro8
	 */
	public boolean isParametro8() {
		return parametro8;
	}

	/**
	 * @param parametro8
	 *            the parametro8 to set
	 */
	public void setParametro8(boolean parametro8) {
		this.parametro8 = parametro8;
	}

	/**
	 * @param retorno
	 *            the retorno to set
	 */
	public void setRetorno(JustificanteServicio retorno) {
		// This overload logs nothing. A call whose argument has static type JustificanteServicio
		// picks it at compile time, while a call through a ContextoHilo reference uses
		// setRetorno(Object).
		this.retorno = retorno;
	}
}
