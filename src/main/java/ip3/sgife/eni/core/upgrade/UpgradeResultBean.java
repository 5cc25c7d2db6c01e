package ip3.sgife.eni.core.upgrade;

/**
 * Resultado de la ampliación (upgrade) de una firma: éxito, firma ampliada, mensaje y el formato
 * y perfil AdES devueltos por el servicio.
 */
public class UpgradeResultBean {

	private boolean resultado = false;
	private String datos = null;
	private String message = null;
	private String formato_firma = null;
	private String perfil_AdES = null;

	public boolean isResultado() {
		return resultado;
	}

	public void setResultado(boolean resultado) {
		this.resultado = resultado;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFormato_firma() {
		return formato_firma;
	}

	public void setFormato_firma(String formato_firma) {
		this.formato_firma = formato_firma;
	}

	public String getPerfil_AdES() {
		return perfil_AdES;
	}

	public void setPerfil_AdES(String perfil_AdES) {
		this.perfil_AdES = perfil_AdES;
	}
}
