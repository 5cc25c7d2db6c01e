package ip3.sgife.eni.simpleImpl.sign;

import es.gob.afirma.signature.SigningException;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.firmas.TipoFirma;

import java.security.KeyStore;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Firmador XAdES simple: firma enveloped, detached o contrafirma mediante Integr@
 * (la implementación está en SimpleXadesSigner2), y firma del índice de un expediente ENI.
 */
public class SimpleXAdESSigner extends SimpleXadesSigner2 {

	private static final String NS_INDICE = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e";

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
