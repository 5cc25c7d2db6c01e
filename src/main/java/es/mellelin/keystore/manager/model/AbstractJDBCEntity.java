/*
 * Base for entities passed as plain Object arrays: each subclass flattens its fields into a
 * positional array through getRecord.
 */
package es.mellelin.keystore.manager.model;

import java.io.Serializable;

public abstract class AbstractJDBCEntity implements Serializable {
	
	private static final long serialVersionUID = 6046703625280759577L;

	public AbstractJDBCEntity() {
		super();
	}

	public AbstractJDBCEntity(final Object object) {

	}

	public abstract Object[] getRecord();
	
	protected Object[] getRecord(final Object... data) {
		return data;
	}
}
