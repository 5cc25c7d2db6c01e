package ip2.gdoc.core.utilidades;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FechaUtils {
	
	public static final Logger log = LoggerFactory.getLogger(FechaUtils.class);
	
	/**
	 * The quoted 'Z' is matched as a literal character, not read as an offset, so the parser's own
	 * time zone decides the instant.
	 */
	public static final String FORMATO_FECHA_ZULU_FECHA_HORA		= "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public static final String FORMATO_FECHA_YYYYMMDD_HORA			= "yyyy-MM-dd HH:mm:ss";
	public static final String FORMATO_FECHA_DDMMYYYY_HORA			= "dd-MM-yyyy HH:mm:ss";
	public static final String FORMATO_FECHA_HORA_POR_DEFECTO		= "yyyy-MM-dd'T'HH:mm:ss'+'";
	
	public static final String FORMATO_TIME_ZONE_UTC 					= "UTC";
	public static final String FORMATO_TIME_ZONE_CET 					= "CET";
	public static final String FORMATO_TIME_ZONE_EUROPE_MADRID			= "Europe/Madrid";
	
	
	/**
	 * Método rara convertir fechas en formato UTC a formato espaniol (YYYY-MM-DD HH:MM:SS EUROPA/MADRID)
	 * @param fecha
	 * @return
	 */
	public static String formateafechaCET(String fecha) {	
		
		// Null or empty input returns an empty string, never null.
		if (!StringUtils.isEmpty(fecha)) {
			try {
				/**
				 * Primero tenemos que convertir la fecha de entrada en un objeto Date. Para eso usamos la clase
				 * SimpleDateFormat pero deberemos establecer previamente el TimeZone al formato UTC.
				 */
				DateFormat formatEntrada = new SimpleDateFormat(FORMATO_FECHA_ZULU_FECHA_HORA);
				// Without this the literal Z would be ignored and the time read in the JVM default
				// zone.
				formatEntrada.setTimeZone(TimeZone.getTimeZone(FORMATO_TIME_ZONE_UTC));
				Date dateEntrada = formatEntrada.parse(fecha);
				
				/**
				 * Ahora podemos pasar el objeto Date obtenido a un String en el formato que nos interesa
				 * previamente tenemos que cambiar el TimeZone. El simpleDateFormat normalmente usa el por 
				 * defecto Java Virtual Machine (JVM).
				 */
				SimpleDateFormat formatSalida = new SimpleDateFormat(FORMATO_FECHA_YYYYMMDD_HORA);
				// Europe/Madrid applies summer time. For example, "2020-07-01T10:00:00Z" gives
				// "2020-07-01 12:00:00 CET", and "2020-01-01T10:00:00Z" gives "2020-01-01 11:00:00
				// CET".
				formatSalida.setTimeZone(TimeZone.getTimeZone(FORMATO_TIME_ZONE_EUROPE_MADRID));
				// The CET suffix is fixed text and does not change during summer time.
				String fechaSalida = formatSalida.format(dateEntrada) + " " + FORMATO_TIME_ZONE_CET;
				return fechaSalida;
			} catch(Exception e) {
				// Input that cannot be parsed is returned unchanged instead of throwing.
				return fecha;
			}	
		}
		return "";	
	}
	
	/**
	 * Metodo para convertir una fecha en formato ZULU a formato dd-MM-yyyy HH:mm:ss
	 * @param sFechaZulu
	 * @return
	 * @throws ParseException
	 */
	public static String formateaFechaZulu(String sFechaZulu) throws ParseException{
		//the format where we put the Zulu date hour, and " Z " key should be mounted like that
		final SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_FECHA_ZULU_FECHA_HORA);
		// We parse the Date format Zulu to date
		final Date fechaFirma = sdf.parse(sFechaZulu);
		// we reformat the date from the specific format
		return DateFormatUtils.format(fechaFirma, FORMATO_FECHA_DDMMYYYY_HORA);
	}
	
	/**
	 * Metodo para convertir una fecha en formato ZULU a otra con un formato dado
	 * @param sFechaZulu
	 * @param patron
	 * @return
	 * @throws ParseException
	 */
	public static String formateaFechaZulu(String sFechaZulu, String patron) throws ParseException{
		//the format where we put the Zulu date hour, and " Z " key should be mounted like that
		final SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_FECHA_ZULU_FECHA_HORA);
		// We parse the Date format Zulu to date
		final Date fechaFirma = sdf.parse(sFechaZulu);
		// we reformat the date from the specific format
		return DateFormatUtils.format(fechaFirma, patron);
	}

}
