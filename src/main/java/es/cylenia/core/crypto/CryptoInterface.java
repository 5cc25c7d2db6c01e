/*
 * Serves as the base for certificate-store back ends and as their factory. getDefault reads the
 * Java version and a browser code, then loads the matching subclass by name and builds it through
 * its no-argument constructor. getDefault also fills the static userHome and separator fields,
 * which every instance shares and which native library paths are built from, so it must run before
 * any library is loaded. Subclasses supply selection, hashing, signing and chain checks. The base
 * adds DN listing over listaCerts and two KeyStore helpers: one finds a certificate by subject,
 * and one rewrites the aliases of the Windows CAPI store through reflection.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

public abstract class CryptoInterface {

	/**
	 * Browser or store codes for getDefault; only CHROME, SUN_IE, SUN_MOZ_WIN, SUN_MOZ_LIN,
	 * SUN_P12 and PKCS11 map to an implementation, while NES4 and MSJVM_IE fall to the
	 * unrecognized branch.
	 */
	public static final int NES4 = 0;
	public static final int MSJVM_IE = 1;
	public static final int SUN_IE = 2;
	public static final int SUN_MOZ_WIN = 3;
	public static final int SUN_P12 = 4;
	public static final int SUN_MOZ_LIN = 5;
	public static final int CHROME = 7;
	public static final int PKCS11 = 8;

	/**
	 * Maps certificate DN strings to CertEntry objects; listaCertificados casts keys and values to
	 * these types and throws while the table is null or empty.
	 */
	protected Hashtable listaCerts = null;
	
	/**
	 * getDefault sets this to the user home, where SIACryptoApiLoader installs the native
	 * libraries. Native library paths are built from it.
	 */
	protected static String userHome="";

	/**
	 * Set together with userHome by getDefault; while it is still empty, a library path built from
	 * it loses its separators.
	 */
	protected static String separator = "";

	/**
	 * Returns null rather than throwing when the code is unknown, the class is missing or cannot
	 * be instantiated, or the version string fails to parse, so callers must check the result.
	 */
	public static CryptoInterface getDefault(int lnavegador) { 
		Class instancia = null;
		try {
			userHome= System.getProperty("user.home");
			separator = System.getProperty("file.separator");
			
			String s = System.getProperty("java.version");
			// "1.x" versions read only the first three characters, so "1.8.0_202" gives 1.8; later
			// versions read the leading major number, so "17-ea" gives 17.
			double ver=s.startsWith("1.") ? new Double(s.substring(0,3)).doubleValue() : new Double(s.split("[^0-9]")[0]).doubleValue();

			SIALogger.println(3, "La versión JAVA es: " + ver);
			// For 1.6 and later the NODLL variants are chosen; for example "1.5.0_22" parses to
			// 1.5 and selects CryptoInterfaceCapiJNI. CHROME and SUN_IE share one branch.
			if(lnavegador==CHROME || lnavegador==SUN_IE){							
						if(ver>=1.6){
							SIALogger.println(3,"Se crea una instancia de CryptoInterfaceCapiJNINODLL");
							instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceCapiJNINODLL"); 
						}else{
							SIALogger.println(3,"Se crea una instancia de CryptoInterfaceCapiJNI");
							instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceCapiJNI"); 
						}
			} else if (lnavegador == SUN_MOZ_WIN) {
				if(ver>=1.6){
					SIALogger.println(3,"Se crea una instancia de CryptoInterfaceNssJNINODLL");
					instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceNssJNINODLL"); 
				}else{
					SIALogger.println(3,"Se crea una instancia de CryptoInterfaceNssJNI");
					instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceNssJNI");
				}
			} else if (lnavegador == SUN_MOZ_LIN ) {
				SIALogger.println(3,"Se crea una instancia de CryptoInterfaceLinuxNssJNI");
				instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceLinuxNssJNI");
			} else if (lnavegador == SUN_P12 ) {
				SIALogger.println(3,"Se crea una instancia de CryptoInterfaceP12BC");
				instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfaceP12BC");
			} else if(lnavegador == PKCS11) {
				SIALogger.println(3,"Se crea una instancia de CryptoInterfacePKCS11");
				instancia = Class.forName("es.cylenia.core.crypto.CryptoInterfacePKCS11");
			} else {
				SIALogger.println(1, "Navegador no reconocido, tipo:" + lnavegador);
				return null;
			}
			return ((CryptoInterface)instancia.newInstance());
		} catch (ClassNotFoundException e) {
			SIALogger.println(1, "ERROR: Clase no encontrada: " + e.getMessage());
		} catch (InstantiationException e) {
			SIALogger.println(1, "ERROR: Fallo en la 'instanciación': " + e.getMessage());
		} catch (IllegalAccessException e) {
			SIALogger.println(1, "ERROR: Acceso ilegal a la clase: " + e.getMessage());
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		}
		return null;
	}
	
	
	public abstract void init (String keyStore, String pwdKeyStore) throws SIAException;

	public abstract void close ();
	
	/**
	 * Always throws here; only subclasses that override it, such as CryptoInterfaceCapiJNI, can
	 * sign.
	 */
	public byte[] firmarDatos(String keystore, byte[] cadenaObjetivo, String cName, boolean authAttr) throws SIAException {
		throw new SIAException("MÉTODO OBSOLETO: firmar datos");
	}
	
	public abstract String seleccionarCertificado(String keystore, boolean showOnlyCN) throws SIAException;
	
	public abstract String seleccionarCertificado(String keystore, boolean showOnlyCN, String mensajeFrame,String dni) throws SIAException;

	public abstract ArrayList obtenerCertificados(String keystore) throws SIAException;
	
	/**
	 * Joins with "+++" the DNs whose entry flag is true and, when dni is non-empty, that contain
	 * dni as a substring, so "CN=A" and "CN=B" give "CN=A+++CN=B". Order follows Hashtable
	 * iteration, not insertion. When nothing matches, the result is an empty string, not an
	 * exception.
	 */
	public String listaCertificados(String dni) throws SIAException  {
		SIALogger.println(3,
			"Hay "+ (listaCerts != null ? listaCerts.size() : 0) + " certificados en el al" + 
			"macén antes de filtrar por DNI: " + dni); 
		if(listaCerts == null || listaCerts.size() == 0 ) {
			throw new SIAException("No se han encontrado certificados.");
		}
		 String dn = null;  
		 String res = "";
		 CertEntry ce = null;

		for(Iterator it = listaCerts.keySet().iterator(); it.hasNext();) {
			dn = (String) it.next();
			ce = (CertEntry) listaCerts.get(dn);
			if(ce.isEntry()) {
				SIALogger.println(3,dn +  " es clave");
				if (dni == null || dni.equals("")) {
					res += dn + "+++";
				} else if(dn.indexOf(dni) != -1) { 
					res += dn + "+++";
				}
			}else {
				SIALogger.println(3,dn +  " no es clave: " );
			}
		}

		if (res.length() > 3) {
			res = res.substring(0, res.length() -3);
		}
		
		return res;
	}


	/** The certificate of the store whose subject is sujeto, or null. */
	protected static Certificate buscarPorSujeto(KeyStore ks, X500Principal sujeto) throws Exception {
		// Scans aliases in store order and returns the first X509 match; aliases with no
		// certificate or with a non-X509 one are skipped.
		Enumeration aliases=ks.aliases();
		while(aliases.hasMoreElements()){
			Certificate c=ks.getCertificate((String)aliases.nextElement());
			if(c instanceof X509Certificate && ((X509Certificate)c).getSubjectX500Principal().equals(sujeto))
				return c;
		}
		return null;
	}

	/**
	 * Appends " - " and the hashCode of the first chain certificate to each entry alias of a
	 * Windows CAPI MY store, so an alias "firma" with hash 12345 becomes "firma - 12345". Any
	 * other store type is left as is, and failures are logged or printed instead of thrown.
	 */
	protected static void _fixAliases(KeyStore keyStore) {
		try {
			// Reads the KeyStore's private keyStoreSpi field by reflection; if the runtime denies
			// this access, the outer handler prints the trace and the store is left unchanged.
			Field field = keyStore.getClass().getDeclaredField("keyStoreSpi");
			field.setAccessible(true);
			KeyStoreSpi keyStoreVeritable = (KeyStoreSpi) field.get(keyStore);
			if("sun.security.mscapi.KeyStore$MY".equals(keyStoreVeritable.getClass().getName())) {
				// The entries collection is declared in the enclosing class of MY, so the field is
				// looked up there.
				field = keyStoreVeritable.getClass().getEnclosingClass().getDeclaredField("entries");
				field.setAccessible(true);
				Collection entries = (Collection)field.get(keyStoreVeritable);         
				Iterator it = entries.iterator();
					while(it.hasNext()) {
						try {
							Object entry = it.next();
							Field certChainField = entry.getClass().getDeclaredField("certChain");
							certChainField.setAccessible(true);
							X509Certificate[] certChain = (X509Certificate[])certChainField.get(entry);
							String hCode = Integer.toString(certChain[0].hashCode());
							Field aliasField = entry.getClass().getDeclaredField("alias");
							aliasField.setAccessible(true);
							String alias = (String)aliasField.get(entry);                                  
							// Only aliases not already equal to the code are changed; each call
							// appends again to any other alias.
							if(!alias.equals(hCode)) {   
								aliasField.set(entry, alias.concat(" - ").concat(hCode));
								SIALogger.println(3,"Alias modificado: " + alias);
							}                            
						} catch(Exception e) {
							// A failing entry is logged and skipped so the remaining entries are
							// still rewritten.
							SIALogger.println(1,"Error al leer certificado: " + e.getMessage());
						}
					}
			}
		}catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	
	public abstract byte [] cryptHash(String keystore, byte [] hashValue, String cName) throws SIAException;
	
	public abstract byte [] cryptHash(String keystore, byte [] hashValue, String cName, String algoritmo) throws SIAException;
	
	public abstract byte[] crypt(byte[] clearText, byte[][] recipients, boolean bBase64) throws SIAException;
	
	public abstract byte[] getCertUser(String keystore, String cName) throws SIAException;
	
	public abstract byte[] getCertCA(String keystore, byte [] certificado) throws SIAException;

	public abstract void certVerifyChain(byte[] x509Bytes) throws SIAException;

	public abstract void activarModoBatch() throws SIAException;

	public abstract void desactivarModoBatch() throws SIAException;

}
