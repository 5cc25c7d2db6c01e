/*
 * Maps a TiposFirma to and from literal XML as a run of zero or more repeated tiposFirma elements.
 * Each element is a ClaseFirma handled by a delegate serializer that initialize looks up, so
 * initialize must run before any read or write. Reading collects the run into a list and then into
 * the array, and writing emits one element per array entry. A null or empty array writes nothing,
 * and reading nothing leaves the array null, so an empty array comes back as null.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TiposFirma_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {

    private static final QName TIPOS_FIRMA_QNAME = new QName("", "tiposFirma");
    /**
     * The ClaseFirma type name is qualified with the service's WSDL namespace, while the element
     * name itself stays unqualified.
     */
    private static final QName CLASE_FIRMA_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseFirma");
    private CombinedSerializer claseFirmaSerializer;

    public TiposFirma_LiteralSerializer(final QName type, final String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TiposFirma_LiteralSerializer(final QName type, final String encodingStyle, final boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    @Override
    public void initialize(final InternalTypeMappingRegistry registry) throws Exception {
        claseFirmaSerializer = (CombinedSerializer)registry.getSerializer("",
            ClaseFirma.class, CLASE_FIRMA_TYPE_QNAME);
    }

    @Override
    public Object doDeserialize(final XMLReader reader, final SOAPDeserializationContext context)
            throws Exception {
        final TiposFirma instance = new TiposFirma();
        Object member = null;

        // deserialize "tiposFirma"
        reader.nextElementContent();
        QName elementName = reader.getName();
        // When the first child is not a tiposFirma start tag, only an immediate end tag is
        // accepted, meaning an empty list. In that case the setter is never called and the array
        // stays null.
        if ((reader.getState() != XMLReader.START) || !elementName.equals(TIPOS_FIRMA_QNAME)) {
         if (reader.getState() != XMLReader.END) {
			throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
        } else {
            final List values = new ArrayList();
            // Consumes consecutive tiposFirma elements and stops at the first element with another
            // name or at an end tag. Example: three tiposFirma children give a list of size 3 and
            // an array of length 3.
            while ((reader.getState() == XMLReader.START) && elementName.equals(TIPOS_FIRMA_QNAME)) {
                member = claseFirmaSerializer.deserialize(
                    TIPOS_FIRMA_QNAME, reader, context);
                if (member == null) {
					throw new DeserializationException("literal.unexpectedNull");
				}
                values.add(member);
                // Advancing after each item and re-reading the name is what lets the loop
                // condition test the next sibling.
                reader.nextElementContent();
                elementName = reader.getName();
            }
            member = new ClaseFirma[values.size()];
            // toArray fills the pre-sized ClaseFirma array, so the cast in the setter call
            // succeeds.
            member = values.toArray((Object[])member);
            instance.setTiposFirma((ClaseFirma[])member);
        }

        // A differently named element after the run stops the loop but leaves the reader short of
        // the end tag, so this check throws.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    @Override
    public void doSerializeAttributes(final Object obj, final XMLWriter writer,
            final SOAPSerializationContext context) throws Exception {
        final TiposFirma instance = (TiposFirma)obj;
    }

    @Override
    public void doSerialize(final Object obj, final XMLWriter writer,
            final SOAPSerializationContext context) throws Exception {
        final TiposFirma instance = (TiposFirma)obj;

        // serialize "tiposFirma"
        if (instance.getTiposFirma() != null) {
            for (int i = 0; i < instance.getTiposFirma().length; i++) {
                claseFirmaSerializer.serialize(
                    instance.getTiposFirma()[i], TIPOS_FIRMA_QNAME, null, writer, context);
            }
        }
    }
}
