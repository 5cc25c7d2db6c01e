/*
 * Converts a ParametrosEntradaPermisos to and from a literal XML element holding exactly three
 * unqualified children, in the order autenticacion, documentos, sistemas. initialize must be
 * called before use: it resolves a serializer for each child's Java class and XML type from the
 * registry and stores it in a field. doDeserialize then reads the children strictly in sequence
 * and delegates each one. doSerialize writes them back in the same sequence. Both directions treat
 * every member as mandatory.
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

public class ParametrosEntradaPermisos_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Unqualified names: an element named autenticacion in any namespace other than the empty one
     * does not match.
     */
    private static final QName ns1_autenticacion_QNAME = new QName("", "autenticacion");
    private static final QName ns3_AutenticacionSGIFE_TYPE_QNAME =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "AutenticacionSGIFE");
    /**
     * Assigned only in initialize; before that call any attempt to read or write a member through
     * it throws a NullPointerException.
     */
    private CombinedSerializer ns3_myAutenticacionSGIFE_LiteralSerializer;
    private static final QName ns1_documentos_QNAME = new QName("", "documentos");
    private static final QName ns3_TipoListaDocumentos_TYPE_QNAME =
    new
    QName("http://www.servicios-admin.es/servicios-admin.wsdl",
    "TipoListaDocumentos");
    private CombinedSerializer ns3_myTipoListaDocumentos_LiteralSerializer;
    private static final QName ns1_sistemas_QNAME = new QName("", "sistemas");
    private static final QName ns3_TipoListaSistemas_TYPE_QNAME =
    new QName("http://www.servicios-admin.es/servicios-admin.wsdl", "TipoListaSistemas");
    private CombinedSerializer ns3_myTipoListaSistemas_LiteralSerializer;
    
    public ParametrosEntradaPermisos_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public ParametrosEntradaPermisos_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // The empty first argument selects the literal encoding style; the result is cast to
        // CombinedSerializer so it can be given an element name on each call.
        ns3_myAutenticacionSGIFE_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        AutenticacionSGIFE.class, ns3_AutenticacionSGIFE_TYPE_QNAME);
        ns3_myTipoListaDocumentos_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        TipoListaDocumentos.class, ns3_TipoListaDocumentos_TYPE_QNAME);
        ns3_myTipoListaSistemas_LiteralSerializer =
        (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.
        TipoListaSistemas.class, ns3_TipoListaSistemas_TYPE_QNAME);
    }
    
    /**
     * Builds an empty instance, then consumes the children one at a time. Each step requires a
     * start element (state 1) with the expected name, decodes it with the matching cached
     * serializer and stores it. Any deviation throws a DeserializationException, so a partly
     * filled instance is never returned.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos instance = new es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos();
        Object member = null;
        // Steps from the wrapper's start tag to the first child. If the wrapper is empty the state
        // is not 1 and the outermost branch throws expectedElementName.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if(reader.getState() == 1) {
            if(elementName.equals(ns1_autenticacion_QNAME)) {
                member = ns3_myAutenticacionSGIFE_LiteralSerializer.deserialize(ns1_autenticacion_QNAME, reader, context);
                // A child that decodes to null is rejected, because every member of this request
                // is required.
                if(member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                instance.setAutenticacion((AutenticacionSGIFE)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1) {
                    if(elementName.equals(ns1_documentos_QNAME)) {
                        member = ns3_myTipoListaDocumentos_LiteralSerializer.deserialize(ns1_documentos_QNAME, reader,
                        context);
                        if(member == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }
                        instance.setDocumentos((TipoListaDocumentos)member);
                        reader.nextElementContent();
                        elementName = reader.getName();
                        if(reader.getState() == 1) {
                            if(elementName.equals(ns1_sistemas_QNAME)) {
                                member =
                                ns3_myTipoListaSistemas_LiteralSerializer.deserialize(ns1_sistemas_QNAME,
                                reader, context);
                                if(member == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }
                                instance.setSistemas((TipoListaSistemas)member);
                                reader.nextElementContent();
                                // State 2 is an end element. Requiring it right after sistemas
                                // means extra trailing children make deserialization fail.
                                XMLReaderUtil.verifyReaderState(reader, 2);
                                return instance;
                            }
                            // For example, the sequence autenticacion, documentos, autenticacion
                            // ends here, with sistemas as the expected name and autenticacion as
                            // the one found.
                            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_sistemas_QNAME, reader.getName()});
                        }
                        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                    }
                    // The order is fixed: if documentos and sistemas are swapped, this throws with
                    // documentos expected.
                    throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_documentos_QNAME, reader.getName()});
                }
                // Thrown when the wrapper ends right after autenticacion.
                throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
            }
            throw new DeserializationException("literal.unexpectedElementName", new Object[] {ns1_autenticacion_QNAME, reader.getName()});
        }
        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
    }
    
    /**
     * The request has no XML attributes. The cast only enforces the argument type.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos instance =
        (es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos)obj;
    }
    
    /**
     * Writes autenticacion, documentos and sistemas in that order, the order doDeserialize
     * requires. Each getter is checked for null immediately before its child is written, so a
     * missing later member throws only after the earlier children have been emitted.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos instance =
        (es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos)obj;
        if(instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myAutenticacionSGIFE_LiteralSerializer.serialize(instance.getAutenticacion(),
        ns1_autenticacion_QNAME, null, writer, context);
        if(instance.getDocumentos() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoListaDocumentos_LiteralSerializer.serialize(instance.getDocumentos(), ns1_documentos_QNAME,
        null, writer, context);
        if(instance.getSistemas() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        ns3_myTipoListaSistemas_LiteralSerializer.serialize(instance.getSistemas(), ns1_sistemas_QNAME,
        null, writer, context);
    }
}
