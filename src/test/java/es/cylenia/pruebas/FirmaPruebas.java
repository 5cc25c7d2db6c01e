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
	private static ServidorTokenStandIn tokens;

	private FirmaPruebas() {
	}

	public static synchronized ServidorFirmaStandIn servidor() throws Exception {
		if (tokens == null) {
			Properties p = new Properties();
			p.setProperty(TOKEN + ".login", "USRTOKENS");
			p.setProperty(TOKEN + ".aplicacion", SISTEMA);
			tokens = new ServidorTokenStandIn(0, p);
		}
		return new ServidorFirmaStandIn(0, "http://127.0.0.1:" + tokens.getPuerto() + "/webtokenser/publictoken.asmx");
	}
}
