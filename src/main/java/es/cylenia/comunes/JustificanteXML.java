package es.cylenia.comunes;

import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.utils.SIACryptoUtils;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** 
 * Esta clase permite la generación de un justificante a partir 
 * de un resumen de una firma.
 *
 * Un JustificanteXML contiene en su interior los elementos:
 * - ID (opcional): cadena de texto para identificar el XML del justificante
 * - Resumen (obligatorio): resumen de una firma
 */
public class JustificanteXML {

	/**
	 * String del campo ID
	 */
	private transient String id;
	/**
	 * Bytes del campo firma
	 */
	private transient byte[] firma;
	private transient String localizador;
	private transient String descripcion="";
	/**
	 * Nombre raiz del JustificanteXML
	 */
    private final static String justificante = "Justificante" + NombresSistema.SISTEMA;
	
	/**
	 * Element name for the optional ID. Its Id="id01" and the Resumen Id="resumen01" are the
	 * targets of "#id01" and "#resumen01" in crearJustificanteXML, so both places must change
	 * together.
	 */
	private final static String constid = "ID";

	

	/**
	 * Constructor utilizado para poder firmar.
	 * @param _ID
	 * @param _firma
	 * @param loc
	 */
	public JustificanteXML(String _ID, byte[] _firma, String loc, String descripcion) {
		this.id = _ID;
		this.firma = _firma;
		this.localizador =loc;
		this.descripcion=descripcion;
	}

	/**
	 * Crea un objeto JustificanteXML a partir de los ID y resumen
	 * de una firma.
	 * @param _ID El ID del JustificanteXML
	 * @param _firma El resumen de una firma
	 */
	public JustificanteXML(String _ID, byte[] _firma, String loc) {
		this.id = _ID;
		this.firma = _firma;
		this.localizador =loc;
	}

	/**
	 * Crea un objeto JustificanteXML a partir
	 * del resumen de una firma.
	 * @param _firma El resumen de una firma.
	 */
	public JustificanteXML(String _ID, byte[] _firma) {
		this.id = _ID;
		this.firma = _firma;
	}

	/** 
	 * Codifica el JustificanteXML como un XML para poder
	 * ser introducido dentro de una firma.
	 *
	 * @return El justificante como XML
	 */
	public String obtenerXML() {
		String xml = null;

		String elementoID = "";
		if (this.id != null)
			elementoID = "<" + constid + " Id=\"id01\">" + this.id + "</" + constid + ">";

		
		if (this.firma != null) {
			// Without a firma the result is null, not an empty justificante; the ID element alone
			// is never emitted.
			xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + justificante + ">"
							  + elementoID 
							  + "<Resumen Id=\"resumen01\">" 
							  + new String(this.firma) 
							  + "</Resumen></" + justificante + ">";
		}
		return xml;
	}

	/**
	 * Obtiene el ID del JustificanteXML
	 * @return El ID del JustificanteXML
	 */
	public final String obtenerID() {
		return this.id;
	}

	/**
	 * Obtiene la firma del JustificanteXML
	 * @return La firma del JustificanteXML
	 */
	public final byte[] obtenerFirma() {
		return this.firma;
	}

	/** 
	 * Convierte un array de bytes (el resumen de un certificado) en
	 * el XML representativo de un justificante.
	 *
	 * @return El XML representativo del resumen
	 */
	public static String convertirAXML(String ID, byte[] resumen) {
		String res = null;

		String elementoID = "";
		if (ID != null)
			elementoID = "<"+constid+" Id=\"id01\">" + ID + "</"+constid+">";

		String b64Resumen = "";

	    // If encoding fails, the Resumen element is written empty rather than the method failing.
	    try  {
	    	b64Resumen = SIAUtils.codificarBase64String(resumen);
	    }
	    catch (SIAException siae) {}

		res = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + justificante + ">"
						  + elementoID 
						  + "<Resumen Id=\"resumen01\">" 
						  + b64Resumen 
						  + "</Resumen></" + justificante + ">";
		
		return res;
	}
	
	/**
	 * Crea un JustificanteXML a partir del ID y firma dicho justificanteXML. 
	 * 
	 * @param ID
	 * @param resumen
	 * @param ruta_p12
	 * @param pwd_p12
	 * @param ts_rutaP12
	 * @param ts_pwdP12
	 * @param nombreClaveFirma
	 * @param nombreClaveTS
	 * @param interfazFirma
	 * @param spInfo
	 * @param confEPES
	 * @param algoritmo
	 * @return Retorna el justificante
	 * @throws SIAException
	 */

	public static byte[] crearJustificanteXML(String ID, byte[] resumen, String ruta_p12, String pwd_p12,
			String ts_rutaP12, String ts_pwdP12,  String nombreClaveFirma, String nombreClaveTS, int interfazFirma,SPInfo spInfo, boolean confEPES, String algoritmo)
			throws SIAException {
			
		String justiXML = convertirAXML(ID, resumen);

		SignXML obSignXML = new SignXML(JAXRPC_Proxy_Servlet.rutaCAIni);
		
		/*En el caso de no existir ID unicamente firmaremos el resumen*/
		String [] ids=null;
		// The references must match the Id attributes that convertirAXML writes. With no ID
		// element, only the summary is signed.
		if (ID==null){
			ids=new String [] {"#resumen01"};
		}
		else{
			ids=new String [] {"#id01","#resumen01"};
		}
		try{
			// The encoding is read from the generated XML itself, which always declares UTF-8.
			String codificacion =SIAUtils.getEnconding(justiXML.getBytes(Charset.forName("UTF-8")));
			byte [] bResultadoFirma = obSignXML.firmarDocXML(justiXML.getBytes(Charset.forName("UTF-8")), ids, ruta_p12, pwd_p12, false,3, true, null,  null,
					null, null, null, ts_rutaP12,ts_pwdP12,codificacion,nombreClaveFirma,nombreClaveTS,interfazFirma,spInfo,confEPES,algoritmo);

			return bResultadoFirma;
			
		} catch	(SIAException se){
			SIALogger.println(1,"SIAException: " + se.getDescription());
			SIALogger.println(1,"Pila de SIAException: \n" + se.getStack());
			throw se;
			
		}
	}
	
	/**
	 * Obtiene el resumen que produce una firma a partir de un documento XML,
	 * utilizando la función resumen SHA512.
	 * 
	 * @param docXML El XML del que obtener la firma
	 * @return La firma en forma de array de bytes
	 * @throws SIAException Se produce cuando ocurre algún error.
	 */
	public static byte[] obtenerResumenDeDoc(byte[] docXML) throws SIAException{

		byte[] hashBytes = null;
		byte[] xmlCanoni = null;

		try {
			
			
			Document xml = SIAXMLUtils.byteArrayToDocument(docXML, false);


			// Canonicalising the root element before hashing makes serialisation differences
			// removed by C14N give the same digest. SHA-512 yields 64 bytes.
			xmlCanoni = SIAXadesUtils.getCanonicalizedC14NElement(xml.getDocumentElement());

	
			hashBytes = SIACryptoUtils.realizarHash(xmlCanoni, "SHA-512");
			
			return hashBytes;
			
		} catch	(SIAException se){

			SIALogger.println(1,"Error al calcular hash: "+se.getDescription());
			SIALogger.println(1,"Pila de SIAException: \n" + se.getStack());

			throw se;
		}
		
	}

	/**
	 * Obtiene el ID a partir del string del justificante.
	 * @param ljustificante String del justificante.
	 * @return el ID del justificante.
	 */

	public static String obtenerID(String ljustificante) {
		
		/*Se obtiene un documentBuilder no validante y con namespace*/
		Document doc = null;
		String mensaje="No se puede obtener el ID del documento";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try{
			dbf.setValidating(false);
			dbf.setNamespaceAware(true); 
			// Rejects any DOCTYPE, so input declaring a DTD fails to parse and the method returns
			// null.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource(new StringReader(ljustificante));
			doc = db.parse(is);


			// Realización de las comprobaciones sobre la estructura del documento XML obtenido

			Node raiz = doc.getChildNodes().item(0);
			

			if ( !(justificante.equals(raiz.getNodeName()))) {
				return null;
			}
			
			Node id=raiz.getChildNodes().item(0);
			if (!(constid.equals(id.getNodeName())))
			{
				return null;
			}
			
			
			return id.getFirstChild().getNodeValue();


		}
		catch	(SAXException e) {
			SIALogger.println(1,mensaje);
		}
		catch	(ParserConfigurationException pce) {
			SIALogger.println(1,mensaje);
		}
		catch	(IOException ioe) {
			SIALogger.println(1,mensaje);
		}
		catch (RuntimeException rte) {
			SIALogger.println(1,mensaje);
		}
		// Every parse or structure failure is logged and ends here with null.
		return null;
		
		
	}

	/**
	 * Obtiene el resumen a partir del string del justificante.
	 * @param ljustificante String del justificante.
	 * @return array de bytes del resumen contenido en el justificante.
	 */
	
	public static byte[] obtenerResumen(String ljustificante) {

		/*Se obtiene un documentBuilder no validante y sin namespace*/
		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		
	
		try {

/*Se obtiene un parser configurado*/
			dbf.setValidating(false);
			// Unlike obtenerID, this parser is not namespace-aware, so node names are compared
			// with any prefix included.
			dbf.setNamespaceAware(false);
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			 
			DocumentBuilder docBuild = dbf.newDocumentBuilder();

			InputSource inputS = new InputSource( new StringReader(ljustificante));
/*Se parsea el justificante con ese documentBuilder y se obtiene el document*/
			doc = docBuild.parse( inputS);


			// Realizamos algunas comprobaciones sobre la estructura del documento XML obtenido

			Node raiz = doc.getChildNodes().item(0);
			
			

			if ( !(justificante.equals(raiz.getNodeName()))) {
				return null;
			}
			
			// el Resumen va tras el ID en los justificantes, o solo
			Node r = raiz.getFirstChild();
			while (r != null && !"Resumen".equals(r.getNodeName())) {
				r = r.getNextSibling();
			}
			if (r == null){
				return null;
			}
			/*Obtenemos el resumen*/
			byte[] res=null;
			try {
				// A DOM or Base64 decoding failure leaves res null, and that null is returned.
				res=SIAUtils.decodificarBase64(r.getFirstChild().getNodeValue());
			} catch (DOMException e) {
			} catch (SIAException e) {
			}
			return res;
		}// Fin try
		catch	(SAXException e) {
		}
		catch	(ParserConfigurationException pce) {
		}
		catch	(IOException ioe) {

		}
		catch (RuntimeException rte) {

		}
		// Failures here are not logged; null is the only signal.
		return null;

		
	}

	/**
	 * Null unless one of the constructors taking loc was used.
	 */
	public String getLocalizador() {
		return localizador;
	}

	/**
	 * "" unless the four-argument constructor set it.
	 */
	public String getDescripcion() {
		return descripcion;
	}


}
