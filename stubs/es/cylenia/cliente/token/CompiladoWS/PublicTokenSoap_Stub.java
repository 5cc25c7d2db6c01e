/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (publictoken.asmx, operación Registrado), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenSG.ValTokenSG. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.token.CompiladoWS;

/** Cliente del puerto PublicTokenSoap_Stub. */
public class PublicTokenSoap_Stub {

	private String direccion = "https://tokens-central.example/webtokenser/publictoken.asmx";

	public void _setProperty(String nombre, Object valor) {
		if ("javax.xml.rpc.service.endpoint.address".equals(nombre)) {
			direccion = (String) valor;
		}
	}

	public RegistradoResponse registrado(Registrado peticion) throws java.rmi.RemoteException {
		return new RegistradoResponse(es.cylenia.cliente.token.CompiladoWS.LlamadaDocumento.invocar(direccion, "Registrado", peticion.campos()));
	}
}
