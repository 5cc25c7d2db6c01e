/*
 * Converts a ParametrosEntradaComponerFirmaYAlmacenarENI bean to and from a literal XML element
 * whose children are handled one by one by serializers taken from the type mapping registry.
 * initialize must run before any serialize or deserialize call, because it fills the per-type
 * serializer fields that both directions use. doDeserialize reads the children in a fixed order:
 * autenticacion, idDocSgife, hashFirmado and archivar are required, and the other children may be
 * absent. doSerialize writes the children in that same order and leaves out null optional members.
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

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class ParametrosEntradaComponerFirmaYAlmacenarENI_LiteralSerializer extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Child element names have an empty namespace, so incoming children must match by local name
   * with no namespace. The nested complex types are named in the service's WSDL namespace instead.
   */
  private static final QName AUTENTICACION_QNAME = new QName("", "autenticacion");
  private static final QName AUTENTICACION_SGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
  /**
   * This field and the other serializer fields stay null until initialize runs.
   */
  private CombinedSerializer autenticacionSGIFESerializer;
  private static final QName ID_DOC_SGIFE_QNAME = new QName("", "idDocSgife");
  private static final QName INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
  private CombinedSerializer bigIntegerSerializer;
  private static final QName HASH_FIRMADO_QNAME = new QName("", "hashFirmado");
  private static final QName BASE64_BINARY_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
  private CombinedSerializer byteArraySerializer;
  private static final QName ALMACENAR_INCONDICIONAL_QNAME = new QName("", "almacenarIncondicional");
  private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  /**
   * There are two boolean serializers: this boxed one serves the optional almacenarIncondicional,
   * and the primitive one below serves the required archivar.
   */
  private CombinedSerializer booleanObjectSerializer;
  private static final QName ARCHIVAR_QNAME = new QName("", "archivar");
  private CombinedSerializer booleanSerializer;
  private static final QName RETO_QNAME = new QName("", "reto");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * The five string elements all share this one string serializer.
   */
  private CombinedSerializer stringSerializer;
  private static final QName RESPUESTA_QNAME = new QName("", "respuesta");
  private static final QName BOE_CA_QNAME = new QName("", "BOE_CA");
  private static final QName POSICION_FIRMA_QNAME = new QName("", "posicionFirma");
  private static final QName METADATOS_ENI_QNAME = new QName("", "metadatosENI");
  private static final QName TIPO_METADATOS_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
  private CombinedSerializer tipoMetadatosSerializer;
  private static final QName METADATOS_ADICIONALES_QNAME = new QName("", "metadatosAdicionales");
  private static final QName TIPO_METADATOS_ADICIONALES_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
  private CombinedSerializer tipoMetadatosAdicionalesSerializer;
  private static final QName INFO_ADICIONAL_PDFA_QNAME = new QName("", "infoAdicionalPDFA");

  /**
   * Defaults encodeType to false.
   */
  public ParametrosEntradaComponerFirmaYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle)
  {
    this(type, encodingStyle, false);
  }

  public ParametrosEntradaComponerFirmaYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
  {
    super(type, true, encodingStyle, encodeType);
  }

  /**
   * Looks up each serializer by Java class and schema type with an empty encoding style. Each cast
   * assumes the registry returns a CombinedSerializer; if it returns anything else, a
   * ClassCastException stops initialization.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception
  {
    this.autenticacionSGIFESerializer = ((CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, AUTENTICACION_SGIFE_TYPE_QNAME));
    this.bigIntegerSerializer = ((CombinedSerializer)registry.getSerializer("", BigInteger.class, INTEGER_TYPE_QNAME));
    this.byteArraySerializer = ((CombinedSerializer)registry.getSerializer("", byte[].class, BASE64_BINARY_TYPE_QNAME));
    this.booleanObjectSerializer = ((CombinedSerializer)registry.getSerializer("", Boolean.class, BOOLEAN_TYPE_QNAME));
    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("", Boolean.TYPE, BOOLEAN_TYPE_QNAME));
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME));
    this.tipoMetadatosSerializer = ((CombinedSerializer)registry.getSerializer("", TipoMetadatos.class, TIPO_METADATOS_TYPE_QNAME));
    this.tipoMetadatosAdicionalesSerializer = ((CombinedSerializer)registry.getSerializer("", TipoMetadatosAdicionales.class, TIPO_METADATOS_ADICIONALES_TYPE_QNAME));
  }

  /**
   * Walks the children in schema order. Before a child's serializer runs, the reader sits on that
   * child's start tag, and nextElementContent then moves it past the child, so each step sees the
   * next sibling. The method returns only when the reader sits on the parent's end tag.
   */
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception
  {
    ParametrosEntradaComponerFirmaYAlmacenarENI instance = new ParametrosEntradaComponerFirmaYAlmacenarENI();
    Object member = null;

    // Reader state 1 marks an element start, 2 an element end.
    reader.nextElementContent();
    // The call above moves the reader off the parent's start tag onto its first child, whose name
    // is read here.
    QName elementName = reader.getName();
    if (reader.getState() == 1) {
      if (elementName.equals(AUTENTICACION_QNAME)) {
        member = this.autenticacionSGIFESerializer.deserialize(AUTENTICACION_QNAME, reader, context);
        // A required element that decodes to null is rejected instead of being left unset on the
        // bean.
        if (member == null) throw new DeserializationException("literal.unexpectedNull");
        instance.setAutenticacion((AutenticacionSGIFE)member);
        reader.nextElementContent();
      } else { throw new DeserializationException("literal.unexpectedElementName", new Object[] { AUTENTICACION_QNAME, reader.getName() });
      }

      elementName = reader.getName();
    } else { throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); }
    // Required element: if the reader is on an end tag instead, for example because the parent
    // closes right after autenticacion, expectedElementName is thrown.
    if (reader.getState() == 1) {
      if (elementName.equals(ID_DOC_SGIFE_QNAME)) {
        member = this.bigIntegerSerializer.deserialize(ID_DOC_SGIFE_QNAME, reader, context);
        if (member == null) throw new DeserializationException("literal.unexpectedNull");
        instance.setIdDocSgife((BigInteger)member);
        reader.nextElementContent();
      } else { throw new DeserializationException("literal.unexpectedElementName", new Object[] { ID_DOC_SGIFE_QNAME, reader.getName() });
      }

      elementName = reader.getName();
    } else { throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); }
    if (reader.getState() == 1) {
      if (elementName.equals(HASH_FIRMADO_QNAME)) {
        member = this.byteArraySerializer.deserialize(HASH_FIRMADO_QNAME, reader, context);
        if (member == null) throw new DeserializationException("literal.unexpectedNull");
        instance.setHashFirmado((byte[])member);
        reader.nextElementContent();
      } else { throw new DeserializationException("literal.unexpectedElementName", new Object[] { HASH_FIRMADO_QNAME, reader.getName() });
      }

      elementName = reader.getName();
    } else { throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); }
    // Optional element: if the current element is anything else, nothing is consumed, and that
    // same element is then tested against archivar.
    if ((reader.getState() == 1) && (elementName.equals(ALMACENAR_INCONDICIONAL_QNAME))) {
      member = this.booleanObjectSerializer.deserialize(ALMACENAR_INCONDICIONAL_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setAlmacenarIncondicional((Boolean)member);
      reader.nextElementContent();
    }
    // The name is read again because the optional branch may have moved the reader.
    elementName = reader.getName();
    // archivar is required even though the element before it is optional.
    if (reader.getState() == 1) {
      if (elementName.equals(ARCHIVAR_QNAME)) {
        member = this.booleanSerializer.deserialize(ARCHIVAR_QNAME, reader, context);
        if (member == null) throw new DeserializationException("literal.unexpectedNull");
        instance.setArchivar(((Boolean)member).booleanValue());
        reader.nextElementContent();
      } else { throw new DeserializationException("literal.unexpectedElementName", new Object[] { ARCHIVAR_QNAME, reader.getName() });
      }

      elementName = reader.getName();
    } else { throw new DeserializationException("literal.expectedElementName", reader.getName().toString()); }
    // From here on every element is optional. For example, if only respuesta and posicionFirma are
    // present, the reto, BOE_CA and later checks fall through, and those bean fields keep their
    // defaults.
    if ((reader.getState() == 1) && (elementName.equals(RETO_QNAME))) {
      member = this.stringSerializer.deserialize(RETO_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setReto((String)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(RESPUESTA_QNAME))) {
      member = this.stringSerializer.deserialize(RESPUESTA_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setRespuesta((String)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(BOE_CA_QNAME))) {
      member = this.stringSerializer.deserialize(BOE_CA_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setBOE_CA((String)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(POSICION_FIRMA_QNAME))) {
      member = this.stringSerializer.deserialize(POSICION_FIRMA_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setPosicionFirma((String)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(METADATOS_ENI_QNAME))) {
      member = this.tipoMetadatosSerializer.deserialize(METADATOS_ENI_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setMetadatosENI((TipoMetadatos)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(METADATOS_ADICIONALES_QNAME))) {
      member = this.tipoMetadatosAdicionalesSerializer.deserialize(METADATOS_ADICIONALES_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setMetadatosAdicionales((TipoMetadatosAdicionales)member);
      reader.nextElementContent();
    }
    elementName = reader.getName();
    if ((reader.getState() == 1) && (elementName.equals(INFO_ADICIONAL_PDFA_QNAME))) {
      member = this.stringSerializer.deserialize(INFO_ADICIONAL_PDFA_QNAME, reader, context);
      if (member == null) throw new DeserializationException("literal.unexpectedNull");
      instance.setInfoAdicionalPDFA((String)member);
      reader.nextElementContent();
    }
    // An unknown or out-of-order trailing element leaves the reader on a start tag, so this check
    // throws instead of returning a partly filled bean.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return instance;
  }

  /**
   * Writes no attributes; the bean maps to child elements only.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
  {
    ParametrosEntradaComponerFirmaYAlmacenarENI instance = (ParametrosEntradaComponerFirmaYAlmacenarENI)obj;
  }

  /**
   * Writes the children in the same order that doSerialize's counterpart doDeserialize expects, so
   * the output reads back with the same element sequence; each call passes null as the type
   * argument.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception
  {
    ParametrosEntradaComponerFirmaYAlmacenarENI instance = (ParametrosEntradaComponerFirmaYAlmacenarENI)obj;

    // Each required member fails with SerializationException before anything is written for it,
    // although the elements before it may already be in the writer.
    if (instance.getAutenticacion() == null) throw new SerializationException("literal.unexpectedNull");
    this.autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), AUTENTICACION_QNAME, null, writer, context);
    if (instance.getIdDocSgife() == null) throw new SerializationException("literal.unexpectedNull");
    this.bigIntegerSerializer.serialize(instance.getIdDocSgife(), ID_DOC_SGIFE_QNAME, null, writer, context);
    if (instance.getHashFirmado() == null) throw new SerializationException("literal.unexpectedNull");
    this.byteArraySerializer.serialize(instance.getHashFirmado(), HASH_FIRMADO_QNAME, null, writer, context);
    // An optional member is left out when it is null, which matches the optional reads in
    // doDeserialize.
    if (instance.getAlmacenarIncondicional() != null)
      this.booleanObjectSerializer.serialize(instance.getAlmacenarIncondicional(), ALMACENAR_INCONDICIONAL_QNAME, null, writer, context);
    if (new Boolean(instance.isArchivar()) == null) throw new SerializationException("literal.unexpectedNull");
    // The primitive archivar is boxed and always written, including when it is false.
    this.booleanSerializer.serialize(new Boolean(instance.isArchivar()), ARCHIVAR_QNAME, null, writer, context);
    if (instance.getReto() != null)
      this.stringSerializer.serialize(instance.getReto(), RETO_QNAME, null, writer, context);
    if (instance.getRespuesta() != null)
      this.stringSerializer.serialize(instance.getRespuesta(), RESPUESTA_QNAME, null, writer, context);
    if (instance.getBOE_CA() != null)
      this.stringSerializer.serialize(instance.getBOE_CA(), BOE_CA_QNAME, null, writer, context);
    if (instance.getPosicionFirma() != null)
      this.stringSerializer.serialize(instance.getPosicionFirma(), POSICION_FIRMA_QNAME, null, writer, context);
    // Nested complex types are written as whole child elements through their own serializers.
    if (instance.getMetadatosENI() != null)
      this.tipoMetadatosSerializer.serialize(instance.getMetadatosENI(), METADATOS_ENI_QNAME, null, writer, context);
    if (instance.getMetadatosAdicionales() != null)
      this.tipoMetadatosAdicionalesSerializer.serialize(instance.getMetadatosAdicionales(), METADATOS_ADICIONALES_QNAME, null, writer, context);
    if (instance.getInfoAdicionalPDFA() != null)
      this.stringSerializer.serialize(instance.getInfoAdicionalPDFA(), INFO_ADICIONAL_PDFA_QNAME, null, writer, context);
  }
}
