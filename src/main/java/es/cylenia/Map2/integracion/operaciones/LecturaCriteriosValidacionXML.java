package es.cylenia.Map2.integracion.operaciones;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Esta clase recoge los datos de un fichero XML
 *
 */
public class LecturaCriteriosValidacionXML extends
		LecturaCriteriosValidacionInterfaz {
	/**
	 * Nombre de la ruta con el fichero
	 */
	private String pathIni;

	private static String tag_VALX = "VALX";

	private static String tag_VALY = "VALY";

	private static String tag_validacion = "validacion";

	private static String tag_informacion = "informacion";

	private static String tag_criterio = "criterio";

	private static String tag_endpoint = "endpoint";

	private static String tag_aplicacion = "aplicacion";

	private static String tag_tipoAutenticacion = "tipoAutenticacion";

	private static String tag_certAutenticacion = "certAutenticacion";

	private static String tag_pwdCertAutenticacion = "pwdCertAutenticacion";

	private static String tag_userAutenticacion = "userAutenticacion";

	private static String tag_pwdAutenticacion = "pwdAutenticacion";

	private static String tag_aliasCertAutenticacion = "aliasCertAutenticacion";

	/**
	 * Contenido del fichero seleccionado en formato array de bytes.
	 */
	private transient byte[] contenidoFicheros;

	/**
	 * El XML ya parseado.
	 */
	private transient Document docIniXml;

	/**
	 * Inicializa la lectura de los datos del documento seleccionado.
	 *
	 * @param ruta_ini
	 *            nombre del fichero que se quiere leer
	 * @throws SIAException
	 */
	public void init(String ruta_ini) throws SIAException {
		// A null or empty path leaves docIniXml null. Every later read then takes its "not found"
		// branch. DTD validation is off when the file is parsed.
		SIALogger.println(3, "Ruta p12 para analizar prioridades->"
				+ ruta_ini);
		if (ruta_ini == null || ruta_ini.equals("")) {
			pathIni = null;
			docIniXml = null;
		} else {
			pathIni = ruta_ini;
			contenidoFicheros = SIAUtils.readFromFile(pathIni, false);
			boolean validarDTD = false;
			SIALogger.println(3, "xml->"+contenidoFicheros.toString());
			docIniXml = SIAXMLUtils.byteArrayToDocument(contenidoFicheros,
					validarDTD);
		}
	}

	/**
	 * Funcion que obtiene un nodo del documento seleccionado siendo siempre el
	 * nodo padre la raiz del documento
	 *
	 * @param tag
	 *            etiqueta que se quiere obtener
	 * @return Nodo/elemento seleccionado
	 */
	private Element obtenerNodoValidacion(String tag) {
		// Only direct children of the root are examined, and the first matching element is
		// returned. The result is null when no document is loaded or no child matches.
		if (docIniXml != null) {
			Node raiz = docIniXml.getDocumentElement();
			NodeList lista = raiz.getChildNodes();
			if (lista != null) {
				for (int i = 0; i < lista.getLength(); i++) {
					Node item = lista.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE
							&& tag == item.getNodeName()) {
						return (Element) item;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Obtiene la lista de Sitios del XML que se incluyan en la lista tal cual
	 * vienen.
	 *
	 * @return lista con los sitios en formato VOV
	 */
	public ListaObjetos obtenerListaValidaciones() {
		// The default "S" entry is added when VALX is missing or holds no validacion children.
		Element valx = obtenerNodoValidacion(tag_VALX);
		ListaObjetos orden = new ListaObjetos();
		// Si no hay VAL o por debajo no hay sitios se mete el defecto
		OrdenValidacion elementoDef = new OrdenValidacion();
		elementoDef.setId("S");
		if (valx != null) {
			NodeList lista = valx.getChildNodes();
			if (lista != null) {
				for (int i = 0; i < lista.getLength(); i++) {
					Node item = lista.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE
							&& tag_validacion == item.getNodeName()) {
						// Each validacion element needs a first child node, whose value becomes
						// the id. A missing attribute comes back from getAttribute as "", not
						// null. Entries keep document order.
						OrdenValidacion ord = new OrdenValidacion();
						ord.setId(((Element) item).getFirstChild()
								.getNodeValue());
						ord.setEndPoint(((Element) item)
								.getAttribute(tag_endpoint));
						ord.setAplicacion(((Element) item)
								.getAttribute(tag_aplicacion));
						ord.setTipoAutenticacion(((Element) item)
								.getAttribute(tag_tipoAutenticacion));
						ord.setCertAutenticacion(((Element) item)
								.getAttribute(tag_certAutenticacion));
						ord.setPwdCertAutenticacion(((Element) item)
								.getAttribute(tag_pwdCertAutenticacion));
						ord.setUserAutenticacion(((Element) item)
								.getAttribute(tag_userAutenticacion));
						ord.setPwdAutenticacion(((Element) item)
								.getAttribute(tag_pwdAutenticacion));
						ord.setAliasCertAutenticacion(((Element) item)
								.getAttribute(tag_aliasCertAutenticacion));
						orden.add(ord);
					}
				}
			}
			if (orden.size() == 0) {
				orden.add(elementoDef);
			}
			SIALogger.println(3, "Tamaño de las prioridades->"
					+ orden.size());
		} else {
			orden.add(elementoDef);
		}
		return orden;
	}

	/**
	 * Obtiene la lista de informacion de certificado del XML que se incluyan en
	 * la lista tal cual vienen.
	 *
	 * @return orden de la informacion
	 */
	public ListaObjetos obtenerListaInformacion() {
		// Reads VALY. Unlike the validation list, it never adds a default, so a missing VALY or
		// one without informacion children gives an empty list.
		Element valy = obtenerNodoValidacion(tag_VALY);
		ListaObjetos orden = new ListaObjetos();
		if (valy != null) {
			NodeList lista = valy.getChildNodes();
			if (lista != null) {
				for (int i = 0; i < lista.getLength(); i++) {
					Node item = lista.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE
							&& tag_informacion == item.getNodeName()) {
						OrdenValidacion elemento = new OrdenValidacion();
						elemento.setId((((Element) item).getFirstChild()
								.getNodeValue()));
						elemento.setEndPoint(((Element) item)
								.getAttribute(tag_endpoint));
						orden.add(elemento);
					}
				}
			}
			SIALogger.println(3, "Tamaño de las prioridades->"
					+ orden.size());
		}
		return orden;
	}

	/**
	 * Obtiene los criterios de validaciones de CRL del XML que quieren
	 * encontrarse
	 *
	 * @return La lista con todos los criterios separados con ","
	 */
	public String obtenerCriteriosValidacionesCRL() {
		// Returns three kinds of result. With no VALY it returns "". If VALY has no child nodes at
		// all it returns null. Otherwise it joins the first-child values of its criterio elements,
		// for example "a" and "b" become "a,b".
		Element valy = obtenerNodoValidacion(tag_VALY);
		String orden = "";
		if (valy != null) {
			NodeList lista = valy.getChildNodes();
			int j = 0;
			if (lista != null && lista.getLength() != 0) {
				for (int i = 0; i < lista.getLength(); i++) {
					Node item = lista.item(i);
					if (item.getNodeType() == Node.ELEMENT_NODE
							&& tag_criterio == item.getNodeName()) {
						// j counts values already written, so a comma goes only between values,
						// never before the first.
						if (j != 0)
							orden += "," + ((Element) item).getFirstChild()
									.getNodeValue().toString();
						else
							orden += ((Element) item).getFirstChild()
									.getNodeValue().toString();
						j++;
					}
				}
			} else {
				orden = null;
			}

		}
		return orden;
	}
}
