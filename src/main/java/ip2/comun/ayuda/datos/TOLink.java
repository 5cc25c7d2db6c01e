/*
 * Opens the content behind URLREC. With a servlet context, it first asks the web application for
 * that path as a resource. When there is no context, or the resource is not found, it treats
 * URLREC as an absolute URL and reads it over a connection.
 */
package ip2.comun.ayuda.datos;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.ServletContext;

/** Informacion de ayuda
 */
public class TOLink implements TOAyudaWriter {

	private String URLREC         = null;
	private ServletContext context      = null;

	public TOLink(String URLREC, ServletContext context) {
		super();
		this.URLREC = URLREC;
		this.context = context;
	}

	public TOLink(String URLREC) {
		super();
		this.URLREC = URLREC;
	}

	/**
	 * @see ip2.comun.ayuda.datos.TOAyudaWriter#getStream()
	 */
	public InputStream getStream() throws ExcepcionFuncional {
		InputStream in = null;
		try
		{
			//es link relativo o absoluto?

			if (context != null) {
				in = context.getResourceAsStream(URLREC);
			}

			if ((context==null) || (in == null))
			{
				//es link absoluto, habrá que conectar al servidor
				URL url = new URL(URLREC);
				URLConnection conexion = url.openConnection();

				// LEE EL flujo de bytes
				in = conexion.getInputStream();
		    }

			return in;
		}
		catch(Exception exception)
		{
			Object[]args = new Object[0];
			// Any failure, such as a malformed URL or an unreachable server, is reported as this
			// one functional error code.
			throw new ExcepcionFuncional("FRACC.AYD.DIS.FUN.002", "TOLink", "getStream", args, "Info");

		}
	}

	public void setURLREC(String URLREC) {
		this.URLREC = URLREC;
	}

	public String getURLREC() {
		return URLREC;
	}
}
