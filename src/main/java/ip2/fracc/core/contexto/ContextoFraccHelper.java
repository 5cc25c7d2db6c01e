package ip2.fracc.core.contexto;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.seguridad.negocio.Usuario;

/**
 * Acceso al contexto FRACC de la peticion en curso: es la sesion de aplicacion de ip2.comun
 * (AppSessionHelper), con sus atributos y el usuario autenticado.
 */
public class ContextoFraccHelper {

	public static Object getAtributo(String nombre) {
		return AppSessionHelper.getAttribute(nombre);
	}

	public static Usuario getUsuario() {
		return AppSessionHelper.getUsuario();
	}
}
