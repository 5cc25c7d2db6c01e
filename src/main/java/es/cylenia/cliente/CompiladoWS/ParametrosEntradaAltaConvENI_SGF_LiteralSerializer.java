/*
 * Converts a ParametrosEntradaAltaConvENI_SGF bean to and from a literal XML element for the
 * JAX-RPC runtime. The runtime builds the serializer and must call initialize once before any
 * other use. initialize fetches one child serializer per field type from the type-mapping
 * registry, and doSerialize and doDeserialize hand each child element to those serializers. Both
 * methods walk the fields in one fixed order, so what doSerialize writes is what doDeserialize
 * expects to read. The QName constants are set once in the static block and shared by all
 * instances, while the child serializers belong to each instance.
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

import javax.xml.namespace.QName;

public class ParametrosEntradaAltaConvENI_SGF_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Each element name below is paired, where its type is not shared, with the QName of its schema
   * type and a serializer field. doDeserialize compares the reader's current name against these
   * element names, and doSerialize writes them.
   */
  private static final QName autenticacionQName;
  private static final QName autenticacionSGIFETypeQName;
  /**
   * Null until initialize runs, so serializing or deserializing before that fails with a
   * NullPointerException on the first delegated call.
   */
  private CombinedSerializer autenticacionSGIFESerializer;
  private static final QName identificadorQName;
  private static final QName stringTypeQName;
  /**
   * One serializer handles all eight String fields: identificador, nombreDoc, firmaServidor, reto,
   * respuesta, BOE_CA, posicionFirma and infoAdicionalPDFA.
   */
  private CombinedSerializer stringSerializer;
  private static final QName nombreDocQName;
  private static final QName asociadoAExpedienteQName;
  private static final QName tipoDocumentoAsociadoAExpedienteTypeQName;
  private CombinedSerializer tipoDocumentoAsociadoAExpedienteSerializer;
  private static final QName metadatosObligatoriosQName;
  private static final QName tipoMetadatosTypeQName;
  private CombinedSerializer tipoMetadatosSerializer;
  private static final QName metadatosAdicionalesQName;
  private static final QName tipoMetadatosAdicionalesTypeQName;
  private CombinedSerializer tipoMetadatosAdicionalesSerializer;
  private static final QName firmaServidorQName;
  private static final QName almacenarIncondicionalQName;
  private static final QName booleanTypeQName;
  /**
   * Works on the Boolean wrapper, so almacenarIncondicional can be null and is then left out of
   * the XML entirely.
   */
  private CombinedSerializer booleanSerializer;
  private static final QName tipoResultadoQName;
  private static final QName enumTipoResultadoTypeQName;
  private CombinedSerializer enumTipoResultadoSerializer;
  private static final QName retoQName;
  private static final QName respuestaQName;
  private static final QName BOE_CAQName;
  private static final QName posicionFirmaQName;
  private static final QName infoAdicionalPDFAQName;
  
  /**
   * Same as the three-argument form with encodeType set to false.
   */
  public ParametrosEntradaAltaConvENI_SGF_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }
  
  /**
   * type is the schema type this serializer handles; encodingStyle and encodeType are passed
   * unchanged to the base class.
   */
  public ParametrosEntradaAltaConvENI_SGF_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }
  
  /**
   * Looks up one serializer per distinct field type by Java class and schema type QName, seven
   * lookups in all, and stores each for later calls. The result of each lookup is cast to
   * CombinedSerializer. If a lookup throws, the exception propagates and the serializer fields
   * after it stay null.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.autenticacionSGIFESerializer = ((CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, autenticacionSGIFETypeQName));
    
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName));
    
    this.tipoDocumentoAsociadoAExpedienteSerializer = ((CombinedSerializer)registry.getSerializer("", TipoDocumentoAsociadoAExpediente.class, tipoDocumentoAsociadoAExpedienteTypeQName));
    
    this.tipoMetadatosSerializer = ((CombinedSerializer)registry.getSerializer("", TipoMetadatos.class, tipoMetadatosTypeQName));
    
    this.tipoMetadatosAdicionalesSerializer = ((CombinedSerializer)registry.getSerializer("", TipoMetadatosAdicionales.class, tipoMetadatosAdicionalesTypeQName));
    
    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("", Boolean.class, booleanTypeQName));
    
    this.enumTipoResultadoSerializer = ((CombinedSerializer)registry.getSerializer("", EnumTipoResultado.class, enumTipoResultadoTypeQName));
  }
  
  /**
   * Reads child elements strictly in declaration order. Four are required: autenticacion,
   * identificador, metadatosObligatorios and tipoResultado, and a missing or misnamed one throws.
   * The other ten are optional: each is read only if the reader is on a start tag with exactly its
   * name, and otherwise the check falls through to the next field. Any present child that
   * deserializes to null throws, even an optional one.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    ParametrosEntradaAltaConvENI_SGF instance = new ParametrosEntradaAltaConvENI_SGF();
    Object member = null;
    // Moves from the wrapper's start tag to its first child. In the checks below, state 1 means
    // the reader sits on a start tag.
    reader.nextElementContent();
    QName autenticacionElement = reader.getName();
    // The first child must be autenticacion. An end tag here, as with an empty wrapper, is
    // rejected before the name is compared.
    if (reader.getState() != 1) {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    if (!autenticacionElement.equals(autenticacionQName)) {
      throw new DeserializationException("literal.unexpectedElementName", new Object[] { autenticacionQName, reader.getName() });
    }
    member = this.autenticacionSGIFESerializer.deserialize(autenticacionQName, reader, context);
    if (member == null) {
      throw new DeserializationException("literal.unexpectedNull");
    }
    instance.setAutenticacion((AutenticacionSGIFE)member);
    
    // Each successful read ends by advancing past the child, so the next check sees the following
    // sibling or the wrapper's end tag.
    reader.nextElementContent();
    QName identificadorElement = reader.getName();
    // identificador is required: any other start tag, or an end tag, throws here.
    if (reader.getState() == 1)
    {
      if (!identificadorElement.equals(identificadorQName)) {
        throw new DeserializationException("literal.unexpectedElementName", new Object[] { identificadorQName, reader.getName() });
      }
      member = this.stringSerializer.deserialize(identificadorQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setIdentificador((String)member);
      
      reader.nextElementContent();
    }
    else
    {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    QName nombreDocElement = reader.getName();
    // This is the optional-field pattern: a non-matching name is not an error, and the next field
    // tests the same reader position again.
    if ((reader.getState() == 1) && 
      (nombreDocElement.equals(nombreDocQName)))
    {
      member = this.stringSerializer.deserialize(nombreDocQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setNombreDoc((String)member);
      
      reader.nextElementContent();
    }
    QName asociadoAExpedienteElement = reader.getName();
    if ((reader.getState() == 1) && 
      (asociadoAExpedienteElement.equals(asociadoAExpedienteQName)))
    {
      member = this.tipoDocumentoAsociadoAExpedienteSerializer.deserialize(asociadoAExpedienteQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setAsociadoAExpediente((TipoDocumentoAsociadoAExpediente)member);
      
      reader.nextElementContent();
    }
    // Worked case: if nombreDoc arrives after asociadoAExpediente, the nombreDoc test has already
    // been skipped. asociadoAExpediente is then read, the reader sits on nombreDoc here, and this
    // required check throws unexpectedElementName.
    QName metadatosObligatoriosElement = reader.getName();
    if (reader.getState() == 1)
    {
      if (!metadatosObligatoriosElement.equals(metadatosObligatoriosQName)) {
        throw new DeserializationException("literal.unexpectedElementName", new Object[] { metadatosObligatoriosQName, reader.getName() });
      }
      member = this.tipoMetadatosSerializer.deserialize(metadatosObligatoriosQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setMetadatosObligatorios((TipoMetadatos)member);
      
      reader.nextElementContent();
    }
    else
    {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    QName metadatosAdicionalesElement = reader.getName();
    if ((reader.getState() == 1) && 
      (metadatosAdicionalesElement.equals(metadatosAdicionalesQName)))
    {
      member = this.tipoMetadatosAdicionalesSerializer.deserialize(metadatosAdicionalesQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setMetadatosAdicionales((TipoMetadatosAdicionales)member);
      
      reader.nextElementContent();
    }
    QName firmaServidorElement = reader.getName();
    if ((reader.getState() == 1) && 
      (firmaServidorElement.equals(firmaServidorQName)))
    {
      member = this.stringSerializer.deserialize(firmaServidorQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setFirmaServidor((String)member);
      
      reader.nextElementContent();
    }
    QName almacenarIncondicionalElement = reader.getName();
    if ((reader.getState() == 1) && 
      (almacenarIncondicionalElement.equals(almacenarIncondicionalQName)))
    {
      member = this.booleanSerializer.deserialize(almacenarIncondicionalQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setAlmacenarIncondicional((Boolean)member);
      
      reader.nextElementContent();
    }
    QName tipoResultadoElement = reader.getName();
    // tipoResultado is the last required field; every element after it is optional.
    if (reader.getState() == 1)
    {
      if (!tipoResultadoElement.equals(tipoResultadoQName)) {
        throw new DeserializationException("literal.unexpectedElementName", new Object[] { tipoResultadoQName, reader.getName() });
      }
      member = this.enumTipoResultadoSerializer.deserialize(tipoResultadoQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setTipoResultado((EnumTipoResultado)member);
      
      reader.nextElementContent();
    }
    else
    {
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    QName retoElement = reader.getName();
    if ((reader.getState() == 1) && 
      (retoElement.equals(retoQName)))
    {
      member = this.stringSerializer.deserialize(retoQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setReto((String)member);
      
      reader.nextElementContent();
    }
    QName respuestaElement = reader.getName();
    if ((reader.getState() == 1) && 
      (respuestaElement.equals(respuestaQName)))
    {
      member = this.stringSerializer.deserialize(respuestaQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setRespuesta((String)member);
      
      reader.nextElementContent();
    }
    QName boeCaElement = reader.getName();
    if ((reader.getState() == 1) && 
      (boeCaElement.equals(BOE_CAQName)))
    {
      member = this.stringSerializer.deserialize(BOE_CAQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setBOE_CA((String)member);
      
      reader.nextElementContent();
    }
    QName posicionFirmaElement = reader.getName();
    if ((reader.getState() == 1) && 
      (posicionFirmaElement.equals(posicionFirmaQName)))
    {
      member = this.stringSerializer.deserialize(posicionFirmaQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setPosicionFirma((String)member);
      
      reader.nextElementContent();
    }
    QName infoAdicionalPDFAElement = reader.getName();
    if ((reader.getState() == 1) && 
      (infoAdicionalPDFAElement.equals(infoAdicionalPDFAQName)))
    {
      member = this.stringSerializer.deserialize(infoAdicionalPDFAQName, reader, context);
      if (member == null) {
        throw new DeserializationException("literal.unexpectedNull");
      }
      instance.setInfoAdicionalPDFA((String)member);
      
      reader.nextElementContent();
    }
    // After the last optional field, the reader must be on the wrapper's end tag (state 2). An
    // unknown or out-of-order element left over after tipoResultado is rejected here rather than
    // skipped.
    XMLReaderUtil.verifyReaderState(reader, 2);
    
    return instance;
  }
  
  /**
   * The type has no XML attributes, so nothing is written. The cast still throws
   * ClassCastException if obj is of another type.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    ParametrosEntradaAltaConvENI_SGF instance = (ParametrosEntradaAltaConvENI_SGF)obj;
  }
  
  /**
   * Writes the children in the same order doDeserialize reads them. A null required field throws
   * SerializationException, while a null optional field is simply omitted, which doDeserialize
   * accepts.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    ParametrosEntradaAltaConvENI_SGF instance = (ParametrosEntradaAltaConvENI_SGF)obj;
    if (instance.getAutenticacion() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), autenticacionQName, null, writer, context);
    if (instance.getIdentificador() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.stringSerializer.serialize(instance.getIdentificador(), identificadorQName, null, writer, context);
    // A null optional field produces no element at all, rather than an empty one.
    if (instance.getNombreDoc() != null) {
      this.stringSerializer.serialize(instance.getNombreDoc(), nombreDocQName, null, writer, context);
    }
    if (instance.getAsociadoAExpediente() != null) {
      this.tipoDocumentoAsociadoAExpedienteSerializer.serialize(instance.getAsociadoAExpediente(), asociadoAExpedienteQName, null, writer, context);
    }
    if (instance.getMetadatosObligatorios() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.tipoMetadatosSerializer.serialize(instance.getMetadatosObligatorios(), metadatosObligatoriosQName, null, writer, context);
    if (instance.getMetadatosAdicionales() != null) {
      this.tipoMetadatosAdicionalesSerializer.serialize(instance.getMetadatosAdicionales(), metadatosAdicionalesQName, null, writer, context);
    }
    if (instance.getFirmaServidor() != null) {
      this.stringSerializer.serialize(instance.getFirmaServidor(), firmaServidorQName, null, writer, context);
    }
    if (instance.getAlmacenarIncondicional() != null) {
      this.booleanSerializer.serialize(instance.getAlmacenarIncondicional(), almacenarIncondicionalQName, null, writer, context);
    }
    // A failure partway leaves earlier elements already written. For example, with tipoResultado
    // null, autenticacion through almacenarIncondicional are already on the writer when this
    // throws.
    if (instance.getTipoResultado() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    this.enumTipoResultadoSerializer.serialize(instance.getTipoResultado(), tipoResultadoQName, null, writer, context);
    if (instance.getReto() != null) {
      this.stringSerializer.serialize(instance.getReto(), retoQName, null, writer, context);
    }
    if (instance.getRespuesta() != null) {
      this.stringSerializer.serialize(instance.getRespuesta(), respuestaQName, null, writer, context);
    }
    if (instance.getBOE_CA() != null) {
      this.stringSerializer.serialize(instance.getBOE_CA(), BOE_CAQName, null, writer, context);
    }
    if (instance.getPosicionFirma() != null) {
      this.stringSerializer.serialize(instance.getPosicionFirma(), posicionFirmaQName, null, writer, context);
    }
    if (instance.getInfoAdicionalPDFA() != null) {
      this.stringSerializer.serialize(instance.getInfoAdicionalPDFA(), infoAdicionalPDFAQName, null, writer, context);
    }
  }
  
  /**
   * Runs once when the class loads, before any constructor, so the constants are ready for every
   * instance. Bean types get type QNames in the service's WSDL namespace, while String and Boolean
   * use the standard XML Schema type names from SchemaConstants.
   */
  static
  {
    autenticacionQName = new QName("", "autenticacion");
    autenticacionSGIFETypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    
    identificadorQName = new QName("", "identificador");
    stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    
    nombreDocQName = new QName("", "nombreDoc");
    
    asociadoAExpedienteQName = new QName("", "asociadoAExpediente");
    tipoDocumentoAsociadoAExpedienteTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoAsociadoAExpediente");
    
    metadatosObligatoriosQName = new QName("", "metadatosObligatorios");
    tipoMetadatosTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
    
    metadatosAdicionalesQName = new QName("", "metadatosAdicionales");
    tipoMetadatosAdicionalesTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
    
    firmaServidorQName = new QName("", "firmaServidor");
    
    almacenarIncondicionalQName = new QName("", "almacenarIncondicional");
    booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
    
    tipoResultadoQName = new QName("", "tipoResultado");
    enumTipoResultadoTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado");
    
    retoQName = new QName("", "reto");
    
    respuestaQName = new QName("", "respuesta");
    
    BOE_CAQName = new QName("", "BOE_CA");
    
    posicionFirmaQName = new QName("", "posicionFirma");
    
    infoAdicionalPDFAQName = new QName("", "infoAdicionalPDFA");
  }
}
