/*
 * Stores eleven typed arguments, a String return value and a method number for one invocation. The
 * arguments can be read one by one through accessors or together as a HashMap keyed "parametro1"
 * to "parametro11" plus "indice". The parameters match those of ContextoHiloGetCadenaAFirmar with
 * one extra String, parametro11. getElementos and totalParametros report the same eleven names and
 * count, so any new argument has to be added in all three places. setResultado ignores its input
 * and getRetornoResultado yields null, so the String set through setRetorno is the only result.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.Firmante;

import java.util.HashMap;

public class ContextoHiloGetCadenaAFirmarAlg extends ContextoHilo {

    private static final String path="es.cylenia.servicio.SGIFE";
    private String retorno;
    private Firmante parametro1;
    private String parametro2;
    private String parametro3;
    private String parametro4;
    private String parametro5;
    private String parametro6;
    /**
     * The map and the accessors hand out this same array reference, so changes made to its
     * elements after it is set are seen everywhere it is held.
     */
    private String [] parametro7;
    private boolean parametro8;
    private String parametro9;
    private String parametro10;
    /**
     * parametro11 is the argument that ContextoHiloGetCadenaAFirmar does not have; it takes part
     * in getParametros, getElementos and the count.
     */
    private String parametro11;
    private int metodo;


    public ContextoHiloGetCadenaAFirmarAlg(int indice){

        super(indice);
    }




    /**
     * Builds a fresh map on every call, boxes parametro8, stores null fields as null values and
     * writes the index as text, so 4 becomes "4".
     */
    public HashMap getParametros(){
        HashMap parametros = new HashMap();
        parametros.put("parametro1",parametro1);
        parametros.put("parametro2",parametro2);
        parametros.put("parametro3",parametro3);
        parametros.put("parametro4",parametro4);
        parametros.put("parametro5",parametro5);
        parametros.put("parametro6",parametro6);
        parametros.put("parametro7",parametro7);
        parametros.put("parametro8",new Boolean(parametro8));
        parametros.put("parametro9",parametro9);
        parametros.put("parametro10",parametro10);
        parametros.put("parametro11",parametro11);
        parametros.put("indice",""+this.getIndice());

        return parametros;
    }

    public int getMetodo(){
        return metodo;
    }

    public void setMetodo(int metodo){
        this.metodo = metodo;
    }

    public String path(){
        return this.path;
    }

    public Object retorno(){
        return this.retorno;
    }

    /**
     * Must equal the eleven names added in getElementos; raise both when an argument is added.
     */
    public int totalParametros(){
        return 11;
    }

   /**
    * The names follow argument order and must match the getParametros keys exactly; "indice" is
    * not an argument and is left out.
    */
   public es.cylenia.Map2.integracion.util.ListaObjetos getElementos(){
       es.cylenia.Map2.integracion.util.ListaObjetos lista = new es.cylenia.Map2.integracion.util.ListaObjetos();
       lista.add("parametro1");
       lista.add("parametro2");
       lista.add("parametro3");
       lista.add("parametro4");
       lista.add("parametro5");
       lista.add("parametro6");
       lista.add("parametro7");
       lista.add("parametro8");
       lista.add("parametro9");
       lista.add("parametro10");
       lista.add("parametro11");
       return lista;
   }
   public Object getRetorno(){
       return this.retorno;
   }

   /**
    * Throws ClassCastException for a non-String value; null clears the return value.
    */
   public void setRetorno(Object retorno){
       this.retorno = (String)retorno;

   }


    /**
     * Reads the inherited field orden; setIndice writes the same field.
     */
    public int getIndice(){
        return orden;
    }
    public void setIndice(int indice){
        orden = indice;
    }

    /**
     * No output argument exists here, so this always returns null.
     */
    public Object getRetornoResultado(){
        return null;
    }
    /**
     * Left empty because this operation has no output arguments to copy back.
     */
    public void setResultado(Object resultado){

    }


    /* Parametros */

    public Firmante getParametro1() {
        return parametro1;
    }
    public void setParametro1(Firmante parametro1) {
        this.parametro1 = parametro1;
    }
    public String getParametro2() {
        return parametro2;
    }
    public void setParametro2(String parametro2) {
        this.parametro2 = parametro2;
    }
    public String getParametro3() {
        return parametro3;
    }
    public void setParametro3(String parametro3) {
        this.parametro3 = parametro3;
    }
    public String getParametro4() {
        return parametro4;
    }
    public void setParametro4(String parametro4) {
        this.parametro4 = parametro4;
    }
    public String getParametro5() {
        return parametro5;
    }
    public void setParametro5(String parametro5) {
        this.parametro5 = parametro5;
    }
    public String getParametro6() {
        return parametro6;
    }
    public void setParametro6(String parametro6) {
        this.parametro6 = parametro6;
    }
    public String[] getParametro7() {
        return parametro7;
    }
    public void setParametro7(String[] parametro7) {
        this.parametro7 = parametro7;
    }
    public boolean isParametro8() {
        return parametro8;
    }
    public void setParametro8(boolean parametro8) {
        this.parametro8 = parametro8;
    }
	/**
	 * @return Returns the parametro10.
	 */
	public String getParametro10() {
		return parametro10;
	}
	/**
	 * @param parametro10 The parametro10 to set.
	 */
	public void setParametro10(String parametro10) {
		this.parametro10 = parametro10;
	}
	/**
	 * @return Returns the parametro11.
	 */
	public String getParametro11() {
		return parametro11;
	}
	/**
	 * @param parametro11 The parametro11 to set.
	 */
	public void setParametro11(String parametro11) {
		this.parametro11 = parametro11;
	}
	/**
	 * @return Returns the parametro9.
	 */
	public String getParametro9() {
		return parametro9;
	}
	/**
	 * @param parametro9 The parametro9 to set.
	 */
	public void setParametro9(String parametro9) {
		this.parametro9 = parametro9;
	}

    /* retorno */

    public void setRetorno(String retorno) {
        this.retorno = retorno;
    }
}
