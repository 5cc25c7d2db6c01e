/*
 * Reads and writes the AlmacenarFirmaPooleadaLoc response struct as SOAP-encoded XML, once
 * initialize has fetched the three array serializers. doDeserialize reads up to three children by
 * name and sets the resolved arrays on a new struct. For pending arrays it registers the struct
 * with the response builder and returns the deserialization state instead. doSerializeInstance
 * writes justificanteLoc, ID and resultado as child elements, in that order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names are unqualified, so an incoming child matches only with an empty namespace; an
   * ID element in the service namespace would count as unexpected.
   */
  private static final QName justificanteLocQName = new QName("", "justificanteLoc");
  private static final QName justificantesServicioLocTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificantesServicioLoc");
  private CombinedSerializer justificanteLocArraySerializer;
  private static final QName idQName = new QName("", "ID");
  private static final QName idsTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
  private CombinedSerializer idArraySerializer;
  private static final QName resultadoQName = new QName("", "resultado");
  private static final QName tresultadosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultados");
  private CombinedSerializer resultadoArraySerializer;
  /**
   * These must match the builder's setMember cases: 0 for justificanteLoc, 1 for ID, 2 for
   * resultado.
   */
  private static final int JUSTIFICANTELOC_INDEX = 0;
  private static final int ID_INDEX = 1;
  private static final int RESULTADO_INDEX = 2;

  public AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Looks up each array serializer by SOAP encoding namespace, Java array class and XML array
   * type. Until this runs the fields are null, so it must be called before either direction.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.justificanteLocArraySerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", JustificanteServicioLoc[].class, justificantesServicioLocTypeQName));

    this.idArraySerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, idsTypeQName));

    this.resultadoArraySerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado[].class, tresultadosTypeQName));
  }

  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPBuilder builder = null;
    boolean isComplete = true;
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct instance = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct();

    Object member = null;
    // Moves into the first child. For an empty struct this lands on the end tag, the loop breaks
    // and all three arrays stay null.
    reader.nextElementContent();
    // Any order works because each pass matches by name, but only three passes run. The sequence
    // justificanteLoc, ID, ID, resultado sets ID twice, leaves resultado unread, and the check
    // after the loop throws.
    for (int i = 0; i < 3; i++) {
      QName name = reader.getName();
      // State 2 is the reader's end-tag state.
      if (reader.getState() == 2)
        break;
      if (name.equals(justificanteLocQName)) {
        member = this.justificanteLocArraySerializer.deserialize(justificanteLocQName, reader, context);

        // member not resolved yet: the builder fills it in once it is available
        if ((member instanceof SOAPDeserializationState)) {
          // The builder is created once and shared by every pending member, so all of them resolve
          // into the same struct.
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPBuilder();
          }

          // The registered state replaces the incoming one and becomes the return value whenever
          // any member is pending.
          state = registerWithMemberState(instance, state, 
            member, JUSTIFICANTELOC_INDEX, builder);

          isComplete = false;
        } else {
          instance.setJustificanteLoc((JustificanteServicioLoc[])member);
        }
        reader.nextElementContent();
      } else if (name.equals(idQName)) {
        member = this.idArraySerializer.deserialize(idQName, reader, context);

        if ((member instanceof SOAPDeserializationState)) {
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, 
            member, ID_INDEX, builder);

          isComplete = false;
        } else {
          instance.setID((String[])member);
        }
        reader.nextElementContent();
      } else if (name.equals(resultadoQName)) {
        member = this.resultadoArraySerializer.deserialize(resultadoQName, reader, context);

        if ((member instanceof SOAPDeserializationState)) {
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, 
            member, RESULTADO_INDEX, builder);

          isComplete = false;
        } else {
          instance.setResultado((Tresultado[])member);
        }
        reader.nextElementContent();
      } else {
        // An unknown child stops reading with an exception that includes the element found.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { resultadoQName, name });
      }
    }
    // Throws unless the reader is on the struct's closing tag.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return (isComplete ? instance : state);
  }

  /**
   * No attributes are written; all members are child elements.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct)obj;
  }

  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct)obj;

    // The write order is fixed, and null arrays are passed to the array serializers unchanged.
    this.justificanteLocArraySerializer.serialize(instance.getJustificanteLoc(), justificanteLocQName, null, writer, context);

    this.idArraySerializer.serialize(instance.getID(), idQName, null, writer, context);

    this.resultadoArraySerializer.serialize(instance.getResultado(), resultadoQName, null, writer, context);
  }

  // the element name is not checked
  protected void verifyName(XMLReader reader, QName expectedName) throws Exception
  {
  }
}
