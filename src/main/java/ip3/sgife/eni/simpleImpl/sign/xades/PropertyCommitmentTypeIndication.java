/*
 * Builds the DOM element for a commitment type indication from an identifier given to the
 * constructor, an optional object reference and an optional list of qualifiers. The output holds
 * the identifier, then either an empty AllSignedDataObjects marker or an ObjectReference holding
 * the URI, then a CommitmentTypeQualifiers wrapper. The two setters keep the marker and the
 * reference exclusive: setting a reference clears the flag, and setting the flag to true drops the
 * reference. The state stays on the instance until getElement reads it.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import java.net.URI;
import java.util.Vector;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	CommitmentTypeIndication ::= SEQUENCE { <br/>
 *		CommitmentTypeId 					ObjectIdentifier, <br/>
 *		ObjectReference 					AnyUriType OPTIONAL, <br/>
 *		AllSignedDataObjects 				EmptyElementType OPTIONAL, <br/>
 *		CommitmentTypeQualifiers 			CommitmentTypeQualifiersListType OPTIONAL, <br/>
 *	} <br/>
 */
public class PropertyCommitmentTypeIndication implements XAdESPropertyNode {

	public final static String TAG_CommitmentTypeIndication="CommitmentTypeIndication";
	public final static String TAG_CommitmentTypeId="CommitmentTypeId";
	public final static String TAG_ObjectReference="ObjectReference";
	public final static String TAG_AllSignedDataObjects="AllSignedDataObjects";
	public final static String TAG_CommitmentTypeQualifiers="CommitmentTypeQualifiers";
	public final static String TAG_CommitmentTypeQualifier="CommitmentTypeQualifier";

	private final static String NS_XADES132="http://uri.etsi.org/01903/v1.3.2";
	private final static String NS_XADES122="http://uri.etsi.org/01903/v1.2.2";

	/**
	 * Stays null until the first add; getElement writes the qualifiers wrapper only when this list
	 * is non-null and non-empty.
	 */
	Vector<CommitmentTypeQualifier> commitmentTypeQualifiersList=null;

	// Alternativa a allSignedDataObjects.
	private URI objectReference=null;

	// Alternativa a objectReference.
	private boolean allSignedDataObjects=true;

	/**
	 * Set only by the constructor. getElement calls appenTo on it, so a null here throws a
	 * NullPointerException there, which the DOMException handler does not catch.
	 */
	ObjectIdentifier commitmentTypeId=null;

	public PropertyCommitmentTypeIndication(ObjectIdentifier identifier){
		this.commitmentTypeId=identifier;
	}

	/**
	 * The list is created on the first add, and repeated qualifiers are kept as given; a null one
	 * makes getElement fail.
	 */
	public void add(CommitmentTypeQualifier commitmentTypeQualifier){
		if(commitmentTypeQualifiersList==null)
			this.commitmentTypeQualifiersList=new Vector<CommitmentTypeQualifier>();
		commitmentTypeQualifiersList.add(commitmentTypeQualifier);
	}

	

	public URI getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(URI objectReference) {
		this.objectReference = objectReference;
		// Clearing the flag lets getElement write ObjectReference instead of AllSignedDataObjects.
		// Passing null leaves neither set, so neither child is written.
		this.allSignedDataObjects=false;
	}

	public boolean isAllSignedDataObjects() {
		return allSignedDataObjects;
	}

	public void setAllSignedDataObjects(boolean allSignedDataObjects) {
		this.allSignedDataObjects = allSignedDataObjects;
		// Passing false keeps any reference already stored. Passing true discards it, so a later
		// setAllSignedDataObjects(false) alone writes neither child.
		if (this.allSignedDataObjects)
			this.objectReference=null;
	}



	
	@Override
	public Element getElement(String ns, String prefix, Document document){
		Element ele = null;
		try{
			// Only the root gets the prefix. The children below are created in the same namespace
			// with unprefixed names.
			if (prefix!=null)
				ele = document.createElementNS(ns, prefix+":"+TAG_CommitmentTypeIndication);
			else
				ele = document.createElementNS(ns, TAG_CommitmentTypeIndication);

			Element idElement=document.createElementNS(ns, TAG_CommitmentTypeId);
			commitmentTypeId.appenTo(idElement);
			ele.appendChild(idElement);
			// The flag is checked first and defaults to true, so an instance with no setter calls
			// writes the AllSignedDataObjects marker.
			if (isAllSignedDataObjects()){
				ele.appendChild(document.createElementNS(ns, TAG_AllSignedDataObjects));
			}
			else if (objectReference!=null){
				Element auxElement=document.createElementNS(ns, TAG_ObjectReference);
				auxElement.setTextContent(objectReference.toString());
				ele.appendChild(auxElement);
			}
			// Each qualifier's getEleRoot node is appended as returned, in the order the
			// qualifiers were added.
			if (commitmentTypeQualifiersList!=null && commitmentTypeQualifiersList.size()>0){
				Element auxElement=document.createElementNS(ns, TAG_CommitmentTypeQualifiers);
				for(int i=0;i<commitmentTypeQualifiersList.size();i++)
					auxElement.appendChild(commitmentTypeQualifiersList.get(i).getEleRoot());
				ele.appendChild(auxElement);
			}
		}
		catch (DOMException dOMException){
			// After a DOMException the method still returns, giving a partly built element, or
			// null if the root itself failed.
			dOMException.printStackTrace();
		}
		return ele;
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
                

                
	}
}
