/*
 * Asks the user to pick a file in a modal dialog, parses it as XML, extracts its signature
 * information and writes that as XML to a new file beside the source. Errors are printed, the
 * dialog is disposed and the process exits with status 0 in either case.
 */
package es.cylenia.core.test.product;

import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.core.comunes.XMLInfo;
import es.cylenia.core.dialog.SIASelectFile;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import iaik.utils.Util;

import java.awt.Frame;

import org.w3c.dom.Document;

/**
 * <p>Titulo: TestInfoXML</p>
 * <p>Descripcion: Permite obtener un fichero .infoFirmas.xml con la informacion de las firmas.
 *
 * </p>
 */
public class TestInfoXML {

	public static void main(String[] args) {
		SIASelectFile ventanaFichero = null;
		try {
			// Security providers are registered before any XML or signature work runs.
			Initializer.getInstance().setProviders(1);
			
			Util.setEncoding(Util.ISO8859_1);
			
			ventanaFichero = new SIASelectFile(new Frame());
			ventanaFichero.setModal(true);
			// show() on a modal dialog blocks until the user closes it, so the path below is read
			// only after a choice is made.
			ventanaFichero.show();			
			String ficheroaLeer = ventanaFichero.sPathFichero;
			toLog("Fichero xml a leer: "+ficheroaLeer);
			byte[] bDocXML = SIAUtils.readFromFile(ficheroaLeer, false);
			Document doc = SIAXMLUtils.byteArrayToDocument(bDocXML, false);
			Document todoInfo = XMLInfo.obtenerInfoFirmas(doc);
			byte[] aFich = SIAXMLUtils.docToBinary(todoInfo,null);
			// Appends to the full name, so "a.xml" becomes "a.xml.infoFirmas.xml".
			SIAUtils.writeToFile(ficheroaLeer+".infoFirmas.xml", new String(aFich),false);			
			toLog("Hemos llegado al final sin excepciones ....");
			
		}catch (RuntimeException e) {
			toLog("(Exception)Error!!!!!!!!!!!!!!.");
			e.printStackTrace();			
		}catch (SIAException e) {
			toLog("(Exception)Error!!!!!!!!!!!!!!.");
			e.printStackTrace();
		}
		if (ventanaFichero!= null) {
			ventanaFichero.dispose();
			ventanaFichero = null;
		}
		System.out.println("Fin de método.");
		// The explicit exit is needed because the Frame and the dialog start the AWT event thread,
		// which would otherwise keep the JVM running.
		System.exit(0);
	}
	
	private static void toLog(String texto) {
		System.out.println(texto);
	}

}
