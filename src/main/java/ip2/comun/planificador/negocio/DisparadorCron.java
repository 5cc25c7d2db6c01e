/*
 * Builds and adjusts a Quartz CronTrigger, a trigger whose firings follow a cron expression in a
 * given time zone. Every constructor installs the CronTrigger first through setTrigger, because
 * the methods here cast or dereference the inherited field. Most constructors then default the
 * start to the current moment and the zone to the JVM default. Those taking an expression parse it
 * at once, so a bad expression makes construction fail with ExcepcionTecnicaPlanificador. The
 * fuller constructors chain down to the four-name constructor and then overwrite the defaults it
 * set.
 */
package ip2.comun.planificador.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public class DisparadorCron extends Disparador {
	
    private static final String ESTA_CLASE = DisparadorCron.class.getName();

    /**
     * Constants for setAccionLanzamientoFallido: after a missed firing, either run once
     * immediately or skip the missed firing.
     */
    public static final int ACCION_LANZAMIENTO_FALLIDO_EJECUTA_UNA_VEZ_AHORA = org.quartz.CronTrigger.MISFIRE_INSTRUCTION_FIRE_ONCE_NOW;
    public static final int ACCION_LANZAMIENTO_FALLIDO_NO_HACE_NADA = org.quartz.CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING;

    /**
     * Leaves name, expression, start and zone unset, and only code in this package or a subclass
     * can call it.
     */
    protected DisparadorCron( ) {
        setTrigger( new org.quartz.CronTrigger(  ) );		
    }

    /**
     * No expression is set here; the caller supplies one later with setExpresionCron.
     */
    public DisparadorCron( final String nombre, final String grupo ) {
        setTrigger( new org.quartz.CronTrigger( nombre, grupo ) );
        setMomentoInicio( new Date(  ) );
        setFranjaHoraria( TimeZone.getDefault(  ) );
    }
    
    public DisparadorCron( final String nombre, final String grupo, final String expresionCron ) throws ExcepcionTecnicaPlanificador {
        setTrigger( new org.quartz.CronTrigger( nombre, grupo ) );
        setExpresionCron( expresionCron );
        setMomentoInicio( new Date(  ) );
        setFranjaHoraria( TimeZone.getDefault(  ) );
    }
    
    public DisparadorCron( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea ) {
        setTrigger( new org.quartz.CronTrigger( nombre, grupo, nombreTarea, grupoTarea ) );
		setMomentoInicio( new Date(  ) );
		setFranjaHoraria( TimeZone.getDefault(  ) );		
    }
    
    /**
     * Delegates with null dates and the default zone, so the trigger starts now, has no end time
     * and uses the JVM zone.
     */
    public DisparadorCron( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final String expresionCron ) throws ExcepcionTecnicaPlanificador {
        this( nombre, grupo, nombreTarea, grupoTarea, (Date)null, (Date)null, expresionCron, TimeZone.getDefault(  ) );
    }

    public DisparadorCron( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final Date fechaInicio, final Date fechaFin, final String expresionCron ) throws ExcepcionTecnicaPlanificador {
        // The four-name constructor has already set the start to now and the zone to the default;
        // the steps below replace those values.
        this( nombre, grupo, nombreTarea, grupoTarea );
        setExpresionCron( expresionCron );
        // A null fechaInicio means start at the current moment, while a given date is used as
        // passed.
        final Date momentoInicio = (fechaInicio==null? new Date() : fechaInicio);
        setMomentoInicio( momentoInicio );
        // The end time is set only when one is given, so a null fechaFin leaves the trigger
        // without an end.
        if (fechaFin!=null) setMomentoFin( fechaFin );
        // This overload always uses the JVM default zone. To choose another zone, use the
        // eight-argument constructor.
        setFranjaHoraria( TimeZone.getDefault(  ) );
    }        

    public DisparadorCron( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final String expresionCron, TimeZone franjaHoraria ) throws ExcepcionTecnicaPlanificador {
        this( nombre, grupo, nombreTarea, grupoTarea, (Date)null, (Date)null, expresionCron, franjaHoraria );
    }

    public DisparadorCron( final String nombre, final String grupo, final String nombreTarea, final String grupoTarea, final Date fechaInicio, final Date fechaFin, final String expresionCron, TimeZone franjaHoraria ) throws ExcepcionTecnicaPlanificador {
        this( nombre, grupo, nombreTarea, grupoTarea );
        setExpresionCron( expresionCron );
        final Date momentoInicio = (fechaInicio==null? new Date() : fechaInicio);
        setMomentoInicio( momentoInicio );
        if (fechaFin!=null) setMomentoFin( fechaFin );
        // A null zone falls back to the JVM default instead of being passed to the trigger.
        if  (franjaHoraria==null) setFranjaHoraria( TimeZone.getDefault(  ) );
        else setFranjaHoraria( franjaHoraria );
    }        


    protected org.quartz.Trigger getTrigger( ) {
        return disparador;
    }

    protected void setTrigger( final org.quartz.Trigger trigger ) {
        disparador = trigger;
    }

	public String getExpresionCron( ) {
		 final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
		 return ct.getCronExpression(  );		 
	}
	 
	/**
	 * The cast needs the held trigger to be a CronTrigger, which each constructor here installs. A
	 * ParseException from an invalid expression becomes ExcepcionTecnicaPlanificador, with the
	 * expression as its only attribute.
	 */
	public void setExpresionCron( final String expresionCron  ) throws ExcepcionTecnicaPlanificador {
		    try {
    			final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
    	    	ct.setCronExpression( expresionCron );			    	
		    } catch ( final ParseException e ) {
		        final String[] atribs = new String[]{expresionCron};
				throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.007", atribs
						, ESTA_CLASE, "setExpresionCron()", e, "" );
		    }
	}

    public void setMomentoInicio( final Date momentoInicio ) {
        disparador.setStartTime( momentoInicio );
    }
    	
    public Date getMomentoInicio( ) {
        return disparador.getStartTime( );
    }
    
    public void setMomentoFin( final Date momentoFin ) {
        disparador.setEndTime( momentoFin );
    }
    	
    public Date getMomentoFin( ) {
        return disparador.getEndTime( );
    }

    /**
     * Writes the next fire time directly onto the trigger instead of leaving it to be derived from
     * the cron expression.
     */
    public void setMomentoProximoLanzamiento( final Date proximoLanzamiento ) {
        final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
        ct.setNextFireTime( proximoLanzamiento );
    }	
    	
	public Date getMomentoProximoLanzamiento(  ) {
		 return disparador.getNextFireTime(  );
	}

    public void setMomentoLanzamientoAnterior( final Date lanzamientoAnterior ) {
        final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
        ct.setPreviousFireTime( lanzamientoAnterior );
    }	
    	
	public Date getMomentoLanzamientoAnterior(  ) {
		 return disparador.getPreviousFireTime(  );
	}

    /**
     * The zone decides how the hours and days in the cron expression are read. For example, an
     * expression for 08:00 fires at 08:00 in this zone.
     */
    public void setFranjaHoraria( final TimeZone franjaHoraria ) {
        final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
        ct.setTimeZone( franjaHoraria );
    }	
    	
	public TimeZone getFranjaHoraria(  ) {
		 final org.quartz.CronTrigger ct = ((org.quartz.CronTrigger)disparador);
		 return ct.getTimeZone(  );
	}

	
    public String toString( ) {		
			return disparador.toString( );
	}

}
