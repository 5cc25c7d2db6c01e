/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (publictoken.asmx, operación Registrado), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenSG.ValTokenSG. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.token.CompiladoWS;

/** Respuesta Registrado. */
public class RegistradoResponse {

	private final String resultado;

	RegistradoResponse(String resultado) {
		this.resultado = resultado;
	}

	public String getRegistradoResult() {
		return resultado;
	}
}
