/*
 * Guesses the character encoding of a byte array with juniversalchardet and re-encodes bytes
 * between charsets. getEncoding feeds the data to the detector in 4096-byte chunks, and the
 * two-argument getBytesConverted passes that guess to the three-argument form, which decodes to
 * characters and encodes them again.
 */
package ip2.comun.utilidades.encoding;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import org.mozilla.universalchardet.UniversalDetector;

public class EncodingDetector {
	public static final String WINDOWS_1252 = "WINDOWS-1252";
	public static final String UTF8 = "UTF8";
	public static final String UTF16 = "UTF16";
	public static final String ISO8859_1 = "ISO-8859-1";
	public static final String ISO8859_15 = "ISO-8859-15";

    public static String getEncoding(byte[] input) throws IOException {
        // Input is in bytes

    	byte[] buf = new byte[4096];
        ByteArrayInputStream fis = new ByteArrayInputStream(input);
        
        UniversalDetector detector = new UniversalDetector(null);

        // Alimentar el detector hasta que tenga un resultado o se acaben los datos
        int nread;
        // Feeding stops at end of input (read returns -1) or once the detector reports it is done;
        // an empty array feeds nothing.
        while ((nread = fis.read(buf)) > 0 && !detector.isDone()) {
          detector.handleData(buf, 0, nread);
        }
        // dataEnd must run before getDetectedCharset so the detector settles on its best guess
        // from the data seen.
        detector.dataEnd();

        String encoding = detector.getDetectedCharset();
        if (encoding != null) {
          System.out.println("Encoding detectado = " + encoding);
        } else {
          System.out.println("No se ha detectado encoding");
        }        
        
        detector.reset();
        return encoding;
    }
    
    public static byte[] getBytesConverted(byte[] input, String srcEncoding, String outputEncoding) {
 
    	Charset chSetInput = Charset.forName(srcEncoding);
        Charset chSetOutput = Charset.forName(outputEncoding);
      
        // Decodificar según el encoding de entrada 
        ByteBuffer inputBuffer = ByteBuffer.wrap(input);
        // Charset.decode replaces malformed input instead of throwing; forName above throws for an
        // unknown or unsupported name.
        CharBuffer data = chSetInput.decode(inputBuffer);
        ByteBuffer outputBuffer = chSetOutput.encode(data);
        
        // Solo los bytes codificados, sin el espacio sobrante del buffer
        byte[] resultado = new byte[outputBuffer.remaining()];
        outputBuffer.get(resultado);
        return resultado;
    }

    public static byte[] getBytesConverted(byte[] input, String outputEncoding) throws IOException {
    	String encoding = getEncoding(input);
    	// When no encoding is detected, the same input array is returned unconverted.
    	if(encoding != null) {
        	return getBytesConverted(input, encoding, outputEncoding);
    	} else {
    		return input;
    	}
    }
}
