/*
 * Calls doPost of SIAP7VerifyServletExample directly, with request and response built as dynamic
 * proxies: the request answers only getParameter, from a map, and the response only getWriter,
 * into a StringWriter; every other call returns null. The PKI from SIAP7VerifyExampleTest.montar
 * supplies CA.ini and the valid signer's PKCS#12. The test replaces the servlet's verifier,
 * certificate checker and signer with ones built on those files, signs hola, and posts it once
 * with the same message and once with an altered one.
 */
package es.cylenia.core.test.servlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.cms.pkcs7.verification.SIAP7Verification;
import static es.cylenia.core.test.SIAP7VerifyExampleTest.*;

import es.cylenia.core.test.SIAP7VerifyExampleTest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** POST al servlet de ejemplo con una firma PKCS#7 hecha en la prueba, buena y luego alterada. */
public class SIAP7VerifyServletExampleTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void pki() throws Exception {
		SIAP7VerifyExampleTest.montar(tmp);
	}

	@AfterClass
	public static void parar() {
		SIAP7VerifyExampleTest.parar();
	}


	/**
	 * Returns the text doPost wrote through getWriter; parameters missing from the map come back
	 * as null.
	 */
	private static String post(SIAP7VerifyServletExample servlet, Map<String, String> params) {
		StringWriter out = new StringWriter();
		HttpServletRequest rq = (HttpServletRequest) Proxy.newProxyInstance(getLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(p, m, a) -> "getParameter".equals(m.getName()) ? params.get(a[0]) : null);
		HttpServletResponse rs = (HttpServletResponse) Proxy.newProxyInstance(getLoader(),
				new Class<?>[] { HttpServletResponse.class },
				(p, m, a) -> "getWriter".equals(m.getName()) ? new PrintWriter(out) : null);
		servlet.doPost(rq, rs);
		return out.toString();
	}

	private static ClassLoader getLoader() {
		return SIAP7VerifyServletExampleTest.class.getClassLoader();
	}

	@Test
	public void firmaBuenaYAlterada() throws Exception {
		SIAP7VerifyServletExample servlet = new SIAP7VerifyServletExample();
		// La ruta fija C:\Temp\SIASDK del servlet apunta aquí a los ficheros de la prueba.
		servlet.verificar = new SIAP7Verification(ini.getPath());
		servlet.x509 = new SIAX509(ini.getPath());
		servlet.firmar = new SIAP7Sign();
		servlet.firmar.loginPKCS12(p12Bueno.getPath(), PWD);
		// The signature bytes are turned into a string and posted as the resultado parameter next
		// to the signed message.
		String firma = new String(servlet.firmar.sign("hola".getBytes(), true));
		String r = post(servlet, Map.of("resultado", firma, "mensaje", "hola"));
		assertTrue(r, r.contains("Verification OK."));
		assertTrue(r, r.contains("LIDO."));
		assertFalse(r, r.contains("REVOCADO"));
		// One extra character in mensaje must make verification fail, and the response must
		// contain the fragment digo: instead of the OK line.
		r = post(servlet, Map.of("resultado", firma, "mensaje", "hola!"));
		assertFalse(r, r.contains("Verification OK."));
		assertTrue(r, r.contains("digo: "));
		servlet.destroy();
	}
}
