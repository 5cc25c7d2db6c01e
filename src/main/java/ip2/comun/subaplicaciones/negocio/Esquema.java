package ip2.comun.subaplicaciones.negocio;

import java.io.Serializable;

/**
 * Esquema de base de datos con el que trabaja una subaplicación (modelo multiesquema).
 */
public class Esquema implements Serializable {

	private static final long serialVersionUID = 1L;

	/** identificador del esquema */
	private String id;

	/**
	 * @param id identificador del esquema
	 */
	public Esquema(String id) {
		this.id = id;
	}

	/**
	 * @return identificador del esquema
	 */
	public String getId() {
		return id;
	}

	public boolean equals(Object obj) {
		return (obj instanceof Esquema) && (id == null ? ((Esquema) obj).id == null : id.equals(((Esquema) obj).id));
	}

	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	public String toString() {
		return id;
	}
}
