package ip2.comun.utilidades.formateo;

public class Booleano {
	
	//Para simplificar se usan booleanos posicionales en un solo char. Posicion 0: 1 para True, 0 para False.
	public static final String formatearBoolean(boolean b) {
		if(b){
			return "1";
		} else {
			return "0";
		}
	}
	
	/**
	 * Null or blank input gives valorDefecto; otherwise only a leading '0' means false, so "01" is
	 * false and "x" is true.
	 */
	public static final boolean desformatearBoolean(String b, boolean valorDefecto) {
		if(b==null || b.trim().equals("")) {
			return valorDefecto;
		}
		if(b.charAt(0)=='0') {
			return false;
		} else {
			return true;
		}
	}
	
	public static final boolean desformatearBoolean(String b) {
		return desformatearBoolean(b, false);
	}
	
	public static final boolean desformatearBoolean(char b) {
		if(b=='0') {
			return false;
		} else {
			return true;
		}
	}

}
