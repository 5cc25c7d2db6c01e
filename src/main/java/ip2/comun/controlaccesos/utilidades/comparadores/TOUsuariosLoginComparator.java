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
	public int compare(Object arg0, Object arg1) {
		// Null or non-TOUsuario values sort before any TOUsuario. arg1 is tested first, so the
		// result is 1 when both arguments are invalid.
		if(arg1 == null || ! (arg1 instanceof TOUsuario)){
			return 1;
		}else if(arg0 == null || ! (arg0 instanceof TOUsuario) ){
			return -1;
		}else{
			TOUsuario u0 = (TOUsuario)arg0;
			TOUsuario u1 = (TOUsuario)arg1;
			return u0.getLogin().compareTo(u1.getLogin());
		}
	}

}
