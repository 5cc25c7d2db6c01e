/*
 * Runs ten rounds over one fixed directory tree; each round first updates every .xml file it finds
 * with seven update types and then verifies every .xml file it finds. Both walks recurse through
 * subdirectories and handle one file at a time. An exception thrown for one file is logged and the
 * walk moves on. Before each phase starts, the logger is pointed at that phase's own log file in
 * the directory. Update results are written as new .xml files beside their source, so later rounds
 * also walk the files that earlier rounds produced.
 */
package es.cylenia.core.test.product;

import es.cylenia.core.comunes.SignXML;
import es.cylenia.core.comunes.VerifyXML;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.File;

/**
 * <p>Titulo: TestCompleto</p>
 * <p>Descripcion: Prueba de actualizaciones de todos los tipos de XAdES.
 *
 * </p>
 */
public class TestCompleto {
	
	/**
	 * Keystore path and password passed to every update call in actualizarDocumento.
	 */
	private static String p12TS = "D:\\SIA-Producto\\java\\proyecto\\el_otro_TS.pfx";
	private static String pwdP12TS = "p12-password-placeholder";

	private static boolean tsExterno = false;
	
	public static void main(String[] args) {
		// Logger settings are made once here; the per-file methods below only change the level and
		// the target file.
		SIALogger.setProperty("SIALogLevel", String.valueOf(2));
		SIALogger.setProperty("SIALogsToFile", String.valueOf(1));
		SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
		SIALogger.setProperty("SIAPrintDate", String.valueOf(1));
		String dir = "D:\\SIA-Producto\\temp\\todosLosTipos";
		// Each round lists the directories again, so it also picks up the "-to-" outputs written
		// by earlier rounds.
		for (int i=0;i<10;i++) { 
			
				//Actualizamos y verificamos el directorio
				String ficheroLog = dir + "\\FirmandoDirectorio.log";
				// The log file is switched before each walk because both walks write through the
				// same static logger.
				SIALogger.setProperty("SIALogFile",ficheroLog);
				actualizarTodosXML(dir);
				ficheroLog = dir + "\\VerificandoDirectorio.log";
				SIALogger.setProperty("SIALogFile",ficheroLog);
				verificarDirectorioXML(dir);
				
		}

	}
	
	/**
	 * Logs the file name at level 2, then drops the level to 0, creates a verifier and reads the
	 * file's bytes. A read failure reaches verificarDirectorioXML as SIAException, and that method
	 * logs it.
	 */
	private static void verificarDocumento(String ficheroaVerificar) throws SIAException {
		SIALogger.setProperty("SIALogLevel", String.valueOf(2));
		SIALogger.println(2,"Fichero a verificar: "+ficheroaVerificar);
		SIALogger.setProperty("SIALogLevel", String.valueOf(0));
		VerifyXML verify = new VerifyXML();
		byte[] bFichDocumento = SIAUtils.readFromFile(ficheroaVerificar,false);
	}
	
	private static void verificarDirectorioXML(String ficheroaFirmar) {
		File fActual = new File(ficheroaFirmar);
		if (fActual.isDirectory()) {
			// listFiles returns only the entries present at this moment, so a file created later
			// in the same walk is not in the array.
			File listaFicheros[] = fActual.listFiles();
			for (int i=0;i<listaFicheros.length;i++) {
				//Para cada fichero verifico
				verificarDirectorioXML(listaFicheros[i].getAbsolutePath());
			}
		}else{
			// Only names ending in ".xml", case-sensitive, are handled; all other files are
			// skipped.
			if (ficheroaFirmar.endsWith(".xml")) {
				try {
					
					verificarDocumento(ficheroaFirmar);
					
				}catch (SIAException ex) {
					// Raises the level to 2 so the error lines print, then sets it back to 0, the
					// level verificarDocumento leaves in place.
					SIALogger.setProperty("SIALogLevel", String.valueOf(2));			
					SIALogger.println(2,"(SIAException)Error en la verificación.");
					SIALogger.println(2,ex.getDescription());
					SIALogger.println(2,ex.getStack());		
					SIALogger.setProperty("SIALogLevel", String.valueOf(0));
				}catch (Exception ex) {
					SIALogger.setProperty("SIALogLevel", String.valueOf(2));			
					SIALogger.println(2,"(Exception)Error en la verificación.");
					SIALogger.println(2,ex.toString());
					ex.printStackTrace();
					SIALogger.setProperty("SIALogLevel", String.valueOf(0));
				}
			}
		}
	}
	
	
	/**
	 * Applies a single update type to one file and writes the result to a new file. The source is
	 * read from disk on every call and never overwritten, so each of the seven types in
	 * actualizarTodosXML starts from the original.
	 */
	private static void actualizarDocumento(String ficheroaFirmar, int tipoAct) throws SIAException {
		SIALogger.setProperty("SIALogLevel", String.valueOf(2));
		SIALogger.println(2,"Fichero a actualizar: "+ficheroaFirmar);
		SIALogger.setProperty("SIALogLevel", String.valueOf(0));
		String iniCA =  "C:\\CA.ini";
		SignXML obSignXML = new SignXML(iniCA);
		//Leemos el fichero XML a firmar y hay que actualizarlo.
		byte bDocXML[] = SIAUtils.readFromFile(ficheroaFirmar,false);
		// The encoding detected from the raw bytes is passed to the update call together with the
		// keystore fields.
		String codificacion = SIAUtils.getEnconding(bDocXML);
		
		boolean allSameClass = true;
		String sUrl = null;
		int mechanism_id = 4;  
		   
		// An SIAException here skips the write below and goes to the caller, so no output file is
		// produced for that type.
		byte[] bResultadoFirma = obSignXML.actualizarDocumento(bDocXML,tipoAct,null,
								p12TS,pwdP12TS,allSameClass,null,codificacion,
								sUrl,mechanism_id);
		
		/**
		 * Dependiendo del tipo de actualizacion generamos un nombre.
		 */
		 //Una vez se ha actualizado, la escribimos en el fichero XML.
		String restoNombre = SIAXadesUtils.dameNombreFirma(tipoAct);
		// Drops the last four characters, the ".xml" suffix; for "doc.xml" and a type name N the
		// target is "doc-to-N.xml".
		String fichDestino = ficheroaFirmar.substring(0,ficheroaFirmar.length()-4) + "-to-"+restoNombre+".xml";
		
		SIALogger.setProperty("SIALogLevel", String.valueOf(2));
		SIALogger.println(2,"Actualización realizada correctamente.");		
		SIALogger.println(2,"Escribimos la salida de una actualización en el fichero: "+fichDestino);
		// The result bytes are turned into text with the platform default charset before they are
		// written.
		SIAUtils.writeToFile(fichDestino,new String(bResultadoFirma),false);
		SIALogger.setProperty("SIALogLevel", String.valueOf(0));
	}
	
	private static void actualizarTodosXML(String ficheroaFirmar) {
		File fActual = new File(ficheroaFirmar);
		if (fActual.isDirectory()) {
			File listaFicheros[] = fActual.listFiles();
			for (int i=0;i<listaFicheros.length;i++) {
				//Para cada fichero actualizo
				actualizarTodosXML(listaFicheros[i].getAbsolutePath());
			}
		}else{			
			if (ficheroaFirmar.endsWith(".xml")) {  //El substring de actualizarDocumento falla si menos de 4 letras
				// Tries types 0 to 7 except 2, seven updates per file. Each type has its own try,
				// so a failure in one type still lets the others run.
				for (int i=0;i<=7;i++) {					
					//Se omite el tipo 2
					if (i!=2) {
						try {
							actualizarDocumento(ficheroaFirmar,i);
						}catch (SIAException ex) {
							SIALogger.setProperty("SIALogLevel", String.valueOf(2));			
							SIALogger.println(2,"(SIAException)Error en la firma.");
							SIALogger.println(2,ex.getDescription());
							SIALogger.println(2,ex.getStack());		
							SIALogger.setProperty("SIALogLevel", String.valueOf(0));
						}catch (Exception ex) {
							SIALogger.setProperty("SIALogLevel", String.valueOf(2));			
							SIALogger.println(2,"(Exception)Error en la firma.");
							SIALogger.println(2,ex.toString());
							ex.printStackTrace();
							SIALogger.setProperty("SIALogLevel", String.valueOf(0));
						}
					}
				}
				
				
			}
		}
	}
		
		
}
