package es.cylenia.core.browser.utils;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

/**
 *Gestiona m&eacute;todos de acceso a sistema de archivos en navegadores con JVM de SUN.
 */
public class SIABrowserUtilsSUN extends SIABrowserUtils {

    /**
     *Escribe un texto en un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param text Texto a escribir
     *@param base64 Indica si el texto debe pasar a BASE64 antes de ser escrito
     */
	public void writeToFile (String sFile, final String text, final boolean base64) throws SIAException {
		SIALogger.println (3, "");
		final String fsFile = sFile;
		final String fText = text;
		final boolean fBase64 = base64;
		try {
			AccessController.doPrivileged(new PrivilegedExceptionAction() {

				public Object run() throws SIAException {
					SIAUtils.writeToFile(fsFile, fText,fBase64);
					return null;
				}

			});

		}
		catch (PrivilegedActionException pae) {
			throw new SIAException (pae.getException(), "113");
		}
		catch (Exception e) {
			throw new SIAException (e, "113");
		}
	 }
    /**
     *Escribe un texto en un archivo en su codificación por defecto.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param text Texto a escribir
     */
	public void writeToFile (final String sFile, final byte [] text) throws SIAException {
		SIALogger.println (3, "");
		final String fsFile = sFile;
		try {
			AccessController.doPrivileged(new PrivilegedExceptionAction() {

				public Object run() throws SIAException {
					SIAUtils.writeToFile(fsFile, text);
					return null;
				}

			});

		}
		catch (PrivilegedActionException pae) {
			throw new SIAException (pae.getException(), "113");
		}
		catch (Exception e) {
			throw new SIAException (e, "113");
		}
	}

    /**
     *Lee un texto de un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param encoding Código de página de destino
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
	public final String readFromFile (final String sFile, final String encoding, final boolean unBase64) throws SIAException {
		SIALogger.println (3, "");
		final String [] ftoOut = {null};
		try {
			final String fsFile = sFile;
			final String fEncoding = encoding;
			final boolean fBase64 = unBase64;
			AccessController.doPrivileged( new PrivilegedExceptionAction() {

				public Object run() throws SIAException {
					ftoOut[0] = SIAUtils.readFromFile(fsFile, fEncoding, fBase64);
					return null;
				}

			});

		}
		catch (PrivilegedActionException pae) {
			throw new SIAException (pae.getException(), "110");
		}
		catch (Exception e) {
			throw new SIAException (e, "110");
		}
		return ftoOut[0];
	}
     /**
     *Lee un texto de un archivo en su codificación por defecto.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
	public final byte[] readFromFile (final String sFile, final boolean unBase64) throws SIAException {
		SIALogger.println (3, "");
		final byte[][] ftoOut = {null};
		try {
			final String fsFile = sFile;
			final boolean fBase64 = unBase64;
			AccessController.doPrivileged( new PrivilegedExceptionAction() {

				public Object run() throws SIAException {
					ftoOut[0] = SIAUtils.readFromFile(fsFile, fBase64);
					return null;
				}

			});

		}
		catch (PrivilegedActionException pae) {
			throw new SIAException (pae.getException(), "110");
		}
		catch (Exception e) {
			throw new SIAException (e, "110");
		}
		return ftoOut[0];
	}

	public void createFolder( final String path,final String folderName) throws SIAException {
		SIALogger.println (3, "");

		try {
			AccessController.doPrivileged( new PrivilegedExceptionAction() {

				public Object run() throws SIAException {
					SIAUtils.createFolder(path,folderName);
					return null;
				}

			});

		}
		catch (PrivilegedActionException pae) {
			throw new SIAException (pae.getException(), "113");
		}
		catch (Exception e) {
			throw new SIAException (e, "113");
		}
	
	}
}
