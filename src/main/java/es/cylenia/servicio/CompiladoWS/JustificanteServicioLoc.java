package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc:
 * el justificante (identificador, resumen y firma) con el localizador del documento.
 */
public class JustificanteServicioLoc extends JustificanteServicio {
	private String localizador;

	public JustificanteServicioLoc() {
	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}
}
