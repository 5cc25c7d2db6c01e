/*
 * Checks two groups of JSP tags by painting them on a test page bound to a signed-in request. The
 * report button and its parameter tag produce a form posting to GEN_INF, whose hidden fields carry
 * the parameter encrypted. The test resubmits those fields through the same navigator and reads
 * the PDF the reports server returns. The notices tag is given one notice on the request and must
 * emit a script alert showing it.
 */
package ip2.comun.informes.control;

import static org.junit.Assert.*;

import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.avisos.vista.BeanAvisos;
import ip2.comun.avisos.vista.tags.TagAvisos;
import ip2.comun.controlapp.control.ContenedorWeb;
import ip2.comun.controlapp.control.ContenedorWeb.Navegador;
import ip2.comun.controlapp.control.ContenedorWeb.Respuesta;
import ip2.comun.controlapp.control.PaginaPruebas;
import ip2.comun.informes.EntornoPruebas;
import ip2.comun.informes.vista.tags.TagBotonInforme;
import ip2.comun.informes.vista.tags.TagParamInforme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.reports.standin.ServidorInformesOracle;

import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/**
 * The report button and parameter tags draw the form whose encrypted parameters GEN_INF decrypts
 * and hands to the reports server; the notices tag shows the user's pending notices.
 */
public class TagsInformeTest {

	@Test
	public void formularioDelBotonLlegaAlServidorDeInformes() throws Exception {
		// the parameters are encrypted with BouncyCastle, installed in the server's JRE
		if (java.security.Security.getProvider("BC") == null)
			java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		// Port 0 picks a free port; the finally block stops the server even when an assertion
		// fails.
		ServidorInformesOracle servidor = new ServidorInformesOracle(0);
		try {
			EntornoPruebas.parametro("URL_COMUN_INF", servidor.getUrlComun());
			EntornoPruebas.parametro("CLAVE_CONFIG_INF", "P_AUTH_CODE=clave");
			Navegador n = ContenedorWeb.arrancar().navegador();
			Respuesta menu = n.pedir("USER", "demo", "APLICACION", "DEMO");
			PaginaPruebas pagina = new PaginaPruebas(menu.peticion);
			TagBotonInforme boton = new TagBotonInforme();
			boton.setNombresInformes("ventas");
			boton.setFormato("pdf");
			boton.setPageContext(pagina);
			// The button is started on the page before its parameter tag, given it as parent, is
			// painted; the HTML checked comes from painting the parameter.
			boton.doStartTag();
			TagParamInforme param = new TagParamInforme();
			param.setParent(boton);
			param.setNombreParam("P_ANIO");
			// The value holds an accented letter and a space, which must survive encryption and
			// the request.
			param.setValorParam("demostración 2026");
			String html = pagina.pintar(param);
			// The form must target GEN_INF and must not show "2026" as a quoted value, which would
			// mean the parameter was written in clear.
			assertTrue(html, html.contains("VALUE=\"GEN_INF\"") && !html.contains("\"2026\""));

			List<String> campos = new ArrayList<String>();
			// Collects each hidden input's name and value as alternating entries, the shape the
			// navigator's pedir takes.
			Matcher m = Pattern.compile("<INPUT TYPE=\"HIDDEN\" NAME=\"([^\"]*)\" VALUE=\"([^\"]*)\">").matcher(html);
			while (m.find())
				campos.addAll(Arrays.asList(m.group(1), m.group(2)));
			Respuesta r = n.pedir(campos.toArray(new String[0]));
			// The response body is the PDF the reports server produced.
			String texto = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(r.cuerpo.toByteArray()), 1);
			// The value comes back decrypted intact, accent and space included.
			assertTrue(texto, texto.contains("ventas.rdf") && texto.contains("P_ANIO demostración 2026"));
		} finally {
			servidor.parar();
		}
	}

	@Test
	public void tagAvisosMuestraLosPendientes() throws Exception {
		Respuesta menu = ContenedorWeb.arrancar().navegador().pedir("USER", "demo", "APLICACION", "DEMO");
		BeanAvisos avisos = new BeanAvisos();
		avisos.setAvisos(Arrays.asList(new Aviso("A1", "Parada programada", "El viernes", Aviso.SIN_COMUNICACION)));
		// The tag reads the notices from the request attribute beanAvisos.
		menu.peticion.setAttribute("beanAvisos", avisos);
		String html = new PaginaPruebas(menu.peticion).pintar(new TagAvisos());
		// The notice title appears upper-cased inside an alert call, while its text keeps its
		// case.
		assertTrue(html, html.contains("alert(") && html.contains("PARADA PROGRAMADA") && html.contains("El viernes"));
	}
}
