/*
 * Stand-in for the time-stamp authorities the SDK calls (@firma TSA, FNMT TSA): an RFC 3161 TSA
 * on localhost built on BouncyCastle 1.46's time-stamp generators, answering
 * application/timestamp-query POSTs over HTTP. It signs with the key of a PKCS#12 given at start.
 *
 * It also serves the @firma framed TCP protocol over TLS (what TsaAfirmaTcp speaks): a request
 * frame (4-byte big-endian length, flag 0, RFC 3161 request) is answered with one final frame
 * (length, flag 5, RFC 3161 response) and the connection is closed.
 *
 *   java ... es.cylenia.core.standin.ServidorTSA tsa.p12 password [port [tcpPort|- [tls.p12 tlsPassword]]]
 *   (with tls.p12, the TLS key of its own, the port serves HTTPS and the framed protocol uses that key;
 *   without it, the framed protocol uses tsa.p12; "-" starts no framed protocol)
 */
package es.cylenia.core.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

public class ServidorTSA {

	/** Política de sellado de la TSA local del SDK. */
	public static final String POLITICA = "1.2.840.113533.7.75.0";

	private final PrivateKey clave;

	private final X509Certificate cert;

	private final Certificate[] cadena;

	private HttpServer http;

	private javax.net.ssl.SSLServerSocket tcp;

	private long serie = 1;

	public ServidorTSA(PrivateKey clave, Certificate[] cadena) {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		this.clave = clave;
		this.cert = (X509Certificate) cadena[0];
		this.cadena = cadena;
	}

	/** Respuesta RFC 3161 a una petición codificada. */
	public synchronized byte[] responder(byte[] peticion) throws Exception {
		TimeStampRequest req = new TimeStampRequest(peticion);
		TimeStampTokenGenerator tg = new TimeStampTokenGenerator(clave, cert, TSPAlgorithms.SHA1, POLITICA);
		tg.setCertificatesAndCRLs(CertStore.getInstance("Collection",
				new CollectionCertStoreParameters(Arrays.asList(cadena)), "BC"));
		TimeStampResponseGenerator rg = new TimeStampResponseGenerator(tg, TSPAlgorithms.ALLOWED);
		TimeStampResponse resp = rg.generate(req, BigInteger.valueOf(serie++), new Date(), "BC");
		return resp.getEncoded();
	}

	/** Arranca el servicio HTTPS en localhost con el contexto TLS dado. Devuelve la URL. */
	public String arrancarHTTPS(int puerto, javax.net.ssl.SSLContext ctx) throws IOException {
		com.sun.net.httpserver.HttpsServer s = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), puerto), 0);
		s.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(ctx));
		http = s;
		return servir("https");
	}

	/** Arranca el servicio HTTP en localhost; puerto 0 elige uno libre. Devuelve la URL. */
	public String arrancarHTTP(int puerto) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		return servir("http");
	}

	private String servir(String esquema) {
		http.createContext("/tsa", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] res;
				int codigo = 200;
				try {
					res = responder(leer(ex.getRequestBody()));
				} catch (Exception e) {
					res = String.valueOf(e).getBytes();
					codigo = 400;
				}
				ex.getResponseHeaders().add("Content-Type", "application/timestamp-reply");
				ex.sendResponseHeaders(codigo, res.length);
				OutputStream out = ex.getResponseBody();
				out.write(res);
				out.close();
			}
		});
		http.start();
		return esquema + "://localhost:" + http.getAddress().getPort() + "/tsa";
	}

	/** Arranca el servicio TCP de tramas sobre TLS en localhost. Devuelve el puerto. */
	public int arrancarTCP(int puerto, javax.net.ssl.SSLServerSocketFactory fabrica) throws IOException {
		tcp = (javax.net.ssl.SSLServerSocket) fabrica.createServerSocket(puerto, 5, InetAddress.getLoopbackAddress());
		Thread hilo = new Thread(new Runnable() {
			public void run() {
				while (!tcp.isClosed()) {
					try {
						java.net.Socket s = tcp.accept();
						try {
							java.io.DataInputStream in = new java.io.DataInputStream(s.getInputStream());
							int lon = in.readInt();
							byte flag = in.readByte();
							byte[] req = new byte[lon - 1];
							in.readFully(req);
							byte[] resp;
							byte flagResp = 5;
							try {
								if (flag != 0) throw new IOException("Trama no soportada: " + flag);
								resp = responder(req);
							} catch (Exception e) {
								resp = String.valueOf(e).getBytes();
								flagResp = 6;
							}
							java.io.DataOutputStream out = new java.io.DataOutputStream(s.getOutputStream());
							out.writeInt(resp.length + 1);
							out.writeByte(flagResp);
							out.write(resp);
							out.flush();
						} finally {
							s.close();
						}
					} catch (IOException e) {
						// conexión cerrada o servidor parado
					}
				}
			}
		}, "ServidorTSA-tcp");
		hilo.setDaemon(true);
		hilo.start();
		return tcp.getLocalPort();
	}

	public void parar() {
		if (http != null) http.stop(0);
		try {
			if (tcp != null) tcp.close();
		} catch (IOException e) {
			// ya cerrado
		}
	}

	static byte[] leer(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
		return bos.toByteArray();
	}

	/** Carga clave y cadena de un PKCS#12. */
	static Object[] cargar(String p12, String pwd) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(p12);
		try {
			ks.load(in, pwd.toCharArray());
		} finally {
			in.close();
		}
		for (Enumeration e = ks.aliases(); e.hasMoreElements();) {
			String a = (String) e.nextElement();
			if (ks.isKeyEntry(a)) return new Object[] { ks.getKey(a, pwd.toCharArray()), ks.getCertificateChain(a) };
		}
		throw new IllegalArgumentException("El PKCS#12 no tiene clave privada");
	}

	public static void main(String[] args) throws Exception {
		Object[] kc = cargar(args[0], args[1]);
		ServidorTSA tsa = new ServidorTSA((PrivateKey) kc[0], (Certificate[]) kc[1]);
		int puerto = args.length > 2 ? Integer.parseInt(args[2]) : 0;
		javax.net.ssl.SSLContext ctx = null;
		if (args.length > 3) {
			String almacen = args.length > 5 ? args[4] : args[0];
			String clave = args.length > 5 ? args[5] : args[1];
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(almacen);
			ks.load(in, clave.toCharArray());
			in.close();
			javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, clave.toCharArray());
			ctx = javax.net.ssl.SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
		}
		System.out.println("TSA RFC 3161 en " + (args.length > 5 ? tsa.arrancarHTTPS(puerto, ctx) : tsa.arrancarHTTP(puerto)));
		if (args.length > 3 && !"-".equals(args[3])) {
			System.out.println("TSA por tramas TCP/TLS en localhost:"
					+ tsa.arrancarTCP(Integer.parseInt(args[3]), ctx.getServerSocketFactory()));
		}
	}
}
