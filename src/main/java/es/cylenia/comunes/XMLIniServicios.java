package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.servicio.CompiladoWS.SelloAAA;

import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLIniServicios implements XMLIniInterfaz {

	private transient String pathIni = "";
	private transient Document docIniXml;

	public static final String TAG_CLAVES = "claves";
	public static final String TAG_ESTEGANOGRAFIA = "esteganografia";
	public static final String TAG_SERVICIO = "servicio";
	public static final String TAG_SISTEMASINFORMACION = "sistemasinformacion";
	public static final String TAG_APLICACION = "aplicacion";
	public static final String TAG_DEFECTO = "defecto";

	public static final String ATR_IDSERVICIO = "idservicio";
	public static final String ATR_IDSISTEMAS = "idsistemas";
	public static final String ATR_IDAPLICACION = "idaplicacion";
	public static final String ATR_RUTAFICHERO = "rutafichero";
	public static final String ATR_NOMBRECLAVE = "nombreclave";
	public static final String ATR_CONTRASENYA = "contrasenya";
	public static final String ATR_DESCRIPCION = "descripcion";

	public static final String ATR_NOMBRE = "nombre";
	
	private static final String[] NOMBRES_SERVICIOS = {
		"almacenar",
		"consultar",
		"fechar",
		"firmar",
		"justificar",
		"identificar"
	};

	// Caracteres que delimitan el comienzo y el fin de las contrase\u00f1as cifradas.

	private final static transient char iniCifrado = '{';
	private final static transient char finCifrado = '}';

	// Contiene los bytes del fichero.
	private final transient byte[] contenidoFicheros;

	private transient ProtectorContrasenya pc;

	// Cach\u00e9 de valores cifrados ya descifrados.
	private static HashMap tablaPwd = new HashMap<>();

	/**
	 * Constructor de la clase
	 * 
	 * @param ruta_ini
	 *            Ruta donde se almacenan los datos referentes a este perfil.
	 * @exception SIAException
	 *                Se lanza cuando no se puedan recuperar los datos.
	 */
	public XMLIniServicios(String ruta_ini) throws SIAException {

		pathIni = ruta_ini;

		contenidoFicheros = SIAUtils.readFromFile(pathIni, false);

		boolean validarDTD = false;
		// The file is parsed without DTD validation.
		docIniXml = SIAXMLUtils.byteArrayToDocument(contenidoFicheros, validarDTD);
		// getEstegano may return null. That null is then passed straight to ProtectorContrasenya.
		pc = new ProtectorContrasenya(getEstegano());
	}

	/**
	 * Devuelve un par\u00e1metro de un servicio y sistema
	 * 
	 * @param String
	 *            nombre del servicio
	 * @param String
	 *            nombre del sistema de informacion
	 * @param String
	 *            identificador de la aplicacion.
	 * @param String
	 *            Nombre del par\u00e1metro que queremos obtener.
	 * @return String con el valor del parametro buscado.
	 */
	@Override
	public String getParameter(String serviceName, String informationSystemId, String applicationId, String parameterName) throws Exception {
		Node nodoConParametro = getNodeWithParameter(serviceName, informationSystemId, applicationId, parameterName);
		return ((Element) nodoConParametro).getAttribute(parameterName);
	}

	/**
	 * Devuelve un parametro defecto de servicio.
	 * 
	 * @param String
	 *            nombre del servicio
	 * @param String
	 *            Nombre del par\u00e1metro que queremos obtener.
	 * @return String con el valor del parametro buscado.
	 */
	@Override
	public String getServiceDefaultParameter(String serviceName, String parameterName) {

		String defectoServicio = null;
		Node raiz = docIniXml.getDocumentElement();
		Node nodoServicio = null;

		// A missing service gives null. This read never creates anything.
		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		if (nodoServicio != null) {
			defectoServicio = getDefaultParameterValue(nodoServicio, parameterName);
		}

		return defectoServicio;
	}

	/**
	 * Devuelve un parametroDefecto de fichero.
	 * 
	 * @param String
	 *            Nombre del par\u00e1metro que queremos obtener.
	 * @return String con el valor del parametro buscado.
	 */
	@Override
	public String getIniDefaultParameter(String parameterName) {
		Node raiz = docIniXml.getDocumentElement();
		String defectoFichero = null;
		defectoFichero = getDefaultParameterValue(raiz, parameterName);
		return defectoFichero;
	}

	/**
	 * Guarda un par\u00e1metro para un servicio, y sistema.
	 * 
	 * @param String
	 *            nombre del servicio
	 * @param String
	 *            nombre del sistema de informacion
	 * @param String
	 *            ID de la aplicacion
	 * @param String
	 *            nombre del par\u00e1metro
	 * @param String
	 *            Valor del par\u00e1metro
	 */
	@Override
	public void setParameter(String serviceName, String informationSystemId, String applicationId, String parameterName, String parameterValue)
			throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;
		Node raiz = docIniXml.getDocumentElement();

		// Any missing service, system or application element is created on the way, so the path
		// always exists before the attribute is set.
		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		if (nodoServicio == null) {
			nodoServicio = newChild(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		}
		nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, informationSystemId);
		if (nodoSistema == null) {
			nodoSistema = newChild(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, informationSystemId);
		}
		nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, applicationId);
		if (nodoAplicacion == null) {
			nodoAplicacion = newChild(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, applicationId);
		}

		((Element) nodoAplicacion).setAttribute(parameterName, parameterValue);

		// Every change writes the whole document back to pathIni.
		saveXMLFile();
	}

	/**
	 * Guarda un par\u00e1metro defecto para un servicio.
	 * 
	 * @param String
	 *            nombre del servicio
	 * @param String
	 *            nombre del par\u00e1metro
	 * @param String
	 *            Valor del par\u00e1metro
	 */
	@Override
	public void setServiceDefaultParameter(String serviceName, String parameterName, String parameterValue)
			throws SIAException {
		Node raiz = docIniXml.getDocumentElement();
		Node nodoServicio = null;

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		if (nodoServicio == null) {
			nodoServicio = newChild(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		}

		setParameterDefault(nodoServicio, parameterName, parameterValue);

		saveXMLFile();
	}

	/**
	 * Guarda un parametroDefecto de fichero
	 * 
	 * @param String
	 *            nombre del par\u00e1metro
	 * @param String
	 *            Valor del par\u00e1metro
	 */
	@Override
	public void setIniDefaultParameter(String parameterName, String parameterValue) throws Exception {
		Node raiz = docIniXml.getDocumentElement();

		setParameterDefault(raiz, parameterName, parameterValue);

		saveXMLFile();
	}

	/**
	 * Obtiene un par\u00e1metro (que es una contrase\u00f1a) en texto plano.
	 * 
	 * @param String
	 *            Nombre del servicio al que se corresponde el par\u00e1metro.
	 * @param String
	 *            nombre del sistema de informacion
	 * @param String
	 *            ID de la aplicacion
	 * @return El valor del atributo contrase\u00f1a en texto plano.
	 */
	@Override
	public String getCipheredParameter(String serviceName, String informationSystemId, String applicationId, String parameterName) throws Exception {
		String valorClaro;

		Node nodoConParametro = getNodeWithParameter(serviceName, informationSystemId, applicationId, parameterName);
		String valorAtributo = ((Element) nodoConParametro).getAttribute(parameterName);

		// A value counts as already ciphered only when it is wrapped in the brace markers. The
		// plaintext lookup cache is keyed by that ciphered text and is static, so it is shared by
		// every instance of this class.
		if (isCrypted(valorAtributo)) {
			SIALogger.println(3, "Esta encriptado");
			valorClaro = (String) tablaPwd.get(valorAtributo);
			if (valorClaro != null) {
				SIALogger.println(3, "Ya estaba cacheada");
				return valorClaro;
			}
			valorClaro = decrypt(valorAtributo);
			tablaPwd.put(valorAtributo, valorClaro);
			return valorClaro;
		} else {
			// The first read of a plain value ciphers every attribute with this name in the whole
			// document and saves the file. The plain value is still returned this once; later
			// reads go through decrypt and the cache.
			SIALogger.println(3, "cifra todo");
			cryptAllPasswords(docIniXml.getDocumentElement(), parameterName);
			saveXMLFile();
		}

		return valorAtributo; // esto es legible.
	}

	/**
	 * Cifra recursivamente todos los atributos con el nombre indicado que a\u00fan no est\u00e9n cifrados.
	 */
	private void cryptAllPasswords(Node n, String parameterName) throws SIAException {
		String valorAtributo;
		Node nn, chn;
		int i, j;

		NodeList list = n.getChildNodes();

		for (i = 0; i < list.getLength(); i++) {
			chn = list.item(i);

			// Node type 1 is ELEMENT_NODE. Only elements carry attributes, and only elements are
			// descended into.
			if (chn.getNodeType() == 1) {

				NamedNodeMap nnm = chn.getAttributes();

				for (j = 0; j < nnm.getLength(); j++) {
					nn = nnm.item(j);

					if (nn.getNodeName().equals(parameterName)) {
						valorAtributo = nn.getNodeValue();
						// Values already wrapped in the markers are left as they are, so running
						// this again does not cipher twice.
						if (!isCrypted(valorAtributo)) {
							String valorCifrado = crypt(valorAtributo);
							((Element) chn).setAttribute(parameterName, valorCifrado);
						}
					}
				}

				// Recursion covers every depth, so matching attributes on the root's defecto, on
				// service defecto elements and on applications are all ciphered.
				cryptAllPasswords(chn, parameterName);
			}
		}
	}

	/**
	 * Devuelve un array con los nombres de todos los servicios.
	 * 
	 * @return Un array con los nombres de todos los servicios.
	 */
	@Override
	public String[] getServicios() {
		// This is the class's own static array, not a copy. Changes made by a caller to the
		// returned array affect initServicios.
		return NOMBRES_SERVICIOS;
	}

	/**
	 * funcion para generar los par\u00e1metros de inicio para los servicios
	 * 
	 * @param String
	 *            conjunto de p12 por defecto para todos servicios
	 * @param String
	 *            conjunto de contrase\u00f1as para todos p12 defecto
	 */
	public void initServicios(String p12defecto, String contrasenya) throws SIAException {
		
		Node raiz = docIniXml.getDocumentElement();
		Node nodoHijo = null;
		
		for (int i=0; i<NOMBRES_SERVICIOS.length; i++) {

			nodoHijo = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, NOMBRES_SERVICIOS[i]);

			// Only services that are missing get the two defecto values. A service already in the
			// file keeps its own defaults.
			if (null == nodoHijo) {
				nodoHijo = newChild(raiz, TAG_SERVICIO, ATR_IDSERVICIO, NOMBRES_SERVICIOS[i]);
				// Each of these calls also saves the file, so the file is written twice per new
				// service and once more at the end.
				setServiceDefaultParameter(NOMBRES_SERVICIOS[i], ATR_RUTAFICHERO, p12defecto);
				// The password is stored as given. It is ciphered in the file only on the first
				// getCipheredParameter call for contrasenya.
				setServiceDefaultParameter(NOMBRES_SERVICIOS[i], ATR_CONTRASENYA, contrasenya);
			} else {
				((Element) nodoHijo).setAttribute(ATR_IDSERVICIO, NOMBRES_SERVICIOS[i]);
			}
		}
		saveXMLFile();
	}
	
	/**
	 * Devuelve un array con los IDs de todos los sistemas de informaci\u00f3n de un servicio dado.
	 * 
	 * @param String
	 *            nombre del servicio.
	 * @return Un array con los IDs de todos los sistemas de informaci\u00f3n relacionados con el servicio dado.
	 */
	@Override
	public String[] getSistemasInformacion(String servicio) {
		// Two passes: the first counts the system elements to size the array exactly, the second
		// fills it.
		int iter = 0;
		int numNodos = 0;
		int numSistemas = 0;
		String[] res = null;
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);

		if (nodoServicio != null) {
			NodeList nodosSistemas = nodoServicio.getChildNodes();
			numNodos = nodosSistemas.getLength();
			for (iter = 0; iter < numNodos; iter++) {
				nodoSistema = nodosSistemas.item(iter);
				if ((nodoSistema.getNodeType() == 1) && (TAG_SISTEMASINFORMACION.equals(nodoSistema.getNodeName()))) {
					numSistemas++;
				}
			}

			res = new String[numSistemas];
			numSistemas = 0;

			for (iter = 0; iter < numNodos; iter++) {
				nodoSistema = nodosSistemas.item(iter);
				if ((nodoSistema.getNodeType() == 1) && (TAG_SISTEMASINFORMACION.equals(nodoSistema.getNodeName()))) {
					// The value is the element's idsistemas attribute, or null when it has none.
					res[numSistemas] = ((Element) nodoSistema).hasAttribute(ATR_IDSISTEMAS) ? ((Element) nodoSistema).getAttribute(ATR_IDSISTEMAS) : null;
					numSistemas++;
				}
			}
		}

		// The result is null when the service does not exist, and an empty array when the service
		// has no systems.
		return res;
	}

	/**
	 * Devuelve un array con las aplicaciones en un sistema de info de un servicio dado.
	 * 
	 * @param servicio
	 *            Nombre del servicio.
	 * @param sistemaInformacion
	 *            ID del sistema de informaci\u00f3n
	 */
	@Override
	public String[] getAplicaciones(String servicio, String sistemaInformacion) {
		int iter = 0;
		int numNodos = 0;
		int numAplicaciones = 0;
		String[] res = null;
		Node nodoServicio = null;
		Node nodoAplicacion = null;
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);

		if (nodoServicio != null) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);

			if (nodoSistema != null) {
				NodeList nodosAplicacion = nodoSistema.getChildNodes();
				numNodos = nodosAplicacion.getLength();
				for (iter = 0; iter < numNodos; iter++) {
					nodoAplicacion = nodosAplicacion.item(iter);
					if ((nodoAplicacion.getNodeType() == 1) && (TAG_APLICACION.equals(nodoAplicacion.getNodeName()))) {
						numAplicaciones++;
					}
				}

				res = new String[numAplicaciones];
				numAplicaciones = 0;

				for (iter = 0; iter < numNodos; iter++) {
					nodoAplicacion = nodosAplicacion.item(iter);
					if ((nodoAplicacion.getNodeType() == 1) && (TAG_APLICACION.equals(nodoAplicacion.getNodeName()))) {

						// An application element without idaplicacion leaves its slot null, but
						// the slot is still counted.
						int limite = nodoAplicacion.getAttributes().getLength();
						for (int atrs = 0; atrs < limite; atrs++) {
							if (ATR_IDAPLICACION.equals(nodoAplicacion.getAttributes().item(atrs).getNodeName())) {
								res[numAplicaciones] = nodoAplicacion.getAttributes().item(atrs).getNodeValue();
							}
						}
						numAplicaciones++;
					}
				}
			}
		}

		// The result is null when the service or the system is missing.
		return res;
	}

	/**
	 * Introduce una aplicaci\u00f3n en un sistema de la informaci\u00f3n de un servicio.
	 * 
	 * @param servicio
	 *            Servicio al que pertenece el servicio.
	 * @param sistemaInformacion
	 *            Sistema de info. al que pertenece la aplicaci\u00f3n.
	 * @param aplicacion
	 *            Nombre de la aplicaci\u00f3n.
	 */
	@Override
	public void anadirAplicacion(String servicio, String sistemaInformacion, String aplicacion) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (nodoServicio == null) {
			nodoServicio = newChild(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		}
		nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
		if (nodoSistema == null) {
			nodoSistema = newChild(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
		}
		nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, aplicacion);
		if (nodoAplicacion == null) {
			nodoAplicacion = newChild(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, aplicacion);
		}

		saveXMLFile();
	}

	/**
	 * Introduce un sistema de la informaci\u00f3n en un servicio.
	 * 
	 * @param servicio
	 *            Nombre del servicio al que pertenece el servicio.
	 * @param sistemaInformacion
	 *            Nombre del sistema de info. que se desea a\u00f1adir.
	 */
	@Override
	public void anadirSistema(String servicio, String sistemaInformacion) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (nodoServicio == null) {
			nodoServicio = newChild(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		}
		nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
		if (nodoSistema == null) {
			nodoSistema = newChild(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
		}
		saveXMLFile();
	}

	/**
	 * Elimina un sistema de informaci\u00f3n para un servicio.
	 * 
	 * @param servicio
	 *            nombre del servicio a cual pertenece el sistema de info. en cuesti\u00f3n
	 * @param sistemaInformacion
	 *            Nombre del sistema de info a suprimir.
	 */
	@Override
	public void borrarSistema(String servicio, String sistemaInformacion) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		// A missing service or system is not an error. The file is saved anyway.
		if (null != nodoServicio) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
			if (null != nodoSistema) {
				nodoServicio.removeChild(nodoSistema);
			}
		}
		saveXMLFile();
	}	
	
	/**
	 * Elimina una aplicaci\u00f3n situada en un sistema de la informaci\u00f3n relacionada con un servicio.
	 * 
	 * @param servicio
	 *            nombre del servicio a cual pertenece el sistems de info. en cuesti\u00f3n
	 * @param sistemaInformacion
	 *            Nombre del sistema de info a considerar.
	 * @param aplicacion
	 *            nombre de la aplicaci\u00f3n a suprimir.
	 * 
	 */
	@Override
	public void borrarAplicacion(String servicio, String sistemaInformacion, String aplicacion) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (null != nodoServicio) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
			if (null != nodoSistema) {
				nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, aplicacion);

				if (null != nodoAplicacion) {
					nodoSistema.removeChild(nodoAplicacion);
				}
			}
		}
		saveXMLFile();
	}

	/**
	 * Elimina el certificado asociado a una aplicaci\u00f3n.
	 * 
	 * @param servicio
	 *            nombre del servicio a cual pertenece el sistems de info. en cuesti\u00f3n
	 * @param sistemaInformacion
	 *            Nombre del sistema de info a considerar.
	 * @param aplicacion
	 *            nombre de la aplicaci\u00f3n a la cual se desea suprimir el certificado.
	 */
	@Override
	public void borrarCertificado(String servicio, String sistemaInformacion, String aplicacion) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (null != nodoServicio) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
			if (null != nodoSistema) {
				nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, aplicacion);
				if (null != nodoAplicacion) {
					if (nodoAplicacion.hasChildNodes()) {
						// The count is taken before the loop, and each removal takes out the first
						// child. Together these remove all child nodes, text included.
						int limite = nodoAplicacion.getChildNodes().getLength();
						for (int i = 0; i < limite; i++) {
							// La lista de hijos se acorta con cada borrado: siempre se quita el primero.
							nodoAplicacion.removeChild(nodoAplicacion.getFirstChild());
						}
					}
				}
			}
		}
		saveXMLFile();
	}

	/**
	 * Reemplaza una aplicaci\u00f3n situada en un sistema de la informaci\u00f3n relacionada con un servicio por otro nombre nuevo.
	 * 
	 * @param servicio
	 *            nombre del servicio a cual pertenece el sistems de info. en cuesti\u00f3n
	 * @param sistemaInformacion
	 *            Nombre del sistema de info a considerar.
	 * @param aplicacionAntiguoNombre
	 *            nombre de la aplicaci\u00f3n a suprimir.
	 * @param aplicacionNuevoNombre
	 *            nombre de la nueva aplicaci\u00f3n que ser\u00e1 mostrado desde ahora.
	 */
	@Override
	public void modificarAplicacion(String servicio, String sistemaInformacion, String aplicacionAntiguoNombre, String aplicacionNuevoNombre)
			throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (null != nodoServicio) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaInformacion);
			if (null != nodoSistema) {
				// Only the first application with the old name is renamed. If the new name already
				// exists, there will be two entries, and lookups will find the first one in
				// document order.
				nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, aplicacionAntiguoNombre);
				if (null != nodoAplicacion) {
					nodoAplicacion.getAttributes().getNamedItem(ATR_IDAPLICACION).setNodeValue(aplicacionNuevoNombre);
				}
			}
		}
		saveXMLFile();
	}

	/**
	 * Reemplaza el nombre de un sistema de la informaci\u00f3n de un servicio por otro nombre nuevo.
	 * 
	 * @param servicio
	 *            nombre del servicio a cual pertenece el sistems de info. en cuesti\u00f3n
	 * @param sistemaAntiguoNombre
	 *            nombre del sistema a reemplazar.
	 * @param sistemaNuevoNombre
	 *            nombre del sistema que se desea poner a partir de ahora.
	 */
	@Override
	public void modificarSistema(String servicio, String sistemaAntiguoNombre, String sistemaNuevoNombre) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, servicio);
		if (null != nodoServicio) {
			// Only the first system with the old name is renamed. Applications below it move with
			// it.
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, sistemaAntiguoNombre);
			if (null != nodoSistema) {
				nodoSistema.getAttributes().getNamedItem(ATR_IDSISTEMAS).setNodeValue(sistemaNuevoNombre);
			}
		}
		saveXMLFile();
	}
	
	/**
	 * RECUPERA EL CONTENIDO DEL ELEMENTO ESTEGANOGRAFIA DEL APARTADO CLAVES DEL FICHERO DE CONFIGURACION
	 * 
	 * @return valor del elemento, null si no se encuentra el elemento.
	 */
	private String getEstegano() {
		// This reads from the document's root element. The value is the first child of the
		// first esteganografia element, usually its text. An empty esteganografia element throws
		// inside the try, so null is returned.
		Node claves = docIniXml.getDocumentElement();
		Node content = null;
		NodeList nodosHijo = claves.getChildNodes();
		for (int iter=0; iter<nodosHijo.getLength(); iter++) {
			Node hijo = nodosHijo.item(iter);
			try {
				if (hijo.getNodeType() == Node.ELEMENT_NODE && TAG_ESTEGANOGRAFIA.equals(hijo.getNodeName())) {
					content = hijo.getChildNodes().item(0);
					return content.getNodeValue();
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Descifra una cadena que se supone ya previamente cifrada.
	 * 
	 * @param cadena
	 *            La cadena a descifrar.
	 * @return La contrase\u00f1a descifrada
	 * @exception SIAException
	 */
	private String decrypt(String cadena) throws SIAException {
		try {
			return pc.descifrado(cadena);
		} catch (Exception e) {
			// Any failure from the protector comes out as SIAException with code "104"; ciphering
			// uses "103".
			throw new SIAException(e, "104", e.getMessage());
		}
	}

	/**
	 * Cifra una cadena.
	 * 
	 * @param cadena
	 *            La cadena a cifrar.
	 * @return Una versi\u00f3n cifrada de la cadena.
	 * @exception SIAException
	 */
	private String crypt(String cadena) throws SIAException {
		try {
			return pc.cifrado(cadena);
		} catch (Exception e) {
			throw new SIAException(e, "103", e.getMessage());
		}
	}

	/**
	 * Indica si una cadena est\u00e1 cifrada o no. Se supone que si el primer caracter de dicha cadena se corresponde con determinada
	 * constante que se usa para indicar que una cadena est\u00e1 cifrada, y el \u00faltimo carcter de la cadena es otro marcador, entonces, la
	 * cadena est\u00e1 realmente cifrada.
	 * 
	 * @param cadena
	 *            Cadena de la que se va a inferir si est\u00e1 cifrada o no.
	 * @return true si la cadena, seg\u00fan el criterio mencionado antes, est\u00e1 cifrada, false, en caso contrario.
	 */
	private boolean isCrypted(String cadena) {
		// The length of at least 3 means "{}" counts as plain, so it would be ciphered. For
		// example, "{x}" counts as ciphered and "{x" does not.
		if ((cadena != null) && (cadena.length() >= 3)) {
			return ((cadena.charAt(0) == iniCifrado) && (cadena.charAt(cadena.length() - 1) == finCifrado));
		}
		return false;
	}

	/**
	 * The whole in-memory document is serialized, not only the parts changed by the caller.
	 */
	public void saveXMLFile() throws SIAException {
		final byte[] xmlBytes = SIAXMLUtils.docToBinary(docIniXml, null);
		SIAUtils.writeToFile(pathIni, xmlBytes);
	}

	/**
	 * The lookup order is: the application element, then the service's defecto, then the root's
	 * defecto. The first node that has the attribute wins. hasAttribute is used rather than
	 * getAttribute, so an attribute set to "" still counts as present and stops the search.
	 */
	private Node getNodeWithParameter(String serviceName, String informationSystemId, String applicationId, String parameterName) throws Exception {
		Node nodoServicio = null;
		Node nodoSistema = null;
		Node nodoAplicacion = null;

		Node raiz = docIniXml.getDocumentElement();

		nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		if (nodoServicio != null) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, informationSystemId);
		}
		if (nodoSistema != null) {
			nodoAplicacion = getChildElement(nodoSistema, TAG_APLICACION, ATR_IDAPLICACION, applicationId);
		}
		if (nodoAplicacion != null) {
			Element apli = (Element) nodoAplicacion;
			if (apli.hasAttribute(parameterName)) {
				return nodoAplicacion;
			}
		}
		if (nodoServicio != null) {
			Node nodoDefecto = null;
			nodoDefecto = getChildElement(nodoServicio, TAG_DEFECTO, "", "");
			if (nodoDefecto != null) {
				Element def = (Element) nodoDefecto;
				if (def.hasAttribute(parameterName)) {
					return nodoDefecto;
				}
			}

		}
		Node nodoDefectoIni = null;
		nodoDefectoIni = getChildElement(raiz, TAG_DEFECTO, "", "");
		if (nodoDefectoIni != null) {
			SIALogger.println(3, " encuentra nodo defecto");
			Element def = (Element) nodoDefectoIni;
			if (def.hasAttribute(parameterName)) {
				return nodoDefectoIni;
			}
		}
		SIALogger.println(3, "No encuentra");
		// This is thrown only when none of the three levels defines the parameter. The callers
		// getParameter and getCipheredParameter pass it on.
		throw new Exception("No se ha encontrado el par\u00E1metro " + parameterName + " en todo el fichero de configuraci\u00F3n.");
	}

	@Override
	public SelloAAA[] obtenerSellosAAA(String serviceName, String informationSystemId) {
		Node nodoSistema = null;
		Node raiz = docIniXml.getDocumentElement();
		Node nodoServicio = getChildElement(raiz, TAG_SERVICIO, ATR_IDSERVICIO, serviceName);
		if (nodoServicio != null) {
			nodoSistema = getChildElement(nodoServicio, TAG_SISTEMASINFORMACION, ATR_IDSISTEMAS, informationSystemId);
			HashMap res = new HashMap();
			if (nodoSistema != null) {
				Node hijo = null;
				NodeList nodosHijo = nodoSistema.getChildNodes();
				for (int iter=0; iter<nodosHijo.getLength(); iter++) {
					hijo = nodosHijo.item(iter);
					// When the system exists, every element child becomes a seal, whatever its
					// tag. A child without nombre or descripcion adds "" for the missing value.
					if (hijo.getNodeType() == Node.ELEMENT_NODE) {
						res.put(((Element)hijo).getAttribute(ATR_NOMBRE),((Element)hijo).getAttribute(ATR_DESCRIPCION));
					}
				}
			} else {
				// The defecto fallbacks are used only when the system element is missing, not when
				// it exists but has no children. In that case the array is empty.
				Node nodoDefecto = null; 
				nodoDefecto = getChildElement(nodoServicio, TAG_DEFECTO, "", "");
				if (nodoDefecto!=null) {
					Element def=(Element)nodoDefecto;
					res.put(def.getAttribute(ATR_NOMBRE),def.getAttribute(ATR_DESCRIPCION));
				} else {// buscamos el defecto del INI:
					SIALogger.println(3, "Buscamos el nodo defecto");
					Node nodoDefectoIni = getChildElement(raiz, TAG_DEFECTO, "", "");	
					if (nodoDefectoIni!=null){
						Element def=(Element)nodoDefectoIni;   
						res.put(def.getAttribute(ATR_NOMBRE),def.getAttribute(ATR_DESCRIPCION));
					}
				}
			}
			// One seal is made per distinct nombre. Two children with the same nombre collapse
			// into one, and the later one wins. The order of the array follows HashMap iteration,
			// not document order.
			SelloAAA[] sellos = new SelloAAA[res.size()];
			Iterator it = res.keySet().iterator();
			int i=0;
			while (it.hasNext()) {
				String sel = (String) it.next();
				sellos[i++] = new SelloAAA(sel,(String) res.get(sel)); 
			}
			
			return sellos;
		}
		// An unknown service gives null, not an empty array.
		return null;
	}

	/**
	 * Funci\u00f3n que devuelve el hijo de un nodo con la etiqueta indicada y cuyo atributo identificador tiene el valor buscado.
	 * 
	 * @param {Node} nodo_padre El nodo que contiene al hijo a buscar.
	 * @param {String} tag Nombre de la etiqueta del elemento que se busca.
	 * @param {String} nombre_atributo_id Nombre del atributo por el que se debe distinguir a dicho elemento.
	 * @param {String} id_buscado Valor del atributo por el que se debe distinguir a dicho elemento.
	 * @return {Node} Si se encuentra seg\u00fan los datos especificados.
	 * @return {null} En cualquier otro caso.
	 */
	private Node getChildElement(Node nodo_padre, String tag, String nombre_atributo_id, String id_buscado) {
		int iter = 0; // contador para los hijos.
		Node hijo = null; // hijo en cuesti\u00f3n.
		try {
			NodeList nodosHijo = nodo_padre.getChildNodes();
			for (; iter < nodosHijo.getLength(); iter++) { // examinamos a los hijos
				hijo = nodosHijo.item(iter);
				// A failure on one child, such as a null id_buscado, is logged and the search
				// moves on to the next sibling. It does not end the whole search.
				try {
					if (hijo.getNodeType() == Node.ELEMENT_NODE) {
						if (tag.equals(hijo.getNodeName())) {
							// When nombre_atributo_id is "", getAttribute returns "" for a missing
							// attribute, so a search for ("", "") matches the first child with the
							// tag. Every lookup of a defecto element relies on this.
							if (id_buscado.equals(((Element) hijo).getAttribute(nombre_atributo_id))) {
								return hijo;
							}
						}
					}
				} catch (Exception e) { // Si no se puede examinar el hijo, se registra y se sigue con el siguiente.
					SIALogger.println(2, ("No se puede obtener hijo de nodo " + nodo_padre.getLocalName() + ":" + tag + ":" + nombre_atributo_id + ":" + id_buscado));
				}
			}
			return null;
		} catch (RuntimeException e) {
			return null;
		}

	}

	/**
	 * The result is null both when there is no defecto child and when that child lacks the
	 * attribute. An attribute present with "" returns "".
	 */
	private String getDefaultParameterValue(Node raiz, String parameterName) {
		Node nodoHijo = null;
		nodoHijo = getChildElement(raiz, TAG_DEFECTO, "", "");
		if (nodoHijo != null) {
			Element def = (Element) nodoHijo;
			if (def.hasAttribute(parameterName)) {
				return def.getAttribute(parameterName);
			}
		}
		return null;
	}	
	
	private Node newChild(Node raiz, String tag, String nombreAtrib, String valorAtrib) {
		Element elemServicio = docIniXml.createElement(tag);
		// A null attribute name or value makes an element with no attributes.
		if ((nombreAtrib != null) && (valorAtrib != null)) {
			elemServicio.setAttribute(nombreAtrib, valorAtrib);
		}
		Node nodoHijo = raiz.appendChild(elemServicio);
		return nodoHijo;
	}

	/**
	 * Only the first defecto child is updated. When none exists, it is created with this parameter
	 * as its only attribute.
	 */
	private void setParameterDefault(Node raiz, String parameterName, String parameterValue) {
		Node nodoHijo = null;
		nodoHijo = getChildElement(raiz, TAG_DEFECTO, "", "");
		if (nodoHijo == null) {
			nodoHijo = newChild(raiz, TAG_DEFECTO, parameterName, parameterValue);
		} else {
			((Element) nodoHijo).setAttribute(parameterName, parameterValue);
		}
	}

}
