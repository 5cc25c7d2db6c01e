/*
 * JSP tag that writes a script block declaring two JavaScript arrays, filled with the ID and DESC
 * values of each row of a list held in the request's BeanGenerico. doStartTag reads that bean from
 * the request attribute "Bean", and doEndTag builds and prints the script, so the attribute
 * setters and doStartTag must both run before doEndTag. Values are trimmed and escaped with
 * StringEscapeUtils.escapeJavaScript before being placed in double quotes. With cifrado on, a
 * third array named after nombreArrayId plus "Cifrado" holds each ID encrypted with the session
 * key, at the same indexes.
 */
package ip2.comun.controlapp.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.formateo.Cadena;

import org.apache.commons.lang.StringEscapeUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagArrayJS extends TagSupport
{
  private static final String ESTA_CLASE = TagArrayJS.class.getName();

  BeanGenerico bean;
  String listaBean;
  String nombreArrayId;
  String nombreArrayDesc;
  /**
   * These are boxed Booleans that doEndTag unboxes, so a null set through the setters throws there
   * and surfaces as a JspTagException.
   */
  Boolean blanco=true;
  Boolean cifrado=false;

  /** Metodo que se ejecuta al principio */
  @Override
  public int doStartTag()
  {
    HttpServletRequest req =
      (HttpServletRequest) pageContext.getRequest();
    // There is no null check; if the request has no "Bean" attribute, doEndTag fails at
    // getNumElemsLista.
    bean = (BeanGenerico) req.getAttribute("Bean");
    return SKIP_BODY;
  }

  public int doEndTag() throws JspTagException
  {
    try
    {
      // The key is the session's own secret (CifradorGestor.claveSesion).
      String claveCifrado = CifradorGestor.claveSesion(pageContext.getSession());
      //Indicamos el principio del Javascript
      StringBuffer codigoHTML = new StringBuffer("<script language=\"JavaScript\">\n");
      //Inicializo el array
      codigoHTML.append("var ").
                 append(nombreArrayId).
                 append(" = new Array();\n");

      codigoHTML.append("var ").
                 append(nombreArrayDesc).
                 append(" = new Array();\n");

      //Si está activado el cifrado de códigos
      if (cifrado)
      {
        claveCifrado = CifradorGestor.claveSesion(this.pageContext.getSession());
        codigoHTML.append("var ").
                   append(nombreArrayId).
                   append("Cifrado" + " = new Array();\n");
      }
      //Si se pide y la lista no está vacía, añadir un elemento en blanco al principio
      int num_elems = bean.getNumElemsLista(listaBean);
      // contador is the JavaScript index being written, separate from the 1-based list index i;
      // with blanco on and 3 rows, the blank goes to 0 and rows 1..3 go to 1..3, and without
      // blanco they go to 0..2.
      int contador = 0;
      if (blanco)
      {
        // The blank entry is added only to a non-empty list, so an empty list yields empty arrays.
        if (num_elems>0)
        {
          codigoHTML.append(nombreArrayId).
                     append("[0]=\"\";\n").
                     append(nombreArrayDesc).
                     append("[0]=\" \";\n");

          //Si está activado el cifrado de códigos
          if (cifrado)
            codigoHTML.append(nombreArrayId).
                     append("Cifrado[0]=\"\";\n");
          contador++;
        }
      }
      // Rows are read from 1 to num_elems inclusive, because the bean's list positions start at 1.
      for (int i = 1; i <= num_elems; i++)
      {
        //Se escapan el código y la descripción para que el JavaScript generado no dé error
        String idTrim = bean.getValorLista(listaBean, i, "ID").trim();
        String descTrim = bean.getValorLista(listaBean, i, "DESC").trim();
        codigoHTML.append(nombreArrayId).
                   append("[").
                   append(contador).
                   append("]=\"").
                   append(StringEscapeUtils.escapeJavaScript(idTrim)).
                   append("\";\n").
                   append(nombreArrayDesc).
                   append("[").
                   append(contador).
                   append("]=\"").
                   append(StringEscapeUtils.escapeJavaScript(descTrim)).
                   append("\";\n");

        //Si está activado el cifrado de códigos
        if (cifrado)
        {
          // The same trimmed ID is encrypted and then escaped like the plain values, so all three
          // arrays stay aligned on contador.
          String idCifrado = CifradorFRACC.encrypt(bean.getValorLista(listaBean, i,"ID").trim(), claveCifrado, false);
          codigoHTML.append(nombreArrayId).
                   append("Cifrado").
                   append("[").
                   append(contador).
                   append("]=\"").
                   append(StringEscapeUtils.escapeJavaScript(idCifrado)).
                   append("\";\n");
        }
        contador++;
      }
      //Finalizo el bloque de javascript
      codigoHTML.append("</script>");
      // The whole script is printed in one call, so nothing is written if any earlier step throws.
      pageContext.getOut().print(codigoHTML);
    }
    catch (Throwable t)
    {
      // Any Throwable, including the NullPointerExceptions above, reaches the page wrapped in a
      // JspTagException.
      throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
    }
    return EVAL_PAGE;
  }

  //Atributos
  public void setListaBean(String nomBean)
  {
    // This name is passed to getNumElemsLista and getValorLista to select the list in the bean.
    this.listaBean = nomBean;
  }

  public void setNombreArrayId(String nom)
  {
    // Also used as the prefix of the encrypted-ID array when cifrado is on.
    this.nombreArrayId = nom;
  }

  public void setNombreArrayDesc(String nom)
  {
    this.nombreArrayDesc = nom;
  }

  public void setCifrado(Boolean cifr)
  {
    this.cifrado = cifr;
  }

  public void setBlanco(Boolean blanco)
  {
    // Setting false omits the leading blank entry, so the first row lands at index 0.
    this.blanco = blanco;
  }
}
