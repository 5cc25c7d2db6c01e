/*
 * Inserts a content and its signature into the ENI XML held by the shared EniDocGenerator, reading
 * its carcasa, idDocEni, nodoInsercion and metadatos fields and possibly setting carcasa. If no
 * carcasa exists, it creates a new document holding a full documento with content, metadata and a
 * one-signature firmas list, stores it as carcasa and returns it. Otherwise it edits carcasa in
 * place and returns null, so callers must read the result from the generator.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniFirmas;
import ip3.sgife.eni.core.firmas.EniFirma;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DirectGenerator {

	EniDocGenerator eniDocGenerator = null;

	public DirectGenerator(EniDocGenerator eniDocGenerator) {
		this.eniDocGenerator = eniDocGenerator;
	}

	public Document gen(EniContenido contenido, EniFirma firma)
			throws Exception {
		Document doc = null;
		Element element = null;

		// Entered when either field is null, so the else branch below always has both a carcasa
		// and an idDocEni.
		if (eniDocGenerator.idDocEni == null || eniDocGenerator.carcasa == null) {
			if (eniDocGenerator.carcasa == null) {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				factory.setNamespaceAware(true);

				DocumentBuilder builder;
				builder = factory.newDocumentBuilder();
				doc = builder.newDocument();

				EniDocumento documento = new EniDocumento();
				documento.setContenido(contenido);
				documento.setMetadatos(eniDocGenerator.metadatos);

				EniFirmas firmas = new EniFirmas();
				firmas.addFirma(firma);

				documento.setFirmas(firmas);
				documento.appendTo(doc, null);
				eniDocGenerator.carcasa = doc;
			} else {
				// getElementById only resolves attributes the DOM knows as ID type, so null here
				// means the content is absent or its id attribute is not typed as an ID.
				element = eniDocGenerator.carcasa.getElementById(contenido
						.getId());
				if (element != null) {
					// The signature list is searched under the content's parent;
					// getElementsByTagNameNS looks at all descendants, so the first firmas in
					// document order receives the signature.
					element = (Element) element.getParentNode();
					NodeList lista = element.getElementsByTagNameNS(
							"http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma",
							"firmas");
					if (lista != null && lista.getLength() > 0) {
						element = (Element) lista.item(0);
						firma.appendTo(eniDocGenerator.carcasa, element);
					} else {
						EniFirmas firmas = new EniFirmas();
						firmas.addFirma(firma);
						firmas.appendTo(eniDocGenerator.carcasa, element);
					}
				} else {
					// Content not found: a whole new documento is appended under nodoInsercion, or
					// under the root element when none was set.
					EniDocumento documento = new EniDocumento();
					documento.setContenido(contenido);
					documento.setMetadatos(eniDocGenerator.metadatos);

					EniFirmas firmas = new EniFirmas();
					firmas.addFirma(firma);

					documento.setFirmas(firmas);
					documento.appendTo(eniDocGenerator.carcasa,
							eniDocGenerator.nodoInsercion != null ? eniDocGenerator.nodoInsercion
									: eniDocGenerator.carcasa.getDocumentElement());
				}
			}
		} else {
			element = eniDocGenerator.carcasa.getElementById(contenido.getId());
			if (element != null) {
				element = (Element) element.getParentNode();
				NodeList lista = element.getElementsByTagNameNS(
						"http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma",
						"firmas");
				if (lista != null && lista.getLength() > 0) {
					element = (Element) lista.item(0);
					firma.appendTo(eniDocGenerator.carcasa, element);
				} else {
					EniFirmas firmas = new EniFirmas();
					firmas.addFirma(firma);
					firmas.appendTo(eniDocGenerator.carcasa, element);
				}
			} else {
				// With an idDocEni, the fallback parent is the element carrying that id, which is
				// itself null if the id does not resolve.
				element = eniDocGenerator.carcasa
						.getElementById(eniDocGenerator.idDocEni);
				EniDocumento documento = new EniDocumento();
				documento.setContenido(contenido);
				documento.setMetadatos(eniDocGenerator.metadatos);

				EniFirmas firmas = new EniFirmas();
				firmas.addFirma(firma);

				documento.setFirmas(firmas);
				documento.appendTo(eniDocGenerator.carcasa, element);
			}
		}

		return doc;
	}

}
