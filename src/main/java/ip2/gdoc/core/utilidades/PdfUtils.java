/*
 * Builds, merges and edits PDFs held in memory with the com.lowagie PDF API. createPDFError
 * renders a notice that an attachment is damaged. The Adjunto overload of concatenarPDF appends
 * that notice when the attachment cannot be merged. createReader, createStamper and closeStamper
 * are used in that order: the stamper writes into the caller's ByteArrayOutputStream, which holds
 * a complete PDF only after closeStamper. Library failures are rethrown as GestorDocException.
 */
package ip2.gdoc.core.utilidades;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfCopyFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSmartCopy;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import ip2.gdoc.core.beans.Adjunto;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdfUtils {

    private static final Logger log = LoggerFactory.getLogger(PdfUtils.class);

    public static byte[] createPDFError(String descripcion) throws GestorDocException {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            Document document = new Document();
            PdfWriter.getInstance(document, baos);
            document.open();
            // The description is inserted verbatim between quotes.
            document.add(new Paragraph("El archivo adjunto \"" + descripcion + "\" está dañado y no puede ser mostrado."));
            document.close();

            // The bytes are read only after document.close() has finished writing the file.
            return baos.toByteArray();
        } catch (Exception e) {
            throw new GestorDocException("Error al crear PDF de error. ", e);
        } finally {
            IOUtils.closeQuietly(baos);
        }
    }

    /**
     * Appends every page of fichero2 after every page of fichero1. When fichero2 is null, the
     * first array itself is returned. Both inputs lose form fields, annotations and usage rights
     * before copying, so the output carries page content only.
     */
    public static byte[] concatenarPDF(byte[] fichero1, byte[] fichero2) throws GestorDocException {
        ByteArrayOutputStream baos = null;
        try {
            if (fichero2 == null) {
                return fichero1;
            }
            PdfReader reader1 = new PdfReader(fichero1);
            PdfReader reader2 = new PdfReader(fichero2);

            // This cleanup drops unreferenced objects and stops pages from sharing content streams
            // before they are imported.
            reader1.removeUnusedObjects();
            reader1.removeFields();
            reader1.removeAnnotations();
            reader1.removeUsageRights();
            reader1.eliminateSharedStreams();

            reader2.removeUnusedObjects();
            reader2.removeFields();
            reader2.removeAnnotations();
            reader2.removeUsageRights();
            reader2.eliminateSharedStreams();

            baos = new ByteArrayOutputStream();
            Document document = new Document();

            // PdfSmartCopy writes identical resources, such as fonts or images used by both files,
            // only once.
            PdfCopy copy = new PdfSmartCopy(document, baos);
            document.open();

            // Turns on full compression for the output being written.
            copy.getDirectContent().getPdfWriter().setFullCompression();

            int n;
            n = reader1.getNumberOfPages();
            // Page numbers are 1-based, so the loop runs from 1 to n inclusive.
            for (int i = 1; i <= n; i++) {
                copy.addPage(copy.getImportedPage(reader1, i));
            }
            reader1.close();

            n = reader2.getNumberOfPages();
            for (int i = 1; i <= n; i++) {
                copy.addPage(copy.getImportedPage(reader2, i));
            }
            // Closing the document writes the end of the file, so baos is complete only after this
            // call.
            document.close();

            reader2.close();

            return baos.toByteArray();

        } catch (Exception e) {
            throw new GestorDocException("Error al concatenar PDF. ", e);
        } finally {
            IOUtils.closeQuietly(baos);
        }
    }

    /**
     * Merges the Base64-decoded attachment after fichero1 using PdfCopyFields. Unlike the
     * byte-array overload, this path does not strip fields or annotations first. A null attachment
     * returns fichero1 unchanged.
     */
    public static byte[] concatenarPDF(byte[] fichero1, Adjunto adjunto) throws GestorDocException {
        ByteArrayOutputStream baos = null;
        try {
            if (adjunto == null) {
                return fichero1;
            }
            PdfReader reader1 = new PdfReader(fichero1);
            PdfReader reader2 = new PdfReader(Base64.decodeBase64(adjunto.getData()));

            baos = new ByteArrayOutputStream();
            PdfCopyFields copy = new PdfCopyFields(baos);
            copy.addDocument(reader1);
            copy.addDocument(reader2);

            copy.close();

            return baos.toByteArray();
        } catch (Exception e) {
            // Any failure, including an undecodable or non-PDF attachment, appends a notice page
            // naming the attachment instead. If fichero1 itself cannot be read, this retry fails
            // too and throws GestorDocException.
            return concatenarPDF(fichero1, createPDFError(adjunto.getDescripcion()));
        } finally {
            IOUtils.closeQuietly(baos);
        }
    }

    public static boolean esPDF(byte[] doc) throws GestorDocException {

        boolean esPDF = false;
        try {
            if (doc != null) {
                String str = new String(doc);

                // Only the marker at offset 0 is checked, so any bytes before it make the result
                // false.
                esPDF = str.startsWith("%PDF-");

            }
            return esPDF;
        } catch (Exception e) {
            throw new GestorDocException("Error al evaluar si es un PDF el documento", e);
        }
    }

    /**
     * Reads the whole stream into memory and closes it whether or not reading succeeds.
     */
    public static PdfReader createReader(InputStream is) throws GestorDocException {
        try {
            return createReader(IOUtils.toByteArray(is));
        } catch (IOException e) {
            throw new GestorDocException("Error al crear el PDFReader", e);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    public static PdfReader createReader(byte[] b) throws GestorDocException {
        PdfReader reader = null;
        try {
            reader = new PdfReader(b);
            return reader;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear el PDFReader", e);
        }

    }

    /**
     * The stamper writes the modified PDF into baos; finish it with closeStamper.
     */
    public static PdfStamper createStamper(PdfReader reader, ByteArrayOutputStream baos) throws GestorDocException {
        PdfStamper stamper = null;
        try {
            stamper = new PdfStamper(reader, baos);

            return stamper;
        } catch (Exception e) {
            throw new GestorDocException("Error al crear el PdfStamper", e);
        }
    }

    /**
     * Flattening turns form fields into plain page content. These settings must come before
     * close(), which writes the output.
     */
    public static void closeStamper(PdfStamper stamper) throws GestorDocException {
        try {
            stamper.setFormFlattening(true);
            stamper.setFullCompression();
            stamper.getReader().removeUnusedObjects();
            stamper.getReader().removeUsageRights();
            stamper.getReader().eliminateSharedStreams();
            stamper.close();
        } catch (Exception e) {
            throw new GestorDocException("Error al cerrar el PdfStamper", e);
        }
    }
}
