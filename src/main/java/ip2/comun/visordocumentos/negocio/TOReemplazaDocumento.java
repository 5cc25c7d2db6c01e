package ip2.comun.visordocumentos.negocio;

/**
 * Objeto de transmisión de datos que contiene los datos referentes a un documento a reemplazar.
 *
 */
public class TOReemplazaDocumento {
	
	private byte[] documento = null;
	private String idDocumentoReemplazado = null;
	private String nombreFisico = null;
	private Number idUsuario = null;	
	private Number idDocSgife = null;
	private String idDocENI = null;
	private String locSgife = null;
	private String resultAlmSgife = null;
	/**
	 * This class never synchronizes on this object. It only carries the reference for callers. The
	 * default constructor leaves it null.
	 */
	private Object lock = null;

	
	/**
	 * Método constructor por defecto.
	 */
	public TOReemplazaDocumento(){
		
	}

	/**
	 * Método constructor con sobrecarga de parámetros que recibe el contenido del documento.
	 * @param documento El documento.
	 * @param idDocumentoReemplazado El identificador del documento reemplazado.
	 * @param nombreFisico El nombre del fichero.
	 * @param idUsuario El identificador del usuario.
	 * @param lock El <i>semáforo</i> que evita el acceso concurrente.
	 */
	public TOReemplazaDocumento(byte[] documento, String idDocumentoReemplazado, String nombreFisico,
 Number idUsuario, Object lock) {
		super();
		// This constructor carries the document content. idDocSgife, locSgife, resultAlmSgife and
		// idDocENI stay null.
		this.documento = documento;
		this.idDocumentoReemplazado = idDocumentoReemplazado;
		this.nombreFisico = nombreFisico;
		this.idUsuario = idUsuario;
		this.lock = lock;
	} 	
 
	/**
	 * Método constructor con sobrecarga de parámetros.
	 * Este método constructor se utiliza con los datos SGIFE.
	 * @param idDocumentoReemplazado El identificador del documento reemplazado.
	 * @param idDocSgife El identificador del documento SGIFE.
	 * @param resultSgife El resultado SGIFE.
	 * @param locSgife La localización SGIFE.
	 * @param nombreFisico El nombre del fichero.
	 * @param idUsuario El identificador del usuario.
	 * @param lock El <i>semáforo</i> que evita el acceso concurrente.
	 */
	public TOReemplazaDocumento(String idDocumentoReemplazado, Number idDocSgife,
			String resultSgife, String locSgife, String nombreFisico, Number idUsuario, 
			Object lock) {
		super();
		// No document bytes are taken here, so documento stays null and idDocENI stays null. The
		// resultSgife argument is stored in resultAlmSgife.
		this.idDocumentoReemplazado = idDocumentoReemplazado;
		this.idDocSgife = idDocSgife;
		this.resultAlmSgife = resultSgife;
		this.locSgife = locSgife;
		this.nombreFisico = nombreFisico;
		this.idUsuario = idUsuario;
		this.lock = lock;
	}
		
	/**
	 * Método constructor con sobrecarga de parámetros.
	 * Este método constructor se utiliza con los datos SGIFE.
	 * @param idDocumentoReemplazado El identificador del documento reemplazado.
	 * @param idDocSgife El identificador del documento SGIFE.
	 * @param resultSgife El resultado SGIFE.
	 * @param locSgife La localización SGIFE.
	 * @param nombreFisico El nombre del fichero.
	 * @param idUsuario El identificador del usuario.
	 * @param lock El <i>semáforo</i> que evita el acceso concurrente.
	 * @param idDocENI El identificador de documento ENI.
	 */

	public TOReemplazaDocumento(String idDocumentoReemplazado, Number idDocSgife,
			String resultSgife, String locSgife, String nombreFisico, Number idUsuario, 
			Object lock, String idDocENI) {
		super();
		// This matches the seven-argument constructor and also sets idDocENI. Those two
		// constructors differ only in that field.
		this.idDocumentoReemplazado = idDocumentoReemplazado;
		this.idDocSgife = idDocSgife;
		this.resultAlmSgife = resultSgife;
		this.locSgife = locSgife;
		this.nombreFisico = nombreFisico;
		this.idUsuario = idUsuario;
		this.lock = lock;
		this.idDocENI = idDocENI;
	}

	/**
	 * Método para obtener el documento.
	 * @return El documento.
	 */
	public byte[] getDocumento() {
		// This returns the stored array itself, not a copy.
		return documento;
	}
	
	/**
	 * Método para establecer el documento.
	 * @param documento El documento.
	 */
	public void setDocumento(byte[] documento) {
		this.documento = documento;
	}
	
	/**
	 * Método para obtener el identificador del documento reemplazado.
	 * @return El identificador del documento reemplazado.
	 */
	public String getIdDocumentoReemplazado() {
		return idDocumentoReemplazado;
	}
	
	/**
	 * Método para establecer el identificador del documento reemplazado.
	 * @param idDocumentoReemplazado El identificador del documento reemplazado.
	 */
	public void setIdDocumentoReemplazado(String idDocumentoReemplazado) {
		this.idDocumentoReemplazado = idDocumentoReemplazado;
	}
	
	/**
	 * Método para obtener el nombre del fichero.
	 * @return El nombre del fichero.
	 */
	public String getNombreFisico() {
		return nombreFisico;
	}

	/**
	 * Método para establecer el nombre del fichero.
	 * @param nombreFisico El nombre del fichero.
	 */
	public void setNombreFisico(String nombreFisico) {
		this.nombreFisico = nombreFisico;
	}

	/**
	 * Método para obtener el identificador del usuario.
	 * @return El identificador del usuario
	 */
	public Number getIdUsuario() {
		return idUsuario;
	}

	/**
	 * Método para establecer el identificador del usuario.
	 * @param idUsuario El identificador del usuario.
	 */
	public void setIdUsuario(Number idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * Método para obtener el identificador SGIFE.
	 * @return El identificador SGIFE.
	 */
	public Number getIdDocSgife() {
		return idDocSgife;
	}

	/**
	 * Método para establecer el identificador del documento SGIFE.
	 * @param idDocSgife El identificador del documento SGIFE.
	 */
	public void setIdDocSgife(Number idDocSgife) {
		this.idDocSgife = idDocSgife;
	}
	/**
	 * Método para obtener el identificador DocENI.
	 * @return El identificador DocENI.
	 */
	public String getIdDocENI() {
		return idDocENI;
	}

	/**
	 * Método para establecer el identificador DocENI.
	 * @param idDocENI El identificador DocENI.
	 */
	public void setIdDocENI(String idDocENI) {
		this.idDocENI = idDocENI;
	}

	/**
	 * Método para obtener la localización SGIFE.
	 * @return La localización SGIFE.
	 */
	public String getLocSgife() {
		return locSgife;
	}

	/**
	 * Método para establecer la localización SGIFE.
	 * @param locSgife La localización SGIFE.
	 */
	public void setLocSgife(String locSgife) {
		this.locSgife = locSgife;
	}

	/**
	 * Método para obtener el resultado de la operación.
	 * @return El resultado de la operación.
	 */
	public String getResultAlmSgife() {
		return resultAlmSgife;
	}

	/**
	 * Método para establecer el resultado de la operación.
	 * @param resultAlmSgife El resultado de la operación.
	 */
	public void setResultAlmSgife(String resultAlmSgife) {
		this.resultAlmSgife = resultAlmSgife;
	}

	/**
	 * Método para obtener el <i>semáforo</i> que evita el acceso concurrente al método.
	 * @return El <i>semáforo</i> que evita el acceso concurrente al método.
	 */
	public Object getLock() {
		return lock;
	}

	/**
	 * Método para establecer el <i>semáforo</i> que evita el acceso concurrente al método.
	 * @param lock El <i>semáforo</i> que evita el acceso concurrente al método.
	 */
	public void setLock(Object lock) {
		this.lock = lock;
	}
	
}
