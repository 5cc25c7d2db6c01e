/*
 * Carries a validation request, a Documento in parametro1 and a Tresultado in parametro2, which
 * PoolThreads runs as a CargadorValidar job. After the job, PeticionesSgifeListener stores the
 * job's "retorno" as a ResultadoValidacion through setRetorno. It also passes the job map's
 * "parametro2" to setResultado, which replaces parametro2, and getRetornoResultado then hands that
 * updated value back.
 */
package es.cylenia.comunes.threads;

import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.servicio.CompiladoWS.Documento;
import es.cylenia.servicio.CompiladoWS.ResultadoValidacion;
import es.cylenia.servicio.CompiladoWS.Tresultado;

import java.util.HashMap;

public class ContextoHiloValidar extends ContextoHilo{
    
    private  static final String path= "es.cylenia.servicio.SGIFE";
    /**
     * PoolThreads chooses CargadorValidar by type, so this value does not affect which job runs.
     */
    private int metodo;    
    private ResultadoValidacion retorno;
    private Documento parametro1;
    private Tresultado parametro2;
	
    
    public ContextoHiloValidar(int orden)
    {
       super(orden);	
    }
   
    
    
    public HashMap getParametros()
    {
    	HashMap map=new HashMap();
        map.put("parametro1", parametro1);
        map.put("parametro2", parametro2);     
        // "indice" must equal this context's position in the array given to PoolThreads.execute,
        // because the listener indexes that array with it.
        map.put("indice",""+getIndice());
        return map; 
    }
    
    public String path()
    {
        return path;
    }
    
    
    public Object retorno()
    {
        return retorno;
    }

    public int totalParametros() {
        return 8;
    }
 
    
    public int getMetodo() {
        return metodo;
    }

   
    public void setMetodo(int metodo) {
        this.metodo = metodo;
    }
    
    public Documento getParametro1() {
        return parametro1;
    }
    
   
    
    public void setParametro1(Documento parametro1) {
        this.parametro1 = parametro1;
    }
    
    public Tresultado getParametro2() {
        return parametro2;
    }
    
   
    
    public void setParametro2(Tresultado parametro2) {
        this.parametro2 = parametro2;
    }

	@Override
	public Object getRetorno() {
		
		return retorno;
	}

	@Override
	public void setRetorno(Object retorno) {
		// A non-null value that is not a ResultadoValidacion throws ClassCastException.
		this.retorno = (ResultadoValidacion) retorno;
		
	}

	@Override
	public ListaObjetos getElementos() {
		ListaObjetos arrayElementos=new ListaObjetos();
        arrayElementos.add("parametro1");
        arrayElementos.add("parametro2");
		return arrayElementos;
	}
	
	
	public int getIndice() {
		return orden;	}



	public void setIndice(int indice) {
		this.orden= indice;
	}



	public Object getRetornoResultado() {
		return parametro2;
	}



	public void setResultado(Object resultado) {
		// The listener supplies the job map's "parametro2" here, so the Tresultado the job left
		// behind replaces the one sent.
		this.setParametro2((Tresultado) resultado);
	}
}
