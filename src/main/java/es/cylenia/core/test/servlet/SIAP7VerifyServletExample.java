/*
 * Checks a posted signature against its message and shows the result as an HTML page. The
 * constructor builds the verifier, signer and certificate helper. init sets up logging and logs
 * the signer into a PKCS#12 keystore, and destroy logs it out again. For each request, doPost
 * prints these in order: the escaped inputs, the server certificate, the signer's CA data, the
 * verification result and a revocation check. It turns any library error code into a message on
 * the page.
 */
package es.cylenia.core.test.servlet;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.cms.pkcs7.verification.SIAP7Verification;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SIAP7VerifyServletExample extends HttpServlet {
	/**
	 * Prefix for each error line that init and destroy write to standard error.
	 */
	private static final String ERROR = "error : ";
	private static final long serialVersionUID = -3928174245741897387L;

	/**
	 * One servlet instance serves all requests, so this verifier is shared by every doPost call.
	 */
	protected SIAP7Verification verificar;
	
	/**
	 * Holds the keystore login made in init and ended in destroy; doPost reads the server
	 * certificate details from it after that login.
	 */
	protected SIAP7Sign firmar;
	
	/**
	 * Used to read the signer's CA data and to check revocation; built from the same path as the
	 * verifier.
	 */
	protected SIAX509 x509;
	
	public SIAP7VerifyServletExample() {
		// The objects built here are created once per servlet instance, before the container calls
		// init.
		String ruta = "C:\\Temp\\SIASDK\\CA.ini";
		verificar = new SIAP7Verification(ruta);
		firmar = new SIAP7Sign();
		x509 = new SIAX509(ruta);
	}
	
	public void init() {
		// Logging is configured first so that the login messages below already go to the file and
		// console chosen here.
		SIALogger.setProperty("SIALogLevel", String.valueOf(3));
		SIALogger.setProperty("SIALogFile", "C:\\Temp\\SIASDK\\SDK_Verificacion.log");
		SIALogger.setProperty("SIALogsToFile", String.valueOf(1));
		SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
		SIALogger.setProperty("SIAPrintDate", String.valueOf(0));
		
		SIALogger.println(2, "Logs activados...");
		
		// Login failures are only printed, not rethrown, so the servlet still starts and later
		// requests run without a completed login.
		try {
			String ruta1 = "C:\\Temp\\SIASDK\\servidor.p12";
			String password1 = "<PKCS12_PASSWORD>";
			firmar.loginPKCS12(ruta1, password1);
			
			SIALogger.println(2, "LOGIN OK...");
		} catch (SecurityException e) {
			System.err.println(ERROR + e.getMessage());
			System.err.println(ERROR + e.toString());
			e.printStackTrace();
		} catch (SIAException e) {
			System.err.println(ERROR + e.getErrorCode());
			System.err.println(ERROR + e.getDescription());
			System.err.println(ERROR + e.getStack());
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(ERROR + e.getMessage());
		}
	}

	@Override
	public void destroy() {
		// Logout errors are printed and swallowed so that shutdown goes on.
		try {
			firmar.logout();
		} catch (SecurityException e) {
			System.err.println(ERROR + e.getMessage());
			System.err.println(ERROR + e.toString());
			e.printStackTrace();
		} catch (SIAException e) {
			System.err.println(ERROR + e.getErrorCode());
			System.err.println(ERROR + e.getDescription());
			System.err.println(ERROR + e.getStack());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Escapes HTML special characters so request data can be echoed safely. */
	private static String escapeHtml(final String s) {
		// Ampersands must be replaced first; otherwise the ampersands of the entities just added
		// would be escaped again, turning '<' into '&amp;lt;'.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	public final void doPost(final HttpServletRequest req, final HttpServletResponse resp) {
		// Stays null until getWriter succeeds, so the catch blocks and finally can tell whether
		// anything can be sent to the client.
		PrintWriter writer = null;
		byte[] resultado;
		byte[] mensaje;
		Hashtable ht;
		Enumeration enumClaves;
		String k;
		
		try {
			writer = resp.getWriter();
			
			writer.println("<HTML><BODY>");
			
			// A missing parameter makes getParameter return null, and the NullPointerException
			// ends in the generic Exception handler below. The bytes use the platform default
			// charset.
			resultado = req.getParameter("resultado").getBytes();
			writer.println("  - Resultado de la firma: " + escapeHtml(new String(resultado)));
			
			writer.println("<BR><BR>");
			
			mensaje = req.getParameter("mensaje").getBytes();
			writer.println("  - Mensaje: " + escapeHtml(new String(mensaje)));
			
			writer.println("<BR><BR>");
			writer.println(" - Server certificate information ...");
			writer.println("<BR>");
			
			// Entries are printed in the Hashtable's unspecified key order.
			ht = firmar.getCertificateInfo();
			enumClaves = ht.keys();
			while (enumClaves.hasMoreElements()) {
				k = (String) enumClaves.nextElement();
				writer.println("       " + k + " = " + ht.get(k));
				writer.println("<BR>");
			}
			// Emptied once printed, before ht is reused for the signer data.
			ht.clear();
			
			writer.println("<BR>");
			writer.println("  - Signer certificate information ...");
			writer.println("<BR><BR>");
			
			// Errors here are reported on the page but do not stop the request, so verification
			// below still runs.
			try {
				ht = x509.getCACertificateInfo(resultado);
				enumClaves = ht.keys();
				while (enumClaves.hasMoreElements()) {
					k = (String) enumClaves.nextElement();
					writer.println("       " + escapeHtml(k) + " = " + escapeHtml(String.valueOf(ht.get(k))));
					writer.println("<BR>");
				}
				writer.println("<BR><BR>");
			} catch (SIAException e) {
				writer.println(" Code: " + e.getErrorCode());
				writer.println("<BR>");
				writer.println(" Message: " + e.getDescription());
				writer.println("<BR>");
				writer.println(" Stack Trace: " + e.getStack());
				writer.println("<BR><BR><BR>");
			} catch (Exception e) {
				writer.println(" Message: " + escapeHtml(String.valueOf(e.getMessage())));
				writer.println("<BR><BR><BR>");
			} finally {
				// Also runs after an exception; ht then still refers to the server table emptied
				// above, so this clear changes nothing.
				ht.clear();
			}
			
			writer.println("  - Verifying ...");
			writer.println("<BR><BR>");
			// An exception here skips the rest of the page and goes to the outer catch blocks;
			// otherwise the check is reported as OK.
			ht = verificar.verify(resultado, mensaje);
			writer.println("  - Verification OK.");
			writer.println("<BR><BR><BR>");
			
			writer.println("  - Signer Information ...");
			writer.println("<BR>");
			enumClaves = ht.keys();
			while (enumClaves.hasMoreElements()) {
				k = (String) enumClaves.nextElement();
				writer.println("       " + escapeHtml(k) + " = " + escapeHtml(String.valueOf(ht.get(k))));
				writer.println("<BR>");
			}

			writer.println("<BR><BR>");
			writer.println("  - Comprobación de CRL con plazo ampliado...");
			writer.println("<BR><BR>");
			
			// Signer certificate bytes taken from the verification result under the key X509; they
			// feed the revocation check.
			byte[]b_cert_usu = (byte[]) ht.get("X509");
			boolean certValido = false;

			// A false result from isRevoked marks the certificate valid; errors from the check go
			// to the SIAException handler below.
			certValido = !x509.isRevoked(b_cert_usu);

			if (certValido) 
			{	 
				writer.println (" Certificado VÁLIDO.");
				writer.println ("<BR>");
				writer.println ("<BR>");
			}
			else 
			{
				writer.println (" Certificado REVOCADO.");
				writer.println ("<BR>");
				writer.println ("<BR>");
			}

			writer.println("<BR>");
			writer.println("OK.");
			writer.println("</BODY></HTML>");
		} catch (SIAException e) { 
			// Codes are compared as strings. As the printed texts state, 520 and 521 mean an
			// expired CRL within the extended period with the certificate valid or revoked, and
			// 523 means an expired CRL outside it with no check. 524 and 525 get a short report
			// without the stack.
			String codigo_error = e.getErrorCode();
			
			if (writer != null) {
				if ("520".equals(codigo_error)) {
					writer.println(" CRL caducada, pero dentro de plazo ampliado. Certificado VÁLIDO");
					writer.println(" Código: " + e.getErrorCode());
					writer.println(" Mensaje: " + e.getDescription());
					writer.println("<BR>");
				} else if ("521".equals(codigo_error)) {
					writer.println(" CRL caducada, pero dentro de plazo ampliado. Certificado REVOCADO");
					writer.println(" Código: " + e.getErrorCode());
					writer.println(" Mensaje: " + e.getDescription());
					writer.println("<BR>");
				} else if ("523".equals(codigo_error)) {
					writer.println(" CRL caducada y fuera de plazo ampliado. No se comprueba el certificado.");
					writer.println(" Código: " + e.getErrorCode());
					writer.println(" Mensaje: " + e.getDescription());
					writer.println("<BR>");
				} else if ("524".equals(codigo_error) || "525".equals(codigo_error)) {
					writer.println(" Excepción.");
					writer.println(" Código: " + e.getErrorCode());
					writer.println(" Mensaje: " + e.getDescription());
				} else {
					writer.println(" Excepción.");
					writer.println("<BR>");
					writer.println(" Código: " + e.getErrorCode());
					writer.println("<BR>");
					writer.println(" Mensaje: " + e.getDescription());
					writer.println("<BR>");
					writer.println(" Pila: " + e.getStack());
				}
			}
		} catch (SecurityException e) {
			System.err.println("SecurityException : " + e.getMessage());
			System.err.println("SecurityException : " + e.toString());
			e.printStackTrace();
			
			if (null != writer) {
				writer.println("SecurityException : " + e.getMessage());
				writer.println("SecurityException : " + e.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Exception: " + e.getMessage());
			
			if (null != writer) {
				writer.println(e.getMessage());
			}
		} finally {
			// The writer is closed whatever happened, and a failing close is ignored.
			if (null != writer) {
				try {
					writer.close();
				} catch (Exception ex) {}
			}
		}
	}
}
