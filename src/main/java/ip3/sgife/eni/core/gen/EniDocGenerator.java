/*
 * Holds the state shared with DirectGenerator and DirectContentGenerator: the carcasa document
 * being built, the ENI document id, the element to insert under, and the metadata. Those classes
 * read and replace these fields directly from within the package.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.EniFirma;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EniDocGenerator {

	Document carcasa = null;
	String idDocEni = null;
	Element nodoInsercion = null;
	EniMetadatos metadatos = null;

	public EniDocGenerator(String idDoc) {
		this.idDocEni = idDoc;
	}

	/**
	 * nodoInsercion is looked up by idDoc and is null when no ID-typed attribute matches.
	 */
	public EniDocGenerator(Document carcasa, String idDoc) {
		this.idDocEni = idDoc;
		this.nodoInsercion = carcasa.getElementById(idDoc);
		this.carcasa = carcasa;
		CDATASection cdatas = null;
	}

	public EniDocGenerator(Document carcasa, Element elemento) {

		this.nodoInsercion = elemento;
		this.carcasa = carcasa;

		CDATASection cdatas = null;
	}

	public Document genDirect(EniContenido contenido, EniFirma firma) {
		return null;
	}

	public Document genContentDirect(EniContenido contenido, String refFirma,
			String idFirma) {
		return null;
	}

	public Document genSignatureDirect(EniFirma firma, String refCon,
			String idFirma) {
		return null;
	}

	public Document ejecutaFirma(Document xmlSinFirma, String idFirma,
			String nodoFirma) {
		return null;
	}

	/**
	 * Returns true only when a carcasa exists and already holds an element with that id; without a
	 * carcasa the result is always false.
	 */
	public boolean idAlreadyExist(String idFirma) {
		boolean ret = false;

		if (this.carcasa != null) {
			if (this.carcasa.getElementById(idFirma) != null) {
				ret = true;
			}
		}

		return ret;
	}

}
