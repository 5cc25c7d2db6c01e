/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (token.asmx, operaciones Usuario, NombreCompleto, UsuarioEntorno y Dni), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenCL.ValTokenCL. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.tokencli.CompiladoWS;

/** Petición Usuario. */
public class Usuario {

	private String id;
	private String tiempo;
	private String usuarioServicio;
	private String passwordUsuarioServicio;

	public void setId(String id) {
		this.id = id;
	}

	public void setTiempo(String tiempo) {
		this.tiempo = tiempo;
	}

	public void setUsuarioServicio(String usuarioServicio) {
		this.usuarioServicio = usuarioServicio;
	}

	public void setPasswordUsuarioServicio(String passwordUsuarioServicio) {
		this.passwordUsuarioServicio = passwordUsuarioServicio;
	}

	String[][] campos() {
		return new String[][] { { "id", id }, { "tiempo", tiempo }, { "usuarioServicio", usuarioServicio },
				{ "passwordUsuarioServicio", passwordUsuarioServicio } };
	}
}
