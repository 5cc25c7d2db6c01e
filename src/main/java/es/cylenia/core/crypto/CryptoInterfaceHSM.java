/*
 * Implements the signer interface for HSMs with stubs. Every lookup, signing and listing method
 * returns null, init, close and the batch switches do nothing, and certVerifyChain always throws
 * error 999. The three-argument cryptHash passes SHA1withRSA to the four-argument one, which also
 * returns null.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.exceptions.SIAException;

import java.util.ArrayList;

/**
 * Esta clase implementa la interfaz de firmador para HSM's.
 * 
 */


public class CryptoInterfaceHSM extends CryptoInterface {
	
	@Override
	public void init(String cluster,
	                 String pwdCluster) throws SIAException {
	}
	
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN) throws SIAException {
		return null;
	}
	
    @Override
    public String seleccionarCertificado(String keystore, 
                                         boolean showOnlyCN, 
                                         String mensajeFrame, 
                                         String dni) throws SIAException {
        return null;
    }    
    
    /**
	 * <b>crypt</b>: Sin implementar, devuelve siempre null.<br></br>
	 */
    @Override
    public byte[] crypt(byte[] clearText, 
            byte[][] certsDestino,
            boolean base64) throws SIAException{
		return null;
    }
    
	@Override
	public byte[] cryptHash(String nombreKey, byte[] cadenaObjetivo,
							String user, String algoritmo) throws SIAException {
		return null;

	}
	
	@Override
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String user)
			throws SIAException {
		// Delegates with SHA1withRSA as the default algorithm, matching the default of the Windows
		// store signer.
		return cryptHash(keystore, cadenaObjetivo, user, "SHA1withRSA");    
	}
	
	@Override
	public byte[] getCertUser(String keystore, String user) throws SIAException {
	    return null;
	}

	
	@Override
	public void certVerifyChain(byte[] cert) throws SIAException {
		// Callers get code 999 for chain verification, instead of a null result.
		throw new SIAException("999",
				"El metodo certVerifyChain no se encuentra implementado para HSM");
	}
	 
	@Override
	public void close(){
	}

	@Override
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
			return null;
	}

	@Override
	public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
		return null;
	}

	@Override
	public void activarModoBatch() throws SIAException {
		
	}

	@Override
	public void desactivarModoBatch() throws SIAException {
		
	}
}
