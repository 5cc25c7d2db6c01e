/*
 * Answers whether a document is signed by asking a GDOCSgife built from the given parameters.
 */
package es.mellelin.gestordocumentos.servidor;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.sgife.GDOCSgife;

public class FirmadosUtils {

    public FirmadosUtils () {}

    public static boolean esDocFirmado(IParametrosSGIFE paramSGIFE, String idDocumento) throws Exception {
        // A new GDOCSgife is built per call, and its exceptions reach the caller unchanged.
        GDOCSgife gdocSgife = new GDOCSgife(paramSGIFE);
        return gdocSgife.esDocFirmado(idDocumento);
    }
}
