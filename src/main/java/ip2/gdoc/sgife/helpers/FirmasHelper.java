package ip2.gdoc.sgife.helpers;

import ip2.gdoc.spring.modelo.comun.Firmas;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Builds the model Firmas from the core bean of the same simple name, which is why the bean is
 * fully qualified.
 */
public class FirmasHelper {
    /**
     * Metodo estatico para crear un objeto Firmas
     * @param   firmaBean   Objeto de entrada con la informacion de otro tipo de firmas
     * @param   numFirmas   Numero de firmas
     * @return  El objeto Firmas
     * @throws Exception Excepcion del tipo Exception
     */
    public static Firmas create(ip2.gdoc.core.beans.Firmas firmaBean, int numFirmas)
        throws Exception{
            Firmas firmas = new Firmas();
            firmas.setFirmasOriginales(new String(firmaBean.getFirmasOriginales()));
            // Only the text between the body tags is kept, escaped for a JavaScript string. If
            // either tag is missing the result is null.
            firmas.setFirmasHTML(StringEscapeUtils.escapeEcmaScript(StringUtils.substringBetween(firmaBean.getFirmasHTML(), "<body>", "</body>")));
            firmas.setDescripcionesCortas(firmaBean.toString());
            firmas.setNumFirmas(numFirmas);
            firmas.setFirmaValida(firmaBean.isFirmaValida());
            return firmas;
    }
}
