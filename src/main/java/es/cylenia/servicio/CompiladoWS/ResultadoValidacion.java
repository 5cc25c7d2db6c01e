package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.ResultadoValidacion: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class ResultadoValidacion implements java.io.Serializable {
	private boolean valido;
	private ResultadoInvalido causaInvalidez;

	public ResultadoValidacion() {
	}

	public boolean isValido() {
		return valido;
	}

	public void setValido(boolean valido) {
		this.valido = valido;
	}

	public ResultadoInvalido getCausaInvalidez() {
		return causaInvalidez;
	}

	public void setCausaInvalidez(ResultadoInvalido causaInvalidez) {
		this.causaInvalidez = causaInvalidez;
	}
}
