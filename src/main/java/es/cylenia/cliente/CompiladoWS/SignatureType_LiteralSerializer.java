/*
 * Converts between SignatureType objects and literal XML elements whose children are in the
 * XML-DSig namespace. initialize looks up the child serializers from the type registry and must
 * run before either direction, since writing and reading both delegate to those fields. Writing
 * emits the unqualified Id attribute, then SignedInfo, SignatureValue, an optional KeyInfo and any
 * number of Object elements. Reading expects exactly that order, rejects missing required
 * children, and checks that the element ends after the last child it recognizes.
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

@SuppressWarnings("rawtypes")
public class SignatureType_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    
	/**
	 * Id has an empty namespace, so it is read and written as an unqualified attribute.
	 */
	private static final QName idQName = new QName("", "Id");
    private static final QName signedInfoQName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignedInfo");
    private static final QName signedInfoTypeQName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignedInfoType");
    /**
     * The four serializer fields stay null until initialize runs. Each pairs with the element
     * QName and XML type QName declared beside it.
     */
    private CombinedSerializer signedInfoTypeSerializer;
    private static final QName signatureValueQName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
    private static final QName signatureValueTypeQName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureValueType");
    private CombinedSerializer signatureValueTypeSerializer;
    private static final QName keyInfoQName = new QName("http://www.w3.org/2000/09/xmldsig#", "KeyInfo");
    private static final QName keyInfoTypeQName = new QName("http://www.w3.org/2000/09/xmldsig#", "KeyInfoType");
    private CombinedSerializer keyInfoTypeSerializer;
    private static final QName objectQName = new QName("http://www.w3.org/2000/09/xmldsig#", "Object");
    private static final QName objectTypeQName = new QName("http://www.w3.org/2000/09/xmldsig#", "ObjectType");
    private CombinedSerializer objectTypeSerializer;
    
    /**
     * Defaults encodeType to false.
     */
    public SignatureType_LiteralSerializer (QName type, String encodingStyle) {
		this(type, encodingStyle, false);
	}
    
    public SignatureType_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
		super(type, true, encodingStyle, encodeType);
    }
    
    /**
     * Each lookup uses an empty encoding style together with the Java class and XML type of one
     * child. KeyInfo and Object are both handled as raw SOAPElement values, looked up under their
     * own type QNames.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
         this.signedInfoTypeSerializer = (CombinedSerializer) registry.getSerializer("", SignedInfoType.class, signedInfoTypeQName);
		 this.signatureValueTypeSerializer = (CombinedSerializer) registry.getSerializer("", SignatureValueType.class, signatureValueTypeQName);
		 this.keyInfoTypeSerializer = (CombinedSerializer) registry.getSerializer("", SOAPElement.class, keyInfoTypeQName);
		 this.objectTypeSerializer = (CombinedSerializer) registry.getSerializer("", SOAPElement.class, objectTypeQName);
    }
    
    @SuppressWarnings("unchecked")
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.SignatureType instance = (es.cylenia.cliente.CompiladoWS.SignatureType) obj;
        // A null Id writes no attribute at all, rather than an empty one.
        if (instance.getId() != null) {
		    writer.writeAttribute(idQName, XSDStringEncoder.getInstance().objectToString(instance.getId(), writer));
	    }
    }
    
    @SuppressWarnings("unchecked")
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        es.cylenia.cliente.CompiladoWS.SignatureType instance = (es.cylenia.cliente.CompiladoWS.SignatureType) obj;
        // SignedInfo and SignatureValue are required, and a null one throws
        // literal.unexpectedNull. A null SignatureValue is detected only after SignedInfo has
        // already gone to the writer.
        if (instance.getSignedInfo() == null) {
		    throw new SerializationException("literal.unexpectedNull");
	    }
    	
        signedInfoTypeSerializer.serialize(instance.getSignedInfo(), signedInfoQName, null, writer, context);
		if (instance.getSignatureValue() == null) {
		    throw new SerializationException("literal.unexpectedNull");
		}
		
		signatureValueTypeSerializer.serialize(instance.getSignatureValue(), signatureValueQName, null, writer, context);
		// Child order here must match what doDeserialize expects: SignedInfo, SignatureValue,
		// KeyInfo, then Object.
		if (instance.getKeyInfo() != null) {
		    keyInfoTypeSerializer.serialize(instance.getKeyInfo(), keyInfoQName, null, writer, context);
		}
		
		// A null array and an empty array both produce no Object elements. Otherwise each entry
		// becomes its own Object element, in array order.
		if (instance.getObject() != null) {
		    for (int i = 0; i < instance.getObject().length; i++) {
			    objectTypeSerializer.serialize(instance.getObject()[i], objectQName, null, writer, context);
		    }
	    }
	}
    
    @SuppressWarnings("unchecked")
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        
    	SOAPElement[] objectArray;
	    List<Object> objectList;
	    
    	es.cylenia.cliente.CompiladoWS.SignatureType instance = new es.cylenia.cliente.CompiladoWS.SignatureType();
        Object value = null;
		// Attributes are read while the reader is still on the start tag. nextElementContent then
		// moves it to the first child.
		Attributes attrs = reader.getAttributes();
		String attrValue = null;
		attrValue = attrs.getValue(idQName);
		if (attrValue != null) {
		    value = XSDStringEncoder.getInstance().stringToObject(attrValue, reader);
		    instance.setId((java.lang.String) value);
		}
		
		reader.nextElementContent();
		QName elemName = reader.getName();
		// A missing child, where the reader reaches the end tag instead of a start tag, fails here
		// before the name check.
		if (reader.getState() != XMLReader.START) {
		    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
		
		if (!elemName.equals(signedInfoQName)) {
		    throw new DeserializationException("literal.unexpectedElementName", new Object[] { signedInfoQName, reader.getName()});
		}
		
		value = signedInfoTypeSerializer.deserialize(signedInfoQName, reader, context);
		// A null result from a child serializer is treated as malformed input, for the required
		// and the optional children alike.
		if (value == null) {
		    throw new DeserializationException("literal.unexpectedNull");
		}
		
		instance.setSignedInfo((es.cylenia.cliente.CompiladoWS.SignedInfoType) value);
		reader.nextElementContent();
		elemName = reader.getName();
		
		if (reader.getState() != XMLReader.START) {
		    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
		}
		
		if (!elemName.equals(signatureValueQName)) {
		    throw new DeserializationException("literal.unexpectedElementName", new Object[] { signatureValueQName, reader.getName()});
		}
		
		value = signatureValueTypeSerializer.deserialize(signatureValueQName, reader, context);
		if (value == null) {
		    throw new DeserializationException("literal.unexpectedNull");
		}
		
		instance.setSignatureValue((es.cylenia.cliente.CompiladoWS.SignatureValueType) value);
		reader.nextElementContent();
		elemName = reader.getName();
		// KeyInfo is optional. The reader advances only when KeyInfo is consumed, so the same
		// position is then tested for Object.
		if (reader.getState() == XMLReader.START && elemName.equals(keyInfoQName)) {
		    value = keyInfoTypeSerializer.deserialize(keyInfoQName, reader, context);
		    if (value == null) {
			throw new DeserializationException("literal.unexpectedNull");
		    }
		    
		    instance.setKeyInfo((javax.xml.soap.SOAPElement) value);
		    reader.nextElementContent();
		}
		
		elemName = reader.getName();
		if (reader.getState() == XMLReader.START && elemName.equals(objectQName)) {
		    // Collects consecutive Object elements up to the first other element or the end tag.
		    // For example, children SignedInfo, SignatureValue, Object, Object give an array of
		    // length 2 and leave KeyInfo unset.
		    List newObjectList = new ArrayList();
		    objectList = newObjectList;
		    // collect the repeated Object elements
		    while (true) {
			elemName = reader.getName();
			if (reader.getState() != XMLReader.START || !elemName.equals(objectQName)) {
			    break;
			}
			
			value = objectTypeSerializer.deserialize(objectQName, reader, context);
			if (value == null) {
			    throw new DeserializationException("literal.unexpectedNull");
			}
			
			objectList.add(value);
			reader.nextElementContent();
		    }
		    
		    objectArray = new javax.xml.soap.SOAPElement[objectList.size()];
		    value = objectList.toArray(objectArray);
		    instance.setObject((javax.xml.soap.SOAPElement[]) value);
		} else {
		    // With no Object elements the field gets an empty array, not null, so writing a null
		    // array and reading it back yields an empty array.
		    instance.setObject(new javax.xml.soap.SOAPElement[] {  });
		}
		
		// Anything left after the recognized children leaves the reader off END and fails this
		// check, for example a KeyInfo placed after an Object or an unknown element.
		XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
		return instance;
	}
}
