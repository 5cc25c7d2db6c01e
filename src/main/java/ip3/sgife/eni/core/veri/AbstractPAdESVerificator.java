package ip3.sgife.eni.core.veri;

public interface AbstractPAdESVerificator {

	/**
	 * Verifica el contenido de la firma PAdES 
	 * @param contenidoFirmado
	 * @return
	 */
	boolean localVerifyAttachedSignature(byte contenidoFirmado[])  throws VerificationException;
	
	boolean remoteVerifyAttachedSignature(byte[] contenidoFirmado, StringBuffer referenciaFichero);
	
	/**
	 * Verificación remota de la firma PAdES adjunta al contenido
	 * @param contenido
	 * @return SignatureValidationResult
	 */
	SignatureValidationResult remoteVerifyAttachedSignature(byte[] contenido);
	
}
