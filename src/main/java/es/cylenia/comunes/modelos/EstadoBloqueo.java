/*
 * Plain holder for a lock state: an int flag, a URL and two dates, with only getters and setters.
 */
package es.cylenia.comunes.modelos;

import java.util.Date;

public class EstadoBloqueo {

	private int bloqueado;
	private String URL;
	private Date fUltBloqueo;
	private Date fUltPD;	
	
	public EstadoBloqueo(){}

	public EstadoBloqueo(int bloqueado, String uRL, Date fUltBloqueo, Date fUltPD) {
		this.bloqueado = bloqueado;
		// The uRL parameter goes into the URL field that getURL and setURL share.
		URL = uRL;
		this.fUltBloqueo = fUltBloqueo;
		this.fUltPD = fUltPD;
	}

	/**
	 * This shorter constructor leaves both dates null.
	 */
	public EstadoBloqueo(int bloqueado, String uRL) {
		this.bloqueado = bloqueado;
		URL = uRL;
	}

	public int getBloqueado() {
		return bloqueado;
	}

	public void setBloqueado(int bloqueado) {
		this.bloqueado = bloqueado;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public Date getfUltBloqueo() {
		return fUltBloqueo;
	}

	public void setfUltBloqueo(Date fUltBloqueo) {
		this.fUltBloqueo = fUltBloqueo;
	}

	public Date getfUltPD() {
		return fUltPD;
	}

	public void setfUltPD(Date fUltPD) {
		this.fUltPD = fUltPD;
	}
}
