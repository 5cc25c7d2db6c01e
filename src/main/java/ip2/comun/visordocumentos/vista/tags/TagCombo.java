/*
 * Prints an HTML select element whose options come from two parallel arrays: tablaVal holds the
 * option values and tablaDesc the visible text. The page sets the attributes through the setters,
 * doStartTag skips any body, and doEndTag builds and writes the whole markup in one go.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.formateo.vista.FormateadorHTML;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>Title: TagCombo</p>
 * <p>Description: TAG que genera la cadena JSP para el combo</p>
 */
public class TagCombo extends TagSupport {

    String sIdentificador;
    String sValue;
    String[] tablaVal = null;
    String[] tablaDesc = null;
    boolean mostrarCodigo = false;
    boolean blanco = true;
    String sTitulo;
    BeanGenerico bean;


    /**
     *    Nombre e id del combo
     * @param pSIdentificador
     */
    public void setIdentificador(String pSIdentificador){
        sIdentificador=pSIdentificador;
    }

    /**
     *    Valor seleccionado del combo
     * @param pSValue
     */
    public void setValue(String pSValue){
        sValue = pSValue;
    }

    /**
     *    Indica si mostramos el código y la descripción, o sólo la descripción
     * @param pMostrarCodigo
     */
    public void setMostrarCodigo(boolean pMostrarCodigo){
        mostrarCodigo = pMostrarCodigo;
    }

    /**
     *    Inserta una primera opción en blanco en el combo
     * @param pBlanco
     */
    public void setBlanco(boolean pBlanco){
        blanco = pBlanco;
    }

    public int doStartTag () {
        return TagSupport.SKIP_BODY;
    }

    public int doEndTag() throws JspTagException {
        String codJSP ="";
        String sDatos ="";
        String sTexto = null;
        // blanco defaults to true, so unless the page sets it to false the list starts with an
        // empty option.
        if(blanco) sDatos="<OPTION></OPTION>";

        if (tablaVal!=null) {
            for (int i = 0; i < tablaVal.length; i++) {

                // tablaDesc must have at least as many entries as tablaVal, because it is read at
                // the same index. With mostrarCodigo set, value 01 and text Madrid read 01 -
                // Madrid.
                if (mostrarCodigo) sTexto = tablaVal[i]+" - "+tablaDesc[i];
                else sTexto = tablaDesc[i];

                // An option is marked selected when its value equals sValue exactly. A null sValue
                // selects none, and a repeated value marks every matching entry.
                if (tablaVal[i].equals(sValue)) sDatos = sDatos+"\n <OPTION value='"+ FormateadorHTML.escaparAHTML(tablaVal[i]) +  "' selected>"+ FormateadorHTML.escaparAHTML(sTexto) + "</OPTION>";
                else sDatos = sDatos+"\n <OPTION value='"+ FormateadorHTML.escaparAHTML(tablaVal[i]) +  "'>"+ FormateadorHTML.escaparAHTML(sTexto) + "</OPTION>";
            }
        }


        // The identifier is used unchanged as both the name and the id of the select.
        codJSP="\n  <SELECT name='"+sIdentificador+"' id='"+sIdentificador+"' size=1 "+
           ">"+ sDatos+"</SELECT> ";


        try {
            pageContext.getOut().print(codJSP);
        } catch (Exception ex) {
            throw new JspTagException("tagCombo: " + ex.getMessage());
        }
        return TagSupport.EVAL_PAGE;
    }

    public void setTablaVal(String[] tablaVal) {
        this.tablaVal = tablaVal;
    }

    public String[] getTablaVal() {
        return tablaVal;
    }

    public void setTablaDesc(String[] tablaDesc) {
        this.tablaDesc = tablaDesc;
    }

    public String[] getTablaDesc() {
        return tablaDesc;
    }

}
