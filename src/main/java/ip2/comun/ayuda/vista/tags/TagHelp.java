/*
 * JSP custom tag that writes one HTML table cell holding a help icon and caption, where the icon
 * is a link calling the page's abreVentana script with a ServletAccion URL for the help action.
 * The container sets the attributes through the setters and then calls doStartTag, which skips any
 * body. It then calls doEndTag, which builds the whole markup and prints it.
 */
package ip2.comun.ayuda.vista.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class TagHelp extends TagSupport
{
  /**
   * Prefixes the message of every JspTagException that doEndTag throws.
   */
  private static final String ESTA_CLASE = TagHelp.class.getName();

  /**
   * Appended after CODREC as extra query text; like the codes, it passes through valorScript, so a
   * null set here is written as the text "null".
   */
  private String PARAMETROS    = "";
  private String IMAGEN        = null;
  private String LITERAL       = "";
  private String CODPRY        = "";
  private String CODREC        = "";

  public int doStartTag() throws JspException {
    try
    {
      pageContext.getOut();
    }
    catch (Exception ie) {
      ie.printStackTrace();
    }

    // The tag has no body to process, so all output is produced in doEndTag.
    return SKIP_BODY;
  }

  public int doEndTag() throws JspTagException {
    StringBuffer stringbuffer;
    try
    {
      stringbuffer = new StringBuffer();
      stringbuffer.append ( "<TD WIDTH=60 ALIGN=CENTER>\n" );
      // Each value sits in a quoted JavaScript literal inside an href attribute, so valorScript
      // escapes it for both contexts; the caller's parameters follow the fixed ACCION and ESTADO
      // pairs.
      stringbuffer.append ( "<A href=\"javascript:abreVentana(" +
    		  				"'ServletAccion?" +
                            "ACCION=HLP_AYUDAGESTION&" +
                            "ESTADO=0&" +
                            "CODPRY=" +valorScript(getCODPRY())+ "&" +
                            "CODREC=" +valorScript(getCODREC())+ "&" +
                            valorScript(getPARAMETROS()) +
                            "')"+
                            "\" onmouseover=\"status='" +
                            "';return true;\""+
                            " onmouseout=\"status='';return true;\">\n" );
      stringbuffer.append ( "<IMG SRC=\"" + StringEscapeUtils.escapeHtml(getIMAGEN()) + "\" BORDER=0 title=\"" +
                            "\">"
                            + "</A>\n" + "<BR> " );
      // Caption shown under the icon, HTML-escaped so markup in it prints as text.
      stringbuffer.append  ( StringEscapeUtils.escapeHtml(getLITERAL()) );
      stringbuffer.append ( "</TD>" );
      super.pageContext.getOut().print(stringbuffer.toString());
      // EVAL_PAGE lets the rest of the JSP render after the cell.
      return EVAL_PAGE;
    }
    catch(Exception ie)
    {
      // Any failure, including a write error, surfaces as a JspTagException carrying only the
      // cause's message.
      throw new JspTagException (ESTA_CLASE + ": " + ie.getMessage());
    }
  }

  /**
   * String.valueOf turns null into "null". JavaScript escaping comes first, then % becomes %25 so
   * the value cannot form a percent escape in the URL, then HTML escaping for the attribute; a'b%
   * becomes a\'b%25.
   */
  private static String valorScript(String valor)
  {
    String js = StringEscapeUtils.escapeJavaScript(String.valueOf(valor));
    return StringEscapeUtils.escapeHtml(js.replace("%", "%25"));
  }

  public void setPARAMETROS(String PARAMETROS)
  {
  	this.PARAMETROS = PARAMETROS;
  }

   public String getPARAMETROS()
  {
    return PARAMETROS;
  }

  public void setIMAGEN(String IMAGEN)
  {
  	this.IMAGEN = IMAGEN;
  }
  public String getIMAGEN()
  {
    // Only null falls back to the default image; the field starts as null and an empty string is
    // returned unchanged.
    return (IMAGEN == null? "./images/ayuda.gif" : IMAGEN);
  }

  public void setLITERAL(String LITERAL)
  {
  	this.LITERAL = LITERAL;
  }

  public String getLITERAL()
  {
    return LITERAL;
  }

  public void setCODPRY(String CODPRY)
  {
  	this.CODPRY = CODPRY;
  }
   public String getCODPRY()
  {
    return CODPRY;
  }

   public void setCODREC(String CODREC)
  {
  	this.CODREC = CODREC;
  }
   public String getCODREC()
  {
    return CODREC;
  }

}
