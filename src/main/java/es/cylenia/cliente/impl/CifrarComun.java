/*
 * Encrypts a byte payload for recipients whose certificates are read from files. The cryptography
 * is delegated to one SIAP7Crypt instance, which loginComun opens from a PKCS#12 key store and
 * logoutComun ends. The sample main logs in, encrypts for three recipients and then for one, and
 * decrypts both results with DescifrarComun.
 */
package es.cylenia.cliente.impl;

import es.cylenia.core.cms.pkcs7.crypt.SIAP7Crypt;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import iaik.x509.X509Certificate;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.CertificateException;

public class CifrarComun {

    /**
     * One cryptographic session per instance, shared by loginComun, cifrarComun and logoutComun.
     */
    private SIAP7Crypt cifrador = new SIAP7Crypt();

    public CifrarComun() {

    }

    public void loginComun(String ruta_p12, String pwd_p12) throws SIAException {
        cifrador.loginPKCS12(ruta_p12, pwd_p12);
    }

    /**
     * Loads one X509 certificate per path, in array order, then encrypts for all of them. If a
     * file is missing, unreadable or not a certificate, it throws code 110. Any other exception
     * while loading gives 103, and crypt is then never reached. An empty path array reaches crypt
     * with no recipients.
     */
    public byte[] cifrarComun(String[] ficheros_crt_destino, byte[] original, boolean base64) throws SIAException {
        X509Certificate[] destinatarios = new X509Certificate[ficheros_crt_destino.length];

        BufferedInputStream bis = null;
        for (int i = 0; i < ficheros_crt_destino.length; i++) {
            try {
                // Each stream is closed in the finally block of its own iteration, before the next
                // file is opened.
                bis = new BufferedInputStream(new FileInputStream(ficheros_crt_destino[i]));
                destinatarios[i] = new X509Certificate(bis);
            } catch (FileNotFoundException e) {
                SIALogger.println(3, "Fichero no encontrado: " + ficheros_crt_destino[i]);
                throw new SIAException("110");
            } catch (CertificateException e) {
                SIALogger.println(3, "Fichero no encontrado: " + ficheros_crt_destino[i]);
                throw new SIAException("110");
            } catch (IOException e) {
                SIALogger.println(3, "Problemas al leer el Fichero: " + ficheros_crt_destino[i]);
                throw new SIAException("110");
            } catch (Exception e) {
                SIALogger.println(3, "Problema al cifrar: " + e.getLocalizedMessage());
                throw new SIAException("103");
            } finally {
                // Close errors are ignored so they cannot replace the loaded certificate or an
                // SIAException already being thrown.
                try {
                    if (bis != null) {
                        bis.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        // Reached only when every certificate in the array has loaded.
        return cifrador.crypt(original, destinatarios, base64);
    }

    public void logoutComun() throws SIAException {
        cifrador.logout();
    }

    /**
     * Sample run with console logging at level 1. It encrypts one payload for three recipients and
     * again for one, then decrypts both with the same key store. The files are read from certs/
     * under the working directory.
     */
    public static void main(String[] args) {
        CifrarComun cif = new CifrarComun();
        DescifrarComun des = new DescifrarComun();
        byte[] original = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87,
                88, 89, 90 };
        byte[] res = null;
        SIALogger.setProperty("SIALogLevel", String.valueOf(1));
        SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
        SIALogger.setProperty("SIALogsToFile", String.valueOf(0));
        SIALogger.setProperty("SIAPrintDate", String.valueOf(1));

        try {
            cif.loginComun("certs/Servidor.p12", "<P12_PASSWORD>");
            des.loginComun("certs/Servidor.p12", "<P12_PASSWORD>");
            byte[] resultadob64 = cif.cifrarComun(
                    new String[] { "certs/fnmt.cer", "certs/ChambersComRoot.cer", "certs/destino.cer" }, original,
                    true);
            byte[] resultadob641 = cif.cifrarComun(new String[] { "certs/fnmt.cer" }, original, true);
            // res is overwritten by the next decryption, so only the second result remains after
            // the try block.
            res = des.decryptComun(resultadob64, true);
            res = des.decryptComun(resultadob641, true);
        } catch (SIAException e) {
            e.printStackTrace();
        }
    }
}
