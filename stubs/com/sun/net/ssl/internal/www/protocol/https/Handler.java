/*
 * Stand-in for com.sun.net.ssl.internal.www.protocol.https.Handler, the https: URL handler of
 * JSSE before it joined the JDK (removed after JDK 8): it opens com.sun.net.ssl connections.
 */
package com.sun.net.ssl.internal.www.protocol.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

	protected URLConnection openConnection(URL url) throws IOException {
		return new com.sun.net.ssl.HttpsURLConnection(url);
	}

	protected int getDefaultPort() {
		return 443;
	}
}
