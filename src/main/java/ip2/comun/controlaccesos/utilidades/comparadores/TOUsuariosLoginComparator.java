package ip2.comun.controlaccesos.utilidades.comparadores;

import ip2.comun.controlaccesos.accesobd.TOUsuario;

import java.util.Comparator;

/**
 * Comparador que compara dos <code>TOUsuario</code> en base a su login
 * @see ip2.comun.controlaccesos.accesobd.TOUsuario
 */
public class TOUsuariosLoginComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Null or non-TOUsuario values sort before any TOUsuario. o2 is tested first, so the
		// result is 1 when both arguments are invalid.
		if(o2 == null || ! (o2 instanceof TOUsuario)){
			return 1;
		}else if(o1 == null || ! (o1 instanceof TOUsuario) ){
			return -1;
		}else{
			TOUsuario u1 = (TOUsuario)o1;
			TOUsuario u2 = (TOUsuario)o2;
			return u1.getLogin().compareTo(u2.getLogin());
		}
	}

}
