package ip2.comun.sgife.utilidades;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Utilidades de manipulacion de documentos XML
 *
 */
public class XMLUtil {

	/**
	 * Optional resolver for xsl:include and xsl:import. When null, the factory's default
	 * resolution is used.
	 */
	protected URIResolverXSL urx = null;

	/** Constante para almacenar el nombre de la clase */
	private static final String ESTA_CLASE = XMLUtil.class.getName();

	public XMLUtil() {
	}


	public XMLUtil(URIResolverXSL urx) {
		this.urx = urx;
	}


	/**
	 * Metodo que transforma un xml con una hoja de estilo xslt
	 *
	 * @param inXSLT
	 *            Stream de los bytes de la hoja de estilo xslt
	 * @param docXML
	 *            Stream de los bytes del documento xml
	 * @param docSalida
	 *            Objeto para almacenar el xml transformado.
	 */

	public void transformaDoc(InputStream inXSLT, InputStream docXML,
			OutputStream docSalida) throws Exception {

		Templates xslDoc = null;

		Properties prop = null;

		try {
			// Obtenemos fabrica-Objeto para obtener un transformador xml

			TransformerFactory tfactory = TransformerFactory.newInstance();

			// Impedimos la carga de DTD y entidades externas
			try {
				// An empty value forbids every protocol for external DTDs. Factories that do not
				// know the attribute throw IllegalArgumentException, which is ignored, and the
				// transform runs without this restriction.
				tfactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			} catch (IllegalArgumentException iae) {
				// La implementacion no admite el atributo
			}

			// The resolver must be set before newTemplates, because includes are resolved while
			// the stylesheet compiles.
			if (urx != null)
				tfactory.setURIResolver(urx);

			// Preparamos la entrada
			StreamSource strSourceXSLT = new StreamSource(inXSLT);

			xslDoc = tfactory.newTemplates(strSourceXSLT);

			StreamSource SSdocXML = new StreamSource(docXML);

			// Preparamos la salida

			StreamResult SRdocSalida = new StreamResult(docSalida);

			// Procesador XSL
			Transformer procesadorXSLT = xslDoc.newTransformer();

			// This overrides any encoding set in the stylesheet's xsl:output, so the output bytes
			// are always Windows-1252. None of the three streams is closed here; the caller owns
			// them.
			procesadorXSLT.setOutputProperty(OutputKeys.ENCODING, "Windows-1252");

			// Procesamos el documento
			procesadorXSLT.transform(SSdocXML, SRdocSalida);

		} catch (TransformerException e) {
			// Only TransformerException is rewrapped with a generic message. Other exceptions
			// propagate unchanged.
			Exception except = new Exception(
					"Excepcion2 en el m\u00e9todo que transforma el xml con las plantillas");
			throw new Exception(except);
		}

	}

}
