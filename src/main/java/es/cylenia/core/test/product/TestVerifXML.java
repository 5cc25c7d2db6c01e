/*
 * Checks signed XML against the XMLDSig and XAdES schemas, either for one file or for every .xml
 * file under a directory. With the flags as set in main, the user picks one file in a dialog, and
 * a log file named after that file receives the output. In directory mode the tree is walked, a
 * banner is printed for each file, and each failure is logged before the walk moves on. Setting
 * validarEsquemas to false turns schema checking off, leaving only the file read.
 */
package es.cylenia.core.test.product;

import es.cylenia.core.comunes.VerifyXML;
import es.cylenia.core.dialog.SIASelectFile;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.schemas.XadesSchemaValidator;

import java.awt.Frame;
import java.io.File;

/**
 * <p>Titulo: TestVerifXML</p>
 * <p>Descripcion: Prueba de verificacion de ficheros XML firmados.
 *
 * </p>
 */
public class TestVerifXML {

	/**
	 * Public so other code can switch schema checking off before it calls verificarDocumento or
	 * verificarDirectorioXML.
	 */
	public static boolean validarEsquemas = true;

	public static void main(String[] arg) {
		boolean verificaDirectorio = false;

		try {
			String ficheroaVerificar = "";	 
			boolean pidoFichero = true;
			boolean borrarLogAnterior = true;

			//Configuramos el logger
			SIALogger.setProperty("SIALogLevel", String.valueOf(3));
			SIALogger.setProperty("SIALogsToFile", String.valueOf(1));
			SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
			SIALogger.setProperty("SIAPrintDate", String.valueOf(1));
						
			
			// When enabled, this branch logs to a file inside the directory, walks it and exits,
			// so the single-file code below is not reached.
			if (verificaDirectorio) {
				ficheroaVerificar = "C:\\pruebas\\c_x_xl";
				String ficheroLog = ficheroaVerificar + "\\VerificandoDirectorio.log";
				// Removes any earlier log so each run starts a fresh file; delete just returns
				// false when there is nothing to remove.
				if (borrarLogAnterior) new File(ficheroLog).delete();
				SIALogger.setProperty("SIALogFile",ficheroLog);
				//Verificamos el directorio
				verificarDirectorioXML(ficheroaVerificar);	
				System.exit(0);
			}
			if (pidoFichero) {
				SIASelectFile ventanaFichero = new SIASelectFile(new Frame());
				ventanaFichero.setModal(true);
				ventanaFichero.show();
				ficheroaVerificar = ventanaFichero.sPathFichero;
				ventanaFichero = null;
			}else {

				//Verifico el fichero particular.
				ficheroaVerificar = "D:\\SIA-Producto\\temp\\pruebasFirmar\\Usuarios.xml.Producto.xml";
			}

			// Cuts the last four characters and adds a suffix, so "firma.xml" gives
			// "firma-Verificado.log". The path must therefore be at least four characters long.
			String ficheroLog = ficheroaVerificar.substring(0,ficheroaVerificar.length()-4) + "-Verificado.log";
			if (borrarLogAnterior) new File(ficheroLog).delete();
			SIALogger.setProperty("SIALogFile",ficheroLog);
			
			
			// Called only after the log file is set, so its messages go to that file.
			verificarDocumento(ficheroaVerificar);

		} catch (SIAException ex) {
			// Errors from reading or validation end up here; main still exits with status 0 below.
			SIALogger.println(1,"(SIAException)Error en la verificación.");
			SIALogger.println(1,ex.getDescription());
			SIALogger.println(1,ex.getStack());
		} catch (Exception ex) {
			SIALogger.println(1,"(Exception)Error en la verificación.");
			SIALogger.println(1,ex.toString());
			ex.printStackTrace();
		}
		System.exit(0);
	}

	public static void verificarDocumento(String ficheroaVerificar) throws SIAException {

		SIALogger.println(3,"Fichero a verificar: " + ficheroaVerificar);
		VerifyXML  verify = new VerifyXML();

		//Leo el fichero xml
		byte[] bDocXML = SIAUtils.readFromFile(ficheroaVerificar,false);

		//Valido los esquemas
		if (validarEsquemas) {
			SIALogger.println(3,"Vamos a validar esquemas XMLDSig y XAdES.");
			// The success message below is logged only if validateSchemas returns without
			// throwing; an SIAException goes to the caller.
			XadesSchemaValidator.validateSchemas(bDocXML);
			SIALogger.println(3,"Se han validado correctamente los esquemas.");			
		}
	}

	/**
	 * Recurses into subdirectories and verifies only names ending in ".xml", each inside its own
	 * try, so one failure doesn't end the walk.
	 */
	public static void verificarDirectorioXML(String ficheroaFirmar) {
		File fActual = new File(ficheroaFirmar);
		if (fActual.isDirectory()) {
			File listaFicheros[] = fActual.listFiles();
			for (int i=0;i<listaFicheros.length;i++) {
				//Para cada fichero verifico
				verificarDirectorioXML(listaFicheros[i].getAbsolutePath());
			}
		}else{
			if (ficheroaFirmar.endsWith(".xml")) {
				try {
					// The banner goes straight to the console and not through the logger.
					System.out.println("------------------------------ VERIFICADO FICHERO "+ficheroaFirmar+" -------------------------");					
					System.out.println("------------------------------ VERIFICADO FICHERO "+ficheroaFirmar+" -------------------------");					
					System.out.println("------------------------------ VERIFICADO FICHERO "+ficheroaFirmar+" -------------------------");					
					System.out.println("------------------------------ VERIFICADO FICHERO "+ficheroaFirmar+" -------------------------");					
				
					verificarDocumento(ficheroaFirmar);
				}catch (SIAException ex) {
					SIALogger.println(1,"(SIAException)Error en la verificación.");
					SIALogger.println(1,ex.getDescription());
					SIALogger.println(1,ex.getStack());
				}catch (Exception ex) {
					SIALogger.println(1,"(Exception)Error en la verificación.");
					SIALogger.println(1,ex.toString());
					ex.printStackTrace();					
				}
			}
		}
	}

}
