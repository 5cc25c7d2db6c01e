/*
 * Tells whether a byte array is an ENI electronic document by searching its text for the ENI
 * document namespace.
 */
package ip2.gdoc.core.utilidades;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EniFileUtils {

    private static final Logger log = LoggerFactory.getLogger(EniFileUtils.class);


    public static boolean esENI(byte[] documento) throws Exception {
        // The bytes are decoded with the platform default charset before the search.
        String doc = new String(documento);

        // The second alternative is contained within the first, so any text holding the namespace
        // URI in quotes right after "=" passes, with or without the enidoc prefix or root element.
        return (StringUtils.contains(doc, "xmlns:enidoc=\"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e\"") && StringUtils.contains(doc, "<enidoc:documento")) || StringUtils.contains(doc, "=\"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e\"");
    }

}
