package ip2.comun.gestiondocumentos.negocio;

import java.io.Serializable;
import java.util.Date;

/**
 * Clase TransportObject con los datos de un documento almacenado en la tabla de documentos
 * (identificador, t&iacute;tulo, formato y fecha de la &uacute;ltima actualizaci&oacute;n).
 */
public class TOInfoDocumento implements Serializable
{
	/** Identificador del documento */
	private long id;
	/** T&iacute;tulo del documento */
	private String titulo;
	/** Formato (extensi&oacute;n) del documento */
	private String formato;
	/** Fecha de la &uacute;ltima actualizaci&oacute;n */
	private Date fechaUltimaActualizacion;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public Date getFechaUltimaActualizacion() {
		return fechaUltimaActualizacion;
	}

	public void setFechaUltimaActualizacion(Date fechaUltimaActualizacion) {
		this.fechaUltimaActualizacion = fechaUltimaActualizacion;
	}
}
