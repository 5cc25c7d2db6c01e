package ip2.comun.visordocumentos.negocio;

import java.io.InputStream;

/**
 * Clase TransportObject con el documento a descargar y sus nombres l&oacute;gico y f&iacute;sico.
 */
public class TODescargaDocumento {

	/** InputStream con el contenido del documento */
	private InputStream documento = null;
	/** String con el nombre logico del documento */
	private String nombreLogico = null;
	/** String con el nombre fisico (nombre del fichero) del documento */
	private String nombreFisico = null;

	/**
	 * @param documento contenido del documento.
	 * @param nombreLogico nombre l&oacute;gico del documento.
	 * @param nombreFisico nombre del fichero.
	 */
	public TODescargaDocumento(InputStream documento, String nombreLogico, String nombreFisico) {
		this.documento = documento;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
	}

	public InputStream getDocumento() {
		return documento;
	}

	public String getNombreLogico() {
		return nombreLogico;
	}

	public String getNombreFisico() {
		return nombreFisico;
	}
}
