/*
 * Manual test driver that builds ENI document XML with EniGenerator2 from sample files under
 * ./data and writes the serialized result to ./out/resultado.xml. Each get* helper parses one
 * sample file with a namespace-aware parser and hands its root element to the matching model's
 * parse method, returning null if anything fails. Each test combines those models with either a
 * fresh generator or one wrapping an already parsed document and target element. It then calls
 * init and serializes the generator's doc as UTF-8. main runs one test.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CasosPrueba {

	/**
	 * Every test writes here through a new FileOutputStream, so each run replaces the previous
	 * output; if ./out does not exist the open fails and the exception is only printed.
	 */
	public static File resultFile = new File("./out/resultado.xml");

	public static File docuFile = new File(
			"./data/DocumentoOrdendeCompraSolucion.xml");

	public static File docuFile4 = new File(
			"./data/doc_1.xml");

	/**
	 * Baseline case: metadata and content both come from sample files, and a new generator
	 * receives them under the id doc_prueba.
	 */
	public static void test1() {
		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = getContenido();
		try {
			EniGenerator2 eg = new EniGenerator2();
			eg.init("doc_prueba", metadatos, contenido);
			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void test2() {
		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = getContenido();
		// Replacing the XML data with a binary value gives the generator content that carries only
		// a binary payload, unlike test1.
		contenido.setDatosXML(null);
		contenido.setValorBinario("DFASGTRGHYTY==");
		try {
			EniGenerator2 eg = new EniGenerator2();
			eg.init("doc_prueba", metadatos, contenido);
			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void test3() {

		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness is required; without it getElementsByTagNameNS below matches no
			// elements.
			factory.setNamespaceAware(true);

			DocumentBuilder builder;

			builder = factory.newDocumentBuilder();

			Document doc;
			doc = builder.parse(docuFile);

			NodeList lista = doc.getElementsByTagNameNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e",
					"documento");
			// item(0) is null when the sample has no documento element in that namespace, and that
			// null is then passed on to the generator.
			Element element = (Element) lista.item(0);

			EniGenerator2 eg = new EniGenerator2(doc, element);

			// Only metadata is supplied here; both the id and the content argument are null.
			eg.init(null, metadatos, null);
			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as test3 but against doc_1.xml, the same file getContenido reads as content.
	 */
	public static void test4() {
		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);

			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();

			Document doc;
			doc = builder.parse(docuFile4);

			NodeList lista = doc.getElementsByTagNameNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e",
					"documento");
			Element element = (Element) lista.item(0);

			EniGenerator2 eg = new EniGenerator2(doc, element);

			eg.init(null, metadatos, null);
			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void test5() {
		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = getContenido();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);

			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();

			Document doc;
			doc = builder.parse(docuFile4);

			NodeList lista = doc.getElementsByTagNameNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e",
					"documento");

			// The document root, not the documento element looked up above, is passed as the
			// target element, and init gets full metadata, content and the id doc_prueba2.
			EniGenerator2 eg = new EniGenerator2(doc, doc.getDocumentElement());

			eg.init("doc_prueba2", metadatos, contenido);
			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same generation as test1, and it also loads the sample signature through getFirma, which
	 * prints its root name and id.
	 */
	public static void test6() {

		EniMetadatos metadatos = getMetadatos();
		EniContenido contenido = getContenido();
		EniFirma firma = getFirma();
		try {

			EniGenerator2 eg = new EniGenerator2();

			eg.init("doc_prueba", metadatos, contenido);

			byte[] sb = ExtractDocumentUtils.DOM2byteArray(eg.doc,
					"UTF-8");

			FileOutputStream fos = new FileOutputStream(resultFile);
			fos.write(sb);
			fos.flush();
			fos.close();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Parses ./data/doc_1.xml and lets EniContenido read the root element; relative paths resolve
	 * against the working directory. Any parse or I/O failure is printed and null is returned, so
	 * callers may receive null.
	 */
	static public EniContenido getContenido() {
		EniContenido contenido = null;
		File file = new File("./data/doc_1.xml");

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);

			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);

			System.out.println(doc.getDocumentElement().getNodeName());

			contenido = new EniContenido();
			contenido.parse(doc.getDocumentElement(), doc);

			System.out.println("Id: " + contenido.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contenido;
	}

	/**
	 * Same pattern as getContenido, reading ./data/Metadatos1.xml into EniMetadatos.
	 */
	static public EniMetadatos getMetadatos() {
		EniMetadatos metadatos = null;
		File file = new File("./data/Metadatos1.xml");

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);

			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);

			System.out.println(doc.getDocumentElement().getNodeName());

			metadatos = new EniMetadatos();
			metadatos.parse(doc.getDocumentElement(), doc);

			System.out.println("Id: " + metadatos.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metadatos;
	}

	/**
	 * Same pattern for ./data/Firma.xml into EniFirma, returning null on any failure.
	 */
	static public EniFirma getFirma() {
		EniFirma firma = null;
		File file = new File("./data/Firma.xml");

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);

			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);

			System.out.println(doc.getDocumentElement().getNodeName());

			firma = new EniFirma();
			firma.parse(doc.getDocumentElement(), doc);

			System.out.println("Id: " + firma.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return firma;
	}

	/**
	 * Runs only test6; to exercise another case, call that test here instead.
	 */
	public static void main(String[] args) {
		try {
			test6();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
