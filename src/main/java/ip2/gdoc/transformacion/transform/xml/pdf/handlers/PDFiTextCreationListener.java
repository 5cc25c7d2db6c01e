/*
 * Handles the renderer's PDF writer lifecycle. It switches on full compression and opens the
 * writer before rendering, and closes the underlying PdfDocument when the renderer closes.
 */
package ip2.gdoc.transformacion.transform.xml.pdf.handlers;

import com.lowagie.text.pdf.PdfWriter;

import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.PDFCreationListener;

public class PDFiTextCreationListener implements PDFCreationListener {
	@Override
	public void onClose(ITextRenderer itextrenderer) {        
        PdfWriter pdfWriter = itextrenderer.getWriter();
        pdfWriter.getDirectContent().getPdfDocument().close();
	}

	@Override
	public void preOpen(ITextRenderer itextrenderer) {
        PdfWriter pdfWriter = itextrenderer.getWriter();
        pdfWriter.setFullCompression();        
        pdfWriter.open();
	}
}
