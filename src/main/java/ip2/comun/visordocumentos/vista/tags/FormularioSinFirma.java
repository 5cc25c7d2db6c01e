/*
 * Renders two hidden HTML forms from the BeanGenerico that the request carries under the attribute
 * "Bean". doStartTag stores that bean in a field and skips the tag body. doEndTag then reads named
 * fields from the bean, encrypts the document id and the document series with the session key,
 * escapes each value for an HTML attribute and prints the markup. The first form has no method or
 * action and only holds values. The second form posts to ServletAccion in the parent frame with
 * action VER_DOC and state 5.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.encriptar.CifradorGestor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>Title: FormularioSinFirma</p>
 * <p>Description: TAG que genera los formularios ocultos del visor de documentos</p>
 */
public class FormularioSinFirma extends TagSupport {

    /**
     * doStartTag sets this and doEndTag reads it, so it only holds a value after the container has
     * started the tag on the current request.
     */
    BeanGenerico bean;

    public int doStartTag () {
        // Obtenemos el bean de la request
        HttpServletRequest request = (HttpServletRequest) super.pageContext.getRequest();
        // A missing "Bean" attribute leaves this null, and doEndTag then fails on its first
        // getCampo call.
        bean = (BeanGenerico) request.getAttribute("Bean");
        return TagSupport.SKIP_BODY;
    }

    public int doEndTag() throws JspTagException {
        // Los identificadores se cifran con la clave secreta de la sesión
        String idDocumento = bean.getCampo("IDDOC");
        // Stays null when the bean has no IDDOC, so no encryption is attempted. The field is then
        // written as the text null, because escaparAtributo passes null through and
        // StringBuffer.append writes a null String that way.
        String idDocCifrado = null;
        if (idDocumento != null) {
            // The key comes from CifradorGestor.claveSesion for the current session, and the same
            // key is used for the series below.
            idDocCifrado = CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
        }
        String serieDocumentos = bean.getCampo("SERIEDOCS");
        String serieDocumentosCifrada = null;
        if (serieDocumentos != null) {
            serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
        }
        StringBuffer htmlFormu = new StringBuffer("");
        // SUFNEGOCIO and NOMFICH are written into both forms. IDDOCSERIEFIRMAR goes into the first
        // form as VD_ID_SERIE_DOCUMENTO and into the second under its own name. VD_FIRMA_CLIENTE
        // is always emitted empty.
        htmlFormu.append("<FORM NAME=\"vd_firmar1\">\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_NOMFICH\" VALUE=\"").append(escaparAtributo(bean.getCampo("NOMFICH"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ID_DOCUMENTO\" VALUE=\"").append(escaparAtributo(bean.getCampo("IDDOCFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ID_SERIE_DOCUMENTO\" VALUE=\"").append(escaparAtributo(bean.getCampo("IDDOCSERIEFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_NOM_FICH_SERIE\" VALUE=\"").append(escaparAtributo(bean.getCampo("NOMFICHSERIEFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ROL\" VALUE=\"").append(escaparAtributo(bean.getCampo("VD_ROL"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SUFNEGOCIO\" VALUE=\"").append(escaparAtributo(bean.getCampo("SUFNEGOCIO"))).append("\" />\n")
            .append("</FORM>\n")
            .append("<FORM NAME=\"vd_firmar2\" METHOD=\"POST\" ACTION=\"ServletAccion\" TARGET=\"_parent\">\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"ACCION\" VALUE=\"VER_DOC\" /> \n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"ESTADO\" VALUE=\"5\" /> \n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDDOC\" VALUE=\"").append(escaparAtributo(idDocCifrado)).append("\" /> \n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SERIEDOCS\" VALUE=\"").append(escaparAtributo(serieDocumentosCifrada)).append("\" /> \n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDFIRMAR\" VALUE=\"").append(escaparAtributo(bean.getCampo("INDFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDSERIEFIRMAR\" VALUE=\"").append(escaparAtributo(bean.getCampo("INDSERIEFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDDESCARGAR\" VALUE=\"").append(escaparAtributo(bean.getCampo("INDDESCARGAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDVENTANANUEVA\" VALUE=\"").append(escaparAtributo(bean.getCampo("INDVENTANANUEVA"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDIMPRIMIR\" VALUE=\"").append(escaparAtributo(bean.getCampo("INDIMPRIMIR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SUFNEGOCIO\" VALUE=\"").append(escaparAtributo(bean.getCampo("SUFNEGOCIO"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"NOMFICH\" VALUE=\"").append(escaparAtributo(bean.getCampo("NOMFICH"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDESQUELETO\" VALUE=\"").append(escaparAtributo(bean.getCampo("IDESQUELETO"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"HASHFIRMADO\" VALUE=\"").append(escaparAtributo(bean.getCampo("HASHFIRMADO"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDDOCSERIEFIRMAR\" VALUE=\"").append(escaparAtributo(bean.getCampo("IDDOCSERIEFIRMAR"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDESQUELETOSECUENCIA\" VALUE=\"").append(escaparAtributo(bean.getCampo("IDESQUELETOSECUENCIA"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"HASHFIRMADOSECUENCIA\" VALUE=\"").append(escaparAtributo(bean.getCampo("HASHFIRMADOSECUENCIA"))).append("\" />\n")
            .append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_FIRMA_CLIENTE\" VALUE=\"\" />\n")
            .append("</FORM>\n");

        try {
            // Any exception while writing is rethrown as a JspTagException that carries only its
            // message, prefixed with the tag name.
            pageContext.getOut().print(htmlFormu);
        } catch (Exception ex) {
            throw new JspTagException("FormularioSinFirma: " + ex.getMessage());
        }
        return TagSupport.EVAL_PAGE;
    }

    /**
     * Replaces &, <, >, the double quote and the single quote with entities, so the value stays
     * inside the quoted VALUE attribute. For example, a<b"c becomes a&lt;b&quot;c. Null is
     * returned as null, not as an empty string.
     */
    private static String escaparAtributo(String valor) {
        if (valor == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
