package ip2.gdoc.auditoria;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Auditoria de las llamadas a los clientes del servicio SGIFE: anota la clase cliente, el tipo
 * de llamada y la operacion con su clave.
 */
public class AuditorSgife {

	private static final Logger log = LoggerFactory.getLogger("ip2.gdoc.auditoria.sgife");

	private final String clase;
	private final String tipo;

	public AuditorSgife(String clase, String tipo) {
		this.clase = clase;
		this.tipo = tipo;
	}

	public void inicio(String operacion, Object clave) {
		log.info("INICIO [{}] {}.{} [{}]", tipo, clase, operacion, clave);
	}

	public void fin(String operacion, Object clave) {
		log.info("FIN [{}] {}.{} [{}]", tipo, clase, operacion, clave);
	}
}
