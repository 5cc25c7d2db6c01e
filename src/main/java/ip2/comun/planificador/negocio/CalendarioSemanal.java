/*
 * Adapts a Quartz WeeklyCalendar, which by default excludes Saturday and Sunday, to the Calendario
 * contract. The wrapped instance starts from that library default and every call delegates to it.
 * A later setCalendar or setWeeklyCalendar replaces every exclusion made before.
 */
package ip2.comun.planificador.negocio;

import org.quartz.impl.calendar.WeeklyCalendar;

public class CalendarioSemanal extends Calendario {

	private WeeklyCalendar calendarioSemanal = new WeeklyCalendar();

	protected void setWeeklyCalendar(WeeklyCalendar calendarioSemanal) {
		this.calendarioSemanal = calendarioSemanal;
	}

	protected WeeklyCalendar getWeeklyCalendar() {
		return calendarioSemanal;
	}

	public void setCalendar(org.quartz.Calendar calendario) {
		if (calendario instanceof WeeklyCalendar)
			calendarioSemanal = (WeeklyCalendar) calendario;
		else {
			// Other calendar types are kept as the base of a new weekly calendar, which brings its
			// own default weekend exclusions.
			WeeklyCalendar wc = new WeeklyCalendar(calendario);
			calendarioSemanal = wc;
		}
	}

	public org.quartz.Calendar getCalendar() {
		return calendarioSemanal;
	}

	public void setDescripcion(String nombreCalendario) {
		calendarioSemanal.setDescription(nombreCalendario);

	}

	public String getDescripcion() {
		return calendarioSemanal.getDescription();
	}

	public long getProximoMomentoIncluido(long timeStamp) {
		return calendarioSemanal.getNextIncludedTime(timeStamp);
	}

	public boolean isMomentoIncluido(long timeStamp) {
		return calendarioSemanal.isTimeIncluded(timeStamp);
	}

	public boolean estanExcluidosTodosLosDias() {
		return calendarioSemanal.areAllDaysExcluded();
	}

	public boolean[] getDiasExcluidos() {
		return calendarioSemanal.getDaysExcluded();
	}

	public boolean isDiaExcluido(int diaSemana) {
		return calendarioSemanal.isDayExcluded(diaSemana);
	}

	/**
	 * diaSemana uses the java.util.Calendar day constants, for example Calendar.MONDAY, which is
	 * 2.
	 */
	public void setDiaExcluido(int diaSemana, boolean excluir) {
		calendarioSemanal.setDayExcluded(diaSemana, excluir);
	}

	public void setDiasExcluidos(boolean[] diasSemana) {
		calendarioSemanal.setDaysExcluded(diasSemana);

	}

}
