package es.cylenia.core.xml.utils;

import es.cylenia.core.exceptions.SIAException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utilidades XAdES: canonicalización de elementos, nivel de una firma (XMLDSig ... XAdES-A),
 * política de firma y fechas.
 */
public final class SIAXadesUtils {

	/** Canonicalización C14N inclusiva sin comentarios. */
	public static final String C14N = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";

	/** Tipos de firma, por orden: los mayores contienen a los menores. */
	public static final int XMLDSIG = 0;
	public static final int XADES_BES = 1;
	public static final int XADES_EPES = 2;
	public static final int XADES_T = 3;
	public static final int XADES_C = 4;
	public static final int XADES_X = 5;
	public static final int XADES_XL = 6;
	public static final int XADES_A = 7;

	private static final String[] NOMBRES = { "XMLDSig", "XAdES-BES", "XAdES-EPES", "XAdES-T", "XAdES-C", "XAdES-X",
			"XAdES-XL", "XAdES-A" };

	static {
		Init.init();
	}

	private SIAXadesUtils() {
	}

	/** Fecha en la forma dd/MM/yyyy HH:mm:ss. */
	public static String getDateString(Date fecha) {
		if (fecha == null) return null;
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(fecha);
	}

	/** Canonicaliza (C14N inclusiva) el elemento en el contexto de su documento. */
	public static byte[] getCanonicalizedC14NElement(Element elemento) throws SIAException {
		return getCanonicalizedC14NElementOriginal(elemento, C14N);
	}

	/** Canonicaliza el elemento con el algoritmo de canonicalización indicado (URI). */
	public static byte[] getCanonicalizedC14NElementOriginal(Element elemento, String algoritmo) throws SIAException {
		if (elemento == null) throw new SIAException("410", "Elemento a canonicalizar nulo");
		try {
			return Canonicalizer.getInstance(algoritmo).canonicalizeSubtree(elemento);
		} catch (Exception e) {
			throw new SIAException(e, "410", "Error al canonicalizar " + elemento.getLocalName());
		}
	}

	/**
	 * Busca bajo raiz los elementos de nombre local nombre (y espacio de nombres ns, si no es
	 * null) y devuelve su canonicalización concatenada en orden de documento.
	 * @param raiz elemento donde se busca (incluido).
	 * @param nombre nombre local.
	 * @param ns espacio de nombres, o null para cualquiera.
	 * @param soloPrimero si es true, sólo el primer elemento encontrado.
	 * @param canonicalizar si es false, se devuelve el texto serializado sin canonicalizar.
	 * @param algoritmo algoritmo de canonicalización; null para C14N inclusiva.
	 */
	public static byte[] searchAndCanoni(Element raiz, String nombre, String ns, boolean soloPrimero,
			boolean canonicalizar, String algoritmo) throws SIAException {
		ArrayList encontrados = new ArrayList();
		buscar(raiz, nombre, ns, soloPrimero, encontrados);
		if (encontrados.isEmpty()) throw new SIAException("410", "No se encuentra el elemento " + nombre);
		byte[] res = new byte[0];
		for (int i = 0; i < encontrados.size(); i++) {
			Element e = (Element) encontrados.get(i);
			byte[] b;
			if (canonicalizar) {
				b = getCanonicalizedC14NElementOriginal(e, algoritmo == null ? C14N : algoritmo);
			} else {
				b = serializar(e);
			}
			res = SIAXMLUtils.appendBytes(res, b);
		}
		return res;
	}

	private static byte[] serializar(Element e) throws SIAException {
		try {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.transform(new javax.xml.transform.dom.DOMSource(e), new javax.xml.transform.stream.StreamResult(out));
			return out.toByteArray();
		} catch (javax.xml.transform.TransformerException ex) {
			throw new SIAException(ex, "406");
		}
	}

	private static void buscar(Node nodo, String nombre, String ns, boolean soloPrimero, ArrayList res) {
		if (soloPrimero && !res.isEmpty()) return;
		if (nodo.getNodeType() == Node.ELEMENT_NODE && nombre.equals(nodo.getLocalName())
				&& (ns == null || ns.equals(nodo.getNamespaceURI()))) {
			res.add(nodo);
			if (soloPrimero) return;
		}
		NodeList hijos = nodo.getChildNodes();
		for (int i = 0; i < hijos.getLength(); i++) {
			buscar(hijos.item(i), nombre, ns, soloPrimero, res);
		}
	}

	private static Element hijo(Element padre, String nombre) {
		return (padre == null) ? null : SIAXMLUtils.getFirtsChildByLocalName(padre, nombre);
	}

	/** Propiedades cualificadoras (QualifyingProperties) de la firma, o null. */
	private static Element getQualifyingProperties(Element firma) {
		NodeList hijos = firma.getChildNodes();
		for (int i = 0; i < hijos.getLength(); i++) {
			Node n = hijos.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && "Object".equals(n.getLocalName())) {
				Element qp = hijo((Element) n, "QualifyingProperties");
				if (qp != null) return qp;
			}
		}
		return null;
	}

	/**
	 * Nivel de la firma (elemento ds:Signature): 0 XMLDSig, 1 BES, 2 EPES, 3 T, 4 C, 5 X, 6 XL,
	 * 7 A, según las propiedades que contiene.
	 */
	public static int getSignatureType(Element firma) {
		if (firma == null) return -1;
		Element qp = getQualifyingProperties(firma);
		if (qp == null) return XMLDSIG;
		int tipo = (getSignaturePolicy(firma) != null) ? XADES_EPES : XADES_BES;
		Element usp = hijo(hijo(qp, "UnsignedProperties"), "UnsignedSignatureProperties");
		if (usp == null) return tipo;
		if (hijo(usp, "SignatureTimeStamp") != null) tipo = XADES_T;
		if (tipo == XADES_T && hijo(usp, "CompleteCertificateRefs") != null && hijo(usp, "CompleteRevocationRefs") != null) tipo = XADES_C;
		if (tipo == XADES_C && (hijo(usp, "SigAndRefsTimeStamp") != null || hijo(usp, "RefsOnlyTimeStamp") != null)) {
			tipo = XADES_X;
			if (hijo(usp, "CertificateValues") != null && hijo(usp, "RevocationValues") != null) {
				tipo = XADES_XL;
				if (hijo(usp, "ArchiveTimeStamp") != null) tipo = XADES_A;
			}
		}
		return tipo;
	}

	/** Elemento SignaturePolicyIdentifier con una SignaturePolicyId explícita, o null. */
	public static Element getSignaturePolicy(Element firma) {
		Element qp = (firma == null) ? null : getQualifyingProperties(firma);
		Element spi = hijo(hijo(hijo(qp, "SignedProperties"), "SignedSignatureProperties"), "SignaturePolicyIdentifier");
		if (spi == null || hijo(spi, "SignaturePolicyId") == null) return null;
		return spi;
	}

	/** Añade a la lista las rutas de los ficheros del directorio y sus subdirectorios. */
	public static void getDirNameFiles(File dir, ArrayList lista) {
		File[] fichs = dir.listFiles();
		if (fichs == null) return;
		for (int i = 0; i < fichs.length; i++) {
			if (fichs[i].isDirectory()) getDirNameFiles(fichs[i], lista);
			else lista.add(fichs[i].getPath());
		}
	}

	/** Nombre del tipo de firma (para nombrar ficheros de salida). */
	public static String dameNombreFirma(int tipo) {
		if (tipo < 0 || tipo >= NOMBRES.length) return "desconocido";
		return NOMBRES[tipo];
	}
}
