/*
 * Splits a signer certificate identifier made of '#'-separated parts. The first part is returned
 * as CN, the second as issuer and the third as serial number. Each getter returns null for blank
 * input or when its part is missing.
 */
package ip2.gdoc.core.utilidades;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CertificadosUtils {

	private static final Logger log = LoggerFactory.getLogger(CertificadosUtils.class);
	
    /**
     * Obtiene el CN el firmante
     * @param idCertificado
     * @return String
     */
    public static String getCN(String idCertificado) {

        String cn = null;
        if (StringUtils.isNotBlank(idCertificado)) {

            // String.split drops trailing empty parts, so a non-blank input made only of
            // separators, such as "#", yields an empty array and cn stays null.
            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            if (numCadenas >= 1) {
                cn = cadenas[0];
            }
        }
        return cn;
    }


    /**
     * Obtiene el Emisor el firmante
     * @param idCertificado
     * @return String
     */
    public static String getEmisor(String idCertificado) {

        String emisor = null;
        if (StringUtils.isNotBlank(idCertificado)) {

            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            // For example, "A#B" gives issuer "B", while "A" gives null.
            if (numCadenas >= 2) {
                emisor = cadenas[1];
            }
        }

        return emisor;
    }    

    /**
     * Obtiene el Numero de serie el firmante
     * @param idCertificado
     * @return String
     */
    public static String getNumSerie(String idCertificado) {

        String numSerie = null;
        if (StringUtils.isNotBlank(idCertificado)) {

            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            // The serial number needs exactly three parts. "A#B#C" gives "C", but "A#B#C#D" gives
            // null even though the issuer is still "B".
            if (numCadenas == 3) {
                numSerie = cadenas[2];
            }
        }

        return numSerie;
    }


	
}
