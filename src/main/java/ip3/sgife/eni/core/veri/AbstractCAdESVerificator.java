package ip3.sgife.eni.core.veri;

public interface AbstractCAdESVerificator {

	/**
	 * Verifica el contenido de la firma CAdES 
	 * @param contenido
	 * @param firmaCAdES
	 * @return
	 * @throws VerificationException
	 */
	boolean localVerifyDetachedSignature(byte contenido[],  byte[] firmaCAdES) throws VerificationException;
	
	/**
	 * Verifica el contenido de la firma CAdES 
	 * @param contenidoFirmado
	 * @return
	 * @throws VerificationException
	 */
	boolean localVerifyAttachedSignature(byte contenidoFirmado[])  throws VerificationException;
	
	/**
	 * Verificación remota de la firma CAdES separada del contenido
	 * @param contenido
	 * @param firmaCAdES
	 * @param referenciaFichero
	 * @return
	 */
	boolean remoteVerifyDetachedSignature(byte[] contenido, byte[] firmaCAdES, StringBuffer referenciaFichero);
	
	boolean remoteVerifyAttachedSignature(byte[] contenidoFirmado, StringBuffer referenciaFichero);
	
	/**
	 * Verifica el contenido de la firma separada datos + firmaCAdES 
	 * @param contenido
	 * @param firmaCAdES
	 * @return SignatureValidationResult
	 */
	SignatureValidationResult remoteVerifyDetachedSignature(byte[] contenido, byte[] firmaCAdES);
	
	/**
	 * Verificación remota de la firma CAdES adjunta al contenido
	 * @param contenidoFirmado
	 * @return  objeto SignatureValidationResult
	 */
	SignatureValidationResult remoteVerifyAttachedSignature(byte[] contenidoFirmado);
	
	/**
	 * Actualiza la firma CAdES
	 * @param contenido
	 * @param firmaCAdES
	 * @param referenceId identificador de referencia
	 */
	void update(byte[] contenido, byte[] firmaCAdES, StringBuffer referenceId);
	void update(byte[] contenidoFirmado, StringBuffer referenceId);
	/**
	 * Verificación remota
	 */
	void remoteVerify();
	
    /**
     * Extrae los datos contenidos en el bloque CAdES
     * @param derToBytes
     * @return
     */
    byte[] extractData(byte[] derToBytes)throws Exception;
}
