/*
 * Converts SignatureValueType objects to and from literal XML. The XML form has an optional
 * unqualified Id attribute holding a string, and simple text content holding base64 binary. The
 * base class drives the three hooks. Writing goes through doSerializeAttributes and doSerialize,
 * and reading goes through doDeserialize once the reader is on the element's start tag. The
 * content is handled by the singleton string and base64 encoders, so no other serializers are
 * looked up.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.encoding.simpletype.XSDBase64BinaryEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.encoding.xsd.XSDConstants;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class SignatureValueType_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Id has no namespace, so only an unqualified Id attribute is recognised, both on read and on
     * write.
     */
    private static final QName ns1_Id_QNAME = new QName("", "Id");

    public SignatureValueType_LiteralSerializer( QName type, String encodingStyle ) {
        this( type, encodingStyle, false );
    }

    public SignatureValueType_LiteralSerializer( QName type, String encodingStyle, boolean encodeType ) {
        super( type, true, encodingStyle, encodeType );
    }

    /**
     * Left empty because this type needs no delegate serializers from the registry.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    }

    public Object doDeserialize( XMLReader reader, SOAPDeserializationContext context ) throws Exception {
        SignatureValueType instance = new SignatureValueType();
        Object member = null;
        Attributes attributes = reader.getAttributes();
        String attribute = null;
        // The attribute is optional: when it is absent, getValue gives null and the instance keeps
        // a null id.
        attribute = attributes.getValue( ns1_Id_QNAME );
        if ( attribute != null ) {
            member = XSDStringEncoder.getInstance().stringToObject( attribute, reader );
            instance.setId( (java.lang.String) member );
        }
        // Steps from the start tag into the content. If it is text, the text is decoded and the
        // reader moves on to the end tag. If the element is empty, the reader is already on the
        // end tag and an empty string is decoded. If a child element appears, it is rejected,
        // because only simple content is allowed here.
        reader.nextContent();
        if ( reader.getState() == XMLReader.CHARS ) {
            member = XSDBase64BinaryEncoder.getInstance().stringToObject( reader.getValue(), reader );
            reader.nextContent();
        } else if ( reader.getState() == XMLReader.END ) {
            member = XSDBase64BinaryEncoder.getInstance().stringToObject( "", reader );
        } else if ( reader.getState() == XMLReader.START ) {
            throw new DeserializationException( "literal.simpleContentExpected", new Object[] {
                reader.getName()
            } );
        }
        // The decoded bytes become the value. In the empty-element case this is whatever the
        // base64 encoder returns for an empty string.
        instance.set_value( (byte[]) member );
        // Fails unless the reader now rests on this element's own end tag, for example when text
        // is followed by something else.
        XMLReaderUtil.verifyReaderState( reader, XMLReader.END );
        return instance;
    }

    public void doSerializeAttributes( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        SignatureValueType instance = (SignatureValueType)obj;
        if ( instance.getId() != null ) {
            writer.writeAttribute( ns1_Id_QNAME, XSDStringEncoder.getInstance().objectToString( instance.getId(), writer ) );
        }
    }

    public void doSerialize( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        SignatureValueType instance = (SignatureValueType)obj;
        // A null value is written as xsi:nil="1" with no text, instead of as an empty element.
        if ( instance.get_value() == null ) {
            writer.writeAttributeUnquoted( XSDConstants.QNAME_XSI_NIL, "1" );
        } else {
            writer.writeChars( XSDBase64BinaryEncoder.getInstance().objectToString( instance.get_value(), writer ) );
        }
    }

}
