/*
 * Renders, from a body-less JSP tag, the same two-form and hidden-applet markup as the
 * single-viewer signing tag, with two changes to the posted form: there is no RUTACAINI input, and
 * COPIARINFOFIRMATODOS is added, fixed to N. doStartTag puts the request attribute "Bean" into the
 * bean field. doEndTag then encrypts IDDOC and SERIEDOCS with a key taken from the session,
 * escapes the other values, and prints everything to the page output at once. Because the
 * container calls doStartTag first, the field is set before it is read.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.formateo.vista.FormateadorHTML;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class FormularioFirmaDobleVisor extends TagSupport
{
	/**
	 * Written by doStartTag and read by doEndTag; every use overwrites it, so no value from an
	 * earlier request reaches doEndTag.
	 */
	BeanGenerico bean = null;

public FormularioFirmaDobleVisor()
{
    super();
}

/**
 * Collects all markup in a buffer before printing, so an exception raised while reading or
 * encrypting fields leaves the page output untouched. Every exception becomes a JspTagException
 * whose text starts with "FormularioFirma: ", the same prefix the single-viewer tag uses.
 * EVAL_PAGE lets the rest of the page continue.
 */
public int doEndTag() throws JspTagException
{
    try
    {
    	// Identifiers are encrypted with the session's own secret as key
    	String vdIdDocumento = bean.getCampo("IDDOC");
		// With no IDDOC field, idDoc remains null and is later appended as the literal text
		// "null".
		String idDoc=null;
		if (vdIdDocumento != null)
			idDoc = CifradorGestor.encrypt(vdIdDocumento, CifradorGestor.claveSesion(pageContext.getSession()), false);
    	
		String vdIdSerieDocumentos = bean.getCampo("SERIEDOCS");
		// SERIEDOCS follows the same rule: absent means "null" in the posted form.
		String serieDocs=null;
		if (vdIdSerieDocumentos != null)
			serieDocs = CifradorGestor.encrypt(vdIdSerieDocumentos, CifradorGestor.claveSesion(pageContext.getSession()), false);
		
		// The ARCHIVE attribute of the applet object is filled from configuration parameter
		// DIR_APPLET_SGIFE.
		String applet = ComponenteConfiguracion.getInstancia().getParametro("DIR_APPLET_SGIFE");
    	
    	StringBuffer htmlFormu = new StringBuffer("");
    	// A form without METHOD or ACTION that only holds values. String.valueOf turns any missing
    	// field into "null" before escaping.
    	htmlFormu.append("<FORM NAME=\"vd_firmar1\">\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_NOMFICH\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("NOMFICH")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ID_DOCUMENTO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDDOCFIRMAR")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ID_SERIE_DOCUMENTO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDDOCSERIEFIRMAR")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_NOM_FICH_SERIE\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("NOMFICHSERIEFIRMAR")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_ROL\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("VD_ROL")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SUFNEGOCIO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("SUFNEGOCIO")))).append("\" />\n");
    	htmlFormu.append("</FORM>\n");
    	
    	// Posts VER_DOC with a fixed ESTADO to ServletAccion in the parent frame. Apart from the
    	// two encrypted identifiers and the literal inputs, every value comes from the bean and is
    	// escaped.
    	htmlFormu.append("<FORM NAME=\"vd_firmar2\" METHOD=\"POST\" ACTION=\"ServletAccion\" TARGET=\"_parent\">\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"ACCION\" VALUE=\"VER_DOC\" /> \n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"ESTADO\" VALUE=\"5\" /> \n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDDOC\" VALUE=\"").append(idDoc).append("\" /> \n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SERIEDOCS\" VALUE=\"").append(serieDocs).append("\" /> \n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDFIRMAR\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("INDFIRMAR")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDSERIEFIRMAR\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("INDSERIEFIRMAR")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDDESCARGAR\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("INDDESCARGAR")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDVENTANANUEVA\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("INDVENTANANUEVA")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"INDIMPRIMIR\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("INDIMPRIMIR")))).append("\" />\n");
		htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"SUFNEGOCIO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("SUFNEGOCIO")))).append("\" />\n");
    	// NOMFICH feeds both this input and VD_NOMFICH in the first form.
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"NOMFICH\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("NOMFICH")))).append("\" />\n");
    	
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDESQUELETO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDESQUELETO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"HASHFIRMADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("HASHFIRMADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDDOCSERIEFIRMAR\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDDOCSERIEFIRMAR")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"CODCERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("CODCERTIFICADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDCERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDCERTIFICADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"CERTIFICADOB64\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("CERTIFICADOB64")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"CNCERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("CNCERTIFICADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"EMISORCERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("EMISORCERTIFICADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"NUMSERIECERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("NUMSERIECERTIFICADO")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"NAVEGADORCERTIFICADO\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("NAVEGADORCERTIFICADO")))).append("\" />\n");
    	
    	// A constant N that the single-viewer tag does not send; it does not depend on the bean.
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"COPIARINFOFIRMATODOS\" VALUE=\"N\" />\n");
    	
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"IDESQUELETOSECUENCIA\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("IDESQUELETOSECUENCIA")))).append("\" />\n");
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"HASHFIRMADOSECUENCIA\" VALUE=\"").append(FormateadorHTML.escaparAHTML(String.valueOf(bean.getCampo("HASHFIRMADOSECUENCIA")))).append("\" />\n");
    	
    	// Sent empty from the server; any value it has when posted must be set on the client.
    	htmlFormu.append(" <INPUT TYPE=\"HIDDEN\" NAME=\"VD_FIRMA_CLIENTE\" VALUE=\"\" />\n");
    	
    	htmlFormu.append("</FORM>\n");
    	
    	// The invisible, zero-sized applet may call page JavaScript through MAYSCRIPT and receives
    	// initCorrecto() in its FuncJS parameter.
    	htmlFormu.append("<OBJECT NAME=\"sgifeAppletExtraLigero\"\n");
    	htmlFormu.append("   CODE=\"es.cylenia.navegador.applet.SGIFEAppletExtraLigero.class\"\n");
    	htmlFormu.append("   ARCHIVE=\"").append(applet).append("\"\n");
    	htmlFormu.append("   TYPE=\"application/x-java-applet\"\n");
    	htmlFormu.append("   WIDTH=\"0\"\n");
    	htmlFormu.append("   HEIGHT=\"0\"\n");
    	htmlFormu.append("   MAYSCRIPT >\n");        
    	htmlFormu.append("   <param name=\"Debug\" value=\"8\"/>\n");
    	htmlFormu.append("   <param name=\"FuncJS\" value=\"initCorrecto();\"/>\n");
    	htmlFormu.append(" </OBJECT>\n");
    	
    	// A write failure here is also turned into a JspTagException by the catch below.
    	pageContext.getOut().print(htmlFormu);
    	
        return Tag.EVAL_PAGE;
    }
    catch (Exception ex)
    {
        // Only ex.getMessage() is kept, so the exception type and stack trace are dropped; a null
        // message gives "FormularioFirma: null".
        throw new JspTagException("FormularioFirma: " + ex.getMessage());
    }
}

/**
 * First lifecycle call; SKIP_BODY means any body content is ignored. A missing attribute leaves
 * bean null for doEndTag, and a wrongly typed one throws ClassCastException from here.
 */
public int doStartTag()
{
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    bean = (BeanGenerico) request.getAttribute("Bean");
    return Tag.SKIP_BODY;
}
}
