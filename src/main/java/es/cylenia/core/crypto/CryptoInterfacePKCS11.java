/*
 * Signs data and reads certificates on a PKCS#11 token through a JCA provider chosen by name. init
 * stores the provider name and PIN and loads a "PKCS11" KeyStore from that provider. cryptHash and
 * getCertUser then look up entries by the alias passed as their first argument. certVerifyChain
 * throws code 999; the remaining methods return null or do nothing.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Gestor de criptografía basado en la librería pkcs11.
 */
public class CryptoInterfacePKCS11 extends CryptoInterface {

	/**
	 * Provider name from init, reused so that signing runs in the same provider as the key.
	 */
	private String provider = null;
	/**
	 * PIN from init, reused as the password when reading keys.
	 */
	private String pwd = null;
	private KeyStore keystore = null;
    
    /*
     * (non-Javadoc)
     * @see es.cylenia.core.crypto.CryptoInterface#init(java.lang.String, java.lang.String)
     */
    @Override
    public void init(String proveedor, String pass) throws SIAException {
        // Cargar KeyStore PKCS#11 del proveedor indicado
        try {
        	this.provider = proveedor;
        	this.pwd = pass;    	
    		// The provider must already be registered under this name, or getInstance fails and
    		// init throws.
    		this.keystore = KeyStore.getInstance("PKCS11", proveedor);
    		// A PKCS#11 KeyStore takes no input stream; the PIN is what load uses to access the
    		// token.
    		this.keystore.load(null, pass.toCharArray());
        }
        catch (Exception e) {
        	e.printStackTrace();
        	SIALogger.println(1, e.getMessage());
            // Every failure, including a null PIN, is wrapped with null code and message.
            throw new SIAException(e, null, null);
        }
    }

    /*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#seleccionarCertificado(java.lang.String, boolean, java.lang.String, java.lang.String)
	 */
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN, String mensajeFrame, String dni) throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#seleccionarCertificado(java.lang.String, boolean)
	 */
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN) throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#cryptHash(java.lang.String, byte[], java.lang.String)
	 */
    @Override
    public byte[] cryptHash(String alias, byte[] cadenaObjetivo, String signerProfile) throws SIAException {
        // Defaults the algorithm to SHA1withRSA; the first argument is the token alias, not a
        // keystore path.
        return cryptHash(alias, cadenaObjetivo, signerProfile, "SHA1withRSA");
    }

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#cryptHash(java.lang.String, byte[], java.lang.String, java.lang.String)
	 */
	@Override
	public byte[] cryptHash(String alias, byte[] cadenaObjetivo, String user, String algoritmo) throws SIAException {
		byte[] bReturn = null;		
		try {
			// Obtener firma
			Signature sig = Signature.getInstance(algoritmo, this.provider);
			// Obtenemos la clave privada.
			PrivateKey clavePrivada = (PrivateKey) this.keystore.getKey(alias, this.pwd.toCharArray());
			sig.initSign(clavePrivada);
			
			SIALogger.println(  3, "Realizamos la firma.");
			sig.update(cadenaObjetivo);
			bReturn = sig.sign();
		}
		catch (Exception e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "230");
		}
		return bReturn;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#getCertUser(java.lang.String, java.lang.String)
	 */
	  @Override
	  public byte[] getCertUser(String alias, String user) throws SIAException {
		byte[] bReturn = null;
		try {
			// getCertificate returns null for an unknown alias, so getEncoded fails and the call
			// throws code 500.
			X509Certificate cert = (X509Certificate)this.keystore.getCertificate(alias);
            bReturn = cert.getEncoded();
		}
		catch (Exception e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "500");
		}
		return bReturn;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#getCertCA(java.lang.String, byte[])
	 */
	@Override
	public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#activarModoBatch()
	 */
	@Override
	public void activarModoBatch() throws SIAException {
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#desactivarModoBatch()
	 */
	@Override
	public void desactivarModoBatch() throws SIAException {
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#certVerifyChain(byte[])
	 */
	@Override
	public void certVerifyChain(byte[] cert) throws SIAException {
		throw new SIAException("999",
				"El metodo certVerifyChain no se encuentra implementado para PKCS11");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#crypt(byte[], byte[][], boolean)
	 */
	@Override
	public byte[] crypt(byte[] clearText, byte[][] certsDestino, boolean base64) throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#obtenerCertificados(java.lang.String)
	 */
	@Override
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
		return null;
	}


	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#close()
	 */
	@Override
	public void close() {
	}
}
