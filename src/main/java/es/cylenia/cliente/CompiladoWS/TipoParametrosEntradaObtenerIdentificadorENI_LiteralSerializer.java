/*
 * Maps TipoParametrosEntradaObtenerIdentificadorENI to and from literal XML with two required
 * unqualified child elements, autenticacion and then idSgife. initialize gets the
 * AutenticacionSGIFE and String serializers from the registry and must be called before
 * serializing or deserializing. doDeserialize reads the two elements strictly in that order into a
 * new bean. doSerialize emits them in the same order and throws if either field is null.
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
 * Serializer for type TipoParametrosEntradaObtenerIdentificadorENI
 */
public class TipoParametrosEntradaObtenerIdentificadorENI_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    /**
     * Empty namespace, so the child elements are matched and written unqualified.
     */
    private static final QName autenticacionQName = new QName("", "autenticacion");

    /**
     * Schema type used only for the registry lookup of the autenticacion serializer.
     */
    private static final QName autenticacionSGIFETypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
    /**
     * Assigned in initialize; any serialize or deserialize call made before that throws a
     * NullPointerException.
     */
    private CombinedSerializer autenticacionSGIFESerializer;
    private static final QName idSgifeQName = new QName("", "idSgife");

    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    /**
     * Delegates with encodeType set to false.
     */
    public TipoParametrosEntradaObtenerIdentificadorENI_LiteralSerializer(QName type,
                                                                          String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoParametrosEntradaObtenerIdentificadorENI_LiteralSerializer(QName type,
                                                                          String encodingStyle,
                                                                          boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * A serializer that is not a CombinedSerializer makes these casts throw ClassCastException.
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
     * Advances from the outer start tag to each child in turn, and each member deserializer
     * consumes its element. Example: autenticacion, then idSgife "S1", then the closing tag gives
     * a bean with both fields set. A leading idSgife raises unexpectedElementName naming
     * autenticacion as expected. A missing idSgife leaves the reader on the end tag and raises
     * expectedElementName.
     */
    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        TipoParametrosEntradaObtenerIdentificadorENI instance = new TipoParametrosEntradaObtenerIdentificadorENI();
        Object member = null;
        QName elementName;

        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == reader.START) {

            if (elementName.equals(autenticacionQName)) {
                member =
                        autenticacionSGIFESerializer
                                .deserialize(autenticacionQName, reader, context);
                // A null result is rejected even though setAutenticacion would accept null.
                if (member == null) {
                    throw new DeserializationException(
                            "literal.unexpectedNull");
                }
                instance.setAutenticacion(
                        (es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE) member);
                reader.nextElementContent();
                elementName = reader.getName();

                // An end tag here means idSgife was not sent.
                if (reader.getState() == reader.START) {

                    if (elementName.equals(idSgifeQName)) {
                        member =
                                stringSerializer
                                        .deserialize(idSgifeQName,
                                                reader, context);
                        if (member == null) {
                            throw new DeserializationException(
                                    "literal.unexpectedNull");
                        }
                        instance.setIdSgife((java.lang.String) member);
                        // Steps past idSgife; an extra trailing child leaves a start tag for the
                        // END check below to reject.
                        reader.nextElementContent();
                    } else {
                        throw new DeserializationException(
                                "literal.unexpectedElementName",
                                new Object[]{idSgifeQName, reader.getName()});
                    }
                } else {
                    throw new DeserializationException(
                            "literal.expectedElementName",
                            reader.getName().toString());
                }
            } else {
                throw new DeserializationException(
                        "literal.unexpectedElementName",
                        new Object[]{autenticacionQName, reader.getName()});
            }
        } else {
            throw new DeserializationException(
                    "literal.expectedElementName",
                    reader.getName().toString());
        }

        // The reader must end on the outer element's end tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    /**
     * This type has no attributes; both fields are written as child elements.
     */
    public void doSerializeAttributes(java.lang.Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
        TipoParametrosEntradaObtenerIdentificadorENI instance = (TipoParametrosEntradaObtenerIdentificadorENI) obj;
    }

    public void doSerialize(java.lang.Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        TipoParametrosEntradaObtenerIdentificadorENI instance = (TipoParametrosEntradaObtenerIdentificadorENI) obj;

        // Each field is checked right before its write, so a null idSgife fails after
        // autenticacion has already been written.
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        autenticacionSGIFESerializer.serialize(instance.getAutenticacion(),
                autenticacionQName, null, writer, context);

        if (instance.getIdSgife() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdSgife(), idSgifeQName, null,
                writer, context);
    }
}
