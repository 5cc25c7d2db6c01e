/*
 * Builds servlet requests, sessions and responses as dynamic proxies over plain maps, so that an
 * action can be called without a container. peticion and multipart share one private builder. It
 * stores the parameters in a map, serves the body from a byte stream, and routes the attribute
 * methods of the request and of its single session to mapa.
 */
package ip2.comun.consultas;

import ip2.comun.controlapp.control.ContenedorWeb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

/**
 * Test helper of the viewer and screens: the running web application (ContenedorWeb of the web framework) and servlet
 * requests made of maps for calling an action directly.
 */
public final class EntornoPruebas {

	/**
	 * Starts the in-test servlet container of the web framework (its H2 database runs the scripts of
	 * sql/scripts.lst, this part's among them) and returns its DataSource.
	 */
	public static DataSource preparar() throws Exception {
		return ContenedorWeb.arrancar().dataSource;
	}

	/** A request with these parameters (name, value, name, value...) and a session. */
	public static HttpServletRequest peticion(String... parametros) {
		// This request has no content type and an empty body.
		return peticion(null, null, parametros);
	}

	/**
	 * A multipart/form-data request: the parameters as text fields and, when nombreFichero is not
	 * null, the file under the field campoFichero.
	 */
	public static HttpServletRequest multipart(String campoFichero, String nombreFichero, byte[] contenido,
			String... parametros) throws Exception {
		// Writes each name/value pair as a form-data text part. The pairs must come in twos, since
		// an odd count reads past the end of the array.
		String limite = "----limite10";
		java.io.ByteArrayOutputStream cuerpo = new java.io.ByteArrayOutputStream();
		for (int k = 0; k < parametros.length; k += 2) {
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + parametros[k] + "\"\r\n\r\n"
					+ parametros[k + 1] + "\r\n").getBytes("UTF-8"));
		}
		// The file part is added only when nombreFichero is not null, and contenido must then be
		// given.
		if (nombreFichero != null) {
			cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + campoFichero + "\"; filename=\""
					+ nombreFichero + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			cuerpo.write(contenido);
			cuerpo.write("\r\n".getBytes("UTF-8"));
		}
		cuerpo.write(("--" + limite + "--\r\n").getBytes("UTF-8"));
		// The parameters reach only the body, not the map, so getParameter returns null and the
		// action has to parse the multipart body itself.
		return peticion("multipart/form-data; boundary=" + limite, cuerpo.toByteArray());
	}

	private static HttpServletRequest peticion(final String tipo, final byte[] cuerpo, String... parametros) {
		// A null body reads as empty, while getContentLength reports -1 for it.
		final java.io.ByteArrayInputStream entrada = new java.io.ByteArrayInputStream(cuerpo == null ? new byte[0] : cuerpo);
		final Map<String, String[]> params = new HashMap<String, String[]>();
		for (int k = 0; k < parametros.length; k += 2) {
			// A repeated name keeps only its last value.
			params.put(parametros[k], new String[] { parametros[k + 1] });
		}
		final Map<String, Object> atributos = new HashMap<String, Object>();
		final Map<String, Object> atributosSesion = new HashMap<String, Object>();
		// The session keeps its attributes in its own map and always reports the same id.
		final HttpSession sesion = (HttpSession) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpSession.class }, mapa(atributosSesion, "SESION10ABCDEF"));
		return (HttpServletRequest) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) throws Throwable {
						String n = m.getName();
						if (n.equals("getParameter")) {
							String[] v = params.get(a[0]);
							return v == null ? null : v[0];
						}
						if (n.equals("getParameterValues")) {
							return params.get(a[0]);
						}
						if (n.equals("getParameterNames")) {
							return new Vector<String>(params.keySet()).elements();
						}
						if (n.equals("getParameterMap")) {
							return params;
						}
						if (n.equals("getSession")) {
							return sesion;
						}
						if (n.equals("getContextPath")) {
							return "/app";
						}
						// Every header name, not only User-Agent, gets the same browser string.
						if (n.equals("getHeader")) {
							return "Mozilla/5.0";
						}
						if (n.equals("getContentType")) {
							return tipo;
						}
						if (n.equals("getContentLength")) {
							return Integer.valueOf(cuerpo == null ? -1 : cuerpo.length);
						}
						if (n.equals("getCharacterEncoding")) {
							return "UTF-8";
						}
						// Each call wraps the same ByteArrayInputStream, so the body can be read
						// once in all, however many streams are asked for.
						if (n.equals("getInputStream")) {
							return new javax.servlet.ServletInputStream() {
								public int read() {
									return entrada.read();
								}
							};
						}
						// Any other method goes to the attribute handler with a null id; whatever
						// it does not know returns null.
						return mapa(atributos, null).invoke(p, m, a);
					}
				});
	}

	private static InvocationHandler mapa(final Map<String, Object> atributos, final String id) {
		return new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				String n = m.getName();
				if (n.equals("getAttribute")) {
					return atributos.get(a[0]);
				}
				if (n.equals("setAttribute")) {
					atributos.put((String) a[0], a[1]);
					return null;
				}
				if (n.equals("removeAttribute")) {
					atributos.remove(a[0]);
					return null;
				}
				if (n.equals("getAttributeNames")) {
					return Collections.enumeration(atributos.keySet());
				}
				if (n.equals("getId")) {
					return id;
				}
				return null;
			}
		};
	}

	/**
	 * Every method of this response returns null, and nothing written to it is kept.
	 */
	public static HttpServletResponse respuesta() {
		return (HttpServletResponse) Proxy.newProxyInstance(EntornoPruebas.class.getClassLoader(),
				new Class[] { HttpServletResponse.class }, new InvocationHandler() {
					public Object invoke(Object p, Method m, Object[] a) {
						return null;
					}
				});
	}
}
