/*
 * Plain holder linking an expediente, by numeric id and by ENI identifier, to a folder's numeric
 * id and name, with only getters and setters.
 */
package es.cylenia.comunes.modelos;

public class ExpedienteCarpeta{

	long idExp;
	String idENIExp;
	long idCarpeta;
	String nombreCarpeta;
	
	/**
	 * Leaves both numeric ids at zero and both strings null until they are set.
	 */
	public ExpedienteCarpeta(){
		
	}

	public ExpedienteCarpeta(long idExp, String idENIExp, long idCarpeta, String nombreCarpeta) {
		this.idExp = idExp;
		this.idENIExp = idENIExp;
		this.idCarpeta = idCarpeta;
		this.nombreCarpeta = nombreCarpeta;
	}
	
	public long getIdExp() {
		return idExp;
	}

	public void setIdExp(long idExp) {
		this.idExp = idExp;
	}

	public String getIdENIExp() {
		return idENIExp;
	}

	public void setIdENIExp(String idENIExp) {
		this.idENIExp = idENIExp;
	}

	public long getIdCarpeta() {
		return idCarpeta;
	}

	public void setIdCarpeta(long idCarpeta) {
		this.idCarpeta = idCarpeta;
	}

	public String getNombreCarpeta() {
		return nombreCarpeta;
	}

	public void setNombreCarpeta(String nombreCarpeta) {
		this.nombreCarpeta = nombreCarpeta;
	}
	
}
