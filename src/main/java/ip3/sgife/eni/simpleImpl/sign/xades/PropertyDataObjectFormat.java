/*
 * Holds an optional description, object identifier, MIME type, encoding and object reference, and
 * turns the ones that are set into a DataObjectFormat element. getElement writes the children in a
 * fixed order, Description, ObjectIdentifier, MimeType, Encoding, and each only when its value is
 * non-null. The object reference becomes an attribute rather than a child. All elements are built
 * through Utils.genElement with the caller's namespace and prefix, so with nothing set the result
 * is an empty element.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 *	<br/> 
 *	DataObjectFormat ::= SEQUENCE {<br/> 
 * 		Description,<br/> 
 * 		ObjectIdentifier,<br/> 
 * 		MimeType,<br/> 
 * 		Encoding,<br/> 
 * 	}<br/> 
 */
public class PropertyDataObjectFormat implements XAdESPropertyNode {
	
	private static String TAG_DataObjectFormat="DataObjectFormat";
	private static String TAG_Description="Description";
	private static String TAG_ObjectIdentifier="ObjectIdentifier";
	private static String TAG_MimeType="MimeType";
	private static String TAG_Encoding="Encoding";
	/**
	 * Written as a plain attribute on the root rather than as a child element.
	 */
	private static String ATT_ObjectReference = "ObjectReference";

	
	private String description=null;
	private String mimeType=null;
	private String encoding=null;
	private String objectReference = null;
	private ObjectIdentifier identifier=null;
	
	// -------------------------------------------------------------------------
	// Métodos propios de XAdESPropertyNode
	// -------------------------------------------------------------------------
	 
	/** 
	 * 
	<DataObjectFormat ObjectReference="#idDataObject">   
	     <Description><b>string</b></Description> ?   
	     <ObjectIdentifier> ... </ObjectIdentifier> ?   
	     <MimeType>mimetype</MimeType> ?   
	     <Encoding>encoding</Encoding> ?   
	</DataObjectFormat>  
	* 
	*/
	@Override
	public Element getElement(String nameSpace, String prefix, Document document){
		Element ret = null;
                
		// Utils.genElement makes a namespace-less element when nameSpace is null, and a prefixed
		// name only when prefix is non-null.
		ret=Utils.genElement(nameSpace, prefix, TAG_DataObjectFormat, document);


		// Reused for each child. It is reassigned before every append, so children already
		// appended are not affected.
		Element auxElement= null;

		// Hijo Description 0..1
		if (getDescription()!=null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_Description, document);
			auxElement.setTextContent(getDescription());
			ret.appendChild(auxElement);
		}

		// Hijo ObjectIdentifier 0..1
		if (getIdentifier() != null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_ObjectIdentifier, document);
			// ObjectIdentifier writes its own content into this wrapper through appenTo.
			getIdentifier().appenTo(auxElement);
			ret.appendChild(auxElement);
		}
		
		// Hijo MimeType 0..1
		if (getMimeType() != null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_MimeType, document);
			auxElement.setTextContent(getMimeType());
			ret.appendChild(auxElement);
		}
                
                // Comes after MimeType to keep the sequence given in the class comment.
                if (getEncoding() != null){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_Encoding, document);
			auxElement.setTextContent(getEncoding());
			ret.appendChild(auxElement);
		}

                if (getObjectReference()!=null){
                    // The value is written exactly as set. The caller supplies any leading '#', as
                    // in "#idDataObject" in the method comment, because the code adds none.
                    ret.setAttribute(ATT_ObjectReference, getObjectReference());
                }
		return ret;
	}
	// -------------------------------------------------------------------------

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(String objectReference) {
		this.objectReference = objectReference;
	}

	
	
	/**
	 * 
	 * @return ObjectIdentifier
	 */
	public ObjectIdentifier getIdentifier() {
		return identifier;
	}

	public void setIdentifier(ObjectIdentifier identifier) {
        	this.identifier = identifier;
	}

	 /**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		
	}
        
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }


        public String getEncoding() {
            return encoding;
        }

}
