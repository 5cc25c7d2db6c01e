package ip3.sgife.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Conversión entre xs:dateTime y Date. Admite también la zona escrita tras un espacio y sin
 * dos puntos, como en "2013-07-09T12:36:35 +0200".
 */
public class XSDateTimeCustomBinder {

	private static final Pattern ZONA = Pattern.compile("\\s*([+-]\\d{2}):?(\\d{2})$");

	/**
	 * @return la fecha, o null si el texto no es una fecha válida
	 */
	public static Date parseDateTime(String s) {
		if (s == null) return null;
		String str = s.trim();
		Matcher m = ZONA.matcher(str);
		if (m.find()) {
			str = str.substring(0, m.start()) + m.group(1) + ":" + m.group(2);
		}
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(str).toGregorianCalendar().getTime();
		} catch (IllegalArgumentException e) {
			return null;
		} catch (DatatypeConfigurationException e) {
			return null;
		}
	}

	/**
	 * @return la fecha en forma xs:dateTime con zona, p.ej. 2013-07-09T12:36:35+02:00
	 */
	public static String printDateTime(Date dt) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(dt);
	}
}
