/*
 * Command-line driver that checks each argument file as an ENI document and, when it passes,
 * writes out its embedded content. The format table is loaded once through EniFormatsFromDB before
 * the loop. Each file is then parsed to DOM and handed, with a fresh SimpleGeneralVerifier, to
 * ValidaDocumentosENI. Only on success is the file parsed again and passed to EniDocumento and
 * EniContentExtractor. Each file gets one result line on standard output, and no file's failure
 * stops the others. The -remoto flag is read in argument order, so it affects only files listed
 * after it.
 */
package dravora;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.valida.ENIContentExtracted;
import ip3.sgife.eni.core.valida.EniContentExtractor;
import ip3.sgife.eni.core.valida.ValidaDocumentosENI;
import ip3.sgife.eni.simpleImpl.veri.SimpleGeneralVerifier;
import ip3.sgife.utils.Utils;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import lantenex.EniFormatsFromDB;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Main
{
	/**
	 * Validador de documentos ENI: dravora.Main [-remoto] &lt;fichero.eni&gt;...
	 * Valida cada documento (con -remoto también ante el servicio DSS de @firma) y, si es
	 * válido, extrae su contenido y lo escribe en &lt;fichero.eni&gt;.&lt;extension&gt;.
	 */
	public static void main(String[] args)
	{
		boolean remoto = false;
		// Counts file arguments but not the flag, so a run with no arguments or only -remoto ends
		// with the usage line.
		int procesados = 0;
		EniFormatsFromDB formatos = new EniFormatsFromDB();
		// The same loaded table is shared by every validator and extractor created below.
		formatos.init();
		for (String arg : args)
		{
			if (arg.equals("-remoto"))
			{
				remoto = true;
				continue;
			}
			procesados++;
			File file = new File(arg);
			// Missing paths and directories still count in procesados but are skipped.
			if (!file.isFile() || !file.canRead())
			{
				System.out.println(arg + ": no es un fichero legible");
				continue;
			}
			Document doc = null;
			try
			{
				doc = parse(file);
			}
			catch (Exception e)
			{
				System.out.println(arg + ": NO VALIDO - no es un XML bien formado: " + e.getMessage());
				continue;
			}
			// This verifier is passed on to the extractor below, so validation and extraction use
			// the same instance.
			SimpleGeneralVerifier verificador = new SimpleGeneralVerifier();
			boolean valido;
			try
			{
				ValidaDocumentosENI valida = new ValidaDocumentosENI(verificador, formatos);
				valido = valida.validaDocumentos(doc, remoto);
			}
			catch (Exception e)
			{
				System.out.println(arg + ": NO VALIDO - " + e.getMessage());
				continue;
			}
			if (!valido)
			{
				System.out.println(arg + ": NO VALIDO - la verificacion de la firma ha fallado");
				continue;
			}
			try
			{
				// Extraction works on a freshly parsed DOM rather than on the tree handed to
				// validation.
				doc = parse(file);
				Utils.getIds(doc.getDocumentElement());
				// Only the first element with the ENI document namespace and name is used; any
				// further ones are ignored.
				Element element = (Element) doc.getElementsByTagNameNS(NameSpaces.enidoc, NameSpaces.DOCUMENTO).item(0);
				EniDocumento eniDocumento = new EniDocumento();
				eniDocumento.setEncoding(doc.getInputEncoding());
				eniDocumento.parse(element, doc);
				EniContentExtractor extractor = new EniContentExtractor(doc, eniDocumento, verificador, formatos);
				ENIContentExtracted extraido = extractor.extract();
				EniContenido contenido = eniDocumento.getContenido();
				// A missing result, missing bytes or missing extension all count as an extraction
				// failure, and the file is still reported VALIDO.
				if (extraido == null || extraido.getB() == null || extraido.getExtension() == null)
					System.out.println(arg + ": VALIDO; no se ha podido extraer el contenido (formato " + contenido.getNombreFormato() + ")");
				else
				{
					// el contenido se escribe junto al documento, con la (primera) extension de su formato
					File salida = new File(arg + "." + extraido.getExtension().split(";")[0]);
					// For arg exp.eni and extension "xml;xsd" the bytes go to exp.eni.xml,
					// replacing any existing file of that name.
					Files.write(salida.toPath(), extraido.getB());
					// getType is used directly as an index into TIPOS: 0 prints XML, 1 binario, 2
					// referenciado; any other value throws and is reported by the catch below.
					System.out.println(arg + ": VALIDO; contenido " + TIPOS[contenido.getType()] + " de formato "
							+ contenido.getNombreFormato() + ", extension " + extraido.getExtension() + ", "
							+ extraido.getB().length + " bytes escritos en " + salida.getPath());
				}
			}
			catch (Exception e)
			{
				// Validation has already passed, so extraction or write errors are still reported
				// as VALIDO.
				System.out.println(arg + ": VALIDO; error al extraer el contenido: " + e.getMessage());
			}
		}
		if (procesados == 0)
			System.out.println("Uso: dravora.Main [-remoto] <fichero.eni>...");
	}

	/**
	 * Labels for the content type, indexed by EniContenido.getType().
	 */
	private static final String[] TIPOS = {"XML", "binario", "referenciado"};

	private static Document parse(File file) throws Exception
	{
		// Namespace-aware parser that rejects DOCTYPE declarations, so a file containing one fails
		// here and is reported as not well-formed XML.
		DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.parse(file);
	}
}
