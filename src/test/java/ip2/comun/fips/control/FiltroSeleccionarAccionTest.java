/*
 * Checks the two filter windows and their selector tags. The first test signs in once through the
 * in-process web container. It then asks the FIPS and FPSS actions for the same table and checks
 * the page each forwards to, plus the table code and button captions in the filter data put on the
 * request. The second test paints each selector tag on a test page and parses the link its button
 * opens. That lets the values set on the tag be compared after URL encoding and decoding.
 */
package ip2.comun.fips.control;

import static org.junit.Assert.assertEquals;

import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;
import ip2.comun.filtros.utilidades.IConstantes;
import ip2.comun.filtros.vista.VODatosFiltro;
import ip2.comun.fips.vista.tags.TagFiltroSeleccionar;
import ip2.comun.fpss.vista.tags.TagFiltroSalida;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** FIPS and FPSS through ServletAccion: the filter windows of a meta-structure, with their buttons' texts from FRACCBundle. */
public class FiltroSeleccionarAccionTest {

	@Test
	public void ventanasDeFiltro() throws Exception {
		Navegador n = ContenedorWeb.arrancar().navegador();
		// Signs in once before the loop; both action requests then go through this same navigator.
		n.pedir("USER", "demo", "APLICACION", "DEMO");
		// Each row pairs an action code with the page expected as the response's destination, so
		// one loop body checks both windows.
		for (String[] accion : new String[][] { { "FIPS", "/jsp/fips/FiltroSeleccionar.jsp" }, { "FPSS", "/jsp/fpss/FiltroSalida.jsp" } }) {
			Respuesta r = n.pedir("ACCION", accion[0], "ESTADO", "0", "TABLA", "TBGESDOCPAISES");
			assertEquals(accion[1], r.destino);
			VODatosFiltro datos = (VODatosFiltro) r.peticion.getAttribute(IConstantes.ATTRIBUTE_DATOS_FILTRO);
			assertEquals("TBGESDOCPAISES", datos.getCodigoTabla());
			assertEquals("Consultar", datos.getBotonConsultarLiteral());
			assertEquals("Exportar", datos.getBotonExportadorLiteral());
			assertEquals("Contar registros", datos.getBotonContarLiteral());
			// The expected caption writes its accented letter as a Unicode escape, so the
			// comparison does not depend on the source file's encoding.
			assertEquals("Dise\u00f1ar informe", datos.getBotonDiseniarInformeLiteral());
		}
	}

	/** The selector buttons' links carry what the page set: texts with quotes, ampersands and accents, and the report button. */
	@Test
	public void botonesDeLosSelectoresLlevanLoQueFijaLaPagina() throws Exception {
		// The text mixes an accented letter, single quotes and an ampersand; all of them must come
		// back unchanged after the link is parsed.
		String texto = "Pa\u00edses de 'la UE' & EFTA";
		TagFiltroSeleccionar fips = new TagFiltroSeleccionar();
		fips.setTEXTO_INF(texto);
		// The hidden filter also carries " & ", which must reach the link encoded so it is not
		// taken as a parameter separator.
		fips.setFILTRO_NOVISIB("TBGESDOCPAISES.DESPAIS:=:BOSNIA & HERZEGOVINA");
		Map<String, String> p = parametros(new PaginaPruebas(null).pintar(fips));
		assertEquals(texto, p.get("TEXTO_INF"));
		assertEquals("TBGESDOCPAISES.DESPAIS:=:BOSNIA & HERZEGOVINA", p.get("FILTRO_NOVISIB"));
		TagFiltroSalida fpss = new TagFiltroSalida();
		// The report design button flag set to 0 must appear in the link as BTN_DIS_INF.
		fpss.setBtnDisInf("0");
		fpss.setTEXTO_INF(texto);
		p = parametros(new PaginaPruebas(null).pintar(fpss));
		assertEquals("0", p.get("BTN_DIS_INF"));
		assertEquals(texto, p.get("TEXTO_INF"));
	}

	/** The parameters of the window a selector button opens, decoded as the server decodes a query (UTF-8). */
	private static Map<String, String> parametros(String boton) throws Exception {
		// Takes the first argument of the abreVentanaSelector call: 21 is the length of
		// "abreVentanaSelector('", and the URL ends at the first "','". For a button
		// "abreVentanaSelector('X?A=1','w')", the URL is X?A=1.
		String url = boton.substring(boton.indexOf("abreVentanaSelector('") + 21, boton.indexOf("','"));
		Map<String, String> p = new HashMap<String, String>();
		// Everything after the first '?' is split on '&', so values must arrive with their
		// ampersands percent-encoded to stay whole.
		for (String par : url.substring(url.indexOf('?') + 1).split("&")) {
			// The limit of 2 keeps any '=' inside a value; a pair with no '=' maps to an empty
			// string.
			String[] nv = par.split("=", 2);
			p.put(nv[0], nv.length > 1 ? URLDecoder.decode(nv[1], "UTF-8") : "");
		}
		return p;
	}
}
