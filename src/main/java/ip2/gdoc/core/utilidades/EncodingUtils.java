/*
 * Detects the charset of a byte array with juniversalchardet and re-encodes bytes between charsets
 * through the JDK Charset API. The one-argument converter first detects the charset and then calls
 * the three-argument converter. It returns its input unchanged when detection gives no answer.
 */
package ip2.gdoc.core.utilidades;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import org.mozilla.universalchardet.UniversalDetector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncodingUtils {

	private static final Logger log = LoggerFactory.getLogger(EncodingUtils.class);

	public static final int[] BYTE_ORDER_MARK = { 0xEF, 0xBB, 0xBF};

	public static String getEncoding(byte[] input) throws IOException {
		byte[] buf = new byte[4096];
		
		ByteArrayInputStream fis = new ByteArrayInputStream(input);

		UniversalDetector detector = new UniversalDetector(null);

		int nread;
		// The input is fed in 4096-byte chunks until it runs out or the detector reports it is
		// sure. The read happens before the isDone check, so one extra chunk may be read and then
		// ignored.
		while ((nread = fis.read(buf)) > 0 && !detector.isDone()) {
			detector.handleData(buf, 0, nread);
		}
		detector.dataEnd();

		// Returns null when the detector reaches no conclusion, for example on empty input.
		String encoding = detector.getDetectedCharset();
		if (encoding != null) {
			log.trace("Encoding detectado = {}", encoding);
		} else {
			log.trace("No se ha detectado encoding");
		}

		detector.reset();

		return encoding;
	}

	public static byte[] getBytesConverted(byte[] input, String srcEncoding,
			String outputEncoding) {
		// Charset.forName throws for a null or unknown name, and nothing here catches it.
		Charset chSetInput = Charset.forName(srcEncoding);
		Charset chSetOutput = Charset.forName(outputEncoding);

		ByteBuffer inputBuffer = ByteBuffer.wrap(input);

		// Charset.decode and encode replace malformed or unmappable characters instead of failing,
		// so the conversion can lose characters without raising an error.
		CharBuffer data = chSetInput.decode(inputBuffer);

		ByteBuffer outputBuffer = chSetOutput.encode(data);

		// Solo los bytes codificados, sin el sobrante del buffer
		byte[] salida = new byte[outputBuffer.remaining()];
		outputBuffer.get(salida);
		return salida;
	}

	/**
	 * If no charset is detected, the same input array is returned unconverted.
	 */
	public static byte[] getBytesConverted(byte[] input, String outputEncoding)
			throws IOException {
		String encoding = getEncoding(input);
		if (encoding != null) {
			return getBytesConverted(input, encoding, outputEncoding);
		}
		return input;
	}

}
