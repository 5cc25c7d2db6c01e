package ip2.comun.ayuda.datos;

/** Bean con el proyecto y el recurso de una peticion.
 */
public class TOPeticion {
	/**
	 * Constantes de clase.
	 */
	static public final String CAMPO_CODPRY = "CODPRY";
	static public final String CAMPO_CODREC = "CODREC";

	private String CODPRY = null;
	private String CODREC = null;

	public TOPeticion(String CODPRY, String CODREC){
		this.CODPRY = CODPRY;
		this.CODREC = CODREC;
	}

	public String toString() {
		return "TOPeticion={"+CAMPO_CODPRY+"="+CODPRY+":"+CAMPO_CODREC+"="+CODREC+"}";
	}

	public String getCODPRY() {
		return CODPRY;
	}

	public String getCODREC() {
		return CODREC;
	}

	/**
	 * Matches on CODPRY and CODREC, ignoring case.
	 */
	public boolean equals(Object otroTOPeticion) {

		// Comprobar que el objeto es del mismo tipo
		if ( !(otroTOPeticion instanceof TOPeticion))return false;

		TOPeticion _toPeticion = (TOPeticion)otroTOPeticion;
		if (!this.getCODPRY().equalsIgnoreCase(_toPeticion.getCODPRY())) return false;
		if (!this.getCODREC().equalsIgnoreCase(_toPeticion.getCODREC())) return false;

		return true;
	 }

	 /*
	  * @see java.lang.Object#hashCode()
	  */
	 public int hashCode() {
		 // A constant keeps equal objects on the same hash whatever the case of their codes. All
		 // instances share one hash bucket.
		 return 0x1f;
	 }

}
