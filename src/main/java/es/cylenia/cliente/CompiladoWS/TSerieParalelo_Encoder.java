/*
 * Encodes TSerieParalelo values as XSD strings and decodes them again, delegating the text
 * handling to the standard string encoder. Writing takes the object's getValue string, and reading
 * passes the decoded string to TSerieParalelo.fromValue. A single shared instance is exposed
 * through getInstance, and the private constructor keeps it the only one.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoderBase;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

public class TSerieParalelo_Encoder extends SimpleTypeEncoderBase {
	private static final SimpleTypeEncoder encoder = XSDStringEncoder.getInstance();
	private static final TSerieParalelo_Encoder instance = new TSerieParalelo_Encoder();

	private TSerieParalelo_Encoder() {
	}

	public static SimpleTypeEncoder getInstance() {
		return (SimpleTypeEncoder) instance;
	}

	public String objectToString(Object obj, XMLWriter writer) throws Exception {
		// The cast throws ClassCastException for any object that is not a TSerieParalelo.
		String str = ((TSerieParalelo) obj).getValue();
		return encoder.objectToString(str, writer);
	}

	public Object stringToObject(String str, XMLReader reader) throws Exception {
		return TSerieParalelo.fromValue( (String)encoder.stringToObject(str, reader));
	}

}
