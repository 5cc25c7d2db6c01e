/*
 * Extracts the raw content bytes of a parsed document model, choosing the route by content type:
 * inline XML nodes or CDATA, base64 binary, or an ID reference into the same DOM. Each private
 * extractor stores its bytes in the shared contentData field and returns a success flag. extract
 * then wraps those bytes with a file extension obtained from the format resolver. Referenced
 * content is read through the signatures. A reference to a signature element yields the data
 * carried inside that signature. A reference to any other element is serialized as XML when the
 * type of the first signature allows it.
 */
package ip3.sgife.eni.core.valida;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniFirmas;
import ip3.sgife.eni.core.EniFormatsInt;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.veri.AbstractCAdESVerificator;
import ip3.sgife.eni.core.veri.AbstractGeneralVerificator;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Esta clase extrae el contenido de un Documento ENI en función a su estructura
 */
public class EniContentExtractor {
	/**
	 * Full parsed DOM, used to look elements up by ID and as the context when a referenced
	 * signature is parsed.
	 */
	Document data = null;
	EniDocumento eniDocumento = null;
	/**
	 * Written by whichever extractor runs and read by extract after its switch, so each call
	 * replaces the bytes of the previous one.
	 */
	byte[] contentData = null;
	String extension = null;
	
	/**
	 * Supplies the CAdES verificator that unwraps the content carried inside a signature.
	 */
	AbstractGeneralVerificator abstractGeneralVerificator = null;
	/**
	 * Maps the declared format name and the final bytes to a file extension.
	 */
	EniFormatsInt eniFormatsInt = null;


	public EniContentExtractor(Document doc, EniDocumento eniDocument, 
				AbstractGeneralVerificator generalVerificator, EniFormatsInt lantenexResolver) {
		data = doc;
		eniDocumento= eniDocument;
		abstractGeneralVerificator = generalVerificator;
		eniFormatsInt = lantenexResolver;
	}

	/**
	 * Extrae el contenido según su tipo: 0 XML, 1 binario, 2 referenciado.
	 * @return el contenido extraído o null si no se ha podido extraer
	 */
	public ENIContentExtracted extract() throws FileNotFoundException, IOException, ParserException {
		ENIContentExtracted extraido = null;
		boolean ret = false;
		EniContenido contenido = this.eniDocumento.getContenido();
		// An unrecognised type reaches default, leaves ret false, and makes extract return null.
		switch (contenido.getType()) {
		case EniContenido.TIPO_XML:
			ret = this.extractXMLContent();
			break;
		case EniContenido.TIPO_BINARIO:
			ret = this.extractBynaryContent();
			break;
		case EniContenido.TIPO_REFERENCIA:
			ret = this.extractReferencedContent();
			break;
		default:
			break;
		}	
		if (ret == true) {
			extraido = new ENIContentExtracted();
			extraido.setB(contentData);
			// The extension is computed from the bytes after any unwrapping, so for CAdES-wrapped
			// binary it sees the inner data.
			extraido.setExtension(eniFormatsInt.getExtension(contenido.getNombreFormato(), contentData));
		}
		return extraido;
	}

	/**
	 * contenido con referencia
	 * @throws ParserException
	 */
	private boolean extractReferencedContent() throws ParserException {
		boolean ret = false;
		EniContenido eniContenido = eniDocumento.getContenido();
		String ref = eniContenido.getReferencia();
		// getElementById finds only elements whose attribute the DOM knows to be of ID type;
		// otherwise it returns null and the method returns false.
		Element element =data.getElementById(ref);
		if (element == null) {
			//referencia no valida
			System.out.println("No existe el nodo indicado en la referencia");
			return false;
		}
		FirmaConCertificado fcc = null;
		
		boolean isFirmaNode = true;
		/**
		 * caso 1: el elemento es una firma y se saca el contenido firmado
		 */
		isFirmaNode = (NameSpaces.FIRMA.equals(element.getLocalName()) && NameSpaces.enids.equals(element.getNamespaceURI()));

		if (isFirmaNode) {
			EniFirma firma = new EniFirma();
			firma.parse(element, data);
			fcc = firma.getEniContenidoFirma().getFirmaConCertificado();
			// formato de firma: 0 binario, 1 referencia, 2 xmldsig
			switch(firma.getTipoFirma()) {
			case TF02:
				switch (fcc.getFormatoFirma()) {
				case FirmaConCertificado.FORMATO_BINARIO64:
					throw new ParserException("No se admite Firma Binaria si se especifica formato xmldsig.");
				case FirmaConCertificado.FORMATO_REFERENCIA:
					throw new ParserException("No tiene sentido referencias encadenadas.");
				case FirmaConCertificado.FORMATO_SIGNATURE:
					throw new ParserException("No se admite Firma signature enveloping.");
				}
				break;
			case TF03:
				switch (fcc.getFormatoFirma()) {
				case FirmaConCertificado.FORMATO_BINARIO64:
					throw new ParserException("No se admite Firma Binaria si se especifica formato xmldsig.");
				case FirmaConCertificado.FORMATO_REFERENCIA:
					throw new ParserException("No tiene sentido referencias encadenadas.");
				case FirmaConCertificado.FORMATO_SIGNATURE:
					throw new ParserException("No se admite Firma signature enveloping.");
				}
				break;
			case TF04:
				//CAdES detached signature
				switch (fcc.getFormatoFirma()) {
				case FirmaConCertificado.FORMATO_BINARIO64:
					throw new ParserException("Error el documento esta apuntando a una firma o no es coherente con el tipo de firma CAdES internally detached signature.");
				case FirmaConCertificado.FORMATO_REFERENCIA:
					throw new ParserException("No tiene sentido referencias encadenadas.");
				case FirmaConCertificado.FORMATO_SIGNATURE:
					throw new ParserException("No se admite Firma XMLdSIG si se especifica formato Binario.");
				}
				break;			
			case TF05:
				switch (fcc.getFormatoFirma()) {
				case FirmaConCertificado.FORMATO_BINARIO64:
					// CAdES attached: el contenido firmado va dentro de la firma
					try {
						// The base64 signature is decoded to its bytes, and the verificator pulls
						// out the content held inside them; that content becomes contentData.
						this.contentData = abstractGeneralVerificator.getCAdESVerificator().extractData(Base64Coder.decode(fcc.getFirmaB64()));
					} catch (Exception e) {
						// Any failure in decoding or extraction becomes a ParserException that
						// keeps only the cause's message.
						throw new ParserException("No se puede extraer el contenido de la firma CAdES: " + e.getMessage());
					}
					ret = true;
					break;
				case FirmaConCertificado.FORMATO_REFERENCIA:
					throw new ParserException("No tiene sentido referencias encadenadas.");
				case FirmaConCertificado.FORMATO_SIGNATURE:
					throw new ParserException("No se admite Firma XMLdSIG si se especifica formato Binario.");
				}
				break;
			case TF06:
				switch (fcc.getFormatoFirma()) {
				case FirmaConCertificado.FORMATO_BINARIO64:
					// For TF06 the decoded base64 value is itself the content, with no unwrapping.
					this.contentData = Base64Coder.decode(fcc.getFirmaB64());
					ret = true;
					break;
				case FirmaConCertificado.FORMATO_REFERENCIA:
					throw new ParserException("No tiene sentido referencias encadenadas.");
				case FirmaConCertificado.FORMATO_SIGNATURE:
					throw new ParserException("No se admite Firma XMLdSIG si se especifica formato Binario.");
				}
				break;
			}
		} else {
			/**
			 * caso 2: hay que buscar la firma y se saca el contenido sin firmar si es un formato
			 * admitido por ENI de otro modo, si hay problemas el indicado en la firma del eni
			 */
			EniFirmas firmas = eniDocumento.getFirmas();
			Vector<EniFirma> firmasV = firmas.getFirmas();
			// A null or empty signature list throws instead of returning false.
			if (firmasV != null && firmasV.size()>0) {
				// Only the first signature decides whether the referenced node may be used; later
				// signatures are not consulted.
				EniFirma firma = firmasV.firstElement();
				fcc = firma.getEniContenidoFirma().getFirmaConCertificado();

				// Only TF02 and TF03 with reference or signature format accept the node, which is
				// then copied out and serialized. Binary format throws, and so does every other
				// listed type.
				switch(firma.getTipoFirma()) {
				case TF01:
					//CSV
					throw new ParserException("No hay soporte para CSV por el momento");

				case TF02:
					switch (fcc.getFormatoFirma()) {
					case FirmaConCertificado.FORMATO_BINARIO64:
						throw new ParserException("No se admite Firma Binaria si se especifica formato xmldsig.");
					case FirmaConCertificado.FORMATO_REFERENCIA:
						ret = this.extractNode(this.data, element);
						break;
					case FirmaConCertificado.FORMATO_SIGNATURE:
						ret = this.extractNode(this.data, element);
						break;
					}
					break;
				case TF03:
					switch (fcc.getFormatoFirma()) {
					case FirmaConCertificado.FORMATO_BINARIO64:
						throw new ParserException("No se admite Firma Binaria si se especifica formato xmldsig.");
					case FirmaConCertificado.FORMATO_REFERENCIA:
						ret = this.extractNode(this.data, element);
						break;
					case FirmaConCertificado.FORMATO_SIGNATURE:
						ret = this.extractNode(this.data, element);
						break;
					}
					break;
				case TF04:
					//CAdES detached signature
					throw new ParserException("Formato no compatible con la referencia a un nodo XML");

				case TF05:
					throw new ParserException("Formato no compatible con la referencia a un nodo XML");

				case TF06:
					throw new ParserException("Formato no compatible con la referencia a un nodo XML");

				}
			} else {
				//firma inválida
				throw new ParserException("No existen firmas en el documento");
			}
		}
		// Reaching this point with ret false, for example through an unmatched format constant,
		// makes extract return null.
		return ret;
	}

	/**
	 * contenido binario
	 */
	private boolean extractBynaryContent() {
		boolean ret = false;
		EniContenido eniContenido = eniDocumento.getContenido();
		String b64 = eniContenido.getValorBinario();
		// The stored value is base64 decoded first; the next step tries to unwrap it.
		contentData = Base64Coder.decode(b64);
		AbstractCAdESVerificator verificator = abstractGeneralVerificator.getCAdESVerificator();
		byte[] b = null;
		try {
			// If extractData throws, contentData keeps the plain decoded bytes, so a binary that
			// is not a CAdES envelope passes through unchanged.
			b = verificator.extractData(this.contentData);
			// If extractData returns null instead of throwing, contentData becomes null and the
			// method reports failure.
			contentData = b;
		} catch (Exception e) {

		}

		if (contentData != null) {
			ret = true;
		}
		return ret;
	}

	/**contenido XML
	 */
	private boolean extractXMLContent() {
		boolean ret = false;
		EniContenido eniContenido = eniDocumento.getContenido();
		// CDATA takes precedence over XML nodes when both are present.
		if (eniContenido.getCdata() != null) {
			ret = extractCDATA(eniContenido);
		} else {
			NodeList lista = eniContenido.getDatosXML();
			ret = extractNodes(data, lista);
		} 
		return ret;
	}

	/**
	 * Succeeds whenever the utility returns a non-null array, including an empty one.
	 */
	private boolean extractCDATA(EniContenido eniContenido) {
		boolean ret = false;
		contentData = ExtractDocumentUtils.extractCDATA(eniDocumento);
		if (contentData != null) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Deep-copies the element into a fresh namespace-aware document as its root and serializes
	 * that document as UTF-8. Returns false when serialization yields null, or when the builder
	 * cannot be configured, after printing the stack trace.
	 */
	private boolean extractNode(Document doc, Element elment) {
		boolean ret = false;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc1 = builder.newDocument();

			// importNode copies the element, so the referenced node stays in data.
			elment =(Element) doc1.importNode(elment, true);

			doc1.appendChild(elment);
			
			contentData = ExtractDocumentUtils.DOM2byteArray(doc1, "utf-8");

			if (contentData != null) {
				ret = true;
			}
		} catch (ParserConfigurationException parserConfigurationException) {
			parserConfigurationException.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Builds a fragment holding copies of only the Element items, in order, so text, whitespace
	 * and comment nodes are dropped. For example, a list of text, a, text, b gives a fragment with
	 * a then b. An empty list still serializes an empty fragment, and success depends only on the
	 * utility returning non-null bytes.
	 */
	private boolean extractNodes(Document doc, NodeList lista) {
		boolean ret = false;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc1 = builder.newDocument();
			DocumentFragment fragment = doc1.createDocumentFragment();
			Node auxNode = null;
			// se toman todos los elementos de la lista, en su orden
			for ( int i = 0; i< lista.getLength(); i++) {
				auxNode = lista.item(i);
				if(auxNode instanceof Element ){
					// importNode copies the node, so the list keeps its length while the loop runs.
					auxNode = doc1.importNode(auxNode, true);
					fragment.appendChild(auxNode);
				}
			}
			contentData = ExtractDocumentUtils.DOM2byteArray(fragment, "utf-8");
			if (contentData != null) {
				ret = true;
			}

			
		} catch (ParserConfigurationException parserConfigurationException) {
			parserConfigurationException.printStackTrace();
		}
		
		return ret;
	}

	/**
	 * Standalone trial of adopting the first element of a document. It reads a fixed local
	 * file path.
	 */
	public static void main(String[] args) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();

			Document doc = builder.parse("D:/00java/demoEni2.0/data/note_name.xml");
			Element element = doc.getDocumentElement();
			NodeList lista = element.getChildNodes();

			Document doc1 = builder.newDocument();
			Node auxNode = null;
			for ( int i = 0; i< lista.getLength(); i++) {
				auxNode = lista.item(i);
				if(auxNode instanceof Element ){
					auxNode = doc1.adoptNode(auxNode);
					doc1.appendChild(auxNode);
					// The break matters: adoptNode removes the node from its parent, which shrinks
					// the live child list, and a document may hold only one root element.
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
