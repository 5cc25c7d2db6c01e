/*
 * Converts a ParametrosEntradaPermisosENI to and from a literal XML element whose children must
 * appear in the fixed order autenticacion, documentosENI, sistemas. initialize has to run first:
 * it fetches one serializer per child type from the registry and caches each in a field that both
 * directions then use. doDeserialize walks the children in that order, hands each one to its
 * cached serializer and rejects missing, misplaced or null members. doSerialize writes the same
 * three children in the same order. Child element names have no namespace, while the type names
 * use the service WSDL namespace that the registry is keyed on.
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

public class ParametrosEntradaPermisosENI_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Child element names have an empty namespace, so doDeserialize matches only unqualified
     * elements with these local names.
     */
    private static final QName ns1_autenticacion_QNAME = new QName("", "autenticacion");
    private static final QName ns3_AutenticacionSGIFE_TYPE_QNAME =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "AutenticacionSGIFE");
    /**
     * Stays null until initialize runs. doDeserialize and doSerialize call it without a check, so
     * using this serializer before initialization ends in a NullPointerException once that child
     * is reached.
     */
    private CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final QName ns1_documentosENI_QNAME = new QName("", "documentosENI");
    private static final QName ns3_TipoListaDocumentosENI_TYPE_QNAME =
    new
    QName("http://www.servicios-admin.es/servicios-admin.wsdl",
    "TipoListaDocumentosENI");
    private CombinedSerializer ns3_myTipoListaDocumentosENI_LiteralSerializer;
    private static final QName ns1_sistemas_QNAME = new QName("", "sistemas");
    private static final QName ns3_TipoListaSistemas_TYPE_QNAME =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "TipoListaSistemas");
    private CombinedSerializer ns3_myTipoListaSistemas_LiteralSerializer;
    
    public ParametrosEntradaPermisosENI_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public ParametrosEntradaPermisosENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Each lookup passes the empty encoding style along with the Java class and the XML type
        // name. The cast assumes the registry returns a CombinedSerializer; otherwise initialize
        // fails with a ClassCastException.
        ns3_myAutenticacionSGIFE_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns3_myTipoListaDocumentosENI_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        TipoListaDocumentosENI.class, ns3_TipoListaDocumentosENI_TYPE_QNAME);
        ns3_myTipoListaSistemas_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        TipoListaSistemas.class, ns3_TipoListaSistemas_TYPE_QNAME);
    }
    
    /**
     * Parses the wrapper's content as a strict sequence. For each child the state and name are
     * checked, then the child is decoded, null-checked and stored, and the reader advances. Every
     * path that does not return throws a DeserializationException whose key says whether an
     * element was missing or had the wrong name.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI instance = new es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI();
        Object member = null;
        // Moves from the wrapper's start tag to its first child. State 1 is a start element, so
        // any other state here means no child element was found.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if(reader.getState() == 1) {
            if(elementName.equals(ns1_autenticacion_QNAME)) {
                member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_autenticacion_QNAME, reader, context);
                // All three members are required, so a child that decodes to null is refused
                // rather than left unset.
                if(member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setAutenticacion((AutenticacionSGIFE)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1) {
                    if(elementName.equals(ns1_documentosENI_QNAME)) {
                        member =
                        ns3_myTipoListaDocumentosENI_LiteralSerializer.deserialize(ns1_documentosENI_QNAME,
                        reader, context);
                        if(member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setDocumentosENI((TipoListaDocumentosENI)member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                        if(reader.getState() == 1) {
                            if(elementName.equals(ns1_sistemas_QNAME)) {
                                member =
                                ns3_myTipoListaSistemas_LiteralSerializer.deserialize(ns1_sistemas_QNAME, reader,
                                context);
                                if(member == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }
                                instance.setSistemas((TipoListaSistemas)member);
                                reader.nextElementContent();
                                // After sistemas the reader must sit on the wrapper's end tag
                                // (state 2). A fourth child element therefore fails here instead
                                // of being skipped.
                                XMLReaderUtil.verifyReaderState(reader, 2);
                                return instance;
                            }
                            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_sistemas_QNAME, reader.getName()});
                        }
                        // Reached when the wrapper closes right after autenticacion and
                        // documentosENI, leaving sistemas missing.
                        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                    }
                    // For example, autenticacion followed directly by sistemas lands here,
                    // reporting documentosENI as expected and sistemas as found.
                    throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_documentosENI_QNAME, reader.getName()});
                }
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_autenticacion_QNAME, reader.getName()});
        }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    
    /**
     * Writes no attributes; the cast only makes an object of the wrong type fail with a
     * ClassCastException.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI)obj;
    }
    
    /**
     * Emits the children in the order doDeserialize expects, each through its cached serializer
     * under the matching element name. Each member is checked just before it is written, so a null
     * documentosENI or sistemas throws after the earlier children have already gone to the writer.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI instance = (es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI)obj;
        if(instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(), ns1_autenticacion_QNAME,
        null, writer, context);
        if(instance.getDocumentosENI() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoListaDocumentosENI_LiteralSerializer.serialize(instance.getDocumentosENI(),
        ns1_documentosENI_QNAME, null, writer, context);
        if(instance.getSistemas() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoListaSistemas_LiteralSerializer.serialize(instance.getSistemas(), ns1_sistemas_QNAME,
        null, writer, context);
    }
}
