/*
 * Maps TipoCambiarEstadoExpediente to and from a literal XML element. The element has no
 * attributes and three required, unqualified children in fixed order: credential,
 * identificadorExpediente and estado. initialize must run first, because it fetches from the
 * registry the serializers for AutenticacionSGIFE, xsd:string and EnumEstadoExpediente that handle
 * each child. doDeserialize reads the children one at a time and rejects a missing, renamed,
 * reordered or nil child, as well as any extra trailing element. doSerialize checks each value for
 * null and writes them in the same order.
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

public class TipoCambiarEstadoExpediente_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The child element names have no namespace, while their schema types live in the service
     * namespace.
     */
    private static final QName ns1_credential_QNAME = new QName("", "credential");
    private static final QName ns3_AutenticacionSGIFE_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    private CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final QName ns1_identificadorExpediente_QNAME = new QName("", "identificadorExpediente");
    /**
     * The identifier uses the built-in xsd:string type, so the registry supplies its standard
     * serializer.
     */
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_estado_QNAME = new QName("", "estado");
    private static final QName ns3_EnumEstadoExpediente_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente");
    private CombinedSerializer ns3myns3_EnumEstadoExpediente__EnumEstadoExpediente_LiteralSerializer;

    public TipoCambiarEstadoExpediente_LiteralSerializer( QName type, String encodingStyle ) {
        this( type, encodingStyle, false );
    }

    public TipoCambiarEstadoExpediente_LiteralSerializer( QName type, String encodingStyle, boolean encodeType ) {
        super( type, true, encodingStyle, encodeType );
    }

    /**
     * The three delegates stay null until this runs; doDeserialize and doSerialize call them
     * without a null check.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        ns3_myAutenticacionSGIFE_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer) registry.getSerializer("", java.lang.String.class, ns2_string_TYPE_QNAME);
        ns3myns3_EnumEstadoExpediente__EnumEstadoExpediente_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", EnumEstadoExpediente.class, ns3_EnumEstadoExpediente_TYPE_QNAME);
    }

    public Object doDeserialize( XMLReader reader, SOAPDeserializationContext context ) throws Exception {
        TipoCambiarEstadoExpediente instance = new TipoCambiarEstadoExpediente();
        Object member = null;
        QName elementName;
        // Moves to the first child, which must be credential. An end tag here (an empty element)
        // raises expectedElementName, and any other name raises unexpectedElementName.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START ) {
            if (elementName.equals( ns1_credential_QNAME )) {
                member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize( ns1_credential_QNAME, reader, context );
                // Each child is required, so a nil value returned by a delegate is rejected rather
                // than stored.
                if ( member == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                instance.setCredential( (AutenticacionSGIFE) member );
            } else {
                throw new DeserializationException( "literal.unexpectedElementName", new Object[] {
                    ns1_credential_QNAME, reader.getName()
                } );
            }
        } else {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // The delegate leaves the reader on credential's end tag, so this advance reaches the
        // second sibling.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START ) {
            if (elementName.equals( ns1_identificadorExpediente_QNAME )) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_identificadorExpediente_QNAME, reader, context);
                if ( member == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                instance.setIdentificadorExpediente( (java.lang.String) member );
            } else {
                throw new DeserializationException( "literal.unexpectedElementName", new Object[] {
                    ns1_identificadorExpediente_QNAME, reader.getName()
                } );
            }
        } else {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // estado is the third and last child; the same start-tag and name checks apply.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START ) {
            if (elementName.equals( ns1_estado_QNAME )) {
                member = ns3myns3_EnumEstadoExpediente__EnumEstadoExpediente_LiteralSerializer.deserialize( ns1_estado_QNAME, reader, context);
                if ( member == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                instance.setEstado( (EnumEstadoExpediente) member );
            } else {
                throw new DeserializationException( "literal.unexpectedElementName", new Object[] {
                    ns1_estado_QNAME, reader.getName()
                } );
            }
        } else {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // After estado only the parent's end tag is allowed. A fourth child element leaves the
        // reader on a start tag and fails this check.
        reader.nextElementContent();
        XMLReaderUtil.verifyReaderState( reader, XMLReader.END );
        return instance;
    }

    /**
     * This type has no attributes, so nothing is written. The cast still rejects an object of the
     * wrong type.
     */
    public void doSerializeAttributes( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        TipoCambiarEstadoExpediente instance = (TipoCambiarEstadoExpediente)obj;
    }

    public void doSerialize( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        TipoCambiarEstadoExpediente instance = (TipoCambiarEstadoExpediente)obj;
        // Each value is checked just before it is written. For example, a null estado is found
        // only after credential and identificadorExpediente have already gone to the writer.
        if ( instance.getCredential() == null ) {
            throw new SerializationException( "literal.unexpectedNull" );
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize( instance.getCredential(), ns1_credential_QNAME, null, writer, context );
        if ( instance.getIdentificadorExpediente() == null ) {
            throw new SerializationException( "literal.unexpectedNull" );
        }
        ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getIdentificadorExpediente(), ns1_identificadorExpediente_QNAME, null, writer, context);
        if ( instance.getEstado() == null ) {
            throw new SerializationException( "literal.unexpectedNull" );
        }

        ns3myns3_EnumEstadoExpediente__EnumEstadoExpediente_LiteralSerializer.serialize( instance.getEstado(), ns1_estado_QNAME, null, writer, context );
    }
}
