package es.cylenia.conn;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Properties;

public final class Connect {

	/**
	 * <p>Constructor privado para que la clase sea solo de m&eacute;todos est&aacute;ticos</p>
	 */
	private Connect() {
		// No hacemos nada
	}

	/**
	 * <p>Codigo HTTP de respuesta 200 OK.</p>
	 */
	private static final int CODIGO_200_OK = 200;



	/**
	 * <p>Method used to connect with an OCSP server.</p>
	 *
	 * @param requestInput
	 *            [in] byte[]. Byte array with the OCSP request encoded.
	 * @param urlPeticion
	 *            [in] String. url of the OCSP server.
	 * @param proxy
	 *            [in] String. value of "Proxy" used on the HTTP connection.
	 * @param puerto
	 *            [in] String. value of port used on the proxy server.
	 * @return byte[]. OCSP response.
	 * @throws ConnectionException
	 *             if the communication with server is not
	 *             established properly.
	 */
	public static synchronized byte[] sendOCSPRequestHTTP(byte[] requestInput, String urlPeticion, String proxy, String puerto) throws ConnectionException {
		// Se crea la URL con la direccion de la peticion.
		DataOutputStream dout = null;
		String proxyHostPrevio = System.getProperty("http.proxyHost");
		String proxyPortPrevio = System.getProperty("http.proxyPort");
		try {

			URL url = new URL(urlPeticion);

			//obtenemos valores del proxy del sistema
			HttpURLConnection urlConn = null;
			Properties systemSettings = System.getProperties();
			//asignamos los nuevos valores del proxy en el sistema
			if (proxy != null && !proxy.equals("")) {
				systemSettings.put("http.proxyHost", proxy);
			}
			if (puerto != null && !puerto.equals("")) {
				systemSettings.put("http.proxyPort", puerto);
			}
			System.setProperties(systemSettings);
			//Se conecta con un servidor HTTP a traves de la url de la peticion especificada.
			SIALogger.println(3, "Pre open ocsp");
			urlConn = (HttpURLConnection) url.openConnection();
			SIALogger.println(3, "Post open ocsp");
			//se le indica el metodo para enviar la peticion
			urlConn.setRequestMethod("POST");
			urlConn.getRequestProperties();
			//Cabecera de la comunicacion
			urlConn.setRequestProperty("Content-Type", "application/ocsp-request");
			//es necesario para que la operacion los flujos de entrada y salida
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			//Se usan instancias de data para escribir en la salida y recibir de la respuesta.
			dout = new DataOutputStream(urlConn.getOutputStream());
			SIALogger.println(3, "Pre write socket ocsp");
			//se envia la petición por el canal de salida.
			dout.write(requestInput, 0, requestInput.length);
			SIALogger.println(3, "Post write socke ocsp");
			dout.flush();
			//Obtiene lo qu el servidor OCSP responde a la peticion previamente hecha.
			try{
				SIALogger.println(3, "Código de respuesta que obtenemos: " + urlConn.getResponseCode());
				if ((urlConn.getResponseCode() != CODIGO_200_OK) && (urlConn.getResponseCode() != HttpURLConnection.HTTP_ACCEPTED)) {
					throw new ConnectionException("Connection not established properly. HttpURLConnection.getResponseCode()= " + urlConn.getResponseCode());
				}
			} catch (ConnectionException exc) {
				throw exc;
			} catch (Exception exc) {
				SIALogger.println(1, "No se pudo obtener respuesta del OCSP " + urlPeticion);
				throw new ConnectionException("No se pudo obtener respuesta del OCSP " + urlPeticion);
			}
			byte[] bLeido = SIAUtils.readInputStream(urlConn.getInputStream(), 4096);
			return bLeido;
		} catch (MalformedURLException e) {
			throw new ConnectionException(e);
		} catch (ProtocolException e) {
			throw new ConnectionException(e);
		} catch (IOException e) {
			throw new ConnectionException(e);
		} finally {
			//RESTAURAMOS EL PROXY DEL SISTEMA
			Properties systemSettings = System.getProperties();
			//devolvemos el contenido previo del proxy
			if (proxy != null && !proxy.equals("")) {
				if (proxyHostPrevio != null) {
					systemSettings.put("http.proxyHost", proxyHostPrevio);
				} else {
					systemSettings.remove("http.proxyHost");
				}
			}
			if (puerto != null && !puerto.equals("")) {
				if (proxyPortPrevio != null) {
					systemSettings.put("http.proxyPort", proxyPortPrevio);
				} else {
					systemSettings.remove("http.proxyPort");
				}
			}
			if (null != dout) {
							try {
					dout.close();
				} catch (IOException e) {
					// No hacemos nada
				}
						}
		}
	}


	/**
	 * <p>Method used to connect with a TS server.</p>
	 *
	 * @param requestInput
	 *            [in] byte[]. Byte array with the TS request encoded.
	 * @param urlPeticion
	 *            [in] String. url of the TS server.
	 * @return byte[]. TSA response.
	 * @throws ConnectionException
	 *             if the communication with server is not
	 *             established properly.
	 */
	public static byte[] sendTSRequestHTTP(byte[] requestInput, String urlPeticion) throws ConnectionException {
		// Se crea la URL con la direccion de la peticion.
		DataOutputStream dout = null;
		try {
			URL url = null;
			url = new URL(urlPeticion);
			//Se conecta con un servidor HTTP a traves de la url de la peticion especificada.
			HttpURLConnection urlConn = null;
			urlConn = (HttpURLConnection) url.openConnection();
			//Cabecera de la comunicacion
			urlConn.setRequestProperty("Content-Type", "application/timestamp-query");
			//es necesario para que la operacion tenga al menos un flujo de entrada o salida
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			//Se usan instancias de data para escribir en la salida y recibir de la respuesta.
			dout = new DataOutputStream(urlConn.getOutputStream());
			//se envia la petición por el canal de salida.
			dout.write(requestInput, 0, requestInput.length);
			dout.flush();
			//Obtiene lo qu el servidor TS responde a la peticion previamente hecha.
			SIALogger.println(3, "Código de respuesta que obtenemos: " + urlConn.getResponseCode());
			if (urlConn.getResponseCode() == CODIGO_200_OK) {
				byte[] bLeido = SIAUtils.readInputStream(urlConn.getInputStream(), 4096);
				return bLeido;
			} else {
				throw new ConnectionException("Connection not established properly. HttpURLConnection.getResponseCode()= " + urlConn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			throw new ConnectionException(e);
		} catch (IOException e) {
			throw new ConnectionException(e);
		} finally {
			if (null != dout) {
				try {
					dout.close();
				} catch (IOException e) {
					// No hacemos nada
				}
			}
		}
	}

	public static void main(String[] args) {
		try {
			SIAUtils.writeToFile("c:\\resultado.txt", sendOCSPRequestHTTP("esto es una prueba".getBytes(), args[0], args[1], args[2]));
		} catch (ConnectionException e) {
			e.printStackTrace();
		} catch (SIAException e) {
			e.printStackTrace();
		}
	}
}
