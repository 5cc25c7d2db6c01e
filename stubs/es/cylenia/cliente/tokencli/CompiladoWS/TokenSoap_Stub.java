/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (token.asmx, operaciones Usuario, NombreCompleto, UsuarioEntorno y Dni), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenCL.ValTokenCL. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.tokencli.CompiladoWS;

/** Cliente del puerto TokenSoap_Stub. */
public class TokenSoap_Stub {

	private String direccion = "http://tokens.example/tokenc/token.asmx";

	public void _setProperty(String nombre, Object valor) {
		if ("javax.xml.rpc.service.endpoint.address".equals(nombre)) {
			direccion = (String) valor;
		}
	}

	public UsuarioResponse usuario(Usuario peticion) throws java.rmi.RemoteException {
		return new UsuarioResponse(es.cylenia.cliente.token.CompiladoWS.LlamadaDocumento.invocar(direccion, "Usuario", peticion.campos()));
	}

	public NombreCompletoResponse nombreCompleto(NombreCompleto peticion) throws java.rmi.RemoteException {
		return new NombreCompletoResponse(es.cylenia.cliente.token.CompiladoWS.LlamadaDocumento.invocar(direccion, "NombreCompleto", peticion.campos()));
	}

	public UsuarioEntornoResponse usuarioEntorno(UsuarioEntorno peticion) throws java.rmi.RemoteException {
		return new UsuarioEntornoResponse(es.cylenia.cliente.token.CompiladoWS.LlamadaDocumento.invocar(direccion, "UsuarioEntorno", peticion.campos()));
	}

	public DniResponse dni(Dni peticion) throws java.rmi.RemoteException {
		return new DniResponse(es.cylenia.cliente.token.CompiladoWS.LlamadaDocumento.invocar(direccion, "Dni", peticion.campos()));
	}
}
