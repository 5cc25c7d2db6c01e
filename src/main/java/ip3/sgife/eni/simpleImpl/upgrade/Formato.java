package ip3.sgife.eni.simpleImpl.upgrade;

/**
 * Forma AdES a la que se puede ampliar una firma: nombre (URN) y descripción.
 */
public class Formato {

	private String nombre = null;
	private String desc = null;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
