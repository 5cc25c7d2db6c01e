/*
 * Converts SalidaComponerFirmasYAlmacenarENI to and from literal XML. The array appears as
 * repeated resultados elements directly under the wrapper, with no container element. initialize
 * must run first to fetch the ResultadoSGIFE serializer. Reading gathers consecutive resultados
 * elements into a list and then a typed array. Writing emits one element per array entry.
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

public class SalidaComponerFirmasYAlmacenarENI_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  private static final QName RESULTADOS_QNAME = new QName("", "resultados");
  private static final QName RESULTADO_SGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE");
  private CombinedSerializer resultadoSGIFESerializer;
  
  public SalidaComponerFirmasYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public SalidaComponerFirmasYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.resultadoSGIFESerializer = ((CombinedSerializer) registry.getSerializer("", ResultadoSGIFE.class, RESULTADO_SGIFE_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    SalidaComponerFirmasYAlmacenarENI instance = new SalidaComponerFirmasYAlmacenarENI();
    Object member = null;
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(RESULTADOS_QNAME)))
    {
      // A list is needed because the count is unknown until an element that is not resultados ends
      // the run.
      List values = new ArrayList();
      for (;;)
      {
        elementName = reader.getName();
        // Three consecutive resultados elements give an array of length 3. A different element in
        // between ends the run, and the resultados after it then fail verifyReaderState.
        if ((reader.getState() != 1) || (!elementName.equals(RESULTADOS_QNAME))) {
          break;
        }
        Object value = this.resultadoSGIFESerializer.deserialize(RESULTADOS_QNAME, reader, context);
        if (value == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        values.add(value);
        reader.nextElementContent();
      }
      member = new ResultadoSGIFE[values.size()];
      // Passing a ResultadoSGIFE array of the right size makes toArray fill that typed array, so
      // the cast below succeeds. An Object[] from the no-argument toArray would fail that cast.
      member = values.toArray((Object[]) member);
      instance.setResultados((ResultadoSGIFE[]) member);
    }
    else
    {
      // With no resultados element, the bean gets an empty array rather than null.
      instance.setResultados(new ResultadoSGIFE[0]);
    }
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    SalidaComponerFirmasYAlmacenarENI instance = (SalidaComponerFirmasYAlmacenarENI) obj;
  }
  
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    SalidaComponerFirmasYAlmacenarENI instance = (SalidaComponerFirmasYAlmacenarENI) obj;
    // A null array and an empty array both write nothing, so both read back as an empty array.
    if (instance.getResultados() != null) {
      for (int i = 0; i < instance.getResultados().length; i++) {
        this.resultadoSGIFESerializer.serialize(instance.getResultados()[i], RESULTADOS_QNAME, null, writer, context);
      }
    }
  }
}
