/*
 * Holds the notice collection that TagAvisos reads from the request attribute "beanAvisos".
 */
package ip2.comun.avisos.vista;

import java.util.Collection;

public class BeanAvisos { 

	Collection avisos;

	public void setAvisos(Collection avisos) {
		this.avisos = avisos;
	}

	public Collection getAvisos() {
		return avisos;
	}
}
