/*
 * Group kind that adds a list of domains to the common group fields. The list starts empty, and
 * setDominios replaces the reference.
 */
package ip2.comun.controlaccesos.accesobd;

import java.util.ArrayList;

public class TOGrupoDominio extends TOGrupoGenerico {

	private ArrayList dominios = new	ArrayList();


	public void setDominios(ArrayList dominios) {
		this.dominios = dominios;
	}

	public ArrayList getDominios() {
		return dominios;
	}



}
