/*
 * Builds an image link whose target calls funcionJavaScript followed by firmarSecuencia, passing
 * datosIDdoc and the business suffix. With funcionJavaScript set to parent., for example, the call
 * becomes parent.firmarSecuencia(...).
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.fracc.vista.comun.tag.EnlaceTag;

import javax.servlet.jsp.JspException;

/**
 * <p>
 * Descripción:
 * Presenta el botón de firmar una secuencia de documentos
 * </p>
 */

public class BotonFirmaSecuencia extends EnlaceTag{

	String sufijoNegocio;
	String onClick;
	String datosIDdoc;
	String funcionJavaScript;

	public void setSufijoNegocio(String sufijoNegocio){
        this.sufijoNegocio=sufijoNegocio;
    }
	
	public void setOnClick(String onClick){
        this.onClick=onClick;
    }
	
	public void setDatosIDdoc(String datosIDdoc){
        this.datosIDdoc=datosIDdoc;
    }
	
	public void setFuncionJavaScript(String nombreFuncionJavaScript){
        this.funcionJavaScript=nombreFuncionJavaScript;
    }

	
	public int doStartTagInternal() throws JspException {
		String destinoEnlace ="";
		// datosIDdoc is inserted unquoted, so it must already be a valid JavaScript expression; a
		// null suffix becomes an empty quoted argument.
		destinoEnlace="javascript:"+funcionJavaScript+"firmarSecuencia("+datosIDdoc+", '"+(sufijoNegocio==null?"":escaparCadenaJs(sufijoNegocio))+"');";
        setTipo("IMAGEN");
        setUrlImagen(((getUrlImagen()!=null)& !"".equals(getUrlImagen()))?getUrlImagen():"iconos.documentoConLapiz");
        setDescripcion("Firmar secuencia");
        setDestinoEnlace(destinoEnlace);
        setLiteral("Firmar secuencia");
        return super.doStartTagInternal();
    }
	
	private static String escaparCadenaJs(String valor) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c < 0x20 || "\\'\"<>&%".indexOf(c) >= 0) {
				// OR-ing with 0x10000 pads the code to four hex digits: an apostrophe (0x27) gives
				// 10027, and substring(1) leaves 0027.
				sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
