/*
 * Base for the scheduler's triggers: it holds one Quartz Trigger in a protected field and forwards
 * naming, target job, calendar, description, times, misfire handling, volatility and listeners to
 * it. Subclasses create the concrete trigger in their constructors and install it through
 * setTrigger before any other call, since every method here dereferences that field. validar runs
 * Quartz's own consistency check and turns its SchedulerException into the project's
 * ExcepcionTecnicaPlanificador.
 */
package ip2.comun.planificador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;

import java.util.Date;

import org.quartz.SchedulerException;

public abstract class Disparador {
	
    private static final String ESTA_CLASE = Disparador.class.getName();

    /**
     * Set only through a subclass's setTrigger, and null until a subclass constructor has
     * installed a trigger.
     */
    protected org.quartz.Trigger disparador;

    /**
     * Quartz's smart misfire policy under a name callers can pass to setAccionLanzamientoFallido.
     * The subclasses add constants for the policies specific to their trigger type.
     */
    public static final int ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO = org.quartz.Trigger.MISFIRE_INSTRUCTION_SMART_POLICY;
    
    protected abstract org.quartz.Trigger getTrigger(  );

    protected abstract void setTrigger( final org.quartz.Trigger trigger );

    public void setNombre( final String nombre ) {
        disparador.setName( nombre );
    }

	public String getNombre( ) {
		return disparador.getName( );
	}
	 
	public void setGrupo( final String grupo ) {
		    disparador.setGroup( grupo );
	}

	public String getGrupo( ) {
		return disparador.getGroup( );
	}

	public void setNombreTarea( final String nombreTarea ) {
		    disparador.setJobName( nombreTarea );
	}

	public String getNombreTarea( ) {
		return disparador.getJobName( );
	}

	public void setGrupoTarea( final String grupoTarea ) {
		    disparador.setJobGroup( grupoTarea );
	}

	public String getGrupoTarea( ) {
		return disparador.getJobGroup( );
	}

	/**
	 * Quartz full names combine group and name, and this is the value validar reports when the
	 * check fails.
	 */
	public String getNombreCompleto(  ) {
		return disparador.getFullName(  );
	}

	public String getNombreCompletoTarea(  ) {
		return disparador.getFullJobName(  );
	}

	public String getNombreCalendario(  ) {
		return disparador.getCalendarName(  );
	}
	
	public void setNombreCalendario( final String nombreCalendario  ) {
		    disparador.setCalendarName( nombreCalendario );
	}
		
	public String getDescripcion(  ) {
		return disparador.getDescription(  );
	}
	
	public void setDescripcion( final String descripcion  ) {
		    disparador.setDescription( descripcion );
	}
	
    public Date getMomentoInicio( ) {
        return disparador.getStartTime( );
    }
    
    public Date getMomentoFin( ) {
        return disparador.getEndTime( );
    }
    
	public Date getMomentoLanzamientoFinal(  ) {
		 return disparador.getFinalFireTime(  );
	}

	public Date getMomentoLanzamientoAnterior(  ) {
		 return disparador.getPreviousFireTime(  );
	}

	public Date getMomentoProximoLanzamiento(  ) {
		 return disparador.getNextFireTime(  );
	}

	/**
	 * Asks the trigger when it would fire next after momento, following its own schedule. The
	 * result may be null when no later firing exists.
	 */
	public Date getMomentoLanzamientoSiguienteA( final Date momento ) {
		 return disparador.getFireTimeAfter( momento );
	}

    public int getAccionLanzamientoFallido( ) {
        return disparador.getMisfireInstruction(  );
    }
    
    public void setAccionLanzamientoFallido( final int accionLanzamientoFallido  ) {
		disparador.setMisfireInstruction( accionLanzamientoFallido );
	}

    public boolean isVolatil( ) {
        return disparador.isVolatile(  );
    }
    
	public void setVolatilidad( final boolean volatilidad ) {
		 disparador.setVolatility( volatilidad );	 
	}
    
    public void addListenerDisparador( final String nombreDisparador  ) {
        disparador.addTriggerListener( nombreDisparador );    
    }
    
    public String[] getNombresListenersDisparadores( ) {
		 return disparador.getTriggerListenerNames(  );
	 }
	 
	 public boolean borraListenerDisparador( final String nombreListener ) {
		 return disparador.removeTriggerListener( nombreListener );
	}

	/**
	 * Comprueba la coherencia del disparador.
	 * 
	 * @throws ExcepcionTecnicaPlanificador 
	 */
	public void validar( ) throws ExcepcionTecnicaPlanificador {
		try {
			disparador.validate();
		} catch ( final SchedulerException schEx ){			
			// The trigger's full name is the only message attribute, so the error identifies which
			// trigger failed. The original SchedulerException is passed along with it.
			final String[] atribs = new String[]{getNombreCompleto(  )};
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.009", atribs
					, ESTA_CLASE, "validar()", schEx, "" );
		}		
	}
	
	public String toString(  ) {
		return disparador.toString(  );
	}
}
