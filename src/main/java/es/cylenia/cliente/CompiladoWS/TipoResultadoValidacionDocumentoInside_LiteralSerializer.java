/*
 * Converts TipoResultadoValidacionDocumentoInside to and from literal XML as a run of zero or more
 * repeated validacionDestalle child elements. Each child is handled by the detail serializer that
 * initialize fetches from the registry. Reading collects consecutive matching children into a
 * list, turns it into the array property and then requires the parent's end tag. Writing emits one
 * element per array entry.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;

import javax.xml.namespace.QName;

public class TipoResultadoValidacionDocumentoInside_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{

    private static final javax.xml.namespace.QName ns1_validacionDestalle_QNAME = new QName("", "validacionDestalle");
    private static final javax.xml.namespace.QName ns3_TipoResultadoValidacionDetalleDocumentoInside_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDetalleDocumentoInside");
    /**
     * Null until initialize runs; used once per array element in both directions.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3_myTipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer;

    public TipoResultadoValidacionDocumentoInside_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoResultadoValidacionDocumentoInside_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws Exception
    {
        ns3_myTipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", TipoResultadoValidacionDetalleDocumentoInside.class, ns3_TipoResultadoValidacionDetalleDocumentoInside_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        TipoResultadoValidacionDocumentoInside instance = new TipoResultadoValidacionDocumentoInside();
        Object member = null;
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        // With no validacionDestalle child, the property keeps its default null rather than
        // becoming an empty array. The else branch accepts only a reader already on the parent's
        // end tag, which is state 2.
        if(reader.getState() == 1 && elementName.equals(ns1_validacionDestalle_QNAME))
        {
            java.util.List values = new ArrayList();
            Object value = null;
            do
            {
                elementName = reader.getName();
                // The loop stops at the first child that is not a validacionDestalle start tag.
                // The reader stays on that child, so the end-state check below rejects any other
                // element.
                if(reader.getState() != 1 || !elementName.equals(ns1_validacionDestalle_QNAME))
                    break;
                value = ns3_myTipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer.deserialize(ns1_validacionDestalle_QNAME, reader, context);
                if(value == null)
                    throw new DeserializationException("literal.unexpectedNull");
                values.add(value);
                reader.nextElementContent();
            } while(true);
            // The presized array lets toArray return a correctly typed array. Three detail
            // children give a length-3 array in document order.
            member = new TipoResultadoValidacionDetalleDocumentoInside[values.size()];
            member = values.toArray((TipoResultadoValidacionDetalleDocumentoInside[])member);
            instance.setValidacionDestalle((TipoResultadoValidacionDetalleDocumentoInside[])member);
        } else
        if(reader.getState() != 2)
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoValidacionDocumentoInside instance = (TipoResultadoValidacionDocumentoInside)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoValidacionDocumentoInside instance = (TipoResultadoValidacionDocumentoInside)obj;
        // A null array writes no elements, and so does an empty one. Reading either back yields
        // null, because the read path never creates an empty array.
        if(instance.getValidacionDestalle() != null)
        {
            for(int i = 0; i < instance.getValidacionDestalle().length; i++)
                ns3_myTipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer.serialize(instance.getValidacionDestalle()[i], ns1_validacionDestalle_QNAME, null, writer, context);

        }
    }
}
