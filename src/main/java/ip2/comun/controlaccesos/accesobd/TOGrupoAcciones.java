/*
 * Group kind that adds a list of actions to the common group fields. The list starts empty, and
 * setAcciones replaces the reference.
 */
package ip2.comun.controlaccesos.accesobd;

import java.util.ArrayList;

public class TOGrupoAcciones extends TOGrupoGenerico {

	private ArrayList acciones = new	ArrayList();


	public void setAcciones(ArrayList acciones) {
		this.acciones = acciones;
	}

	public ArrayList getAcciones() {
		return acciones;
	}


}
