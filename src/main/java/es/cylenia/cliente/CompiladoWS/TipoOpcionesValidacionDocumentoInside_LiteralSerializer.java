/*
 * Converts TipoOpcionesValidacionDocumentoInside to and from literal XML whose only content is a
 * run of opcion elements. initialize must run first to fetch the serializer for the
 * TipoOpcionValidacionDocumento type. After that, doSerialize writes one opcion element per array
 * entry, and doDeserialize gathers consecutive opcion elements back into an array.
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

import javax.xml.namespace.QName;

public class TipoOpcionesValidacionDocumentoInside_LiteralSerializer extends LiteralObjectSerializerBase
        implements Initializable {
    private static final QName OPCION_QNAME = new QName("", "opcion");
    private static final QName TIPO_OPCION_VALIDACION_DOCUMENTO_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl",
            "TipoOpcionValidacionDocumento");
    private CombinedSerializer tipoOpcionValidacionDocumentoSerializer;

    public TipoOpcionesValidacionDocumentoInside_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoOpcionesValidacionDocumentoInside_LiteralSerializer(QName type, String encodingStyle,
            boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks the serializer up by the empty encoding string, the enumeration class and its
     * service-qualified type name; until this runs, the field is null.
     */
    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        tipoOpcionValidacionDocumentoSerializer = (CombinedSerializer) registry.getSerializer("",
                TipoOpcionValidacionDocumento.class, TIPO_OPCION_VALIDACION_DOCUMENTO_TYPE_QNAME);
    }

    /**
     * Example: children opcion TOVD01 and opcion TOVD02 give an array of those two constants, and
     * no children leave opcion null. A first child other than opcion fails with
     * expectedElementName naming that element. A non-opcion element after the run fails the final
     * state check.
     */
    @Override
    public java.lang.Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        TipoOpcionesValidacionDocumentoInside instance = new TipoOpcionesValidacionDocumentoInside();
        Object member = null;
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == 1 && elementName.equals(OPCION_QNAME)) {
            java.util.List values = new java.util.ArrayList();
            do {
                member = tipoOpcionValidacionDocumentoSerializer.deserialize(OPCION_QNAME, reader, context);
                // A present opcion that decodes to null is rejected, so the array never holds null
                // entries.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }
                values.add(member);
                reader.nextElementContent();
                elementName = reader.getName();
            } while ((reader.getState() == 1 && elementName.equals(OPCION_QNAME)));
            // toArray fills the presized typed array, so the result is a
            // TipoOpcionValidacionDocumento[] rather than an Object[], as the cast for setOpcion
            // requires.
            member = new TipoOpcionValidacionDocumento[values.size()];
            member = values.toArray((Object[]) member);
            instance.setOpcion((TipoOpcionValidacionDocumento[]) member);
        } else if (reader.getState() != 2) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    /**
     * Writes no attributes; the content is only the opcion elements.
     */
    @Override
    public void doSerializeAttributes(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TipoOpcionesValidacionDocumentoInside instance = (TipoOpcionesValidacionDocumentoInside) obj;
    }

    /**
     * Writes the entries in array order. A null or an empty array writes nothing, and both read
     * back as a null opcion.
     */
    @Override
    public void doSerialize(java.lang.Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        TipoOpcionesValidacionDocumentoInside instance = (TipoOpcionesValidacionDocumentoInside) obj;
        if (instance.getOpcion() != null) {
            for (int i = 0; i < instance.getOpcion().length; ++i) {
                tipoOpcionValidacionDocumentoSerializer.serialize(instance.getOpcion()[i], OPCION_QNAME, null, writer, context);
            }
        }
    }

}
