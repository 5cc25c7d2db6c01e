/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (token.asmx, operaciones Usuario, NombreCompleto, UsuarioEntorno y Dni), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenCL.ValTokenCL. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.tokencli.CompiladoWS;

/** Servicio con el puerto TokenSoap_Stub. */
public class Token_Impl {

	public Object getTokenSoap() {
		return new TokenSoap_Stub();
	}
}
