/*
 * Converts a TipoMetadatosExp to and from literal XML as a fixed sequence of child elements:
 * versionNTI, identificador, repeated organo, fechaExpediente, clasificacion, estado, repeated
 * interesado, id. String, Calendar and EnumEstadoExpediente values are delegated to serializers
 * that initialize obtains from the registry, so initialize must run first. doDeserialize walks the
 * children once, in that order, so an element that appears out of place is not matched by its own
 * step. clasificacion is the only element that both directions require.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

public class TipoMetadatosExp_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Element names use an empty namespace, while the type QNames refer to schema or service
   * namespaces.
   */
  private static final QName VERSION_NTI_QNAME = new QName("", "versionNTI");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Shared by all six string-valued elements, including each organo and interesado item.
   */
  private CombinedSerializer stringSerializer;
  private static final QName IDENTIFICADOR_QNAME = new QName("", "identificador");
  private static final QName ORGANO_QNAME = new QName("", "organo");
  private static final QName FECHA_EXPEDIENTE_QNAME = new QName("", "fechaExpediente");
  private static final QName DATE_TIME_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DATE_TIME;
  private CombinedSerializer calendarSerializer;
  private static final QName CLASIFICACION_QNAME = new QName("", "clasificacion");
  private static final QName ESTADO_QNAME = new QName("", "estado");
  private static final QName ENUM_ESTADO_EXPEDIENTE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente");
  private CombinedSerializer enumEstadoExpedienteSerializer;
  private static final QName INTERESADO_QNAME = new QName("", "interesado");
  private static final QName ID_QNAME = new QName("", "id");
  
  public TipoMetadatosExp_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  public TipoMetadatosExp_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    // Each lookup uses an empty encoding style; these three fields are null until this method
    // runs.
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME));
    this.calendarSerializer = ((CombinedSerializer)registry.getSerializer("", Calendar.class, DATE_TIME_TYPE_QNAME));
    this.enumEstadoExpedienteSerializer = ((CombinedSerializer)registry.getSerializer("", EnumEstadoExpediente.class, ENUM_ESTADO_EXPEDIENTE_TYPE_QNAME));
  }
  
  /**
   * Each optional step checks that the reader is in state 1 on its own element name; if not, the
   * reader stays put and the next step tests the same item. Example: with versionNTI absent, the
   * first step does nothing and the identificador step reads the first child.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    TipoMetadatosExp instance = new TipoMetadatosExp();
    Object member = null;
    

    // Moves from the enclosing element to its first child content.
    reader.nextElementContent();
    QName elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(VERSION_NTI_QNAME)))
    {
      member = this.stringSerializer.deserialize(VERSION_NTI_QNAME, reader, context);
      // An element that is present but decodes to null is an error, not treated as an absent
      // value.
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setVersionNTI((String)member);
      
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(IDENTIFICADOR_QNAME)))
    {
      member = this.stringSerializer.deserialize(IDENTIFICADOR_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setIdentificador((String)member);
      
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(ORGANO_QNAME)))
    {
      // Reads a run of consecutive organo elements; the loop exits only through the break.
      List values = new ArrayList();
      do
      {
        elementName = reader.getName();
        if ((reader.getState() != 1) || (!elementName.equals(ORGANO_QNAME))) {
          break;
        }
        Object value = this.stringSerializer.deserialize(ORGANO_QNAME, reader, context);
        if (value == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        values.add(value);
        
        reader.nextElementContent();
      } while (1 != 0);
      // A typed array is passed to toArray so that the cast to String[] holds.
      member = new String[values.size()];
      member = values.toArray((Object[])member);
      instance.setOrgano((String[])member);
    }
    else if ((reader.getState() != 1) && (reader.getState() != 2))
    {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(FECHA_EXPEDIENTE_QNAME)))
    {
      member = this.calendarSerializer.deserialize(FECHA_EXPEDIENTE_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setFechaExpediente((Calendar)member);
      
      reader.nextElementContent();
    }
    elementName = reader.getName();
    // clasificacion is mandatory: a reader not in state 1 here fails with expectedElementName, and
    // any other name fails with unexpectedElementName. Example: a body holding only versionNTI and
    // id reaches this check on id and fails.
    if (reader.getState() == 1)
    {
      if (!elementName.equals(CLASIFICACION_QNAME)) {
        throw new DeserializationException("literal.unexpectedElementName", new Object[] { CLASIFICACION_QNAME, reader.getName() });
      }
    }
    else
    {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    member = this.stringSerializer.deserialize(CLASIFICACION_QNAME, reader, context);
    if (member == null) {
      throw new DeserializationException("literal.unexpectedNull");
    }
    instance.setClasificacion((String)member);
    
    // Advances past clasificacion unconditionally, since it has just been read.
    reader.nextElementContent();
    
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(ESTADO_QNAME)))
    {
      member = this.enumEstadoExpedienteSerializer.deserialize(ESTADO_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setEstado((EnumEstadoExpediente)member);
      
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(INTERESADO_QNAME)))
    {
      List values = new ArrayList();
      do
      {
        elementName = reader.getName();
        if ((reader.getState() != 1) || (!elementName.equals(INTERESADO_QNAME))) {
          break;
        }
        Object value = this.stringSerializer.deserialize(INTERESADO_QNAME, reader, context);
        if (value == null) {
          throw new DeserializationException("literal.unexpectedNull");
        }
        values.add(value);
        
        reader.nextElementContent();
      } while (1 != 0);
      member = new String[values.size()];
      member = values.toArray((Object[])member);
      instance.setInteresado((String[])member);
    }
    else
    {
      // An absent interesado becomes an empty array, so a null array that is written out reads
      // back as empty.
      instance.setInteresado(new String[0]);
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(ID_QNAME)))
    {
      member = this.stringSerializer.deserialize(ID_QNAME, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setId((String)member);
      
      reader.nextElementContent();
    }
    // Anything still unread here, such as estado placed after id, makes this state check fail.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    TipoMetadatosExp instance = (TipoMetadatosExp)obj;
  }
  
  /**
   * Writes the elements in the same order that doDeserialize expects; an optional value that is
   * null produces no element.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    TipoMetadatosExp instance = (TipoMetadatosExp)obj;
    if (instance.getVersionNTI() != null) {
      this.stringSerializer.serialize(instance.getVersionNTI(), VERSION_NTI_QNAME, null, writer, context);
    }
    if (instance.getIdentificador() != null) {
      this.stringSerializer.serialize(instance.getIdentificador(), IDENTIFICADOR_QNAME, null, writer, context);
    }
    if (instance.getOrgano() != null) {
      for (int i = 0; i < instance.getOrgano().length; i++) {
        this.stringSerializer.serialize(instance.getOrgano()[i], ORGANO_QNAME, null, writer, context);
      }
    }
    if (instance.getFechaExpediente() != null) {
      this.calendarSerializer.serialize(instance.getFechaExpediente(), FECHA_EXPEDIENTE_QNAME, null, writer, context);
    }
    // The exception comes after the elements before clasificacion have already gone to the writer,
    // so output may be partial.
    if (instance.getClasificacion() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getClasificacion(), CLASIFICACION_QNAME, null, writer, context);
    if (instance.getEstado() != null) {
      this.enumEstadoExpedienteSerializer.serialize(instance.getEstado(), ESTADO_QNAME, null, writer, context);
    }
    if (instance.getInteresado() != null) {
      for (int i = 0; i < instance.getInteresado().length; i++) {
        this.stringSerializer.serialize(instance.getInteresado()[i], INTERESADO_QNAME, null, writer, context);
      }
    }
    if (instance.getId() != null) {
      this.stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
    }
  }
}
