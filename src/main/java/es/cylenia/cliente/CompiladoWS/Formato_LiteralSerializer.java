/*
 * Reads and writes a Formato as a literal XML sequence of six child elements in a fixed order:
 * ideFormat, nomComun, extension, tipoMime, descripcion, tipoENI, all with no namespace.
 * initialize must run before either direction, because it fetches the string and integer
 * serializers that every element is handed to. Reading walks the sequence with one nested if per
 * element and throws on a missing, misplaced or null element. Writing uses the same order and
 * throws on a null field. tipoMime is the one element that may be absent in both directions.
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
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class Formato_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable
{

    private static final QName IDE_FORMAT_QNAME;
    private static final QName STRING_TYPE_QNAME;
    /**
     * Null until initialize runs; it handles the five string elements.
     */
    private CombinedSerializer stringSerializer;
    private static final QName NOM_COMUN_QNAME;
    private static final QName EXTENSION_QNAME;
    private static final QName TIPO_MIME_QNAME;
    private static final QName DESCRIPCION_QNAME;
    private static final QName TIPO_ENI_QNAME;
    private static final QName INTEGER_TYPE_QNAME;
    /**
     * Null until initialize runs; it handles only tipoENI.
     */
    private CombinedSerializer integerSerializer;

    public Formato_LiteralSerializer(QName type, String encodingStyle)
    {
        // Defaults encodeType to false.
        this(type, encodingStyle, false);
    }

    public Formato_LiteralSerializer(QName type, String encodingStyle, boolean encodeType)
    {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry)
        throws Exception
    {
        // Both delegates are looked up by Java class and schema type QName; if this step is
        // skipped, doSerialize and doDeserialize fail with NullPointerException on the first
        // element.
        stringSerializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("", String.class, STRING_TYPE_QNAME);
        integerSerializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("", BigInteger.class, INTEGER_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext)
        throws Exception
    {
        Formato formato = new Formato();
        Object obj = null;
        // Moves from the wrapper start tag to the first child. State 1 means the reader is on a
        // start tag, so anything else here, such as the end tag of an empty Formato, fails with
        // expectedElementName.
        xmlreader.nextElementContent();
        QName qname = xmlreader.getName();
        if(xmlreader.getState() == 1)
        {
            // Each required element is matched by name; a different start tag throws
            // unexpectedElementName carrying both the expected and the found QName.
            if(qname.equals(IDE_FORMAT_QNAME))
            {
                obj = stringSerializer.deserialize(IDE_FORMAT_QNAME, xmlreader, soapdeserializationcontext);
                // A null value from the delegate is treated as an error, so the required fields of
                // a returned Formato are never null.
                if(obj == null)
                    throw new DeserializationException("literal.unexpectedNull");
                formato.setIdeFormat((String)obj);
                // Advancing after each value lets the next check see the following sibling.
                xmlreader.nextElementContent();
                qname = xmlreader.getName();
                if(xmlreader.getState() == 1)
                {
                    if(qname.equals(NOM_COMUN_QNAME))
                    {
                        obj = stringSerializer.deserialize(NOM_COMUN_QNAME, xmlreader, soapdeserializationcontext);
                        if(obj == null)
                            throw new DeserializationException("literal.unexpectedNull");
                        formato.setNomComun((String)obj);
                        xmlreader.nextElementContent();
                        qname = xmlreader.getName();
                        if(xmlreader.getState() == 1)
                        {
                            if(qname.equals(EXTENSION_QNAME))
                            {
                                obj = stringSerializer.deserialize(EXTENSION_QNAME, xmlreader, soapdeserializationcontext);
                                if(obj == null)
                                    throw new DeserializationException("literal.unexpectedNull");
                                formato.setExtension((String)obj);
                                xmlreader.nextElementContent();
                                qname = xmlreader.getName();
                                // tipoMime is the only optional element
                                if(xmlreader.getState() == 1 && qname.equals(TIPO_MIME_QNAME))
                                {
                                    // When tipoMime is absent the reader is not advanced, so the
                                    // same tag is examined again as descripcion below. For
                                    // example, ideFormat, nomComun, extension, descripcion,
                                    // tipoENI still parses and leaves tipoMime null.
                                    obj = stringSerializer.deserialize(TIPO_MIME_QNAME, xmlreader, soapdeserializationcontext);
                                    if(obj == null)
                                        throw new DeserializationException("literal.unexpectedNull");
                                    formato.setTipoMime((String)obj);
                                    xmlreader.nextElementContent();
                                }
                                // qname is read again because only the optional branch moved the
                                // reader.
                                qname = xmlreader.getName();
                                if(xmlreader.getState() == 1)
                                {
                                    if(qname.equals(DESCRIPCION_QNAME))
                                    {
                                        obj = stringSerializer.deserialize(DESCRIPCION_QNAME, xmlreader, soapdeserializationcontext);
                                        if(obj == null)
                                            throw new DeserializationException("literal.unexpectedNull");
                                        formato.setDescripcion((String)obj);
                                        xmlreader.nextElementContent();
                                        qname = xmlreader.getName();
                                        if(xmlreader.getState() == 1)
                                        {
                                            if(qname.equals(TIPO_ENI_QNAME))
                                            {
                                                // The integer delegate returns a BigInteger, which
                                                // matches the cast below.
                                                obj = integerSerializer.deserialize(TIPO_ENI_QNAME, xmlreader, soapdeserializationcontext);
                                                if(obj == null)
                                                    throw new DeserializationException("literal.unexpectedNull");
                                                formato.setTipoENI((BigInteger)obj);
                                                xmlreader.nextElementContent();
                                                // After tipoENI the reader must be on the Formato
                                                // end tag (state 2), so an extra trailing element
                                                // fails here instead of being ignored.
                                                XMLReaderUtil.verifyReaderState(xmlreader, 2);
                                                return formato;
                                            } else
                                            {
                                                // For example, if descripcion is followed by
                                                // tipoMime, the found name is tipoMime and the
                                                // expected name is tipoENI.
                                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                                                    TIPO_ENI_QNAME, xmlreader.getName()
                                                });
                                            }
                                        } else
                                        {
                                            // Reached when the reader is not on a start tag where
                                            // tipoENI is required, meaning the sequence ended
                                            // early.
                                            throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
                                        }
                                    } else
                                    {
                                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                                            DESCRIPCION_QNAME, xmlreader.getName()
                                        });
                                    }
                                } else
                                {
                                    // Reached when the sequence ends right after extension or
                                    // tipoMime, so descripcion is missing.
                                    throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
                                }
                            } else
                            {
                                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                                    EXTENSION_QNAME, xmlreader.getName()
                                });
                            }
                        } else
                        {
                            throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
                        }
                    } else
                    {
                        throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                            NOM_COMUN_QNAME, xmlreader.getName()
                        });
                    }
                } else
                {
                    throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
                }
            } else
            {
                throw new DeserializationException("literal.unexpectedElementName", new Object[] {
                    IDE_FORMAT_QNAME, xmlreader.getName()
                });
            }
        } else
        {
            throw new DeserializationException("literal.expectedElementName", xmlreader.getName().toString());
        }
    }

    /**
     * Writes no attributes; the cast only fails with ClassCastException for an object that is not
     * a Formato.
     */
    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        Formato formato = (Formato)obj;
    }

    public void doSerialize(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        Formato formato = (Formato)obj;
        // Each null check runs just before its own write, so a null later field throws after the
        // earlier elements have already gone to xmlwriter.
        if(formato.getIdeFormat() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(formato.getIdeFormat(), IDE_FORMAT_QNAME, null, xmlwriter, soapserializationcontext);
        if(formato.getNomComun() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(formato.getNomComun(), NOM_COMUN_QNAME, null, xmlwriter, soapserializationcontext);
        if(formato.getExtension() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(formato.getExtension(), EXTENSION_QNAME, null, xmlwriter, soapserializationcontext);
        // A null tipoMime is left out rather than written, matching the optional branch in
        // doDeserialize, so the value round-trips as null.
        if(formato.getTipoMime() != null)
            stringSerializer.serialize(formato.getTipoMime(), TIPO_MIME_QNAME, null, xmlwriter, soapserializationcontext);
        if(formato.getDescripcion() == null)
            throw new SerializationException("literal.unexpectedNull");
        stringSerializer.serialize(formato.getDescripcion(), DESCRIPCION_QNAME, null, xmlwriter, soapserializationcontext);
        if(formato.getTipoENI() == null)
        {
            throw new SerializationException("literal.unexpectedNull");
        } else
        {
            integerSerializer.serialize(formato.getTipoENI(), TIPO_ENI_QNAME, null, xmlwriter, soapserializationcontext);
            return;
        }
    }

    /**
     * The child element names are unqualified (empty namespace URI); the type names are the
     * xsd:string and xsd:integer constants used for the registry lookups.
     */
    static 
    {
        IDE_FORMAT_QNAME = new QName("", "ideFormat");
        STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
        NOM_COMUN_QNAME = new QName("", "nomComun");
        EXTENSION_QNAME = new QName("", "extension");
        TIPO_MIME_QNAME = new QName("", "tipoMime");
        DESCRIPCION_QNAME = new QName("", "descripcion");
        TIPO_ENI_QNAME = new QName("", "tipoENI");
        INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_INTEGER;
    }
}
