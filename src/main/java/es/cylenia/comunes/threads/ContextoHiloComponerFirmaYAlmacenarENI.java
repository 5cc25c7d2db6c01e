package es.cylenia.comunes.threads;

import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.ResultadoSGIFE;
import es.cylenia.servicio.CompiladoWS.TipoMetadatos;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;

import java.math.BigInteger;
import java.util.HashMap;

/**
 * Holds twelve arguments and the ResultadoSGIFE return of one call run on a worker thread.
 */
public class ContextoHiloComponerFirmaYAlmacenarENI extends ContextoHilo {

    private static final String path="es.cylenia.servicio.SGIFE";
    private ResultadoSGIFE retorno;
    private AutenticacionSGIFE parametro1;
    private BigInteger parametro2;
    private byte[] parametro3;
    private Boolean parametro4;
    private boolean parametro5;
    private String parametro6;
    private String parametro7;
    private TipoMetadatos parametro8;
    private TipoMetadatosAdicionales parametro9;
    private String parametro10;
    private String parametro11;
    private String parametro12;
    private int metodo;
    
    public ContextoHiloComponerFirmaYAlmacenarENI(int indice){
        super(indice);
    }


    /**
     * Builds a new map on every call. parametro4 is already a Boolean, so it goes in as is and may
     * be null. parametro5 is a primitive and is boxed, so it is never null. The index is stored as
     * a String, so 3 becomes "3".
     */
    public HashMap getParametros(){
        HashMap parametros = new HashMap();
        parametros.put("parametro1",parametro1);
        parametros.put("parametro2",parametro2);
        // The byte array goes in by reference, so later changes to it show in the map.
        parametros.put("parametro3",parametro3);
        parametros.put("parametro4",parametro4);
        parametros.put("parametro5",new Boolean(parametro5));
        parametros.put("parametro6",parametro6);
        parametros.put("parametro7",parametro7);
        parametros.put("parametro8",parametro8);
        parametros.put("parametro9",parametro9);
        parametros.put("parametro10",parametro10);
        parametros.put("parametro11",parametro11);
        parametros.put("parametro12",parametro12);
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

    public int totalParametros(){
        return 12;
    }

   /**
    * Each name here is a key of getParametros(), in argument order.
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
       lista.add("parametro12");
       return lista;
   }
   public Object getRetorno(){
       return this.retorno;
   }

   /**
    * Throws ClassCastException unless given a ResultadoSGIFE or null. Which overload runs depends
    * on the static type at the call, and only an Object reference reaches this one.
    */
   public void setRetorno(Object retorno){
       this.retorno = (ResultadoSGIFE)retorno;

   }


    /**
     * Reads and writes the inherited orden field set through the constructor.
     */
    public int getIndice(){
        return orden;
    }
    public void setIndice(int indice){
        orden = indice;
    }
    /**
     * No output values are read back for this call. This returns null, and setResultado ignores
     * its argument.
     */
    public Object getRetornoResultado(){
        return null;
    }
	/**
	 * @param retorno The retorno to set.
	 */
	public void setRetorno(ResultadoSGIFE retorno) {
		this.retorno = retorno;
	}
	public void setResultado(Object retorno) {
		
	}
    public es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE getParametro1() {
        return parametro1;
    }
    public void setParametro1(es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE parametro1) {
        this.parametro1 = parametro1;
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
	 * @return Returns the parametro12.
	 */
	public String getParametro12() {
		return parametro12;
	}
	/**
	 * @param parametro12 The parametro12 to set.
	 */
	public void setParametro12(String parametro12) {
		this.parametro12 = parametro12;
	}
	/**
	 * @return Returns the parametro2.
	 */
	public BigInteger getParametro2() {
		return parametro2;
	}
	/**
	 * @param parametro2 The parametro2 to set.
	 */
	public void setParametro2(BigInteger parametro2) {
		this.parametro2 = parametro2;
	}
	/**
	 * @return Returns the parametro3.
	 */
	public byte[] getParametro3() {
		return parametro3;
	}
	/**
	 * @param parametro3 The parametro3 to set.
	 */
	public void setParametro3(byte[] parametro3) {
		// Stores the caller's array itself, so changes made to it afterwards show through
		// getParametro3 and getParametros.
		this.parametro3 = parametro3;
	}
	/**
	 * @return Returns the parametro4.
	 */
	public Boolean getParametro4() {
		return parametro4;
	}
	/**
	 * @param parametro4 The parametro4 to set.
	 */
	public void setParametro4(Boolean parametro4) {
		// Unlike parametro5, this is a Boolean object, so null is an accepted value.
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
	public String getParametro6() {
		return parametro6;
	}
	/**
	 * @param parametro6 The parametro6 to set.
	 */
	public void setParametro6(String parametro6) {
		this.parametro6 = parametro6;
	}
	/**
	 * @return Returns the parametro7.
	 */
	public String getParametro7() {
		return parametro7;
	}
	/**
	 * @param parametro7 The parametro7 to set.
	 */
	public void setParametro7(String parametro7) {
		this.parametro7 = parametro7;
	}
	/**
	 * @return Returns the parametro8.
	 */
	public TipoMetadatos getParametro8() {
		return parametro8;
	}
	/**
	 * @param parametro8 The parametro8 to set.
	 */
	public void setParametro8(TipoMetadatos parametro8) {
		this.parametro8 = parametro8;
	}
	/**
	 * @return Returns the parametro9.
	 */
	public TipoMetadatosAdicionales getParametro9() {
		return parametro9;
	}
	/**
	 * @param parametro9 The parametro9 to set.
	 */
	public void setParametro9(TipoMetadatosAdicionales parametro9) {
		this.parametro9 = parametro9;
	}
}
