package ip2.comun.utilidades.encriptar;

import java.security.SecureRandom;

import org.jasypt.salt.SaltGenerator;

/**
 * Clase <code>GeneradorSaltSeguridadBaja</code>
 * 
 * Proporciona la forma de indicar un nivel de seguridad bajo. La configuración de este nivel
 * se hace mediante fichero de propiedades del que se recupera la información necesaria.
 *
 */

public final class GeneradorSaltSeguridadBaja implements SaltGenerator
{

    private final SecureRandom aleatorio = new SecureRandom();

    /**
     * M&eacute;todo o funci&oacute;n para generar un array de bytes para realizar la
     * encriptaci&oacute;n.
     * 
     * @param lengthBytes
     *            Dimension solicitada del array.
     *            
     * @return Array con los bytes para realizar el cifrado.
     */
    @Override
    public final byte[] generateSalt(final int lengthBytes)
    {
        // SAL ALEATORIA EN CADA CIFRADO: EL MISMO TEXTO DA UN CIFRADO DISTINTO
        // CADA VEZ, Y EL DESCIFRADO LA LEE DEL PRINCIPIO DEL TEXTO CIFRADO
        byte[] salt = new byte[lengthBytes];
        aleatorio.nextBytes(salt);
        return salt;
    }

    /**
     * The random salt is included at the start of the encryption outputs, where decryption reads it
     * 
     * @return Opción seleccionada (true: incluir)
     */
    @Override
    public final boolean includePlainSaltInEncryptionResults()
    {
        return true;
    }
}
