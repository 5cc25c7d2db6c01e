/*
 * Describes one document format: common name, extension list, MIME type, description, id, ENI type
 * and a signature type that stays -1 until set. LanteNexVal reads these fields to build its format
 * checkers, and isExtension matches one extension against the stored list.
 */
package es.cylenia.comunes;

import java.util.StringTokenizer;

public class ENIFormato {
	private String nomComun=null;
	private String extension=null;
	private String tipoMime=null;
	private String descripcion=null;
	private String id=null;
	private String tipoENI = null;
	private int tipoFirma = -1;

	public String getNomComun() {
		return nomComun;
	}

	public void setNomComun(String nomComun) {
		this.nomComun = nomComun;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getTipoMime() {
		return tipoMime;
	}

	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The extension field holds ';'-separated entries, each compared exactly and case-sensitively,
	 * so with "odt;ott" the input "ott" matches but "ODT" and "od" do not; a null list or null
	 * input gives false.
	 */
	public boolean isExtension(String ext){
		if (this.getExtension()==null || ext==null)
			return false;
		StringTokenizer st = new StringTokenizer(getExtension(),";");
		while (st.hasMoreTokens()){
			if(st.nextToken().equals(ext))
				return true;
		}
		return false;
	}

	public String getTipoENI() {
		return tipoENI;
	}

	public void setTipoENI(String tipoENI) {
		this.tipoENI = tipoENI;
	}
	public int getTipoFirma() {
		
		return tipoFirma;
	}

	public void setTipoFirma(int tipoFirma) {
		this.tipoFirma = tipoFirma;
	}
}
