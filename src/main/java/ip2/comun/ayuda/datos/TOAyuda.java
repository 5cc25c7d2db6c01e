/*
 * Holds a help record's project and resource codes, title and text, and serves it as a byte
 * stream. getStream first looks for a per-resource XML file under the DIR_AYUDA directory. When
 * that file is missing, or its path resolves outside that directory, it falls back to XML that
 * toXML builds from the object's own fields.
 */
package ip2.comun.ayuda.datos;

import ip2.comun.config.negocio.ComponenteConfiguracion;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/** Informacion de ayuda
 */
public class TOAyuda implements TOAyudaWriter {

	private String CODPRY         = null;
	private String CODREC         = null;
	private String TITAYUDA       = null;
	private String TXTAYUDA   	  = null;



	/**
	 * @see ip2.comun.ayuda.datos.TOAyudaWriter#getStream()
	 */
	public InputStream getStream() throws Exception
	{

		try
		{
			String strDirAyuda = ComponenteConfiguracion.getInstancia().getParametro("DIR_AYUDA");
			// For DIR_AYUDA "/ayuda", CODPRY "P1" and CODREC "R2", this gives
			// "/ayuda/AyudaBDP1_R2.xml"; a null code appears as the text "null" in the name.
			String strDirFichero = strDirAyuda + "/AyudaBD"+this.getCODPRY()+"_"+this.getCODREC()+".xml";
			File fichero = new File(strDirFichero);
			// A code such as "../x" would make the canonical path leave the help directory;
			// throwing FileNotFoundException here sends that case to the same XML fallback as a
			// missing file.
			if (!estaEnDirectorio(new File(strDirAyuda + "/"), fichero)) {
				throw new FileNotFoundException(strDirFichero);
			}
			return new FileInputStream(fichero);

		} catch (FileNotFoundException e) {
			  String xml = this.toXML();

			// ISO-8859-1 matches the encoding declared in the prolog that toXML writes.
			return new ByteArrayInputStream(xml.getBytes("ISO-8859-1"));
		}
	}
	/**
	 * Compares canonical paths, so "." and ".." are resolved first; the added trailing separator
	 * keeps "/ayuda2/x" from matching the base "/ayuda".
	 */
	private static boolean estaEnDirectorio(File directorio, File fichero) throws IOException {
		String base = directorio.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return fichero.getCanonicalPath().startsWith(base);
	}

	/**Retorna el obeto en formato xml, utilizando reflection
	 */
	public String toXML() throws Exception{
	  String ELEMENTO = getClass().getName();
	  int posicionNombre = ELEMENTO.lastIndexOf(".")+1;
	  ELEMENTO = ELEMENTO.substring(posicionNombre);
	  String xml = "<?xml version='1.0' encoding='ISO-8859-1' ?>";

	  xml += "<" + ELEMENTO + " ";
	  // Attribute order follows getDeclaredFields, which Java does not promise to be declaration
	  // order. Null fields fail every instanceof test and are left out, so a record with only its
	  // codes set yields <TOAyuda CODPRY='P1' CODREC='R2' />.
	  Field[] atributos = this.getClass().getDeclaredFields();
	  for (int x = 0; x< atributos.length; x++) {
		String ATRIBUTO = atributos[x].getName();
		Object oVALOR = atributos[x].get(this);

		if (oVALOR instanceof String || oVALOR instanceof Number || oVALOR instanceof Boolean || oVALOR instanceof Character){

			String VALOR = (oVALOR == null) ? new String():oVALOR.toString();
			VALOR = TORecurso.escapar(VALOR);
			xml += ATRIBUTO + "='" + VALOR + "' ";
		}
	  }; //for

	  xml += "/>";
	  return xml;
	}

	public TOAyuda(String CODPRY, String CODREC) {
		this.CODPRY = CODPRY;
		this.CODREC = CODREC;
	}

	public TOAyuda(String CODPRY, String CODREC, String TITAYUDA, String TXTAYUDA) {
		this.CODPRY = CODPRY;
		this.CODREC = CODREC;
		this.TITAYUDA = TITAYUDA;
		this.TXTAYUDA = TXTAYUDA;
	}



	public void setCODPRY(String CODPRY) {
		this.CODPRY = CODPRY;
	}

	public String getCODPRY() {
		return CODPRY;
	}

	public void setCODREC(String CODREC) {
		this.CODREC = CODREC;
	}

	public String getCODREC() {
		return CODREC;
	}

	public void setTITAYUDA(String TITAYUDA) {
		this.TITAYUDA = TITAYUDA;
	}

	public String getTITAYUDA() {
		return TITAYUDA;
	}

	public void setTXTAYUDA(String TXTAYUDA) {
		this.TXTAYUDA = TXTAYUDA;
	}

	public String getTXTAYUDA() {
		return TXTAYUDA;
	}
}
