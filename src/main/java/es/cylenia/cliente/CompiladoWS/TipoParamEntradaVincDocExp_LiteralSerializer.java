/*
 * Maps TipoParamEntradaVincDocExp objects to and from literal XML. The XML has four unqualified
 * child elements in a fixed order: credential, identificador, identificadorDocumento and an
 * optional ruta. initialize fetches the member serializers from the registry. It must run before
 * doSerialize or doDeserialize, because both use those serializer fields without checking them.
 * doDeserialize walks the child elements one at a time and hands each value to the
 * AutenticacionSGIFE or String serializer. doSerialize writes the same elements in the same order,
 * so this class can read back what it writes.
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

/**
 * Serializer for type TipoParamEntradaVincDocExp
 */
public class TipoParamEntradaVincDocExp_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    /**
     * Element names use an empty namespace, so child elements are matched and written unqualified.
     */
    private static final QName credentialQName = new QName("", "credential");

    /**
     * Schema type used only to look up the serializer for the credential element; unlike the
     * element names, it carries a namespace.
     */
    private static final QName autenticacionSGIFETypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * Set by initialize and null until then, so serializing or deserializing before initialize
     * throws a NullPointerException.
     */
    private CombinedSerializer autenticacionSGIFESerializer;
    private static final QName identificadorQName = new QName("", "identificador");

    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One String serializer is shared by identificador, identificadorDocumento and ruta.
     */
    private CombinedSerializer stringSerializer;
    private static final QName identificadorDocumentoQName = new QName("", "identificadorDocumento");

    private static final QName rutaQName = new QName("", "ruta");

    /**
     * Delegates with encodeType set to false.
     */
    public TipoParamEntradaVincDocExp_LiteralSerializer(QName type,
                                                        String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoParamEntradaVincDocExp_LiteralSerializer(QName type,
                                                        String encodingStyle,
                                                        boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks up each serializer by the empty encoding string, the Java class and the schema type;
     * the casts throw ClassCastException if the registry returns anything other than a
     * CombinedSerializer.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        autenticacionSGIFESerializer =
                (CombinedSerializer) registry.getSerializer("",
                        AutenticacionSGIFE.class,
                        autenticacionSGIFETypeQName);
        stringSerializer =
                (CombinedSerializer) registry.getSerializer("",
                        java.lang.String.class,
                        stringTypeQName);
    }

    /**
     * Expects the reader on the start tag of the outer element. Each nextElementContent call moves
     * to the next start or end tag, and each member deserializer consumes its own element, so the
     * next call lands on the following sibling. Example: credential, identificador "A",
     * identificadorDocumento "B" and then the closing tag give an instance whose ruta is null. If
     * the first child is identificador, the error names credential as expected and identificador
     * as found. An empty outer element fails with expectedElementName.
     */
    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        TipoParamEntradaVincDocExp instance = new TipoParamEntradaVincDocExp();
        Object member = null;
        QName elementName;

        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == reader.START) {

            if (elementName.equals(credentialQName)) {
                member =
                        autenticacionSGIFESerializer
                                .deserialize(credentialQName, reader, context);
                // A null result is rejected here even though setCredential would accept null, so
                // the element must yield a value.
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                instance.setCredential(
                        (es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE) member);
                reader.nextElementContent();
                elementName = reader.getName();

                // An end tag at this point means identificador is missing, and the else branch
                // reports it.
                if (reader.getState() == reader.START) {

                    if (elementName.equals(identificadorQName)) {
                        member =
                                stringSerializer
                                        .deserialize(identificadorQName,
                                                reader, context);
                        if (member == null) {
                            throw new DeserializationException(
                                    "literal.unexpectedNull");
                        }
                        instance.setIdentificador((java.lang.String) member);
                        reader.nextElementContent();
                        elementName = reader.getName();

                        if (reader.getState() == reader.START) {

                            if (elementName.equals(identificadorDocumentoQName)) {
                                member =
                                        stringSerializer
                                                .deserialize(identificadorDocumentoQName,
                                                        reader, context);
                                if (member == null) {
                                    throw new DeserializationException(
                                            "literal.unexpectedNull");
                                }
                                instance.setIdentificadorDocumento((java.lang.String) member);
                                reader.nextElementContent();
                                elementName = reader.getName();

                                // There is no else branch here: if the outer end tag follows
                                // identificadorDocumento, ruta is left null.
                                if (reader.getState() == reader.START) {

                                    // A start tag with any other name is not consumed, so the
                                    // final END state check finds a start tag instead of the
                                    // closing tag.
                                    if (elementName.equals(rutaQName)) {
                                        member =
                                                stringSerializer
                                                        .deserialize(rutaQName,
                                                                reader, context);
                                        if (member == null) {
                                            throw new DeserializationException(
                                                    "literal.unexpectedNull");
                                        }
                                        instance.setRuta((java.lang.String) member);
                                        reader.nextElementContent();
                                    }
                                }
                            } else {
                                throw new DeserializationException(
                                        "literal.unexpectedElementName",
                                        new Object[]{identificadorDocumentoQName,
                                                reader.getName()});
                            }
                        } else {
                            throw new DeserializationException(
                                    "literal.expectedElementName",
                                    reader.getName().toString());
                        }
                    } else {
                        throw new DeserializationException(
                                "literal.unexpectedElementName",
                                new Object[]{identificadorQName, reader.getName()});
                    }
                } else {
                    throw new DeserializationException(
                            "literal.expectedElementName",
                            reader.getName().toString());
                }
            } else {
                throw new DeserializationException(
                        "literal.unexpectedElementName",
                        new Object[]{credentialQName, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                    "literal.expectedElementName",
                    reader.getName().toString());
        }

        // After the last member, the reader must be on the end tag of the outer element.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * Writes no attributes; every field goes out as a child element in doSerialize.
     */
    public void doSerializeAttributes(java.lang.Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
        TipoParamEntradaVincDocExp instance = (TipoParamEntradaVincDocExp) obj;
    }

    /**
     * Writes elements in the order doDeserialize reads them; reordering these steps would produce
     * output this class cannot read back.
     */
    public void doSerialize(java.lang.Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        TipoParamEntradaVincDocExp instance = (TipoParamEntradaVincDocExp) obj;

        // Each required field is checked just before it is written, so a null identificador fails
        // after credential has already gone to the writer.
        if (instance.getCredential() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(instance.getCredential(),
                credentialQName, null, writer, context);

        if (instance.getIdentificador() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdentificador(),
                identificadorQName, null, writer, context);

        if (instance.getIdentificadorDocumento() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdentificadorDocumento(),
                identificadorDocumentoQName, null, writer, context);

        // ruta is optional: a null value omits the element, which matches the deserializer's
        // optional last step.
        if (instance.getRuta() != null) {
            stringSerializer.serialize(instance.getRuta(),
                    rutaQName, null, writer, context);
        }
    }
}
