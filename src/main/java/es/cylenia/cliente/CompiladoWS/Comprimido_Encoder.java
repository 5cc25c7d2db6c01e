/*
 * Converts Comprimido values to and from XML text through one shared instance, reusing the
 * standard XSD string encoder for the text itself.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoderBase;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

public class Comprimido_Encoder extends SimpleTypeEncoderBase {
    private static final SimpleTypeEncoder encoder = XSDStringEncoder.getInstance();
    private static final Comprimido_Encoder instance = new Comprimido_Encoder();

    private Comprimido_Encoder() {
    }

    public static SimpleTypeEncoder getInstance() {
        return instance;
    }

    @Override
    public String objectToString(Object obj, XMLWriter writer) throws Exception {
        // The value text of the Comprimido is what gets written; a null obj fails at getValue.
        Comprimido c = (Comprimido) obj;
        String data = c.getValue();
        return encoder.objectToString(data, writer);
    }

    @Override
    public Object stringToObject(String str, XMLReader reader) throws Exception {
        String v = (String) encoder.stringToObject(str, reader);
        // Text maps back through Comprimido.fromValue, so unknown strings behave as that method
        // decides.
        return Comprimido.fromValue(v);
    }
}
