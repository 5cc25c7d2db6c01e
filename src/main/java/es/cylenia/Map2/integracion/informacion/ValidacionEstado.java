/*
 * Serializable bean for the revocation-status outcome: estado and descEstado as text, plus the
 * verification-method details in a ListaObjetos.
 */
package es.cylenia.Map2.integracion.informacion;

import es.cylenia.Map2.integracion.util.ListaObjetos;

/**
 * Resultado de la validaci&oacute;n del estado de revocaci&oacute;n de un certificado en @firma.
 */
public class ValidacionEstado implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String estado;
	private String descEstado;
	/**
	 * Stored by reference as passed to the setter. Both ErrorCertificado and ResultadoValidacion
	 * point at beans of this class.
	 */
	private ListaObjetos infoMetodoVerificacion;

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public void setDescEstado(String descEstado) {
		this.descEstado = descEstado;
	}

	public ListaObjetos getInfoMetodoVerificacion() {
		return infoMetodoVerificacion;
	}

	public void setInfoMetodoVerificacion(ListaObjetos infoMetodoVerificacion) {
		this.infoMetodoVerificacion = infoMetodoVerificacion;
	}
}
