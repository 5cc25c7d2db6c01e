/*
 * Runs a console check of the signing and verification libraries. It logs in with a PKCS#12 file,
 * signs a fixed message and reads the signing certificate. It then checks that certificate's dates
 * and prints its fields and the signer's CA details. Finally it verifies the signature against the
 * message and checks the signer certificate for revocation. The steps share three static helpers.
 * Login must come before signing and certificate lookup, and logout is reached after the main
 * block unless the validity check returns early.
 */
package es.cylenia.core.test;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.cms.pkcs7.verification.SIAP7Verification;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * <p>Título: </p>
 * SIAP7VerifyExample
 * <p>Descripción: </p>
 * Clase para comprobar que las librerías funcionan correctamente.
 */
public class SIAP7VerifyExample  {
  /**
   * Built when the class loads, so a failure here happens before main runs; the verifier and the
   * X509 helper read the same configuration path.
   */
  protected static final SIAP7Verification verificar = new SIAP7Verification("C:\\Temp\\SIASDK\\CA.ini");
  protected static final SIAP7Sign firmar = new SIAP7Sign();
  protected static final SIAX509 x509 = new SIAX509("C:\\Temp\\SIASDK\\CA.ini");

  public static void main(String[] arg) {
    byte[] resultado = null;
    byte[] mensaje = null;
    BufferedReader in=null;

    try {
      // Logger flags are passed as strings built from integers.
      SIALogger.setProperty("SIALogLevel", String.valueOf(3));
      SIALogger.setProperty("SIALogFile", "c:\\temp\\SDK_Verificacion.log");
      SIALogger.setProperty("SIALogsToFile", String.valueOf(0));
      SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
      SIALogger.setProperty("SIAPrintDate", String.valueOf(0));


      try {
        // A login failure is only logged, so signing is still attempted and may return null.
        firmar.loginPKCS12("c:\\temp\\SIASDK\\Servidor.p12", "<PKCS12_PASSWORD>");
      }
      catch(SIAException e) {
        SIALogger.println(1, e);
      }

      mensaje = "hola".getBytes();

        resultado = firmar.sign("hola".getBytes(), true);


      // Only when no signature came back is a line read from standard input, and it is taken
      // as resultado.
      if (resultado==null) {
        SIALogger.println(3, "Introduzca la firma: ");
        in = new BufferedReader(new InputStreamReader(System.in));
        String intermedio =in.readLine();
        if (null != intermedio) resultado = intermedio.getBytes();
      }

      // The bytes under key X509 are taken as the server certificate, so the table must contain
      // that key for the validity check to get input.
      Hashtable ht = firmar.getCertificateInfo();
      Enumeration campos = ht.keys();
      byte[] cert= (byte []) ht.get("X509");

      try{
        SIALogger.println(2, "  - Se va a comprobar si el certificado del servidor ha caducado...");
        // Checked against the current time; a failure logs and returns, which also skips the
        // logout at the end.
        x509.checkValidity(cert, new Date());
      }
      catch (SIAException e) {
        SIALogger.println(1, e);
        return;
      }
      SIALogger.println(2, "==============================================");
      SIALogger.println(2, "  - Información del certificado de servidor ...");
      while (campos.hasMoreElements()) {
        String k = (String) campos.nextElement();
        SIALogger.println(2, "       " + k + " = " + ht.get(k));
      }
      SIALogger.println(2, "==============================================");

      SIALogger.println(2, "  - Información de la CA del firmante ...");
      try{
        // CA details are derived from the signature bytes, not the server certificate; a failure
        // here is logged and the run continues.
        ht = x509.getCACertificateInfo(resultado);
        campos = ht.keys();
        while (campos.hasMoreElements()) {
          String k = (String) campos.nextElement();
          SIALogger.println(2, "       " + k + " = " + ht.get(k));
        }
      }
      catch (SIAException e) {
        SIALogger.println(1, e);
      }

      SIALogger.println(2, "==============================================");
      SIALogger.println(2, "  - Verificando la firma...");
      // Reaching the next line means verify did not throw; its table describes the signer.
      ht = verificar.verify(resultado,mensaje);
      SIALogger.println(2,"  - Firma verificada correctamente.");

      SIALogger.println(2,"==============================================");
      SIALogger.println(2,"  - Información del firmante ...");
      campos = ht.keys();
      while (campos.hasMoreElements()) {
        String k = (String) campos.nextElement();
        SIALogger.println(2,"       " + k + " = " + ht.get(k));
      }

      SIALogger.println(2,"==============================================");
      SIALogger.println(2,"  - Comprobación de CRL con plazo ampliado...");

      // The signer certificate comes from the verification result, and isRevoked is negated so
      // true means not revoked.
      byte[] b_cert_usu = (byte []) ht.get("X509");
      boolean cert_valido = false;
      cert_valido = !x509.isRevoked(b_cert_usu);
      if (cert_valido)
        SIALogger.println(2, "Certificado VÁLIDO.");
      else
        SIALogger.println(2, "Certificado REVOCADO.");
    }
    catch (SIAException e) {
      String codigo_error;
      codigo_error = e.getErrorCode();
      SIALogger.println(1, e);
      // The error code chooses the message. Codes 520 and 521 both mean an expired CRL still
      // within the extended period, read as valid and revoked respectively. Code 523 is expired
      // beyond that period, 524 or 525 means no CRL access, and any other code is reported as a
      // general error.
      if ("520".equals(codigo_error))
       SIALogger.println(1, "CRL caducada, pero dentro de plazo ampliado. Certificado VÁLIDO");
      else if ("521".equals(codigo_error))
      // caducada, pero dentro del plazo extra -> REVOCADO
       SIALogger.println(1, "CRL caducada, pero dentro de plazo ampliado. Certificado REVOCADO");
      else if ("523".equals(codigo_error))
      // caducada y fuera del plazo extra
       SIALogger.println(1, "CRL caducada y fuera de plazo ampliado. No se comprueba el certificado.");
      else if ("524".equals(codigo_error) || "525".equals(codigo_error))
       SIALogger.println(1, "No se tiene acceso a las CRLs.");
      else
       SIALogger.println(1, "Error general.");
    }

    catch (SecurityException e) { SIALogger.println(1, e); }
    catch (IOException e) {SIALogger.println(1, e);}
    catch (RuntimeException e) { SIALogger.println(1, e); }
    // Runs in its own try so a logout failure is only logged.
    try {
      firmar.logout();
    }catch (SIAException e) { SIALogger.println(1, e); }
  }
}
