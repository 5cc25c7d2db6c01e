package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	SignaturePolicyIdentifier ::= SEQUENCE { <br/>
 *		SignaturePolicyId ... OR SignaturePolicyImplied  <br/>
 *	} <br/>
 * <br/>
 *	SignaturePolicyId ::= SEQUENCE { <br/>
 *		SigPolicyId 				ObjectIdentifier,  <br/>
 *		Transforms 					Transforms OPTIONAL,  <br/>
 *		SigPolicyHash 				DigestAlgAndValueType<br/>
 *		SigPolicyQualifiers         SigPolicyQualifiersListType OPTIONAL<br/>
 *	} <br/>
 * <br/>
 *	DigestAlgAndValueType ::= SEQUENCE { <br/>
 * 			DigestMethod, <br/>
  *			DigestValue <br/>
  *   } <br/>
  * <br/>
  *	SignaturePolicyImplied ::= NULL <br/>
  * <br/>
  *	Transforms ::= SEQUENCE OF Transform <br/>	 <br/>
  * <br/>
  * Transform ::= SEQUENCE {  <br/> 
  * 		[...]  <br/> 
  * }  <br/> 
  * <br/> 
  * SigPolicyQualifiersListType ::= SEQUENCE OF SigPolicyQualifier <br/>
  * SigPolicyQualifier ::= ANY 	<br/>	 
 */
public class PropertySignaturePolicyIdentifier implements XAdESPropertyNode {

	public final static String TAG_SignaturePolicyIdentifier="SignaturePolicyIdentifier";
	public final static String TAG_SignaturePolicyId="SignaturePolicyId";
	public final static String TAG_SignaturePolicyImplied="SignaturePolicyImplied";
	public final static String TAG_SigPolicyId="SigPolicyId";
	public final static String TAG_Transforms="Transforms";
	public final static String TAG_Transform="Transform";
	public final static String TAG_SigPolicyHash="SigPolicyHash";
	public final static String TAG_SigPolicyQualifiers="SigPolicyQualifiers";
	public final static String TAG_SigPolicyQualifier="SigPolicyQualifier";

	/**
	 * The instance carries no state of its own.
	 */
	public PropertySignaturePolicyIdentifier(){

	}

	@Override
	public Element getElement(String nameSpace, String prefix, Document doc) {

		// This always throws. SignedPropertiesGenerator calls it whenever a policy identifier has
		// been set, so setting one makes the whole generation fail with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
