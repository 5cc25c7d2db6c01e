/*
 * Drives the validation tags by hand on a test page built from a logged-in request. A
 * TagGrupoValidaciones is started, one nested TagValidarCampo per field is rendered, and the group
 * is ended. The page output then holds the script that registers each field with its type, length
 * and format. A second test leaves the form name unset.
 */
package ip2.comun.validaciones.vista.tags;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.BeforeClass;
import org.junit.Test;

/** The client-side checks of a form: a group of validations with one nested tag per field. */
public class TagsValidacionesTest {

	private static Respuesta menu;

	@BeforeClass
	public static void conectar() throws Exception {
		// There is one login for the class, and each test builds its page from the request of this
		// response.
		menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
	}

	/**
	 * Every field built here is mandatory and described as "Campo " plus its name. setParent links
	 * the field tag to the group that encloses it.
	 */
	private static TagValidarCampo campo(TagGrupoValidaciones grupo, String nombre, String formato, Integer longitud, Integer decimales) {
		TagValidarCampo campo = new TagValidarCampo();
		campo.setParent(grupo);
		campo.setNombreCampo(nombre);
		campo.setDescripcion("Campo " + nombre);
		campo.setObligatorio(Boolean.TRUE);
		campo.setFormato(formato);
		campo.setLongitud(longitud);
		campo.setDecimales(decimales);
		return campo;
	}

	@Test
	public void validacionesDeLosCamposDeUnFormulario() throws Exception {
		PaginaPruebas pagina = new PaginaPruebas(menu.peticion);
		TagGrupoValidaciones grupo = new TagGrupoValidaciones();
		grupo.setPageContext(pagina);
		grupo.setNombreFormulario("documento");
		grupo.setNumAvisos(Integer.valueOf(5));
		// The group starts before its fields are rendered and ends after them, mirroring how the
		// tags nest in a JSP.
		grupo.doStartTag();
		String html = pagina.pintar(campo(grupo, "TITULO", "A", Integer.valueOf(200), null))
				+ pagina.pintar(campo(grupo, "IMPORTE", "N", Integer.valueOf(12), Integer.valueOf(2)))
				+ pagina.pintar(campo(grupo, "FECHA", "F", null, null));
		grupo.doEndTag();
		// Rendering a bare TagSupport adds to html the page output that was left after doEndTag.
		html += pagina.pintar(new TagSupport());
		assertTrue(html, html.contains("src=\"/fracc/js/validaciones.js\"") && html.contains("var f = document.documento;"));
		// Worked through: format A with length 200 becomes "datos",200. Format N with 12 and 2
		// becomes "numeroDec",12 with "." and "," separators. Format F, given no length, becomes
		// "fecha",10 with the mask dd/mm/aaaa.
		assertTrue(html, html.contains("oFormulario.add(f.TITULO,\"Campo TITULO\",true,\"datos\",200,false);"));
		assertTrue(html, html.contains("oFormulario.add(f.IMPORTE,\"Campo IMPORTE\",true,\"numeroDec\",12,\".\",2,\",\",false);"));
		assertTrue(html, html.contains("oFormulario.add(f.FECHA,\"Campo FECHA\",true,\"fecha\",10,\"dd/mm/aaaa\");"));
		// The warning count set on the group, 5, is what validarMultiaviso receives.
		assertTrue(html, html.contains("oFormulario.validarMultiaviso(5);") && html.trim().endsWith("</script>"));
		try {
			// Rendering this field fails with JspTagException, even though the group has already
			// ended.
			pagina.pintar(campo(grupo, "OTRO", "X", null, null));
			fail("formato X");
		}
		catch (JspTagException e) {
			// a format the tag does not know
		}
	}

	/** Without a form name, the fields are those of the page's first form. */
	@Test
	public void sinNombreDeFormularioSeUsaElPrimero() throws Exception {
		PaginaPruebas pagina = new PaginaPruebas(menu.peticion);
		TagGrupoValidaciones grupo = new TagGrupoValidaciones();
		grupo.setPageContext(pagina);
		grupo.doStartTag();
		grupo.doEndTag();
		String html = pagina.pintar(new TagSupport());
		assertTrue(html, html.contains("var f = document.forms[0];"));
	}
}
