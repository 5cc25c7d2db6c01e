/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (token.asmx, operaciones Usuario, NombreCompleto, UsuarioEntorno y Dni), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenCL.ValTokenCL. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.tokencli.CompiladoWS;

/** Respuesta Dni. */
public class DniResponse {

	private final String resultado;

	DniResponse(String resultado) {
		this.resultado = resultado;
	}

	public String getDniResult() {
		return resultado;
	}
}
