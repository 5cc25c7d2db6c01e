/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers. It posts the request to the @firma DSS verify
 * service, here the stand-in es.gob.afirma.standin.DSSAfirmaVerifyServer, at the URL set by the
 * system property afirma.dss.url or, failing that, by ip3/afirma.properties on the class path.
 */
package es.gob.afirma.afirma5ServiceInvoker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Invocación de los servicios de @firma por HTTP. */
public class Afirma5ServiceInvokerFacade {

	public static final String URL_PROPERTY = "afirma.dss.url";

	private static final Afirma5ServiceInvokerFacade INSTANCE = new Afirma5ServiceInvokerFacade();

	public static Afirma5ServiceInvokerFacade getInstance() {
		return INSTANCE;
	}

	private static String url(Properties props) throws Exception {
		if (props != null && props.getProperty(URL_PROPERTY) != null) return props.getProperty(URL_PROPERTY);
		String u = System.getProperty(URL_PROPERTY);
		if (u != null) return u;
		Properties p = new Properties();
		InputStream is = Afirma5ServiceInvokerFacade.class.getClassLoader().getResourceAsStream("ip3/afirma.properties");
		if (is != null) {
			p.load(is);
			is.close();
		}
		u = p.getProperty(URL_PROPERTY);
		if (u == null) throw new Exception("No se ha configurado " + URL_PROPERTY);
		return u;
	}

	public String invokeService(String xml, String service, String method, String appId) throws Exception {
		return invoke(xml, service, method, appId, null);
	}

	public String invokeService(String xml, String service, String method, Properties props) throws Exception {
		return invoke(xml, service, method, props == null ? null : props.getProperty("applicationName"), props);
	}

	private String invoke(String xml, String service, String method, String appId, Properties props) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url(props) + "/" + service + "/" + method).openConnection();
		con.setConnectTimeout(10000);
		con.setReadTimeout(20000);
		con.setDoOutput(true);
		con.setRequestMethod("POST");
		con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		if (appId != null) con.setRequestProperty("X-Afirma-AppId", appId);
		OutputStream os = con.getOutputStream();
		os.write(xml.getBytes(StandardCharsets.UTF_8));
		os.close();
		InputStream is = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = is.read(b)) > 0;) baos.write(b, 0, n);
		is.close();
		if (con.getResponseCode() >= 400) throw new Exception("Error HTTP " + con.getResponseCode() + " de @firma");
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}
}
