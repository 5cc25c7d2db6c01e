/*
 * Converts a TipoMetadatosAdicionales to and from literal XML as a run of repeated
 * metadatoAdicional child elements. Each child is handled by the TipoMetadatoAdicional serializer
 * that initialize fetches from the type mapping registry, so initialize must run before
 * doDeserialize or doSerialize, both of which call through that field. Reading collects
 * consecutive matching children into an array, and writing emits one child per array entry, in
 * array order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TipoMetadatosAdicionales_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Child elements carry an empty namespace, so only an unqualified metadatoAdicional name matches
   * in doDeserialize.
   */
  private static final QName METADATO_ADICIONAL_QNAME = new QName("", "metadatoAdicional");
  private static final QName TIPO_METADATO_ADICIONAL_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatoAdicional");
  /**
   * Set only by initialize and null until then.
   */
  private CombinedSerializer tipoMetadatoAdicionalSerializer;
  
  public TipoMetadatosAdicionales_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public TipoMetadatosAdicionales_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    // Looked up with an empty encoding style and the schema type QName; the cast requires the
    // registry to return a CombinedSerializer.
    this.tipoMetadatoAdicionalSerializer = 
      ((CombinedSerializer)registry.getSerializer("", TipoMetadatoAdicional.class, TIPO_METADATO_ADICIONAL_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    TipoMetadatosAdicionales instance = new TipoMetadatosAdicionales();
    Object member = null;
    

    // Moves to the first child content. If it is not a metadatoAdicional element in state 1, the
    // array is set empty rather than left null.
    reader.nextElementContent();
    QName elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(METADATO_ADICIONAL_QNAME)))
    {
      List values = new ArrayList();
      // Each pass reads one element and advances; the loop ends only through the break, when the
      // next item is in another state or has another name. Example: three metadatoAdicional
      // children give a list of 3 and an array of length 3.
      do
      {
        elementName = reader.getName();
        if ((reader.getState() != 1) || (!elementName.equals(METADATO_ADICIONAL_QNAME))) {
          break;
        }
        Object value = this.tipoMetadatoAdicionalSerializer.deserialize(METADATO_ADICIONAL_QNAME, reader, context);
        if (value == null) {
          // A child that decodes to null aborts the whole read instead of being skipped.
          throw new DeserializationException("literal.unexpectedNull");
        }
        values.add(value);
        
        reader.nextElementContent();
      } while (1 != 0);
      // A typed array is passed to toArray so that the result can be cast to
      // TipoMetadatoAdicional[].
      member = new TipoMetadatoAdicional[values.size()];
      member = values.toArray((Object[])member);
      instance.setMetadatoAdicional((TipoMetadatoAdicional[])member);
    }
    else
    {
      instance.setMetadatoAdicional(new TipoMetadatoAdicional[0]);
    }
    // Any child left unread after the loop, such as an element with another name, makes this state
    // check fail.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    TipoMetadatosAdicionales instance = (TipoMetadatosAdicionales)obj;
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    TipoMetadatosAdicionales instance = (TipoMetadatosAdicionales)obj;
    // A null array and an empty array both write no children, and on reading back both come out as
    // an empty array.
    if (instance.getMetadatoAdicional() != null) {
      for (int i = 0; i < instance.getMetadatoAdicional().length; i++) {
        this.tipoMetadatoAdicionalSerializer.serialize(instance.getMetadatoAdicional()[i], METADATO_ADICIONAL_QNAME, null, writer, context);
      }
    }
  }
}
