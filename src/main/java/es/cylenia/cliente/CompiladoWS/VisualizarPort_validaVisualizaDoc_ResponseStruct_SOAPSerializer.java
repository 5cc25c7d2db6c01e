/*
 * Converts the validaVisualizaDoc response struct to and from SOAP-encoded XML with the JAX-RPC
 * encoding runtime. initialize fetches serializers for the Datos and Tresultado member types.
 * doDeserialize reads the visualiza and resultado children in either order into a fresh struct,
 * and hands any forward-referenced member to a
 * VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPBuilder. doSerializeInstance writes
 * visualiza and then resultado.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer 
    extends ObjectSerializerBase implements Initializable {

    public VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer(QName type,
                                                                           boolean encodeType,
                                                                           boolean isNullable,
                                                                           String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Must run before any read or write; both serializer fields stay null until it does.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        datosSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Datos.class,
                DATOS_TYPE_QNAME);
        tresultadoSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Tresultado.class,
                TRESULTADO_TYPE_QNAME);
    }

    /**
     * Returns the struct when every member was resolved, or the deserialization state when any
     * member still waits on a reference.
     */
    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
        throws Exception {

        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct instance 
          = new es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct();

        // multi-ref serialization builder for members, if any
        VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPBuilder builder = null;

        // a flag to determine if we have any forward references
        boolean fwdRefs = false;

        // process elements
        reader.nextElementContent();
        // Two iterations for two members. If visualiza appears twice, the second overwrites the
        // first, resultado is never read, and the end check below throws because the reader sits
        // on resultado.
        for (int i = 0; i < 2; i++) {
            QName elementName = reader.getName();
            // An empty struct, or one with a single child, exits here and leaves the unread member
            // null.
            if (reader.getState() == XMLReader.END) {
                break;
            }

            if (elementName.equals(VISUALIZA_QNAME)) {
                Object member = datosSerializer.deserialize(
                    VISUALIZA_QNAME, reader, context);
                // The referenced element has not been read yet, so the member stays unset and the
                // builder sets it later by index.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPBuilder();
                    }
                    // Both members share one builder, so when both are deferred that builder is
                    // registered twice, under indices 0 and 1.
                    state = registerWithMemberState(instance, state, member,
                        VISUALIZA_INDEX, builder);
                    fwdRefs = true;
                } else {
                    instance.setVisualiza((es.cylenia.cliente.CompiladoWS.Datos)member);
                }
                
                // Steps past the member so the next iteration reads the following sibling or the
                // end tag.
                reader.nextElementContent();
            } else if (elementName.equals(RESULTADO_QNAME)) {
                Object member = tresultadoSerializer.deserialize(
                    RESULTADO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder = new VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member,
                        RESULTADO_INDEX, builder);
                    fwdRefs = true;
                } else {
                    instance.setResultado((es.cylenia.cliente.CompiladoWS.Tresultado)member);
                }
                
                reader.nextElementContent();
            } else {
                // An unrecognised child name fails the whole response.
                throw new DeserializationException(
                    "soap.unexpectedElementName",
                    new Object[] {RESULTADO_QNAME, elementName });
            }
        }

        // A third child element leaves the reader off the end tag and makes this throw.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);

        return (fwdRefs) ? (Object)state : (Object)instance;
    }

    /**
     * No attributes are written; the cast only rejects an object of another class.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct instance 
          = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct)obj;
        
    }

    /**
     * Writes visualiza and then resultado, passing null members straight to their serializers.
     */
    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {
        es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct instance 
          = (es.cylenia.cliente.CompiladoWS.VisualizarPort_validaVisualizaDoc_ResponseStruct)obj;
        
        datosSerializer.serialize(instance.getVisualiza(),
            VISUALIZA_QNAME, null, writer, context);
        tresultadoSerializer.serialize(instance.getResultado(),
            RESULTADO_QNAME, null, writer, context);
    }

    // the element name is not checked
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    // fields
    private static final QName VISUALIZA_QNAME = new QName("", "visualiza");
    /**
     * Its local part is lowercase datos, unlike the Java class name; the lookup in initialize
     * matches it as written.
     */
    private static final QName DATOS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos");
    private CombinedSerializer datosSerializer;
    /**
     * Child element names are unqualified, in the empty namespace.
     */
    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;

    // constants
    private static final int VISUALIZA_INDEX = 0;
    /**
     * Must equal the builder's VISUALIZA_INDEX and RESULTADO_INDEX, which its setMember switches
     * on.
     */
    private static final int RESULTADO_INDEX = 1;
}
