package es.cylenia.core.test;

import es.cylenia.core.comunes.XMLInfo;
import es.cylenia.core.dialog.SIASelectFile;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLSignatureInfo;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.awt.Frame;

import org.w3c.dom.Document;

/**
 * <p>T&iacute;tulo: SIA</p>
 * <p>Descripci&oacute;n: Clase Utilizada para el probar el API XML en el cometido especifico de obtener informaci&oacute;n de la firma XML.</p>
 */
public class SIATestInfoXML {

	/**
	 * <p>Pide un fichero XML y escribe junto a &eacute;l la informaci&oacute;n de sus firmas.</p>
	 */
	public static void main(String[] args) {
		// creamos la ventana to select file...
		SIASelectFile ventanaFichero = null;
		String ficheroaLeer;
		Document doc;
		byte[] aFich;
		Document todoInfo;
		try {
			ventanaFichero = new SIASelectFile(new Frame());
			ventanaFichero.setModal(true);
			// show() blocks because the dialog is modal, so sPathFichero is read only after the
			// user closes it.
			ventanaFichero.show(); // el modal espera...
			ficheroaLeer = ventanaFichero.sPathFichero;
			toLog("Fichero xml a leer: " + ficheroaLeer);
			// Results are written next to the input by appending suffixes, so a.xml yields
			// a.xml.informacion.xml and a.xml.infoFirmas.xml.
			byte[] bDocXML = SIAUtils.readFromFile(ficheroaLeer, false);
			doc = SIAXMLUtils.byteArrayToDocument(bDocXML,false);

			todoInfo = SIAXMLSignatureInfo.obtenerInfoSignatures(doc);
			aFich = SIAXMLUtils.docToBinary(todoInfo,null);
			// new String(aFich) decodes with the platform default charset.
			SIAUtils.writeToFile(ficheroaLeer + ".informacion.xml",new String(aFich),false);

			todoInfo = XMLInfo.obtenerInfoFirmas(doc);
			aFich = SIAXMLUtils.docToBinary(todoInfo,null);
			SIAUtils.writeToFile(ficheroaLeer + ".infoFirmas.xml",new String(aFich),false);

			toLog("Hemos llegado al final sin excepciones ....");
		} catch (RuntimeException e) {
			toLog("(Exception)Error!!!!!!!!!!!!!!.");
			e.printStackTrace();
		} catch (SIAException e) {
			toLog("(Exception)Error!!!!!!!!!!!!!!.");
			e.printStackTrace();
		}
		// The dialog is disposed after success and after handled errors alike, and System.exit
		// then ends the process that the AWT Frame would otherwise keep alive.
		if (ventanaFichero != null) {
			ventanaFichero.dispose();
			ventanaFichero=null;
		}
		toLog("Fin de método...");
		System.exit(0);
	}

	private static void toLog(String texto) {
		System.out.println(texto);
	}

}
