/*
 * Ties a project and resource code pair, held as a TOPeticion, to two parallel lists: documentos
 * with File objects and nombres with their names at the same positions. haySoloUnDocComprimido
 * inspects the single name, and getDocComprimido then hands out the matching file.
 */
package ip2.comun.ayuda.datos;

import java.io.File;
import java.util.ArrayList;

/** Clase que representa un recurso junto con la informacion de sus documentos.
 */
public class TORecursoDoc {
	private final static String ESTA_CLASE = TORecursoDoc.class.getName();

	private TOPeticion idRecurso = null;
	private ArrayList documentos = null;
	private ArrayList nombres = null;
	private String url = null;

	public TORecursoDoc(String codpry, String codrec) {
		super();
		this.idRecurso = new TOPeticion(codpry, codrec);
	}

	public TORecursoDoc(String codpry, String codrec, ArrayList documentos, ArrayList nombres) {
		this(codpry,codrec);
		this.documentos = documentos;
		this.nombres = nombres;
	}

	public void setIdRecurso(TOPeticion idRecurso) {
		this.idRecurso = idRecurso;
	}

	public TOPeticion getIdRecurso() {
		return idRecurso;
	}

	public String getCodRec() {
		return this.idRecurso.getCODREC();
	}

	public String getCodPry() {
		return this.idRecurso.getCODPRY();
	}

	/** Devuelve true si el recurso solo tiene 1 documento asociado y esta comprimido
	 */
	public boolean haySoloUnDocComprimido()
	{
		boolean resultado = false;
		// Both lists must hold exactly one entry; with two documents the result is false even if
		// both are zip files.
		if ( this.getDocumentos().size() == 1 && this.getNombres().size() == 1 )
		{
			String nombreFichero = (String)this.getNombres().get(0);
			int indice = nombreFichero.lastIndexOf(".");
			// The extension is everything after the last dot, compared ignoring case: "Manual.ZIP"
			// gives "ZIP" and true. A name without a dot gives lastIndexOf -1 and so the whole
			// name, so "manual" is false.
			String ext = nombreFichero.substring(indice+1, nombreFichero.length());
			if (ext.toLowerCase().equals("zip"))
			{
				resultado = true;
			}
		}
		return resultado;
	}

	/** Devuelve el fichero comprimido, o null si no hay solo uno
	 */
	public File getDocComprimido()
	{
		if ( this.haySoloUnDocComprimido() )
		{
			// Safe to cast only because position 0 of documentos is expected to hold a File
			// matching nombres at position 0.
			return (File)this.getDocumentos().get(0);

		}
		else
		{
			return null;
		}
	}


	public void setDocumentos(ArrayList documentos) {
		this.documentos = documentos;
	}

	public ArrayList getDocumentos() {
		return documentos;
	}

	public void setNombres(ArrayList nombres) {
		this.nombres = nombres;
	}

	public ArrayList getNombres() {
		return nombres;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
