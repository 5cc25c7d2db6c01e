/*
 * Mutable carrier for one signing operation. It holds the document bytes and ids, the skeleton,
 * the hashes, the signing result, the certificate, the signer role, place and agreement, the
 * signature standard, the series flag, the position and any error code and description.
 * GestionDocSGIFENegocio.getCadenaAFirmar reads five of these values: idDocSgife, papelFirmante,
 * certificado, estandarYVersionFirma and nombreFichero. Setters store the references they are
 * given and getters return them as they are, so arrays are shared with the caller rather than
 * copied. Fields start as null, and firmaEnSerie starts as false.
 */
package ip2.comun.sgife.negocio;

public class TOObjetoFirma{
	private byte[] doc;
	private String idDoc;
	private byte[] esqueleto;
	private byte[] hashFirmado;
	private byte[] hashDocumento;
	private byte[] resFirma;
	private String rutaCAIni;
	private String nombreFichero;
	private String codError;
	private String desError;
	/**
	 * Identifier of the stored SGIFE document; getCadenaAFirmar passes it as the first argument to
	 * obtenerHashDocumento.
	 */
	private String idDocSgife;
	/**
	 * Signer role; forwarded by getCadenaAFirmar when the hash to sign is requested.
	 */
	private String papelFirmante;
	private String lugarFirma = null;
	private String acuerdoFirma;
	/**
	 * Certificate as a String; getCadenaAFirmar passes it on to obtenerHashDocumento unchanged.
	 */
	private String certificado;
	private String idAFirmar = null;
	private boolean firmaEnSerie;
	private String posicion = null;
	/**
	 * Signature standard and version; the fourth value getCadenaAFirmar sends to
	 * obtenerHashDocumento.
	 */
	private String estandarYVersionFirma;

	/**
	 * Keeps the caller's array itself, so later changes the caller makes to it show up here.
	 */
	public void setDoc(byte[] doc) {
		this.doc = doc;
	}

	public byte[] getDoc() {
		return doc;
	}

	public void setEsqueleto(byte[] esqueleto) {
		this.esqueleto = esqueleto;
	}

	public byte[] getEsqueleto() {
		return esqueleto;
	}

	public void setHashFirmado(byte[] hashFirmado) {
		this.hashFirmado = hashFirmado;
	}

	public byte[] getHashFirmado() {
		return hashFirmado;
	}

	public void setHashDocumento(byte[] hashDocumento) {
		this.hashDocumento = hashDocumento;
	}

	public byte[] getHashDocumento() {
		return hashDocumento;
	}

	public void setResFirma(byte[] resFirma) {
		this.resFirma = resFirma;
	}

	public byte[] getResFirma() {
		return resFirma;
	}

	public void setNombreFichero(String nombreFichero) {
		this.nombreFichero = nombreFichero;
	}

	public String getNombreFichero() {
		return nombreFichero;
	}

	public void setIdDoc(String idDoc) {
		this.idDoc = idDoc;
	}

	public String getIdDoc() {
		return idDoc;
	}

	public void setCodError(String codError) {
		this.codError = codError;
	}

	public String getCodError() {
		return codError;
	}

	public void setDesError(String desError) {
		this.desError = desError;
	}

	public String getDesError() {
		return desError;
	}

	public void setRutaCAIni(String rutaCAIni) {
		this.rutaCAIni = rutaCAIni;
	}

	public String getRutaCAIni() {
		return rutaCAIni;
	}

	public void setIdDocSgife(String idDocSgife) {
		this.idDocSgife = idDocSgife;
	}

	public String getIdDocSgife() {
		return idDocSgife;
	}

	public void setPapelFirmante(String papelFirmante) {
		this.papelFirmante = papelFirmante;
	}

	public String getPapelFirmante() {
		return papelFirmante;
	}

	public void setLugarFirma(String lugarFirma) {
		this.lugarFirma = lugarFirma;
	}

	public String getLugarFirma() {
		return lugarFirma;
	}

	public void setAcuerdoFirma(String acuerdoFirma) {
		this.acuerdoFirma = acuerdoFirma;
	}

	public String getAcuerdoFirma() {
		return acuerdoFirma;
	}

	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}

	public String getCertificado() {
		return certificado;
	}

	public void setIdAFirmar(String idAFirmar) {
		this.idAFirmar = idAFirmar;
	}

	public String getIdAFirmar() {
		return idAFirmar;
	}

	public void setFirmaEnSerie(boolean firmaEnSerie) {
		this.firmaEnSerie = firmaEnSerie;
	}

	public boolean isFirmaEnSerie() {
		return firmaEnSerie;
	}

	public void setPosicion(String posicion) {
		this.posicion = posicion;
	}

	public String getPosicion() {
		return posicion;
	}

	public void setEstandarYVersionFirma(String estandarYVersionFirma) {
		this.estandarYVersionFirma = estandarYVersionFirma;
	}

	public String getEstandarYVersionFirma() {
		return estandarYVersionFirma;
	}
}
