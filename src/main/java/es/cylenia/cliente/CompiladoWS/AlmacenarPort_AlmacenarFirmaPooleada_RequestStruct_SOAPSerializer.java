/*
 * Converts the AlmacenarFirmaPooleada request struct to and from SOAP-encoded XML. initialize must
 * run first, because it fetches from the registry the member serializers that every other method
 * uses. Deserializing reads the six child elements in any order and hands each to its member
 * serializer. When an array or Firmante value is not yet resolved, the instance is registered with
 * a request builder so that value is filled in later. Serializing writes all six members in a
 * fixed order under unqualified element names.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names use an empty namespace, so children are matched and written unqualified. The
   * type names carry the service namespace and only select serializers in initialize.
   */
  private static final QName documentoQName = new QName("", "documento");
  private static final QName documentosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentos");
  private CombinedSerializer documentosSerializer;
  private static final QName otrosdatosQName = new QName("", "otrosdatos");
  private static final QName otrosdatossTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatoss");
  private CombinedSerializer otrosdatossSerializer;
  private static final QName firmanteQName = new QName("", "firmante");
  private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer firmanteSerializer;
  private static final QName validarSoloIntegridadQName = new QName("", "validarSoloIntegridad");

  /**
   * One boolean serializer serves all three flags: validarSoloIntegridad, archivarDocumento and
   * repositorio.
   */
  private static final QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  private static final QName archivarDocumentoQName = new QName("", "archivarDocumento");
  private static final QName repositorioQName = new QName("", "repositorio");
  private static final int DOCUMENTO_INDEX = 0;
  private static final int OTROSDATOS_INDEX = 1;
  private static final int FIRMANTE_INDEX = 2;
  private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
  private static final int ARCHIVARDOCUMENTO_INDEX = 4;
  private static final int REPOSITORIO_INDEX = 5;

  public AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Each lookup pairs the SOAP encoding URI with the member's Java type and schema type. If a
   * lookup or cast throws, the fields after it stay unset.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.documentosSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento[].class, documentosTypeQName));

    this.otrosdatossSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos[].class, otrosdatossTypeQName));

    this.firmanteSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName));

    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, booleanTypeQName));
  }

  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct instance = new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct();
    AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPBuilder builder = null;
    boolean isComplete = true;
    // Steps past the struct's start tag so the loop starts at the first child.
    reader.nextElementContent();
    // One pass per child, at most six. Children may come in any order. A repeated name uses up a
    // pass, and its later value replaces the earlier one. With a seventh child the loop stops
    // short of the end tag, and verifyReaderState below fails. An empty struct breaks at once and
    // returns the instance with nulls and false flags.
    for (int i = 0; i < 6; i++)
    {
      QName elementName = reader.getName();
      // stop at the end of the enclosing element
      if (reader.getState() == 2)
      {
        break;
      }
      Object member;
      if (elementName.equals(documentoQName))
      {
        member = this.documentosSerializer.deserialize(documentoQName, reader, context);

        // A SOAPDeserializationState result stands for a value not yet resolved, so nothing can be
        // set on the instance yet.
        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setDocumento((Documento[])member);
        }
        else
        {
          // The builder is created on the first pending member and shared by every later one.
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPBuilder();
          // The state returned by registerWithMemberState replaces the local one, and it is what
          // this method returns if anything is pending.
          state = registerWithMemberState(instance, state, member, DOCUMENTO_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(otrosdatosQName))
      {
        member = this.otrosdatossSerializer.deserialize(otrosdatosQName, reader, context);

        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setOtrosdatos((Otrosdatos[])member);
        }
        else
        {
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPBuilder();
          state = registerWithMemberState(instance, state, member, OTROSDATOS_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(firmanteQName))
      {
        member = this.firmanteSerializer.deserialize(firmanteQName, reader, context);

        if (!(member instanceof SOAPDeserializationState))
        {
          instance.setFirmante((Firmante)member);
        }
        else
        {
          if (builder == null)
            builder = new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPBuilder();
          state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);

          isComplete = false;
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(validarSoloIntegridadQName))
      {
        member = this.booleanSerializer.deserialize(validarSoloIntegridadQName, reader, context);

        // Flags are set at once with no pending-state check, so they never go through the builder.
        // A null result would throw on unboxing.
        instance.setValidarSoloIntegridad(((Boolean)member).booleanValue());
        reader.nextElementContent();
      }
      else if (elementName.equals(archivarDocumentoQName))
      {
        member = this.booleanSerializer.deserialize(archivarDocumentoQName, reader, context);

        instance.setArchivarDocumento(((Boolean)member).booleanValue());
        reader.nextElementContent();
      }
      else if (elementName.equals(repositorioQName))
      {
        member = this.booleanSerializer.deserialize(repositorioQName, reader, context);

        instance.setRepositorio(((Boolean)member).booleanValue());
        reader.nextElementContent();
      }
      else
      {
        // Any name outside the six ends deserialization. The message lists repositorioQName as the
        // expected name whichever member was due.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { repositorioQName, elementName });
      }
    }
    // After the loop the reader must sit on the struct's end tag, or this check fails.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // Example: if documento is pending and the other five resolve, isComplete is false and the
    // caller gets the state. The builder later sets documento on this same instance.
    return isComplete ? instance : state;
  }

  /**
   * No attributes are written; the cast only checks the object's type.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct)obj;
  }

  /**
   * Members are written in index order 0 to 5. Null values are passed as they are to each member
   * serializer.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct)obj;
    this.documentosSerializer.serialize(instance.getDocumento(), documentoQName, null, writer, context);

    this.otrosdatossSerializer.serialize(instance.getOtrosdatos(), otrosdatosQName, null, writer, context);

    this.firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);

    // The primitive flags are boxed because the shared serializer takes an Object.
    this.booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()), validarSoloIntegridadQName, null, writer, context);

    this.booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), archivarDocumentoQName, null, writer, context);

    this.booleanSerializer.serialize(new Boolean(instance.isRepositorio()), repositorioQName, null, writer, context);
  }
}
