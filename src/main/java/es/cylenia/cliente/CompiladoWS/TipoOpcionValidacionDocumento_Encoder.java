/*
 * Encodes TipoOpcionValidacionDocumento as XML schema string text for the JAX-RPC simple-type
 * machinery. A single shared instance, returned by getInstance, hands the text handling to the XSD
 * string encoder and only converts between the enumeration and its string value. Decoding goes
 * through fromValue, so any text other than TOVD01 or TOVD02 raises IllegalArgumentException.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoderBase;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

public class TipoOpcionValidacionDocumento_Encoder
    extends SimpleTypeEncoderBase
{
    private static final SimpleTypeEncoder encoder =
        XSDStringEncoder.getInstance();

    private static final TipoOpcionValidacionDocumento_Encoder instance = new TipoOpcionValidacionDocumento_Encoder();

    private TipoOpcionValidacionDocumento_Encoder() {}

    public static SimpleTypeEncoder getInstance() {
        return instance;
    }

    /**
     * obj must be a TipoOpcionValidacionDocumento; any other type raises ClassCastException.
     */
    public java.lang.String objectToString(java.lang.Object obj, 
                    XMLWriter writer) 
        throws java.lang.Exception
    {
        java.lang.String value =
            ( (es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento) obj).getValue();
        return encoder.objectToString(value, writer);
    }

    public java.lang.Object stringToObject(java.lang.String str, 
                    XMLReader reader) 
        throws java.lang.Exception
    {
        return es.cylenia.cliente.CompiladoWS.TipoOpcionValidacionDocumento.fromValue((java.lang.String) encoder.
                                                                             stringToObject(str, 
                                                                                 reader));
    }
}
