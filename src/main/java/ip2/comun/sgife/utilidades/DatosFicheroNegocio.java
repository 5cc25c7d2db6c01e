/*
 * Helpers for file contents and metadata: reading a stream or path fully into a byte array,
 * splitting file names into base name and lowercase extension, naming the signed copy with an
 * .xsig suffix, Base64 through SIAUtils, mapping extensions to content types, and rewriting UTC
 * timestamps as Madrid local time. Every method is static, and the only shared state is the
 * contentType table, which obtenerContentType fills through generarTipos before each lookup.
 * Failures while reading or in Base64 are wrapped in ExcepcionTecnica with the class and method
 * names.
 */
package ip2.comun.sgife.utilidades;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

import org.apache.commons.io.FilenameUtils;

public class DatosFicheroNegocio {
    
    //CAMPOS LOG
    static String clase = DatosFicheroNegocio.class.getName();
    
    /**
     * Copies the stream in 16384-byte chunks until read returns -1, so memory grows with the whole
     * content; a failure while reading or while closing becomes ExcepcionTecnica SGIFE.TEC.006.
     */
    public static byte[] obtenerArrayDoc(InputStream is) throws ExcepcionTecnica {
        
        final String metodo = "obtenerArrayDoc(InputStream)";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        boolean error = false;
        String sError = "";
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(is);
            byte[] buffer = new byte[16384];
            byte[] temp = null;
            
            int readed;
            
            while((readed = bis.read(buffer)) != -1){
                baos.write(buffer,0,readed);
            }
            baos.flush();
        } catch (Exception e) {
            throw new ExcepcionTecnica("SGIFE.TEC.006", clase,
                metodo, "Error al obtener el array de bytes de un " + "InputStream: " + e.getMessage());
        } finally {
            if (bis != null) {
                try {
                    // Closing the buffered wrapper also closes the caller's stream, so it cannot
                    // be reused after this call.
                    bis.close();
                } catch (IOException e) {
                    throw new ExcepcionTecnica("SGIFE.TEC.006", clase,
                        metodo, "Error al obtener el array de bytes de un " + "InputStream: " + e.getMessage());
                }
            }
        }
        
        return baos.toByteArray();
        
    }
    
    /**
     * The FileInputStream opened here is closed by obtenerArrayDoc(InputStream); only a path that
     * cannot be opened is caught here, since other errors already arrive wrapped.
     */
    public static byte[] obtenerArrayDoc(String path) throws ExcepcionTecnica {
        final String metodo = "obtenerArrayDoc(String)";
        try {
            FileInputStream fis = new FileInputStream(path);
            return obtenerArrayDoc(fis);
        } catch (FileNotFoundException ex) {
            throw new ExcepcionTecnica("SGIFE.TEC.006", clase,
                metodo, "Error al obtener el array de bytes de un " + "InputStream: " + ex.getMessage());
        }
    }
    
    /**
     * FilenameUtils returns null only for a null name, which gives ""; otherwise the extension is
     * lowercased, so "Informe.PDF" gives "pdf", and a name without a dot gives "".
     */
    public static String obtenerExtension(String nombreFichero) {
        return FilenameUtils.getExtension(nombreFichero)!=null?FilenameUtils.getExtension(nombreFichero).toLowerCase():"";
    }

    public static String obtenerNombreFich(String nombreFichero) {
        return FilenameUtils.getName(nombreFichero);
    }

    /**
     * Uses the base name without directories: "docs/informe.pdf" gives "informe_pdf.xsig",
     * "firma.XSIG" gives "firma.xsig" and "datos" gives "datos.xsig", so the original extension
     * survives inside the new name.
     */
    public static String getObtenerNomFichFirmado(String nombreFichero){
        String nomFichFirm = obtenerNombreCorto(nombreFichero);
        String extension = obtenerExtension(nombreFichero);

        if(extension.compareTo("") != 0 && extension.compareTo("xsig") != 0)
            nomFichFirm = nomFichFirm + "_" + extension + ".xsig";
        else
            nomFichFirm = nomFichFirm + ".xsig";
        
        return nomFichFirm;
    }
    
    public static String obtenerNombreCorto(String nombreFichero) {
        return FilenameUtils.getBaseName(nombreFichero);
    }
    
    public static String codificarEnBase64(byte[] original) throws ExcepcionTecnica {
    	final String metodo = "codificarEnBase64(byte[] original)";
    	try {
    		byte[] codificado = SIAUtils.codificarBase64(original);
    		// The encoded bytes are turned into text with the platform default charset.
    		return new String(codificado);
    	} catch (SIAException e) {
    		Object[] args = {original};
    		// Encoding errors use code SGIFE.TEC.008 and decoding errors SGIFE.TEC.009, and both
    		// keep the SIAException as the cause.
    		throw new ExcepcionTecnica("SGIFE.TEC.008", clase, metodo, args, e,
    				"Error al codificar en Base64 un fichero. " + e.getMessage());
    	}
    }

    public static byte[] decodificarBase64(byte[] base64)  throws ExcepcionTecnica {
    	final String metodo = "decodificarBase64(byte[] base64)";
    	try {
    		byte[] decodificado = SIAUtils.decodificarBase64(base64);
    		return decodificado;
    	} catch (SIAException e) {
    		Object[] args = {base64};
    		throw new ExcepcionTecnica("SGIFE.TEC.009", clase, metodo, args, e,
    				"Error al decodificar de Base64 un fichero. " + e.getMessage());
    	}
    }

    /**
     * Shared extension-to-type table, which stays null until the first lookup with a non-empty
     * extension.
     */
    static Hashtable contentType=null;

    /**
     * The lookup is case-sensitive against lowercase keys, so pass it the result of
     * obtenerExtension. A null, empty or unknown extension gives "text/plain", while "xsig" gives
     * an empty string because its entry is "" rather than missing.
     */
    public static String obtenerContentType(String extension){
        String tipo=null;
        if (extension!=null && extension.compareTo("") != 0){
            generarTipos();           
            tipo=(String)contentType.get(extension);            
        }
        if (tipo==null){
            tipo="text/plain";
        }
        return tipo;
    }
    
    private static void generarTipos(){
        // Hashtable.put replaces existing keys, so running this before every lookup, and repeating
        // docx, xlsx and odt, leaves one entry per extension with the same values.
        if(contentType == null) contentType = new Hashtable();
        contentType.put("tcn","text/tcn");        
        contentType.put("txt","text/plain");        
        contentType.put("rtf","application/msword");
        contentType.put("html","text/html");
        contentType.put("htm","text/html");
        contentType.put("wav","audio/wav");
        contentType.put("gif","image/gif");
        contentType.put("jpeg","image/jpeg");
        contentType.put("jpg","image/jpeg");
        contentType.put("tif","image/tiff");
        contentType.put("png","image/png");
        contentType.put("bmp","image/bmp");
        contentType.put("avi","video/avi");
        contentType.put("mp3","video/mpeg3");
        contentType.put("mpg","video/mpeg");
        contentType.put("mpeg","video/mpeg");
        contentType.put("post","application/postscript");
        contentType.put("xls","application/vnd.ms-excel");
        contentType.put("doc","application/msword");
        contentType.put("docx","application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        contentType.put("xlsx","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        contentType.put("odt","application/vnd.oasis.opendocument.text");
        contentType.put("pdf","application/pdf");  
        contentType.put("zip","application/zip");  
        contentType.put("7z","application/zip");
        contentType.put("gzip","application/zip");
        contentType.put("java","application/java");
        contentType.put("xml","text/xml");
        contentType.put("xsig","");
        contentType.put("docx","application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        contentType.put("xlsx","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        contentType.put("odt","application/vnd.oasis.opendocument.text");
    }
    
    /**
     * Reads a UTC timestamp shaped yyyy-MM-ddTHH:mm:ssZ and writes it as Madrid local time in
     * yyyy-MM-dd HH:mm:ss followed by the literal " CET". An empty string returns empty, and a
     * null argument throws NullPointerException at equals.
     */
    public static String formateafechaCET(String sFecha) {
        // The 'Z' is a quoted literal, so this format matches only a trailing Z and treats the
        // time as UTC through setTimeZone.
        DateFormat sal=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sal.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat sal2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sal2.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
        String fechaCET="";
        if(!sFecha.equals("")){
            try {
                Date signDate=sal.parse(sFecha);
                fechaCET=sal2.format(signDate)+" CET";
            } catch (Exception e) {
                  //Intentamos parsear con formato alternativo
                    try{
                        // The alternative format accepts a numeric offset after the seconds, such
                        // as "+01:00" or "+0100", and applies it when reading the time.
                        DateFormat salAlt=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");
                        salAlt.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date signDate=salAlt.parse(sFecha);
                        fechaCET=sal2.format(signDate)+" CET";
                    } catch (Exception e2) {
                        // When neither format parses, the input comes back unchanged instead of
                        // raising an error.
                        fechaCET = sFecha;
                    }
            }
        }
        return fechaCET;
    }
        
    
   
}
