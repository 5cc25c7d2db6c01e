package es.cylenia.pruebas;

import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

/**
 * Entorno de las pruebas del servicio: base de datos H2 en modo Oracle con el esquema y los datos
 * de src/main/resources, publicada como jdbc/SgifeDS (tras el stand-in de Oracle) en un contexto JNDI de prueba.
 */
public final class EntornoPruebas implements InitialContextFactory {

	private static JdbcDataSource fuente;
	/** La de jdbc/SgifeDS: la misma base detr&aacute;s del stand-in de Oracle (CONNECT BY y (+)). */
	private static javax.sql.DataSource fuenteOracle;

	public static synchronized JdbcDataSource baseDatos() throws Exception {
		if (fuente == null) {
			fuente = new JdbcDataSource();
			fuente.setURL("jdbc:h2:mem:sgife;MODE=Oracle;DB_CLOSE_DELAY=-1");
			try (Connection c = fuente.getConnection()) {
				for (String r : new String[] { "sgife-esquema.sql", "sgife-datos.sql" }) {
					RunScript.execute(c, new InputStreamReader(
							EntornoPruebas.class.getResourceAsStream("/es/cylenia/comunes/BBDD/" + r), "UTF-8"));
				}
			}
			fuenteOracle = oracle.standin.BaseDatosOracle.envolver(fuente);
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, EntornoPruebas.class.getName());
		}
		return fuente;
	}

	/**
	 * The service's signing key in a keystore database (H2 file in the folder) filled by the keystore tool, set as
	 * keystore.jdbc.url: the default signer, so every system signs its case files with it.
	 */
	public static java.security.KeyStore.PrivateKeyEntry almacenClaves(java.io.File dir) throws Exception {
		java.security.KeyPair k = es.cylenia.core.PruebasPKI.claves();
		java.security.cert.X509Certificate c = es.cylenia.core.PruebasPKI.ca("CN=Servicio SGIFE,O=Pruebas,C=ES", k);
		java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("firma", k.getPrivate(), "secreta".toCharArray(), new java.security.cert.Certificate[] { c });
		java.io.File p12 = new java.io.File(dir, "servicio.bin");
		try (java.io.FileOutputStream fos = new java.io.FileOutputStream(p12)) {
			ks.store(fos, "secreta".toCharArray());
		}
		java.io.File cer = es.cylenia.core.PruebasPKI.escribir(new java.io.File(dir, "servicio.cer"), c.getEncoded());
		java.io.File xml = new java.io.File(dir, "claves.xml");
		java.nio.file.Files.write(xml.toPath(), ("<claves><esteganografia>secreta</esteganografia><defecto digest=\"SHA1\" private=\"" + p12
				+ "\" public=\"" + cer + "\" publicsign=\"" + cer + "\"/></claves>").getBytes("UTF-8"));
		// La herramienta de importacion guarda sus parametros en estaticos: se ejecuta en su JVM
		String url = "jdbc:h2:file:" + new java.io.File(dir, "ks").getAbsolutePath() + ";MODE=Oracle";
		Process p = new ProcessBuilder(new java.io.File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "-Dkeystore.jdbc.url=" + url + ";INIT=RUNSCRIPT FROM 'classpath:keystore/keystore.sql'",
				es.mellelin.keystore.manager.ImportarJDBCXMLCert.class.getName(), "-FILE_NAME=" + xml.getPath()).redirectErrorStream(true)
				.redirectOutput(new java.io.File(dir, "importar.txt")).start();
		if (!p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS) || p.exitValue() != 0) {
			throw new IllegalStateException("importar claves: " + new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, "importar.txt").toPath())));
		}
		System.setProperty("keystore.jdbc.url", url);
		return new java.security.KeyStore.PrivateKeyEntry(k.getPrivate(), new java.security.cert.Certificate[] { c });
	}

	/** Ejecuta sentencias SQL de preparaci&oacute;n. */
	public static void sql(String... sentencias) throws Exception {
		try (Connection c = baseDatos().getConnection(); Statement st = c.createStatement()) {
			for (String s : sentencias) {
				st.execute(s);
			}
		}
	}

	public Context getInitialContext(Hashtable<?, ?> entorno) {
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
				(proxy, metodo, args) -> {
					if ("lookup".equals(metodo.getName())) {
						String nombre = String.valueOf(args[0]);
						return nombre.isEmpty() ? proxy : "jdbc/SgifeDS".equals(nombre) ? fuenteOracle : null;
					}
					return null;
				});
	}
}
