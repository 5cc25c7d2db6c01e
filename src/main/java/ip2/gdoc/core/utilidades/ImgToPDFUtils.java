/*
 * Converts a Base64-encoded image into a single-page PDF, also returned Base64-encoded. It decodes
 * the image, adds it to an iText Document that writes into an in-memory stream, and encodes the
 * finished bytes.
 */
package ip2.gdoc.core.utilidades;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.codec.BmpImage;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.ByteArrayOutputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImgToPDFUtils {

	private static final Logger log = LoggerFactory.getLogger(ImgToPDFUtils.class);
		
	/**
	 * Método que recibe una IMAGEN en base64 y devuelve un PDF tambien codificado en base64
	 * @param tipo
	 * @param img
	 * @return 
	 */
	public static byte[] convertPDF(String tipo,byte[] img)throws GestorDocException  {
		byte[] imgPdf = null;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Document doc = new Document();
			// The writer must be attached before open(), so that everything added to doc is
			// written into baos.
			PdfWriter.getInstance(doc, baos);
			doc.open();
			Image convertImg = null;
			if(tipo.equalsIgnoreCase("BMP")){
				// BMP goes through its dedicated decoder, while the other types are read by
				// Image.getInstance from the decoded bytes.
				convertImg = BmpImage.getImage(Base64.decodeBase64(img));
			}else if(tipo.equalsIgnoreCase("GIF") || tipo.equalsIgnoreCase("JPG") || tipo.equalsIgnoreCase("PNG")){
				convertImg = Image.getInstance(Base64.decodeBase64(img));
			}
			doc.add(convertImg);		
			doc.close();
			// baos holds the complete PDF only after close() has written it out, so the encoding
			// must come after close.
			imgPdf = Base64.encodeBase64(baos.toByteArray());
			
		} catch (Exception e) {
			throw new GestorDocException("ERROR al convertir Imagen a PDF",e);
		} finally {
			IOUtils.closeQuietly(baos);
		}
		
		return imgPdf;
	}
}
