/*
 * Maps a TipoFirmasElectronicas bean to and from a literal XML element with three optional,
 * unqualified children: tipoFirma, contenidoFirma and id. initialize fetches one delegate
 * serializer per child type from the type-mapping registry. doDeserialize and doSerialize both
 * pass each child to its delegate in the same fixed order. The delegate fields are shared state
 * that only initialize sets, so it has to run before any read or write; otherwise the first
 * delegate call throws NullPointerException.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class TipoFirmasElectronicas_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName TIPO_FIRMA_QNAME = new QName("", "tipoFirma");
    private static final QName ENUM_TIPO_FIRMA_TYPE_QNAME = new QName( "http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoFirma");

    /**
     * Delegate for the tipoFirma child, found in initialize by the EnumTipoFirma class together
     * with the EnumTipoFirma schema type.
     */
    private CombinedSerializer enumTipoFirmaSerializer;

    private static final QName CONTENIDO_FIRMA_QNAME = new QName("", "contenidoFirma");
    private static final QName CONTENIDO_FIRMA_TYPE_QNAME = new QName( "http://www.servicios-eni.es/servicios-eni.wsdl", "ContenidoFirma");

    private CombinedSerializer  contenidoFirmaSerializer;

    private static final QName ID_QNAME = new QName("", "id");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;

    /**
     * Delegate for the id child, which is read and written as xsd:string.
     */
    private CombinedSerializer  stringSerializer;

    public TipoFirmasElectronicas_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoFirmasElectronicas_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Each lookup pairs a Java class with its schema type QName, and each result is cast to
     * CombinedSerializer so the element-name overloads of deserialize and serialize can be called
     * on it.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        enumTipoFirmaSerializer = (CombinedSerializer)registry.getSerializer("", es.cylenia.cliente.CompiladoWS.EnumTipoFirma.class, ENUM_TIPO_FIRMA_TYPE_QNAME);
        contenidoFirmaSerializer = (CombinedSerializer)registry.getSerializer("",es.cylenia.cliente.CompiladoWS.ContenidoFirma.class, CONTENIDO_FIRMA_TYPE_QNAME);
        stringSerializer = (CombinedSerializer)registry.getSerializer("", java.lang.String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas instance = new es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas();
        Object member = null;
        QName elementName;



        // Moves past the outer start tag to the first child or to the closing tag. An element with
        // no children therefore yields a bean whose three fields are all null.
        reader.nextElementContent();

        elementName = reader.getName();
        // Each child is optional but has to appear in schema order, and an absent child just
        // leaves its field unset. For example, input holding only id fails the first two checks
        // and is read by the third.
        if (reader.getState() == XMLReader.START && elementName.equals(TIPO_FIRMA_QNAME)) {
            member = enumTipoFirmaSerializer.deserialize(TIPO_FIRMA_QNAME, reader, context);
            if (member != null) {
                instance.setTipoFirma((es.cylenia.cliente.CompiladoWS.EnumTipoFirma)member);

            } else {
                // A present element whose delegate returns null is treated as an error, not as an
                // unset field.
                throw new DeserializationException("literal.unexpectedNull");
            }

            // Advances to the next sibling or to the closing tag, so the next check sees a fresh
            // name and state.
            reader.nextElementContent();
        }


        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(CONTENIDO_FIRMA_QNAME)) {
            member = contenidoFirmaSerializer.deserialize(CONTENIDO_FIRMA_QNAME, reader, context);
            if (member != null) {
                instance.setContenidoFirma((es.cylenia.cliente.CompiladoWS.ContenidoFirma)member);

            } else {
                throw new DeserializationException("literal.unexpectedNull");
            }

            reader.nextElementContent();
        }


        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(ID_QNAME)) {
            member = stringSerializer.deserialize(ID_QNAME, reader, context);
            if (member != null) {
                instance.setId((java.lang.String)member);

            } else {
                throw new DeserializationException("literal.unexpectedNull");
            }

            reader.nextElementContent();
        }


        // Any leftover element makes this check fail instead of being skipped. Two examples are an
        // unknown name, or contenidoFirma followed by tipoFirma, which leaves the reader on
        // tipoFirma's start tag.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return (Object)instance;
    }

    /**
     * Writes no attributes for this type. The cast only fails fast when obj belongs to another
     * class.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas instance = (es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas)obj;

    }

    /**
     * A null field writes no element. Children are written in the same order doDeserialize
     * expects, so output from here passes its order checks.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas instance = (es.cylenia.cliente.CompiladoWS.TipoFirmasElectronicas)obj;

        if (instance.getTipoFirma() != null) {
            enumTipoFirmaSerializer.serialize(instance.getTipoFirma(), TIPO_FIRMA_QNAME, null, writer, context);
        }

        if (instance.getContenidoFirma() != null) {
            contenidoFirmaSerializer.serialize(instance.getContenidoFirma(), CONTENIDO_FIRMA_QNAME, null, writer, context);
        }

        if (instance.getId() != null) {
            stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
        }
    }
}
