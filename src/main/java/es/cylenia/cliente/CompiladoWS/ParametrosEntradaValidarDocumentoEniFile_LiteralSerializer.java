/*
 * Maps a ParametrosEntradaValidarDocumentoEniFile to and from a literal XML element with two
 * unqualified children, credential followed by documento. Their types are resolved in the ENI
 * service WSDL namespace. initialize must run first to fetch and cache a serializer for each child
 * type from the registry. doDeserialize and doSerialize both rely on those cached serializers and
 * on the same fixed child order, and both reject a missing member.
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

import javax.xml.namespace.QName;

public class ParametrosEntradaValidarDocumentoEniFile_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Empty namespace: only an unqualified credential element is accepted as the first child.
     */
    private static final QName ns1_credential_QNAME = new QName("", "credential");
    private static final QName ns3_WSCredentialInside_TYPE_QNAME =
    new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "WSCredentialInside");
    /**
     * Filled in by initialize. Until then it is null, and reaching the credential child in either
     * direction throws a NullPointerException.
     */
    private CombinedSerializer ns3_myWSCredentialInside_LiteralSerializer;
    private static final QName ns1_documento_QNAME = new QName("", "documento");
    private static final QName ns3_TipoDocumentoValidacionInside_TYPE_QNAME =
    new
    QName("http://www.servicios-eni.es/servicios-eni.wsdl",
    "TipoDocumentoValidacionInside");
    private CombinedSerializer ns3_myTipoDocumentoValidacionInside_LiteralSerializer;
    
    public ParametrosEntradaValidarDocumentoEniFile_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public ParametrosEntradaValidarDocumentoEniFile_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looks each serializer up by the empty encoding style, the Java class and the XML type
        // name. The cast assumes a CombinedSerializer comes back, so the element name can be
        // supplied on every call.
        ns3_myWSCredentialInside_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        WSCredentialInside.class, ns3_WSCredentialInside_TYPE_QNAME);
        ns3_myTipoDocumentoValidacionInside_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        TipoDocumentoValidacionInside.class, ns3_TipoDocumentoValidacionInside_TYPE_QNAME);
    }
    
    /**
     * Reads exactly two children in order, credential then documento, delegating each to its
     * cached serializer. The instance is returned only after the wrapper's end tag is confirmed;
     * every other path throws a DeserializationException.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile instance =
        new es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile();
        Object member = null;
        // Advances from the wrapper's start tag to its first child. State 1 means a start element
        // was found there.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if(reader.getState() == 1) {
            if(elementName.equals(ns1_credential_QNAME)) {
                member =
                ns3_myWSCredentialInside_LiteralSerializer.deserialize(ns1_credential_QNAME, reader,
                context);
                // Both members are mandatory, so a credential that decodes to null is rejected
                // instead of being stored.
                if(member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setCredential((WSCredentialInside)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1) {
                    if(elementName.equals(ns1_documento_QNAME)) {
                        member =
                        ns3_myTipoDocumentoValidacionInside_LiteralSerializer.deserialize(ns1_documento_QNAME,
                        reader, context);
                        if(member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setDocumento((TipoDocumentoValidacionInside)member);
                        reader.nextElementContent();
                        // Requires the wrapper's end tag (state 2) directly after documento, so a
                        // third child element causes a failure here.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    }
                    // For example, a wrapper whose second child is credential again reports
                    // documento as expected and credential as found.
                    throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_documento_QNAME, reader.getName()});
                }
                // Reached when the wrapper closes after credential, so documento is missing.
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_credential_QNAME, reader.getName()});
        }
        // Thrown for an empty wrapper, since no start element follows its opening tag.
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    
    /**
     * No attributes are written; the cast only confirms the object type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile instance =
        (es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile)obj;
    }
    
    /**
     * Emits credential before documento, matching the order doDeserialize requires. A null
     * documento is detected only after credential has already been written to the writer.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile instance =
        (es.cylenia.cliente.CompiladoWS.ParametrosEntradaValidarDocumentoEniFile)obj;
        if(instance.getCredential() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myWSCredentialInside_LiteralSerializer.serialize(instance.getCredential(), ns1_credential_QNAME,
        null, writer, context);
        if(instance.getDocumento() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoDocumentoValidacionInside_LiteralSerializer.serialize(instance.getDocumento(),
        ns1_documento_QNAME, null, writer, context);
    }
}
