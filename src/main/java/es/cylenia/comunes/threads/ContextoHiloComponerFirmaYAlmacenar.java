/*
 * Stores six typed arguments, a String return value and a method number for one invocation, and
 * exposes the arguments as a HashMap keyed "parametro1" to "parametro6" plus "indice".
 * getElementos and totalParametros describe the same six names and count, so they must stay in
 * step with getParametros. Only setRetorno carries a result back; setResultado ignores its input
 * and getRetornoResultado yields null.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.Firmante;

import java.util.HashMap;

public class ContextoHiloComponerFirmaYAlmacenar extends ContextoHilo {

    private static final String path="es.cylenia.servicio.SGIFE";
    private String retorno;
    private Firmante parametro1;
    private String parametro2;
    private String parametro3;
    private boolean parametro4;
    private String parametro5;
    private String parametro6;
    private int metodo;
    public ContextoHiloComponerFirmaYAlmacenar(int indice){
        super(indice);
    }


    /**
     * Returns a new map on each call. parametro4 is boxed to Boolean and the index is stored as
     * decimal text, for example 7 becomes "7".
     */
    public HashMap getParametros(){
        HashMap parametros = new HashMap();
        parametros.put("parametro1",parametro1);
        parametros.put("parametro2",parametro2);
        parametros.put("parametro3",parametro3);
        parametros.put("parametro4",new Boolean(parametro4));
        parametros.put("parametro5",parametro5);
        parametros.put("parametro6",parametro6);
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
     * Must match the six names added by getElementos.
     */
    public int totalParametros(){
        return 6;
    }

   /**
    * The names must match the getParametros keys exactly and stay in the same order; "indice" is
    * not listed.
    */
   public es.cylenia.Map2.integracion.util.ListaObjetos getElementos(){
       es.cylenia.Map2.integracion.util.ListaObjetos lista = new es.cylenia.Map2.integracion.util.ListaObjetos();
       lista.add("parametro1");
       lista.add("parametro2");
       lista.add("parametro3");
       lista.add("parametro4");
       lista.add("parametro5");
       lista.add("parametro6");
       return lista;
   }
   public Object getRetorno(){
       return this.retorno;
   }

   /**
    * Any value that is not a String throws ClassCastException here, while null is accepted.
    */
   public void setRetorno(Object retorno){
       this.retorno = (String)retorno;

   }


    public int getIndice(){
        return orden;
    }
    public void setIndice(int indice){
        orden = indice;
    }
    /**
     * This operation has no separate result object, so null is returned.
     */
    public Object getRetornoResultado(){
        return null;
    }
    /**
     * Does nothing on purpose, because nothing beyond the String set through setRetorno is
     * returned.
     */
    public void setResultado(Object resultado){

    }
    public es.cylenia.servicio.CompiladoWS.Firmante getParametro1() {
        return parametro1;
    }
    public void setParametro1(es.cylenia.servicio.CompiladoWS.Firmante parametro1) {
        this.parametro1 = parametro1;
    }
    public java.lang.String getParametro2() {
        return parametro2;
    }
    public void setParametro2(java.lang.String parametro2) {
        this.parametro2 = parametro2;
    }
    public java.lang.String getParametro3() {
        return parametro3;
    }
    public void setParametro3(java.lang.String parametro3) {
        this.parametro3 = parametro3;
    }
    public boolean isParametro4() {
        return parametro4;
    }
    public void setParametro4(boolean parametro4) {
        this.parametro4 = parametro4;
    }
    public java.lang.String getParametro5() {
        return parametro5;
    }
    public void setParametro5(java.lang.String parametro5) {
        this.parametro5 = parametro5;
    }
    public java.lang.String getParametro6() {
        return parametro6;
    }
    public void setParametro6(java.lang.String parametro6) {
        this.parametro6 = parametro6;
    }
    /**
     * Chosen over the Object overload when the caller's static type is String.
     */
    public void setRetorno(java.lang.String retorno) {
        this.retorno = retorno;
    }
}
