package ip2.gdoc.transformacion.transform.xml.pdf.impl;

import ip2.facturae.dominio.Factura;
import ip2.facturae.dominio.FacturaImpl;
import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.Fila;
import ip2.gdoc.core.configuracion.jaxb.visor.TpEsquemas;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.FacturaUtils;
import ip2.gdoc.core.utilidadesXML.CustomUserAgent;
import ip2.gdoc.core.utilidadesXML.URIResolverXSLT;
import ip2.gdoc.transformacion.transform.Transformer;
import ip2.gdoc.transformacion.transform.xml.pdf.handlers.PDFiTextCreationListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.ITextUserAgent;

public class TransformXml implements Transformer { 
	private static final Logger log = LoggerFactory.getLogger(TransformXml.class);

	/** Causa del error de un XML sin fila de TpEsquemas que le dé plantilla */
	public static final String SIN_PLANTILLA = "No se encuentra esquema o coincidencia para aplicar plantilla";

	private InputStream is = null;
	private String nomPlantilla = null;
	private String nomCss = null;
	private byte[] css = null;
	private String[] nomObjetos = null;
	private byte[][] objetos = null;

	/**
	 * Copies elements, attributes and text. The DOCTYPE is not carried over, and comments and
	 * processing instructions are dropped by the built-in rules.
	 */
	private static final String xsltQuitarDTD =
		"<?xml version='1.0' encoding='UTF-8'?>\n" +							
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n" +
		"<xsl:output method=\"xml\" />\n" +
		"<xsl:template match=\"@*|*\">\n" +
		"<xsl:copy>\n" +
		"<xsl:apply-templates select=\"@*|node()\"/> \n" +
		"</xsl:copy>\n" +
		"</xsl:template>\n" +
		"</xsl:stylesheet>\n";	

	class ClasspathResourceURIResolver implements URIResolver{
		@Override
		public Source resolve(String href, String base) throws TransformerException {
			// href is taken as a classpath resource path and base is ignored.
			return new StreamSource( getClass().getClassLoader().getResourceAsStream(href) );	         
		}	
	}

	public TransformXml() throws GestorDocException {
		GestorCfg.getInstance();
	}
	
	@Override
	public byte[] transformar(byte[] ficheroEntrada) throws GestorDocException {
		
		// Starts as the input itself, so it comes back unchanged when there is no tpEsquemas or
		// when the chosen row has no template.
		byte[] resultado = ficheroEntrada;
		List<Fila> tiposFichero = null;
		Fila tipoFichero = null;
		
		try {
			String strDoc = new String(ficheroEntrada);
			// Se eliminan las marcas BOM (para UTF-8 es el caracter 65279) y los caracteres no imprimibles
			strDoc = StringUtils.removeStart(strDoc, new String(ByteOrderMark.UTF_8.getBytes()));
			strDoc = StringUtils.removeStart(strDoc, new String(ByteOrderMark.UTF_16BE.getBytes()));
			strDoc = StringUtils.removeStart(strDoc, new String(ByteOrderMark.UTF_16LE.getBytes()));
			// This cleaned copy keeps only printable ASCII and LF, so CR, tabs and non-ASCII text
			// are gone. It serves only the checks and matching below; the XSLT always runs on the
			// untouched input bytes.
			strDoc = new String(strDoc.getBytes("UTF-8")).replaceAll("[^\\x20-\\x7e\\x0A]", "");
			
			// Leading whitespace before the declaration also fails this check.
			if (!strDoc.startsWith("<?xml")) {
				throw new Exception("El documento xml está mal definido");
			}
			
			// Se busca por la plantilla a aplicar
			TpEsquemas tpEsquemas = GestorCfg.getTpEsquemas();
			if  (tpEsquemas != null) {

				// A row matches when its namespace, schema or template name appears anywhere in
				// the text. StringUtils.contains returns false for a null search string.
				for (Fila fila : tpEsquemas.getFilas()) {

					// Si la fila no especifica plantilla se ignora
					if(fila.getPlantilla() != null) { 
						// Busca la coincidencia
						if ((StringUtils.contains(strDoc,fila.getNamespace())) ||
							(StringUtils.contains(strDoc,fila.getEsquema())) ||
							(StringUtils.contains(strDoc,fila.getPlantilla()))) {

							if (tiposFichero == null) {
								tiposFichero = new ArrayList<Fila>();
							}
							tiposFichero.add(fila);
						}
					}
				}
				
				// 3. Se ha encontrado solo una entrada en el fichero de configuracion
				if (tiposFichero != null && tiposFichero.size() == 1) {
					tipoFichero = tiposFichero.get(0);
				// 4. Se han encontrado más de una entrada
				} else if (tiposFichero != null && tiposFichero.size() > 1) {
					// 5. Se comprueba si es de tipo factura
					if (FacturaUtils.esFactura(ficheroEntrada)) {
						// 6. Se lee el fichero con la librería de facturas
						Factura f = new FacturaImpl(ficheroEntrada);
						
						// 7. Si la versión de la factura está definida en la entrada del fichero se establece como definitiva
						for (Fila fila : tiposFichero) {
							// Needs codtpdoc equal, ignoring case, to "FACTURAv" plus the invoice
							// version. If none matches, tipoFichero stays null and the lookup
							// fails below.
							if (fila.getCodtpdoc().equalsIgnoreCase("FACTURAv"+f.getVersion().getLiteralVersion())) {
								tipoFichero = fila;
								break;
							}
						}
					// 8. No es de tipo factura: se ha encontrado más de una plantilla para los registros del fichero
					} else {
						// 9. Se coge el último del listado
						// Takes the last match in configuration order.
						tipoFichero = tiposFichero.get(tiposFichero.size()-1);
					}
				// 10. No se ha encontrado en el fichero ninguna coincidencia para buscar una plantilla.
				//     Se busca la clave de algún tipo definido dentro del fichero.
				} else if (tiposFichero == null) {
					// Fallback: the first row whose key appears in the text. This row may have no
					// template, in which case the input is returned as is.
					for (Fila fila : tpEsquemas.getFilas()) {
						if (StringUtils.contains(strDoc,fila.getClave())) {
							tipoFichero = fila;
							break;
						}
					}
				}	
				
				if (tipoFichero == null) { 
					throw new Exception(SIN_PLANTILLA);
				} else if (tipoFichero.getPlantilla() != null) {
					// Se asigna el nombre de la plantilla definitiva aplicada
					this.nomPlantilla = tipoFichero.getPlantilla();
					
					// En este momento existe la plantilla
					byte[] plantilla = IOUtils.toByteArray(getClass().getResource(tipoFichero.getPlantilla()));
					
					// Se aplica el xslt y se genera un Xhtml
					resultado = aplicarXSLT(resultado, plantilla, tipoFichero.getDirectorio());

					// Generacion del fichero PDF (Xhtml 2 Pdf)
					byte[] xhtml = resultado;
						
				   // The XSLT output is parsed as XML, so each template must produce well-formed
				   // XHTML.
				   ByteArrayInputStream bais = new ByteArrayInputStream ( xhtml );
			       DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			       factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			       factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			       factory.setExpandEntityReferences(false);
			       DocumentBuilder builder = factory.newDocumentBuilder();
			       Document docpdf = builder.parse(bais);
			         
			       ByteArrayOutputStream os = new ByteArrayOutputStream();

			       ITextRenderer renderer = new ITextRenderer();

			       // Listener de render
			       PDFiTextCreationListener pdFiTextCreationListener = new PDFiTextCreationListener();			       
			       renderer.setListener(pdFiTextCreationListener);

			       // Custom UserAgent
			       ITextUserAgent callback = new CustomUserAgent(renderer.getOutputDevice(), tipoFichero.getDirectorio());
			       // The user agent resolves images and CSS relative to the template directory.
			       callback.setSharedContext(renderer.getSharedContext());
			       renderer.getSharedContext().setUserAgentCallback(callback);

			       // The directory doubles as the base URL for relative links in the XHTML.
			       renderer.setDocument(docpdf, tipoFichero.getDirectorio());
			       renderer.layout();
			       renderer.createPDF(os);

			       resultado = os.toByteArray();
				}
			}
						

			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("Error al aplicar la hoja de estilos. ", e);
		}		
	}
	
	
	/**
	 * Includes and imports in the stylesheet are resolved against rutaURI.
	 */
	public byte[] aplicarXSLT( byte[] xml, byte[] xslt, String rutaURI ) throws GestorDocException {
		
		try {
			// Saxon's factory is used directly, whatever the JAXP system property says.
			TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
						
			// Establecemos el resolvedor de URIs del XSLT.
			tFactory.setURIResolver(new URIResolverXSLT(rutaURI));
			
			// Se define el xslt a usar
			StreamSource streamXslt = new StreamSource( new ByteArrayInputStream( xslt ) );

			// Se captura el contenido xml de entrada para aplicar el xslt
			Source streamXml = fuenteXml( xml );

			// Se prepara el tipo de salida en este caso Xhtml				
			ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
			StreamResult streamHtml = new StreamResult( baosHtml );

			// Se trata de aplicar la transformación
			javax.xml.transform.Transformer transformer = tFactory.newTransformer( streamXslt );

			transformer.transform( streamXml, streamHtml );
			
			return baosHtml.toByteArray();
		} catch (Exception e) {
			throw new GestorDocException("Error al aplicar la plantilla XSL: TransformerConfigurationException ", e);
		}		
	}
	
	/**
	 * Both the stylesheet and anything it includes are loaded from the classpath.
	 */
	public byte[] aplicarXSLT( byte[] xml, String xsltName ) throws GestorDocException {
		
		try {
			TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
			
			// Establecemos el resolvedor de URIs del XSLT.
			tFactory.setURIResolver(new ClasspathResourceURIResolver());
			
			// Se captura el contenido xml de entrada para aplicar el xslt
			Source streamXml = fuenteXml( xml );
			
			// Se define el xslt a usar
			StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(IOUtils.toByteArray(getClass().getResource(xsltName))) );

			// Se prepara el tipo de salida en este caso Xhtml				
			ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
			StreamResult streamHtml = new StreamResult( baosHtml );

			// Se trata de aplicar la transformación
			javax.xml.transform.Transformer transformer = tFactory.newTransformer( streamXslt );
			transformer.transform( streamXml, streamHtml );
			
			return baosHtml.toByteArray();
		} catch (Exception e) {
			throw new GestorDocException("Error al aplicar la plantilla XSL:  ", e);
		}		
	}	
	
	private static Source fuenteXml( byte[] xml ) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// XSLT matching needs namespaces. A DOCTYPE's external DTD and entities are not fetched.
		spf.setNamespaceAware(true);
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		XMLReader reader = spf.newSAXParser().getXMLReader();
		return new SAXSource( reader, new InputSource( new ByteArrayInputStream( xml ) ) );
	}
	
	public String nomPlantilla(){
    	return nomPlantilla;
    }

    public String nomCss(){
    	return nomCss;
    }
    
    public byte[] css(){
    	return css;
    }
    
    public String[] nomObjetos(){
    	return nomObjetos;
    }
    
    public byte[][] objetos(){
    	return objetos;
    }	
}
