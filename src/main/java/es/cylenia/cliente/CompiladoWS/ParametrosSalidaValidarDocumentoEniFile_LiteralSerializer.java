/*
 * Converts ParametrosSalidaValidarDocumentoEniFile to and from literal XML that holds exactly one
 * resultadoValidacion child element. The nested TipoResultadoValidacionDocumentoInside value is
 * passed to a serializer that initialize looks up, so initialize must run before anything is read
 * or written. Otherwise that field is still null. Reading and writing both reject a missing or
 * null result instead of producing or accepting an object without one.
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

public class ParametrosSalidaValidarDocumentoEniFile_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * The child element name has an empty namespace, while the nested type's schema name sits in
     * the service namespace. doDeserialize compares names with equals, so both namespace and local
     * part must match exactly.
     */
    private static final QName ns1_resultadoValidacion_QNAME = new QName("", "resultadoValidacion");
    private static final QName ns3_TipoResultadoValidacionDocumentoInside_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDocumentoInside");
    /**
     * Set only by initialize. doDeserialize and doSerialize both use it for the single child
     * element.
     */
    private CombinedSerializer ns3_myTipoResultadoValidacionDocumentoInside_LiteralSerializer;

    public ParametrosSalidaValidarDocumentoEniFile_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ParametrosSalidaValidarDocumentoEniFile_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.ns3_myTipoResultadoValidacionDocumentoInside_LiteralSerializer = (CombinedSerializer)registry.getSerializer("", TipoResultadoValidacionDocumentoInside.class, ns3_TipoResultadoValidacionDocumentoInside_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ParametrosSalidaValidarDocumentoEniFile instance = new ParametrosSalidaValidarDocumentoEniFile();
        Object member = null;
        // Moves from the wrapper start tag to its first child. If the reader is not then in state
        // 1, the method throws expectedElementName. If the child has any name other than
        // resultadoValidacion, it throws unexpectedElementName with both the expected and the
        // found name.
        reader.nextElementContent();
        QName elementName = reader.getName();
        if (reader.getState() == 1) {
            if (elementName.equals(ns1_resultadoValidacion_QNAME)) {
                member = this.ns3_myTipoResultadoValidacionDocumentoInside_LiteralSerializer.deserialize(ns1_resultadoValidacion_QNAME, reader, context);
                // A null nested result is rejected, so a returned instance never has a null
                // resultadoValidacion.
                if (member == null) {
                    throw new DeserializationException("literal.unexpectedNull");
                } else {
                    instance.setResultadoValidacion((TipoResultadoValidacionDocumentoInside)member);
                    // After the one child, the reader must be in state 2. Any further sibling
                    // after resultadoValidacion makes verifyReaderState fail.
                    reader.nextElementContent();
                    XMLReaderUtil.verifyReaderState(reader, 2);
                    return instance;
                }
            } else {
                throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_resultadoValidacion_QNAME, reader.getName()});
            }
        } else {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
    }

    /**
     * The type has no XML attributes, so nothing is written. The cast only makes an object of the
     * wrong class fail here.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosSalidaValidarDocumentoEniFile instance = (ParametrosSalidaValidarDocumentoEniFile)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosSalidaValidarDocumentoEniFile instance = (ParametrosSalidaValidarDocumentoEniFile)obj;
        // Mirrors the read-side rule. A null result cannot be written, so any XML produced always
        // contains the required element.
        if (instance.getResultadoValidacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            this.ns3_myTipoResultadoValidacionDocumentoInside_LiteralSerializer.serialize(instance.getResultadoValidacion(), ns1_resultadoValidacion_QNAME, null, writer, context);
        }
    }
}
