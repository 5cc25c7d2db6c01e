package ip3.sgife.eni.simpleImpl.sign;

import es.gob.afirma.signature.SigningException;
import es.gob.afirma.signature.xades.XadesSigner;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;

import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.sign.AbstractXAdESSigner;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Firmador XAdES simple: firma enveloped, detached o contrafirma mediante Integr@, y firma del
 * índice de un expediente ENI.
 */
public class SimpleXAdESSigner extends AbstractXAdESSigner {

	private static final String NS_INDICE = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e";
	
	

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
	

	/**
	 * Firma el contenido del índice del expediente (XAdES detached) y deja la firma en las firmas
	 * del índice (enids:firmas/enids:firma, tipo TF02).
	 * @return el expediente con la firma añadida
	 */
	public TipoExpediente signExpediente(TipoExpediente exp, KeyStore.PrivateKeyEntry pke) throws SigningException {
		try {
			setPke(pke);
			JAXBContext ctx = JAXBContext.newInstance(TipoExpediente.class);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document doc = factory.newDocumentBuilder().newDocument();
			ctx.createMarshaller().marshal(exp, doc);
			Element indice = (Element) doc.getElementsByTagNameNS(NS_INDICE, "indice").item(0);
			Element contenido = (Element) doc.getElementsByTagNameNS(NS_INDICE, "IndiceContenido").item(0);
			if (indice == null || contenido == null) {
				throw new SigningException("El expediente no tiene indice que firmar");
			}
			if (contenido.getAttribute(NameSpaces.ATT_ID).length() == 0) {
				contenido.setAttribute(NameSpaces.ATT_ID, "IndiceContenido-" + exp.getId());
			}
			Element firmas = (Element) indice.getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMAS).item(0);
			if (firmas == null) {
				firmas = doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.FIRMAS);
				indice.appendChild(firmas);
			}
			int n = firmas.getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMA).getLength() + 1;
			String idFirma = "FirmaIndice-" + n + "-" + exp.getId();
			Element firma = doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.FIRMA);
			firma.setAttribute(NameSpaces.ATT_ID, idFirma);
			firmas.appendChild(firma);
			Node tipo = firma.appendChild(doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.TIPO_FIRMA));
			tipo.appendChild(doc.createTextNode(TipoFirma.TF02.name()));
			Element contenidoFirma = (Element) firma.appendChild(doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.CONTENIDO_FIRMA));
			Element loc = (Element) contenidoFirma.appendChild(doc.createElementNS(NameSpaces.enids, "enids:" + NameSpaces.FIRMA_CON_CERTIFICADO));
			Document firmado = sign(new String[] {contenido.getAttribute(NameSpaces.ATT_ID)}, doc, loc,
					"Signature-" + idFirma, null, null, null, null, null);
			if (firmado == null) {
				throw new SigningException("No se ha podido firmar el indice del expediente " + exp.getId());
			}
			return (TipoExpediente) ctx.createUnmarshaller().unmarshal(firmado);
		} catch (SigningException e) {
			throw e;
		} catch (Exception e) {
			throw new SigningException("Error al firmar el expediente: " + e.getMessage(), e);
		}
	}
}
