/*
 * Reads and writes Formatos as zero or more repeated formatos child elements. Each element is
 * encoded by the Formato serializer that initialize fetches under the Formato schema type. Reading
 * gathers consecutive formatos elements into an ArrayList and turns it into a Formato array.
 * Writing produces one element per array entry, in array order.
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

import javax.xml.namespace.QName;

public class Formatos_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{

    private static final QName FORMATOS_QNAME;
    private static final QName FORMATO_TYPE_QNAME;
    private CombinedSerializer formatoSerializer;

    public Formatos_LiteralSerializer(QName type, String encodingStyle)
    {
        this(type, encodingStyle, false);
    }

    public Formatos_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry)
        throws Exception
    {
        // The type QName must match the one the Formato serializer is registered under, or the
        // lookup returns a different serializer.
        formatoSerializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("", es.cylenia.cliente.CompiladoWS.Formato.class, FORMATO_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext)
        throws Exception
    {
        Formatos formatos = new Formatos();
        Object obj = null;
        xmlreader.nextElementContent();
        QName qname = xmlreader.getName();
        // If the first child is not formatos, the only accepted case is the end tag, which leaves
        // the array null rather than empty.
        if(xmlreader.getState() == 1 && qname.equals(FORMATOS_QNAME))
        {
            // collect every repeated <formatos> element
            ArrayList values = new ArrayList();
            // The loop stops at the first start tag with another name or at any state that is not
            // a start tag; verifyReaderState below then rejects anything but the end tag.
            for(; xmlreader.getState() == 1 && (qname = xmlreader.getName()).equals(FORMATOS_QNAME); xmlreader.nextElementContent())
            {
                Object value = formatoSerializer.deserialize(FORMATOS_QNAME, xmlreader, soapdeserializationcontext);
                // One null entry rejects the whole list, so the resulting array never holds null
                // elements.
                if(value == null)
                    throw new DeserializationException("literal.unexpectedNull");
                values.add(value);
            }

            // For example, three parsed entries give a Formato[3]; passing a typed array to
            // toArray makes the result castable to Formato[].
            obj = new Formato[values.size()];
            obj = values.toArray(((Object []) (obj)));
            formatos.setFormatos((Formato[])obj);
        } else
        if(xmlreader.getState() != 2)
            throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        return formatos;
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        Formatos formatos = (Formatos)obj;
    }

    public void doSerialize(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        Formatos formatos = (Formatos)obj;
        // A null array writes nothing and reads back as null. An empty array also writes nothing,
        // so it too reads back as null, not as a zero-length array.
        if(formatos.getFormatos() != null)
        {
            for(int i = 0; i < formatos.getFormatos().length; i++)
                formatoSerializer.serialize(formatos.getFormatos()[i], FORMATOS_QNAME, null, xmlwriter, soapserializationcontext);

        }
    }

    static 
    {
        FORMATOS_QNAME = new QName("", "formatos");
        FORMATO_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formato");
    }
}
