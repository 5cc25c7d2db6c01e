/*
 * Stand-in de los servicios externos de validaci&oacute;n de certificados: los servicios web de
 * @firma v5 (ValidarCertificado, ObtenerInfoCertificado, ValidarFirma en
 * /afirmaws/services/...) y la pasarela de la IGAE (operaci&oacute;n valCertifSGIFE). Valida de
 * verdad lo que recibe: fechas del certificado, firma del emisor contra la CA configurada y
 * n&uacute;mero de serie contra la lista de revocados configurada. No forma parte del producto.
 */
package es.cylenia.standin;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Security;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ValidacionCertificadosStandIn extends ServidorSOAP {

	private final X509Certificate ca;
	/** N&uacute;meros de serie revocados y su fecha de revocaci&oacute;n. */
	private final Map<BigInteger, Date> revocados = new HashMap<BigInteger, Date>();
	/** Tipo de usuario que la pasarela devuelve para los certificados v&aacute;lidos. */
	private String tipoUsuario = "EXTERNO";
	/** Sistemas que la pasarela atiende (vac&iacute;o: todos). */
	private final java.util.Set<String> sistemas = new java.util.HashSet<String>();

	public ValidacionCertificadosStandIn(X509Certificate ca) {
		this.ca = ca;
	}

	public void revocar(BigInteger numSerie, Date fecha) {
		revocados.put(numSerie, fecha);
	}

	public void autorizarSistema(String sistema) {
		sistemas.add(sistema);
	}

	public void setTipoUsuario(String tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	protected String responder(String ruta, String operacion, Map<String, String> parametros) throws Exception {
		String primero = parametros.values().iterator().next();
		if ("valCertifSGIFE".equals(operacion)) {
			String si = parametros.get("sistema");
			if (!sistemas.isEmpty() && !sistemas.contains(si)) {
				return "<root><error>ERR_002: sistema " + escapar(String.valueOf(si)) + " no autorizado</error><valido></valido><descripcion></descripcion></root>";
			}
			return pasarelaIGAE(primero);
		}
		Document entrada = parsear(primero);
		if ("validarCertificado".equals(operacion)) {
			return "<?xml version=\"1.0\"?>" + mensajeSalida(validar(certificado(texto(entrada, "certificado"))), true);
		}
		if ("obtenerInfoCertificado".equals(operacion)) {
			return "<?xml version=\"1.0\"?>" + mensajeSalida(validar(certificado(texto(entrada, "certificado"))), false);
		}
		if ("validarFirma".equals(operacion)) {
			return "<?xml version=\"1.0\"?>" + validarFirma(texto(entrada, "firmaElectronica"), texto(entrada, "datos"));
		}
		throw new IllegalArgumentException("Operacion desconocida: " + operacion);
	}

	/** Resultado de validar un certificado. */
	static class Resultado {
		X509Certificate cert;
		int resultado, cadena, simple, estado;
		String descripcion = "", descCadena = "", descSimple = "", descEstado = "";
		Date fechaRevocacion;
	}

	Resultado validar(X509Certificate cert) {
		Resultado r = new Resultado();
		r.cert = cert;
		try {
			cert.checkValidity();
		} catch (CertificateExpiredException e) {
			r.simple = 1;
			r.descSimple = "Certificado caducado";
		} catch (CertificateNotYetValidException e) {
			r.simple = 1;
			r.descSimple = "Certificado aun no valido";
		}
		try {
			// Only a certificate issued directly by the one CA given to the constructor passes,
			// checked by issuer name and by signature against that CA's key. @firma also builds
			// chains through intermediate CAs.
			if (!cert.getIssuerX500Principal().equals(ca.getSubjectX500Principal())) {
				throw new IllegalArgumentException("emisor");
			}
			cert.verify(ca.getPublicKey());
		} catch (Exception e) {
			r.cadena = 1;
			r.descCadena = "Emisor no reconocido: " + e.getMessage();
		}
		// Revocation comes only from the serial numbers given to revocar, with no CRL or OCSP
		// lookup as @firma makes.
		Date rev = revocados.get(cert.getSerialNumber());
		if (rev != null) {
			r.estado = 1;
			r.descEstado = "Certificado revocado";
			r.fechaRevocacion = rev;
		}
		if (r.estado == 1) {
			r.resultado = 3;
			r.descripcion = "El certificado esta revocado";
		} else if (r.cadena != 0) {
			r.resultado = 2;
			r.descripcion = "Cadena de confianza no valida";
		} else if (r.simple != 0) {
			r.resultado = 1;
			r.descripcion = "Certificado no valido";
		} else {
			r.descripcion = "Certificado valido";
		}
		return r;
	}

	private String mensajeSalida(Resultado r, boolean conValidacion) {
		StringBuilder sb = new StringBuilder("<mensajeSalida><respuesta><ResultadoProcesamiento>");
		sb.append(infoCertificado(r.cert, "InfoCertificado"));
		if (conValidacion) {
			sb.append("<ResultadoValidacion><resultado>").append(r.resultado).append("</resultado><descripcion>")
					.append(r.descripcion).append("</descripcion>");
			sb.append("<ValidacionSimple><codigoResultado>").append(r.simple).append("</codigoResultado><descResultado>")
					.append(r.descSimple).append("</descResultado></ValidacionSimple>");
			sb.append(validacionEstado(r));
			sb.append("<ValidacionCadena><codigoResultado>").append(r.cadena).append("</codigoResultado><descResultado>")
					.append(r.descCadena).append("</descResultado></ValidacionCadena>");
			sb.append("</ResultadoValidacion>");
		}
		return sb.append("</ResultadoProcesamiento></respuesta></mensajeSalida>").toString();
	}

	private String validacionEstado(Resultado r) {
		return "<ValidacionEstado><estado>" + r.estado + "</estado><descEstado>" + r.descEstado
				+ "</descEstado><InfoMetodoVerificacion><fechaRevocacion>"
				+ (r.fechaRevocacion == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(r.fechaRevocacion))
				+ "</fechaRevocacion></InfoMetodoVerificacion></ValidacionEstado>";
	}

	private String pasarelaIGAE(String certB64) {
		X509Certificate cert;
		try {
			cert = certificado(certB64);
		} catch (Exception e) {
			return "<root><error>ERR_001: certificado no legible</error><valido></valido><descripcion></descripcion></root>";
		}
		if (!cert.getIssuerX500Principal().equals(ca.getSubjectX500Principal())) {
			return "<root><error>COD_066: Certificado no reconocido</error><valido></valido><descripcion></descripcion></root>";
		}
		Resultado r = validar(cert);
		return "<root><error></error><valido>" + r.resultado + r.cadena + r.simple + r.estado + "</valido><descripcion>"
				+ r.descripcion + ";" + r.descCadena + ";" + r.descSimple + ";" + r.descEstado + "</descripcion><tipo></tipo><NIF-CIF>"
				+ atributo(cert, "SERIALNUMBER") + "</NIF-CIF>" + infoCertificado(cert, "certificado") + validacionEstado(r)
				+ "<tipoUsuarioCertificado>" + tipoUsuario + "</tipoUsuarioCertificado></root>";
	}

	private String validarFirma(String firmaB64, String datosB64) {
		String resultado;
		String descripcion;
		try {
			if (Security.getProvider("BC") == null) {
				Security.addProvider(new BouncyCastleProvider());
			}
			// Only CMS signatures are read, detached when datos is present. Any other format, such
			// as an XML signature, falls to the catch and gives resultado 1, while @firma's
			// ValidarFirma also accepts XAdES.
			CMSSignedData cms = datosB64 == null || datosB64.length() == 0
					? new CMSSignedData(Base64.getMimeDecoder().decode(firmaB64))
					: new CMSSignedData(new CMSProcessableByteArray(Base64.getMimeDecoder().decode(datosB64)),
							Base64.getMimeDecoder().decode(firmaB64));
			Collection firmantes = cms.getSignerInfos().getSigners();
			resultado = "0";
			descripcion = "Firma valida";
			for (Iterator it = firmantes.iterator(); it.hasNext();) {
				SignerInformation si = (SignerInformation) it.next();
				Collection certs = cms.getCertificatesAndCRLs("Collection", "BC").getCertificates(si.getSID());
				X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
						new ByteArrayInputStream(((X509Certificate) certs.iterator().next()).getEncoded()));
				if (!si.verify(c, "BC")) {
					resultado = "1";
					descripcion = "Firma no valida";
				} else if (validar(c).resultado != 0) {
					resultado = "2";
					descripcion = "Certificado del firmante no valido: " + validar(c).descCadena;
				}
			}
		} catch (Exception e) {
			resultado = "1";
			descripcion = "Firma no valida: " + e.getMessage();
		}
		return "<mensajeSalida><respuesta><ResultadoProcesamiento><ResultadoValidacion><resultado>" + resultado
				+ "</resultado><descripcion>" + escapar(descripcion)
				+ "</descripcion></ResultadoValidacion></ResultadoProcesamiento></respuesta></mensajeSalida>";
	}

	private static String infoCertificado(X509Certificate cert, String nodo) {
		StringBuilder sb = new StringBuilder("<" + nodo + ">");
		campo(sb, "subject", cert.getSubjectX500Principal().getName());
		campo(sb, "idEmisor", cert.getIssuerX500Principal().getName());
		campo(sb, "numeroSerie", cert.getSerialNumber().toString());
		campo(sb, "NIFResponsable", atributo(cert, "SERIALNUMBER"));
		campo(sb, "NIF-CIF", atributo(cert, "SERIALNUMBER"));
		campo(sb, "nombreResponsable", atributo(cert, "GIVENNAME"));
		campo(sb, "primerApellidoResponsable", atributo(cert, "SURNAME"));
		campo(sb, "ApellidosResponsable", atributo(cert, "SURNAME"));
		campo(sb, "razonSocial", atributo(cert, "O"));
		campo(sb, "tipoCertificado", atributo(cert, "OU"));
		campo(sb, "email", atributo(cert, "EMAILADDRESS"));
		return sb.append("</" + nodo + ">").toString();
	}

	private static void campo(StringBuilder sb, String id, String valor) {
		sb.append("<Campo><idCampo>").append(id).append("</idCampo><valorCampo>").append(escapar(valor))
				.append("</valorCampo></Campo>");
	}

	private static String atributo(X509Certificate cert, String tipo) {
		try {
			for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName("RFC1779")).getRdns()) {
				if (rdn.getType().equalsIgnoreCase(tipo) || ("SERIALNUMBER".equals(tipo) && "OID.2.5.4.5".equalsIgnoreCase(rdn.getType()))
						|| ("GIVENNAME".equals(tipo) && "OID.2.5.4.42".equalsIgnoreCase(rdn.getType()))
						|| ("SURNAME".equals(tipo) && "OID.2.5.4.4".equalsIgnoreCase(rdn.getType()))
						|| ("EMAILADDRESS".equals(tipo) && "OID.1.2.840.113549.1.9.1".equalsIgnoreCase(rdn.getType()))) {
					return String.valueOf(rdn.getValue());
				}
			}
		} catch (Exception e) {
			// sin el atributo
		}
		return "";
	}

	static X509Certificate certificado(String b64) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64.trim())));
	}

	private static Document parsear(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	private static String texto(Document d, String nombre) {
		NodeList nl = d.getElementsByTagName(nombre);
		return nl.getLength() == 0 ? "" : nl.item(0).getTextContent();
	}

	/**
	 * Uso: ValidacionCertificadosStandIn puerto ca.cer. Sirve los servicios de @firma y la pasarela
	 * de la IGAE en ese puerto, validando contra la CA del fichero (DER), y escribe su URL base.
	 */
	public static void main(String[] args) throws Exception {
		X509Certificate ca;
		try (java.io.InputStream in = new java.io.FileInputStream(args[1])) {
			ca = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		System.out.println(new ValidacionCertificadosStandIn(ca).arrancar(Integer.parseInt(args[0])));
	}
}
