/*
 * Reads and writes a TipoParamEntradaPuestaDisposicionENI as a literal XML element with exactly
 * four required children in a fixed order: autenticacion, idExpediente, version and modo.
 * initialize fetches the delegate serializers from the registry. It must run before any reading or
 * writing, because both paths call those fields directly. doDeserialize checks each child's
 * position and name through nested branches and fails at the first mismatch. doSerialize writes
 * the same sequence and refuses any null field.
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

public class TipoParamEntradaPuestaDisposicionENI_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{
    /**
     * Element names are unqualified (empty namespace). The type QNames that follow are in the
     * service namespace and are used only for registry lookups.
     */
    private static final QName AUTENTICACION_QNAME
        = new QName("", "autenticacion");
        ;
    private static final QName AUTENTICACION_SGIFE_TYPE_QNAME
        = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    private CombinedSerializer autenticacionSGIFESerializer;
    private static final QName ID_EXPEDIENTE_QNAME
        = new QName("", "idExpediente");
        ;
    private static final QName STRING_TYPE_QNAME
        = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName VERSION_QNAME
        = new QName("", "version");
        ;
    private static final QName INTEGER_TYPE_QNAME
        = SchemaConstants.QNAME_TYPE_INTEGER;
    /**
     * One delegate serves both version and modo, both mapped to the schema integer type, so modo
     * has no type QName of its own.
     */
    private CombinedSerializer bigIntegerSerializer;
    private static final QName MODO_QNAME
        = new QName("", "modo");
        ;

    public TipoParamEntradaPuestaDisposicionENI_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }
    
    /**
     * The two-argument constructor delegates here with encodeType false.
     */
    public TipoParamEntradaPuestaDisposicionENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Three lookups cover four members because version and modo share the integer delegate. Each
     * result is cast to CombinedSerializer, so any other serializer kind fails here with
     * ClassCastException.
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
        bigIntegerSerializer 
            = (CombinedSerializer)registry.getSerializer("", 
                BigInteger.class, 
                INTEGER_TYPE_QNAME);
    }
    
    /**
     * Returns only after all four children are read and the reader stands on the END of the outer
     * element. Every other path throws DeserializationException, so a returned instance never has
     * a null field.
     */
    public Object doDeserialize(XMLReader reader,
        SOAPDeserializationContext context) throws Exception {
        TipoParamEntradaPuestaDisposicionENI instance = new TipoParamEntradaPuestaDisposicionENI();
        Object member = null;
        QName elementName = null;
        // Steps into the first child; an empty outer element yields END and fails the START check
        // below.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START)
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        if (elementName.equals(AUTENTICACION_QNAME)) {
            member = autenticacionSGIFESerializer.deserialize(
                    AUTENTICACION_QNAME, reader, context);
            // A delegate result of null is rejected rather than stored, which keeps every member
            // required.
            if (member == null) {
                throw new DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setAutenticacion((AutenticacionSGIFE)member);
            reader.nextElementContent();
            elementName = reader.getName();
            if (reader.getState() != XMLReader.START)
                throw new DeserializationException(
                    "literal.expectedElementName", reader.getName().toString());
            if (elementName.equals(ID_EXPEDIENTE_QNAME)) {
                member = stringSerializer.deserialize(
                        ID_EXPEDIENTE_QNAME, reader, context);
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                instance.setIdExpediente((String)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() != XMLReader.START)
                    throw new DeserializationException(
                        "literal.expectedElementName", reader.getName().toString());
                // Order matters even when every child is present. For the children autenticacion,
                // idExpediente, modo, version, this test sees modo and throws with expected
                // version, found modo.
                if (elementName.equals(VERSION_QNAME)) {
                    member = bigIntegerSerializer.deserialize(
                            VERSION_QNAME, reader, context);
                    if (member == null) {
                        throw new DeserializationException(
                                "literal.unexpectedNull");
                    }
                    instance.setVersion((BigInteger)member);
                    reader.nextElementContent();
                    elementName = reader.getName();
                    if (reader.getState() != XMLReader.START)
                        throw new DeserializationException(
                            "literal.expectedElementName", reader.getName().toString());
                    // Reuses bigIntegerSerializer under its own element name, so one delegate
                    // parses two different elements.
                    if (elementName.equals(MODO_QNAME)) {
                        member = bigIntegerSerializer.deserialize(
                                MODO_QNAME, reader, context);
                        if (member == null) {
                            throw new DeserializationException(
                                    "literal.unexpectedNull");
                        }
                        instance.setModo((BigInteger)member);
                        // After the last child, anything but the closing tag, such as a fifth
                        // element, is rejected by the END check.
                        reader.nextElementContent();
                        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                        return instance;
                    } else {
                        throw new DeserializationException(
                            "literal.unexpectedElementName",
                            new Object[] {
                                MODO_QNAME, reader.getName()
                            });
                    }
                } else {
                    throw new DeserializationException("literal.unexpectedElementName",
                        new Object[] {
                            VERSION_QNAME, reader.getName()
                        });
                }
            } else {
                throw new DeserializationException("literal.unexpectedElementName",
                    new Object[] {
                        ID_EXPEDIENTE_QNAME, reader.getName()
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
     * No attributes are written, because all members are child elements. The cast only throws
     * ClassCastException for an object of another type.
     */
    public void doSerializeAttributes(Object obj,
        XMLWriter writer, SOAPSerializationContext context)
        throws Exception {
        TipoParamEntradaPuestaDisposicionENI instance = (TipoParamEntradaPuestaDisposicionENI)obj;
        
    }
    
    /**
     * Writes the children in the order doDeserialize expects. Each null check runs just before its
     * child, so a null modo throws after autenticacion, idExpediente and version have already gone
     * to the writer.
     */
    public void doSerialize(Object obj, XMLWriter writer,
        SOAPSerializationContext context) throws Exception {
        TipoParamEntradaPuestaDisposicionENI instance = (TipoParamEntradaPuestaDisposicionENI)obj;
        if (instance.getAutenticacion() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(instance.getAutenticacion(), 
            AUTENTICACION_QNAME, null, writer, context);
        if (instance.getIdExpediente() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdExpediente(), 
            ID_EXPEDIENTE_QNAME, null, writer, context);
        if (instance.getVersion() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        bigIntegerSerializer.serialize(instance.getVersion(), 
            VERSION_QNAME, null, writer, context);
        if (instance.getModo() == null) {
            throw new SerializationException(
                "literal.unexpectedNull");
        }
        bigIntegerSerializer.serialize(instance.getModo(), 
            MODO_QNAME, null, writer, context);
        }
}
