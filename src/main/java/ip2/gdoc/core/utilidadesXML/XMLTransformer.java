package ip2.gdoc.core.utilidadesXML;

import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.Fila;
import ip2.gdoc.core.configuracion.jaxb.visor.TpEsquemas;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Transformador XSLT para documentos en XML. 
 * El XML de entrada se transforma mediante una plantilla en un documento HTML,
 * a partir del cual se genera un PDF.
*/
public class XMLTransformer extends DefaultHandler {
	
	/**
	 * Shared by every instance; the class keeps no other static state.
	 */
	private static final Logger log = LoggerFactory.getLogger(XMLTransformer.class);

	/** Ubicador de plantillas, css y objetos del documento. */
	protected URIResolverXSLT urx	= null;

	/** nombre entero de la plantilla XSLT */
	private String nomPlantilla	= null;
	/** nombre entero de la hoja de estilos. */
	private String nomCss		= null;
	/** flujo de bytes de la hoja de estilos. */
	private byte[] css			= null;
	/** nombre entero de los objetos. */
	private String[] nomObjetos	= null;
	/** flujo de bytes de los objetos. */
	private byte[][] objetos	= null;

	/**
	 * Crea un nuevo tranformador.
	 * @param urx URIResolverXSLT
	 */
	public XMLTransformer(URIResolverXSLT urx) {
		// May be null; the factory then uses its default URI resolution.
		this.urx = urx;
	}

	/**
	 * Ejecuta la transformación del document.
	 * @param inXSLT InputStream con el documento XSLT
	 * @param docXML InputStream con el documento XML
	 * @param docSalida OutputStream con el documento de salida
	 * @throws GestorDocException
	 */
	public void transform(InputStream inXSLT, InputStream docXML, 	OutputStream docSalida) 
		throws GestorDocException{
		Templates xslDoc = null;
		try { 
			// Instantiate transformer factory
			TransformerFactory tfactory = TransformerFactory.newInstance();
			// Imports, includes and document() calls in the stylesheet resolve through urx only
			// when it is set.
			if(urx != null) {
				tfactory.setURIResolver(urx);
			}
			
			StreamSource strSourceXSLT = new StreamSource(inXSLT); 

			// Generate the transformer
			xslDoc = tfactory.newTemplates(strSourceXSLT);         

			// Instantiate transformer input
			StreamSource SSdocXML = new StreamSource(docXML); 

			// Instantiate transformer output
			StreamResult SRdocSalida = new StreamResult(docSalida);

			// Use the transformer to perform the transformation
			Transformer procesadorXSLT = xslDoc.newTransformer();
			// Imponer el encoding para caracteres especiales!
			procesadorXSLT.setOutputProperty(OutputKeys.ENCODING, "WINDOWS-1252");
			
			procesadorXSLT.transform(SSdocXML, SRdocSalida);
		} catch (TransformerException e) {
			String strMsj = "Se ha producido un error al transformar el documento en PDF.";
			log.error(strMsj, e);
			throw new GestorDocException("Excepcion en el método que transforma el xml con las plantillas", e);
		}
	}

	/**
	 * Ejecuta la transformación del document.
	 * @param doc bytes del document
	 * @return bytes del document transformado.
	 * @throws GestorDocException
	*/
	public byte[] transform(byte[] doc)	throws GestorDocException {
		// Returned unchanged when the input is not XML, no configuration exists or no row with a
		// template is selected.
		byte[] resultado = doc;
		List<Fila> tiposFichero = null; 
		Fila tipoFichero = null;
		try {
			String strDoc = new String(doc);
			log.trace("Documento de entrada {}.", strDoc);
			// Only one leading "?" is stripped, so "??<?xml" still fails the XML check.
			strDoc = StringUtils.removeStart(strDoc, "?");
			// comprobacion del contenido XML o HTML del documento de entrada
			if (strDoc.startsWith("<?xml")) {
				GestorCfg.getInstance();
				TpEsquemas tpEsquemas = GestorCfg.getTpEsquemas();
				if (tpEsquemas != null) {
					for (Fila fila : tpEsquemas.getFilas()) {
						// Rows without a template are ignored. Matching is a plain substring
						// search over the whole text, so any one of namespace, schema or template
						// name is enough.
						if (fila.getPlantilla() != null && (StringUtils.contains(strDoc, fila.getNamespace())
								|| StringUtils.contains(strDoc, fila.getEsquema())
								|| StringUtils.contains(strDoc, fila.getPlantilla()))) {
							if (tiposFichero == null) {
								tiposFichero = new ArrayList<Fila>();
							}
							tiposFichero.add(fila);
						}
					}
					
					// One candidate is used directly. With several, the first whose clave appears
					// wins. With none, every row is searched by clave. If nothing matches, the
					// output is the input.
					if (tiposFichero != null && tiposFichero.size() == 1) {
						tipoFichero = tiposFichero.get(0);
					} else if (tiposFichero != null && tiposFichero.size() > 1) {
						for (Fila fila : tiposFichero) {
							if (StringUtils.contains(strDoc, fila.getClave())) {
								tipoFichero = fila;
								break;
							}
						}
					} else if (tiposFichero == null) {
						for (Fila fila : tpEsquemas.getFilas()) {
							if (StringUtils.contains(strDoc, fila.getClave())) {
								tipoFichero = fila;
								break;
							}
						}
					}
					// A row found by clave alone can still lack a template, and then no
					// transformation happens.
					if (tipoFichero != null && tipoFichero.getPlantilla() != null) {
						// Fichero XML, se aplica la transformación
						this.nomPlantilla = tipoFichero.getPlantilla();
						log.trace("Plantilla a aplicar {}.", this.nomPlantilla);
						// The key comparison ignores case.
						if (tipoFichero.getClave() != null && tipoFichero.getClave().equalsIgnoreCase("TGSS")) {
							strDoc = this.tratamientoTGSS(strDoc);
							resultado = strDoc.getBytes();
						}
						
						// A path without a leading "/" is resolved relative to this class's
						// package. A missing resource fails inside the try and is reported as
						// GestorDocException.
						byte[] plantilla = IOUtils.toByteArray(this.getClass().getResource(tipoFichero.getPlantilla()));
						// Paso 1: Transformar el XML en HTML
						AplicarPlantillaXSLT apXSLT = new AplicarPlantillaXSLT();
						resultado = apXSLT.aplicarXSLT(resultado, plantilla);
						
						byte[] xhtml = resultado;
						String strResultado = new String(xhtml);
						log.trace("HTML generado...{}.", strResultado);
						
						ByteArrayInputStream bais = new ByteArrayInputStream(xhtml);
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						factory.setFeature(javax.xml.XMLConstants.FEATURE_SECURE_PROCESSING, true);
						DocumentBuilder builder = factory.newDocumentBuilder();
						// The XSLT output must be well-formed XML, because it is parsed as XML
						// before rendering.
						Document docpdf = builder.parse(bais);

						// Paso 2: Generar el PDF
						ByteArrayOutputStream os = new ByteArrayOutputStream();
						ITextRenderer renderer = new ITextRenderer();
						ITextUserAgent callback = new CustomUserAgent(renderer.getOutputDevice(), tipoFichero.getDirectorio());
						// The callback needs the shared context, and it must be registered before
						// setDocument so resources are loaded through it.
						callback.setSharedContext(renderer.getSharedContext());
						renderer.getSharedContext().setUserAgentCallback(callback);
						// The row's directorio is the base URL for resolving relative references
						// in the HTML.
						renderer.setDocument(docpdf, tipoFichero.getDirectorio());
						// Layout must run before createPDF.
						renderer.layout();
						renderer.createPDF(os);
						resultado = os.toByteArray();
						
					}
				}
			}
			
		} catch (Exception e) {
			String strMsj = "Se ha producido un error al aplicar la hoja de estilos.";
			log.error(strMsj, e);
			throw new GestorDocException("Error al aplicar la hoja de estilos.", e);
		}
		return resultado;
	}
	
	/**
	 * Tratamiento previo de TGSS.
	 * @param docOriginal Documento original.
	 * @return Documento tratado.
	 */
	private String tratamientoTGSS(String docOriginal) {
		// Round-trips through the platform default charset.
		String strDoc = new String(docOriginal.getBytes());
		// The default namespaces become prefixed declarations (m, m1), so the elements named below
		// take the prefix to stay in those namespaces. Only whole element names in start and end
		// tags are renamed, in one pass, so content, attribute values and longer names that contain
		// a shorter one (TipoDocumentacion, IdentificadorSolicitante) are left as they are.
		strDoc = StringUtils.replace(strDoc, "xmlns=\"http://www.map.es/scsp/esquemas/V2/respuesta\"",
				"xmlns:m=\"http://www.map.es/scsp/esquemas/V2/respuesta\"");
		strDoc = strDoc.replaceAll("<(/?)(Respuesta|Transmisiones|TransmisionDatos|DatosGenericos|Transmision|FechaGeneracion"
				+ "|IdSolicitud|Titular|TipoDocumentacion|Documentacion|NombreCompleto|Solicitante|IdentificadorSolicitante"
				+ "|NombreSolicitante|Finalidad)(?=[\\s/>])", "<$1m:$2");
		strDoc = StringUtils.replace(strDoc, "xmlns=\"http://www.map.es/scsp/esquemas/datosespecificos\"",
				"xmlns:m1=\"http://www.map.es/scsp/esquemas/datosespecificos\"");
		strDoc = strDoc.replaceAll("<(/?)(DatosEspecificos|Retorno|Descripcion)(?=[\\s/>])", "<$1m1:$2");
		return strDoc;
	}

	/**
	 * @return nombre de la plantilla.
	 */	
	public String nomPlantilla(){
		// Template chosen by the last transform(byte[]) call; null before any match.
		return nomPlantilla;
	}	

	/**
	 * @return nombre del css.
	 */
	public String nomCss(){
		return nomCss;
	}	

	/**
	 * @return flujo de bytes del css.
	 */
	public byte[] css(){
		return css;
	}

	/**
	 * @return listado de nombres de objetos.
	 */
	public String[] nomObjetos(){
		return nomObjetos;
	}

	/**
	 * @return flujo de bytes de los objetos.
	 */
	public byte[][] objetos(){
		return objetos;
	}

}
