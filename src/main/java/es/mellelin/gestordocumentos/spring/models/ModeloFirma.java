package es.mellelin.gestordocumentos.spring.models;

import java.io.Serializable;
import java.util.List;

/**
 * Clase que almacena para ser usada como modelo de firma de una sola vez
 * 
 *
 */
public class ModeloFirma implements Serializable {

	/**
	 * Changing this id makes instances serialized earlier fail to deserialize, because default
	 * serialization checks it.
	 */
	private static final long serialVersionUID = 7467697929152187407L;

	/**
	 * This is a plain holder with no defaults or validation, so any field that was never set reads
	 * back as null.
	 */
	private String certificadoCacheado;
	private String certificadoB64;
	private String sigla;

	private String idCertificado;
	private String certificado;
	private String codCertificado;

	private String accion;

	private String cargo;
	private String unidad;

	private String organizacion;

	private String papelFirmante;

	private String texto;
	
	private String dniUsuario;
	
	private String todosCertificados;
	
	/**
	 * hashDocumentos is a single String next to documentosFirmar, and nothing in this class keeps
	 * the two consistent.
	 */
	private String hashDocumentos;
	
	private String listaIdDocFirmar;
	
	/**
	 * The list is stored and returned by reference, so changes made through the getter affect this
	 * model. Its implementation must be serializable for the model to serialize.
	 */
	private List<DocumentoVisor> documentosFirmar;
	
	
	/**
	 * @return the certificadoCacheado
	 */
	public String getCertificadoCacheado() {
		return certificadoCacheado;
	}

	/**
	 * @param certificadoCacheado the certificadoCacheado to set
	 */
	public void setCertificadoCacheado(String certificadoCacheado) {
		this.certificadoCacheado = certificadoCacheado;
	}

	/**
	 * @return the certificadoB64
	 */
	public String getCertificadoB64() {
		return certificadoB64;
	}

	/**
	 * @param certificadoB64 the certificadoB64 to set
	 */
	public void setCertificadoB64(String certificadoB64) {
		this.certificadoB64 = certificadoB64;
	}

	/**
	 * @return the sigla
	 */
	public String getSigla() {
		return sigla;
	}

	/**
	 * @param sigla the sigla to set
	 */
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	/**
	 * @return the idCertificado
	 */
	public String getIdCertificado() {
		return idCertificado;
	}

	/**
	 * @param idCertificado the idCertificado to set
	 */
	public void setIdCertificado(String idCertificado) {
		this.idCertificado = idCertificado;
	}

	/**
	 * @return the certificado
	 */
	public String getCertificado() {
		return certificado;
	}

	/**
	 * @param certificado the certificado to set
	 */
	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}

	/**
	 * @return the codCertificado
	 */
	public String getCodCertificado() {
		return codCertificado;
	}

	/**
	 * @param codCertificado the codCertificado to set
	 */
	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
	}

	/**
	 * @return the accion
	 */
	public String getAccion() {
		return accion;
	}

	/**
	 * @param accion the accion to set
	 */
	public void setAccion(String accion) {
		this.accion = accion;
	}

	/**
	 * @return the cargo
	 */
	public String getCargo() {
		return cargo;
	}

	/**
	 * @param cargo the cargo to set
	 */
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	/**
	 * @return the unidad
	 */
	public String getUnidad() {
		return unidad;
	}

	/**
	 * @param unidad the unidad to set
	 */
	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}

	/**
	 * @return the organizacion
	 */
	public String getOrganizacion() {
		return organizacion;
	}

	/**
	 * @param organizacion the organizacion to set
	 */
	public void setOrganizacion(String organizacion) {
		this.organizacion = organizacion;
	}

	/**
	 * @return the papelFirmante
	 */
	public String getPapelFirmante() {
		return papelFirmante;
	}

	/**
	 * @param papelFirmante the papelFirmante to set
	 */
	public void setPapelFirmante(String papelFirmante) {
		this.papelFirmante = papelFirmante;
	}

	/**
	 * @return the texto
	 */
	public String getTexto() {
		return texto;
	}

	/**
	 * @param texto the texto to set
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * @return the dniUsuario
	 */
	public String getDniUsuario() {
		return dniUsuario;
	}

	/**
	 * @param dniUsuario the dniUsuario to set
	 */
	public void setDniUsuario(String dniUsuario) {
		this.dniUsuario = dniUsuario;
	}

	/**
	 * @return the todosCertificados
	 */
	public String getTodosCertificados() {
		return todosCertificados;
	}

	/**
	 * @param todosCertificados the todosCertificados to set
	 */
	public void setTodosCertificados(String todosCertificados) {
		this.todosCertificados = todosCertificados;
	}

	/**
	 * @return the hashDocumentos
	 */
	public String getHashDocumentos() {
		return hashDocumentos;
	}

	/**
	 * @param hashDocumentos the hashDocumentos to set
	 */
	public void setHashDocumentos(String hashDocumentos) {
		this.hashDocumentos = hashDocumentos;
	}

	/**
	 * @return the documentosFirmar
	 */
	public List<DocumentoVisor> getDocumentosFirmar() {
		return documentosFirmar;
	}

	/**
	 * @param documentosFirmar the documentosFirmar to set
	 */
	public void setDocumentosFirmar(List<DocumentoVisor> documentosFirmar) {
		this.documentosFirmar = documentosFirmar;
	}

	/**
	 * @return the listaIdDocFirmar
	 */
	public String getListaIdDocFirmar() {
		return listaIdDocFirmar;
	}

	/**
	 * @param listaIdDocFirma the listaIdDocFirmar to set
	 */
	public void setListaIdDocFirmar(String listaIdDocFirma) {
		this.listaIdDocFirmar = listaIdDocFirma;
	}
	
	
}
