/*
 * Maps SignedInfoType to and from its literal XML form in the xmldsig namespace. That form is an
 * optional Id attribute, then exactly one CanonicalizationMethod, exactly one SignatureMethod and
 * zero or more Reference elements, in that order. initialize must run before any read or write,
 * because it fetches from the type mapping registry the three delegate serializers used for the
 * children. The two method elements are handled as generic SOAPElement values, and each Reference
 * is handled by the ReferenceType serializer. doDeserialize walks the children strictly in order
 * and fails on a missing, misplaced or null child, and doSerialize writes them in the same order.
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
import com.sun.xml.rpc.encoding.simpletype.XSDStringEncoder;
import com.sun.xml.rpc.streaming.Attributes;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

public class SignedInfoType_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    /**
     * Id is unqualified, unlike the child element names, which use the xmldsig namespace.
     */
    private static final QName ns1_Id_QNAME = new QName("", "Id");
    private static final QName ns4_CanonicalizationMethod_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "CanonicalizationMethod");
    private static final QName ns4_CanonicalizationMethodType_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "CanonicalizationMethodType");
    /**
     * Assigned only in initialize, so it is null if a read or write happens before initialize has
     * run.
     */
    private CombinedSerializer ns4_ns4_CanonicalizationMethodType_TYPE_QNAME_Serializer;
    private static final QName ns4_SignatureMethod_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureMethod");
    private static final QName ns4_SignatureMethodType_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureMethodType");
    private CombinedSerializer ns4_ns4_SignatureMethodType_TYPE_QNAME_Serializer;
    private static final QName ns4_Reference_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "Reference");
    private static final QName ns4_ReferenceType_TYPE_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "ReferenceType");
    private CombinedSerializer ns4_myReferenceType_LiteralSerializer;

    public SignedInfoType_LiteralSerializer( QName type, String encodingStyle ) {
        this( type, encodingStyle, false );
    }

    public SignedInfoType_LiteralSerializer( QName type, String encodingStyle, boolean encodeType ) {
        super( type, true, encodingStyle, encodeType );
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Each lookup pairs the Java class with the schema type QName. Both method elements map to
        // SOAPElement but are looked up under different type names.
        ns4_ns4_CanonicalizationMethodType_TYPE_QNAME_Serializer = (CombinedSerializer)registry.getSerializer( "", javax.xml.soap.SOAPElement.class, ns4_CanonicalizationMethodType_TYPE_QNAME);
        ns4_ns4_SignatureMethodType_TYPE_QNAME_Serializer = (CombinedSerializer)registry.getSerializer( "", javax.xml.soap.SOAPElement.class, ns4_SignatureMethodType_TYPE_QNAME);
        ns4_myReferenceType_LiteralSerializer = (CombinedSerializer) registry.getSerializer("", ReferenceType.class, ns4_ReferenceType_TYPE_QNAME);
    }

    public Object doDeserialize( XMLReader reader, SOAPDeserializationContext context ) throws Exception {
        SignedInfoType instance = new SignedInfoType();
        Object member = null;
        QName elementName;
        List values;
        Attributes attributes = reader.getAttributes();
        String attribute = null;
        attribute = attributes.getValue( ns1_Id_QNAME );
        if ( attribute != null ) {
            member = XSDStringEncoder.getInstance().stringToObject( attribute, reader );
            instance.setId( (java.lang.String) member );
        }
        // Moves from the SignedInfo start tag to the first child element. If the element has a
        // different name, unexpectedElementName is raised; if the reader is not on a start tag
        // (for example an empty SignedInfo), expectedElementName is raised.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START ) {
            if (elementName.equals( ns4_CanonicalizationMethod_QNAME )) {
                member = ns4_ns4_CanonicalizationMethodType_TYPE_QNAME_Serializer.deserialize( ns4_CanonicalizationMethod_QNAME, reader, context);
                // The element is required, so a nil result from the delegate is treated as an
                // error rather than stored.
                if ( member == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                instance.setCanonicalizationMethod( (javax.xml.soap.SOAPElement) member );
            } else {
                throw new DeserializationException( "literal.unexpectedElementName", new Object[] {
                    ns4_CanonicalizationMethod_QNAME, reader.getName()
                } );
            }
        } else {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // The delegate leaves the reader on the child's end tag, so this advance moves to the next
        // sibling, which must be SignatureMethod.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START ) {
            if (elementName.equals( ns4_SignatureMethod_QNAME )) {
                member = ns4_ns4_SignatureMethodType_TYPE_QNAME_Serializer.deserialize(ns4_SignatureMethod_QNAME, reader, context);
                if ( member == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                instance.setSignatureMethod( (javax.xml.soap.SOAPElement) member );
            } else {
                throw new DeserializationException( "literal.unexpectedElementName", new Object[] {
                    ns4_SignatureMethod_QNAME, reader.getName()
                } );
            }
        } else {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // Reference is optional. A Reference start tag enters the loop; the parent's end tag means
        // no references, so the field stays null; anything else is rejected.
        reader.nextElementContent();
        elementName = reader.getName();
        if ( reader.getState() == XMLReader.START && elementName.equals( ns4_Reference_QNAME ) ) {
            values = new ArrayList();
            // Collects consecutive Reference elements and stops at the first other start tag or at
            // an end tag. Example: three Reference children followed by the closing SignedInfo tag
            // give three delegate calls and an array of length 3.
            while(true) {
                elementName = reader.getName();
                if ( reader.getState() != XMLReader.START || !elementName.equals( ns4_Reference_QNAME ) ) break;
                Object value = null;
                value = ns4_myReferenceType_LiteralSerializer.deserialize( ns4_Reference_QNAME, reader, context );
                if ( value == null ) {
                    throw new DeserializationException( "literal.unexpectedNull" );
                }
                values.add( value );
                reader.nextElementContent();
            }
            // The array is allocated at the exact size so that toArray fills it and returns a
            // ReferenceType[], which the following cast needs; a plain Object[] would fail that
            // cast.
            member = new ReferenceType[values.size()];
            member = values.toArray( (Object[])member );
            instance.setReference( (ReferenceType[]) member );
        } else if ( reader.getState() != XMLReader.END ) {
            throw new DeserializationException( "literal.expectedElementName", reader.getName().toString() );
        }
        // If the loop stopped on an element that is not a Reference, the reader is on a start tag
        // and this check fails.
        XMLReaderUtil.verifyReaderState( reader, XMLReader.END );
        return instance;
    }

    public void doSerializeAttributes( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        SignedInfoType instance = (SignedInfoType)obj;
        if ( instance.getId() != null ) {
            writer.writeAttribute( ns1_Id_QNAME, XSDStringEncoder.getInstance().objectToString( instance.getId(), writer ) );
        }
    }

    public void doSerialize( Object obj, XMLWriter writer, SOAPSerializationContext context ) throws Exception {
        SignedInfoType instance = (SignedInfoType)obj;
        // Both method elements are required on output. A null canonicalization method stops
        // serialization before any child has been written.
        if ( instance.getCanonicalizationMethod() == null ) {
            throw new SerializationException( "literal.unexpectedNull" );
        }

        ns4_ns4_CanonicalizationMethodType_TYPE_QNAME_Serializer.serialize( instance.getCanonicalizationMethod(), ns4_CanonicalizationMethod_QNAME, null, writer, context );
        // A null signature method is detected only after CanonicalizationMethod has already been
        // written to the writer.
        if ( instance.getSignatureMethod() == null ) {
            throw new SerializationException( "literal.unexpectedNull" );
        }
        ns4_ns4_SignatureMethodType_TYPE_QNAME_Serializer.serialize( instance.getSignatureMethod(), ns4_SignatureMethod_QNAME, null, writer, context);
        // A null array and an empty array both produce no Reference elements. Reading that output
        // back leaves the field null, so an empty array does not round-trip as empty.
        if ( instance.getReference() != null ) {
            for ( int i = 0; i < instance.getReference().length; i++ ) {
                ns4_myReferenceType_LiteralSerializer.serialize( instance.getReference()[i], ns4_Reference_QNAME, null, writer, context );
            }
        }
    }



}
