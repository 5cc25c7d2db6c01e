/*
 * Runs a batch of ContextoHilo requests on a new Quartz scheduler and blocks the caller until
 * every job has finished. The static block reads the maximum number of concurrent schedulers and
 * sets up the shared factory properties. execute works under the lock on in: it counts registered
 * schedulers, refuses with SIAException "601" at the limit, builds a scheduler named after the
 * calling thread, schedules one job per context with a PeticionesSgifeListener attached, and
 * starts it. Outside the lock it then waits on the listener, and finally it shuts the scheduler
 * down and unregisters it, again under in.
 */
package es.cylenia.comunes.threads;

import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.util.Date;
import java.util.ListIterator;
import java.util.Properties;

import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

public final class PoolThreads implements Runnable
{
    /**
     * maximo caps concurrent schedulers. libres is only logged; admission is decided by counting
     * planificadores.
     */
    static int maximo;
    static int libres;
    /**
     * Shared by all callers and initialised again on each execute with that caller's instance
     * name.
     */
    static StdSchedulerFactory sf;
    static ListaObjetos planificadores;
    static Date runEndDate;

    public static final String POOL_PLANIFICADORES = "POOL_PLANIFICADORES";

    public static final String VALOR = "Valor";

    /**
     * Monitor that serialises the registration and removal of schedulers in planificadores.
     */
    public static final Entrada in = new Entrada();

    public static final Salida out = new Salida();

    /**
     * Base settings: a SimpleThreadPool of five threads at priority 3, so each scheduler runs at
     * most five jobs at a time.
     */
    static Properties pp = new Properties();

    static
    {
        String totalPool;
        try
        {
            totalPool = SIAUtils.getIniValue(JAXRPC_Proxy_Servlet.rutaCAIni, POOL_PLANIFICADORES, VALOR,"10" );
        }
        catch ( SIAException e )
        {
            totalPool="5";
        }

        SIALogger.println(3,"Inicializa pool con un maximo de totalPool: "+totalPool);
        // For example "10" admits ten schedulers at once. A non-numeric value throws
        // NumberFormatException while the class initialises.
        maximo = new Integer(totalPool).intValue();
        libres = maximo;
        planificadores = new ListaObjetos();

        sf = new StdSchedulerFactory();
        pp.put("org.quartz.threadPool.class","org.quartz.simpl.SimpleThreadPool");
        pp.put("org.quartz.threadPool.threadCount","5");
        pp.put("org.quartz.threadPool.threadPriority","3");
        try
        {
            // A failure is only logged; execute initialises the factory again with its own
            // properties.
            sf.initialize(pp);
        }
        catch ( SchedulerException e )
        {
            SIALogger.println(1,"Problema inicialización StdSchedulerFactory");
        }
    }

    public void run()
    {
    }

    public void execute(  ContextoHilo[] cont ) throws SIAException
    {

        Scheduler sched = null;
        int contador = 0;
        PeticionesSgifeListener listener = null;

        
        SIALogger.println(2,pp.getProperty("org.quartz.threadPool.class"));
        SIALogger.println(2,pp.getProperty("org.quartz.threadPool.threadCount"));
        // Start-up and the release below are both serialised on in.
        synchronized ( in )
        {
            SIALogger.println(2,"%%%%%Entra Pool%%%%%%");
            

            // Counts registered schedulers up to the first null. Three registered give contador 3,
            // which is also the listener's slot. Because contador stays below maximo, read from
            // the same key as the listener's slot count, the slot is always in range.
            ListIterator it = planificadores.listIterator();
            while ( it.hasNext() )
            {
                sched = (Scheduler) it.next();
                if (sched==null)
                {
                    break;                  
                }
                contador++;
            }
            // Nothing has been created yet when this limit is hit, so the caller is simply turned
            // away.
            if ( contador >= maximo )
            {
                SIALogger.println(2,"No hay planificadores disponibles me excluyo");
                throw new SIAException("601");
            }
            else
            {
                try
                {
                    SIALogger.println(2,"OK Arranca  planificador con el contador:"+contador);
                   
                    Properties pSched = new Properties();
                    pSched.putAll(pp);
                    // The name carries the calling thread's id. StdSchedulerFactory returns one
                    // scheduler per instance name, so concurrent callers on different threads get
                    // separate schedulers.
                    pSched.put("org.quartz.scheduler.instanceName", "PoolThreads" + Thread.currentThread().getId());
                    sf.initialize(pSched);
                    sched = sf.getScheduler();
                }
                catch ( SchedulerException e )
                {
                    if (sf==null)
                    {
                        sf= new StdSchedulerFactory();
                    }                                         
                }             
                
                if (sched==null)
                    throw new SIAException("601");
                // The listener takes slot contador, expects cont.length completions and uses the
                // current time as its log code.
                listener=new PeticionesSgifeListener(contador,cont.length,cont,System.currentTimeMillis());            
                
                try
                {
                    if (sched!=null)
                    {
                        sched.getSchedulerInstanceId();
                        // Each job names this listener below, so only this batch's completions
                        // reach it.
                        sched.addJobListener(listener);
                    }

                    for ( int i = 0; i < cont.length; i++ )
                    {
                        // Job, group and trigger names are "trabajo", "grupo" and "triger"
                        // followed by r and then i.
                        long r = System.currentTimeMillis();
                        JobDetail job;
                       	// The job class is chosen by context type (the two ENI contexts have their own
                       	// jobs). Other contexts are dispatched
                       	// by getMetodo: 1 runs CargadorAlmacenar, 3 runs CargadorAlmacenarLoc, and
                       	// any other value runs CargadorAlmacenarIncondicional.
                       	if (cont[i] instanceof ContextoHiloComponerFirmaYAlmacenarENI)
                       	{
                       	    job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorComponerFirmaYAlmacenarENI.class);
                       	}
                       	else if (cont[i] instanceof ContextoHiloGetCadenaAFirmarENI)
                       	{
                       	    job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorGetCadenaAFirmarENI.class);
                       	}
                       	else if (cont[i] instanceof ContextoHiloComponerFirmaYAlmacenar)
                        {
                            job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorComponerFirmaYAlmacenar.class);
                        }
                		else
                		{
                            if(cont[i] instanceof ContextoHiloGetCadenaAFirmar)
                		    {	
                                job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorGetCadenaAFirmar.class);
                            }
                		    else
                		    {
                                if(cont[i] instanceof ContextoHiloValidar)
        			    		{
                			        job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorValidar.class);
                			    }
        			    		else
        			    		{
                                    if(cont[i].getMetodo()==ContextoHilo.funcionAlmacenar)
                                    {
                                        job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorAlmacenar.class);
                                    }
        			    			else
        			    			{
                                        if(cont[i].getMetodo()==ContextoHilo.funcionAlmacenarLoc)
                                        {
                                            job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorAlmacenarLoc.class);
                                        }
        			    				else
        			    				{
                                             job = new JobDetail("trabajo" + r + i,"grupo" + r + i, CargadorAlmacenarIncondicional.class);
                                        }	
                                    }
                                }
                            }
                		}
                		
                       
                        
                        // The job sees the parametroN and "indice" keys. The listener later reads
                        // "indice", "retorno" and, depending on the type, "parametro2",
                        // "parametro6" and "parametro7" back from this same map.
                        JobDataMap dataMap = new JobDataMap(cont[i].getParametros());
                        job.setJobDataMap(dataMap);
                        job.setRequestsRecovery(true);
                        // A SimpleTrigger given only a name and a group fires once, at once, after
                        // the scheduler starts.
                        SimpleTrigger trigger = new SimpleTrigger("triger" + r + i,"grupo" + r + i);
                        job.addJobListener(listener.getName());
                		if (sched!=null)
                		    sched.scheduleJob(job,trigger);
                    }
                }
                catch ( SchedulerException e1 )
                {
                    // On a scheduling error only this caller's scheduler, not yet registered, is shut
                    // down; the other callers' batches go on.
                    if (sched!=null)
                        try
                        {
                            sched.shutdown();
                        }
                        catch ( SchedulerException e )
                        {
                           SIALogger.println(2,"Problemas shutdown shced");
                        }
                    // The caller gets the same "601" code as when no scheduler is free.
                    throw new SIAException("601");
                }
                
                try
                {
                    SIALogger.println(3,"Arranca  con las tareas a planificar");
                    // Jobs run only after start, so the listener already holds the full count
                    // before any completion arrives.
                    if (sched!=null)
                        sched.start();
                }
                catch ( SchedulerException e1 )
                {
                    for ( int i = 0; i < planificadores.size(); i++ )
                    {
                        Scheduler schedAux = (Scheduler)planificadores.get(i);
                        if (schedAux!=null)
                            try
                        {                            
                            schedAux.shutdown();
                        }
                        catch ( SchedulerException e )
                        {
                            SIALogger.println(2,"Problemas shutdown shced");
                        }
                    	planificadores.remove(planificadores.get(i));
                    }
                }
                
                // Registered under in, so the next caller's count includes this scheduler.
                planificadores.add(sched);
                libres--;
            }
        }
        try
        {
            SIALogger.println(3,"+++++++++ ESPERANDO el listener ==>"+listener.getCode());
            // Waits outside the lock on in, so other callers can start their batches meanwhile.
            listener.esperar();
            SIALogger.println(3,"+++++++++ TERMINA ESPERAR ==> "+listener.getCode());
        }
        catch ( InterruptedException e )
        {
            e.printStackTrace();
            // Restores the interrupt flag and goes on to the cleanup, so the scheduler is still
            // released.
            Thread.currentThread().interrupt();
        }
        // Shutdown and removal run under in so that they do not interleave with another caller's
        // count of planificadores.
        synchronized ( in )
        {
            try
            {
                if (sched!=null)
                    sched.shutdown();
            }
            catch ( SchedulerException e )
            {
                e.printStackTrace();
            }
            SIALogger.println(3,"Remueve  planificadore con contador ==> "+contador);
            planificadores.remove(sched);
            libres++;
            SIALogger.println(2,"Planificadores Libres -> "+libres);
            SIALogger.println(2,"Planificadores  size()-> "+planificadores.size());

        }
    }
}
