/*
 * Wraps a Quartz JobDataMap so callers can store and read the data a scheduled job receives
 * without touching Quartz types, and every public method forwards to that one map. The typed put
 * overloads store values as their own types, and the matching typed getters read them back.
 * putAsString stores a text form instead, which the FromString getters later parse. DetalleTarea
 * reaches the wrapped map through the protected accessors, either to attach it to a job or to wrap
 * a job's existing map, so within this package a DatosTarea can share its map with a DetalleTarea.
 */
package ip2.comun.planificador.negocio;

import java.util.Map;

import org.quartz.JobDataMap;

public class DatosTarea {

    /**
     * The single backing map. setJobDataMap replaces it by reference, so this object may end up as
     * a view of a map that another object also holds.
     */
    private JobDataMap datosEjecucionTarea;

	/**
	 * <code>null</code> constructor
	 */
	public DatosTarea() {
		datosEjecucionTarea = new JobDataMap();
	}
	
	/**
	 * Seeds the map with the entries of datos through JobDataMap's Map constructor.
	 */
	public DatosTarea( final Map datos ) {
		datosEjecucionTarea = new JobDataMap( datos );
	}
	
	/**
	 * Replaces the backing map by reference, with no copy made here, so later puts through this
	 * object write straight into jobDataMap. DetalleTarea.getDatosTarea uses this to hand out a
	 * view of a job's data.
	 */
	protected void setJobDataMap( final JobDataMap jobDataMap ){
			datosEjecucionTarea = jobDataMap;
	}
	
	protected JobDataMap getJobDataMap(){
		return datosEjecucionTarea;
	}

	public Object get( final Object clave ) {
		return datosEjecucionTarea.get( clave );
	}
	
	public void putAll( final Map map ) {
		datosEjecucionTarea.putAll( map );
	}

	public void put( final String clave, final int valor ) {
		datosEjecucionTarea.put( clave, valor );
	}
	
	public void put( final String clave, final long valor ) {
		datosEjecucionTarea.put( clave, valor );
	}

	public void put( final String clave, final float valor ) {
		datosEjecucionTarea.put( clave, valor );
	}

	public void put( final String clave, final double valor ) {
		datosEjecucionTarea.put( clave, valor );
	}
	
	public void put( final String clave, final boolean valor ) {
		datosEjecucionTarea.put( clave, valor );
	}
	
	public void put( final String clave, final char valor ) {
		datosEjecucionTarea.put( clave, valor );
	}
	
	public void put( final String clave, final String valor ) {
		datosEjecucionTarea.put( clave, valor );
	}
	
	/**
	 * Generic entry point for keys and values of any type. As with Map.put, it returns whatever
	 * the map previously held under clave, or null if it held nothing.
	 */
	public Object put( final Object clave, final Object valor ) {
		return datosEjecucionTarea.put( clave, valor ); 
	}
	
	/**
	 * The putAsString overloads store a text form of the value instead of the value itself, so the
	 * entry must be read back with the matching FromString getter. For example, putAsString("n",
	 * 5) followed by getIntFromString("n") gives 5.
	 */
	public void putAsString( final String clave, final boolean valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final Boolean valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final char valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final Character valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final double valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final Double valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final float valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final Float valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}
	
	public void putAsString( final String clave, final int valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}

	public void putAsString( final String clave, final Integer valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}

	public void putAsString( final String clave, final long valor ) {
		datosEjecucionTarea.putAsString( clave, valor );
	}

	public void putAsString( final String clave, final Long valor ) {		
		datosEjecucionTarea.putAsString( clave, valor );
	}

	/**
	 * The typed getters expect the entry to have been stored as that type by the matching put. For
	 * a value stored with putAsString, use the FromString getters instead.
	 */
	public int getInt( final String clave ) {
		return datosEjecucionTarea.getInt( clave );
	}
	
	public long getLong( final String clave ) {
		return datosEjecucionTarea.getLong( clave );
	}

	public float getFloat( final String clave ) {
		return datosEjecucionTarea.getFloat( clave );
	}

	public double getDouble( final String clave ) {
		return datosEjecucionTarea.getDouble( clave );
	}
	
	public boolean getBoolean( final String clave ) {
		return datosEjecucionTarea.getBoolean( clave );
	}
	
	public char getChar( final String clave ) {
		return datosEjecucionTarea.getChar( clave );
	}
	
	public String getString( final String clave ) {
		return datosEjecucionTarea.getString( clave );
	}
	
	/**
	 * The FromString getters parse an entry stored as text. The Value forms and the plain int and
	 * char forms return primitives; the others return wrapper objects. For example,
	 * getIntegerFromString on "42" yields the Integer 42.
	 */
	public int getIntFromString( final String clave ) {
		return datosEjecucionTarea.getIntFromString( clave );
	}
	
	public Integer getIntegerFromString( final String clave ) {
		return datosEjecucionTarea.getIntegerFromString( clave );
	}
	
	public boolean getBooleanValueFromString( final String clave ) {
		return datosEjecucionTarea.getBooleanValueFromString( clave );
	}
	
	public Boolean getBooleanFromString( final String clave ) {
		return datosEjecucionTarea.getBooleanFromString( clave );
	}
	
	public char getCharFromString( final String clave ) {
		return datosEjecucionTarea.getCharFromString( clave );
	}
	
	public Character getCharacterFromString( final String clave ) {
		return datosEjecucionTarea.getCharacterFromString( clave );
	}
	
	public double getDoubleValueFromString( final String clave ) {
		return datosEjecucionTarea.getDoubleValueFromString( clave );
	}
	
	public Double getDoubleFromString( final String clave ) {
		return datosEjecucionTarea.getDoubleFromString( clave );
	}

	public float getFloatValueFromString( final String clave ) {
		return datosEjecucionTarea.getFloatValueFromString( clave );
	}
	
	public Float getFloatFromString( final String clave ) {
		return datosEjecucionTarea.getFloatFromString( clave );
	}
	
	public long getLongValueFromString( final String clave ) {
		return datosEjecucionTarea.getLongValueFromString( clave );
	}
	
	public Long getLongFromString( final String clave ) {
		return datosEjecucionTarea.getLongFromString( clave );
	}
	
	/**
	 * Copies the key set into an array sized to the map, and an empty map gives an empty array.
	 * Every key must be a String, because a key of another type, which put(Object, Object) allows,
	 * makes toArray throw ArrayStoreException.
	 */
	public String[] getClaves() {
		return (String[]) datosEjecucionTarea.keySet().toArray( new String[ datosEjecucionTarea.size() ] );
	}
}
