/*
 * Stand-in for com.sun.net.ssl.HttpsURLConnection, the HTTPS connection type of JSSE before it
 * joined the JDK (removed after JDK 8). It hands every call on to the JDK's
 * javax.net.ssl.HttpsURLConnection for the same URL.
 */
package com.sun.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

/**
 * Unlike the abstract JSSE class, this one opens its own JDK connection. Only the methods
 * overridden here reach that connection, so inherited ones such as getHeaderField answer from this
 * object and give null.
 */
public class HttpsURLConnection extends HttpURLConnection {

	private final javax.net.ssl.HttpsURLConnection con;

	public HttpsURLConnection(URL url) throws IOException {
		super(url);
		this.con = (javax.net.ssl.HttpsURLConnection) new URL(url.toExternalForm()).openConnection();
	}

	public void setSSLSocketFactory(SSLSocketFactory f) {
		con.setSSLSocketFactory(f);
	}

	public void addRequestProperty(String clave, String valor) {
		con.addRequestProperty(clave, valor);
	}

	public void setRequestProperty(String clave, String valor) {
		con.setRequestProperty(clave, valor);
	}

	public void setDoInput(boolean b) {
		con.setDoInput(b);
	}

	public void setDoOutput(boolean b) {
		con.setDoOutput(b);
	}

	public void setUseCaches(boolean b) {
		con.setUseCaches(b);
	}

	public void setRequestMethod(String metodo) throws ProtocolException {
		con.setRequestMethod(metodo);
	}

	public void connect() throws IOException {
		con.connect();
	}

	public OutputStream getOutputStream() throws IOException {
		return con.getOutputStream();
	}

	public InputStream getInputStream() throws IOException {
		return con.getInputStream();
	}

	public int getResponseCode() throws IOException {
		return con.getResponseCode();
	}

	public String getResponseMessage() throws IOException {
		return con.getResponseMessage();
	}

	public void disconnect() {
		con.disconnect();
	}

	public boolean usingProxy() {
		return con.usingProxy();
	}
}
