/*
 * Base type for local time-stamp token generators. getInstancia picks an implementation class by a
 * type code and creates it by reflection. siguienteSerial gives serial numbers that rise strictly
 * across every generator in the JVM.
 */
package es.cylenia.core.cms.ts;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.security.cert.X509Certificate;

public abstract class TSGeneratorInterface {

	/**
	 * Type codes accepted by getInstancia.
	 */
	public static final int P12=4;
	public static final int PKCS11=8;
	
	// Ultimo numero de serie emitido por los generadores
	private static long ultimoSerial = 0;

	/** Numero de serie del sello: la hora en milisegundos, siempre mayor que el anterior. */
	protected static synchronized long siguienteSerial() {
		// If two calls land in the same millisecond, say 1000, the first returns 1000 and the
		// second returns 1001, because the value is never allowed to repeat or go backwards.
		long actual = System.currentTimeMillis();
		if (actual <= ultimoSerial) {
			actual = ultimoSerial + 1;
		}
		ultimoSerial = actual;
		return actual;
	}
	
	/**
	 * Any code other than P12 or PKCS11 is logged and falls back to the P12 class. If loading or
	 * instantiating the class fails, the error is logged at level 1 and null is returned instead
	 * of throwing.
	 */
	public static TSGeneratorInterface getInstancia(int tipoInterfaz) {
		try {
			if (tipoInterfaz == TSGeneratorInterface.P12)
				return (TSGeneratorInterface)Class.forName("es.cylenia.core.cms.ts.SIATSGenerator").newInstance();
			else if (tipoInterfaz == TSGeneratorInterface.PKCS11) {
                SIALogger.println(3,"Interfaz de TSGenerator HSM (PKCS11).");
                return (TSGeneratorInterface)Class.forName("es.cylenia.core.cms.ts.SIATSGeneratorPKCS11").newInstance();
			} else {
				SIALogger.println(3,"Interfaz de TimeStamp no reconocida. "+tipoInterfaz);
				return (TSGeneratorInterface)Class.forName("es.cylenia.core.cms.ts.SIATSGenerator").newInstance();
			}
		} catch (Exception e) {
			SIALogger.println(1,"Interfaz de TimeStamp ERROR: "+e.getMessage());
		}
		return null;
	}
	
	public abstract void init(String ks, String ksp) 
		throws SIAException;
	
	public abstract byte[] getTimeStampToken(String alias, byte[] bytes , 
		boolean asn) 
			throws SIAException;

	public abstract X509Certificate getPublicCertificate(String alias);
	
	public abstract void close();
	
}
