/*
 * Turns the inherited link into an image button labelled Firmar whose target runs the page's
 * JavaScript firmar() function.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.fracc.vista.comun.tag.EnlaceTag;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * Descripción:
 * Presenta el botón de firmar documento
 * </p>
 */

public class BotonFirma extends EnlaceTag{
	
	public int doStartTagInternal() throws JspException {
        String destinoEnlace ="";
        destinoEnlace="javascript:firmar();";
		
        setTipo("IMAGEN");
        // Keeps an image given by the caller if it is non-empty; otherwise it falls back to the
        // iconos.documentoConLapiz key.
        setUrlImagen(((getUrlImagen()!=null)& !"".equals(getUrlImagen()))?getUrlImagen():"iconos.documentoConLapiz");
        setDescripcion("Firmar");
        setDestinoEnlace(destinoEnlace);
        setLiteral("Firmar");
        return super.doStartTagInternal();
    }

}
