/*
 * Carries the data for replacing one document and is built through either of two constructors: one
 * with the new document bytes, the other with the idDocSgife, result and locSgife values instead.
 * Fields that a constructor does not receive stay null. Only the three Sgife-related fields have
 * setters, so the rest are fixed once the object is built.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

public class ReemplazaDocumento implements Serializable {

	private byte[] documento = null;
	private String idDocumentoReemplazado = null;
	private String nombreFisico = null;
	private Number idUsuario = null;
	private Number idDocSgife = null;
	private String locSgife = null;
    private String resultAlmSgife = null;
	/**
	 * Held and returned unchanged, and this class never synchronizes on it, so any locking with it
	 * is done by callers.
	 */
	private Object lock = null;
	
	public ReemplazaDocumento() {
	
	}
	
	public ReemplazaDocumento(byte[] documento, String idDocumentoReemplazado, 
                  String nombreFisico, Number idUsuario, Object lock) {
		this.documento = documento;
		this.idDocumentoReemplazado=idDocumentoReemplazado;
		this.nombreFisico=nombreFisico;
		this.idUsuario = idUsuario;
		this.lock=lock;
	}

    /**
     * With this constructor documento stays null, so getDocumento returns null.
     */
    public ReemplazaDocumento(String idDocumentoReemplazado,
                              Number idDocSgife , String resultSgife, String locSgife, 
                              String nombreFisico, Number idUsuario, Object lock) {
        this.idDocumentoReemplazado=idDocumentoReemplazado;
        this.idDocSgife = idDocSgife;
        // The parameter resultSgife is stored in resultAlmSgife.
        this.resultAlmSgife = resultSgife;
        this.locSgife = locSgife;
        this.nombreFisico=nombreFisico;
        this.idUsuario = idUsuario;
        this.lock=lock;
        
    }

	public byte[] getDocumento() {
		return documento;
	}

	public String getIdDocumentoReemplazado() {
		return idDocumentoReemplazado;
	}

	public String getNombreFisico() {
		return nombreFisico;
	}

	public Number getIdUsuario() {
		return idUsuario;
	}

	public Object getLock() {
		return lock;
	}

	public Number getIdDocSgife() {
		return idDocSgife;
	}

	public void setIdDocSgife(Number idDocSgife) {
		this.idDocSgife = idDocSgife;
	}

	public String getLocSgife() {
		return locSgife;
	}

	public void setLocSgife(String locSgife) {
		this.locSgife = locSgife;
	}

	public String getResultAlmSgife() {
		return resultAlmSgife;
	}

	public void setResultAlmSgife(String resultAlmSgife) {
		this.resultAlmSgife = resultAlmSgife;
	}
	
}
