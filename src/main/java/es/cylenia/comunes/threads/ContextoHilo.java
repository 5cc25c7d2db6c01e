/*
 * Abstract base for the per-call contexts that feed the loader jobs. It fixes the JobDataMap key
 * names those jobs read and write and the numeric function codes. It also defines the contract a
 * subclass fills in to hand over arguments, take back results and carry its position. orden, set
 * by the constructor, is the only state held here; ContextoHiloAlmacenar reads and changes it
 * through getIndice and setIndice.
 */
package es.cylenia.comunes.threads;

import es.cylenia.Map2.integracion.util.ListaObjetos;

import java.util.HashMap;

public abstract class ContextoHilo {

	/**
	 * Function codes, numbered 0 to 8 without gaps.
	 */
	public static final int funcionValidar = 0;
	public static final int funcionAlmacenar = 1;
	public static final int funcionAlmacenarIncondicional = 2;
	public static final int funcionAlmacenarLoc = 3;
	public static final int funcionGetCadenaAFirmar = 4;
	public static final int funcionComponerFirmaYAlmacenar = 5;
	public static final int funcionGetCadenaAFirmarENI = 6;
	public static final int funcionComponerFirmaYAlmacenarENI = 7;
	public static final int funcionGetCadenaAFirmarAlg = 8;

	/**
	 * Keys shared with the loader jobs. Each job reads its arguments under param1 upwards and
	 * writes its answer under ret, so every value must sit under the key from which the job casts
	 * it.
	 */
	public static final String param1 = "parametro1";
	public static final String param2 = "parametro2";
	public static final String param3 = "parametro3";
	public static final String param4 = "parametro4";
	public static final String param5 = "parametro5";
	public static final String param6 = "parametro6";
	public static final String param7 = "parametro7";
	public static final String param8 = "parametro8";
	public static final String param9 = "parametro9";
	public static final String param10 = "parametro10";
	public static final String param11 = "parametro11";
	public static final String param12 = "parametro12";
	public static final String ret = "retorno";
	public static final String retornos = "retornos";
	/**
	 * Key under which ContextoHiloAlmacenar.getParametros stores the index as a String.
	 */
	public static final String indice = "indice";

	public int orden;

	public ContextoHilo(int indice) {
		super();
		this.orden = indice;
	}

	public abstract HashMap getParametros();

	public abstract ListaObjetos getElementos();

	public abstract int getMetodo();

	public abstract String path();

	public abstract Object getRetorno();

	public abstract Object getRetornoResultado();

	public abstract void setRetorno(Object obj);

	public abstract void setResultado(Object obj);

	public abstract int totalParametros();

	public abstract int getIndice();

	public abstract void setIndice(int indice);

	public abstract void setMetodo(int funcion);
}
