package ip2.comun.sgife.negocio;

import es.cylenia.cliente.SGIFE.Validar;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacionGenerica;
import es.cylenia.comunes.VisualizacionInfo;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.GDOCSgife;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;

/**
 * Firmas y contenido de documentos firmados, a trav&eacute;s de los servicios Visualizar y
 * Validar de SGIFE.
 * <p>
 * Cada firma es una fila String[] con las columnas:
 * 0 resultado de la validaci&oacute;n ("Firma v&aacute;lida", "ERROR: &lt;causa&gt;" o, sin
 * validar, "Firma no validada"), 1 DN del firmante, 2 DN del emisor, 3 identificador del
 * certificado, 4 v&aacute;lido desde, 5 v&aacute;lido hasta, 6 fecha de firma, 7 rol.
 * Las columnas 1 a 7 se leen de cada elemento Firma del XML de firmas de Visualizar, de sus
 * atributos (DN, EmisorDN, IdCertificado, ValidoDesde, ValidoHasta, FechaFirma, Rol) o de sus
 * elementos hijos (Firmante, Emisor, NumeroSerie, ValidoDesde, ValidoHasta, FechaFirma).
 */
public class GestionFirmadosNegocio {

	private static final String ESTA_CLASE = GestionFirmadosNegocio.class.getName();
	/** Each column is the attribute, or else the child element, of the first name that is present. */
	private static final String[][] ATRIBUTOS = { { "DN", "Firmante" }, { "EmisorDN", "Emisor" },
			{ "IdCertificado", "NumeroSerie" }, { "ValidoDesde" }, { "ValidoHasta" }, { "FechaFirma" }, { "Rol" } };
	private static final Pattern FIRMA = Pattern.compile("<Firma\\b([^>]*?)(/>|>(.*?)</Firma>)", Pattern.DOTALL);
	public static final String FIRMA_VALIDA = "Firma v\u00e1lida";
	public static final String FIRMA_NO_VALIDADA = "Firma no validada";

	/** Par&aacute;metros de conexi&oacute;n con SGIFE */
	private IParametrosSGIFE paramSGIFE = null;
	private Visualizar visualizar = null;
	private Validar validar = null;

	/**
	 * Par&aacute;metros de conexi&oacute;n de la configuraci&oacute;n (ParametrosSGIFENegocio).
	 */
	public GestionFirmadosNegocio() throws ExcepcionTecnica {
		paramSGIFE = new ParametrosSGIFENegocio();
	}

	public GestionFirmadosNegocio(IParametrosSGIFE params) {
		paramSGIFE = params;
	}

	private Visualizar visualizar() {
		if (visualizar == null) {
			visualizar = new Visualizar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(),
					paramSGIFE.getAplicacion());
			visualizar.establecerURLServicio(paramSGIFE.getUrl());
		}
		return visualizar;
	}

	private Validar validar() {
		if (validar == null) {
			validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
			validar.establecerURLServicio(paramSGIFE.getUrl());
		}
		return validar;
	}

	/** Firmas del documento, validadas. */
	public String[][] obtenerFirmas(byte[] documento) throws ExcepcionTecnica {
		try {
			return filas(visualizar().obtenerXmlFirmas(documento),
					validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(documento) }));
		} catch (ExcepcionTecnica et) {
			throw et;
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerFirmas", e, "Error al obtener las firmas del documento.");
		}
	}

	/** Firmas del fichero indicado, validadas. */
	public String[][] obtenerFirmas(String path) throws ExcepcionTecnica {
		return obtenerFirmas(leer(path));
	}

	/** Firmas del documento, sin validarlas. */
	public String[][] obtenerFirmasSinValidar(byte[] documento) throws ExcepcionTecnica {
		try {
			return filas(visualizar().obtenerXmlFirmas(documento), null);
		} catch (ExcepcionTecnica et) {
			throw et;
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerFirmasSinValidar", e, "Error al obtener las firmas del documento.");
		}
	}

	/**
	 * Firmas validadas del documento seg&uacute;n el servicio: { String[][] filas, String XML de
	 * firmas }.
	 */
	public Object[] obtenerFirmasMap(byte[] documento) throws ExcepcionTecnica {
		try {
			byte[] xml = visualizar().obtenerXmlFirmasServicioMap(documento);
			return new Object[] { filas(xml, validar().validarEnServicio(new DocumentoATratar[] { new DocumentoATratar(documento) })),
					xml == null ? null : new String(xml, "UTF-8") };
		} catch (ExcepcionTecnica et) {
			throw et;
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerFirmasMap", e, "Error al obtener las firmas del documento.");
		}
	}

	/**
	 * Firmas validadas del documento guardado en SGIFE con ese identificador: { String[][] filas,
	 * String XML de firmas }.
	 */
	public Object[] obtenerFirmasMap(Number idSGIFE) throws ExcepcionTecnica {
		try {
			String id = String.valueOf(idSGIFE);
			byte[] xml = visualizar().obtenerXmlFirmasServicioMap(id);
			return new Object[] { filas(xml, new ElResultadoValidacionGenerica[] { validar().validarDocRepositorio2(id) }),
					xml == null ? null : new String(xml, "UTF-8") };
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerFirmasMap", new Object[] { idSGIFE }, e,
					"Error al obtener las firmas del documento.");
		}
	}

	/**
	 * Filas de las firmas del XML; con resultados, la columna 0 dice si cada firma es
	 * v&aacute;lida (un resultado por firma, o uno para todas).
	 */
	private static String[][] filas(byte[] xml, ElResultadoValidacionGenerica[] resultados) throws Exception {
		List<String[]> lista = new ArrayList<String[]>();
		if (xml != null) {
			Matcher m = FIRMA.matcher(new String(xml, "UTF-8"));
			while (m.find()) {
				String[] fila = new String[ATRIBUTOS.length + 1];
				for (int i = 0; i < ATRIBUTOS.length; i++) {
					fila[i + 1] = "";
					for (int k = 0; k < ATRIBUTOS[i].length && fila[i + 1].length() == 0; k++) {
						Matcher a = Pattern.compile("\\b" + ATRIBUTOS[i][k] + "=\"([^\"]*)\"").matcher(m.group(1));
						Matcher h = Pattern.compile("<" + ATRIBUTOS[i][k] + ">([^<]*)</" + ATRIBUTOS[i][k] + ">")
								.matcher(m.group(3) == null ? "" : m.group(3));
						fila[i + 1] = a.find() ? StringEscapeUtils.unescapeXml(a.group(1))
								: h.find() ? StringEscapeUtils.unescapeXml(h.group(1)) : "";
					}
				}
				lista.add(fila);
			}
		}
		for (int i = 0; i < lista.size(); i++) {
			String estado = FIRMA_NO_VALIDADA;
			if (resultados != null && resultados.length > 0) {
				ElResultadoValidacionGenerica r = resultados[resultados.length == lista.size() ? i : 0];
				try {
					estado = r.esValido() ? FIRMA_VALIDA : "ERROR: " + r.obtenerDescripcionInvalidez();
				} catch (Exception e) {
					// the service could not tell whether the signature is valid
					estado = "ERROR: " + (r.obtenerDescripcionInvalidez() != null ? r.obtenerDescripcionInvalidez() : e.getMessage());
				}
			}
			lista.get(i)[0] = estado;
		}
		return lista.toArray(new String[lista.size()][]);
	}

	/** HTML de una firma validada. */
	public String dibujarFirma(String[] firma, String navegador) {
		boolean valida = firma[0] != null && firma[0].startsWith(FIRMA_VALIDA);
		return dibujar(firma, valida ? "firmaValida" : "firmaNoValida", firma[0]);
	}

	/** HTML de una firma sin validar. */
	public String dibujarFirmaSinValidar(String[] firma, String navegador) {
		return dibujar(firma, "firmaSinValidar", FIRMA_NO_VALIDADA);
	}

	private static String dibujar(String[] firma, String clase, String estado) {
		StringBuilder html = new StringBuilder("<TABLE CLASS=\"").append(clase).append("\" WIDTH=\"100%\">\r\n");
		fila(html, "Estado", estado);
		fila(html, "Firmante", firma[1]);
		fila(html, "Emisor", firma[2]);
		fila(html, "V\u00e1lido desde", firma[4]);
		fila(html, "V\u00e1lido hasta", firma[5]);
		fila(html, "Fecha de firma", firma[6]);
		if (firma.length > 7 && firma[7] != null && firma[7].length() > 0) {
			fila(html, "Rol", firma[7]);
		}
		return html.append("</TABLE>\r\n").toString();
	}

	private static void fila(StringBuilder html, String etiqueta, String valor) {
		html.append("<TR><TD><B>").append(etiqueta).append(":</B></TD><TD>")
				.append(StringEscapeUtils.escapeHtml(valor == null ? "" : valor)).append("</TD></TR>\r\n");
	}

	/** Contenido firmado de un documento firmado (XML o PKCS#7). */
	public byte[] obtenerContenido(byte[] documento) throws ExcepcionTecnica {
		try {
			String inicio = new String(documento, 0, Math.min(documento.length, 64), "ISO-8859-1").trim();
			VisualizacionInfo info = inicio.startsWith("<") ? visualizar().obtenerContenidoXmlSignature(documento)
					: visualizar().obtenerP7Contenido(documento);
			return info.getContenido();
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerContenido", e, "Error al obtener el contenido del documento firmado.");
		}
	}

	public InputStream obtenerContenido(InputStream documento) throws ExcepcionTecnica {
		try {
			return new ByteArrayInputStream(obtenerContenido(IOUtils.toByteArray(documento)));
		} catch (ExcepcionTecnica et) {
			throw et;
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerContenido", e, "Error al leer el documento firmado.");
		}
	}

	public byte[] obtenerContenido(String path) throws ExcepcionTecnica {
		return obtenerContenido(leer(path));
	}

	/**
	 * Escribe el contenido firmado del fichero en dirTemp y devuelve la ruta del fichero escrito.
	 */
	public String obtenerContenido(String path, String dirTemp) throws ExcepcionTecnica {
		try {
			File salida = new File(dirTemp, "contenido_" + new File(path).getName());
			FileUtils.writeByteArrayToFile(salida, obtenerContenido(path));
			return salida.getPath();
		} catch (ExcepcionTecnica et) {
			throw et;
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerContenido", new Object[] { path, dirTemp }, e,
					"Error al escribir el contenido del documento firmado.");
		}
	}

	/** Nombre original del documento guardado en SGIFE con ese identificador. */
	public String obtenerNombreOriginal(String idSGIFE) throws ExcepcionTecnica {
		try {
			return new GDOCSgife(paramSGIFE).obtenerDatosSgifeDoc(idSGIFE).getNombre();
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "obtenerNombreOriginal", new Object[] { idSGIFE }, e,
					"Error al obtener el nombre original del documento.");
		}
	}

	private static byte[] leer(String path) throws ExcepcionTecnica {
		try {
			return FileUtils.readFileToByteArray(new File(path));
		} catch (Exception e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, "leer", new Object[] { path }, e, "Error en la lectura del fichero");
		}
	}
}
