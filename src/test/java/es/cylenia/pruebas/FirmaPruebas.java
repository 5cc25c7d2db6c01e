package es.cylenia.pruebas;

import es.cylenia.servicio.standin.ServidorFirmaStandIn;
import fracc.standin.ServidorTokenStandIn;

import java.util.Properties;

/**
 * The signature service stand-in of the tests, with the token service it asks; {@link #TOKEN} is an
 * application token of the system {@link #SISTEMA}, registered by the service user of the server's
 * data (USUCLITOKEN).
 */
public final class FirmaPruebas {

	public static final String SISTEMA = "SIS";
	public static final String TOKEN = "TKSIS".repeat(16);
	/** The tokens the token service stand-in has issued. */
	public static final Properties EMITIDOS = new Properties();
	private static ServidorTokenStandIn tokens;

	private FirmaPruebas() {
	}

	/** The port of the token service stand-in the signature service asks. */
	public static int puertoTokens() {
		return tokens.getPuerto();
	}

	public static synchronized ServidorFirmaStandIn servidor() throws Exception {
		if (tokens == null) {
			EMITIDOS.setProperty(TOKEN + ".login", "USRTOKENS");
			EMITIDOS.setProperty(TOKEN + ".aplicacion", SISTEMA);
			tokens = new ServidorTokenStandIn(0, EMITIDOS);
		}
		return new ServidorFirmaStandIn(0, "http://127.0.0.1:" + tokens.getPuerto() + "/webtokenser/publictoken.asmx");
	}
}
