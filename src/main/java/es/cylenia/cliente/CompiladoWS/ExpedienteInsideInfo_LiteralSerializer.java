/*
 * Maps ExpedienteInsideInfo to and from a literal element with unqualified children identificador,
 * estado and an optional versionExpediente, in that order. initialize must run first: it pulls
 * from the type mapping registry one serializer for strings and one each for the
 * EnumEstadoExpediente and TipoVersionInside schema types, and both directions use them unguarded.
 * doDeserialize consumes the children strictly in sequence and ends by checking for the wrapper's
 * end tag. doSerialize writes them in the same sequence, so output from one is accepted by the
 * other.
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

public class ExpedienteInsideInfo_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName identificadorQName = new QName("", "identificador");

    private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;

    private static final QName estadoQName = new QName("", "estado");

    /**
     * Both custom type names live in the service's schema namespace, while the child element names
     * themselves are unqualified.
     */
    private static final QName enumEstadoExpedienteTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente");
    private CombinedSerializer enumEstadoExpedienteSerializer;

    private static final QName versionExpedienteQName = new QName("", "versionExpediente");

    private static final QName tipoVersionInsideTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoVersionInside");
    private CombinedSerializer tipoVersionInsideSerializer;


    public ExpedienteInsideInfo_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ExpedienteInsideInfo_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must be called before any serialize or deserialize; until then all three serializer fields
     * are null.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (CombinedSerializer) registry.getSerializer("", String.class, stringTypeQName);
        enumEstadoExpedienteSerializer = (CombinedSerializer) registry.getSerializer("", EnumEstadoExpediente.class, enumEstadoExpedienteTypeQName);
        tipoVersionInsideSerializer = (CombinedSerializer) registry.getSerializer("", TipoVersionInside.class, tipoVersionInsideTypeQName);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context) throws Exception {
        ExpedienteInsideInfo instance = new ExpedienteInsideInfo();
        Object member = null;
        // Steps from the wrapper's start tag to its first child, which must be an identificador
        // start tag; an empty wrapper fails here.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        if (!elementName.equals(identificadorQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] { identificadorQName, reader.getName() });
        }

        member = (java.lang.String) stringSerializer.deserialize(
                                        identificadorQName, reader, context);

        if (member == null) {
            throw new DeserializationException(
                "literal.unexpectedNull");
        }

        instance.setIdentificador((java.lang.String)member);
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != XMLReader.START) {
            throw new DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        // A missing estado ends in expectedElementName when the end tag comes next, or in
        // unexpectedElementName when versionExpediente comes in its place.
        if (!elementName.equals(estadoQName)) {
            throw new DeserializationException(
                "literal.unexpectedElementName",
                new Object[] { estadoQName, reader.getName() });
        }

        // The enum serializer yields the EnumEstadoExpediente constant; as with the string fields,
        // a null result is rejected below.
        member = (es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente) enumEstadoExpedienteSerializer.deserialize(
                                        estadoQName, reader, context);

        if (member == null) {
            throw new DeserializationException(
                "literal.unexpectedNull");
        }

        instance.setEstado((es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente)member);
        // Moves past estado; the token found here decides whether the optional versionExpediente
        // is present.
        reader.nextElementContent();
        elementName = reader.getName();
        // versionExpediente is optional
        if (reader.getState() == XMLReader.START && elementName.equals(versionExpedienteQName)) {
            // If the element is present, it is read, must not be null, and the reader then
            // advances past it. If it is absent, the reader stays on the current token, so with
            // only identificador and estado the end-tag check below passes and versionExpediente
            // stays null.
            member = (es.cylenia.cliente.CompiladoWS.TipoVersionInside) tipoVersionInsideSerializer.deserialize(versionExpedienteQName, reader, context);

            if (member == null) {
                throw new DeserializationException(
                    "literal.unexpectedNull");
            }
            instance.setVersionExpediente((TipoVersionInside)member);
            reader.nextElementContent();
        }


        // Rejects anything left after the last recognised child, for example a second
        // versionExpediente.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        ExpedienteInsideInfo instance = (ExpedienteInsideInfo)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer,
                                    SOAPSerializationContext context)
        throws Exception {
        ExpedienteInsideInfo instance = (ExpedienteInsideInfo)obj;
        // Required fields are checked one at a time, right before each is written, so a null
        // estado fails after identificador has already been written.
        if (instance.getIdentificador() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        stringSerializer.serialize(instance.getIdentificador(),
                 identificadorQName, null, writer, context);

        if (instance.getEstado() == null) {
            throw new SerializationException("literal.unexpectedNull");
        }
        enumEstadoExpedienteSerializer.serialize(instance.getEstado(),
                 estadoQName, null, writer, context);

        // Null means absent: the element is omitted, and the reader turns that back into null.
        if (instance.getVersionExpediente() != null) {
            tipoVersionInsideSerializer.serialize(instance.getVersionExpediente(),
                     versionExpedienteQName, null, writer, context);
        }

    }
}
