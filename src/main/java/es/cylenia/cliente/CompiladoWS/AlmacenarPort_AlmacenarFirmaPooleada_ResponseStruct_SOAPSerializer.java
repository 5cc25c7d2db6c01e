/*
 * Converts the AlmacenarFirmaPooleada response struct to and from SOAP-encoded XML. initialize
 * fetches the three array serializers the other methods use, so it must run before any serialize
 * or deserialize call. Deserializing matches up to three children by name, in any order, and sets
 * them on a new instance. Any array not yet resolved is deferred through the response builder.
 * Serializing writes justificante, ID and resultado in that order.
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

public class AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names are unqualified; the type names in the service namespace only select the
   * serializers.
   */
  private static final QName justificanteQName = new QName("", "justificante");
  private static final QName justificantesServicioTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificantesServicio");
  private CombinedSerializer justificantesServicioSerializer;
  private static final QName idQName = new QName("", "ID");
  private static final QName idsTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
  private CombinedSerializer idsSerializer;
  private static final QName resultadoQName = new QName("", "resultado");
  private static final QName tresultadosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultados");
  private CombinedSerializer tresultadosSerializer;
  private static final int JUSTIFICANTE_INDEX = 0;
  private static final int ID_INDEX = 1;
  private static final int RESULTADO_INDEX = 2;

  public AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Each lookup pairs the SOAP encoding URI with the member's Java array type and schema type. The
   * casts require the registry to return CombinedSerializer instances.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.justificantesServicioSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", JustificanteServicio[].class, justificantesServicioTypeQName));

    this.idsSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, idsTypeQName));

    this.tresultadosSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado[].class, tresultadosTypeQName));
  }

  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct instance = new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct();
    AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPBuilder builder = null;
    boolean isComplete = true;
    // Steps past the struct's start tag to its first child.
    reader.nextElementContent();
    // At most three children are read, one per pass. A repeated name uses up a pass and overwrites
    // the earlier value. A fourth child leaves the reader off the end tag, so verifyReaderState
    // below fails.
    for (int i = 0; i < 3; i++)
    {
      QName elementName = reader.getName();
      // stop at the end of the enclosing element
      if (reader.getState() == 2)
      {
        break;
      }
      Object member;
      if (elementName.equals(justificanteQName))
      {
        member = this.justificantesServicioSerializer.deserialize(justificanteQName, reader, context);

        // A SOAPDeserializationState here stands for an array not yet resolved. The member is left
        // null on the instance and registered under its index instead.
        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setJustificante((JustificanteServicio[])member);
        }
        else
        {
          // Created on the first pending member and reused for the rest, so one builder tracks all
          // pending members.
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPBuilder();
          // The state from registerWithMemberState replaces the local one, and it is what the
          // method returns when anything is pending.
          state = registerWithMemberState(instance, state, member, JUSTIFICANTE_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(idQName))
      {
        member = this.idsSerializer.deserialize(idQName, reader, context);

        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setID((String[])member);
        }
        else
        {
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPBuilder();
          state = registerWithMemberState(instance, state, member, ID_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(resultadoQName))
      {
        member = this.tresultadosSerializer.deserialize(resultadoQName, reader, context);

        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setResultado((Tresultado[])member);
        }
        else
        {
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPBuilder();
          state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else
      {
        // Unknown children are rejected. The message names resultadoQName as the expected element
        // whichever one was due.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { resultadoQName, elementName });
      }
    }
    XMLReaderUtil.verifyReaderState(reader, 2);
    // Example: with justificante and ID resolved but resultado pending, isComplete is false and
    // the caller gets the state. The builder sets resultado on this same instance later.
    return isComplete ? instance : state;
  }

  /**
   * Empty override: the element's name is not checked against expectedName for this type.
   */
  protected void verifyName(XMLReader reader, QName expectedName)
    throws Exception
  {
  }

  /**
   * Writes no attributes.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct)obj;
  }

  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct)obj;
    // Null arrays are passed to the member serializers as they are. The output order is fixed,
    // even though reading accepts any order.
    this.justificantesServicioSerializer.serialize(instance.getJustificante(), justificanteQName, null, writer, context);

    this.idsSerializer.serialize(instance.getID(), idQName, null, writer, context);

    this.tresultadosSerializer.serialize(instance.getResultado(), resultadoQName, null, writer, context);
  }
}
