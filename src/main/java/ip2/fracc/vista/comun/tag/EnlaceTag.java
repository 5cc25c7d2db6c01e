package ip2.fracc.vista.comun.tag;

import ip2.comun.utilidades.formateo.vista.FormateadorHTML;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que pinta un enlace: de tipo "IMAGEN" (un icono con su descripción) o de texto ("ENLACE", el literal).
 * La imagen se indica con una clave (por ejemplo "iconos.anterior") que se busca en el recurso
 * ip2/fracc/vista/comun/tag/iconos.properties; si no está, se usa como URL. Las subclases preparan los datos en
 * doStartTagInternal() y terminan llamando al de esta clase, que escribe el HTML.
 */
public class EnlaceTag extends TagSupport {

	private static final long serialVersionUID = 1L;

	/** Tipo de enlace con imagen. */
	public static final String TIPO_IMAGEN = "IMAGEN";

	private String tipo = "ENLACE";
	private String urlImagen;
	private String descripcion;
	private String destinoEnlace;
	private String literal;
	private String idEnlace;
	private boolean aperturaEnlaceEnVentanaNueva;

	public int doStartTag() throws JspException {
		return doStartTagInternal();
	}

	/**
	 * Escribe el enlace.
	 *
	 * @return SKIP_BODY
	 * @throws JspException si no se puede escribir la salida
	 */
	public int doStartTagInternal() throws JspException {
		StringBuilder html = new StringBuilder("<a href=\"").append(FormateadorHTML.escaparAHTML(destinoEnlace == null ? "#" : destinoEnlace)).append("\"");
		if (idEnlace != null) {
			html.append(" id=\"").append(FormateadorHTML.escaparAHTML(idEnlace)).append("\"");
		}
		if (aperturaEnlaceEnVentanaNueva) {
			html.append(" target=\"_blank\"");
		}
		if (descripcion != null) {
			html.append(" title=\"").append(FormateadorHTML.escaparAHTML(descripcion)).append("\"");
		}
		html.append(">");
		if (TIPO_IMAGEN.equals(tipo)) {
			html.append("<img src=\"").append(FormateadorHTML.escaparAHTML(resolverImagen(urlImagen))).append("\" alt=\"")
				.append(FormateadorHTML.escaparAHTML(descripcion)).append("\" border=\"0\"/>");
		}
		else {
			html.append(FormateadorHTML.escaparAHTML(literal != null ? literal : descripcion));
		}
		html.append("</a>");
		try {
			pageContext.getOut().print(html.toString());
		}
		catch (java.io.IOException ioe) {
			throw new JspTagException("EnlaceTag: " + ioe.getMessage());
		}
		return SKIP_BODY;
	}

	private static String resolverImagen(String clave) {
		if (clave == null) {
			return "";
		}
		try {
			return ResourceBundle.getBundle("ip2.fracc.vista.comun.tag.iconos").getString(clave);
		}
		catch (MissingResourceException e) {
			return clave;
		}
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getUrlImagen() {
		return urlImagen;
	}

	public void setUrlImagen(String urlImagen) {
		this.urlImagen = urlImagen;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setDestinoEnlace(String destinoEnlace) {
		this.destinoEnlace = destinoEnlace;
	}

	public void setLiteral(String literal) {
		this.literal = literal;
	}

	public void setIdEnlace(String idEnlace) {
		this.idEnlace = idEnlace;
	}

	public void setAperturaEnlaceEnVentanaNueva(boolean aperturaEnlaceEnVentanaNueva) {
		this.aperturaEnlaceEnVentanaNueva = aperturaEnlaceEnVentanaNueva;
	}
}
