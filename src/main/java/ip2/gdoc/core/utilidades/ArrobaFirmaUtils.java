package ip2.gdoc.core.utilidades;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

public class ArrobaFirmaUtils {

    /**
     * All three tests must hold. The text must start exactly with "<?xml", so leading whitespace
     * or a BOM makes this false.
     */
    public static boolean esAFirma(String xml) {
        return (StringUtils.isNotBlank(xml) && StringUtils.startsWith(xml, "<?xml") && StringUtils.contains(xml, "<AFIRMA"));
    }

    /**
     * Obtiene el documento original contenido en el elemento CONTENT,
     * decodificandolo si viene en base64
     *
     * @param strDoc
     * @return byte[]
     */
    public static byte[] getOriginalAFirma(String strDoc) {
        byte[] original;

        // Takes the text between the end of the first "<CONTENT " opening tag and "</CONTENT>".
        // strDoc must contain that element.
        String contenido = StringUtils.substringBetween(StringUtils.substringAfter(strDoc, "<CONTENT "), ">", "</CONTENT>");

        // "base64" is searched for only in the attributes of the CONTENT opening tag.
        if (StringUtils.contains(StringUtils.substringBefore(StringUtils.substringAfter(strDoc, "<CONTENT "), ">"), "base64")) {
            original = Base64.decodeBase64(contenido.getBytes());
        } else {
            original = contenido.getBytes();
        }

        return original;
    }



}
