package ip2.gdoc.spring.modelo.comun;

/**
 * Firmas de un documento para su presentacion: XML original de las firmas, su HTML, las
 * descripciones cortas, el numero de firmas y si son validas.
 */
public class Firmas extends GDOCObject {

	/** Estado de la recuperacion y validacion de las firmas de un documento. */
	public enum EstadoFirma {
		NORECUPERADO, VALIDA, NOVALIDA, SINFIRMAS
	}

	private String firmasOriginales;
	private String firmasHTML;
	private String descripcionesCortas;
	private int numFirmas;
	private boolean firmaValida;

	public String getFirmasOriginales() {
		return firmasOriginales;
	}

	public void setFirmasOriginales(String firmasOriginales) {
		this.firmasOriginales = firmasOriginales;
	}

	public String getFirmasHTML() {
		return firmasHTML;
	}

	public void setFirmasHTML(String firmasHTML) {
		this.firmasHTML = firmasHTML;
	}

	public String getDescripcionesCortas() {
		return descripcionesCortas;
	}

	public void setDescripcionesCortas(String descripcionesCortas) {
		this.descripcionesCortas = descripcionesCortas;
	}

	public int getNumFirmas() {
		return numFirmas;
	}

	public void setNumFirmas(int numFirmas) {
		this.numFirmas = numFirmas;
	}

	public boolean isFirmaValida() {
		return firmaValida;
	}

	public void setFirmaValida(boolean firmaValida) {
		this.firmaValida = firmaValida;
	}
}
