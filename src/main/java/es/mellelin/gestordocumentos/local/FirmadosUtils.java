/*
 * Turns the signature information that the SGIFE service holds for a document into a Firmas
 * bundle. The bundle holds the original signature XML, a rebuilt <firmas> XML, HTML rendered from
 * that XML, and the short descriptions. Entry points take raw file bytes, an SGIFE identifier, or
 * a Documento whose type picks one of those two. Each fetches the original signature XML from the
 * shared gdocSgife client and gets validation results from the service, builds them itself, or
 * leaves them null. It then hands both to obtenerFirmas, which calls getFirmasXML, then
 * getFirmasHtml with the Firmas.xsl stylesheet, then getDescripcionesCortas. Failures in the
 * public methods are replaced by a fixed <error> XML and its HTML, so callers get a Firmas object
 * instead of an exception unless the XSL transformation itself fails.
 */
package es.mellelin.gestordocumentos.local;

import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.beans.Firmas;
import ip2.gdoc.core.excepciones.FirmasNotFoundGestorDocException;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.EncodingUtils;
import ip2.gdoc.core.utilidades.FechaUtils;
import ip2.gdoc.sgife.GDOCSgife;
import ip2.gdoc.sgife.GDOCSgifeServiceImpl;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.comun.TiposDocumento;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase de negocio para obtención de las firmas de los ficheros
 *
 */
public class FirmadosUtils {
	/**
	 * Used only by esDocumentoConFirmasValidas, to log results whose validity check throws
	 * SGIFEException.
	 */
	private static final Logger log = LoggerFactory.getLogger(FirmadosUtils.class);

	/**
	 * SGIFE
	 */
	private GDOCSgife gdocSgife;

	/**
	 * Builds the SGIFE client with its no-argument constructor; the gdocSgife field set here
	 * serves every instance method that fetches or validates signatures.
	 */
	public FirmadosUtils() throws GestorDocException {
		gdocSgife = new GDOCSgife();
	}
	
	/**
	 * Constructor que inicializa el servicio SGIFE con los parámetros indicados
	 *  
	 * @param paramSGIFE Parámetros de SGIFE
	 * @throws GestorDocException cuando no puede inicializarse el servicio de bajo nivel GDOCSgife
	 */
	public FirmadosUtils(IParametrosSGIFE paramSGIFE) throws GestorDocException {
		gdocSgife = new GDOCSgife(new GDOCSgifeServiceImpl(paramSGIFE));
	}
	

	/**
	 * Works from raw file bytes: fetches the original signature XML, asks the service to validate
	 * the same bytes, and tags the result "LOCAL"; unlike the identifier variants it does not set
	 * the firmaValida flag.
	 */
	public Firmas getFirmas(byte[] fichero) throws GestorDocException {
		Firmas firmas = null;
		ElResultadoValidacion[] resultadosValidacion = null;
		try {
			// The original signatures are fetched before validation, so an emptiness check can
			// only come after both service calls.
			byte[] firmasOriginales = gdocSgife.obtenerFirmasOriginalesXMLByFichero(fichero);
			try {
				resultadosValidacion = gdocSgife.validar(fichero);
			} catch (GestorDocException ge) {
				// A validation failure does not stop the listing: it becomes one "999" result
				// carrying the file bytes, which getFirmasXML shows per signature when the file
				// has exactly one signature and as a document-level entry when it has more.
				resultadosValidacion = new ElResultadoValidacion[] {
					new ElResultadoValidacion(
						"999", "No se puede comprobar la validez de la firma",
						"Error al obtener el código y descripción de invalidez", fichero)
				};
			}
			// This exception is caught by the catch below, so an unsigned file yields the error
			// bundle rather than a thrown FirmasNotFoundGestorDocException.
			if (ArrayUtils.isEmpty(firmasOriginales)) {
				throw new FirmasNotFoundGestorDocException("Error no se ha obtenido ninguna firma");
			}
			firmas = obtenerFirmas(firmasOriginales, resultadosValidacion, "LOCAL");
		} catch (Exception e) {
			// Fallback bundle: empty original bytes and the fixed error XML; since that XML has no
			// DescCorta elements, the descriptions array comes back null, and only a failure of
			// getFirmasHtml itself leaves this method.
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML)); 
		}
		return firmas;
	}

	/**
	 * Same flow as the single-argument file variant, but sTagsAdicionales is forwarded so
	 * getFirmasXML can insert it into the <firmas> root.
	 */
	public Firmas getFirmas(byte[] fichero, String sTagsAdicionales) throws GestorDocException {
		Firmas firmas = null;
		ElResultadoValidacion[] resultadosValidacion = null;
		try {
			byte[] firmasOriginales = gdocSgife.obtenerFirmasOriginalesXMLByFichero(fichero);
			try {
				resultadosValidacion = gdocSgife.validar(fichero);
			} catch (GestorDocException ge) {
				resultadosValidacion = new ElResultadoValidacion[] {
					new ElResultadoValidacion(
						"999", "No se puede comprobar la validez de la firma",
						"Error al obtener el código y descripción de invalidez", fichero)
				};
			}
			if (ArrayUtils.isEmpty(firmasOriginales)) {
				throw new FirmasNotFoundGestorDocException("Error no se ha obtenido ninguna firma");
			}
			firmas = obtenerFirmas(firmasOriginales, resultadosValidacion, "LOCAL", sTagsAdicionales);
		} catch (Exception e) {
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML)); 
		}
		return firmas;
	}
	
	

	/**
	 * Chooses the source by the document type name, compared without regard to case: ENI and SGIFE
	 * go through the SGIFE identifier, unknown types through the file content.
	 */
	public Firmas  getFirmas(Documento documento, String sTagsAdicionales) throws GestorDocException {
		Firmas firmas = null;
		try {
			// The three checks are independent ifs, not else-if; if the type name matches none of
			// them firmas stays null and null is returned.
			if (TiposDocumento.ENI.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				// For ENI the ENI identifier is passed as well, which makes the identifier variant
				// skip server validation and treat the signature as valid.
				firmas = getFirmas(documento.getIdentificacion().getIdSgife(), documento.getIdentificacion().getIdEni(), sTagsAdicionales);
			} 
			if (TiposDocumento.SGIFE.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				// Passing null as idEni forces validation on the server for SGIFE documents.
				firmas = getFirmas(documento.getIdentificacion().getIdSgife(), null, sTagsAdicionales);
			} 
			if (TiposDocumento.NO_CONOCIDO.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				firmas = getFirmas(documento.getContenido().getFichero(), sTagsAdicionales);
			}
		} catch (Exception e) {
			// Also covers missing metadata or identification objects, since any exception from the
			// getter chain lands here.
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML));
		}
		
		return firmas;
	}

	/**
	 * Works from an SGIFE identifier, tags the XML "SERVIDOR" and copies the validity of the first
	 * result into Firmas.setFirmaValida.
	 */
	public Firmas getFirmas(String idSGIFE, String idEni, String sTagsAdicionales) throws GestorDocException {
		Firmas firmas;
		try {
			byte[] firmasOriginales = gdocSgife.obtenerFirmasOriginalesXMLByIdentificador(idSGIFE);
			ElResultadoValidacion[] resultadosValidacion = null;
			try {
					// Si el documento tiene identificador ENI se da la firma por válida sin validarla;
					// en caso contrario se valida en el servidor.
					if (StringUtils.isNotBlank(idEni)) {
						// The synthesized result carries code "000" and the identifier bytes, so
						// with one signature the XML shows "Firma válida", and with several it
						// adds a single document-level validacionDocumento entry.
						resultadosValidacion = new ElResultadoValidacion[] { new ElResultadoValidacion("000", "Firma Válida", "", idSGIFE.getBytes()) };
					} else {
						resultadosValidacion = gdocSgife.validar(idSGIFE);
					}
			} catch (GestorDocException ge) {
				// Same "999" replacement as in the file variant; here the payload is the
				// identifier bytes.
				resultadosValidacion = new ElResultadoValidacion[] {
					new ElResultadoValidacion(
						"999", "No se puede comprobar la validez de la firma",
						"Error al obtener el código y descripción de invalidez", idSGIFE.getBytes())
				};
			}
			if (ArrayUtils.isEmpty(firmasOriginales)) {
				throw new FirmasNotFoundGestorDocException("Error no se ha obtenido ninguna firma");
			}
			firmas = obtenerFirmas(firmasOriginales, resultadosValidacion, "SERVIDOR", sTagsAdicionales);
			// Only index 0 decides the flag, so with several results later invalid ones do not
			// change it; it is false if checking that first result throws SGIFEException.
			firmas.setFirmaValida(esDocumentoConFirmasValidas(resultadosValidacion, 0));
		} catch (Exception e) {
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML)); 
		}
		return firmas;
	}	
	
	/**
	 * Builds the XML, renders it to HTML and extracts short descriptions; any exception from the
	 * first two steps swaps in the error XML, while the original bytes are still kept in the
	 * returned bundle.
	 */
	public Firmas obtenerFirmas(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion, String sTagsAdicionales) throws Exception{
		String firmasXML;
		String firmasHTML;
		try {
			firmasXML = getFirmasXML(firmasOriginales, resultadosValidacion, tipoValidacion, sTagsAdicionales);
			// The bytes are encoded as ISO-8859-15 to match the declaration that getFirmasXML
			// writes, so the XSL parser decodes accented text correctly.
			firmasHTML = getFirmasHtml(firmasXML.getBytes(Charset.forName("ISO-8859-15")));
		} catch (Exception ex) {
			firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			// The error XML is plain ASCII, so the platform default charset used by getBytes
			// yields the same bytes as its WINDOWS-1252 declaration.
			firmasHTML = getFirmasHtml(firmasXML.getBytes());
		}
		return new Firmas(firmasOriginales, firmasXML, firmasHTML, getDescripcionesCortas(firmasXML));
	}	

	/**
	 * Same as the four-argument version without extra tags; used by the no-tags entry points and
	 * by getFirmasSinValidar.
	 */
	public Firmas obtenerFirmas(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion) throws Exception{
		String firmasXML;
		String firmasHTML;
		try {
			firmasXML = getFirmasXML(firmasOriginales, resultadosValidacion, tipoValidacion);
			firmasHTML = getFirmasHtml(firmasXML.getBytes(Charset.forName("ISO-8859-15")));
		} catch (Exception ex) {
			firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			firmasHTML = getFirmasHtml(firmasXML.getBytes());
		}
		return new Firmas(firmasOriginales, firmasXML, firmasHTML, getDescripcionesCortas(firmasXML));
	}


	/**
	 * Type dispatch as in the overload with tags: ENI and SGIFE by identifier, unknown types by
	 * file content, null when no type matches.
	 */
	public Firmas getFirmas(Documento documento) throws GestorDocException {
		Firmas firmas = null;
		try {
			if (TiposDocumento.ENI.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				firmas = getFirmas(documento.getIdentificacion().getIdSgife(), documento.getIdentificacion().getIdEni());
			} 
			if (TiposDocumento.SGIFE.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				firmas = getFirmas(documento.getIdentificacion().getIdSgife(), null);
			} 
			if (TiposDocumento.NO_CONOCIDO.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())) {
				firmas = getFirmas(documento.getContenido().getFichero());
			}
		} catch (Exception e) {
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML));
		}
		return firmas;
	}

	/**
	 * Same as the three-argument identifier variant without extra tags: a non-blank idEni skips
	 * server validation, and firmaValida comes from the first result.
	 */
	public Firmas getFirmas(String idSGIFE, String idEni) throws GestorDocException {
		Firmas firmas;
		try {
			byte[] firmasOriginales = gdocSgife.obtenerFirmasOriginalesXMLByIdentificador(idSGIFE);
			ElResultadoValidacion[] resultadosValidacion = null;
			try {
					// Si el documento tiene identificador ENI se da la firma por válida sin validarla;
					// en caso contrario se valida en el servidor.
					if (StringUtils.isNotBlank(idEni)) {
						resultadosValidacion = new ElResultadoValidacion[] { new ElResultadoValidacion("000", "Firma Válida", "", idSGIFE.getBytes()) };
					} else {
						resultadosValidacion = gdocSgife.validar(idSGIFE);
					}
			} catch (GestorDocException ge) {
				resultadosValidacion = new ElResultadoValidacion[] {
					new ElResultadoValidacion(
						"999", "No se puede comprobar la validez de la firma",
						"Error al obtener el código y descripción de invalidez", idSGIFE.getBytes())
				};
			}
			if (ArrayUtils.isEmpty(firmasOriginales)) {
				throw new FirmasNotFoundGestorDocException("Error no se ha obtenido ninguna firma");
			}
			firmas = obtenerFirmas(firmasOriginales, resultadosValidacion, "SERVIDOR");
			firmas.setFirmaValida(esDocumentoConFirmasValidas(resultadosValidacion, 0));
		} catch (Exception e) {
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML)); 
		}
		return firmas;
	}

	public Firmas getFirmas(String idSGIFE) throws GestorDocException {
		// A null idEni always leads to validation on the server.
		return getFirmas(idSGIFE, null); 
	}

	/**
	 * Pulls every text between <DescCorta> and </DescCorta>, e.g. ["Firma 1: A B ", "Firma 2: C "]
	 * for two signatures; returns null when the XML has no such element, and a null argument is
	 * reported as GestorDocException.
	 */
	public String[] getDescripcionesCortas(String xmlFirmas) throws GestorDocException {
		String[] descripciones;
		try {
			if (xmlFirmas==null){
				throw new Exception("xml de firmas nulo o vacío");
			}
			descripciones = StringUtils.substringsBetween(xmlFirmas, "<DescCorta>", "</DescCorta>");
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener las descripciones cortas. ", e);
		}
		return descripciones;
	}

	/**
	 * Rebuilds the signature list by plain text search over the attributes of each <Firma> element
	 * instead of parsing the XML; any exception while building is rethrown as GestorDocException,
	 * which obtenerFirmas turns into the error XML.
	 */
	private String getFirmasXML(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion) throws GestorDocException {
		StringBuilder strb = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?>");
		try {
			// The bytes are converted to WINDOWS-1252 and decoded with the same charset, and the
			// newline entities are turned into real line breaks before the attributes are scanned.
			String estructuraFirmas = new String(EncodingUtils.getBytesConverted(firmasOriginales,"WINDOWS-1252"),"WINDOWS-1252").replaceAll("&#xA;|&#xa;", "\n");
			String strFirmas = StringUtils.substringBetween(estructuraFirmas, "<Informacion>","</Informacion>");
			// Only the text inside <Informacion> is used; splitting on "<Firma" leaves one
			// fragment per signature, and the fragment index i later drives the tipo code and the
			// pairing with validation results.
			String [] firmas = StringUtils.splitByWholeSeparator(strFirmas, "<Firma");
			strb.append("<firmas>");
			strb.append("<tipoValidacion>").append(tipoValidacion).append("</tipoValidacion>");
			for (int i = 0; i < firmas.length; i++) {
				String nodoFirma = firmas[i];
				strb.append("<firma>"); 
				String str = StringUtils.substringBetween(nodoFirma, "DN=\"", "\"");
				String emisor = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				// The DNIe layout is chosen only when the issuer DN text contains the literal
				// "DNIE".
				boolean bDNIe = StringUtils.contains(emisor, "DNIE");//si es DNIe
				// Every ',', '|' and '+' is a separator, so "CN=APELLIDO, NOMBRE,C=ES" gives
				// ["CN=APELLIDO", " NOMBRE", "C=ES"].
				String[] pares = StringUtils.split(str, ",|+");
				if (pares.length > 1) {
					int j = 0; //los fragmentos sin "=" se unen al campo anterior
					for (j = 0; j < pares.length; j++) {
          					// A fragment without "=" belongs to the previous value: in the example
          					// " NOMBRE" is joined back, giving "CN=APELLIDO,  NOMBRE" and two
          					// pairs.
          					if ((j > 0) && (!pares[j].contains("="))) {
							pares[(j - 1)] = (pares[(j - 1)] + ", " + pares[j]);
							// The removal shifts the following elements left, so j is decremented
							// to examine the element that now sits at the same index.
							pares = (String[]) ArrayUtils.remove(pares, j--);
          					}
        				}
				} 
				String descCorta = "";
				if (pares.length > 0) {
					if(bDNIe){
						strb.append("<dn>");
						// For DNIe certificates only the values of the first and third pairs are
						// kept, joined by ", ", both as the cn element and as the short
						// description; e.g. pairs [K=X, L=Y, M=Z] give "X, Z".
						strb.append("<cn>").append(StringUtils.substringAfter(pares[0], "=")+", "+StringUtils.substringAfter(pares[2], "=")).append("</cn>");
						strb.append("</dn>");
						descCorta = StringUtils.substringAfter(pares[0], "=")+", "+StringUtils.substringAfter(pares[2], "=");
					}else{
						strb.append("<dn>");
						// Each pair becomes an element named after its key, made XML-safe by
						// getNormalizedNode, with the text after "=" as content.
						for (String par : pares) {
							String nodo = StringUtils.substringBefore(par, "=");
							nodo=getNormalizedNode(nodo);
							// The comparison is exact and case-sensitive, so only keys written as
							// "cn" or "serialNumber" go through eliminamosNIF.
							if ("cn".equals(nodo) || "serialNumber".equals(nodo)) {
								par=eliminamosNIF(par);
							}
							strb.append("<"+nodo+">").append(StringUtils.substringAfter(par, "=")).append("</"+nodo+">");
							// Each value is followed by a space, so the description for [cn=A,
							// o=B] is "A B ".
							descCorta += StringUtils.substringAfter(par, "=")+" ";
						}
						strb.append("</dn>");
					}
				}
				str = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				// The issuer DN is split only on commas, and fragments without "=" are dropped
				// instead of being merged as in the signer DN.
				pares = StringUtils.split(str, ",");
				if (pares.length > 0) {
					strb.append("<EmisorDN>");
					for (String par : pares) {
						if (par.contains("=")) {
							String nodo = StringUtils.substringBefore(par, "=");
							nodo=getNormalizedNode(nodo);
							strb.append("<"+nodo+">").append(StringUtils.substringAfter(par, "=")).append("</"+nodo+">");
						}
					}
					strb.append("</EmisorDN>");
				}
				String fechaFirma = StringUtils.substringBetween(nodoFirma, "FechaFirma=\"", "\"");
				if (fechaFirma != null) {
					// FechaFirma is written only when the attribute exists; ValidoDesde and
					// ValidoHasta below are formatted unconditionally.
					strb.append("<FechaFirma>").append(FechaUtils.formateafechaCET(fechaFirma)).append("</FechaFirma>");
				}
				String id = StringUtils.substringBetween(nodoFirma, "Id=\"", "\"");
				if (id != null) {
					strb.append("<Id>").append(id).append("</Id>");
				}
				strb.append("<IdCertificado>").append(StringUtils.substringBetween(nodoFirma, "IdCertificado=\"", "\"")).append("</IdCertificado>");
				// Turns the entity sequences listed in the first array into the characters listed
				// in the second before the role text is split; replaceEach returns null for a
				// missing Rol attribute, which the check below skips.
				str = StringUtils.replaceEach(StringUtils.substringBetween(nodoFirma, "Rol=\"", "\""),
						new String[] { "&#xfffd;", "&#xA;", "&#xD;", "&#xd;", "Ã&#x201c;", "Ã&#xfffd;" },
						new String[] { "ó", "\n", "\r", "\r", "Ó", "Í" });
				if (str != null) {
					// The separator string works as a set of characters, so both '\n' and '#'
					// split; "A\n##B" gives ["A", "B"] because empty pieces are dropped.
					String[] nodos = StringUtils.split(str, "\n##");
					if (nodos.length > 0) {
						strb.append("<Rol>");
						for (String nodo : nodos) {
							strb.append("<nodo>").append(nodo).append("</nodo>");
						}
						strb.append("</Rol>");
					}
				}
				strb.append("<ValidoDesde>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoDesde=\"", "\""))).append("</ValidoDesde>");
				strb.append("<ValidoHasta>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoHasta=\"", "\""))).append("</ValidoHasta>");
				// Several signatures are numbered from zero with three digits, e.g. i=0 gives
				// "DF000" and i=12 gives "DF012"; a lone signature is just "D".
				strb.append("<tipo>").append(firmas.length > 1 ? "DF" + StringUtils.leftPad(String.valueOf(i), 3, '0') : "D").append("</tipo>");
				// Se incluye el resultado de la validación de la firma.
				if (resultadosValidacion != null) {
					String[] validacion = new String[] { "000", "Firma Válida" };
					// Per-signature codval and desval are written only when there is exactly one
					// validation result per signature; otherwise the document-level block after
					// the loop may apply.
					if (resultadosValidacion.length > 0 && resultadosValidacion.length == firmas.length) {
						if (!esDocumentoConFirmasValidas(resultadosValidacion, i)) {
							// The invalidity code comes from the validation result, or, when it is
							// null, from the code the result was constructed with, which is how
							// the "999" replacement results show their code.
							validacion[0] = (resultadosValidacion[i].obtenerCodigoInvalidez() != null) ? 
								resultadosValidacion[i].obtenerCodigoInvalidez() :
								resultadosValidacion[i].getCodigoConstructor();
							validacion[1] = (resultadosValidacion[i].obtenerDescripcionInvalidez() != null) ?
								resultadosValidacion[i].obtenerDescripcionInvalidez() :
								resultadosValidacion[i].getDescripcionConstructor();
						}
						// Code "420" whose description mentions "politica de firma" is shown as
						// valid under the distinct code "420x".
						boolean bValidacion420=validacion[0].equals("420") && validacion[1].contains("politica de firma");
						if(bValidacion420){
							strb.append("<codval>").append("420x").append("</codval>");
							strb.append("<desval>").append("Firma válida").append("</desval>");
						}else{
							// A code that contains an XML declaration is replaced by a blank
							// codval, while desval still goes through getMensajeValidacion with
							// the original code.
							if(validacion[0].contains("<?xml")){
								strb.append("<codval>").append(" ").append("</codval>");
							}else{
								strb.append("<codval>").append(validacion[0]).append("</codval>");
							}
							strb.append("<desval>").append(getMensajeValidacion(validacion)).append("</desval>");
						}
					}
				}
				strb.append("<DescCorta>").append("Firma ").append(i+1).append(": ").append(descCorta).append("</DescCorta>");
				strb.append("</firma>");                    
			}
			// Cuando es un documento con varias firmas hay que indicar si tiene o no ese documento todas sus firmas válidas.
			if ((resultadosValidacion != null) && (resultadosValidacion.length > 0) && (resultadosValidacion.length < firmas.length)) {
				// Example: three signatures with the single synthesized "000" result give one
				// validacionDocumento with "000" and "Firma válida"; with more results than
				// signatures neither this block nor the per-signature one is written.
				for (int i = 0; i < resultadosValidacion.length; i++) {
					String[] validacion = new String[] { "000", "Firmas Válidas" };
					if (!esDocumentoConFirmasValidas(resultadosValidacion, i)) {
						// Here there is no fallback to the constructor code, so a null code makes
						// getMensajeValidacion return its default message.
						validacion[0] = resultadosValidacion[i].obtenerCodigoInvalidez();
						validacion[1] = resultadosValidacion[i].obtenerDescripcionInvalidez();
					}
					strb.append("<validacionDocumento>");
					strb.append("<codval>").append(validacion[0]).append("</codval>");
					strb.append("<desval>").append(getMensajeValidacion(validacion)).append("</desval>");
					strb.append("</validacionDocumento>");
				}
			}
			strb.append("</firmas>");
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener el XML de firmas del documento ", e);
		}
		return strb.toString();
	}
	
	/**
	 * Identical to the three-argument builder except for the optional extra tags written before
	 * the first firma element.
	 */
	private String getFirmasXML(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion, String sTagsAdicionales) throws GestorDocException {
		StringBuilder strb = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-15\"?>");
		try {
			String estructuraFirmas = new String(EncodingUtils.getBytesConverted(firmasOriginales,"WINDOWS-1252"),"WINDOWS-1252").replaceAll("&#xA;|&#xa;", "\n");
			String strFirmas = StringUtils.substringBetween(estructuraFirmas, "<Informacion>","</Informacion>");
			String [] firmas = StringUtils.splitByWholeSeparator(strFirmas, "<Firma");
			strb.append("<firmas>");
			strb.append("<tipoValidacion>").append(tipoValidacion).append("</tipoValidacion>");
			// Non-blank extra tags are appended verbatim right after tipoValidacion, so they must
			// already be well-formed XML for the stylesheet to parse the result.
			if(sTagsAdicionales!=null && !sTagsAdicionales.trim().equals("")){
				strb.append(sTagsAdicionales);
			}
			for (int i = 0; i < firmas.length; i++) {
				String nodoFirma = firmas[i];
				strb.append("<firma>"); 
				String str = StringUtils.substringBetween(nodoFirma, "DN=\"", "\"");
				String emisor = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				// As in the other builder, the DNIe layout depends only on "DNIE" appearing in the
				// issuer DN.
				boolean bDNIe = StringUtils.contains(emisor, "DNIE");//si es DNIe
				String[] pares = StringUtils.split(str, ",|+");
				if (pares.length > 1) {
					int j = 0; //los fragmentos sin "=" se unen al campo anterior
					for (j = 0; j < pares.length; j++) {
          					if ((j > 0) && (!pares[j].contains("="))) {
							pares[(j - 1)] = (pares[(j - 1)] + ", " + pares[j]);
							pares = (String[]) ArrayUtils.remove(pares, j--);
          					}
        				}
				} 
				String descCorta = "";
				if (pares.length > 0) {
					if(bDNIe){
						strb.append("<dn>");
						strb.append("<cn>").append(StringUtils.substringAfter(pares[0], "=")+", "+StringUtils.substringAfter(pares[2], "=")).append("</cn>");
						strb.append("</dn>");
						descCorta = StringUtils.substringAfter(pares[0], "=")+", "+StringUtils.substringAfter(pares[2], "=");
					}else{
						strb.append("<dn>");
						for (String par : pares) {
							String nodo = StringUtils.substringBefore(par, "=");
							nodo=getNormalizedNode(nodo);
							if ("cn".equals(nodo) || "serialNumber".equals(nodo)) {
								par=eliminamosNIF(par);
							}
							strb.append("<"+nodo+">").append(StringUtils.substringAfter(par, "=")).append("</"+nodo+">");
							descCorta += StringUtils.substringAfter(par, "=")+" ";
						}
						strb.append("</dn>");
					}
				}
				str = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				pares = StringUtils.split(str, ",");
				if (pares.length > 0) {
					strb.append("<EmisorDN>");
					for (String par : pares) {
						if (par.contains("=")) {
							String nodo = StringUtils.substringBefore(par, "=");
							nodo=getNormalizedNode(nodo);
							strb.append("<"+nodo+">").append(StringUtils.substringAfter(par, "=")).append("</"+nodo+">");
						}
					}
					strb.append("</EmisorDN>");
				}
				String fechaFirma = StringUtils.substringBetween(nodoFirma, "FechaFirma=\"", "\"");
				if (fechaFirma != null) {
					strb.append("<FechaFirma>").append(FechaUtils.formateafechaCET(fechaFirma)).append("</FechaFirma>");
				}
				String id = StringUtils.substringBetween(nodoFirma, "Id=\"", "\"");
				if (id != null) {
					strb.append("<Id>").append(id).append("</Id>");
				}
				strb.append("<IdCertificado>").append(StringUtils.substringBetween(nodoFirma, "IdCertificado=\"", "\"")).append("</IdCertificado>");
				str = StringUtils.replaceEach(StringUtils.substringBetween(nodoFirma, "Rol=\"", "\""),
						new String[] { "&#xfffd;", "&#xA;", "&#xD;", "&#xd;", "Ã&#x201c;", "Ã&#xfffd;" },
						new String[] { "ó", "\n", "\r", "\r", "Ó", "Í" });
				if (str != null) {
					String[] nodos = StringUtils.split(str, "\n##");
					if (nodos.length > 0) {
						strb.append("<Rol>");
						for (String nodo : nodos) {
							strb.append("<nodo>").append(nodo).append("</nodo>");
						}
						strb.append("</Rol>");
					}
				}
				strb.append("<ValidoDesde>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoDesde=\"", "\""))).append("</ValidoDesde>");
				strb.append("<ValidoHasta>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoHasta=\"", "\""))).append("</ValidoHasta>");
				strb.append("<tipo>").append(firmas.length > 1 ? "DF" + StringUtils.leftPad(String.valueOf(i), 3, '0') : "D").append("</tipo>");
				// Se incluye el resultado de la validación de la firma.
				if (resultadosValidacion != null) {
					String[] validacion = new String[] { "000", "Firma Válida" };
					// Same pairing rule as the other builder: per-signature results only when the
					// counts are equal.
					if (resultadosValidacion.length > 0 && resultadosValidacion.length == firmas.length) {
						if (!esDocumentoConFirmasValidas(resultadosValidacion, i)) {
							validacion[0] = (resultadosValidacion[i].obtenerCodigoInvalidez() != null) ? 
								resultadosValidacion[i].obtenerCodigoInvalidez() :
								resultadosValidacion[i].getCodigoConstructor();
							validacion[1] = (resultadosValidacion[i].obtenerDescripcionInvalidez() != null) ?
								resultadosValidacion[i].obtenerDescripcionInvalidez() :
								resultadosValidacion[i].getDescripcionConstructor();
						}
						boolean bValidacion420=validacion[0].equals("420") && validacion[1].contains("politica de firma");
						if(bValidacion420){
							strb.append("<codval>").append("420x").append("</codval>");
							strb.append("<desval>").append("Firma válida").append("</desval>");
						}else{
							if(validacion[0].contains("<?xml")){
								strb.append("<codval>").append(" ").append("</codval>");
							}else{
								strb.append("<codval>").append(validacion[0]).append("</codval>");
							}
							strb.append("<desval>").append(getMensajeValidacion(validacion)).append("</desval>");
						}
					}
				}
				strb.append("<DescCorta>").append("Firma ").append(i+1).append(": ").append(descCorta).append("</DescCorta>");
				strb.append("</firma>");                    
			}
			// Cuando es un documento con varias firmas hay que indicar si tiene o no ese documento todas sus firmas válidas.
			if ((resultadosValidacion != null) && (resultadosValidacion.length > 0) && (resultadosValidacion.length < firmas.length)) {
				// Document-level entries, written only when there are fewer results than
				// signatures.
				for (int i = 0; i < resultadosValidacion.length; i++) {
					String[] validacion = new String[] { "000", "Firmas Válidas" };
					if (!esDocumentoConFirmasValidas(resultadosValidacion, i)) {
						validacion[0] = resultadosValidacion[i].obtenerCodigoInvalidez();
						validacion[1] = resultadosValidacion[i].obtenerDescripcionInvalidez();
					}
					strb.append("<validacionDocumento>");
					strb.append("<codval>").append(validacion[0]).append("</codval>");
					strb.append("<desval>").append(getMensajeValidacion(validacion)).append("</desval>");
					strb.append("</validacionDocumento>");
				}
			}
			strb.append("</firmas>");
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener el XML de firmas del documento ", e);
		}
		return strb.toString();
	}
	

	/**
	 * Indica si el resultado de validación en la posición indicada es válido; ante error devuelve false.
	 */
	private boolean esDocumentoConFirmasValidas(ElResultadoValidacion[] resultadosValidacion, int indice) {
		// Defaults to false so that a result whose validity check throws counts as not valid.
		boolean documentoValido=false;
		try {
			// Only SGIFEException is handled; other exceptions, such as an index past the end of
			// the array, reach the caller.
			documentoValido=resultadosValidacion[indice].esValido();
		} catch (SGIFEException e) {
			String codigoConstructor="";
			String descripcionConstructor="";
            try {
				codigoConstructor=resultadosValidacion[indice].getCodigoConstructor();
				descripcionConstructor=resultadosValidacion[indice].getDescripcionConstructor();
            }catch (Exception e1) {
            	log.warn("Error al validar la firmas del documento: No se ha podido obtener identificador del error: {}", resultadosValidacion[indice]);	
            }
			// The code and description are logged even when reading them failed, in which case
			// they are empty strings.
			log.warn("Error al validar la firmas del documento: {} -- {}", codigoConstructor, descripcionConstructor);
		}
		return documentoValido;
	}

	/**
	 * Los nombres de nodo que empiezan por dígito no son válidos en XML, por lo que se les antepone "Info.".
	 * @param nodo El nodo original
	 * @return Nodo normalizado.
	 */
	private String getNormalizedNode(String nodo) {
		if (StringUtils.isNumeric(""+nodo.charAt(0))) {
			nodo = "Info." + nodo;
		}
		return nodo;
	}
	
	private String getFirmasHtml(byte[] firmasXML) throws GestorDocException {
		try {
			// The stylesheet is read from the classpath and compiled again on each call, including
			// the error fallbacks.
			byte[] plantilla = IOUtils.toByteArray(FirmadosUtils.class.getResource("/resources/visor/firmas/Firmas.xsl"));
			TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
			StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(plantilla));
			StreamSource streamXml = new StreamSource(new ByteArrayInputStream(firmasXML));
			ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
			StreamResult streamHtml = new StreamResult(baosHtml);
			Transformer transformer = tFactory.newTransformer (streamXslt);
			transformer.transform(streamXml, streamHtml);
			// The HTML bytes are decoded with the platform default charset.
			String firmas = new String(baosHtml.toByteArray());
			return firmas;
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener las firmas HTML.", e);
		}
	}

	/**
	 * Maps a code to a user message; a blank code or one matched by no branch gives the default
	 * "cannot validate now" text.
	 */
	private static String getMensajeValidacion(String [] validacion) {
		String mensaje = "En este momento no se puede validar la información de la firma.";
		// Branch order matters: specific 5xx codes such as "512" or "515" are tested before the
		// rule that treats any code starting with "5" as "Firma válida - Certificado no validado",
		// so "530" gets that generic text.
		if (StringUtils.isNotBlank(validacion[0])) { 
			if ("000".equals(validacion[0])) {
				mensaje = "Firma válida";
			} else if ("241".equals(validacion[0])) {
				mensaje = "Documento inválido - Certificado no validado";
			} else if ("420".equals(validacion[0])) {
				mensaje = "Documento inválido - El documento no cumple el estandar de firma. Certificado no validado";
			} else if ("512".equals(validacion[0])) {
				mensaje = "Firma inválida - Certificado no de confianza";
			} else if ("510".equals(validacion[0]) || "521".equals(validacion[0])) {
				mensaje = "Firma válida - Certificado revocado";
			} else if ("515".equals(validacion[0])) {
				mensaje = "Firma válida - Certificado caducado";
			} else if ("523".equals(validacion[0])) {
				mensaje = "Firma válida - Certificado no validado: CRL caducada";
			} else if ("524".equals(validacion[0])) {
				mensaje = "Firma válida - Certificado no validado: Sin conexión a la CRL";
			} else if ("520".equals(validacion[0])) {
				mensaje = "Firma válida - La CRL está en periodo de gracia";
			} else if ("561".equals(validacion[0])) {
				mensaje = "Firma válida - Certificado no validado: Sin conexión al servidor OCSP";
			} else if ("564".equals(validacion[0])) {
				mensaje = "Firma válida - Estado de revocación no conocido. No se dispone de CRLs ni de respuestas OCSP";
			} else if ("900".equals(validacion[0]) || "901".equals(validacion[0])) {
				mensaje = "Certificado no validado - Sin conexión a los servicios del MAP";
			} else if ("902".equals(validacion[0]) || validacion[0].substring(0, 1).equals("5") || validacion[0].equals("216")) {
				mensaje = "Firma válida - Certificado no validado";
			} else if ("905".equals(validacion[0])) {
				mensaje = "Certificado no válido";
			}
		}
		return mensaje;
	}
	
	/**
	 * Static, so it builds its own client with the no-argument constructor instead of using an
	 * instance's configured gdocSgife.
	 */
	public static boolean esDocFirmado(byte[] fichero) throws GestorDocException{
		GDOCSgife gdocSgife;
		gdocSgife = new GDOCSgife();
		return gdocSgife.esDocFirmado(fichero);
	}
	
	/**
	* Nos quedamos con la primera ocurrencia de algo que cumpla el patrón
	*/
	public static String eliminamosNIF(String cadena) {
		String cadenaFinal = null;
		String ocultarConX = "XXXXXXXXX";
		//Patrón 1: 8 dígitos: (\d{8}) para el DNI incluyendo letra mayúscula: ([A-Z]{1}) con guion opcional
		//Patrón 2: 7 dígitos (\d{7}), igual con la letra y con guion opcional
		Pattern pattDNI7u8digitos = Pattern.compile("((\\d{8})([-]?)([A-Z]{1}))|((\\d{7})([-]?)([A-Z]{1}))");
		Matcher encaja =  pattDNI7u8digitos.matcher(cadena);
		if (encaja != null) {
			//Sustituimos la parte coincidente por X
			cadenaFinal = encaja.replaceFirst(ocultarConX);
			//Suprimimos las X
			cadenaFinal = cadenaFinal.replace(ocultarConX, "");
		}
		// If removing the number leaves nothing, e.g. input "11111111H" alone, the original text
		// is returned instead of an empty string.
		if (StringUtils.isEmpty(cadenaFinal)) {
			cadenaFinal = cadena;
		}
		return cadenaFinal;
	}
	
	/**
	 * Mismo que getFirmas pero sin realizar validación, para obtener rápidamente las firmas de los documentos firmados.
	 */
		
	public Firmas getFirmasSinValidar(byte[] fichero) throws GestorDocException {
		Firmas firmas = null;
		// Left null on purpose: getFirmasXML then writes neither per-signature validation elements
		// nor document-level ones.
		ElResultadoValidacion[] resultadosValidacion = null;
		try {

			byte[] firmasOriginales = gdocSgife.obtenerFirmasOriginalesXMLByFichero(fichero);

			if (ArrayUtils.isEmpty(firmasOriginales)) {
				throw new FirmasNotFoundGestorDocException("Error no se ha obtenido ninguna firma");
			}
			// Tagged "SINVALIDACION" and goes through the three-argument obtenerFirmas;
			// firmaValida is not set.
			firmas = obtenerFirmas(firmasOriginales, resultadosValidacion, "SINVALIDACION");
		} catch (Exception e) {
			String firmasXML = "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>"
				+ "<error>No se pueden mostrar las firmas</error>";
			String firmasHTML = getFirmasHtml(firmasXML.getBytes());
			firmas = new Firmas("".getBytes(), firmasXML, firmasHTML, getDescripcionesCortas(firmasXML)); 
		}
		return firmas;
	}	
	
}
