package es.cylenia.core.browser.mozilla;

import java.io.File;
import java.security.AuthProvider;
import java.security.Security;

/**
 * Carga el almacén NSS del perfil de Firefox del usuario como proveedor PKCS#11.
 */
public final class MozillaKeyStoreUtilities
{
	private MozillaKeyStoreUtilities() {}

	/**
	 * Crea y registra el proveedor SunPKCS11 sobre la base de datos NSS (solo lectura) del
	 * perfil por defecto de Firefox. En Windows las librerías NSS son las de la instalación de
	 * Firefox; en el resto se usan las del sistema.
	 */
	public static AuthProvider loadNSS() throws Exception
	{
		boolean windows = System.getProperty("os.name").toLowerCase().startsWith("win");
		String home = System.getProperty("user.home");
		File perfiles = windows ? new File(System.getenv("APPDATA"), "Mozilla/Firefox/Profiles")
				: new File(home, ".mozilla/firefox");
		String perfil = null;
		File[] files = perfiles.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory() && files[i].getName().matches(".+\\.default.*")) {
				perfil = files[i].getCanonicalPath().replace('\\', '/');
			}
		}
		if (perfil == null) {
			throw new Exception("No se encontró el perfil de Firefox en " + perfiles);
		}
		String config = "name = NSS\n";
		if (windows) {
			File firefox = new File(System.getenv("ProgramFiles"), "Mozilla Firefox");
			config += "nssLibraryDirectory = \"" + firefox.getPath().replace('\\', '/') + "\"\n";
		}
		// los perfiles actuales guardan la base de datos NSS en formato SQLite (cert9.db)
		if (new File(perfil, "cert9.db").exists()) {
			perfil = "sql:" + perfil;
		}
		config += "nssSecmodDirectory = \"" + perfil + "\"\nnssDbMode = readOnly\nnssModule = keystore\n";
		AuthProvider provider = (AuthProvider) Security.getProvider("SunPKCS11").configure("--" + config);
		Security.addProvider(provider);
		return provider;
	}
}
