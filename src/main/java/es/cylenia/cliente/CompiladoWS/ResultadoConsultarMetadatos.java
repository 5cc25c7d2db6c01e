/*
 * Holds the result of a metadata query as a serializable bean with a TipoMetadatos block and a
 * TipoMetadatosAdicionales block. ResultadoConsultarMetadatos_LiteralSerializer builds it through
 * the no-argument constructor and setters and reads it through the getters; nothing here requires
 * either field to be set.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ResultadoConsultarMetadatos implements Serializable {

	protected TipoMetadatos metadatosObligatorios;
	protected TipoMetadatosAdicionales metadatosAdicionales;

	public ResultadoConsultarMetadatos() {}
	
	public ResultadoConsultarMetadatos(TipoMetadatos metadatosObligatorios,
			TipoMetadatosAdicionales metadatosAdicionales) {
		this.metadatosObligatorios = metadatosObligatorios;
		this.metadatosAdicionales = metadatosAdicionales;
	}

	public TipoMetadatos getMetadatosObligatorios() { return metadatosObligatorios; }
	public void setMetadatosObligatorios(TipoMetadatos metadatosObligatorios) { this.metadatosObligatorios = metadatosObligatorios; }

	public TipoMetadatosAdicionales getMetadatosAdicionales() { return metadatosAdicionales; }
	public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) { this.metadatosAdicionales = metadatosAdicionales; }

}
