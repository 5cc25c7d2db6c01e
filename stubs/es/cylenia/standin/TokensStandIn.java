/*
 * Stand-in de los dos servicios web .NET de tokens (publictoken.asmx: Registrado; token.asmx:
 * Usuario, NombreCompleto, UsuarioEntorno, Dni). Resuelve cada token contra su tabla de tokens
 * emitidos y contesta "0#valor" o "1#error", como los servicios reales. No forma parte del
 * producto.
 */
package es.cylenia.standin;

import java.util.HashMap;
import java.util.Map;

public class TokensStandIn extends ServidorSOAP {

	/** token -> {usuario, nombre completo, entorno, dni} */
	private final Map<String, String[]> tokens = new HashMap<String, String[]>();
	private final String usuarioServicio;
	private final String passwordServicio;

	public TokensStandIn(String usuarioServicio, String passwordServicio) {
		this.usuarioServicio = usuarioServicio;
		this.passwordServicio = passwordServicio;
	}

	public void emitir(String token, String usuario, String nombre, String entorno, String dni) {
		tokens.put(token, new String[] { usuario, nombre, entorno, dni });
	}

	protected String nombreRetorno() {
		return "Result";
	}

	protected String responder(String ruta, String operacion, Map<String, String> p) {
		if (!usuarioServicio.equals(p.get("usuarioServicio"))
				|| ("Registrado".equals(operacion) && !passwordServicio.equals(p.get("passwordUsuarioServicio")))) {
			return "2#Usuario de servicio no autorizado";
		}
		String[] datos = tokens.get(p.get("id"));
		if (datos == null) {
			return "1#Token no registrado";
		}
		if ("Registrado".equals(operacion) || "Usuario".equals(operacion)) {
			return "0#" + datos[0];
		}
		if ("NombreCompleto".equals(operacion)) {
			return "0#" + datos[1];
		}
		if ("UsuarioEntorno".equals(operacion)) {
			return "0#" + datos[2];
		}
		if ("Dni".equals(operacion)) {
			return "0#" + datos[3];
		}
		throw new IllegalArgumentException("Operacion desconocida: " + operacion);
	}
}
