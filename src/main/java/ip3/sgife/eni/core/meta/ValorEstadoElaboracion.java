/*
 * Enumerates the document elaboration states, each with an order number, a code and a description.
 * getEstadoElaboracion resolves user input to a constant by comparing codes, not constant names.
 */
package ip3.sgife.eni.core.meta;

public enum ValorEstadoElaboracion {
	EE01(1, "EE01", "Original"),
	EE02(2, "EE02", "Copia electr\u00f3nica aut\u00e9ntica con cambio de formato"),
	EE03(3, "EE03", "Copia electr\u00f3nica aut\u00e9ntica de documento papel"),
	EE04(4, "EE04", "Copia electr\u00f3nica parcial aut\u00e9ntica"),
	/**
	 * The constant is named EE09 but has code "EE99", so a lookup by "99" or "EE99" finds it. A
	 * lookup by "9" becomes "EE09" and returns null.
	 */
	EE09(9, "EE99", "Otros");
	
	private int orden = 0;
	private String nombre = null;
	private String description = null; 
	
	ValorEstadoElaboracion(int orden, String nombre, String desc) {
		this.orden = orden;
		this.nombre = nombre;
		this.description = desc;
	}
	
	public int orden() {
		return(orden);
	}
	
	public String nombre() {
		return(this.nombre);
	}
	
	public String description() {
		return(description);
	}
	
	
	/**
	 * Input without the case-sensitive "EE" prefix gets it added, padded with "0" when it is one
	 * character. The search ignores case and returns null when nothing matches; a null argument
	 * throws NullPointerException.
	 */
	public static ValorEstadoElaboracion getEstadoElaboracion(String n) {
		ValorEstadoElaboracion e =null;
		
		if(!n.startsWith("EE")) {
			if(n.length() ==1) {
				n = new StringBuilder("EE0").append(n).toString();
			} else {
				n = new StringBuilder("EE").append(n).toString();
			}
		}
		
		for(ValorEstadoElaboracion e1 : ValorEstadoElaboracion.values()) {
			if(e1.nombre.equalsIgnoreCase(n)) {
				e = e1;
				break;
			}
		}
		
		return(e);
	}
	
	public String toString() {
		return(new StringBuilder(this.nombre).append(" - ").append(this.description).toString());
	}
}
