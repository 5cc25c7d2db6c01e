package ip2.comun.utilidades.certificado;

import org.apache.commons.lang3.StringUtils;

public class Certificados {

    /**
     * Obtiene el CN del idCertificado. El formato del idCertificado es
     * "cn#emisor#num_serie". La función devuelve
     * el primer campo del idCertificado.
     *
     * @param idCertificado identificador del certificado digital
     * @return el CN del certificado, null si no puede calcularse.
     */
    public static String getCN(String idCertificado){
        String cn = null;
        if (StringUtils.isNotBlank(idCertificado)){
            // split("#") drops trailing empty fields, so "#" or "##" yields an empty array and
            // "cn#emisor#" yields two fields. Blank or whitespace-only ids never reach here and
            // return null.
            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            // Needed because "#" passes the blank check but splits into zero fields, which must
            // give null rather than an index error.
            if (numCadenas>=1){
                cn = cadenas[0];
            }
        }
        return cn;
    }

    /**
     * Obtiene el emisor del idCertificado. El formato del idCertificado es
     * "cn#emisor#num_serie". La función devuelve
     * el segundo campo del idCertificado.
     *
     * @param idCertificado identificador del certificado digital
     * @return el emisor, null si no puede calcularse.
     */
    public static String getEmisor(String idCertificado){
        String emisor = null;
        if (StringUtils.isNotBlank(idCertificado)){
            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            // "a##c" gives an empty-string emisor, not null, because only trailing empty fields
            // are dropped.
            if (numCadenas>=2){
                emisor = cadenas[1];
            }
        }
        return emisor;
    }

    /**
     * Obtiene el numSerie del idCertificado. El formato del idCertificado es
     * "cn#emisor#num_serie". La función devuelve
     * el tercer campo del idCertificado, sólo si hay exactamente tres campos.
     *
     * @param idCertificado identificador del certificado digital
     * @return el número de serie, null si no puede calcularse.
     */
    public static String getNumSerie(String idCertificado){
        String numSerie = null;
        if (StringUtils.isNotBlank(idCertificado)){
            String[] cadenas = idCertificado.split("#");
            int numCadenas = cadenas.length;
            // Exactly three fields are required: "a#b#c#d" yields null, not "c", and "a#b#" splits
            // into two fields and also yields null.
            if (numCadenas==3){
                numSerie = cadenas[2];
            }
        }
        return numSerie;
    }

}
