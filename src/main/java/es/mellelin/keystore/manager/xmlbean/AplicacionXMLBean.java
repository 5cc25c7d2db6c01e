/*
 * Maps the attributes of one key-configuration element. Two attribute sets describe the same four
 * settings, and the getFichero methods and getAlgoritmoDigest merge them, preferring the first
 * set. ClavesXMLJDBCDaoImpl reads only these merged values, plus idAplicacion and descripcion.
 */
package es.mellelin.keystore.manager.xmlbean;

import javax.xml.bind.annotation.XmlAttribute;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Claves de un firmante. Como &lt;defecto&gt; lleva digest, private, public y publicsign; como
 * &lt;aplicacion&gt; lleva sus datos y algoritmo, privado, publico y publicValidacionFirma.
 * Las claves son rutas de fichero: la privada un PKCS#12, las públicas certificados X.509.
 */
public class AplicacionXMLBean {
	/**
	 * digest, privateKey, publicKey and publicSign form the first set; algoritmo, privado, publico
	 * and publicValidacionFirma form the second, matched in that order.
	 */
	private String digest;
	private String privateKey;
	private String publicKey;
	private String publicSign;
	private String idAplicacion;
	private String idUnidadOrganica;
	private String idOficina;
	private String idConsejeria;
	private String consejeria;
	private String descripcion;
	private String privado;
	private String publico;
	private String algoritmo;
	private String publicValidacionFirma;
	private String autorId;

	@XmlAttribute(name="digest")
	public String getDigest() {
		return digest;
	}

	public void setDigest(final String digest) {
		this.digest = digest;
	}

	/**
	 * The XML attribute is named private, which is a Java keyword, so the property uses a
	 * different name.
	 */
	@XmlAttribute(name="private")
	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(final String privateKey) {
		this.privateKey = privateKey;
	}

	@XmlAttribute(name="public")
	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(final String publicKey) {
		this.publicKey = publicKey;
	}

	@XmlAttribute(name="publicsign")
	public String getPublicSign() {
		return publicSign;
	}

	public void setPublicSign(final String publicSign) {
		this.publicSign = publicSign;
	}

	/**
	 * Becomes the aplicacion column of the assignment; under a defecto element it is not used, and
	 * DEFAULT is stored instead.
	 */
	@XmlAttribute(name="idAplicacion")
	public String getIdAplicacion() {
		return idAplicacion;
	}

	public void setIdAplicacion(final String idAplicacion) {
		this.idAplicacion = idAplicacion;
	}

	@XmlAttribute(name="idUnidadOrganica")
	public String getIdUnidadOrganica() {
		return idUnidadOrganica;
	}

	public void setIdUnidadOrganica(final String idUnidadOrganica) {
		this.idUnidadOrganica = idUnidadOrganica;
	}

	@XmlAttribute(name="idOficina")
	public String getIdOficina() {
		return idOficina;
	}

	public void setIdOficina(final String idOficina) {
		this.idOficina = idOficina;
	}

	@XmlAttribute(name="idConsejeria")
	public String getIdConsejeria() {
		return idConsejeria;
	}

	public void setIdConsejeria(final String idConsejeria) {
		this.idConsejeria = idConsejeria;
	}

	@XmlAttribute(name="consejeria")
	public String getConsejeria() {
		return consejeria;
	}

	public void setConsejeria(final String consejeria) {
		this.consejeria = consejeria;
	}

	@XmlAttribute(name="descripcion")
	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(final String descripcion) {
		this.descripcion = descripcion;
	}

	@XmlAttribute(name="privado")
	public String getPrivado() {
		return privado;
	}

	public void setPrivado(final String privado) {
		this.privado = privado;
	}

	@XmlAttribute(name="publico")
	public String getPublico() {
		return publico;
	}

	public void setPublico(final String publico) {
		this.publico = publico;
	}

	@XmlAttribute(name="algoritmo")
	public String getAlgoritmo() {
		return algoritmo;
	}

	public void setAlgoritmo(final String algoritmo) {
		this.algoritmo = algoritmo;
	}

	@XmlAttribute(name="publicValidacionFirma")
	public String getPublicValidacionFirma() {
		return publicValidacionFirma;
	}

	public void setPublicValidacionFirma(final String publicValidacionFirma) {
		this.publicValidacionFirma = publicValidacionFirma;
	}

	@XmlAttribute(name="autorId")
	public String getAutorId() {
		return autorId;
	}

	public void setAutorId(final String autorId) {
		this.autorId = autorId;
	}

	/**
	 * Clave privada, sea cual sea la forma del elemento (private o privado).
	 */
	public String getFicheroPrivado() {
		// With private="a.p12" and privado="b.p12" this returns a.p12; with neither set it returns
		// null, and guarda fails when opening the file.
		return privateKey != null ? privateKey : privado;
	}

	/**
	 * Null when neither public nor publico is set, in which case guarda skips the key-match check.
	 */
	public String getFicheroPublico() {
		return publicKey != null ? publicKey : publico;
	}

	/**
	 * Null when neither attribute is set; no validation certificate is then stored.
	 */
	public String getFicheroPublicoFirma() {
		return publicSign != null ? publicSign : publicValidacionFirma;
	}

	/**
	 * The merged value is saved as the ALGORITMO column and is not checked here.
	 */
	public String getAlgoritmoDigest() {
		return digest != null ? digest : algoritmo;
	}

	@Override
	public int hashCode() {
		// The false argument leaves transient fields out; all fifteen fields here are
		// non-transient, so both attribute sets count.
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(final Object other) {
		// Compares field by field, so private="a.p12" and privado="a.p12" give unequal beans even
		// though both resolve to the same file.
		return EqualsBuilder.reflectionEquals(this, other, false);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
