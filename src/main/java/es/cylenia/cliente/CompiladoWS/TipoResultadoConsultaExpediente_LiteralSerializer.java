/*
 * Converts TipoResultadoConsultaExpediente objects to and from literal XML with four unqualified
 * child elements in a fixed order: idExpSgife as xsd:integer, respuestaDiferida as xsd:boolean, an
 * optional XMLexpENI as xsd:base64Binary, and contieneMetadatosAdicionales as xsd:boolean. The
 * runtime calls initialize first, which copies one delegate serializer per XML type from the
 * type-mapping registry into instance fields. doDeserialize and doSerialize then hand each child
 * to those fields, so calling either before initialize hits a null field. Reading walks the
 * children strictly in sequence and throws DeserializationException at the first missing, misnamed
 * or nil element, and writing emits them in the same order.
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

public class TipoResultadoConsultaExpediente_LiteralSerializer
    extends LiteralObjectSerializerBase
    implements Initializable
{

    /**
     * Child element names use the empty namespace, so the children must appear unqualified in the
     * XML.
     */
    private static final javax.xml.namespace.QName ns1_idExpSgife_QNAME = new QName("", "idExpSgife");
    private static final javax.xml.namespace.QName ns2_integer_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
    /**
     * Null until initialize runs; maps xsd:integer to BigInteger for idExpSgife.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_integer__java_math_BigInteger_Integer_Serializer;
    private static final javax.xml.namespace.QName ns1_respuestaDiferida_QNAME = new QName("", "respuestaDiferida");
    private static final javax.xml.namespace.QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * One instance serves both boolean children, respuestaDiferida and
     * contieneMetadatosAdicionales.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
    private static final javax.xml.namespace.QName ns1_XMLexpENI_QNAME = new QName("", "XMLexpENI");
    private static final javax.xml.namespace.QName ns2_base64Binary_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
    /**
     * Maps xsd:base64Binary to byte[] for the optional XMLexpENI child.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_base64Binary__byte_Base64Binary_Serializer;
    private static final javax.xml.namespace.QName ns1_contieneMetadatosAdicionales_QNAME = new QName("", "contieneMetadatosAdicionales");

    public TipoResultadoConsultaExpediente_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoResultadoConsultaExpediente_LiteralSerializer(javax.xml.namespace.QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Looks up each delegate by Java class and XML schema type with an empty encoding style. It
     * must run before any serialize or deserialize call because the three serializer fields start
     * out null.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
        throws Exception
    {
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", java.math.BigInteger.class, ns2_integer_TYPE_QNAME);
        ns2_myns2__boolean__boolean_Boolean_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", boolean.class, ns2_boolean_TYPE_QNAME);
        ns2_myns2_base64Binary__byte_Base64Binary_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer)registry.getSerializer("", byte[].class, ns2_base64Binary_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
        throws Exception
    {
        // Worked example: children 42, false and true, with no XMLexpENI, give idExpSgife 42,
        // respuestaDiferida false, XMLexpENI null and contieneMetadatosAdicionales true.
        TipoResultadoConsultaExpediente instance = new TipoResultadoConsultaExpediente();
        Object member = null;
        // Moves from the parent's start tag to its first child. State 1 is the reader's
        // start-element state, so any other state here means the content ended before idExpSgife
        // appeared.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();
        if(reader.getState() == 1)
        {
            if(elementName.equals(ns1_idExpSgife_QNAME))
            {
                member = ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.deserialize(ns1_idExpSgife_QNAME, reader, context);
                // A nil idExpSgife is rejected because the element is required.
                if(member == null)
                    throw new DeserializationException("literal.unexpectedNull");
                instance.setIdExpSgife((java.math.BigInteger)member);
                reader.nextElementContent();
                elementName = reader.getName();
                if(reader.getState() == 1)
                {
                    if(elementName.equals(ns1_respuestaDiferida_QNAME))
                    {
                        member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_respuestaDiferida_QNAME, reader, context);
                        if(member == null)
                            throw new DeserializationException("literal.unexpectedNull");
                        // The null check above has to come first, because unboxing a null Boolean
                        // would throw NullPointerException instead of the descriptive
                        // DeserializationException.
                        instance.setRespuestaDiferida(((Boolean) member).booleanValue());
                        reader.nextElementContent();
                        elementName = reader.getName();
                        // XMLexpENI is optional. If the current child has another name, nothing is
                        // consumed and the property stays null. For example, when
                        // contieneMetadatosAdicionales directly follows respuestaDiferida, control
                        // falls straight through to the check below.
                        if(reader.getState() == 1 && elementName.equals(ns1_XMLexpENI_QNAME))
                        {
                            member = ns2_myns2_base64Binary__byte_Base64Binary_Serializer.deserialize(ns1_XMLexpENI_QNAME, reader, context);
                            if(member == null)
                                throw new DeserializationException("literal.unexpectedNull");
                            instance.setXMLexpENI((byte[])member);
                            reader.nextElementContent();
                        }

                        // The name is read again because the optional branch may have moved the
                        // reader past XMLexpENI.
                        elementName = reader.getName();
                        if(reader.getState() == 1)
                        {
                            if(elementName.equals(ns1_contieneMetadatosAdicionales_QNAME))
                            {
                                member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_contieneMetadatosAdicionales_QNAME, reader, context);
                                if(member == null)
                                    throw new DeserializationException("literal.unexpectedNull");
                                instance.setContieneMetadatosAdicionales(((Boolean) member).booleanValue());
                                reader.nextElementContent();
                            } else
                            {
                                // The error reports the expected name and then the name found, for
                                // example contieneMetadatosAdicionales expected but a second
                                // XMLexpENI found.
                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                                    ns1_contieneMetadatosAdicionales_QNAME, reader.getName()
                                });
                            }
                        } else
                        {
                            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                        }
                    } else
                    {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                            ns1_respuestaDiferida_QNAME, reader.getName()
                        });
                    }
                } else
                {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }
            } else
            {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    ns1_idExpSgife_QNAME, reader.getName()
                });
            }
        } else
        {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        }
        // State 2 is the end-element state. An extra child after contieneMetadatosAdicionales
        // leaves the reader on a start tag, and this check fails.
        XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    /**
     * The type has no XML attributes, so nothing is written here.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoConsultaExpediente instance = (TipoResultadoConsultaExpediente)obj;
    }

    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
        throws Exception
    {
        TipoResultadoConsultaExpediente instance = (TipoResultadoConsultaExpediente)obj;
        // idExpSgife is also mandatory on output. A null value aborts serialization before any
        // child is written.
        if(instance.getIdExpSgife() == null)
            throw new SerializationException("literal.unexpectedNull");
        ns2_myns2_integer__java_math_BigInteger_Integer_Serializer.serialize(instance.getIdExpSgife(), ns1_idExpSgife_QNAME, null, writer, context);
        if(new Boolean(instance.isRespuestaDiferida()) == null)
            throw new SerializationException("literal.unexpectedNull");
        // The primitive is boxed so the shared boolean serializer can write it as the
        // respuestaDiferida element.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isRespuestaDiferida()), ns1_respuestaDiferida_QNAME, null, writer, context);
        // A null XMLexpENI is omitted, which matches the optional read path. A non-null array is
        // written even when it is empty.
        if(instance.getXMLexpENI() != null)
            ns2_myns2_base64Binary__byte_Base64Binary_Serializer.serialize(instance.getXMLexpENI(), ns1_XMLexpENI_QNAME, null, writer, context);
        if(new Boolean(instance.isContieneMetadatosAdicionales()) == null)
            throw new SerializationException("literal.unexpectedNull");
        // This is written last, so the element order matches what doDeserialize expects.
        ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isContieneMetadatosAdicionales()), ns1_contieneMetadatosAdicionales_QNAME, null, writer, context);
    }
}
