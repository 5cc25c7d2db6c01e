/*
 * Stores the eight typed arguments, a JustificanteServicioLoc return value and a method number for
 * one invocation. The arguments can be read through typed accessors or all at once as a HashMap
 * keyed "parametro1" to "parametro8" plus "indice". getElementos and totalParametros describe the
 * same eight names and count, so these three must change together. Results come back two ways:
 * setRetorno stores the return object, and setResultado copies parametro6 and parametro7 out of a
 * result map into the fields and into hashRetorno, which getResultado hands out.
 */
package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.Firmante;
import es.cylenia.servicio.CompiladoWS.JustificanteServicioLoc;
import es.cylenia.servicio.CompiladoWS.Otrosdatos;
import es.cylenia.servicio.CompiladoWS.Tresultado;

import java.util.HashMap;

import javax.xml.rpc.holders.StringHolder;

public class ContextoHiloAlmacenarLoc extends ContextoHilo {

    /**
     * path() returns this constant; every sibling context class in this package holds the same
     * value.
     */
    private static final String path="es.cylenia.servicio.SGIFE";
    private JustificanteServicioLoc retorno;
    private Documento parametro1;
    private Otrosdatos parametro2;
    private Firmante parametro3;
    private boolean parametro4;
    private boolean parametro5;
    /**
     * parametro6 and parametro7 act as both input and output: getParametros sends them out, and
     * setResultado replaces them with the returned values.
     */
    private StringHolder parametro6;
    private Tresultado parametro7;
    private boolean parametro8;

    /**
     * Created once per instance and never replaced, so getResultado returns this same map each
     * time and a later setResultado overwrites its two entries.
     */
    private HashMap hashRetorno = new HashMap();
    
    private int metodo;
    public ContextoHiloAlmacenarLoc(int indice){

        super(indice);
    }


    /**
     * Builds a new map on every call, so changes to it do not reach the fields. Booleans are
     * boxed, null fields are stored as null values, and the index is stored as decimal text, so
     * index 3 gives "3".
     */
    public HashMap getParametros(){
        HashMap parametros = new HashMap();
        parametros.put("parametro1",parametro1);
        parametros.put("parametro2",parametro2);
        parametros.put("parametro3",parametro3);
        parametros.put("parametro4",new Boolean(parametro4));
        parametros.put("parametro5",new Boolean(parametro5));
        parametros.put("parametro6",parametro6);
        parametros.put("parametro7",parametro7);
        parametros.put("parametro8",new Boolean(parametro8));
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
     * Must equal the number of names that getElementos adds, which is eight.
     */
    public int totalParametros(){
        return 8;
    }

   /**
    * Lists the argument keys in order from parametro1 to parametro8, spelled exactly as in
    * getParametros; "indice" is left out because it is not an argument.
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
       return lista;
   }
   public Object getRetorno(){
       return this.retorno;
   }

   /**
    * The cast throws ClassCastException for any object that is not a JustificanteServicioLoc; null
    * passes through and clears the return value.
    */
   public void setRetorno(Object retorno){
       this.retorno = (JustificanteServicioLoc)retorno;

   }


    /**
     * Reads the index from the inherited field orden.
     */
    public int getIndice(){
        return orden;
    }
    public void setIndice(int indice){
        orden = indice;
    }

    public Object getRetornoResultado(){
        return parametro7;
    }
    /**
     * The argument must be a HashMap whose "parametro6" and "parametro7" entries are a
     * StringHolder and a Tresultado. A missing key sets that field to null, and a value of the
     * wrong type throws ClassCastException.
     */
    public void setResultado(Object resultado){
        HashMap hash = (HashMap)resultado;
        this.setParametro6((StringHolder)hash.get("parametro6"));
        this.setParametro7((Tresultado)hash.get("parametro7"));
        hashRetorno.put("parametro6",parametro6);
        hashRetorno.put("parametro7",parametro7);
    }
    public HashMap getResultado(){
        return hashRetorno;
    }



    /**
     * @return Returns the parametro1.
     */
    public Documento getParametro1() {
        return parametro1;
    }
    /**
     * @param parametro1 The parametro1 to set.
     */
    public void setParametro1(Documento parametro1) {
        this.parametro1 = parametro1;
    }
    /**
     * @return Returns the parametro2.
     */
    public Otrosdatos getParametro2() {
        return parametro2;
    }
    /**
     * @param parametro2 The parametro2 to set.
     */
    public void setParametro2(Otrosdatos parametro2) {
        this.parametro2 = parametro2;
    }
    /**
     * @return Returns the parametro3.
     */
    public Firmante getParametro3() {
        return parametro3;
    }
    /**
     * @param parametro3 The parametro3 to set.
     */
    public void setParametro3(Firmante parametro3) {
        this.parametro3 = parametro3;
    }
    /**
     * @return Returns the parametro4.
     */
    public boolean isParametro4() {
        return parametro4;
    }
    /**
     * @param parametro4 The parametro4 to set.
     */
    public void setParametro4(boolean parametro4) {
        this.parametro4 = parametro4;
    }
    /**
     * @return Returns the parametro5.
     */
    public boolean isParametro5() {
        return parametro5;
    }
    /**
     * @param parametro5 The parametro5 to set.
     */
    public void setParametro5(boolean parametro5) {
        this.parametro5 = parametro5;
    }
    /**
     * @return Returns the parametro6.
     */
    public StringHolder getParametro6() {
        return parametro6;
    }
    /**
     * @param parametro6 The parametro6 to set.
     */
    public void setParametro6(StringHolder parametro6) {
        this.parametro6 = parametro6;
    }
    /**
     * @return Returns the parametro7.
     */
    public Tresultado getParametro7() {
        return parametro7;
    }
    /**
     * @param parametro7 The parametro7 to set.
     */
    public void setParametro7(Tresultado parametro7) {
        this.parametro7 = parametro7;
    }
	/**
	 * @return Returns the parametro8.
	 */
	public boolean isParametro8() {
		return parametro8;
	}
	/**
	 * @param parametro8 The parametro8 to set.
	 */
	public void setParametro8(boolean parametro8) {
		this.parametro8 = parametro8;
	}
	/**
	 * @param retorno The retorno to set.
	 */
	public void setRetorno(JustificanteServicioLoc retorno) {
		this.retorno = retorno;
	}
}
