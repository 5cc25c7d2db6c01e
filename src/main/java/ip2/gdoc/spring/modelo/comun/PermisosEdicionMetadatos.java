/*
 * Holds five edit-permission flags for metadata fields as "S"/"N" strings, with every flag
 * starting at "N". The constructors can only switch a flag on, to "S" or a lowercase "s". The
 * setters store any value they are given without checking it.
 */
package ip2.gdoc.spring.modelo.comun;

import java.io.Serializable;

public class PermisosEdicionMetadatos implements Serializable {
	/**
	 * Every flag starts at "N", so a constructor argument that does not match leaves that field's
	 * editing denied.
	 */
	private String editarOrigen = "N";
	private String editarFecha= "N";
	private String editarOrgano= "N";
	private String editarTipoDocumento= "N";
	private String editarEstadoElaboracion= "N";
	
	public PermisosEdicionMetadatos() {
		super();
	}
	
	/**
	 * Maps true to "ALL" and false to "NONE". "NONE" matches nothing in the string constructor, so
	 * all five flags stay "N".
	 */
	public PermisosEdicionMetadatos(boolean bAll) {
		this(bAll?"ALL":"NONE");	
	}
	
	public PermisosEdicionMetadatos(String editarAll ) {
		// The literal is the receiver, so the test is null-safe and ignores case. "all" or "ALL"
		// grants all five flags, while null, "NONE" or any other text leaves them at "N".
		if ("ALL".equalsIgnoreCase(editarAll)) {
			this.editarOrigen = "S";
			this.editarFecha = "S";
			this.editarOrgano = "S";
			this.editarTipoDocumento = "S";
			this.editarEstadoElaboracion = "S";	
		}
	}
	
	/**
	 * Each argument is kept only if it equals "S" ignoring case, and it is stored exactly as
	 * passed. "N", null or other text keeps the default "N". Example: ("s", null, "S", "X", "N")
	 * gives origen "s", organo "S", and "N" for fecha, tipoDocumento and estadoElaboracion.
	 */
	public PermisosEdicionMetadatos(String p_editarOrigen, String p_editarFecha, String p_editarOrgano,
			String p_editarTipoDocumento, String p_editarEstadoElaboracion) {
		if ("S".equalsIgnoreCase(p_editarOrigen))
			editarOrigen = p_editarOrigen;
		if ("S".equalsIgnoreCase(p_editarFecha))
			editarFecha = p_editarFecha;
		if ("S".equalsIgnoreCase(p_editarOrgano))
			editarOrgano = p_editarOrgano;
		if ("S".equalsIgnoreCase(p_editarTipoDocumento))
			editarTipoDocumento = p_editarTipoDocumento;
		if ("S".equalsIgnoreCase(p_editarEstadoElaboracion))
			editarEstadoElaboracion = p_editarEstadoElaboracion;
	}
	
	/**@return the editarOrigen*/
	public String getEditarOrigen() {
		return editarOrigen;
	}
	/**@param editarOrigen the editarOrigen to set*/
	public void setEditarOrigen(String editarOrigen) {
		this.editarOrigen = editarOrigen;
	}
	/**@return the editarFecha*/
	public String getEditarFecha() {
		return editarFecha;
	}
	/**@param editarFecha the editarFecha to set*/
	public void setEditarFecha(String editarFecha) {
		this.editarFecha = editarFecha;
	}
	/**@return the editarOrgano*/
	public String getEditarOrgano() {
		return editarOrgano;
	}
	/**@param editarOrgano the editarOrgano to set*/
	public void setEditarOrgano(String editarOrgano) {
		this.editarOrgano = editarOrgano;
	}
	/**@return the editarTipoDocumento*/
	public String getEditarTipoDocumento() {
		return editarTipoDocumento;
	}
	/**@param editarTipoDocumento the editarTipoDocumento to set*/
	public void setEditarTipoDocumento(String editarTipoDocumento) {
		this.editarTipoDocumento = editarTipoDocumento;
	}
	/**@return the editarEstadoElaboracion*/
	public String getEditarEstadoElaboracion() {
		return editarEstadoElaboracion;
	}
	/**@param editarEstadoElaboracion the editarEstadoElaboracion to set*/
	public void setEditarEstadoElaboracion(String editarEstadoElaboracion) {
		this.editarEstadoElaboracion = editarEstadoElaboracion;
	}
}
