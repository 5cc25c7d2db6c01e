/*
 * Parses one signed XML file and checks it against two schema checks from ValidaSchemas, printing
 * a pass or fail message for each. The parser is namespace-aware and does not resolve external
 * entities.
 */
package ip3.sgife.eni.core.gen.auxiliary;

import ip3.sgife.eni.core.valida.ValidaSchemas;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class TestSchemas {

	public static void main(String[] args) {
		try {
	        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			builderFactory.setNamespaceAware(true);
			//No se resuelven entidades externas
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document doc = builder.parse("D:/basura/TuDocumento.xsig");
			if (ValidaSchemas.validaXades132(doc)) {
				System.out.println("GUAY   ");
			} else {
				System.out.println("No valida!!!!!!!");
			}
			// Runs whether or not the first check passed, so both results are always reported.
			if (ValidaSchemas.validaXades122(doc)) {
			System.out.println("GUAY   ");
		} else {
			System.out.println("No valida!!!!!!!");
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
