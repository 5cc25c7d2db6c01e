/*
 * Converts a TipoConsultaExpediente bean to and from a literal XML element, with one child element
 * per field. initialize fetches a delegate serializer for each XML type from the registry, and
 * doDeserialize and doSerialize pass every child to those delegates, so initialize has to run
 * first or the delegate fields are still null. Children are handled in a fixed order: credential
 * and identificadorExpediente are required, while version, repVisual and metadatosComplementarios
 * may be left out. The two Boolean fields share one delegate.
 */
package es.cylenia.cliente.CompiladoWS;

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

public class TipoConsultaExpediente_LiteralSerializer 
	extends LiteralObjectSerializerBase 
	implements Initializable {

  /**
   * Child element names use an empty namespace URI and are compared with equals, so a child
   * qualified with any namespace does not match.
   */
  private static final javax.xml.namespace.QName ns1_credential_QNAME = new javax.xml.namespace.QName("", "credential");
  private static final javax.xml.namespace.QName ns3_AutenticacionSGIFE_TYPE_QNAME = new javax.xml.namespace.QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
  /**
   * Delegate for the credential element; it is assigned in initialize and stays null until then.
   */
  private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
  private static final javax.xml.namespace.QName ns1_identificadorExpediente_QNAME = new javax.xml.namespace.QName("", "identificadorExpediente");
  private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
  private static final javax.xml.namespace.QName ns1_version_QNAME = new javax.xml.namespace.QName("", "version");
  private static final javax.xml.namespace.QName ns2_integer_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
  private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_integer__java_math_BigInteger_Integer_Serializer;
  private static final javax.xml.namespace.QName ns1_repVisual_QNAME = new javax.xml.namespace.QName("", "repVisual");
  private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  /**
   * Shared by repVisual and metadatosComplementarios, which are both handled as Boolean with the
   * xsd boolean type.
   */
  private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer;
  private static final javax.xml.namespace.QName ns1_metadatosComplementarios_QNAME = new javax.xml.namespace.QName("", "metadatosComplementarios");

  public TipoConsultaExpediente_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
    this(type, encodingStyle, false);
  }

  /**
   * The two-argument constructor arrives here with encodeType false; the value is only handed on
   * to the base class.
   */
  public TipoConsultaExpediente_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
    super(type, true, encodingStyle, encodeType);
  }

  /**
   * Each delegate is looked up by Java class and schema type with an empty encoding style. If the
   * registry returns a serializer that is not a CombinedSerializer, the cast throws
   * ClassCastException and the lookups after it are not assigned.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myAutenticacionSGIFE_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("",AutenticacionSGIFE.class,ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("",java.lang.String.class,ns2_string_TYPE_QNAME);
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("",java.math.BigInteger.class,ns2_integer_TYPE_QNAME);
        ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("",java.lang.Boolean.class,ns2_boolean_TYPE_QNAME);
  }

  public Object doDeserialize(XMLReader reader,
    SOAPDeserializationContext context) throws Exception {
    // The bean starts with every field null, and only children found in the XML are set on it.
    TipoConsultaExpediente instance = new TipoConsultaExpediente();
    Object member=null;
    QName elementName;
    // The first child must exist and be credential. Any other reader state or element name ends
    // the read with a DeserializationException that carries the name that was found.
    reader.nextElementContent();
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START) {
    }
    else
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    if (!elementName.equals(ns1_credential_QNAME)) {
        throw new DeserializationException("literal.unexpectedElementName",
          new Object[] { ns1_credential_QNAME, reader.getName() });
    }
    member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_credential_QNAME, reader, context);
    // A null from the delegate is rejected, because credential is mandatory and the bean is never
    // returned with it unset.
    if (member == null) {
      throw new DeserializationException("literal.unexpectedNull"); 
    };
    instance.setCredential((es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE)member);
    
    // identificadorExpediente must follow credential directly and is checked the same way.
    reader.nextElementContent();
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START) {
    }
    else
      throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    if (!elementName.equals(ns1_identificadorExpediente_QNAME)) {
        throw new DeserializationException("literal.unexpectedElementName",
          new Object[] { ns1_identificadorExpediente_QNAME, reader.getName() });
    }
    member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_identificadorExpediente_QNAME, reader, context);
    if (member == null) {
      throw new DeserializationException("literal.unexpectedNull"); 
    };
    instance.setIdentificadorExpediente((java.lang.String)member);
    
    reader.nextElementContent();
    elementName = reader.getName();
    // Optional child: if the current element is not version, nothing is consumed and the same
    // position is tested for repVisual below. For children credential, identificadorExpediente,
    // repVisual, this test fails, version stays null and repVisual is read by the next block.
    if (reader.getState() == XMLReader.START) {
      if (elementName.equals(ns1_version_QNAME)) {
        member = ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.deserialize(ns1_version_QNAME, reader, context);
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull"); 
        };
        instance.setVersion((java.math.BigInteger)member);
        
        reader.nextElementContent();
      }
    }
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START) {
      if (elementName.equals(ns1_repVisual_QNAME)) {
        member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(ns1_repVisual_QNAME, reader, context);
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull"); 
        };
        instance.setRepVisual((java.lang.Boolean)member);
        
        reader.nextElementContent();
      }
    }
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START) {
      if (elementName.equals(ns1_metadatosComplementarios_QNAME)) {
        // metadatosComplementarios is read with the same Boolean delegate as repVisual.
        member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(ns1_metadatosComplementarios_QNAME, reader, context);
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull"); 
        };
        instance.setMetadatosComplementarios((java.lang.Boolean)member);
        
        reader.nextElementContent();
      }
    }
    // Any child left unconsumed keeps the reader off the END state and fails this check. Example:
    // repVisual then version after the two required children; the version test fails, repVisual is
    // read, and version is then found where END was expected.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }

  /**
   * Writes no attributes; every field goes out as a child element in doSerialize.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoConsultaExpediente instance = (TipoConsultaExpediente)obj;
    
  }

  /**
   * Writes the children in the order doDeserialize reads them. Both required fields throw
   * SerializationException when null, but the check on identificadorExpediente runs only after
   * credential has been written, so part of the element is already in the writer when it fails.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    TipoConsultaExpediente instance = (TipoConsultaExpediente)obj;
    if (instance.getCredential() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getCredential(), ns1_credential_QNAME, null, writer, context);
    if (instance.getIdentificadorExpediente() == null) {
      throw new SerializationException("literal.unexpectedNull");
    }
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdentificadorExpediente(), ns1_identificadorExpediente_QNAME, null, writer, context);
    // Optional fields are left out entirely when null, which doDeserialize accepts as absent.
    if (instance.getVersion() != null) {
    ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.serialize(instance.getVersion(), ns1_version_QNAME, null, writer, context);
    }
    if (instance.getRepVisual() != null) {
    ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(instance.getRepVisual(), ns1_repVisual_QNAME, null, writer, context);
    }
    if (instance.getMetadatosComplementarios() != null) {
    ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(instance.getMetadatosComplementarios(), ns1_metadatosComplementarios_QNAME, null, writer, context);
    }
  }

}
