package es.cylenia.core.cms.pkcs7.crypt;

import com.entrust.toolkit.CertificateSet;
import com.entrust.toolkit.KeyAndCertificateSource;
import com.entrust.toolkit.PKCS7EncodeStream;
import com.entrust.toolkit.exceptions.InvalidUserException;

import es.cylenia.core.cms.Credentials;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.x509.X509Certificate;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateEncodingException;

/**
 * Proporciona métodos para cifrar utilizando PKCS#7.
 *
 */
public final class SIAP7Crypt extends Credentials
{

	/** Tamaño de bloque del cifrado, 1024 bytes. */
	private static final int TAMANO_BLOQUE = 1024;

	/**
	 * Cifra los bytes pasados el parámetro, utilizando el certificado
	 * del usuario identificado y los receptores.
	 *
	 * @param clearText Bytes a cifrar.
	 * @param certsDestino Receptores del cifrado. Array con el formato der codificado en binario de los certificados (serian los bytes del fichero.cer).
	 * @param base64 Flag que indica si el resultado a de estar codificado en base64.
	 * @return Array de bytes con el contenido cifrado, codificado o no.
	 * @throws SIAException
	 */
	public byte[] crypt(byte[] clearText, byte[][] certsDestino, boolean base64)
			throws SIAException
	{
		ByteArrayOutputStream byteOutput = null;
		PKCS7EncodeStream encoder = null;
		try
		{
			SIALogger.println(3, "");
			byteOutput = new ByteArrayOutputStream();
			// Without a login, only exactly one recipient is handled by a standalone
			// KeyAndCertificateSource holding that certificate. Otherwise the logged-in user is
			// passed, and any exception from there on is wrapped as code 103 with the hint to log
			// in first.
			if (this.user == null && certsDestino.length == 1)
			{
				SIALogger.println(3, "Ciframos para un solo certificado sin hacer login.");
				com.entrust.toolkit.KeyAndCertificateSource kacs = new KeyAndCertificateSource();
				kacs.setEncryptionCertificate(new X509Certificate(certsDestino[0]));
				encoder = new PKCS7EncodeStream(kacs, byteOutput, 2);
			}
			else
			{
				encoder = new PKCS7EncodeStream(this.user, byteOutput,
						2);
			}

			encoder.setBlockSize(SIAP7Crypt.TAMANO_BLOQUE);
			// Se identifican los receptores de los datos.
			CertificateSet destCerts = new CertificateSet();
			// Every recipient is decoded and added, including the one already used above in the
			// no-login case. Malformed DER here is reported as code 103.
			for (int i = 0; i < certsDestino.length; i++)
			{
				destCerts.addElement(new X509Certificate(certsDestino[i]));
			}
			encoder.setRecipients(destCerts);
			// Si esta el usuario identificado se crea un conjunto con su certificado de cifrado.
			if (this.user != null)
			{
				CertificateSet includedCerts = new CertificateSet();
				includedCerts.addElement(this.user.getEncryptionCertificate());
			}
			// Cifrar el clearText.
			encoder.write(clearText);
			// The result is read only after the finally block has closed the encoder, so anything
			// written on close is included in the returned bytes.
			encoder.flush();
			SIALogger.println(2, "Cifrado realizado correctamente.");
		}
		catch (InvalidUserException inve)
		{
			SIALogger.println(1, inve);
			// Same code 222 that Credentials uses for a user who is not logged in.
			throw new SIAException(inve, "222");
		}
		catch (Exception e)
		{
			SIALogger.println(1, e);
			throw new SIAException(e, "103", "Se debe hacer login con anterioridad.");
		}
		finally
		{
			// Cerrar el flujo.
			if (null != encoder) try
			{
				encoder.close();
			}
			catch (Exception ecerr)
			{
				// Do nothing.
			}
			if (null != byteOutput) try
			{
				byteOutput.close();
			}
			catch (Exception ecerr)
			{
				// Do nothing.
			}
		}
		// Si hay que devolver un base64, se codifica.
		if (base64)
		{
			SIALogger.println(3, "Se va a codificar el cifrado en base64.");
			// Base64 is applied to the complete encoded output, after the streams are closed.
			return SIAUtils.codificarBase64(byteOutput.toByteArray());
		}
		return byteOutput.toByteArray();
	}

	/**
	 * Cifra el contenido del fichero pasado como parámetro, en formato PKCS#7 utilizando el certificado
	 * asociado del usuario que se ha identificado y los certificados receptores.
	 *
	 * @param filePathToCrypt Ruta de acceso al fichero que tiene los datos a cifrar.
	 * @param certsDestino Receptores del cifrado. Array con el formato der codificado en binario de los certificados (serian los bytes del fichero.cer).
	 * @param base64 Flag que indica si el resultado a de estar codificado en base64.
	 * @return Array de bytes con el contenido cifrado, codificado o no.
	 * @throws SIAException
	 */
	public byte[] crypt(String filePathToCrypt, byte[][] certsDestino, boolean base64)
			throws SIAException
	{
		ByteArrayOutputStream byteOutput = null;
		PKCS7EncodeStream encoder = null;
		try
		{
			SIALogger.println(3, "");
			byteOutput = new ByteArrayOutputStream();
			// Same rule as the byte[] overload: without a login, only a single recipient is
			// handled without the user.
			if (this.user == null && certsDestino.length == 1)
			{
				SIALogger.println(3, "Ciframos para un solo certificado sin hacer login.");
				com.entrust.toolkit.KeyAndCertificateSource kacs = new KeyAndCertificateSource();
				kacs.setEncryptionCertificate(new X509Certificate(certsDestino[0]));
				encoder = new PKCS7EncodeStream(kacs, byteOutput, 2);
			}
			else
			{
				encoder = new PKCS7EncodeStream(this.user, byteOutput,
						2);
			}

			encoder.setBlockSize(SIAP7Crypt.TAMANO_BLOQUE);
			// Se identifican los receptores de los datos.
			CertificateSet destCerts = new CertificateSet();
			for (int i = 0; i < certsDestino.length; i++)
			{
				destCerts.addElement(new X509Certificate(certsDestino[i]));
			}
			encoder.setRecipients(destCerts);
			// Si esta el usuario identificado se crea un conjunto con su certificado de cifrado.
			if (this.user != null)
			{
				CertificateSet includedCerts = new CertificateSet();
				includedCerts.addElement(this.user.getEncryptionCertificate());
			}
			// Cifrar el contenido del fichero.
			InputStream inBuffer = null;
			int bytedata;
			SIALogger.println(3, "Utilizamos un stream para cifrar el contenido del fichero.");
			try
			{
				// The file is streamed one byte at a time through a buffer, so it is never loaded
				// whole. The encrypted output, however, is held entirely in memory.
				InputStream in = new FileInputStream(filePathToCrypt);
				inBuffer = new BufferedInputStream(in);
				while ((bytedata = inBuffer.read()) != -1)
				{
					encoder.write(bytedata);
				}
			}
			finally
			{
				// Closing the buffered stream also closes the underlying FileInputStream. It runs
				// even when reading fails, before the outer catch wraps the error as 103.
				if (inBuffer != null) inBuffer.close();
			}
			encoder.flush();
			SIALogger.println(2, "Cifrado realizado correctamente.");
		}
		catch (InvalidUserException inve)
		{
			SIALogger.println(1, inve);
			throw new SIAException(inve, "222");
		}
		catch (Exception e)
		{
			SIALogger.println(1, e);
			throw new SIAException(e, "103", "Se debe hacer login con anterioridad.");
		}
		finally
		{
			// Cerrar el flujo.
			if (null != encoder) try
			{
				encoder.close();
			}
			catch (Exception ecerr)
			{
				// Do nothing.
			}
			if (null != byteOutput) try
			{
				byteOutput.close();
			}
			catch (Exception ecerr)
			{
				// Do nothing.
			}
		}
		// Si hay que devolver un base64, se codifica.
		if (base64)
		{
			SIALogger.println(3, "Se va a codificar el cifrado en base64.");
			return SIAUtils.codificarBase64(byteOutput.toByteArray());
		}
		// Read after the finally block for the same reason as in the byte[] overload: bytes
		// written when the encoder closes are included.
		return byteOutput.toByteArray();
	}

	/**
	 * Cifra los bytes pasados el parámetro, utilizando el certificado
	 * del usuario identificado y los receptores.<br/>Las clases certsDestino[i] implementan
	 * un método getEncoded() que devuelve un array de bytes.
	 * @see java.security.cert.Certificate#getEncoded()
	 * @see #crypt(byte[], byte[][], boolean)
	 * @param clearText Bytes a cifrar.
	 * @param certsDestino Receptores del cifrado.
	 * @param base64 Flag que indica si el resultado a de estar codificado en base64.
	 * @return Array de bytes con el contenido cifrado, codificado o no.
	 * @throws SIAException
	 */
	public byte[] crypt(byte[] clearText, java.security.cert.X509Certificate[] certsDestino,
			boolean base64) throws SIAException
	{
		// Converts each certificate to DER and delegates. The array keeps the input length and
		// order, and a certificate that cannot be encoded leaves null at its index.
		byte[][] certs = new byte[certsDestino.length][];
		for (int i = 0; i < certs.length; i++)
		{
			try
			{
				certs[i] = certsDestino[i].getEncoded();
			}
			catch (CertificateEncodingException ce)
			{
				certs[i] = null;
			}
		}
		return this.crypt(clearText, certs, base64);
	}

	/**
	 * Cifra el contenido del fichero pasado como parámetro, en formato PKCS#7 utilizando el certificado
	 * asociado del usuario que se ha identificado y los certificados receptores.<br/>Las clases certsDestino[i] implementan
	 * un método getEncoded() que devuelve un array de bytes.
	 * @see java.security.cert.Certificate#getEncoded()
	 * @see #crypt(String, byte[][], boolean)
	 * @param pathFileToCrypt Ruta de acceso al fichero que tiene los datos a cifrar.
	 * @param certsDestino Receptores del cifrado.
	 * @param base64 Flag que indica si el resultado a de estar codificado en base64.
	 * @return Array de bytes con el contenido cifrado, codificado o no.
	 * @throws SIAException
	 */
	public byte[] crypt(String pathFileToCrypt, java.security.cert.X509Certificate[] certsDestino,
			boolean base64) throws SIAException
	{
		// Same conversion as the byte[] overload: order and length are kept, and an encoding
		// failure leaves null at that index.
		byte[][] certs = new byte[certsDestino.length][];
		for (int i = 0; i < certs.length; i++)
		{
			try
			{
				certs[i] = certsDestino[i].getEncoded();
			}
			catch (CertificateEncodingException ce)
			{
				certs[i] = null;
			}
		}
		return this.crypt(pathFileToCrypt, certs, base64);
	}
}
