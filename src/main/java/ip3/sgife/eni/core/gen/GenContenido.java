/*
 * Builds EniContenido objects that share the generator's format name and optional id and differ
 * only in payload: a DOM node list, Base64 text from raw bytes, a reference string, or CDATA text
 * that is either given directly or produced by parsing and reserializing XML bytes. Each public
 * builder gets its prepared object from genEniContenido, so a missing format aborts any build with
 * GenerationException. The id and format fields are mutable and shared across calls, so one
 * generator can produce many contents in sequence. main runs each builder once and writes each
 * result to its own XML file.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GenContenido {
 
	/**
	 * Optional; it is left off the output when null or empty.
	 */
	private String id = null;
	/**
	 * Required by genEniContenido, where a null or empty value makes every builder throw; the
	 * constructor does not check it, so the error surfaces only at the first build.
	 */
	private String formato;
	
	public GenContenido(String nombreFormato){
		this.formato = nombreFormato;
	}
	
	public EniContenido getXMLContent(NodeList lista) throws GenerationException{
		EniContenido contenido = this.genEniContenido();
		contenido.setDatosXML(lista);
		return contenido;
	}
	
	public EniContenido getBinaryContent(byte[] b) throws GenerationException{
		// Base64 turns each 3 input bytes into 4 characters, so a 9-byte file becomes 12
		// characters of text.
		String content = new String(Base64Coder.encode(b));
		EniContenido eniContenido = this.genEniContenido();
		eniContenido.setValorBinario(content);
		return eniContenido;
	}
	
	public EniContenido getReferenceContent(String ref) throws GenerationException{
		EniContenido contenido = this.genEniContenido();
		contenido.setReferencia(ref);
		return contenido;
	}

	/**
	 * Parses the bytes as a whole XML document and stores its serialized form, in the input
	 * encoding the parser reports, as the CDATA text; unlike the String overload, input that is
	 * not well-formed XML or cannot be read fails with GenerationException.
	 */
	public EniContenido getCDATAContent(byte[] ref) throws GenerationException{
		EniContenido contenido = this.genEniContenido();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// No resolver entidades externas ni DTD externas al parsear el contenido.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
		    DocumentBuilder builder = factory.newDocumentBuilder();
		    Document doc = builder.parse(new ByteArrayInputStream(ref));
		    contenido.setCdata(ExtractDocumentUtils.DOM2String(doc,doc.getInputEncoding()));
		} catch (SAXException ex) {
		    Logger.getLogger(GenContenido.class.getName()).log(Level.SEVERE, null, ex);
		    throw new GenerationException("No se ha podido analizar el contenido XML.");
		} catch (IOException ex) {
		    Logger.getLogger(GenContenido.class.getName()).log(Level.SEVERE, null, ex);
		    throw new GenerationException("No se ha podido leer el contenido XML.");
		} catch (ParserConfigurationException ex) {
		    Logger.getLogger(GenContenido.class.getName()).log(Level.SEVERE, null, ex);
		}
		return contenido;
	}
	
	public EniContenido getCDATAContent(String ref) throws GenerationException{
		EniContenido contenido = this.genEniContenido();
		contenido.setCdata(ref);
		return contenido;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFormato() {
		return formato;
	}
	public void setFormato(String formato) {
		this.formato = formato;
	}

	/**
	 * Shared setup for every builder: a null or empty id is simply omitted, whereas a null or
	 * empty format throws. For example, id "" with format "ODT" yields content carrying only the
	 * format name.
	 */
	private EniContenido genEniContenido() throws GenerationException{
		EniContenido eniContenido = new EniContenido();
		if (null != this.id && !"".equalsIgnoreCase(this.id)){
			eniContenido.setId(this.id);
		}
		if (null != this.formato && !"".equalsIgnoreCase(this.formato)){
			eniContenido.setNombreFormato(this.formato);
		}else{
			throw new GenerationException("No se ha especificado el formato del contenido.");
		}
		return eniContenido;
	}
	
	/**
	 * Demo that expects ./contenidos to already hold fichero1.odt and contenidosXML.xml, since
	 * mkdirs only creates the folder. Each section writes into a fresh Document, and a failed
	 * write only prints its stack trace so the next section still runs, while any other exception
	 * ends the whole run.
	 */
	public static void main(String[] args) {
		try {
			File dir =  new File("./contenidos");
			dir.mkdirs();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder documentBuilder;
			documentBuilder = factory.newDocumentBuilder();
			Document doc= documentBuilder.newDocument();
			
			File f = null;
			File dataFile = null;
			EniContenido contenido = null;
			byte[] data = null;
			GenContenido generador = new GenContenido("ODT");
			
			//Generar un contenido binario.
			dataFile = new File(dir, "fichero1.odt");
			data = Utils.getBytes(dataFile.getPath());
			f = new File(dir, "binaryContent.xml");

			contenido = generador.getBinaryContent(data);
			contenido.appendTo(doc, doc);
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}			

			//Generando un contenido referencia.
			doc = documentBuilder.newDocument();
			f = new File(dir, "referenceContent.xml");
			contenido = generador.getReferenceContent("referencedContent");
			contenido.appendTo(doc, doc);
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			//Generando un contenido lista de nodos.
			doc = documentBuilder.newDocument();
			NodeList nodeList = null;
			f = new File(dir, "xmlListaNodesContent.xml");			
			dataFile = new File(dir, "contenidosXML.xml");
			
			Document documentData= documentBuilder.parse(dataFile);
			// The data file needs at least one listaNodos element, otherwise item(0) is null and
			// the next call fails into the outer catch. The child list taken from it also includes
			// whitespace text nodes between elements.
			nodeList = documentData.getElementsByTagName("listaNodos");
			System.out.println("longitud nodos" + nodeList.getLength());
			nodeList = nodeList.item(0).getChildNodes();
			System.out.println("longitud nodos" + nodeList.getLength());
			contenido = generador.getXMLContent(nodeList);
			contenido.appendTo(doc, doc);
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			//Generando un contenido CDATA XML.
			doc = documentBuilder.newDocument();
			f = new File(dir, "cdataContent.xml");
			// Reuses the same XML data file, this time as raw bytes that getCDATAContent parses
			// and reserializes.
			data = Utils.getBytes(dataFile.getPath());
			contenido = generador.getCDATAContent(data);
			contenido.appendTo(doc, doc);
			try {
				ExtractDocumentUtils.DOM2File(doc, "UTF-8", f.getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
