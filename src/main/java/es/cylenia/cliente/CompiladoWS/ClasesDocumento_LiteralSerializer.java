/*
 * Reads and writes a ClasesDocumento in literal XML form, where its array of ClaseDocumento values
 * appears as a run of sibling elements all named clasesDocumento with no namespace. Each item is
 * handled by the ClaseDocumento serializer fetched from the registry in initialize, so initialize
 * has to run before any serialize or deserialize call, or that field is still null. Deserializing
 * gathers the items into a list and then copies them into a typed array. Serializing walks the
 * array in index order.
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

public class ClasesDocumento_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName clasesDocumentoQName = new QName("", "clasesDocumento");
    private static final QName claseDocumentoTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseDocumento");
    private CombinedSerializer claseDocumentoSerializer;

    public ClasesDocumento_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ClasesDocumento_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    @Override
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Looked up with an empty encoding style, matching the literal form; the cast requires the
        // registry to return a CombinedSerializer.
        claseDocumentoSerializer = (CombinedSerializer) registry.getSerializer("", ClaseDocumento.class, claseDocumentoTypeQName);
    }

    @Override
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ClasesDocumento instance = new ClasesDocumento();
        Object member = null;

        reader.nextElementContent();

        QName elementName = reader.getName();

        // Only the first child decides the path: with no children the reader is already at END and
        // the array is never set, while a first element with any other name is an error.
        if (reader.getState() == XMLReader.START && elementName.equals(clasesDocumentoQName)) {
            List values = new ArrayList();

            // Stops at the first sibling with a different name or at the end tag; for example,
            // three clasesDocumento children give an array of length 3 in document order.
            while (reader.getState() == XMLReader.START && (elementName = reader.getName()).equals(clasesDocumentoQName)) {
                Object tmpobject = null;
                tmpobject = claseDocumentoSerializer.deserialize(clasesDocumentoQName, reader, context);

                // A null item is rejected rather than stored, so the resulting array never holds
                // null entries.
                if (tmpobject == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                }

                values.add(tmpobject);

                reader.nextElementContent();
            }

            member = new ClaseDocumento[values.size()];
            member = values.toArray((Object[]) member);

            instance.setClasesDocumento((ClaseDocumento[]) member);
        } else if (reader.getState() != XMLReader.END) {

            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }

        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return instance;
    }

    @Override
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClasesDocumento instance = (ClasesDocumento) obj;

    }

    @Override
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ClasesDocumento instance = (ClasesDocumento) obj;

        // A null array writes no elements at all, which reads back as an instance whose setter was
        // never called.
        if (instance.getClasesDocumento() != null)
            for (int i = 0; i < instance.getClasesDocumento().length; i++) {
                claseDocumentoSerializer.serialize(instance.getClasesDocumento()[i], clasesDocumentoQName, null, writer, context);
            }
    }

}
