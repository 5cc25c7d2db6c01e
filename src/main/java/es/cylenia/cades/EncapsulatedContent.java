/*
 * Holds the data and MIME headers for the content to embed in a CAdES signature, and serialises
 * them as one MIME body part. The setters only store values, and the static encode reads them all
 * at once. The content type defaults to application/octet-stream and the transfer encoding to
 * binary. Description and disposition are written only when they were set.
 */
package es.cylenia.cades;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Contenido a encapsular en la firma CAdES: los datos con sus cabeceras MIME (tipo, codificación
 * de transferencia, descripción y disposición).
 */
public class EncapsulatedContent {

	private byte[] eContent;

	private String transferEncoding = "binary";

	private String description;

	private String contentType = "application/octet-stream";

	private String disposition;

	public void setEContent(byte[] eContent) {
		this.eContent = eContent;
	}

	public void setTransferEncodingBase64() {
		transferEncoding = "base64";
	}

	public void setTransferEncodingBinary() {
		transferEncoding = "binary";
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setDisposition(String disposition) {
		this.disposition = disposition;
	}

	/**
	 * Codifica el contenido como una parte MIME (cabeceras y cuerpo).
	 */
	public static byte[] encode(EncapsulatedContent ec) throws IOException, MessagingException {
		MimeBodyPart parte = new MimeBodyPart();
		// The data source carries the bytes and their type. The Content-Transfer-Encoding header
		// set below makes writeTo encode the body accordingly, for example as base64 after
		// setTransferEncodingBase64.
		parte.setDataHandler(new DataHandler(new ByteArrayDataSource(ec.eContent, ec.contentType)));
		parte.setHeader("Content-Type", ec.contentType);
		parte.setHeader("Content-Transfer-Encoding", ec.transferEncoding);
		if (ec.description != null) parte.setDescription(ec.description);
		if (ec.disposition != null) parte.setDisposition(ec.disposition);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		parte.writeTo(out);
		return out.toByteArray();
	}
}
