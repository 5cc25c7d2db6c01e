/*
 * Turns EnumTipoDocumental values into XML text and back for the JAX-RPC runtime by wrapping the
 * XSD string encoder. On write, getValue supplies the string the delegate encodes; on read, the
 * delegate decodes the text and fromValue looks up the matching value.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoder;
import com.sun.xml.rpc.encoding.simpletype.SimpleTypeEncoderBase;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

public class EnumTipoDocumental_Encoder extends SimpleTypeEncoderBase {
  private EnumTipoDocumental_Encoder() {}

  /**
   * Both directions share this delegate, so the enum text follows plain xsd:string rules.
   */
  private static final SimpleTypeEncoder encoder =
    (XSDStringEncoder) XSDStringEncoder.getInstance();

  private static final EnumTipoDocumental_Encoder instance = new EnumTipoDocumental_Encoder();

  public static SimpleTypeEncoder getInstance() {
    return (SimpleTypeEncoder) instance;
  }

  public String objectToString(Object obj, XMLWriter writer)
    throws Exception {
    String stringValue = ((EnumTipoDocumental) obj).getValue();
    return encoder.objectToString(stringValue, writer);
  }

  /**
   * Text that is not one of the values makes fromValue throw IllegalArgumentException.
   */
  public Object stringToObject(String str, XMLReader reader) throws Exception {
    String theString = (String) encoder.stringToObject(str, reader);
    return EnumTipoDocumental.fromValue(theString);
  }
}
