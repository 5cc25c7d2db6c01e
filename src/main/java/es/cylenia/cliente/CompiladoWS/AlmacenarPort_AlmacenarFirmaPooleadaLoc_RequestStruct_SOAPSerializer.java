/*
 * Reads and writes the AlmacenarFirmaPooleadaLoc request struct as SOAP-encoded XML, once
 * initialize has fetched the child serializers from the registry. doDeserialize matches child
 * elements by name, passes each one to its serializer and sets the result on a new struct. If a
 * member is still pending, it registers the struct with a builder and returns the deserialization
 * state instead of the struct. doSerializeInstance writes the six members back out as child
 * elements.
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

public class AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names have an empty namespace, so an incoming child matches only when it is
   * unqualified. The type QNames carry the service namespace and serve only to pick serializers.
   */
  private static final QName documentoQName = new QName("", "documento");
  private static final QName documentosTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documentos");
  private CombinedSerializer documentoArraySerializer;
  private static final QName otrosdatosQName = new QName("", "otrosdatos");
  private static final QName otrosdatossTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "otrosdatoss");
  private CombinedSerializer otrosdatosArraySerializer;
  private static final QName firmanteQName = new QName("", "firmante");
  private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer firmanteSerializer;
  private static final QName validarSoloIntegridadQName = new QName("", "validarSoloIntegridad");
  private static final QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  private static final QName archivarDocumentoQName = new QName("", "archivarDocumento");
  private static final QName repositorioQName = new QName("", "repositorio");
  /**
   * These indices tell the builder which member a pending value belongs to, so they must stay
   * equal to the cases that builder handles.
   */
  private static final int DOCUMENTO_INDEX = 0;
  private static final int OTROSDATOS_INDEX = 1;
  private static final int FIRMANTE_INDEX = 2;
  private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
  private static final int ARCHIVARDOCUMENTO_INDEX = 4;
  private static final int REPOSITORIO_INDEX = 5;

  public AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Each lookup is keyed by the SOAP encoding namespace, the Java class and the XML type, and the
   * three flags share one boolean serializer. Until this runs the serializer fields are null, so
   * it must be called before either direction.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.documentoArraySerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Documento[].class, documentosTypeQName));

    this.otrosdatosArraySerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Otrosdatos[].class, otrosdatossTypeQName));

    this.firmanteSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName));

    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, booleanTypeQName));
  }

  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder builder = null;
    boolean isComplete = true;
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct instance = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct();
    Object member;
    // Moves from the struct's start tag to its first child, or to its end tag when the struct is
    // empty. In that case the loop breaks at once, the arrays and firmante stay null and the flags
    // stay false.
    reader.nextElementContent();
    // Children may come in any order because each pass matches by name, but at most six passes
    // run. A repeated name overwrites the earlier value and uses up a pass, so seven children with
    // documento twice leave the last child unread and the check after the loop throws.
    for (int i = 0; i < 6; i++) {
      QName name = reader.getName();
      // State 2 is the reader's end-tag state, reached when the struct's closing tag follows the
      // last child.
      if (reader.getState() == 2)
        break;
      if (name.equals(documentoQName)) {
        member = this.documentoArraySerializer.deserialize(documentoQName, reader, context);

        // member not resolved yet: the builder fills it in once it is available
        if ((member instanceof SOAPDeserializationState)) {
          // One builder is created lazily and shared by every pending member of this struct.
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder();
          }

          // The returned state replaces the incoming one and is handed back at the end, so it
          // carries every pending member.
          state = registerWithMemberState(instance, state, 
            member, DOCUMENTO_INDEX, builder);

          isComplete = false;
        } else {
          instance.setDocumento((Documento[])member);
        }
        reader.nextElementContent();
      } else if (name.equals(otrosdatosQName)) {
        member = this.otrosdatosArraySerializer.deserialize(otrosdatosQName, reader, context);

        if ((member instanceof SOAPDeserializationState)) {
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, 
            member, OTROSDATOS_INDEX, builder);

          isComplete = false;
        } else {
          instance.setOtrosdatos((Otrosdatos[])member);
        }
        reader.nextElementContent();
      } else if (name.equals(firmanteQName)) {
        member = this.firmanteSerializer.deserialize(firmanteQName, reader, context);

        if ((member instanceof SOAPDeserializationState)) {
          if (builder == null) {
            builder = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, 
            member, FIRMANTE_INDEX, builder);

          isComplete = false;
        } else {
          instance.setFirmante((Firmante)member);
        }
        reader.nextElementContent();
      } else if (name.equals(validarSoloIntegridadQName)) {
        member = this.booleanSerializer.deserialize(validarSoloIntegridadQName, reader, context);

        instance.setValidarSoloIntegridad(((Boolean)member).booleanValue());
        reader.nextElementContent();
      } else if (name.equals(archivarDocumentoQName)) {
        member = this.booleanSerializer.deserialize(archivarDocumentoQName, reader, context);

        instance.setArchivarDocumento(((Boolean)member).booleanValue());
        reader.nextElementContent();
      } else if (name.equals(repositorioQName)) {
        member = this.booleanSerializer.deserialize(repositorioQName, reader, context);

        instance.setRepositorio(((Boolean)member).booleanValue());
        reader.nextElementContent();
      } else {
        // An unknown child name stops reading with an exception that includes the name found.
        throw new DeserializationException("soap.unexpectedElementName", new Object[] { repositorioQName, name });
      }
    }
    // Throws unless the reader sits on the struct's closing tag, which it does after a break or
    // after the last handled child.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // The struct comes back only when every member was set directly; otherwise the state is
    // returned and its builder sets the pending members later, by index.
    return (isComplete ? instance : state);
  }

  /**
   * No attributes are written; every member goes out as a child element.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
  {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct)obj;
  }

  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct instance = (AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct)obj;

    // Writes documento, otrosdatos, firmante and then the three flags, each flag wrapped in a
    // Boolean for the shared serializer; reading does not rely on this order.
    this.documentoArraySerializer.serialize(instance.getDocumento(), documentoQName, null, writer, context);

    this.otrosdatosArraySerializer.serialize(instance.getOtrosdatos(), otrosdatosQName, null, writer, context);

    this.firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);

    this.booleanSerializer.serialize(new Boolean(instance.isValidarSoloIntegridad()), validarSoloIntegridadQName, null, writer, context);

    this.booleanSerializer.serialize(new Boolean(instance.isArchivarDocumento()), archivarDocumentoQName, null, writer, context);

    this.booleanSerializer.serialize(new Boolean(instance.isRepositorio()), repositorioQName, null, writer, context);
  }
}
