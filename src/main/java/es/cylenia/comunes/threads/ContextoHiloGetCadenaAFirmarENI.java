/*
 * Holds the eight inputs and the byte-array result of one request that PoolThreads runs as a
 * CargadorGetCadenaAFirmarENI job. getParametros packs parametro1 to parametro8 and "indice" into
 * the map that becomes the job's JobDataMap. After the job runs, PeticionesSgifeListener reads
 * "indice" back to find this context and stores the job's "retorno" through setRetorno(Object).
 * For this type the listener only collects that return value, so setResultado does nothing and
 * getRetornoResultado always returns null.
 */
package es.cylenia.comunes.threads;

import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.EnumAcuerdos;
import es.cylenia.servicio.CompiladoWS.EnumTipoVersFirma;

import java.math.BigInteger;
import java.util.HashMap;

public class ContextoHiloGetCadenaAFirmarENI extends ContextoHilo{
    
    /**
     * Returned by path(); ContextoHiloValidar returns the same value.
     */
    private  static final String path= "es.cylenia.servicio.SGIFE";
    
    private AutenticacionSGIFE parametro1;
    private BigInteger parametro2;
    private String parametro3;
    private String parametro4;
    private EnumAcuerdos parametro5;
    private byte[] parametro6;
    private String parametro7;
    private EnumTipoVersFirma parametro8;
   
    private byte[] retorno;
    /**
     * Not used to choose the job for this type, because PoolThreads picks the job class by type
     * before it looks at getMetodo.
     */
    private int metodo;
    
	/**
	 * The order is kept in the superclass field orden, which getIndice and setIndice read and
	 * write.
	 */
	public ContextoHiloGetCadenaAFirmarENI(int orden) {
		super(orden);
	}
	@Override
	public HashMap getParametros() {
		HashMap map=new HashMap();
        map.put("parametro1", parametro1);
        map.put("parametro2", parametro2);
        map.put("parametro3", parametro3);
        map.put("parametro4", parametro4);
        map.put("parametro5", parametro5);
        map.put("parametro6", parametro6);
        map.put("parametro7", parametro7);
        map.put("parametro8", parametro8);      
        // Stored as a String and parsed back by the listener, which uses it to index the array
        // given to PoolThreads.execute. It must therefore equal this context's position in that
        // array, or the result lands in another context.
        map.put("indice",""+getIndice());
        return map; 
	}
	
    public int getMetodo() {
        return metodo;
    }

   
    public void setMetodo(int metodo) {
        this.metodo = metodo;
    }
	
    public String path()
    {
        return path;
    }
    
    
    public Object retorno()
    {
        return retorno;
    }
	@Override
	public int totalParametros() {
		// Matches the eight names listed by getElementos and the eight parameter keys of
		// getParametros, leaving out "indice".
		return 8;
	}

	@Override
	public ListaObjetos getElementos() {
		// Lists the names in the same order as the keys put by getParametros.
		ListaObjetos arrayElementos=new ListaObjetos();
        arrayElementos.add("parametro1");
        arrayElementos.add("parametro2");
        arrayElementos.add("parametro3");
        arrayElementos.add("parametro4");
        arrayElementos.add("parametro5");
        arrayElementos.add("parametro6");
        arrayElementos.add("parametro7");
        arrayElementos.add("parametro8");      
		return arrayElementos;
	}

	@Override
	public Object getRetorno() {
		return retorno;
	}

	@Override
	public void setRetorno(Object retorno) {
		// The listener passes the job's "retorno" entry here. Null is stored as is, and a non-null
		// value that is not a byte[] throws ClassCastException.
		this.retorno = (byte[])retorno;
		
	}

	@Override
	public int getIndice() {
		return orden;
	}

	@Override
	public void setIndice(int indice) {
		this.orden =  indice;
		
	}

	@Override
	public Object getRetornoResultado() {
		// This type has no result beyond retorno.
		return null;
	}
	
    public AutenticacionSGIFE getParametro1() {
        return parametro1;
    }
    
   
    
    public void setParametro1(AutenticacionSGIFE parametro1) {
        this.parametro1 = parametro1;
    }
    
    public BigInteger getParametro2() {
        return parametro2;
    }
    
   
    
    public void setParametro2(BigInteger parametro2) {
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
    
    public EnumAcuerdos getParametro5() {
        return parametro5;
    }
    
   
    
    public void setParametro5(EnumAcuerdos parametro5) {
        this.parametro5 = parametro5;
    }
    
    public byte[] getParametro6() {
        return parametro6;
    }
    
   
    
    public void setParametro6(byte[] parametro6) {
        this.parametro6 = parametro6;
    }
    
    
    public String getParametro7() {
        return parametro7;
    }

    public void setParametro7(String parametro7) {
        this.parametro7 = parametro7;
    }

    public EnumTipoVersFirma getParametro8() {
        return parametro8;
    }
    
   
    
    public void setParametro8(EnumTipoVersFirma parametro8) {
        this.parametro8 = parametro8;
    }
    
    /**
     * An argument whose static type is byte[] selects this overload, which assigns it without a
     * cast.
     */
    public void setRetorno(byte[] retorno) {
        this.retorno = retorno;
    }
    
   /**
    * The listener never calls this for this type, so the argument is ignored.
    */
   public void setResultado(Object retorno) {}
}
