/*
 * Holds one signer row. The six values travel in the same order through the array constructor and
 * getRecord, and FirmanteKeyStoreMgrImpl decodes the byte columns in getCertEntry.
 */
package es.mellelin.keystore.manager.model;

import java.math.BigDecimal;

/**
 * Firmante guardado: fila (ID_FIRMANTE, ALGORITMO, CLAVE_PRIVADA, CERTIFICADO, CERTIFICADO_FIRMA,
 * DESCRIPCION) de KS_FIRMANTE. La clave privada va en PKCS#8 y los certificados en DER.
 */
public class FirmanteEntity extends AbstractJDBCEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a Long although the value read from the database arrives as a BigDecimal.
	 */
	private Long idFirmante;
	private String algoritmo;
	private byte[] clavePrivada;
	private byte[] certificado;
	private byte[] certificadoFirma;
	private String descripcion;

	/**
	 * Empty entity, to be filled through the setters.
	 */
	public FirmanteEntity() {
		super(null);
	}

	public FirmanteEntity(final Object resultSet) {
		super(resultSet);
		// The argument must be an Object[] of six values in column order; a wrong type throws
		// ClassCastException, and a null id throws NullPointerException on longValue.
		final Object[] params = (Object[]) resultSet;
		int numParam = 0;
		// BigDecimal 42 becomes 42L; longValue drops any fractional part.
		this.idFirmante = ((BigDecimal) params[numParam++]).longValue();
		this.algoritmo = (String) params[numParam++];
		this.clavePrivada = (byte[]) params[numParam++];
		this.certificado = (byte[]) params[numParam++];
		this.certificadoFirma = (byte[]) params[numParam++];
		this.descripcion = (String) params[numParam++];
	}

	@Override
	public Object[] getRecord() {
		// Fields go out in the same order in which the array constructor reads them.
		return super.getRecord(this.idFirmante, this.algoritmo, this.clavePrivada, this.certificado,
				this.certificadoFirma, this.descripcion);
	}

	public Long getIdFirmante() {
		return idFirmante;
	}

	public void setIdFirmante(final Long idFirmante) {
		this.idFirmante = idFirmante;
	}

	public String getAlgoritmo() {
		return algoritmo;
	}

	public void setAlgoritmo(final String algoritmo) {
		this.algoritmo = algoritmo;
	}

	public byte[] getClavePrivada() {
		return clavePrivada;
	}

	public void setClavePrivada(final byte[] clavePrivada) {
		this.clavePrivada = clavePrivada;
	}

	public byte[] getCertificado() {
		return certificado;
	}

	public void setCertificado(final byte[] certificado) {
		this.certificado = certificado;
	}

	public byte[] getCertificadoFirma() {
		return certificadoFirma;
	}

	public void setCertificadoFirma(final byte[] certificadoFirma) {
		this.certificadoFirma = certificadoFirma;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(final String descripcion) {
		this.descripcion = descripcion;
	}
}
