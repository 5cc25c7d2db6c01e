/*
 * Adapts a Quartz HolidayCalendar, which excludes whole listed dates, to the Calendario contract.
 * Every method delegates to the single wrapped instance, so replacing it through setCalendar or
 * setHolidayCalendar leaves behind the dates added to the earlier one.
 */
package ip2.comun.planificador.negocio;

import java.util.Date;
import java.util.SortedSet;

import org.quartz.impl.calendar.HolidayCalendar;

public class CalendarioFestivo extends Calendario {

	private HolidayCalendar calendarioFestivo;

	public CalendarioFestivo() {
		calendarioFestivo = new HolidayCalendar();
	}

	public CalendarioFestivo(Calendario calendarioBase) {
		// Chains the base's Quartz calendar, so a time counts as included only if the base also
		// includes it.
		calendarioFestivo = new HolidayCalendar(calendarioBase.getCalendar());
	}

	public void setCalendar(org.quartz.Calendar calendario) {
		if (calendario instanceof HolidayCalendar)
			calendarioFestivo = (HolidayCalendar) calendario;
		else {
			// A calendar of another type becomes the base of a fresh, empty holiday calendar
			// instead of being rejected.
			HolidayCalendar hc = new HolidayCalendar(calendario);
			calendarioFestivo = hc;
		}

	}

	public org.quartz.Calendar getCalendar() {
		return calendarioFestivo;
	}

	protected void setHolidayCalendar(HolidayCalendar calendarioFestivo) {
		this.calendarioFestivo = calendarioFestivo;
	}

	protected HolidayCalendar getHolidayCalendar() {
		return calendarioFestivo;
	}

	public void setDescripcion(String nombreCalendario) {
		calendarioFestivo.setDescription(nombreCalendario);
	}

	public String getDescripcion() {
		return calendarioFestivo.getDescription();
	}

	public long getProximoMomentoIncluido(long timeStamp) {
		return calendarioFestivo.getNextIncludedTime(timeStamp);
	}

	public boolean isMomentoIncluido(long timeStamp) {
		return calendarioFestivo.isTimeIncluded(timeStamp);
	}

	/**
	 * Quartz keys these exclusions by day, so any time on that date is excluded.
	 */
	public void addDiaExcluido(Date festivo) {
		calendarioFestivo.addExcludedDate(festivo);

	}

	public SortedSet getDiasExcluidos() {
		return calendarioFestivo.getExcludedDates();
	}

	public void borraDiaExcluido(Date festivo) {
		calendarioFestivo.removeExcludedDate(festivo);

	}

}
