/*
 * Converts DocumentoNew2 objects to and from SOAP-encoded XML using the JAX-RPC encoding runtime.
 * initialize fetches a serializer for each member type from the registry, and the read and write
 * methods hand every child element to one of those serializers. doDeserialize walks the child
 * elements in one fixed order and takes each only if it is the next one present. Members that come
 * back as unresolved references go to a DocumentoNew2_SOAPBuilder under the index constants.
 * doSerializeInstance writes all eleven members in that same order, so doDeserialize can read its
 * output back.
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

/**
 * The member serializers stored by initialize are reused by every later call on this instance, so
 * initialize has to run before any read or write.
 */
public class DocumentoNew2_SOAPSerializer
  extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names have an empty namespace, so children are matched and written unqualified; the
   * Comprimido type name instead carries the service namespace.
   */
  private static final QName COMPRIMIDO_QNAME = new QName("", "comprimido");
  private static final QName COMPRIMIDO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido");
  private CombinedSerializer comprimidoSerializer;
  private static final QName DATOSBASE64_QNAME = new QName("", "datosbase64");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer stringSerializer;
  private static final QName TIPOMIME_QNAME = new QName("", "tipomime");
  private static final QName TIPOMIMECONTINENTE_QNAME = new QName("", "tipomimeContinente");
  private static final QName TIPOXADES_QNAME = new QName("", "tipoxades");
  private static final QName INT_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INT;
  private CombinedSerializer integerSerializer;
  private static final QName NOMBRE_QNAME = new QName("", "nombre");
  private static final QName ENCODING_QNAME = new QName("", "encoding");
  private static final QName DESCRIPCION_QNAME = new QName("", "descripcion");
  private static final QName FIRMA_QNAME = new QName("", "firma");
  private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  private static final QName CORRECTA_QNAME = new QName("", "correcta");
  private static final QName P7ORIGINALBASE64_QNAME = new QName("", "p7originalBase64");
  /**
   * These are the members' positions in the wire order. They are passed to registerWithMemberState
   * so a deferred value can later reach the right setter, so any builder receiving them must
   * number members the same way.
   */
  private static final int COMPRIMIDO_INDEX = 0;
  private static final int DATOSBASE64_INDEX = 1;
  private static final int TIPOMIME_INDEX = 2;
  private static final int TIPOMIMECONTINENTE_INDEX = 3;
  private static final int TIPOXADES_INDEX = 4;
  private static final int NOMBRE_INDEX = 5;
  private static final int ENCODING_INDEX = 6;
  private static final int DESCRIPCION_INDEX = 7;
  private static final int FIRMA_INDEX = 8;
  private static final int CORRECTA_INDEX = 9;
  private static final int P7ORIGINALBASE64_INDEX = 10;

  public DocumentoNew2_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Looks up one serializer per member type under the SOAP encoding style. The string serializer
   * is shared by the seven String members and the boolean one by firma and correcta. Until this
   * runs, these fields are null.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.comprimidoSerializer = 
      ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Comprimido.class, COMPRIMIDO_TYPE_QNAME));
    this.stringSerializer = 
      ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME));

    this.integerSerializer = 
      ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Integer.class, INT_TYPE_QNAME));
    this.booleanSerializer = 
      ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.class, BOOLEAN_TYPE_QNAME));
  }

  /**
   * Children may be absent but must appear in the fixed order. Example: with children datosbase64
   * then nombre, the comprimido test fails and is passed over, datosbase64 is read, tipomime
   * through tipoxades are passed over, nombre is read, and the rest are passed over, leaving the
   * reader on the end tag.
   */
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    DocumentoNew2 instance = new DocumentoNew2();
    // The builder is created lazily, only when the first member comes back unresolved, and one
    // builder then collects every pending member of this instance.
    DocumentoNew2_SOAPBuilder instanceBuilder = null;
    // This flag is cleared once any member is deferred and decides whether the instance or the
    // state is returned.
    boolean isComplete = true;

    // Moves from the opening tag to the first child, or to the closing tag when there are no
    // children.
    reader.nextElementContent();
    QName elementName = reader.getName();

    // State 1 is a start tag. On a closing tag or a different name, this member stays unset and
    // the same position is tested against the next expected name.
    if ((reader.getState() == 1) && (elementName.equals(COMPRIMIDO_QNAME)))
    {
      Object member = this.comprimidoSerializer.deserialize(COMPRIMIDO_QNAME, reader, 
        context);

      // A SOAPDeserializationState instead of a value means the member refers to data not read
      // yet. It is recorded against COMPRIMIDO_INDEX so it can be set once resolved, and the
      // returned state replaces the current one.
      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, COMPRIMIDO_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setComprimido((Comprimido)member);
      }

      // Steps past the consumed element so the next test sees the following sibling.
      reader.nextElementContent();
    }

    elementName = reader.getName();
    // Each String member below repeats the comprimido pattern with its own name, index and setter.
    if ((reader.getState() == 1) && (elementName.equals(DATOSBASE64_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(DATOSBASE64_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, DATOSBASE64_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setDatosbase64((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(TIPOMIME_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(TIPOMIME_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, TIPOMIME_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setTipomime((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(TIPOMIMECONTINENTE_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(TIPOMIMECONTINENTE_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, TIPOMIMECONTINENTE_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setTipomimeContinente((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    // The int result is cast and set at once, with no check for a pending reference and no builder
    // index.
    if ((reader.getState() == 1) && (elementName.equals(TIPOXADES_QNAME)))
    {
      Object member = this.integerSerializer.deserialize(TIPOXADES_QNAME, reader, 
        context);
      instance.setTipoxades((Integer)member);
      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(NOMBRE_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(NOMBRE_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, NOMBRE_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setNombre((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(ENCODING_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(ENCODING_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, ENCODING_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setEncoding((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(DESCRIPCION_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(DESCRIPCION_QNAME, reader, 
        context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, DESCRIPCION_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setDescripcion((String)member);
      }

      reader.nextElementContent();
    }

    elementName = reader.getName();
    // The two Boolean members follow the int pattern and are set directly from the serializer
    // result.
    if ((reader.getState() == 1) && (elementName.equals(FIRMA_QNAME)))
    {
      Object member = this.booleanSerializer.deserialize(FIRMA_QNAME, reader, 
        context);
      instance.setFirma((Boolean)member);
      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(CORRECTA_QNAME)))
    {
      Object member = this.booleanSerializer.deserialize(CORRECTA_QNAME, reader, 
        context);
      instance.setCorrecta((Boolean)member);
      reader.nextElementContent();
    }

    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(P7ORIGINALBASE64_QNAME)))
    {
      Object member = this.stringSerializer.deserialize(P7ORIGINALBASE64_QNAME, 
        reader, context);

      if ((member instanceof SOAPDeserializationState))
      {
        if (instanceBuilder == null) {
          instanceBuilder = new DocumentoNew2_SOAPBuilder();
        }
        state = registerWithMemberState(instance, state, member, P7ORIGINALBASE64_INDEX, instanceBuilder);
        isComplete = false;
      }
      else
      {
        instance.setP7OriginalBase64((String)member);
      }

      reader.nextElementContent();
    }

    // Requires the reader to be on the closing tag (state 2). A child that is unknown or out of
    // order is still unread at this point and fails the check.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // Example: if nombre were deferred, isComplete is false and the caller gets the state, and the
    // instance is filled in later through the builder.
    return isComplete ? instance : state;
  }

  /**
   * Writes no attributes. The cast only rejects objects that are not DocumentoNew2, with a
   * ClassCastException.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    DocumentoNew2 instance = (DocumentoNew2)obj;
  }

  /**
   * Writes each of the eleven members as a child element in exactly the order doDeserialize reads
   * them; reordering these calls would make the output unreadable by doDeserialize.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    DocumentoNew2 instance = (DocumentoNew2)obj;

    this.comprimidoSerializer.serialize(instance.getComprimido(), COMPRIMIDO_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getDatosbase64(), DATOSBASE64_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getTipomime(), TIPOMIME_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getTipomimeContinente(), TIPOMIMECONTINENTE_QNAME, null, 
      writer, context);

    // tipoxades goes through the serializer registered for the schema int type.
    this.integerSerializer.serialize(instance.getTipoxades(), TIPOXADES_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getNombre(), NOMBRE_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getEncoding(), ENCODING_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getDescripcion(), DESCRIPCION_QNAME, null, 
      writer, context);

    this.booleanSerializer.serialize(instance.getFirma(), FIRMA_QNAME, null, 
      writer, context);

    this.booleanSerializer.serialize(instance.getCorrecta(), CORRECTA_QNAME, null, 
      writer, context);

    this.stringSerializer.serialize(instance.getP7OriginalBase64(), P7ORIGINALBASE64_QNAME, null, 
      writer, context);
  }
}
