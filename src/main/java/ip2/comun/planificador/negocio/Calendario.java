/*
 * Abstract contract for wrapping one Quartz calendar: subclasses expose it to the scheduler and
 * answer inclusion queries on millisecond timestamps.
 */
package ip2.comun.planificador.negocio;

public abstract class Calendario {

	public abstract void setCalendar(org.quartz.Calendar calendario);

	public abstract org.quartz.Calendar getCalendar();

	public abstract String getDescripcion();

	public abstract void setDescripcion(String nomreCalendario);

	public abstract boolean isMomentoIncluido(long timeStamp);

	public abstract long getProximoMomentoIncluido(long timeStamp);

}
