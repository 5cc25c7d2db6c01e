/*
 * Prints the single viewer frame: an iframe named VISOR, with no id and no navpanes=0. It asks
 * ServletAccion for action VER_DOC in state 1 with the temporary file path and extension given by
 * the page.
 */
package ip2.comun.visordocumentos.vista.tags;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>Title: TagMarcosVisor</p>
 * <p>Description: TAG que genera el marco del visor</p>
 */
public class TagMarcosVisor extends TagSupport {

    /**
     * Both fields are empty by default, so an omitted attribute still produces the parameter name
     * with nothing after the equals sign.
     */
    String rutaDocTemp = new String("");
    String extension = new String("");

    public int doStartTag() {

        return TagSupport.SKIP_BODY;
    }

    public int doEndTag() throws JspTagException {

        // Generamos el código HTML del TAG
        String iframes = " <IFRAME NAME=\"VISOR\" SRC=\"ServletAccion?ACCION=VER_DOC&ESTADO=1&NOMFICHTMP=" + rutaDocTemp + "&EXTENSION=" + extension + "\" width=\"100%\" height=\"100%\" scrolling=\"auto\" frameborder=\"0\"> </IFRAME> ";

        try {
            pageContext.getOut().print(iframes);
        } catch (Exception ex) {
            throw new JspTagException("TagMarcosVisor: " + ex.getMessage());
        }

        return TagSupport.EVAL_PAGE;
    }

    // Setters

    public void setRutaDocTemp(String rutaDocTemp) {
        this.rutaDocTemp = rutaDocTemp;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

}
