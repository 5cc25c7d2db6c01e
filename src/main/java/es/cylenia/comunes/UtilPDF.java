package es.cylenia.comunes;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Utilidades con PDF
 */
public class UtilPDF {
	
	/**
	 * Testea un PDF para ver si es "resistente" a fallos
	 * @param pdf
	 * @param b64
	 * @return
	 */
	public static boolean checkDocWithItext(byte[] pdf, boolean b64) {
		PdfReader pd;

		// Fewer than two bytes are rejected before any decoding or parsing.
		if ((pdf == null) || (pdf.length<2)) {
			return false;
		}
		try {
			byte[] p = pdf;
			if (b64) {
				p = SIAUtils.decodificarBase64(pdf);
			}
			// Only parsing is tested; any exception, including a failed Base64 decode, yields
			// false.
			pd = new PdfReader(p);
			pd.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Testea un PDF escribiendo en todas las paginas del documento
	 * @param pdf
	 * @return
	 */
	public static boolean testWrite(byte[] pdf) {
		PdfStamper pdfStamper;
	    PdfReader pdfReader;
	    PdfContentByte canvas;
	    boolean canWrite = false;
	    
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
		    pdfReader = new PdfReader(new ByteArrayInputStream(pdf));
		    pdfStamper = new PdfStamper(pdfReader,os);
		
            // Pages are numbered from 1. Writes an "X" at (10,10) beneath each page's content; the
            // stamped output in os is discarded.
            for (int i = 1; i <= pdfReader.getNumberOfPages(); i++) {
                canvas = pdfStamper.getUnderContent(i);
                ColumnText.showTextAligned(canvas, com.lowagie.text.Element.ALIGN_CENTER, new Phrase("X"), 10, 10, 0);
            }
            pdfStamper.close();
            
            // Reached only if stamping every page and closing succeeded; runtime exceptions are
            // not caught and propagate.
            canWrite = true;
	
		} catch (IOException e) {
			//no se puede leer
			
		} catch (DocumentException e) {
			//no se puede escribir
		}
		return canWrite;
	}

	/**
	 * Indica si el array de bytes es un PDF
	 * @param content
	 * @return
	 */
	public static boolean isPDF(byte[] content) {
		// The length test runs first, so reading bytes 0 to 6 cannot go out of bounds; content
		// shorter than 64 bytes is never taken as a PDF.
		boolean result = false;
		//Empieza por %PDF-1.
		if ((content.length<64) || (content[0]!='%') || (content[1]!='P') || (content[2]!='D') || (content[3]!='F') || (content[4]!='-') || (content[5]!='1') || (content[6]!='.')) {
			//no es un pdf
		} else {
			result = true;
		}
		return result;
	}
}
