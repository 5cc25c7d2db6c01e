/*
 * Wraps a Quartz JobDetail, the description of a job the scheduler runs: its name and group, the
 * class to run, its data, its listener names and its volatility, durability and recovery flags.
 * Each method forwards to the wrapped JobDetail. Job data passes in and out as DatosTarea objects
 * that point at a map rather than copying it in this class.
 */
package ip2.comun.planificador.negocio;

import org.quartz.JobDetail;

public class DetalleTarea {

    /**
     * The wrapped job description. setJobDetail swaps it by reference, and every other method
     * reads or changes it in place.
     */
    private JobDetail detalleTarea;

	public DetalleTarea() {
		detalleTarea = new JobDetail();
	}
	
	public DetalleTarea( final String nombre, final String grupo, final Class claseTarea ) {
		detalleTarea = new JobDetail( nombre, grupo, claseTarea );
	}
	
	/**
	 * volatilidad, durabilidad and recuperable map, in that order, to Quartz's volatility,
	 * durability and requests-recovery flags.
	 */
	public DetalleTarea( final String nombre, final String grupo, final Class claseTarea, final boolean volatilidad, final boolean durabilidad, final boolean recuperable ) {
		detalleTarea = new JobDetail( nombre, grupo, claseTarea, volatilidad, durabilidad, recuperable );
	}

	protected JobDetail getJobDetail(  ){
		return detalleTarea;	
	}

    protected void setJobDetail( final JobDetail detalleTarea  ) {
		this.detalleTarea = detalleTarea;
	}

	public void addListenerTarea( final String nombreListenerTarea ){
		detalleTarea.addJobListener( nombreListenerTarea );
	}
	
	public boolean borraListenerTarea( final String nombreListenerTarea){
		return detalleTarea.removeJobListener( nombreListenerTarea );
	}
	
	public String[] getNombresListenersTareas(){
		return detalleTarea.getJobListenerNames(  );
	}
	
	public void setNombre( final String nombre ) {
		detalleTarea.setName( nombre );
	}

	public String getNombre( ) {
		return detalleTarea.getName( );
	}
	 
	public void setGrupo( final String grupo ) {
		    detalleTarea.setGroup( grupo );
	}

	public String getGrupo( ) {
		return detalleTarea.getGroup( );
	}

	public void setDescripcion( final String descripcion ) {
		detalleTarea.setDescription( descripcion );
	}

	public String getDescripcion(  ) {
		return detalleTarea.getDescription( );
	}
	
	public void setClaseTarea( final Class claseTarea  ) {
		    detalleTarea.setJobClass( claseTarea );
	}
	
	public Class getClaseTarea(  ) {
		return detalleTarea.getJobClass( );
	}
	
	/**
	 * Passes the map object held by datosTarea to the JobDetail. A null datosTarea throws
	 * NullPointerException here.
	 */
	public void setDatosTarea( final DatosTarea datosTarea ) {
		detalleTarea.setJobDataMap( datosTarea.getJobDataMap(  ) );
	}

	/**
	 * Builds a fresh DatosTarea and points it at the job's map with no copy made in this method,
	 * so changes made through the result act on whatever map the JobDetail returned.
	 */
	public DatosTarea getDatosTarea(  ) {
		final DatosTarea taskDataMap = new DatosTarea(  );
		taskDataMap.setJobDataMap( detalleTarea.getJobDataMap(  ) );
		return taskDataMap;
	}

	public void setVolatilidad( final boolean volatilidad ) {
		detalleTarea.setVolatility( volatilidad );
	}
	
	public boolean isVolatilidad(  ) {
		return detalleTarea.isVolatile(  );
	}
	
	public void setDurabilidad( final boolean durabilidad ) {
		detalleTarea.setDurability( durabilidad );
	}
	
	public boolean isDurabilidad(  ) {
		return detalleTarea.isDurable(  );
	}

	public void setRecuperable( final boolean recuperable ) {
		detalleTarea.setRequestsRecovery( recuperable );
	}
	
	public boolean isRecuperable(  ) {
		return detalleTarea.requestsRecovery(  );
	}

	public String toString(  ) {
		final StringBuffer toStr = new StringBuffer( "{" );
		toStr.append( this.getClass(  ).getName(  ) );
		toStr.append( " >>> [" );
		toStr.append( "Nombre detalle de la tarea='" ).append( detalleTarea.getFullName(  ) ).append( ", " );
		// The job class is null-checked because a job built with the no-argument constructor has
		// no class until setClaseTarea is called.
		toStr.append( "'. Clase de la tarea='" ).append( (detalleTarea.getJobClass(  )==null? null : detalleTarea.getJobClass(  ).getName(  )) ).append( ", " );
		toStr.append( " Es Stateful=" ).append( detalleTarea.isStateful(  ) ).append( ", " );
        toStr.append( " Es volátil=" ).append( detalleTarea.isVolatile(  ) ).append( ", " );
		toStr.append("Es duradera=" ).append( detalleTarea.isDurable(  ) ).append( ", " );
		toStr.append("Es recuperable=" ).append( detalleTarea.requestsRecovery(  ) ).append( "]}" );
		return toStr.toString(  );
	}
}
