/*
 * Tracks the completion of one batch of Quartz jobs started by PoolThreads.execute and wakes the
 * caller when the last job ends. The static arrays total and trabajando hold, for each scheduler
 * slot, how many jobs are left and whether the slot is busy. Each instance owns slot actual and
 * the caller's context array. jobWasExecuted finds the context through "indice", copies the
 * results back and counts the slot down; at zero it marks the slot idle and calls despertar, which
 * notifies the thread blocked in esperar.
 */
package es.cylenia.comunes.threads;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.util.HashMap;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

public class PeticionesSgifeListener implements JobListener{

    /**
     * Set once in the static block; total and trabajando are sized to it.
     */
    private static int numPlanificadores;
    private static int[] total;
    /**
     * Slot index into the static arrays, also used in the name returned by getName.
     */
    transient private int actual;
    private long code;
    private static boolean trabajando[];
    private ContextoHilo[] contexto;
    
    /**
     * False from construction until esperar sets it; despertar will not notify before it turns
     * true.
     */
    public boolean esperando=true;
    static
    {
        String totalPool;
        try
        {
            // The slot count comes from POOL_PLANIFICADORES with the same defaults as PoolThreads
            // (10, or 5 when reading fails). The value must parse as an integer, otherwise class
            // initialisation fails.
            totalPool = SIAUtils.getIniValue(JAXRPC_Proxy_Servlet.rutaCAIni, "POOL_PLANIFICADORES", "Valor","10" );
       
        }
        catch ( SIAException e )
        {
            totalPool="5";
        }

        // For example "10" gives slots 0 to 9. A non-numeric value throws NumberFormatException
        // during class initialisation, and a slot passed to the constructor outside that range
        // throws ArrayIndexOutOfBoundsException.
        numPlanificadores=new Integer(totalPool).intValue();
        total=new int[numPlanificadores];
        trabajando=new boolean[numPlanificadores]; 
        for (int i= 0; i<numPlanificadores; i++)
        {        
            total[i]=0;
         }
        
        for (int i= 0; i<numPlanificadores; i++)
        {       
            trabajando[i]=false;
         }
    }
    
    /**
     * Slot state is static and shared by every instance, so this overwrites whatever count slot
     * numPlanificado held. PoolThreads passes its count of registered schedulers as the slot and
     * the batch size as totalJob.
     */
    public PeticionesSgifeListener(int numPlanificado, int totalJob, ContextoHilo[] cont, long codigo)
    {
        
        SIALogger.println(3,"PreInicializa el sched "+numPlanificado+" con " + totalJob + " items  y codigo=>"+codigo);

        total[numPlanificado] = totalJob;
        trabajando[numPlanificado]=true;
        code=codigo;
        esperando=false;
        setActual(numPlanificado);
        setContexto(cont);
       
        SIALogger.println(3,"Inicializado el sched "+numPlanificado+" con " + totalJob + " items");
    }

    public String getName() {
        // PoolThreads attaches each job of the batch to this name, so two listeners on the same
        // slot would share a name.
        return "job" + actual;
    }

    public void jobToBeExecuted(JobExecutionContext inContext) { }
    
    public void jobExecutionVetoed(JobExecutionContext inContext) { }

    
    public void jobWasExecuted(JobExecutionContext inContext, JobExecutionException inException) 
    {
      
       // getParametros stored "indice" as a String. A missing key throws NullPointerException
       // here, and a non-numeric one throws NumberFormatException.
       int act=new Integer(inContext.getJobDetail().getJobDataMap().get("indice").toString()).intValue();
       
       // Done before the type checks, so every context type receives its job's return value.
       contexto[act].setRetorno(inContext.getJobDetail().getJobDataMap().get("retorno"));
       
	   
	   if (contexto[act] instanceof ContextoHiloGetCadenaAFirmar || contexto[act] instanceof ContextoHiloComponerFirmaYAlmacenar
			   || contexto[act] instanceof ContextoHiloGetCadenaAFirmarENI || contexto[act] instanceof ContextoHiloComponerFirmaYAlmacenarENI)
	   {
	       // estos contextos solo recogen el retorno
	   }
	   else
	   {
	       	if(contexto[act] instanceof ContextoHiloValidar)
	       	{
	           	   // The validation job's parametro2 replaces the context's own through
	           	   // setResultado.
	           	   contexto[act].setResultado(inContext.getJobDetail().getJobDataMap().get("parametro2"));
	           	   
	       	}
	       	else
	       	{
	       	   inContext.getJobDetail().getJobDataMap().get("parametro6"); 
	       	   inContext.getJobDetail().getJobDataMap().get("parametro7");
				
				// The remaining contexts receive a map holding parametro6 and the Tresultado of
				// parametro7 (still the one handed in when the job caught a RemoteException).
				HashMap map=new HashMap();
				map.put("parametro6", inContext.getJobDetail().getJobDataMap().get("parametro6"));
				Object p7 = inContext.getJobDetail().getJobDataMap().get("parametro7");
				// A holder is unwrapped to its value; anything else, including null, is passed on
				// unchanged.
				map.put("parametro7", p7 instanceof TresultadoHolder ? ((TresultadoHolder) p7).value : p7);
				contexto[act].setResultado(map);
	         	 
	       	}
	   }
	   
	   
	   // The count and despertar's wait and notify need this listener's monitor. For a batch of 3
	   // jobs the count goes 3, 2, 1, 0, and only the third completion marks the slot idle and
	   // wakes the caller.
	   synchronized (this)
	   {
	       SIALogger.println(2,"Entra para liberar listener con total[actual]=>"+total[actual]);
	       total[actual]--;
           if (total[actual] == 0)
           {
              SIALogger.println(2,"Actual con valor"+actual+" es 0 entonces trabajando[actual] = false");
              // From here schedEnd reports true for this slot.
              trabajando[actual] = false;
              try
              {
                  despertar();
              }
              catch (InterruptedException e)
              {
                  SIALogger.println(1,"+++++ Problema al despertar el hilo ++++++++++++");
              }
           }
       }  
       
    }
    
    

    public boolean schedEnd()
    {
        SIALogger.println(3,"**************"); 
        SIALogger.println(3,"Comprobación de pool actual--->"+actual); 
        SIALogger.println(3,"**************"); 
        if (trabajando[actual])
            SIALogger.println(3,"pool actual NO ha terminado"); 
        else
            SIALogger.println(3,"pool actual  ha terminado");  
            
        // True once every job of the batch has been counted down.
        return  !trabajando[actual];
       
    }

    public  int whenProcessWorking() {
        
        // Number of jobs of this batch that have not yet finished.
        return total[actual];
    }
    public static int getNumPlanificadores()
    {
        return numPlanificadores;
    }
    public static void setNumPlanificadores(int numPlanificadores)
    {
        PeticionesSgifeListener.numPlanificadores = numPlanificadores;
    }
    public static int[] getTotal()
    {
        return total;
    }
    public static void setTotal(int[] total)
    {
        PeticionesSgifeListener.total = total;
    }
    public int getActual()
    {
        return actual;
    }
    public void setActual(int actual)
    {
        this.actual = actual;
    }
    public ContextoHilo[] getContexto() 
    {
        return contexto;
    }
    public void setContexto(ContextoHilo[] contexto) 
    {
        this.contexto = contexto;
    }
    public static boolean[] getTrabajando() 
    {
        return trabajando;
    }
    public static void setTrabajando(boolean[] trabajando) 
    {
        PeticionesSgifeListener.trabajando = trabajando;
    }

    /**
     * The flag is set and the wait starts inside one synchronized block. despertar holds the same
     * monitor, so it can see esperando true only once this thread is already waiting. The method
     * returns after a notify or an interruption.
     */
    public void esperar() throws InterruptedException
    {
        synchronized (this)
        {         
            SIALogger.println(3,"duerme listener===>"+code);
            esperando=true;
            this.wait();     
        }
    }
    
    /**
     * Must be called while holding this monitor, as jobWasExecuted does, or wait and notify throw
     * IllegalMonitorStateException. Each wait(2000) releases the monitor so the caller can enter
     * esperar, and the loop checks again every two seconds until it can notify the waiter once.
     */
    public void despertar() throws InterruptedException
    {      
        SIALogger.println(3,"despierta listener===>"+code);
        while (true)
        {
            if (esperando)
            {
           
                this.notify();
                return;
            }
            this.wait(2000);
            SIALogger.println(3,"El proceso esta esperando a que haga un wait el code=>"+code);
         
        }
               
        
    }

    public long getCode()
    {
        // The creation time in milliseconds, used only to tell listeners apart in log lines.
        return code;
    }

    public void setCode(long code)
    {
        this.code = code;
    }
}
