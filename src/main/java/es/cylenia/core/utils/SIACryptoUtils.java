/*
 * Computes message digests with the standard Java MessageDigest API, over a byte array or by
 * reading a stream to its end. Failures are logged and rethrown as an SIAException with code 210.
 * realizarHashAlg maps XML signature digest URIs to Java algorithm names and passes the work to
 * realizarHash. realizarMD5SHA1 joins an MD5 digest and a SHA digest of one input into one Base64
 * string.
 */
package es.cylenia.core.utils;

import es.cylenia.core.exceptions.SIAException;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.ws.security.util.Base64;

public final class SIACryptoUtils {

	/**
	 * Private, so the class is used only through its static members.
	 */
	private SIACryptoUtils () {
	}
	
	public final static String MD5 = "MD5";
	public final static String SHA_512 = "SHA-512";
	public final static String SHA_384 = "SHA-384";
	public final static String SHA_256 = "SHA-256";	
	/**
	 * "SHA" is the standard Java name for SHA-1, which gives a 20-byte digest.
	 */
	public final static String SHA = "SHA";
	
	public static byte[] realizarHash(final byte[] bDoc, final String alg) throws SIAException {
		try {
			// Any exception, including an unknown algorithm name or a null array, is logged and
			// rethrown as SIAException code 210.
			final MessageDigest mDig = MessageDigest.getInstance(alg);
			mDig.update(bDoc);
			final byte[] bHash = mDig.digest();
			
			return bHash;
		} catch (Exception e) {
			e.printStackTrace();
			SIALogger.println(1, e);
			
			throw new SIAException(e, "210");
		}
	}
	
	public static byte[] realizarHash(final InputStream is, final String algoritmo) throws SIAException {
		try {
			final MessageDigest sha = MessageDigest.getInstance(algoritmo);
			int intbyte = 0;
			// Reads in 1 MiB chunks; a 2.5 MiB stream is hashed as two full chunks and one of 0.5
			// MiB.
			final int size = 1024*1024;
			final byte []readed = new byte[size];
			
			while(true){
				intbyte = is.read(readed); 
				
				// A read that returns 0 bytes also ends hashing, so bytes after such a read are
				// not included.
				if(intbyte==-1 || intbyte==0 ){
					break;
				}
				
				// Short reads are copied to an exact-size array so that the stale tail of the
				// buffer is not hashed.
				if (intbyte<size) {
					final byte [] bMenor = new byte[intbyte];
					System.arraycopy(readed,0,bMenor,0,intbyte);
					sha.update(bMenor);
				}else {
					sha.update(readed);
				}
			}
	
			final byte[] bHash = sha.digest();
			
			return bHash;
		} catch (NoSuchAlgorithmException e) {
			SIALogger.println(1, e);

			throw new SIAException(e, "210");
		} catch (IOException e) {
			SIALogger.println(1, e);

			throw new SIAException(e, "210");
		} catch (RuntimeException e) {
			SIALogger.println(1, e);

			throw new SIAException(e, "210");
		} finally {
			// The stream is closed here whether hashing succeeds or fails, so callers cannot use
			// it afterwards; close errors are ignored.
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}
	
	public static String realizarMD5SHA1(final byte[] bDoc) throws SIAException {
		final byte[] md5 = realizarHash(bDoc, MD5);

		final byte[] sha1 = realizarHash(bDoc, SHA);
		
		// MD5 gives 16 bytes and SHA-1 gives 20, so the result is 36 bytes, which Base64 encodes
		// to 48 characters with no padding.
		final byte[] md5sha1 = new byte[md5.length + sha1.length];
		
		System.arraycopy(md5, 0, md5sha1, 0, md5.length);
		System.arraycopy(sha1, 0, md5sha1, md5.length, sha1.length);
		
		return Base64.encode(md5sha1);
	}
	
	public static byte[] realizarHashAlg(final byte[] bDoc, final String digestMethod) throws SIAException {
		// URIs are matched ignoring case; any other value falls through to the exception, and a
		// null digestMethod throws NullPointerException instead.
		if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmlenc#sha256")) {
			return realizarHash(bDoc, SHA_256);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmlenc#sha512")) {
			return realizarHash(bDoc, SHA_512);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#sha1")) {
			return realizarHash(bDoc, SIACryptoUtils.SHA);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmldsig-more#sha384")) {
			return realizarHash(bDoc, SHA_384);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#md5")) {
			return realizarHash(bDoc, MD5);
		}
		
		throw new SIAException("Metodo digest no soportado: " + digestMethod);
	}
	
	public static byte[] realizarHashAlg(final InputStream bDoc, final String digestMethod) throws SIAException {
		// Same mapping as the byte-array version; the stream is closed only when a URI matched and
		// hashing ran.
		if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmlenc#sha256")) {
			return realizarHash(bDoc, SHA_256);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmlenc#sha512")) {
			return realizarHash(bDoc, SHA_512);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#sha1")) {
			return realizarHash(bDoc, SIACryptoUtils.SHA);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2001/04/xmldsig-more#sha384")) {
			return realizarHash(bDoc, SHA_384);
		} else if (digestMethod.equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#md5")) {
			return realizarHash(bDoc, MD5);
		}
		
		throw new SIAException("Metodo digest no soportado: " + digestMethod);
	}
	
	/**
	 * Demo that prints the Base64 MD5-plus-SHA-1 digest of a fixed sample string; errors are only
	 * printed.
	 */
	public static void main(String[] argv) {
		try {	
			String bhash = realizarMD5SHA1("<dvadfgadfgsfngvbmndhjdtgyjdgjhfghj".getBytes());
			System.out.println(bhash);
		} catch (SIAException e) {
			e.printStackTrace();
		}
	}
}
