package ip2.gdoc.auditoria;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Auditoria de entrada y salida de los metodos publicos de la libreria GDOC: escribe en la
 * traza de auditoria la operacion y su clave.
 */
public class Auditor {

	private static final Logger log = LoggerFactory.getLogger("ip2.gdoc.auditoria");

	private final String clase;

	public Auditor(String clase) {
		this.clase = clase;
	}

	public void inicio(String operacion, Object clave) {
		log.info("INICIO {}.{} [{}]", clase, operacion, clave);
	}

	public void fin(String operacion, Object clave) {
		log.info("FIN {}.{} [{}]", clase, operacion, clave);
	}
}
