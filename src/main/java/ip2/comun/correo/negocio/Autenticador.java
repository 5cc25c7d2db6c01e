package ip2.comun.correo.negocio;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Define el mecanismo para obtener las credenciales requeridas para JavaMail.
 */
public class Autenticador extends Authenticator {

	/**
	 * <p>Objeto para almacenar las credenciales de autenticación.</p>
	 */
	private PasswordAuthentication auth;

	/**
	 * Constructor.
	 * 
	 * @param login Login del usuario de autenticación.
	 * @param password Password del usuario de autenticación.
	 */
	public Autenticador(String login, String password) {
		auth = new PasswordAuthentication(login, password);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return auth;
	}
}
