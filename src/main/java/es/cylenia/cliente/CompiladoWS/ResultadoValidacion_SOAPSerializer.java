/*
 * Reads and writes ResultadoValidacion in SOAP encoding, where the causaInvalidez member may be a
 * reference whose value is not yet available. initialize must run first to fetch the boolean and
 * resultadoInvalido serializers under the SOAP encoding namespace. doDeserialize returns the
 * finished bean when every member resolved. Otherwise it returns a SOAPDeserializationState in
 * which a ResultadoValidacion_SOAPBuilder will set causaInvalidez later. Serialization writes both
 * members every time.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ResultadoValidacion_SOAPSerializer
  extends ObjectSerializerBase
  implements Initializable
{
  private static final QName VALIDO_QNAME = new QName("", "valido");
  private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  private static final QName CAUSA_INVALIDEZ_QNAME = new QName("", "causaInvalidez");
  private static final QName RESULTADO_INVALIDO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "resultadoInvalido");
  private CombinedSerializer resultadoInvalidoSerializer;
  private static final int VALIDO_INDEX = 0;
  private static final int CAUSA_INVALIDEZ_INDEX = 1;
  
  public ResultadoValidacion_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.booleanSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME));
    this.resultadoInvalidoSerializer = ((CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ResultadoInvalido.class, RESULTADO_INVALIDO_TYPE_QNAME));
  }
  
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    ResultadoValidacion instance = new ResultadoValidacion();
    ResultadoValidacion_SOAPBuilder builder = null;
    boolean isComplete = true;
    reader.nextElementContent();
    
    QName elementName = reader.getName();
    // Uses the same fixed-order matching as the literal serializers. valido must come before
    // causaInvalidez, or the unmatched element stays current and verifyReaderState throws.
    if ((reader.getState() == 1) && (elementName.equals(VALIDO_QNAME)))
    {
      Object member = this.booleanSerializer.deserialize(VALIDO_QNAME, reader, context);
      instance.setValido(((Boolean) member).booleanValue());
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(CAUSA_INVALIDEZ_QNAME)))
    {
      Object member = this.resultadoInvalidoSerializer.deserialize(CAUSA_INVALIDEZ_QNAME, reader, context);
      // A SOAPDeserializationState in place of a value means the member is pending. The builder is
      // registered for index 1 so the runtime can set the member on this same instance once it
      // resolves.
      if ((member instanceof SOAPDeserializationState))
      {
        // The builder is created lazily. With only one member that can be deferred, this check
        // always finds null.
        if (builder == null) {
          builder = new ResultadoValidacion_SOAPBuilder();
        }
        // The returned state replaces the incoming one, and it is the object returned below when
        // isComplete is false.
        state = registerWithMemberState(instance, state, member, CAUSA_INVALIDEZ_INDEX, builder);
        isComplete = false;
      }
      else
      {
        instance.setCausaInvalidez((ResultadoInvalido) member);
      }
      reader.nextElementContent();
    }
    XMLReaderUtil.verifyReaderState(reader, 2);
    // Callers must handle either type: the bean itself when every member resolved, or the state
    // object that will complete it.
    return isComplete ? instance : state;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    ResultadoValidacion instance = (ResultadoValidacion) obj;
  }
  
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    ResultadoValidacion instance = (ResultadoValidacion) obj;
    // Both members are written unconditionally, including a null causaInvalidez; the literal
    // serializers skip null members instead. How a null is encoded is left to the member
    // serializer.
    this.booleanSerializer.serialize(new Boolean(instance.isValido()), VALIDO_QNAME, null, writer, context);
    this.resultadoInvalidoSerializer.serialize(instance.getCausaInvalidez(), CAUSA_INVALIDEZ_QNAME, null, writer, context);
  }
}
