package ip2.comun.utilidades.encriptar;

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

    /**
     * M&eacute;todo o funci&oacute;n para generar un array de bytes para realizar la
     * encriptaci&oacute;n.
     * 
     * @param lengthBytes
     *            Dimension solicitada del array (se ignora).
     *            
     * @return Array con los bytes para realizar el cifrado.
     */
    @Override
    public final byte[] generateSalt(final int lengthBytes)
    {
        // SE LE PASA COMO SAL EL SIGUIENTE BUFFER DE BYTES A 0
        // ESTO SIGNIFICA QUE LA OPERACION DE CIFRADO SE REALIZA SIEMPRE
        // CON EL MISMO POR LO QUE EL CIFRADO SIEMPRE SERA EL MISMO
        return new byte[48];
    }

    /**
     * We prefer NOT to include the salt in the encryption outputs
     * 
     * @return Opción seleccionada (false: no incluir)
     */
    @Override
    public final boolean includePlainSaltInEncryptionResults()
    {
        return false;
    }
}
