package ip3.sgife.eni.core.valida;

public class InformeValidacion {

	private boolean OK = true;
	private String informe = null;

	public InformeValidacion(boolean b, String info) {
		OK = b;
		informe = info;
	}

	/**
	 * The default report is a passing one that carries a fixed success message.
	 */
	public InformeValidacion() {
		OK = true;
		informe = "Â¡Documento ENI correcto!";
	}

	/**
	 * @return true si el documento ENI es conforme a la normativa y false si se han producido errores de validación
	 */
	public boolean isOK() {
		return OK;
	}

	/**
	 * @return el informe generado por el validador
	 */
	public String getInforme() {
		return informe;
	}

}
