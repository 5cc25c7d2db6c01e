package es.mellelin.gestordocumentos.spring.models;

import ip2.gdoc.core.beans.Documento;
import ip2.gdoc.objetos.parametros.comun.Metadatos;

import java.io.Serializable;

/**
 * Clase que almacena los campos de un documento firmar
 * 
 *
 */
public class DocumentoVisor implements Serializable {

	/**
	 * Changing this id makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 46553960606849733L;
	/**
	 * GestorSpringHelper sets idDoc to the decrypted id, which is also the session key, and
	 * idDocCifrado to IDDOC as received.
	 */
	private String idDoc;
	private String idDocCifrado;
	private String idDocSGIFE;
	private String fileName;
	private String descDOC;
	private String indFirmar;
	private String indDescargar;
	private String hashDoc;
	private String firmaValida;
	private String idRevision;
	private String descRevision;
	/**
	 * In GestorSpringHelper this is set only when the viewer is built from raw bytes, and stays
	 * null for documents fetched by SGIFE id.
	 */
	private byte[] documentoOriginal;
	/**
	 * Documento and Metadatos must also be serializable, since this bean reaches the HTTP session
	 * through ModeloVisor.
	 */
	private Documento documentoDescarga;
	private String ENI;
	private String firmarComoENI;
	/**
	 * This field is package-private, unlike the others, so classes in this package can reach it
	 * without the accessors.
	 */
	Metadatos metadatos;
	
	
	/**
	 * @return the idDoc
	 */
	public String getIdDoc() {
		return idDoc;
	}
	/**
	 * @param idDoc the idDoc to set
	 */
	public void setIdDoc(String idDoc) {
		this.idDoc = idDoc;
	}
	/**
	 * @return the idDocCifrado
	 */
	public String getIdDocCifrado() {
		return idDocCifrado;
	}
	/**
	 * @param idDocCifrado the idDocCifrado to set
	 */
	public void setIdDocCifrado(String idDocCifrado) {
		this.idDocCifrado = idDocCifrado;
	}
	/**
	 * @return the idDocSGIFE
	 */
	public String getIdDocSGIFE() {
		return idDocSGIFE;
	}
	/**
	 * @param idDocSGIFE the idDocSGIFE to set
	 */
	public void setIdDocSGIFE(String idDocSGIFE) {
		this.idDocSGIFE = idDocSGIFE;
	}
	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * @return the descDOC
	 */
	public String getDescDOC() {
		return descDOC;
	}
	/**
	 * @param descDOC the descDOC to set
	 */
	public void setDescDOC(String descDOC) {
		this.descDOC = descDOC;
	}
	/**
	 * @return the indFirmar
	 */
	public String getIndFirmar() {
		return indFirmar;
	}
	/**
	 * @param indFirmar the indFirmar to set
	 */
	public void setIndFirmar(String indFirmar) {
		this.indFirmar = indFirmar;
	}
	/**
	 * @return the indDescargar
	 */
	public String getIndDescargar() {
		return indDescargar;
	}
	/**
	 * @param indDescargar the indDescargar to set
	 */
	public void setIndDescargar(String indDescargar) {
		this.indDescargar = indDescargar;
	}
	/**
	 * @return the hashDoc
	 */
	public String getHashDoc() {
		// DocumentoFirma overrides this pair with its own field, so on those instances this field
		// is not used.
		return hashDoc;
	}
	/**
	 * @param hashDoc the hashDoc to set
	 */
	public void setHashDoc(String hashDoc) {
		this.hashDoc = hashDoc;
	}
	/**
	 * @return the firmaValida
	 */
	public String getFirmaValida() {
		return firmaValida;
	}
	/**
	 * @param firmaValida the firmaValida to set
	 */
	public void setFirmaValida(String firmaValida) {
		this.firmaValida = firmaValida;
	}
	/**
	 * @return the idRevision
	 */
	public String getIdRevision() {
		return idRevision;
	}
	/**
	 * @param idRevision the idRevision to set
	 */
	public void setIdRevision(String idRevision) {
		this.idRevision = idRevision;
	}
	/**
	 * @return the descRevision
	 */
	public String getDescRevision() {
		return descRevision;
	}
	/**
	 * @param descRevision the descRevision to set
	 */
	public void setDescRevision(String descRevision) {
		this.descRevision = descRevision;
	}
	
	/**
	 * @return the documentoOriginal
	 */
	public byte[] getDocumentoOriginal() {
		// Returns the stored array itself, so callers share it with this bean.
		return documentoOriginal;
	}
	/**
	 * @param documentoOriginal the documentoOriginal to set
	 */
	public void setDocumentoOriginal(byte[] documentoOriginal) {
		this.documentoOriginal = documentoOriginal;
	}
	/**
	 * @return the documentoDescarga
	 */
	public Documento getDocumentoDescarga() {
		return documentoDescarga;
	}
	/**
	 * @param documentoDescarga the documentoDescarga to set
	 */
	public void setDocumentoDescarga(Documento documentoDescarga) {
		this.documentoDescarga = documentoDescarga;
	}
	/**
	 * @return the eNI
	 */
	public String getENI() {
		return ENI;
	}
	/**
	 * @param eNI the eNI to set
	 */
	public void setENI(String eNI) {
		ENI = eNI;
	}
	/**
	 * @return the metadatos
	 */
	public Metadatos getMetadatos() {
		return metadatos;
	}
	/**
	 * @param metadatos the metadatos to set
	 */
	public void setMetadatos(Metadatos metadatos) {
		this.metadatos = metadatos;
	}
	/**
	 * @return the firmarComoENI
	 */
	public String getFirmarComoENI() {
		return firmarComoENI;
	}
	/**
	 * @param firmarComoENI the firmarComoENI to set
	 */
	public void setFirmarComoENI(String firmarComoENI) {
		this.firmarComoENI = firmarComoENI;
	}
			
}
