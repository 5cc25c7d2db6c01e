/*
 * Converts one row, given as an Object array, into a signer-application entity and converts it
 * back, keeping the columns in a fixed order.
 */
package es.mellelin.keystore.manager.model;

import java.math.BigDecimal;

public class FirmanteAplicacionEntity extends AbstractJDBCEntity {
	private static final long serialVersionUID = 7743848202866133182L;

	public static final String DEFAULT = "DEFAULT";

	private FirmanteAplicacionId id;
	private Long idFirmante;

	public FirmanteAplicacionEntity() {
		super(null);
	}

	/**
	 * The argument must be an Object[] whose first three cells are the system (String), the
	 * application (String) and the signer id (BigDecimal); the casts fail on any other shape.
	 */
	public FirmanteAplicacionEntity(final Object resultSet) {
		super(resultSet);
		final Object[] params = (Object[]) resultSet;
		int numParam = 0;
		this.id = new FirmanteAplicacionId();
		this.id.setSistema((String) params[numParam++]);
		this.id.setAplicacion((String) params[numParam++]);
		this.idFirmante = ((BigDecimal) params[numParam++]).longValue();
	}

	@Override
	public Object[] getRecord() {
		// Emits the same column order the array constructor reads, but here the signer id is a
		// Long rather than a BigDecimal.
		return super.getRecord(this.id.getSistema(), this.id.getAplicacion(), this.idFirmante);
	}

	public FirmanteAplicacionId getId() {
		return this.id;
	}

	public void setId(final FirmanteAplicacionId id) {
		this.id = id;
	}

	public Long getIdFirmante() {
		return this.idFirmante;
	}

	public void setIdFirmante(final Long idFirmante) {
		this.idFirmante = idFirmante;
	}

}
