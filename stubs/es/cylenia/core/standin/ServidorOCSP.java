/*
 * Stand-in for the OCSP responders the SDK asks (the CA's OCSPUrl in the CA ini): an RFC 2560
 * responder on localhost built on BouncyCastle 1.46's OCSP generators. It answers for the
 * certificates of one CA from that CA's CRL: good, revoked (with the CRL's date and reason), or
 * unknown for another issuer; it signs with the responder key given at start.
 *
 *   java ... es.cylenia.core.standin.ServidorOCSP ocsp.p12 password ca.cer ca.crl [port]
 */
package es.cylenia.core.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.ocsp.RevokedInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.ocsp.BasicOCSPResp;
import org.bouncycastle.ocsp.BasicOCSPRespGenerator;
import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.CertificateStatus;
import org.bouncycastle.ocsp.OCSPReq;
import org.bouncycastle.ocsp.OCSPRespGenerator;
import org.bouncycastle.ocsp.Req;
import org.bouncycastle.ocsp.RevokedStatus;
import org.bouncycastle.ocsp.UnknownStatus;

public class ServidorOCSP {

	private final PrivateKey clave;

	private final X509Certificate[] cadena;

	private final X509Certificate ca;

	private final X509CRL crl;

	private HttpServer http;

	public ServidorOCSP(PrivateKey clave, Certificate[] cadena, X509Certificate ca, X509CRL crl) {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		this.clave = clave;
		this.cadena = new X509Certificate[cadena.length];
		for (int i = 0; i < cadena.length; i++) this.cadena[i] = (X509Certificate) cadena[i];
		this.ca = ca;
		this.crl = crl;
	}

	/** Respuesta OCSP a una petición codificada (malformedRequest si no es una petición OCSP). */
	public synchronized byte[] responder(byte[] peticion) throws Exception {
		OCSPReq req;
		try {
			req = new OCSPReq(peticion);
		} catch (IOException e) {
			return new OCSPRespGenerator().generate(OCSPRespGenerator.MALFORMED_REQUEST, null).getEncoded();
		}
		BasicOCSPRespGenerator gen = new BasicOCSPRespGenerator(cadena[0].getPublicKey());
		Req[] reqs = req.getRequestList();
		for (int i = 0; i < reqs.length; i++) {
			CertificateID id = reqs[i].getCertID();
			CertificateID deLaCA = new CertificateID(id.getHashAlgOID(), ca, id.getSerialNumber());
			Object estado;
			if (!deLaCA.equals(id)) {
				estado = new UnknownStatus();
			} else {
				X509CRLEntry e = crl.getRevokedCertificate(id.getSerialNumber());
				estado = (e == null) ? CertificateStatus.GOOD : (e.getRevocationReason() == null)
						? new RevokedStatus(new RevokedInfo(new DERGeneralizedTime(e.getRevocationDate()), null))
						: new RevokedStatus(e.getRevocationDate(), e.getRevocationReason().ordinal());
			}
			gen.addResponse(id, (CertificateStatus) estado);
		}
		BasicOCSPResp basica = gen.generate("SHA1withRSA", clave, cadena, new Date(), "BC");
		return new OCSPRespGenerator().generate(OCSPRespGenerator.SUCCESSFUL, basica).getEncoded();
	}

	/** Arranca el servicio HTTP en localhost; puerto 0 elige uno libre. Devuelve la URL. */
	public String arrancarHTTP(int puerto) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		http.createContext("/ocsp", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] res;
				int codigo = 200;
				try {
					res = responder(ServidorTSA.leer(ex.getRequestBody()));
				} catch (Exception e) {
					res = String.valueOf(e).getBytes();
					codigo = 400;
				}
				ex.getResponseHeaders().add("Content-Type", "application/ocsp-response");
				ex.sendResponseHeaders(codigo, res.length);
				OutputStream out = ex.getResponseBody();
				out.write(res);
				out.close();
			}
		});
		http.start();
		return "http://localhost:" + http.getAddress().getPort() + "/ocsp";
	}

	public void parar() {
		if (http != null) http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		Object[] kc = ServidorTSA.cargar(args[0], args[1]);
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		InputStream in = new FileInputStream(args[2]);
		X509Certificate ca = (X509Certificate) cf.generateCertificate(in);
		in.close();
		in = new FileInputStream(args[3]);
		X509CRL crl = (X509CRL) cf.generateCRL(in);
		in.close();
		ServidorOCSP s = new ServidorOCSP((PrivateKey) kc[0], (Certificate[]) kc[1], ca, crl);
		System.out.println("OCSP en " + s.arrancarHTTP(args.length > 4 ? Integer.parseInt(args[4]) : 0));
	}
}
