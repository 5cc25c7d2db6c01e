/*
 * Builds and reads the pieces of an ENI expediente. It parses an ENI document from XML, computes
 * Base64 digests of canonical XML nodes or of raw bytes, and builds the expediente index tree from
 * the database. It also composes the expediente XML, optionally signed, around that index, draws a
 * PDF listing of the index's first level, and compares stored metadata with new metadata.
 * generarXMLExpediente calls getIndiceContenido, which reads the map from folder to indexed
 * expediente once and hands it, with the root folder list, to the recursive llenar. The instance
 * methods keep no state between calls, and each one creates its own ENIOracleExp.
 */
package es.cylenia.comunes;

import es.cylenia.comunes.BBDD.ENIOracleExp;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosExp;
import es.gob.afirma.signature.SigningException;
import es.mellelin.sgife.eni.expedientes.bean.TipoCarpetaIndizada;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.mellelin.sgife.eni.expedientes.bean.TipoMetadatos;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.simpleImpl.sign.SimpleXAdESSigner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.security.c14n.Canonicalizer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Utilidades de los expedientes ENI: lectura de documentos ENI, huellas, &iacute;ndice del
 * expediente desde la base de datos, XML del expediente (firmado), su representaci&oacute;n
 * visual en PDF y comparaci&oacute;n de metadatos.
 */
public class ENIUtil {

	/**
	 * Namespace used to find the ENI document element when the root is a wrapper around it.
	 */
	private static final String NS_DOCUMENTO = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";

	/**
	 * @param datos XML de un documento ENI.
	 * @return el documento ENI le&iacute;do.
	 */
	public static EniDocumento getEniDocumento(byte[] datos) throws Exception {
		// External entities, external DTDs and XInclude are turned off, so parsing never fetches
		// resources outside the given bytes.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(datos));
		Element raiz = doc.getDocumentElement();
		// If the root's local name is documento, the root is used whatever its namespace.
		// Otherwise the first descendant named documento in NS_DOCUMENTO is taken, and the root is
		// the fallback when there is none.
		Element eni = raiz;
		if (!"documento".equals(raiz.getLocalName())) {
			NodeList nl = raiz.getElementsByTagNameNS(NS_DOCUMENTO, "documento");
			eni = nl.getLength() > 0 ? (Element) nl.item(0) : raiz;
		}
		EniDocumento d = new EniDocumento();
		d.parse(eni, doc);
		return d;
	}

	/**
	 * @return la huella (en Base64) de los nodos en su forma can&oacute;nica.
	 */
	public byte[] getHash(NodeList nodos, String algoritmo, String canonicalizacion) throws Exception {
		// Apache XML Security has to be initialised before a Canonicalizer can be obtained.
		org.apache.xml.security.Init.init();
		Canonicalizer c = Canonicalizer.getInstance(canonicalizacion);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Canonical forms are appended in NodeList order, so the digest covers their
		// concatenation. An empty list hashes zero bytes.
		for (int i = 0; i < nodos.getLength(); i++) {
			baos.write(c.canonicalizeSubtree(nodos.item(i)));
		}
		return getHash(baos.toByteArray(), algoritmo);
	}

	/**
	 * @return la huella (en Base64) de los datos.
	 */
	public byte[] getHash(byte[] datos, String algoritmo) throws Exception {
		// Returns the Base64 text of the digest as bytes, not the raw digest. An unknown algorithm
		// name throws NoSuchAlgorithmException.
		return Base64.getEncoder().encode(MessageDigest.getInstance(algoritmo).digest(datos));
	}

	/**
	 * @return el contenido del &iacute;ndice del expediente: sus documentos, carpetas y
	 *         expedientes indizados de primer nivel.
	 */
	public TipoIndiceContenido getIndiceContenido(String identificadorExpediente, int nivel) throws SIAException {
		ENIOracleExp o = new ENIOracleExp();
		TipoIndiceContenido t = new TipoIndiceContenido();
		try {
			// The index date is the moment of this call.
			t.setFechaIndiceElectronico(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
		} catch (javax.xml.datatype.DatatypeConfigurationException e) {
			throw new SIAException(e, "899", e.getMessage());
		}
		// The folder map and the root folder list are read once here and passed through the whole
		// recursion instead of being queried at every level.
		java.util.Map<String, String> enExpInd = carpetasDeExpedientesIndizados(identificadorExpediente);
		java.util.List<TipoCarpetaIndizada> raiz = o.getCarpetasIndizadas(identificadorExpediente, null, null);
		llenar(o, identificadorExpediente, t.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada(), null, null, raiz, enExpInd);
		SIALogger.println(3, "Indice de " + identificadorExpediente + " (nivel " + nivel + "): "
				+ t.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().size() + " elementos");
		return t;
	}

	/**
	 * Llena un nivel del &iacute;ndice (el del expediente, una carpeta o un expediente indizado) y
	 * baja a sus carpetas y expedientes indizados. Las carpetas creadas en un expediente indizado
	 * (EXP_CARP_EXPIND) cuelgan de &eacute;l, no de la ra&iacute;z.
	 */
	private void llenar(ENIOracleExp o, String idExp, java.util.List<Object> destino, TipoCarpetaIndizada carpeta,
			TipoIndiceContenido expind, java.util.List<TipoCarpetaIndizada> raiz, java.util.Map<String, String> enExpInd)
			throws SIAException {
		// The expediente id goes to the queries only at the top level. Nested levels are queried
		// by their carpeta or expind instead.
		String exp = carpeta == null && expind == null ? idExp : null;
		destino.addAll(o.getDocumentosIndizados(exp, carpeta, expind));
		// Each indexed expediente is filled recursively before it is added, and entries end up in
		// the order documents, then indexed expedientes, then folders.
		for (TipoIndiceContenido e : o.getExpedientesIndizados(exp, carpeta, expind)) {
			llenar(o, idExp, e.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada(), null, e, raiz, enExpInd);
			destino.add(e);
		}
		java.util.List<TipoCarpetaIndizada> carpetas = new java.util.ArrayList<TipoCarpetaIndizada>();
		// Subfolders come from the database only below the top level. Top-level folders come from
		// raiz, filtered below.
		if (exp == null) {
			carpetas.addAll(o.getCarpetasIndizadas(null, carpeta, expind));
		}
		for (TipoCarpetaIndizada c : raiz) {
			String padre = enExpInd.get(c.getId());
			// Example: raiz holds C1 and C2, and enExpInd maps C2 to E1. At the top level only C1
			// passes, because it has no parent. At E1's level only C2 passes. Under a plain folder
			// no raiz entry passes.
			if (expind == null ? carpeta == null && padre == null : expind.getId().equals(padre)) {
				carpetas.add(c);
			}
		}
		for (TipoCarpetaIndizada c : carpetas) {
			llenar(o, idExp, c.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada(), c, null, raiz, enExpInd);
			destino.add(c);
		}
	}

	/** Carpeta -&gt; expediente indizado en el que se cre&oacute; (EXP_CARP_EXPIND), del expediente. */
	private static java.util.Map<String, String> carpetasDeExpedientesIndizados(String idExp) throws SIAException {
		// Keyed by folder id. If one folder appears in several rows, the last row read wins.
		java.util.Map<String, String> m = new java.util.HashMap<String, String>();
		es.cylenia.comunes.BBDD.PoolConexiones pool = new es.cylenia.comunes.BBDD.PoolConexiones();
		es.cylenia.comunes.BBDD.SiaBD con = null;
		try {
			con = pool.getConexion();
			java.sql.PreparedStatement ps = con.getConexionInterna().prepareStatement(
					"SELECT R.EXP_CARPETA_INDIZADA_IDCARPETA, R.EXPEDIENTE_INDIZADO_IDEXPIND FROM EXP_CARP_EXPIND R, EXPEDIENTE_INDIZADO E"
							+ " WHERE E.IDEXPIND = R.EXPEDIENTE_INDIZADO_IDEXPIND AND E.IDEXP_TOP_ENI = ?");
			try {
				ps.setString(1, idExp);
				java.sql.ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					m.put(rs.getString(1), rs.getString(2));
				}
			} finally {
				ps.close();
			}
		} catch (java.sql.SQLException e) {
			throw new SIAException(e, "1110");
		} finally {
			// The connection goes back to the pool even when the query fails. An SQLException
			// becomes SIAException 1110.
			pool.releaseConnection(con);
		}
		return m;
	}

	/**
	 * Compone el XML del expediente con su &iacute;ndice y sus metadatos obligatorios.
	 * 
	 * @param firmar firma el expediente con la clave del sistema.
	 * @param conMetadatosAdicionales a&ntilde;ade los metadatos adicionales.
	 */
	public byte[] generarXMLExpediente(String identificadorExpediente, String sistema, boolean firmar,
			boolean conMetadatosAdicionales) throws SIAException {
		ENIOracleExp o = new ENIOracleExp();
		TipoExpediente exp = new TipoExpediente();
		exp.setId(identificadorExpediente);
		TipoIndice indice = new TipoIndice();
		indice.setId("Indice-" + identificadorExpediente);
		// The index is built first. Its SIAException propagates unchanged, because it is raised
		// outside the try below.
		indice.setIndiceContenido(getIndiceContenido(identificadorExpediente, 0));
		exp.setIndice(indice);
		try {
			exp.setMetadatosExp(o.getMetadatosObligatoriosExp(identificadorExpediente, null));
			if (firmar) {
				// Signing replaces exp with the signed expediente. The additional metadata are set
				// afterwards on the wrapper, so the signature cannot cover them.
				exp = new SimpleXAdESSigner().signExpediente(exp, o.obtenerPKE(sistema));
			}
			// Se guarda siempre envuelto (ExpedienteInsideConMAdicionales), que es como lo leen
			// las consultas y la puesta a disposici&oacute;n.
			TipoExpedienteInsideConMAdicionales ma = new TipoExpedienteInsideConMAdicionales();
			ma.setExpediente(exp);
			if (conMetadatosAdicionales) {
				ma.setMetadatosAdicionales(o.getMetadatosAdicionalesExp(identificadorExpediente));
			}
			return ma.toXML().getBytes("UTF-8");
		} catch (SigningException e) {
			throw new SIAException(e, "704", "Firma del expediente " + identificadorExpediente + ": " + e.getMessage());
		} catch (Exception e) {
			throw new SIAException(e, "406", "XML del expediente " + identificadorExpediente + ": " + e.getMessage());
		}
	}

	/**
	 * @return el PDF con la representaci&oacute;n visual del &iacute;ndice del expediente.
	 */
	public byte[] getRepresentacionVisual(TipoExpedienteInsideConMAdicionales expediente) throws SIAException {
		try {
			TipoExpediente exp = expediente.getExpediente();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			com.lowagie.text.Document pdf = new com.lowagie.text.Document();
			PdfWriter.getInstance(pdf, baos);
			pdf.open();
			pdf.add(new Paragraph("Expediente " + exp.getMetadatosExp().getIdentificador()));
			pdf.add(new Paragraph("Clasificaci\u00f3n: " + exp.getMetadatosExp().getClasificacion()));
			pdf.add(new Paragraph("Fecha de apertura: " + exp.getMetadatosExp().getFechaAperturaExpediente()));
			pdf.add(new Paragraph("\u00d3rganos: " + exp.getMetadatosExp().getOrgano()));
			pdf.add(new Paragraph("\u00cdndice:"));
			// Only the first level of the index is listed. The contents of folders and indexed
			// expedientes are not walked.
			for (Object e : exp.getIndice().getIndiceContenido().getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()) {
				if (e instanceof TipoDocumentoIndizado) {
					TipoDocumentoIndizado d = (TipoDocumentoIndizado) e;
					pdf.add(new Paragraph("  Documento " + d.getIdentificadorDocumento() + " (" + d.getFuncionResumen() + ": "
							+ d.getValorHuella() + ")"));
				} else if (e instanceof TipoCarpetaIndizada) {
					pdf.add(new Paragraph("  Carpeta " + ((TipoCarpetaIndizada) e).getIdentificadorCarpeta()));
				} else if (e instanceof TipoIndiceContenido) {
					pdf.add(new Paragraph("  Expediente indizado " + ((TipoIndiceContenido) e).getId()));
				}
			}
			// Closing writes the rest of the PDF, so it must come before reading baos.
			pdf.close();
			return baos.toByteArray();
		} catch (Exception e) {
			throw new SIAException(e, "899", "Representaci\u00f3n visual: " + e.getMessage());
		}
	}

	/**
	 * @return si los metadatos nuevos cambian alguno de los guardados.
	 */
	public boolean sonDistintos(TipoMetadatos guardados, TipoMetadatosExp nuevos) {
		// A null value in nuevos means it was not sent and never counts as a change. Estado
		// compares the value() string of the stored enum with the new value.
		if (nuevos.getEstado() != null && guardados.getEstado() != null && guardados.getEstado().getValue() != null
				&& !guardados.getEstado().getValue().value().equals(nuevos.getEstado().getValue())) {
			return true;
		}
		// Dates are compared as epoch milliseconds. A new date with no stored date counts as a
		// change.
		if (nuevos.getFechaExpediente() != null && (guardados.getFechaAperturaExpediente() == null
				|| guardados.getFechaAperturaExpediente().toGregorianCalendar().getTimeInMillis() != nuevos.getFechaExpediente().getTimeInMillis())) {
			return true;
		}
		// Organo and interesado compare the stored list with the new array element by element in
		// order, so the same values in another order count as distinct.
		return distinto(guardados.getVersionNTI(), nuevos.getVersionNTI())
				|| distinto(guardados.getClasificacion(), nuevos.getClasificacion())
				|| (nuevos.getOrgano() != null && !guardados.getOrgano().equals(Arrays.asList(nuevos.getOrgano())))
				|| (nuevos.getInteresado() != null && !guardados.getInteresado().equals(Arrays.asList(nuevos.getInteresado())));
	}

	private static boolean distinto(String guardado, String nuevo) {
		// Example: a null guardado with nuevo "x" gives true. A null nuevo gives false whatever is
		// stored.
		return nuevo != null && !nuevo.equals(guardado);
	}
}
