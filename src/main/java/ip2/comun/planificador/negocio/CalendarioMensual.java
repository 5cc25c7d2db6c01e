/*
 * Adapts a Quartz MonthlyCalendar, which excludes days of the month by number, to the Calendario
 * contract. The wrapped instance starts with no base and every call delegates to it. setCalendar
 * either adopts a monthly calendar as is or wraps any other one as its base.
 */
package ip2.comun.planificador.negocio;

import org.quartz.impl.calendar.MonthlyCalendar;

public class CalendarioMensual extends Calendario {

	private MonthlyCalendar calendarioMensual = new MonthlyCalendar();

	protected void setMonthlyCalendar(MonthlyCalendar calendarioMensual) {
		this.calendarioMensual = calendarioMensual;
	}

	protected MonthlyCalendar getMonthlyCalendar() {
		return calendarioMensual;
	}

	public void setCalendar(org.quartz.Calendar calendario) {
		if (calendario instanceof MonthlyCalendar)
			calendarioMensual = (MonthlyCalendar) calendario;
		else {
			// Any other calendar type becomes the base of a new monthly calendar, whose own day
			// exclusions start fresh.
			MonthlyCalendar mc = new MonthlyCalendar(calendario);
			calendarioMensual = mc;
		}

	}

	public org.quartz.Calendar getCalendar() {
		return calendarioMensual;
	}

	public void setDescripcion(String nombreCalendario) {
		calendarioMensual.setDescription(nombreCalendario);

	}

	public String getDescripcion() {
		return calendarioMensual.getDescription();
	}

	public long getProximoMomentoIncluido(long timeStamp) {
		return calendarioMensual.getNextIncludedTime(timeStamp);
	}

	public boolean isMomentoIncluido(long timeStamp) {
		return calendarioMensual.isTimeIncluded(timeStamp);
	}

	public boolean estanExcluidosTodosLosDias() {
		return calendarioMensual.areAllDaysExcluded();
	}

	public boolean[] getDiasExcluidos() {
		return calendarioMensual.getDaysExcluded();
	}

	public boolean isDiaExcluido(int dia) {
		return calendarioMensual.isDayExcluded(dia);
	}

	/**
	 * Days run from 1 to 31 in Quartz, so after setDiaExcluido(15, true), isDiaExcluido(15)
	 * returns true.
	 */
	public void setDiaExcluido(int diaMes, boolean excluir) {
		calendarioMensual.setDayExcluded(diaMes, excluir);
	}

	public void setDiasExcluidos(boolean[] dias) {
		calendarioMensual.setDaysExcluded(dias);

	}

}
