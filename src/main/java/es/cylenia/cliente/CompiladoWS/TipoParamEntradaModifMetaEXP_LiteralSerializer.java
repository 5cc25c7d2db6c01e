/*
 * Converts a TipoParamEntradaModifMetaEXP to and from a literal XML element whose children must
 * appear in a fixed order: autenticacion, identificador, metadatosENI, then an optional
 * metadatosAdicionales. initialize looks up one delegate serializer per child type from the
 * registry. doDeserialize and doSerialize hand each child to its delegate, so initialize has to
 * run before either of them. Reading walks the children through nested checks and stops at the
 * first wrong or absent element. Writing emits the same order and leaves out only the optional
 * child when it is null.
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

public class TipoParamEntradaModifMetaEXP_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * Child element names use the empty namespace, so children are matched unqualified. The type
     * QNames beside them carry the service namespace and serve only to find delegates in
     * initialize.
     */
    private static final QName AUTENTICACION_QNAME
        = new QName("", "autenticacion");
        ;
    private static final QName AUTENTICACION_SGIFE_TYPE_QNAME
        = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * Stays null until initialize runs, so calling doDeserialize or doSerialize before then fails
     * on this field with a NullPointerException.
     */
    private CombinedSerializer autenticacionSGIFESerializer;
    private static final QName IDENTIFICADOR_QNAME
        = new QName("", "identificador");
        ;
    private static final QName STRING_TYPE_QNAME
        = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName METADATOS_ENI_QNAME
        = new QName("", "metadatosENI");
        ;
    private static final QName TIPO_METADATOS_EXP_TYPE_QNAME
        = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosExp");
    private CombinedSerializer tipoMetadatosExpSerializer;
    private static final QName METADATOS_ADICIONALES_QNAME
        = new QName("", "metadatosAdicionales");
        ;
    private static final QName TIPO_METADATOS_ADICIONALES_TYPE_QNAME
        = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
    private CombinedSerializer tipoMetadatosAdicionalesSerializer;

    public TipoParamEntradaModifMetaEXP_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    public TipoParamEntradaModifMetaEXP_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Resolves each delegate from the registry by Java class and schema type QName, all with the
     * same empty encoding-style argument. Each cast throws ClassCastException if the registry
     * returns something other than a CombinedSerializer.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        autenticacionSGIFESerializer 
            = (CombinedSerializer)registry.getSerializer("", 
                AutenticacionSGIFE.class, 
                AUTENTICACION_SGIFE_TYPE_QNAME);
        stringSerializer 
            = (CombinedSerializer)registry.getSerializer("", 
                String.class, 
                STRING_TYPE_QNAME);
        tipoMetadatosExpSerializer 
            = (CombinedSerializer)registry.getSerializer("", 
                TipoMetadatosExp.class, 
                TIPO_METADATOS_EXP_TYPE_QNAME);
        tipoMetadatosAdicionalesSerializer 
            = (CombinedSerializer)registry.getSerializer("", 
                TipoMetadatosAdicionales.class, 
                TIPO_METADATOS_ADICIONALES_TYPE_QNAME);
    }
    
    /**
     * Builds a fresh instance and fills it child by child, leaving the reader on the END of the
     * outer element on success. Each required child gets a START check and a name check, and a
     * delegate result of null is rejected, so a returned instance always has its three required
     * fields set.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoParamEntradaModifMetaEXP instance = new TipoParamEntradaModifMetaEXP();
        Object member = null;
        QName elementName = null;
        // Steps from the outer start tag to its first child. If the element is empty, the state is
        // END and the START check below throws, reporting the name read.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(AUTENTICACION_QNAME)) {
            member = autenticacionSGIFESerializer.deserialize(
                    AUTENTICACION_QNAME, reader, context);
            if (member == null) {
                throw new DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setAutenticacion((AutenticacionSGIFE)member);
            // Moves past the consumed child so the next START can be examined; the same step
            // follows each member.
            reader.nextElementContent();
            elementName = reader.getName();
            if (reader.getState() != XMLReader.START)
                throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
            if (elementName.equals(IDENTIFICADOR_QNAME)) {
                member = stringSerializer.deserialize(
                        IDENTIFICADOR_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                instance.setIdentificador((String)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START)
                    throw new DeserializationException(
                        "literal.expectedElementName", reader.getName().toString());
                if (elementName.equals(METADATOS_ENI_QNAME)) {
                    member = tipoMetadatosExpSerializer.deserialize(
                            METADATOS_ENI_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException(
                                "literal.unexpectedNull");
                    }
                    instance.setMetadatosENI((TipoMetadatosExp)member);
                    // If the next event is not a metadatosAdicionales START, nothing is read and
                    // control falls to the END check. For example, the children autenticacion,
                    // identificador, metadatosENI followed by the closing tag give an instance
                    // whose metadatosAdicionales stays null.
                    reader.nextElementContent();
                    elementName = reader.getName();
                    if (reader.getState() == XMLReader.START &&
                        elementName.equals(METADATOS_ADICIONALES_QNAME)) {
                        member = tipoMetadatosAdicionalesSerializer.deserialize(
                                METADATOS_ADICIONALES_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException(
                                    "literal.unexpectedNull");
                        }
                        instance.setMetadatosAdicionales((TipoMetadatosAdicionales)member);
                        reader.nextElementContent();
                    }
                    // Any further element is rejected here, whether a second metadatosAdicionales
                    // or a child with another name, because the reader is not on END.
                    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                    return instance;
                } else {
                    // Reports the expected and found names; skipping the ENI metadata gives
                    // expected metadatosENI, found metadatosAdicionales.
                    throw new DeserializationException(
                        "literal.unexpectedElementName",
                        new Object[] {
                            METADATOS_ENI_QNAME, reader.getName()
                        });
                }
            } else {
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {
                        IDENTIFICADOR_QNAME, reader.getName()
                    });
            }
        } else {
            throw new DeserializationException("literal.unexpectedElementName",
                new Object[] {
                    AUTENTICACION_QNAME, reader.getName()
                });
        }
                
    }
    
    /**
     * Writes no attributes, because every member is emitted as a child element in doSerialize. The
     * cast only throws ClassCastException for an object of another type.
     */
    public void doSerializeAttributes(Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        TipoParamEntradaModifMetaEXP instance = (TipoParamEntradaModifMetaEXP)obj;
        
    }
    
    /**
     * Writes the children in the order doDeserialize expects. Each null check runs just before its
     * own child, so children already written stay in the writer when a later check throws.
     */
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        TipoParamEntradaModifMetaEXP instance = (TipoParamEntradaModifMetaEXP)obj;
        if (instance.getAutenticacion() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), 
            AUTENTICACION_QNAME, null, writer, context);
        if (instance.getIdentificador() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdentificador(), 
            IDENTIFICADOR_QNAME, null, writer, context);
        if (instance.getMetadatosENI() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        tipoMetadatosExpSerializer.serialize(instance.getMetadatosENI(), 
            METADATOS_ENI_QNAME, null, writer, context);
        // A null value writes nothing, matching the optional branch in doDeserialize; a null in
        // any other member aborts serialization.
        if (instance.getMetadatosAdicionales() == null) {
                /* optional element */
        
        } else {
            tipoMetadatosAdicionalesSerializer.serialize(instance.getMetadatosAdicionales(), 
                METADATOS_ADICIONALES_QNAME, null, writer, context);
        }
        }
}
