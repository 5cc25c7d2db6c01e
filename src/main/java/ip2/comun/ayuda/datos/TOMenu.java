/*
 * A resource copy that streams a project's menu page from the DIR_AYUDA directory and records when
 * it was created or last reset with resetTime.
 */
package ip2.comun.ayuda.datos;

import ip2.comun.config.negocio.ComponenteConfiguracion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class TOMenu extends TORecurso implements TOAyudaWriter{
	private long time = 0;

	public TOMenu(TORecurso toRecurso) {
		super(toRecurso);
	    this.resetTime();
	}

	public void resetTime() {
		time = System.currentTimeMillis();
	}
	/**
	  * @see ip2.comun.ayuda.datos.TOAyudaWriter#getStream()
	  */
	 public InputStream getStream() throws Exception{
		String strDirAyuda = ComponenteConfiguracion.getInstancia().getParametro("DIR_AYUDA");
		// For DIR_AYUDA "/ayuda" and CODPRY "P1", this reads "/ayuda/menuP1.html". Unlike TOAyuda
		// there is no fallback, so a missing file, or one resolving outside the directory, ends in
		// FileNotFoundException for the caller.
		String strDirFichero = strDirAyuda + "/menu"+this.getCODPRY()+".html";
		File fichero = new File(strDirFichero);
		if (!estaEnDirectorio(new File(strDirAyuda + "/"), fichero)) {
			throw new FileNotFoundException(strDirFichero);
		}
		return new FileInputStream(fichero);

	 }

	private static boolean estaEnDirectorio(File directorio, File fichero) throws IOException {
		String base = directorio.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return fichero.getCanonicalPath().startsWith(base);
	}

	public long getTime() {
		return time;
	}
}
