/*
 * Encodes a TipoFirma as xsd:string text and decodes it back, passing the string handling to the
 * shared XSDStringEncoder. objectToString takes the value from getValue before encoding it.
 * stringToObject decodes the text first and then passes it to TipoFirma.fromValue. The one shared
 * instance is reached through getInstance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoderBase;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

public class TipoFirma_Encoder extends SimpleTypeEncoderBase {
    
    /** Field encoder */
    private static final SimpleTypeEncoder encoder = XSDStringEncoder.getInstance();
    
    /** Field instance */
    private static final TipoFirma_Encoder instance = new TipoFirma_Encoder();
    
    /** Creates new TipoFirma_Encoder */
    private TipoFirma_Encoder() {
    }
    
    /**
     * Returns the single shared encoder; the private constructor prevents any other instance from
     * being made.
     */
    public static SimpleTypeEncoder getInstance() {
        return instance;
    }
    
    /**
     * Casts the argument, so anything other than a TipoFirma fails with ClassCastException.
     */
    public java.lang.String objectToString(Object object, XMLWriter xmlWriter) throws Exception {
        java.lang.String value = ((TipoFirma)object).getValue();
        return encoder.objectToString(value, xmlWriter);
    }
    
    public java.lang.Object stringToObject(java.lang.String string, XMLReader xmlReader) throws Exception {
        return TipoFirma.fromValue((java.lang.String)encoder.stringToObject(string, xmlReader));
    }
}
