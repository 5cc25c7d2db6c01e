/*
 * Builds and adjusts a Quartz SimpleTrigger, a trigger that fires at a start time and then repeats
 * a set number of times at a fixed interval, optionally bounded by an end time. Each constructor
 * installs its SimpleTrigger through setTrigger, which casts it, so the inherited field holds a
 * SimpleTrigger and the repeat accessors can cast it back. Several constructors come in pairs that
 * differ only in the type of the interval: a long is taken as milliseconds, while an int is taken
 * as minutes and multiplied by 60000 before it reaches Quartz.
 */
package ip2.comun.planificador.negocio;

import java.util.Date;

public class DisparadorSimple extends Disparador {
	
    private static final String ESTA_CLASE = DisparadorSimple.class.getName();

    /**
     * Pass this as the repeat count to repeat with no limit.
     */
    public static final int REPETIR_INDEFINIDAMENTE = org.quartz.SimpleTrigger.REPEAT_INDEFINITELY;   
        
    /**
     * Misfire policies for setAccionLanzamientoFallido. After a missed firing, they either fire
     * now or reschedule to now or to the next slot, keeping either the original repeat count or
     * only the repetitions left.
     */
    public static final int ACCION_LANZAMIENTO_FALLIDO_EJECUTA_AHORA = org.quartz.SimpleTrigger.MISFIRE_INSTRUCTION_FIRE_NOW;
    public static final int ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_AHORA_CON_EJECUCIONES_EXISTENTES = org.quartz.SimpleTrigger.MISFIRE_INSTRUCTION_RESCHEDULE_NOW_WITH_EXISTING_REPEAT_COUNT;
    public static final int ACCION_LANZAMIENTO_FALLIDO_REPLANIFICAR_PARA_AHORA_CON_EJECUCIONES_PENDIENTES = org.quartz.SimpleTrigger.MISFIRE_INSTRUCTION_RESCHEDULE_NOW_WITH_REMAINING_REPEAT_COUNT;
	public static final int ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_EXISTENTES = org.quartz.SimpleTrigger.MISFIRE_INSTRUCTION_RESCHEDULE_NEXT_WITH_EXISTING_COUNT;
	public static final int ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_PENDIENTES = org.quartz.SimpleTrigger.MISFIRE_INSTRUCTION_RESCHEDULE_NEXT_WITH_REMAINING_COUNT;
	
    /**
     * Leaves every trigger property unset, and only code in this package or a subclass can call
     * it.
     */
    protected DisparadorSimple( ) {
        setTrigger( new org.quartz.SimpleTrigger(  ) );
    }
    
    public DisparadorSimple( final String nombre, final String grupo ) {
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo ) );
    }
    
    /**
     * The interval is in milliseconds. numRepeticiones counts repeats after the first firing, so 3
     * repeats with 1000 ms fire four times, one second apart.
     */
    public DisparadorSimple( final String nombre, final String grupo, final int numRepeticiones, final long intervaloRepeticionesMiliseg ) {
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, numRepeticiones, intervaloRepeticionesMiliseg ) );
    }
    
    public DisparadorSimple( final String nombre, final String grupo, final Date momentoInicio ) {
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, momentoInicio ) );
    }    
    
    /**
     * Long interval in milliseconds, bounded by the start and end moments.
     */
    public DisparadorSimple( final String nombre, final String grupo, final Date momentoInicio, final Date momentoFin, final int numRepeticiones, final long intervaloRepeticionesMiliseg ) {        
			setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, momentoInicio, momentoFin, numRepeticiones, intervaloRepeticionesMiliseg) ); 
    }   
    
    public DisparadorSimple( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final Date momentoInicio, final Date momentoFin, final int numRepeticiones, final long intervaloRepeticionesMiliseg ) {        
		setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, nombreTarea, grupoTarea, momentoInicio, momentoFin, numRepeticiones, intervaloRepeticionesMiliseg ) );
    }
    
    /**
     * Overload resolution matters here: an int interval selects this minutes constructor, so new
     * DisparadorSimple(n, g, 3, 5) repeats every 300000 ms. Passing 5L instead selects the
     * milliseconds constructor, giving 5 ms.
     */
    public DisparadorSimple( final String nombre, final String grupo, final int numRepeticiones, final int intervaloRepeticionesMinutos ) {
        // Multiplying by the long 60000L widens before multiplying, so large minute counts do not
        // wrap. For example, 40000 minutes gives 2400000000 ms, which is above Integer.MAX_VALUE
        // but still exact.
        final long intervaloRepeticionesMiliseg = intervaloRepeticionesMinutos * 60000L;
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, numRepeticiones, intervaloRepeticionesMiliseg ));
    }

    public DisparadorSimple( final String nombre, final String grupo, final Date momentoInicio, final Date momentoFin, final int numRepeticiones, final int intervaloRepeticionesMinutos ) {
        // Same minutes-to-milliseconds conversion, with start and end bounds added.
        final long intervaloRepeticionesMiliseg = intervaloRepeticionesMinutos * 60000L;
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, momentoInicio, momentoFin, numRepeticiones, intervaloRepeticionesMiliseg ));
    }
    
    public DisparadorSimple( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final Date momentoInicio, final Date momentoFin, final int numRepeticiones, final int intervaloRepeticionesMinutos ) {
        // Same conversion again, also naming the job this trigger fires.
        final long intervaloRepeticionesMiliseg = intervaloRepeticionesMinutos * 60000L;
        setTrigger( new org.quartz.SimpleTrigger( nombre, grupo, nombreTarea, grupoTarea, momentoInicio, momentoFin, numRepeticiones, intervaloRepeticionesMiliseg ));
    }

    protected org.quartz.Trigger getTrigger( ) {
        return disparador;
    }

	/**
	 * The cast ensures only a SimpleTrigger is installed. Any other Trigger throws
	 * ClassCastException here rather than later in a repeat accessor.
	 */
	protected void setTrigger( final org.quartz.Trigger trigger ) {
		disparador = (org.quartz.SimpleTrigger) trigger;
	}
	
    public Date getMomentoInicio( ) {
        return disparador.getStartTime( );
    }
    
    public void setMomentoInicio( final Date momentoInicio ) {
        disparador.setStartTime( momentoInicio );
    }
	
    public Date getMomentoFin( ) {
        return disparador.getEndTime( );
    }	
	
	public void setMomentoFin( final Date momentoFin ) {
        disparador.setEndTime( momentoFin );
    }

	public Date getMomentoProximoLanzamiento( ) {
        return disparador.getNextFireTime( );
    }	
    	
    /**
     * Writes the next fire time directly onto the trigger instead of leaving it to be derived from
     * start, interval and repeats.
     */
    public void setMomentoProximoLanzamiento( final Date proximoLanzamiento ) {
        final org.quartz.SimpleTrigger st = ((org.quartz.SimpleTrigger)disparador);
        st.setNextFireTime( proximoLanzamiento );
    }	

    public Date getMomentoLanzamientoAnterior( ) {
        return disparador.getPreviousFireTime( );
    }	
    	
    public void setMomentoLanzamientoAnterior( final Date lanzamientoAnterior ) {
        final org.quartz.SimpleTrigger st = ((org.quartz.SimpleTrigger)disparador);
        st.setPreviousFireTime( lanzamientoAnterior );
    }

	/**
	 * Quartz's final fire time, which may be null when the trigger has no last firing, for example
	 * an unlimited repeat with no end time.
	 */
	public Date getMomentoUltimoLanzamiento(  ) {
		return disparador.getFinalFireTime(  );
	}

	public Date getMomentoLanzamientoSiguienteA( final Date momento ) {
		 return disparador.getFireTimeAfter( momento );
	}
	
    public int getNumeroRepeticiones( ) {
        final org.quartz.SimpleTrigger st = ((org.quartz.SimpleTrigger)disparador);
        return st.getRepeatCount( );
    }	
    	
	/**
	 * Counts repeats after the first firing; REPETIR_INDEFINIDAMENTE removes the limit.
	 */
	public void setNumeroRepeticiones( final int numeroRepeticiones ) {
        final org.quartz.SimpleTrigger st  = ((org.quartz.SimpleTrigger)disparador);
		st.setRepeatCount( numeroRepeticiones );
	}
	
	/**
	 * Takes milliseconds, unlike the int constructors, which take minutes. For example, setting
	 * 60000 here matches passing 1 to a minutes constructor.
	 */
	public void setIntervaloRepeticiones( final long intervaloRepeticiones ) {
        final org.quartz.SimpleTrigger st  = ((org.quartz.SimpleTrigger)disparador);
		st.setRepeatInterval( intervaloRepeticiones );
	}

    public long getIntervaloRepeticiones( ) {
        final org.quartz.SimpleTrigger st = ((org.quartz.SimpleTrigger)disparador);
        return st.getRepeatInterval( );
    }	

	/**
	 * How many times Quartz has fired this trigger so far; a new trigger starts at 0.
	 */
	public int getVecesLanzado( ) {
        final org.quartz.SimpleTrigger st = ((org.quartz.SimpleTrigger)disparador);
        return st.getTimesTriggered( );
    }	
}
