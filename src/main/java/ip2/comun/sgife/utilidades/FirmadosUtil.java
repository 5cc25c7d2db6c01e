/*
 * Pulls signature details out of a signed XML document read as plain text, without parsing it.
 * Each getter converts the bytes with the platform default charset and takes the text between two
 * markers with StringUtils.substringBetween, returning null when a marker is missing. getExtension
 * chains these getters, falling back from the file name attribute to the description and then to a
 * MIME-type table. A text or HTML type can then be refined to tcn or bde from markers in the
 * content.
 */
package ip2.comun.sgife.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;

public class FirmadosUtil {
   
	/**
	 * True when the text between the first two occurrences of "SignedInfo" is not blank. For
	 * "<ds:SignedInfo>...</ds:SignedInfo>" that text is ">...</ds:", so an element holding only
	 * whitespace still counts.
	 */
	public static boolean tieneFirmas(byte[] documento) throws ExcepcionTecnica{
		String doc = new String(documento);
		String informacionFirma = StringUtils.substringBetween(doc, "SignedInfo", "SignedInfo");
		return StringUtils.isNotBlank(informacionFirma);
	}
	
	public static String getNombreFichero(byte[] documento) throws ExcepcionTecnica{
		String doc = new String(documento);
		return StringUtils.substringBetween(doc, "nombreFichero=\"", "\"");
	}
	
	public static String getDescripcion(byte[] documento)throws ExcepcionTecnica{
		String doc = new String(documento);
		// Takes the text from the first "Description>" up to the next "</", which is the element's
		// content when it holds no child elements.
		return StringUtils.substringBetween(doc, "Description>", "</");
	}
	
	public static String getMimeType(byte[] documento)throws ExcepcionTecnica{
		String doc = new String(documento);
		return StringUtils.substringBetween(doc, "MimeType>", "</");
	}
	
	/**
	 * The sources are tried in order: file name attribute, then description, then MIME type. For
	 * the first two, the text after the last dot is taken (or the last three characters when there
	 * is no dot), so "informe.pdf" gives "pdf".
	 */
	public static String getExtension(byte[] documento)throws ExcepcionTecnica{
		String extension = null;
		if(StringUtils.isNotBlank(getNombreFichero(documento))){
			extension = extraerExtension(getNombreFichero(documento));
		}else if(StringUtils.isNotBlank(getDescripcion(documento))){
			extension = extraerExtension(getDescripcion(documento));
		}else{
			String mimeType = getMimeType(documento);
			extension = getExtensionByMimeType(mimeType, documento);
		}		
		
		return extension;
	}

	private static String extraerExtension(String nombre) {
		int punto = nombre.lastIndexOf('.');
		if (punto >= 0) {
			return nombre.substring(punto + 1);
		}
		return StringUtils.substring(nombre, nombre.length()-3);
	}

	private static String getExtensionByMimeType(String mimeType, byte[] doc) {
		String extension = null;
		Hashtable extType = new Hashtable();
		
		extType.put("text/plain","txt");
        extType.put("text/html","html");
        extType.put("audio/wav","wav");
        extType.put("image/gif","gif");
        extType.put("image/jpeg","jpg");
        extType.put("image/tiff","tif");
        extType.put("image/png","png");
        extType.put("image/bmp","bmp");
        extType.put("video/avi","avi");
        extType.put("video/mpeg3","mp3");
        extType.put("video/mpeg","mpg");
        extType.put("application/postscript","post");
        extType.put("application/vnd.ms-excel","xls");
        extType.put("application/msword","doc");
        extType.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document","docx");
        extType.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","xlsx");
        extType.put("application/vnd.oasis.opendocument.text","odt");
        extType.put("application/pdf","pdf");
        extType.put("application/zip","zip");  
        extType.put("application/x-7z-compressed","7z");
        extType.put("application/java","java");
        extType.put("application/octet-stream", "bin");
        extType.put("text/xml","xml");
        extType.put("","xsig");

        // A blank MIME type skips the table and leaves the extension null.
        if (StringUtils.isNotBlank(mimeType)){
			extension = (String) extType.get(mimeType);
		}
        
        // Los ficheros de texto se reconocen como TCN o BDE por las marcas de su contenido
        if(doc!=null && (StringUtils.equalsIgnoreCase(extension, "txt")||
        				StringUtils.equalsIgnoreCase(extension, "html"))){
        	String docStr = new String(doc);
        	// StringUtils.split treats each character of "#$" as a separator and drops empty
        	// pieces, so the content needs text on both sides of them. "a#$b" gives two pieces and
        	// "tcn", while "#$" alone gives none.
        	if(StringUtils.contains(docStr, "#$") && StringUtils.split(docStr, "#$").length>1){
        		extension = "tcn";
        	}
        	// This test runs after the TCN test, so content carrying both markers ends as "bde".
        	// Here too, split treats each character of "03SCT" as a separator.
        	if(StringUtils.contains(docStr, "03SCT") && StringUtils.split(docStr, "03SCT").length>1){
        		extension = "bde";
        	}
        }
        return extension;
	}
}
