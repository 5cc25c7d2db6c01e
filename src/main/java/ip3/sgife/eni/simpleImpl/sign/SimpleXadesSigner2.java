package ip3.sgife.eni.simpleImpl.sign;

import es.gob.afirma.signature.xades.XadesSigner;

import ip3.sgife.eni.core.gen.sign.AbstractXAdESSigner;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Implementación de un firmador simple.
 */
public class SimpleXadesSigner2 extends AbstractXAdESSigner {
	
	

	@Override
	public Document sign(String[] refs, Document doc, Element signatureLocation, String idSig, String spDesc,
			String spIdentifier, String spSPURI, String spHashValue, String spHashAlg){
		
		Document retDoc = null;
		
		XadesSigner signer = new XadesSigner();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = null;
		Properties props = null;
		byte b[] = null;
		Element e = null;
		
		if(signatureLocation != null) {
			// Si la ubicación es una firma XMLDSig existente, se contrafirma
			if(signatureLocation.getNamespaceURI() != null && 
					signatureLocation.getNamespaceURI()
					.equals("http://www.w3.org/2000/09/xmldsig#") && 
					signatureLocation.getLocalName().equals(
							"Signature")) {
				try {
					builder = factory.newDocumentBuilder();
					b = signer.counterSign(ExtractDocumentUtils.DOM2byteArray(doc,
							"UTF-8"), idSig, signatureLocation.getAttribute("Id"), 
							"SHA1withRSA", this.getPke(), props);
					retDoc = builder.parse(new ByteArrayInputStream(b));
				} catch (Exception e1) {
					e1.printStackTrace();
					throw new IllegalStateException("Error al contrafirmar el documento", e1);
				}
			}else {
				try {
					builder = factory.newDocumentBuilder();
					getIds(doc.getDocumentElement());
					e = doc.getElementById(refs[0]);
					if(checkEnveloped(refs[0], signatureLocation)) {
						b = signer.sign(signatureLocation, e, idSig, "SHA1withRSA",
								"XAdES Enveloped", this.getPke(), props);
					}else {
						b = signer.sign(signatureLocation, e, idSig, "SHA1withRSA",
								"XAdES Detached", this.getPke(), props);
					}
					retDoc = builder.parse(new ByteArrayInputStream(b));
				} catch (Exception e1) {
					e1.printStackTrace();
					throw new IllegalStateException("Error al firmar el documento", e1);
				}
			}
		}
		
		return retDoc;
		
		
	}

	/**
	 * Busca elementos que tengan atributos de tipo ID y los informa como tal. 
	 * @param ele - ELemento inicial
	 */
	public static void getIds(Element ele) {
		NodeList lista = ele.getChildNodes();
		String aux = getID(ele);
		if(aux != null) {
			Attr at = ele.getAttributeNode(aux);
			ele.setIdAttributeNode(at, true);
		}
		Element auxEle = null;
		if(lista != null &&  lista.getLength() > 0) {
			for(int i = 0; i < lista.getLength(); i++) {
				if(lista.item(i) instanceof Element) {
					auxEle = (Element) lista.item(i);
					getIds(auxEle);
				}
			}
		}
	}
	
	/**
	 * Busca si existe algún atributo de tipo ID en el elemento que se pasa por parámetro.
	 * En caso de que exista, lo devuelve.
	 * @param element elemento en el que buscar
	 * @return nombre del atributo ID
	 */
	public static String getID(Element element){

		String ret = null;
		NamedNodeMap namedNodeMap = element.getAttributes();
		Attr attr = null;
		
		for (int j = 0; j < namedNodeMap.getLength(); j++) {
			attr = (Attr)namedNodeMap.item(j);
			if (attr.getName().equalsIgnoreCase("id"))
				{
				ret = attr.getName();
				break;
				}
			}

		return ret;
	}
	
	/**
	 * Comprueba si en la firma es enveloped o no.
	 * @param ref - Referencia del elemento a firmar. Puede estar vacía (xades enveloped)
	 * @param signatureLocation - Lugar donde se insertará la firma
	 * @return true en caso de que sea enveloped, false en caso contrario
	 */
	private boolean checkEnveloped(String ref, Element signatureLocation) {
		boolean ret = false;
		if(ref.equalsIgnoreCase("")) {
			ret = true;
		}else {
			Document aux = signatureLocation.getOwnerDocument();
			Element ele = aux.getElementById(ref);
			int v = ExtractDocumentUtils.compare(ele, signatureLocation);
			if(v == 1) {
				ret = true;
			}
		}
		return ret;
	}
	
}
