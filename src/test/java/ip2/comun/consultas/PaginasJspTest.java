package ip2.comun.consultas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pages of the part as a browser gets them: the web application served by Jetty with Apache Jasper (as
 * jetty:run does), signed in as the demo user, each action's JSP compiled and rendered with its tags.
 */
public class PaginasJspTest {

	private static Object servidor;
	private static String base;
	private static CookieManager cookies = new CookieManager();

	@BeforeClass
	public static void arrancar() throws Exception {
		System.setProperty("entorno", "local");
		new File("target/visor/tmp").mkdirs();
		// Jetty 9.4 and Jasper need the servlet 3.1 / JSP 2.3 APIs, which the build's servlet 2.5 / JSP 2.1 would hide
		List<URL> urls = new ArrayList<URL>();
		for (String entrada : System.getProperty("java.class.path").split(File.pathSeparator)) {
			String nombre = new File(entrada).getName();
			if (!nombre.startsWith("servlet-api-2.5") && !nombre.startsWith("jsp-api-2.1")) {
				urls.add(new File(entrada).toURI().toURL());
			}
		}
		ClassLoader cargador = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		Thread.currentThread().setContextClassLoader(cargador);
		servidor = cargador.loadClass(ServidorWebPruebas.class.getName()).getConstructor().newInstance();
		base = "http://localhost:" + servidor.getClass().getMethod("puerto").invoke(servidor) + "/fracc/ServletAccion?";
		CookieHandler.setDefault(cookies);
		assertTrue(pagina("USER=demo&APLICACION=DEMO").contains("id=\"menu\""));
	}

	@AfterClass
	public static void parar() throws Exception {
		if (servidor != null) {
			servidor.getClass().getMethod("parar").invoke(servidor);
		}
	}

	/** The HTML of a request; it must have been rendered whole, with every tag run. */
	private static String pagina(String consulta) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + consulta).openConnection();
		con.setConnectTimeout(20000);
		con.setReadTimeout(60000);
		int estado = con.getResponseCode();
		ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
		try (InputStream in = estado < 400 ? con.getInputStream() : con.getErrorStream()) {
			if (in != null) {
				in.transferTo(cuerpo);
			}
		}
		String html = cuerpo.toString("UTF-8");
		assertEquals(consulta + "\n" + html, 200, estado);
		assertFalse(html, html.contains("<c10:") || html.contains("<fracc:"));
		return html;
	}

	private static String correcta(String consulta) throws Exception {
		String html = pagina(consulta);
		assertFalse(consulta + "\n" + html, html.contains("<title>Error</title>"));
		// every image the page names is a file of the web application
		java.util.regex.Matcher imagen = java.util.regex.Pattern.compile("(?i)src=[\"']\\.?/?((images|img)/[^\"']+)").matcher(html);
		while (imagen.find()) {
			assertTrue(consulta + ": " + imagen.group(1), new File("src/main/webapp", imagen.group(1)).isFile());
		}
		return html;
	}

	/** A value encrypted for this session, as the viewer's URLs carry ids. */
	private static String cifrado(String valor) throws Exception {
		String sesion = null;
		for (HttpCookie c : cookies.getCookieStore().getCookies()) {
			if ("JSESSIONID".equals(c.getName())) {
				sesion = c.getValue().replaceFirst("\\..*$", "");
			}
		}
		String cifrado = (String) servidor.getClass().getMethod("cifrar", String.class, String.class).invoke(servidor, valor,
				sesion);
		return URLEncoder.encode(cifrado, "UTF-8");
	}

	@Test(timeout = 120000)
	public void motorDeConsultas() throws Exception {
		String html = correcta("ACCION=GES_TAB&ESTADO=0&TIPO=M&MODO=C");
		assertTrue(html, html.contains("abreVentanaSelector('ServletAccion?ACCION=FIPS&ESTADO=0") && html.contains("ACCION=HLP_AYUDAGESTION"));
		html = correcta("ACCION=RSP&ESTADO=0&TABLA=TBGESDOCPAISES&SALIDA=TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS"
				+ "&FILTRO=TBGESDOCPAISES.INDBAJA%3DN&DETALLEACC=MANT_TAB&DETALLEST=0");
		assertTrue(html, html.contains("<td>ESPAÑA</td>") && html.contains("ACCION=MANT_TAB&amp;ESTADO=0&amp;TABLA=TBGESDOCPAISES&amp;FILTRO=TBGESDOCPAISES.CODPAIS%3DES"));
		assertTrue(correcta("ACCION=RSP&ESTADO=0&TABLA=TBGESDOCPAISES&SALIDA=TBGESDOCPAISES.CODPAIS&FILTRO=TBGESDOCPAISES.CODPAIS%3DXX").contains("No hay registros."));
		assertTrue(correcta("ACCION=RSP&ESTADO=1&TABLA=TBGESDOCPAISES&FILTRO=TBGESDOCPAISES.INDBAJA%3DN").contains("Registros: 3"));
		assertTrue(correcta("ACCION=MANT_TAB&ESTADO=0&TABLA=TBGESDOCPAISES&FILTRO=TBGESDOCPAISES.CODPAIS%3DPT").contains("<td>PORTUGAL</td>"));
		assertTrue(correcta("ACCION=FIPS&ESTADO=0&TIPOSELECTOR=1&NUM=1&TABLA=TBGESDOCPAISES").contains("<option value=\"TBGESDOCPAISES.DESPAIS\">País</option>"));
		html = correcta("ACCION=FPSS&ESTADO=0&NUM=1&TABLA=TBGESDOCPAISES&OTROS=DETALLEACC%3DMANT_TAB");
		assertTrue(html, html.contains("value=\"TBGESDOCPAISES.CODPAIS\" checked") && html.contains("name=\"DETALLEACC\" value=\"MANT_TAB\""));
		html = correcta("ACCION=SELECTOR1N&ESTADO=1&NUM=1&TABLA=TBGESDOCPAISES&SALIDA=TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS");
		assertTrue(html, html.contains("<option  value=\"PT\">PORTUGAL</option>"));
		assertTrue(correcta("ACCION=CATALOGO&ESTADO=0&TABLA=TBGESDOCPAISES&CATALOGO=Paises&FILTRO=TBGESDOCPAISES.INDBAJA%3DN").contains("id=\"catalogo\""));
		// a state the action does not have: the error page with its code
		assertTrue(pagina("ACCION=RSP&ESTADO=7&TABLA=TBGESDOCPAISES").contains("FRACC.CAP.FUN.000"));
	}

	@Test(timeout = 120000)
	public void ayudaFicherosYDocumentos() throws Exception {
		assertTrue(correcta("ACCION=HLP_AYUDAGESTION&ESTADO=0&CODPRY=AYUDAGEN&CODREC=INICIO").contains("ESTADO=3&amp;CODPRY=AYUDAGEN&amp;CODREC=INICIO"));
		assertTrue(correcta("ACCION=HLP_AYUDAGESTION&ESTADO=3&CODPRY=AYUDAGEN&CODREC=INICIO").contains("Bienvenido a la ayuda"));
		assertTrue(correcta("ACCION=HLP_AYUDAGESTION&ESTADO=4&CODPRY=AYUDAGEN&CODREC=INICIO").contains("class=\"pieAyuda\""));
		assertTrue(correcta("ACCION=HLP_AYUDAGESTION&ESTADO=2&CODPRY=AYUDAGEN&CODREC=INICIO").contains("class=\"cabeceraAyuda\""));
		assertTrue(correcta("ACCION=HLP_MENU&ESTADO=0").contains("ACCION=GAYUDAREC&amp;ESTADO=0&amp;CODPRY=AYUDAGEN"));
		assertTrue(correcta("ACCION=GAYUDAREC&ESTADO=0&CODPRY=AYUDAGEN").contains("<td>CONSULTAS</td>"));
		String html = correcta("ACCION=GAYUDAPRY&ESTADO=1&CODPRY=PRY10&DESPRY=Ayuda+de+pruebas");
		assertTrue(html, html.contains("CODPRY=PRY10\">PRY10</a></td><td>Ayuda de pruebas</td>") && html.contains("name=\"CODPRY\" value=\"PRY10\""));
		File dir = Files.createTempDirectory(new File("target").toPath(), "paginas").toFile();
		Files.write(new File(dir, "a.log").toPath(), "a".getBytes("UTF-8"));
		Files.write(new File(dir, "b.log").toPath(), "b".getBytes("UTF-8"));
		html = correcta("ACCION=LISARCH&ESTADO=1&EXPRESION_BUSQUEDA=*.log&DIRECTORIO=" + URLEncoder.encode(dir.getAbsolutePath(), "UTF-8"));
		assertTrue(html, html.contains("<td align=\"left\">a.log</td>") && html.contains("<td align=\"left\">b.log</td>"));
		assertTrue(correcta("ACCION=EXTRACC&ESTADO=0&TP=PAISES10&LM=0").contains("ACCION=EXTRACC&amp;ESTADO=3&amp;ID=9101\">Paises</a>"));
		assertTrue(correcta("ACCION=EXTRACC&ESTADO=3&ID=9101").contains("<tr><th>Extracción</th><td>Paises</td></tr>"));
		assertTrue(correcta("ACCION=GES_DOC&ESTADO=0").contains("id=\"documentos\""));
		assertTrue(correcta("ACCION=GES_DOC&ESTADO=1&OP=A").contains("oFormulario.add(f.TITULO,\"Título\",true,\"datos\",200,false);"));
	}

	@Test(timeout = 120000)
	public void visoresYEditores() throws Exception {
		String serie = "&SERIEDOCS=" + cifrado("p46.txt,p47.txt") + "&INDSERIEFIRMAR=N,N";
		String html = correcta("ACCION=VER_DOC&ESTADO=0&IDDOC=" + cifrado("p46.txt") + serie);
		assertTrue(html, html.contains("ACCION=VER_DOC&ESTADO=1&NOMFICHTMP=") && html.contains("function docSig()") && html.contains("No hay firmas."));
		assertTrue(html, html.contains("<form name=\"Accion\"") && html.contains("function descargar()"));
		// the signing page of a series: the way to the next document, the signing form with its applet
		html = correcta("ACCION=VER_DOC&ESTADO=3&IDDOC=" + cifrado("p46.txt") + serie);
		assertTrue(html, html.contains("documento-adelante.gif") && html.contains("<OBJECT NAME=\"sgifeAppletExtraLigero\""));
		html = correcta("ACCION=VER_DOC&ESTADO=16&IDDOC=" + cifrado("p46.txt") + serie);
		assertTrue(html, html.contains("id=\"BOTONERA1\"") && html.contains("NAME=\"VISOR2\"") && html.contains("ACCION=VER_DOC&ESTADO=20"));
		assertTrue(html, html.contains("<OBJECT NAME=\"sgifeAppletExtraLigero\"") && html.contains("</OBJECT>") && !html.contains("</APPLET>"));
		// the buttons' icons: original and sign of the series
		assertTrue(html, html.contains("img/descargaOriginal.gif") && html.contains("img/documentoConLapiz.gif"));
		html = correcta("ACCION=VER_DOC&ESTADO=18&IDDOC=" + cifrado("p46.txt") + "&IDDOC2=" + cifrado("p47.txt") + serie);
		assertTrue(html, html.contains("function docSigVis1()") && html.contains("urldocBotonera1ok"));
		html = correcta("ACCION=VER_DOC&ESTADO=19&IDDOC=" + cifrado("p47.txt") + "&IDDOC1=" + cifrado("p46.txt") + serie);
		assertTrue(html, html.contains("function docAntVis2()"));
		html = correcta("ACCION=VER_DOC&ESTADO=20&DOC1=" + cifrado("p46.txt") + "&DOC2=" + cifrado("p47.txt") + serie);
		assertTrue(html, html.contains("<tr class=\"seleccionado\">") && html.contains("docSigVis1") && html.contains("docAntVis2"));
		// the two frames of the comparison of versions
		assertTrue(correcta("ACCION=VER_DOC&ESTADO=25&VERSIONFRAME=CABECERA").contains("id=\"versiones\""));
		assertTrue(correcta("ACCION=VER_DOC&ESTADO=25&VERSIONFRAME=VISOR").contains("NAME=\"VISOR1\""));
		// the form-document editors: the areas of the settings' combo, a proposal of the host
		assertTrue(correcta("ACCION=VER_DOC_ED_ANT&ESTADO=6").contains("<OPTION value='01'>Servicios centrales</OPTION>"));
		html = correcta("ACCION=VER_DOC_ED_NOTCN&ESTADO=1&TPDOC=PRP&EJC=2023&IDDOC=" + cifrado("p52"));
		assertTrue(html, html.contains("<th>Título</th><td>Obras del puerto</td>"));
	}

	/** The first form of a page as a browser submits it (hidden, text, checked and selected fields), with ESTADO and the fields given. */
	private static String formulario(String html, String... campos) throws Exception {
		String form = html.substring(html.indexOf("<form"), html.indexOf("</form>"));
		java.util.Map<String, String> extra = new java.util.LinkedHashMap<String, String>();
		for (int i = 0; i < campos.length; i += 2) {
			extra.put(campos[i], campos[i + 1]);
		}
		StringBuilder q = new StringBuilder();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(input|select)([^>]*)>").matcher(form);
		while (m.find()) {
			java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(m.group(2));
			if (!n.find() || extra.containsKey(n.group(1)) || m.group(2).matches(".*type=\"(checkbox|radio)\".*") && !m.group(2).contains("checked")) {
				continue;
			}
			String valor;
			if ("select".equals(m.group(1))) {
				String opciones = form.substring(m.end(), form.indexOf("</select>", m.end()));
				java.util.regex.Matcher o = java.util.regex.Pattern.compile("<option(?: value=\"([^\"]*)\")?([^>]*)>([^<]*)").matcher(opciones);
				valor = null;
				while (o.find()) {
					if (valor == null || o.group(2).contains("selected")) {
						valor = o.group(1) != null ? o.group(1) : o.group(3);
					}
				}
			}
			else {
				java.util.regex.Matcher v = java.util.regex.Pattern.compile("value=\"([^\"]*)\"").matcher(m.group(2));
				valor = v.find() ? v.group(1) : "";
			}
			q.append('&').append(n.group(1)).append('=').append(URLEncoder.encode(org.apache.commons.lang.StringEscapeUtils.unescapeHtml(valor == null ? "" : valor), "UTF-8"));
		}
		for (java.util.Map.Entry<String, String> e : extra.entrySet()) {
			if (e.getValue() != null) {
				q.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return q.substring(1);
	}

	/** The file the page links to through INF_DIN 14, as the browser downloads it. */
	private static String ficheroResultante(String html) throws Exception {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"ficheroResultante\" href=\"ServletAccion\\?([^\"]*)\"").matcher(html);
		assertTrue(html, m.find());
		return pagina(m.group(1).replace("&amp;", "&"));
	}

	@Test(timeout = 120000)
	public void informesYExportacion() throws Exception {
		new File("target/informes/resultados").mkdirs();
		new File("target/informes/plantillas/usuarios").mkdirs();
		// the default report: its design page posts back what state 4 stores
		String html = correcta("ACCION=INF_DIN&ESTADO=3&PILA=CLR");
		assertTrue(html, html.contains("name=\"hidIndicadorComposicionInforme\"") && html.contains("Guardar como informe por defecto"));
		// opened from the menu (PILA=CLR), Volver goes to the menu
		assertTrue(html, html.contains("<a href=\"ServletAccion?ACCION=IDENT&amp;ESTADO=0\">Volver</a>"));
		// a landscape page of its own size comes back so
		assertTrue(correcta(formulario(html, "ESTADO", "4", "selTamanioPag", "999", "txtAnchoPagina", "150", "txtAltoPagina", "250",
				"radOrientacion", "1")).contains("Se ha guardado el informe por defecto"));
		String propia = correcta("ACCION=INF_DIN&ESTADO=3");
		assertTrue(propia, propia.contains("<option value=\"999\" selected>") && propia.contains("name=\"txtAnchoPagina\" value=\"150\"")
				&& propia.contains("name=\"txtAltoPagina\" value=\"250\"") && propia.contains("name=\"radOrientacion\" value=\"1\" checked"));
		// a query's designer (11) and a caller's (0) take up each save without a restart
		String consulta = "TABLA=TBGESDOCPAISES&SALIDA=TBGESDOCPAISES.CODPAIS|TBGESDOCPAISES.DESPAIS&FILTRO=TBGESDOCPAISES.INDBAJA%3DN";
		for (String estado : new String[] { "11", "0" }) {
			String otro = correcta("ACCION=INF_DIN&ESTADO=" + estado + "&" + consulta);
			assertTrue(otro, otro.contains("name=\"txtAltoPagina\" value=\"250\"") && otro.contains("name=\"radOrientacion\" value=\"1\" checked"));
		}
		// saved again from that page, portrait, it keeps its size; its preview has that page (150 x 250 mm in points)
		correcta(formulario(propia, "ESTADO", "4", "radOrientacion", "0"));
		propia = correcta("ACCION=INF_DIN&ESTADO=3");
		assertTrue(propia, propia.contains("name=\"txtAnchoPagina\" value=\"150\"") && propia.contains("name=\"radOrientacion\" value=\"0\" checked"));
		for (String estado : new String[] { "11", "0" }) {
			String otro = correcta("ACCION=INF_DIN&ESTADO=" + estado + "&" + consulta);
			assertTrue(otro, otro.contains("name=\"txtAltoPagina\" value=\"250\"") && otro.contains("name=\"radOrientacion\" value=\"0\" checked"));
		}
		assertTrue(correcta(formulario(propia, "ESTADO", "1")).contains("MediaBox[0 0 425 709]"));
		assertTrue(correcta(formulario(html, "ESTADO", "4")).contains("Se ha guardado el informe por defecto"));
		// and its preview (1), with the record count that state 3 puts in the grand total
		assertTrue(correcta(formulario(html, "ESTADO", "1")).startsWith("%PDF"));
		// a query's report written on the server (6) is the file shown (14)
		correcta("ACCION=RSP&ESTADO=0&" + consulta);
		String diseno = correcta("ACCION=INF_DIN&ESTADO=11&" + consulta);
		// opened from the query page, Volver goes back to it
		assertTrue(diseno, diseno.contains("<a href=\"ServletAccion?ACCION=NAVEGACION&amp;ESTADO=0\">Volver</a>"));
		assertTrue(correcta("ACCION=NAVEGACION&ESTADO=0").contains("<title>Consulta"));
		assertTrue(ficheroResultante(correcta(formulario(diseno, "ESTADO", "6", "txtNombreFicheroResultante", "paises"))).startsWith("%PDF"));
		// a template saved with a report (12), then listed and used
		assertTrue(ficheroResultante(correcta(formulario(diseno, "ESTADO", "12", "txtPlantilla", "Paises10"))).startsWith("%PDF"));
		html = correcta("ACCION=INF_DIN&ESTADO=11&" + consulta);
		java.util.regex.Matcher plantilla = java.util.regex.Pattern.compile("<option value=\"(\\d+)\">Paises10<").matcher(html);
		assertTrue(html, plantilla.find());
		assertTrue(ficheroResultante(correcta(formulario(html, "ESTADO", "12", "selectPlantilla", plantilla.group(1)))).startsWith("%PDF"));
		// the export page (13) downloads (15); its EXPORT link exports the query (INF_DIN 16)
		html = correcta("ACCION=INF_DIN&ESTADO=13&" + consulta);
		assertTrue(html, html.contains("name=\"ESTADO\" value=\"15\""));
		assertTrue(ficheroResultante(correcta(formulario(html, "ESTADO", "15", "FORMATO", "csv"))).contains("PORTUGAL"));
		java.util.regex.Matcher enlace = java.util.regex.Pattern.compile("<a href=\"ServletAccion\\?(ACCION=EXPORT&ESTADO=1&FORMATO=csv[^\"]*)\"").matcher(html);
		assertTrue(html, enlace.find());
		assertTrue(ficheroResultante(correcta(enlace.group(1))).contains("FRANCIA"));
		// an EXPORT link with only its SQL (no TABLA) exports that statement
		assertTrue(ficheroResultante(correcta("ACCION=EXPORT&ESTADO=1&FORMATO=csv&SQL="
				+ java.net.URLEncoder.encode("SELECT CODPAIS, DESPAIS FROM TBGESDOCPAISES", "UTF-8"))).contains("PORTUGAL"));
		assertTrue(correcta("ACCION=EXPORT&ESTADO=0&" + consulta).contains("name=\"ESTADO\" value=\"15\""));
		// and with its parameter, wherever the ? stands
		String csv = ficheroResultante(correcta("ACCION=EXPORT&ESTADO=1&FORMATO=csv&DATPARAMSQL=PT&TIPDATPARAMSQL=C&SQL="
				+ java.net.URLEncoder.encode("SELECT CODPAIS, DESPAIS FROM TBGESDOCPAISES WHERE CODPAIS = ? ORDER BY 1", "UTF-8")));
		assertTrue(csv, csv.contains("PORTUGAL") && !csv.contains("FRANCIA"));
		// the design (0) and export (2) pages of a caller's report bean (ServidorWebPruebas)
		assertTrue(ficheroResultante(correcta(formulario(correcta("ACCION=INF_DIN&ESTADO=0&" + consulta), "ESTADO", "6", "txtNombreFicheroResultante", "llamador"))).startsWith("%PDF"));
		assertTrue(ficheroResultante(correcta(formulario(correcta("ACCION=INF_DIN&ESTADO=2&" + consulta), "ESTADO", "15", "FORMATO", "csv"))).contains("PORTUGAL"));
		// a file outside the results folder is refused with its text
		assertTrue(pagina("ACCION=INF_DIN&ESTADO=14&FICHERO=../x.pdf").contains("No se pudo generar o recuperar el informe solicitado"));
	}
}
