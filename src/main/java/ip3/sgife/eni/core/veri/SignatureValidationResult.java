package ip3.sgife.eni.core.veri;

/**
 * Resultado de la verificación de una firma: válida o no, mensaje y respuesta completa.
 */
public class SignatureValidationResult {

	private boolean valid = false;
	private String message = null;
	private String logs = null;

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLogs() {
		return logs;
	}

	public void setLogs(String logs) {
		this.logs = logs;
	}
}
