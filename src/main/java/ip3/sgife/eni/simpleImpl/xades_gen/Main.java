/*
 * Runs ENI electronic-document signing routines and checks of their output, built on the ENI core
 * parser and generator classes. Each generation routine parses an input XML file, builds an
 * EniGenerator2 from its id and metadata plus a content block, and then calls gen with a signature
 * template and the shared static signer. The result is serialized to an output file. Each
 * verification routine re-parses one of those output files, requires binary content,
 * Base64-decodes it and passes it to a CAdES or PAdES verifier, locally or remotely. A
 * verification routine can only succeed after its matching generation routine has written the file
 * it reads.
 */
package ip3.sgife.eni.simpleImpl.xades_gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.EniGenerator2;
import ip3.sgife.eni.core.gen.sign.AbstractGeneralSigner;
import ip3.sgife.eni.simpleImpl.sign.SimpleGeneralSigner;
import ip3.sgife.eni.simpleImpl.veri.SimpleCAdESVerificator;
import ip3.sgife.eni.simpleImpl.veri.SimplePAdESVerificator;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Main{

	public static File resultFile = new File("out/resultado.xml");
	public static File docuFile = new File("data/DocumentoOrdendeCompraSolucion.xml");
	
	public static File docuFile4 = new File("data/doc_1.xml");
	
	/**
	 * docuFile5 is the input for detached CAdES generation; resultFile5 is written by
	 * testCAdESDetachedGen and read by both detached verification routines.
	 */
	public static File docuFile5 = new File("data/Doc_CAdes.xml");
	public static File resultFile5 = new File("out/resultado5.xml");
	
	/**
	 * Same path as docuFile5; here it only supplies the id and metadata for the attached CAdES,
	 * PAdES and XAdES routines, which replace its content.
	 */
	public static File docuFile6 = new File("data/Doc_CAdes.xml");
	public static File resultFile6 = new File("out/resultado6.xml");
	
	/**
	 * resultFile7 is written by both testPAdESGen and testXAdESGen, so whichever runs later
	 * overwrites the other, and the PAdES verifiers read the last one written.
	 */
	public static File docuFile7 = new File("data/0001_001.pdf");
	public static File resultFile7 = new File("out/resultado7.xml");
	
	public static File docuFile8 = new File("data/Doc_CAdes_conFirmasPrevias.xml");
	

	/**
	 * Shared by every generation routine. The static block runs once at class load; when the
	 * keystore cannot be read, getCertificatePrivateKey returns null and that null is what setPke
	 * receives.
	 */
	public static AbstractGeneralSigner generalSigner;
	static {
		generalSigner = new SimpleGeneralSigner();
		generalSigner.setPke(getCertificatePrivateKey());
	}
	
	
	
	/**
	 * Keeps the parsed input's own content unchanged and takes the signature template from
	 * getFirma.
	 */
	public static void testCAdESDetachedGen(){
		try{
			Document doc = Main.getDocument(docuFile5);
			Element element = doc.getDocumentElement();
			// The documento element is searched among the root's descendants, and only the first
			// match is used. The lookup matches only because getDocument builds a namespace-aware
			// parser. When no match exists, item(0) yields null.
			element =(Element) element.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento").item(0);
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			//1º creo el generador con docuEni
			EniGenerator2 generator2 = new EniGenerator2();
			// init must run before gen, because gen assembles the document from the id, metadata
			// and content given here.
			generator2.init(docuEni.getIdDoc(), docuEni.getMetadatos(), docuEni.getContenido());
			// getFirma returns null if its file cannot be parsed. The failure shows up only inside
			// gen, and the catch below then prints it.
			EniFirma eniFirma = getFirma();

			//metodo gen
			doc = generator2.gen(eniFirma, generalSigner);
			//dump to a file
			vuelcaAfichero(doc, resultFile5);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	
	/**
	 * Parses the output root directly, with no search for a nested documento element as the
	 * generation routines do.
	 */
	public static void testCAdESDetachedVeri(){
		try{
			SimpleCAdESVerificator verificator = new SimpleCAdESVerificator();
			Document doc = Main.getDocument(resultFile5);
			Element element = doc.getDocumentElement();
			
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				// Thrown so that content in non-binary form never reaches Base64.decode; the catch
				// at the end of the method prints it.
				throw new Exception("No es valor binario");
			}
			// Only the first signature is checked. An empty signature list throws
			// IndexOutOfBoundsException, which is caught and printed.
			EniFirma eniFirma = docuEni.getFirmas().getFirmas().get(0);
			String strFirma = eniFirma.getEniContenidoFirma().getFirmaConCertificado().getFirmaB64();
			
			
			byte[] datosContenido = Base64.decode(strContenido);
			byte[] datosFirma = Base64.decode(strFirma);
			//validacion local
			boolean b = verificator.localVerifyDetachedSignature(datosContenido,datosFirma);
			if(b){
				System.out.println("Firma OK");
			}else{
				System.out.println("Error en la firma");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	
	
	
	/**
	 * Extracts content and the first signature exactly as testCAdESDetachedVeri does, but hands
	 * them to the remote check. Nothing is printed about the outcome.
	 */
	public static void testCAdESDetachedRemoteVeri(){
		try{
			SimpleCAdESVerificator verificator = new SimpleCAdESVerificator();
			Document doc = Main.getDocument(resultFile5);
			Element element = doc.getDocumentElement();
			
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				throw new Exception("No es valor binario");
			}
			EniFirma eniFirma = docuEni.getFirmas().getFirmas().get(0);
			String strFirma = eniFirma.getEniContenidoFirma().getFirmaConCertificado().getFirmaB64();
			
			
			byte[] datosContenido = Base64.decode(strContenido);
			byte[] datosFirma = Base64.decode(strFirma);
			//validación en remoto
			verificator.remoteVerifyDetachedSignature(datosContenido,datosFirma);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * The content stored here is itself the attached CAdES structure, so the data and its
	 * signature travel together in valorBinario.
	 */
	public static void testCAdESAttachedGen(){
		try{
			Document doc = Main.getDocument(docuFile6);
			Element element = doc.getDocumentElement();
			element =(Element) element.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento").item(0);
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			//1º creo el generador con docuEni
			EniGenerator2 generator2 = new EniGenerator2();
			//generador de contenido ENI
			EniContenido contenido = new EniContenido();
			contenido.setId("contenido");
			// The data signed is a zero-length array, so the attached signature wraps 0 bytes of
			// payload.
			byte[] b = new byte[]{};
			b = generalSigner.getCAdESSigner().signAttachedSignature(b);
			contenido.setValorBinario(new String(Base64.encode(b)));
			contenido.setNombreFormato("binary");
			// Replaces the input document's own content with the block built above, while keeping
			// its id and metadata.
			generator2.init(docuEni.getIdDoc(), docuEni.getMetadatos(), contenido);
			
			EniFirma eniFirma = new EniFirma();
			//seteamos campos mínimos
			eniFirma.setTipoFirma(TipoFirma.TF05);
			// The id "contenido" set on the content, this ref and the referencia below must agree
			// for the signature to point at that content.
			eniFirma.setRef("contenido");
			EniContenidoFirma contenidoFirma = new EniContenidoFirma();
			FirmaConCertificado firmaConCertificado = new FirmaConCertificado();
			firmaConCertificado.setReferencia("contenido");
			//contenidoFirma eniFIrma
			contenidoFirma.setFirmaConCertificado(firmaConCertificado);
			eniFirma.setEniContenidoFirma(contenidoFirma);

			//metodo gen
			doc = generator2.gen(eniFirma, generalSigner);
			//dump to a file
			vuelcaAfichero(doc, resultFile6);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	

	/**
	 * Only the content is decoded here, because an attached signature already carries the data it
	 * covers.
	 */
	public static void testCAdESAttachedVeri(){
		try{
			SimpleCAdESVerificator verificator = new SimpleCAdESVerificator();
			Document doc = getDocument(resultFile6);
			Element element = doc.getDocumentElement();
			
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				throw new Exception("No es valor binario");
			}
			
			
			byte[] datosContenido = Base64.decode(strContenido);
			//validacion local
			boolean b = verificator.localVerifyAttachedSignature(datosContenido);
			if(b){
				System.out.println("Firma OK");
			}else{
				System.out.println("Error en la firma");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Same extraction as testCAdESAttachedVeri. The remote result is converted with toString,
	 * which throws NullPointerException if the verifier returns null; that exception is caught
	 * below.
	 */
	public static void testCAdESAttachedRemoteVeri(){
		try{
			SimpleCAdESVerificator verificator = new SimpleCAdESVerificator();
			Document doc = getDocument(resultFile6);
			Element element = doc.getDocumentElement();
			
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				throw new Exception("No es valor binario");
			}
			EniFirma eniFirma = docuEni.getFirmas().getFirmas().get(0);
			
			
			byte[] datosContenido = Base64.decode(strContenido);
			//validación en remoto
			String result = null;
			result = verificator.remoteVerifyAttachedSignature(datosContenido).toString();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
	
	
	
	
	/**
	 * The PDF is signed before init, so the content holds the signed PDF, and gen receives a TF06
	 * template.
	 */
	public static void testPAdESGen(){
		try{
			Document doc = Main.getDocument(docuFile6);
			Element element = doc.getDocumentElement();
			element =(Element) element.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento").item(0);
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			//1º creo el generador con docuEni
			EniGenerator2 generator2 = new EniGenerator2();
			//generador de contenido ENI
			EniContenido contenido = new EniContenido();
			contenido.setId("contenido");
			contenido.setNombreFormato("PDF");
			// readFichero returns null when the file cannot be opened, and that null is passed
			// straight to the PAdES signer.
			byte[] b = readFichero(docuFile7);
			b = generalSigner.getPAdESSigner().signAttachedSignature(b);
			contenido.setValorBinario(new String(Base64.encode(b)));
			//generamo el contenido del doc-e
			generator2.init(docuEni.getIdDoc(), docuEni.getMetadatos(), contenido);
			
			EniFirma eniFirma = new EniFirma();
			//seteamos campos mínimos
			eniFirma.setTipoFirma(TipoFirma.TF06);
			eniFirma.setRef("contenido");
			EniContenidoFirma contenidoFirma = new EniContenidoFirma();
			FirmaConCertificado fcc = new FirmaConCertificado();
			// Uses the fragment form "#contenido", whereas testCAdESAttachedGen uses the bare id;
			// the choice follows what each signature type's generator expects.
			fcc.setReferencia("#contenido");
			//contenido de la firma
			contenidoFirma.setFirmaConCertificado(fcc);
			eniFirma.setEniContenidoFirma(contenidoFirma);

			//metodo gen eni
			doc = generator2.gen(eniFirma, generalSigner);
			//dump to a file
			vuelcaAfichero(doc, resultFile7);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Reads the signed PDF back from resultFile7 and checks it locally; this assumes testPAdESGen,
	 * not testXAdESGen, wrote that file last.
	 */
	public static void testPAdESAttachedVeri(){
		try{
			SimplePAdESVerificator verificator = new SimplePAdESVerificator();
			Document doc = getDocument(resultFile7);
			Element element = doc.getDocumentElement();
			//cargamos el eni
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				throw new Exception("No es valor binario");
			}
			
			byte[] datosContenido = Base64.decode(strContenido);
			//validacion local
			boolean b=false;
			StringBuffer strBuff = new StringBuffer();
			b = verificator.localVerifyAttachedSignature(datosContenido);
			if(b){
				System.out.println("Firma OK");
			}else{
				System.out.println("Error en la firma");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
			
	/**
	 * Same extraction as testPAdESAttachedVeri. The buffer is handed to the remote verifier
	 * together with the signed PDF bytes.
	 */
	public static void testPAdESAttachedRemoteVeri(){
		try{
			SimplePAdESVerificator verificator = new SimplePAdESVerificator();
			Document doc = getDocument(resultFile7);
			Element element = doc.getDocumentElement();
			//cargamos el eni
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			
			EniContenido eniContenido = docuEni.getContenido();
			String strContenido = null;
			//1 = contenido como valor binario
			if(eniContenido.getType()==EniContenido.TIPO_BINARIO){
				strContenido = eniContenido.getValorBinario();
			}else{
				throw new Exception("No es valor binario");
			}
			EniFirma eniFirma = docuEni.getFirmas().getFirmas().get(0);
			
			
			byte[] datosContenido = Base64.decode(strContenido);
			//validación en remoto
			StringBuffer strBuff = new StringBuffer();
			verificator.remoteVerifyAttachedSignature(datosContenido,strBuff);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		
		

	/**
	 * Unlike testPAdESGen, the PDF is stored unsigned, so the TF02 signature is produced by gen
	 * through generalSigner rather than beforehand.
	 */
	public static void testXAdESGen(){
		try{
			Document doc = getDocument(docuFile6);
			Element element = doc.getDocumentElement();
			element =(Element) element.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento").item(0);
			EniDocumento docuEni = new EniDocumento();
			docuEni.parse(element, doc);
			//1º creo el generador con docuEni
			EniGenerator2 generator2 = new EniGenerator2();
			//generador de contenido ENI
			EniContenido contenido = new EniContenido();
			contenido.setId("contenido");
			contenido.setNombreFormato("PDF");
			byte[] b = readFichero(docuFile7);
			contenido.setValorBinario(new String(Base64.encode(b)));
			//generamos el contenido ENI
			generator2.init(docuEni.getIdDoc(), docuEni.getMetadatos(), contenido);
			
			EniFirma eniFirma = new EniFirma();
			//seteamos campos mínimos
			eniFirma.setTipoFirma(TipoFirma.TF02);
			eniFirma.setRef("contenido");
			EniContenidoFirma contenidoFirma = new EniContenidoFirma();
			FirmaConCertificado fcc = new FirmaConCertificado();
			fcc.setReferencia("#contenido");
			//contenido de la firma
			contenidoFirma.setFirmaConCertificado(fcc);
			eniFirma.setEniContenidoFirma(contenidoFirma);

			//metodo gen eni
			doc = generator2.gen(eniFirma, generalSigner);
			//dump to a file
			vuelcaAfichero(doc, resultFile7);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	

	
	
	
	
	public static EniContenido getContenido(){
		File file1 = new File("./data/doc_1.xml");
		EniContenido eniContenido = null;
		try {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				// Without namespace awareness, the parser ignores namespaces, and the ENI parsers
				// and namespace-based lookups would not match elements.
				domFactory.setNamespaceAware(true); // never forget this!
				//sin DOCTYPE: evita entidades externas
				domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(file1);
			System.out.println(doc.getDocumentElement().getNodeName());
			
			eniContenido = new EniContenido();
			eniContenido.parse(doc.getDocumentElement(), doc);
			System.out.println(""+eniContenido.getId());
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return eniContenido;
	}

	/**
	 * Método para leer el nodo ENI
	 */
	public static EniMetadatos getMetadatos(){
		//fichero de entrada con metadatos: data/Metadatos1.xml
		File file1 = new File("./data/Metadatos1.xml");
		// Follows the same parse-then-fill pattern as getContenido, including its null and partly
		// filled outcomes, for a metadata block at the file's root.
		EniMetadatos enimetadato = null;
		try {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				domFactory.setNamespaceAware(true); // never forget this!
				//sin DOCTYPE: evita entidades externas
				domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(file1);
			System.out.println(doc.getDocumentElement().getNodeName());
			
			enimetadato = new EniMetadatos();
			enimetadato.parse(doc.getDocumentElement(), doc);
			System.out.println(""+enimetadato.getId());
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return enimetadato;
	}
	
	/**
	 * Método para leer una firma
	 */
	public static EniFirma getFirma(){
		// Supplies the signature template used by testCAdESDetachedGen. The template's type,
		// reference and fields therefore come from this file's root element.
		File file1 = new File("data/Firma.xml");
		EniFirma eniFirma = null;
		try {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				domFactory.setNamespaceAware(true); // never forget this!
				//sin DOCTYPE: evita entidades externas
				domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(file1);
			System.out.println(doc.getDocumentElement().getNodeName());
			
			eniFirma = new EniFirma();
			eniFirma.parse(doc.getDocumentElement(), doc);
			System.out.println(""+eniFirma.getId());
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return eniFirma;
	}
	
	
	
	
	
	
	/**
	 * Returns null on any parse or I/O failure. Callers then fail at getDocumentElement, and their
	 * own catch prints that exception.
	 */
	public static Document getDocument(File file){
		Document doc = null;
		try {
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
				domFactory.setNamespaceAware(true); // never forget this!
				//sin DOCTYPE: evita entidades externas
				domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			doc = builder.parse(file);
						
		}catch(Exception e){
			e.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * Serializes the DOM as UTF-8 and overwrites the target. The parent directory must already
	 * exist; otherwise FileOutputStream throws FileNotFoundException, which is caught and printed.
	 */
	public static void vuelcaAfichero(Document doc, File file){
		try{

			byte[] sb = ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8");
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(sb);
			fos.flush();
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The buffer is sized from available() and then filled by one read call. The finally block
	 * closes the stream even when the read throws.
	 */
	public static byte[] readFichero(File file){
		byte[] sb = null;
		try{
			FileInputStream fileInputStream = new FileInputStream(file);
			try {
				sb = new byte[fileInputStream.available()];
				fileInputStream.read(sb);
			} finally {
				fileInputStream.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sb;
	}
	
	
	/**
	 * Runs only the remote detached check, which reads resultFile5, so testCAdESDetachedGen must
	 * have written that file in an earlier run.
	 */
	public static void main(String[] args) {
		try{
			testCAdESDetachedRemoteVeri();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Loads a PKCS12 store and returns one private-key entry. The same password opens the store
	 * and protects the entry.
	 */
	public static KeyStore.PrivateKeyEntry getCertificatePrivateKey() {
		KeyStore.PrivateKeyEntry privateKey = null;
		if (privateKey == null) {
			KeyStore.Entry entrySign = null;
			// carga el almacén PKCS12 desde fichero
			try {
				String pathKeyStore = "C:/Usuario/OA_EMPLEADO.pfx";
                String claveKeyStore = "<keystore-password>";
                String alias = "";



				InputStream is = new FileInputStream(pathKeyStore);
				KeyStore ks = KeyStore.getInstance("PKCS12");
				try {
					ks.load(is, claveKeyStore.toCharArray());
				} finally {
					is.close();
				}
				// An empty alias means the first alias the store enumerates is used; for example,
				// alias "" has length 0, so aliases().nextElement() is chosen. A store with no
				// aliases throws NoSuchElementException, which none of the catches below handle.
				entrySign = ks.getEntry(alias.length() > 0 ? alias : ks.aliases().nextElement(), new KeyStore.PasswordProtection(
						claveKeyStore.toCharArray()));
			} catch (NoSuchAlgorithmException e) {
				
				e.printStackTrace();
			} catch (CertificateException e) {
				
				e.printStackTrace();
			} catch (IOException e) {
				
				e.printStackTrace();
			} catch (KeyStoreException e) {
				
				e.printStackTrace();
			} catch (UnrecoverableEntryException e) {
				
				e.printStackTrace();
			}

			// If any checked exception was caught above, entrySign is still null and the cast
			// yields null. An entry that is not a private-key entry throws ClassCastException
			// instead.
			privateKey = (KeyStore.PrivateKeyEntry) entrySign;
		}

		return privateKey;
	}
}
