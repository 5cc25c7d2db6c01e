/*
 * Computes a message digest of a byte array and returns it as hex text, using the algorithm name
 * given by the caller (for example "SHA-256").
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HashUtils {
	
	private static final Logger log = LoggerFactory.getLogger(HashUtils.class);

	/**
	 * Method que obtiene el hash del documento en función del algoritmo
	 * 
	 * @param datos
	 * @param algoritmo
	 * @return
	 * @throws GestorDocException
	 */
	public static String obtenerHashDocumentoAlgoritmo(byte[] datos, String algoritmo) throws GestorDocException {
		try  {
			MessageDigest digest = MessageDigest.getInstance(algoritmo);
			// Feeding the bytes one at a time gives the same digest as a single update over the
			// whole array.
			for (int i = 0; i < datos.length; i++){
				digest.update(datos[i]);
			}
			byte[] hash = digest.digest();
			String resultado = ConversionUtils.toHexString(hash);
			return resultado;
		} catch (NoSuchAlgorithmException e)  {
			// An algorithm name that the JVM does not know is reported as GestorDocException, with
			// the original exception kept as its cause.
			throw new GestorDocException("Error al obtener algoritmo del hash del documento", e); 
		}
	}
}
