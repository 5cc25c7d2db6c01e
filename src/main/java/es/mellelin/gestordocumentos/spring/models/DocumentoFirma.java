package es.mellelin.gestordocumentos.spring.models;

import java.io.Serializable;

/**
 * Clase que almacena los campos de un documento firmar
 * 
 *
 */
public class DocumentoFirma extends DocumentoVisor implements Serializable {

	/**
	 * This field shadows the parent's hashDoc; the overridden accessors read and write only this
	 * field.
	 */
	private String hashDoc;

	
	/**
	 * @return the hashDoc
	 */
	@Override
	public String getHashDoc() {
		return hashDoc;
	}

	/**
	 * @param hashDoc the hashDoc to set
	 */
	@Override
	public void setHashDoc(String hashDoc) {
		this.hashDoc = hashDoc;
	}


		
}
