/*
 * Converts TipoResultadoValidacionDetalleDocumentoInside objects to and from literal XML made of
 * three required, unqualified child elements in a fixed order: tipoValidacion, typed as
 * TipoOpcionValidacionDocumento in the service's WSDL namespace, resultadoValidacion as
 * xsd:boolean, and detalleValidacion as xsd:string. initialize must run first, because it fills
 * the three delegate serializer fields that doDeserialize and doSerialize use. Reading advances
 * one child at a time and throws DeserializationException as soon as a child is absent, out of
 * order or nil. Writing throws SerializationException when tipoValidacion or detalleValidacion is
 * null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class TipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{

    /**
     * Child names are in the empty namespace, unlike the tipoValidacion type name, which is
     * qualified.
     */
    private static final javax.xml.namespace.QName ns1_tipoValidacion_QNAME = new QName("", "tipoValidacion");
    private static final javax.xml.namespace.QName ns3_TipoOpcionValidacionDocumento_TYPE_QNAME = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionValidacionDocumento");
    /**
     * Null until initialize runs; handles the TipoOpcionValidacionDocumento value of
     * tipoValidacion.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns3myns3_TipoOpcionValidacionDocumento__TipoOpcionValidacionDocumento_LiteralSerializer;
    private static final javax.xml.namespace.QName ns1_resultadoValidacion_QNAME = new QName("", "resultadoValidacion");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_detalleValidacion_QNAME = new QName("", "detalleValidacion");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;

    public TipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Each delegate is found by Java class plus XML schema type, with an empty encoding style.
     * Calling serialize or deserialize before this leaves the fields null.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws Exception
    {
        ns3myns3_TipoOpcionValidacionDocumento__TipoOpcionValidacionDocumento_LiteralSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", TipoOpcionValidacionDocumento.class, ns3_TipoOpcionValidacionDocumento_TYPE_QNAME);
        ns2_myns2__boolean__boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", boolean.class, ns2_boolean_TYPE_QNAME);
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        // Worked example: children tipoValidacion, then resultadoValidacion true, then
        // detalleValidacion with some text fill all three properties. Swapping the last two
        // children throws at the resultadoValidacion check.
        TipoResultadoValidacionDetalleDocumentoInside instance = new TipoResultadoValidacionDetalleDocumentoInside();
        Object member = null;
        // Moves from the parent's start tag to the first child. State 1 is the start-element
        // state, so anything else means the parent had no children.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        if(reader.getState() == 1)
        {
            if(elementName.equals(ns1_tipoValidacion_QNAME))
            {
                member = ns3myns3_TipoOpcionValidacionDocumento__TipoOpcionValidacionDocumento_LiteralSerializer.deserialize(ns1_tipoValidacion_QNAME, reader, context);
                if(member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                // The cast depends on the registry returning the TipoOpcionValidacionDocumento
                // serializer for this type name.
                instance.setTipoValidacion((TipoOpcionValidacionDocumento)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1)
                {
                    if(elementName.equals(ns1_resultadoValidacion_QNAME))
                    {
                        member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_resultadoValidacion_QNAME, reader, context);
                        if(member == null)
                            throw new DeserializationException("literal.unexpectedNull");
                        // The null check must precede the unboxing, or a nil value would surface
                        // as NullPointerException instead of DeserializationException.
                        instance.setResultadoValidacion(((Boolean) member).booleanValue());
                        reader.nextElementContent();
                        elementName = reader.getName();
                        if(reader.getState() == 1)
                        {
                            // All three children are required. Unlike the optional elements of
                            // other types, a missing detalleValidacion is an error, not a null
                            // property.
                            if(elementName.equals(ns1_detalleValidacion_QNAME))
                            {
                                // Even an empty detail text must arrive as a non-nil element,
                                // because a null result is rejected just below.
                                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_detalleValidacion_QNAME, reader, context);
                                if(member == null)
                                    throw new DeserializationException("literal.unexpectedNull");
                                instance.setDetalleValidacion((String)member);
                                reader.nextElementContent();
                            } else
                            {
                                // The error carries the expected name first and then the name
                                // actually found.
                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                                    ns1_detalleValidacion_QNAME, reader.getName()
                                });
                            }
                        } else
                        {
                            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                        }
                    } else
                    {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                            ns1_resultadoValidacion_QNAME, reader.getName()
                        });
                    }
                } else
                {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
            } else
            {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    ns1_tipoValidacion_QNAME, reader.getName()
                });
            }
        } else
        {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // State 2 is the end-element state. Any child after detalleValidacion leaves the reader on
        // a start tag, and this check fails.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    /**
     * The type has no XML attributes, so nothing is written.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoValidacionDetalleDocumentoInside instance = (TipoResultadoValidacionDetalleDocumentoInside)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoValidacionDetalleDocumentoInside instance = (TipoResultadoValidacionDetalleDocumentoInside)obj;
        // tipoValidacion is required on output, and a null value stops serialization before
        // anything is written.
        if(instance.getTipoValidacion() == null)
            throw new SerializationException("literal.unexpectedNull");
        ns3myns3_TipoOpcionValidacionDocumento__TipoOpcionValidacionDocumento_LiteralSerializer.serialize(instance.getTipoValidacion(), ns1_tipoValidacion_QNAME, null, writer, context);
        if(new Boolean(instance.isResultadoValidacion()) == null)
            throw new SerializationException("literal.unexpectedNull");
        // The boolean is boxed for the delegate serializer and written as the second child.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isResultadoValidacion()), ns1_resultadoValidacion_QNAME, null, writer, context);
        // A null detail text aborts serialization after the first two children have already gone
        // to the writer.
        if(instance.getDetalleValidacion() == null)
            throw new SerializationException("literal.unexpectedNull");
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getDetalleValidacion(), ns1_detalleValidacion_QNAME, null, writer, context);
    }
}
