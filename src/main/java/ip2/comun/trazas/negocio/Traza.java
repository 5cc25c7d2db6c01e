package ip2.comun.trazas.negocio;

import org.apache.log4j.Logger;

/**
 * Trazas de la aplicaci&oacute;n sobre log4j 1.2.
 * <p>Cada l&iacute;nea lleva una categor&iacute;a libre (p.ej. "FRACC.DAO"), la clase y el m&eacute;todo:
 * <code>categoria - clase.metodo::mensaje</code>. El logger es el de la clase que traza, de modo que
 * la configuraci&oacute;n de log4j decide por paquete qu&eacute; se escribe.</p>
 */
public class Traza {

	/** Salto de l&iacute;nea para componer trazas de varias l&iacute;neas. */
	public static final String RETORNO_CARRO = System.getProperty("line.separator");

	/** Logger de la clase que traza. */
	private final Logger logger;

	/** Nombre de la clase que traza. */
	private final String clase;

	public Traza(Class c) {
		this.logger = Logger.getLogger(c);
		this.clase = c.getName();
	}

	public Logger getLogger() {
		return logger;
	}

	public boolean isClassDebugEnabled() {
		return logger.isDebugEnabled();
	}

	private String linea(String cat, String metodo, String msg) {
		return cat + " - " + clase + "." + metodo + "::" + msg;
	}

	public void debug(String cat, String metodo, String msg) {
		if (logger.isDebugEnabled()) {
			logger.debug(linea(cat, metodo, msg));
		}
	}

	public void info(String cat, String metodo, String msg) {
		logger.info(linea(cat, metodo, msg));
	}

	public void warn(String cat, String metodo, String msg) {
		logger.warn(linea(cat, metodo, msg));
	}

	public void warn(String cat, String metodo, String msg, Throwable t) {
		logger.warn(linea(cat, metodo, msg), t);
	}

	public void error(String cat, String metodo, String msg, Throwable t) {
		logger.error(linea(cat, metodo, msg), t);
	}

	public void fatal(String cat, String metodo, String msg, Throwable t) {
		logger.fatal(linea(cat, metodo, msg), t);
	}

	public void entradaMetodo(String cat, String metodo) {
		debug(cat, metodo, "Entrada");
	}

	public void salidaMetodo(String cat, String metodo) {
		debug(cat, metodo, "Salida");
	}

	public static void debug(String cat, Class c, String metodo, String msg) {
		new Traza(c).debug(cat, metodo, msg);
	}

	public static void info(String cat, Class c, String metodo, String msg) {
		new Traza(c).info(cat, metodo, msg);
	}

	public static void warn(String cat, Class c, String metodo, String msg) {
		new Traza(c).warn(cat, metodo, msg);
	}

	public static void warn(String cat, Class c, String metodo, String msg, Throwable t) {
		new Traza(c).warn(cat, metodo, msg, t);
	}

	public static void error(String cat, Class c, String metodo, String msg, Throwable t) {
		new Traza(c).error(cat, metodo, msg, t);
	}

	public static void fatal(String cat, Class c, String metodo, String msg, Throwable t) {
		new Traza(c).fatal(cat, metodo, msg, t);
	}

	public static void entradaMetodo(String cat, Class c, String metodo) {
		new Traza(c).entradaMetodo(cat, metodo);
	}
}
