package es.cylenia.comunes.modelos;

/**
 * Para almacenar los expedientes con numero de orden.
 *
 */
public class ExpOrden {
	private int orden;
	private String idExp;
	
	/**
	 * Constructor
	 * @param orden Nº de orden
	 * @param idExp ID del expediente.
	 */
	public ExpOrden(int orden, String idExp) {
		this.orden=orden;
		this.idExp=idExp;
	}
	
	public int getOrden() {
		return orden;
	}
	public void setOrden(int orden) {
		this.orden = orden;
	}
	public String getIdExp() {
		return idExp;
	}
	public void setIdExp(String idExp) {
		this.idExp = idExp;
	}
}
