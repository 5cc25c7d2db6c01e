package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.beans.Adjunto;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for Facturae electronic invoices. The checks are text searches on the decoded
 * bytes, not XML parsing.
 */
public class FacturaUtils {
	
	private static final Logger log = LoggerFactory.getLogger(FacturaUtils.class);

	/**
	 * Metodo que valida si el fichero es de tipo factura electronica o no
	 * 
	 * @param ficheroEntrada
	 * @return
	 */
	public static boolean esFactura (byte[] ficheroEntrada) {
		boolean bResultado = false;
		
		if (ficheroEntrada != null) {
			// The bytes are decoded with the platform default charset. A namespace string found
			// anywhere in the text counts, even inside a comment.
			String ficheroStr = new String(ficheroEntrada);
			
			// Si el namespace del xml se corresponde con alguno de los namespaces de facturae se considera una factura electrónica
			bResultado = 
					StringUtils.contains(ficheroStr, "http://www.facturae.es/Facturae/2009/v3.2/Facturae") ||
					StringUtils.contains(ficheroStr, "http://www.facturae.es/Facturae/2014/v3.2.1/Facturae") ||
					StringUtils.contains(ficheroStr, "http://www.facturae.gob.es/formato/Versiones/Facturaev3_2_2.xml");
		}
		return bResultado;
    }

	/**
	 * Metodo para comprobar si la factura tiene adjuntos dentro de la factura y extrarlos en el caso de tenerlos
	 * @param ficheroEntrada
	 * @return
	 * @throws GestorDocException 
	 */
	public static List<Adjunto> tieneAdjuntos(byte[] ficheroEntrada) throws GestorDocException {
	
		// Stays null when the input is null or no RelatedDocuments or Attachment block is found,
		// so callers must check for null. An empty list means attachments exist but none were
		// accepted.
		List<Adjunto> adjuntos = null;	
		
		
		if(ficheroEntrada!=null){
			
			String ficheroStr = new String(ficheroEntrada);
			// Only the first RelatedDocuments block is read. The result is null if either tag is
			// missing.
			String relacionAdjuntosStr = StringUtils.substringBetween(ficheroStr,"<RelatedDocuments>","</RelatedDocuments>");	
			
			if(relacionAdjuntosStr!=null){
				// Buscamos si hay mas de un Artachment si los tubiera completamos el array con cada uno de ellos
				String[] adjuntosStr = StringUtils.substringsBetween(relacionAdjuntosStr, "<Attachment>", "</Attachment>");
				
				// substringsBetween returns null, not an empty array, when no Attachment pair
				// exists.
				if(adjuntosStr!=null){
					adjuntos = new ArrayList<Adjunto>();
					for (String adjuntoStr : adjuntosStr) {
						// Extraemos los datos del adjunto.
						String tipoAdjunto = StringUtils.substringBetween(adjuntoStr, "<AttachmentFormat>","</AttachmentFormat>");
						String encodingAdjunto = StringUtils.substringBetween(adjuntoStr, "<AttachmentEncoding>", "</AttachmentEncoding>");
						String compresionAdjunto = StringUtils.substringBetween(adjuntoStr, "<AttachmentCompressionAlgorithm>", "</AttachmentCompressionAlgorithm>");
						String descripcion = StringUtils.substringBetween(adjuntoStr, "<AttachmentDescription>", "</AttachmentDescription>");
						String datosAdjunto = StringUtils.substringBetween(adjuntoStr, "<AttachmentData>", "</AttachmentData>");
						
						// Validamos que sea un PDF y que este codificado en BASE64 y que no tenga algoritmo de compresion
						if(StringUtils.equalsIgnoreCase(tipoAdjunto,"PDF") && StringUtils.equalsIgnoreCase(encodingAdjunto,"BASE64") && (StringUtils.isBlank(compresionAdjunto) || (StringUtils.isNotBlank(compresionAdjunto) && StringUtils.equalsIgnoreCase(compresionAdjunto,"NONE")))){
							// Metemos los datos del adjunto en un objeto Adjunto y ese objeto en el arraid de objetos
							Adjunto adjunto = new Adjunto(tipoAdjunto, encodingAdjunto, compresionAdjunto, descripcion, datosAdjunto.getBytes());
							adjuntos.add(adjunto);
						}
						// These image formats are not checked for encoding or compression. Any
						// format not handled here or above is skipped without notice.
						if(StringUtils.equalsIgnoreCase(tipoAdjunto,"BMP") || StringUtils.equalsIgnoreCase(tipoAdjunto,"JPG") || StringUtils.equalsIgnoreCase(tipoAdjunto,"GIF")){
							// The Base64 PDF returned by the conversion replaces the data, but the
							// format field keeps the image type. A conversion error throws and no
							// list is returned.
							Adjunto adjunto = new Adjunto(tipoAdjunto, encodingAdjunto, compresionAdjunto, descripcion, ImgToPDFUtils.convertPDF(tipoAdjunto, datosAdjunto.getBytes()));
							adjuntos.add(adjunto);
						}
					}
				}
			}	
		}
		
		return adjuntos;
	}
}
