/*
 * Converts ParametrosEntradaAltaDocENI_SGF objects to and from literal XML for the JAX-RPC
 * runtime, one child element per member. initialize must run first: it fetches the member
 * serializers from the registry into the instance fields that both doDeserialize and doSerialize
 * use. Both directions follow one fixed element order: autenticacion and documento, then the
 * optional nombreDoc, asociadoAExpediente, metadatosAdicionales, firmaServidor and
 * almacenarIncondicional, then tipoResultado, then the optional reto, respuesta, BOE_CA,
 * posicionFirma and infoAdicionalPDFA. Only autenticacion, documento and tipoResultado are
 * required, and out-of-order input is rejected.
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

public class ParametrosEntradaAltaDocENI_SGF_LiteralSerializer
   extends LiteralObjectSerializerBase
   implements Initializable
{
    /**
     * Element QNames use the empty namespace, so child elements are matched and written
     * unqualified, while the type QNames below use the service WSDL namespace and only select the
     * member serializers in initialize.
     */
    private static final javax.xml.namespace.QName ns1_autenticacion_QNAME = new QName("", "autenticacion");
    private static final javax.xml.namespace.QName ns3_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    private CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_documento_QNAME = new QName("", "documento");
    private static final javax.xml.namespace.QName ns3_TipoDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumento");
    private CombinedSerializer ns3_myTipoDocumento_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_nombreDoc_QNAME = new QName("", "nombreDoc");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One string serializer handles seven members: nombreDoc, firmaServidor, reto, respuesta,
     * BOE_CA, posicionFirma and infoAdicionalPDFA.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_asociadoAExpediente_QNAME = new QName("", "asociadoAExpediente");
    private static final javax.xml.namespace.QName ns3_TipoDocumentoAsociadoAExpediente_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoAsociadoAExpediente");
    private CombinedSerializer ns3_myTipoDocumentoAsociadoAExpediente_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_metadatosAdicionales_QNAME = new QName("", "metadatosAdicionales");
    private static final javax.xml.namespace.QName ns3_TipoMetadatosAdicionales_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
    private CombinedSerializer ns3_myTipoMetadatosAdicionales_LiteralSerializer;
    /**
     * firmaServidor has no type QName of its own; it is read and written with the shared string
     * serializer, as are the string elements declared after tipoResultado.
     */
    private static final javax.xml.namespace.QName ns1_firmaServidor_QNAME = new QName("", "firmaServidor");
    private static final javax.xml.namespace.QName ns1_almacenarIncondicional_QNAME = new QName("", "almacenarIncondicional");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_tipoResultado_QNAME = new QName("", "tipoResultado");
    private static final javax.xml.namespace.QName ns3_EnumTipoResultado_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado");
    private CombinedSerializer ns3myns3_EnumTipoResultado__EnumTipoResultado_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_reto_QNAME = new QName("", "reto");
    private static final javax.xml.namespace.QName ns1_respuesta_QNAME = new QName("", "respuesta");
    private static final javax.xml.namespace.QName ns1_BOE_CA_QNAME = new QName("", "BOE_CA");
    private static final javax.xml.namespace.QName ns1_posicionFirma_QNAME = new QName("", "posicionFirma");
    private static final javax.xml.namespace.QName ns1_infoAdicionalPDFA_QNAME = new QName("", "infoAdicionalPDFA");
    
    /**
     * Shortcut for the three-argument constructor with encodeType set to false.
     */
    public ParametrosEntradaAltaDocENI_SGF_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    /**
     * Forwards the type QName, encoding style and encodeType flag to LiteralObjectSerializerBase;
     * all member handling happens in the methods below.
     */
    public ParametrosEntradaAltaDocENI_SGF_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Must be called before any serialize or deserialize call, since the CombinedSerializer fields
     * stay null until then. Each lookup passes an empty encoding style plus the Java class and XML
     * type of one member; a cast fails with ClassCastException if the registry returns something
     * else.
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception
    {
        ns3_myAutenticacionSGIFE_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns3_myTipoDocumento_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", TipoDocumento.class, ns3_TipoDocumento_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns3_myTipoDocumentoAsociadoAExpediente_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", TipoDocumentoAsociadoAExpediente.class, ns3_TipoDocumentoAsociadoAExpediente_TYPE_QNAME);
        ns3_myTipoMetadatosAdicionales_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", TipoMetadatosAdicionales.class, ns3_TipoMetadatosAdicionales_TYPE_QNAME);
        ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer = (CombinedSerializer) registry.getSerializer("", java.lang.Boolean.class, ns2_boolean_TYPE_QNAME);
        ns3myns3_EnumTipoResultado__EnumTipoResultado_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", EnumTipoResultado.class, ns3_EnumTipoResultado_TYPE_QNAME);
    }
    
    public java.lang.Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        // A fresh object per call; members whose elements are absent are left without their setter
        // being called.
        ParametrosEntradaAltaDocENI_SGF instance = new ParametrosEntradaAltaDocENI_SGF();
        java.lang.Object member = null;
        // Moves the reader from the wrapper's start tag to its first child, which must be
        // autenticacion.
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Required-element pattern: the reader must sit on a start tag (expectedElementName
        // otherwise) and that tag must have exactly the expected name (unexpectedElementName
        // otherwise).
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        if (!(elementName.equals(ns1_autenticacion_QNAME))) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_autenticacion_QNAME, reader.getName()});
        }
        member = ((AutenticacionSGIFE) ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_autenticacion_QNAME, reader, context));
        // A null result from a child serializer is rejected for every member, required or
        // optional.
        if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setAutenticacion(((AutenticacionSGIFE) member));
        // Steps past the end of the element just read so the reader sits on the next sibling or on
        // the wrapper's end tag.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        if (!(elementName.equals(ns1_documento_QNAME))) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_documento_QNAME, reader.getName()});
        }
        member = ((TipoDocumento) ns3_myTipoDocumento_LiteralSerializer.deserialize(ns1_documento_QNAME, reader, context));
        if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setDocumento(((TipoDocumento) member));
        reader.nextElementContent();
        elementName = reader.getName();
        // Optional-element pattern: the member is read and the reader advanced only if the current
        // start tag has this name; otherwise the reader stays put so the next check sees the same
        // element. Example: with documento followed directly by firmaServidor, the nombreDoc,
        // asociadoAExpediente and metadatosAdicionales checks fail and firmaServidor is matched at
        // the fourth check.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_nombreDoc_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_nombreDoc_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setNombreDoc(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_asociadoAExpediente_QNAME)) {
                member = ((TipoDocumentoAsociadoAExpediente) ns3_myTipoDocumentoAsociadoAExpediente_LiteralSerializer.deserialize(ns1_asociadoAExpediente_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setAsociadoAExpediente(((TipoDocumentoAsociadoAExpediente) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_metadatosAdicionales_QNAME)) {
                member = ((TipoMetadatosAdicionales) ns3_myTipoMetadatosAdicionales_LiteralSerializer.deserialize(ns1_metadatosAdicionales_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setMetadatosAdicionales(((TipoMetadatosAdicionales) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_firmaServidor_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_firmaServidor_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setFirmaServidor(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_almacenarIncondicional_QNAME)) {
                member = ((java.lang.Boolean) ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize(ns1_almacenarIncondicional_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setAlmacenarIncondicional(((java.lang.Boolean) member));
                reader.nextElementContent();
            }
        }
        // tipoResultado is required, so an optional element found out of order lands here and
        // fails. Example: nombreDoc placed after firmaServidor passes through every optional check
        // unmatched and throws unexpectedElementName here.
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        if (!(elementName.equals(ns1_tipoResultado_QNAME))) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_tipoResultado_QNAME, reader.getName()});
        }
        member = ((EnumTipoResultado) ns3myns3_EnumTipoResultado__EnumTipoResultado_LiteralSerializer.deserialize(ns1_tipoResultado_QNAME, reader, context));
        if (member == null) {
            throw new DeserializationException("literal.unexpectedNull");
        }
        instance.setTipoResultado(((EnumTipoResultado) member));
        reader.nextElementContent();
        // After tipoResultado, reto, respuesta, BOE_CA, posicionFirma and infoAdicionalPDFA each
        // get one chance, in this order.
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_reto_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_reto_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setReto(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_respuesta_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_respuesta_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setRespuesta(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_BOE_CA_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_BOE_CA_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setBOE_CA(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_posicionFirma_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_posicionFirma_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setPosicionFirma(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_infoAdicionalPDFA_QNAME)) {
                member = ((java.lang.String) ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_infoAdicionalPDFA_QNAME, reader, context));
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setInfoAdicionalPDFA(((java.lang.String) member));
                reader.nextElementContent();
            }
        }
        // Every child must have been consumed, leaving the reader on the wrapper's end tag.
        // Example: respuesta followed by reto matches respuesta, then the BOE_CA, posicionFirma
        // and infoAdicionalPDFA checks skip reto, and this check throws on reto's start tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }
    
    /**
     * Writes no attributes; the cast only makes a non-ParametrosEntradaAltaDocENI_SGF argument
     * fail with ClassCastException.
     */
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        ParametrosEntradaAltaDocENI_SGF instance = ((ParametrosEntradaAltaDocENI_SGF) obj);
    }
    
    /**
     * Writes members in the same order doDeserialize expects, so output from this method can be
     * read back by it.
     */
    public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        ParametrosEntradaAltaDocENI_SGF instance = ((ParametrosEntradaAltaDocENI_SGF) obj);
        // A required member that is null aborts with SerializationException. For autenticacion
        // nothing has been written yet, but a null tipoResultado is only detected after the
        // earlier elements are already in the writer.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_autenticacion_QNAME, null, writer, context);
        if (instance.getDocumento() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoDocumento_LiteralSerializer.serialize(instance.getDocumento(), ns1_documento_QNAME, null, writer, context);
        // Optional members that are null are omitted entirely rather than written as empty or nil
        // elements, which matches doDeserialize leaving them unset when absent.
        if (instance.getNombreDoc()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getNombreDoc(), ns1_nombreDoc_QNAME, null, writer, context);
        }
        if (instance.getAsociadoAExpediente()!= null) {
            ns3_myTipoDocumentoAsociadoAExpediente_LiteralSerializer.serialize(instance.getAsociadoAExpediente(), ns1_asociadoAExpediente_QNAME, null, writer, context);
        }
        if (instance.getMetadatosAdicionales()!= null) {
            ns3_myTipoMetadatosAdicionales_LiteralSerializer.serialize(instance.getMetadatosAdicionales(), ns1_metadatosAdicionales_QNAME, null, writer, context);
        }
        if (instance.getFirmaServidor()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getFirmaServidor(), ns1_firmaServidor_QNAME, null, writer, context);
        }
        if (instance.getAlmacenarIncondicional()!= null) {
            ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize(instance.getAlmacenarIncondicional(), ns1_almacenarIncondicional_QNAME, null, writer, context);
        }
        // tipoResultado is checked here, between the optional groups, to keep its position in the
        // element sequence.
        if (instance.getTipoResultado() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3myns3_EnumTipoResultado__EnumTipoResultado_LiteralSerializer.serialize(instance.getTipoResultado(), ns1_tipoResultado_QNAME, null, writer, context);
        // The trailing optional strings all go through the shared string serializer, each under
        // its own element name.
        if (instance.getReto()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getReto(), ns1_reto_QNAME, null, writer, context);
        }
        if (instance.getRespuesta()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getRespuesta(), ns1_respuesta_QNAME, null, writer, context);
        }
        if (instance.getBOE_CA()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getBOE_CA(), ns1_BOE_CA_QNAME, null, writer, context);
        }
        if (instance.getPosicionFirma()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getPosicionFirma(), ns1_posicionFirma_QNAME, null, writer, context);
        }
        if (instance.getInfoAdicionalPDFA()!= null) {
            ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getInfoAdicionalPDFA(), ns1_infoAdicionalPDFA_QNAME, null, writer, context);
        }
    }
}
