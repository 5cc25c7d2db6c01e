/*
 * Collects claimed roles and certificates for certified roles, and builds a SignerRole element
 * from them. Both add methods ignore null, create their list on first use and keep duplicates in
 * insertion order. getElement writes a ClaimedRoles wrapper of each role's getEleRoot node and a
 * CertifiedRoles wrapper of Base64 certificate encodings. Each wrapper appears only when its list
 * has entries.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * 	SignerRole ::= SEQUENCE { <br/>
 * 		ClaimedRoles ClaimedRolesListType OPTIONAL, <br/>
 *		CertifiedRoles CertifiedRolesListType OPTIONAL, <br/>
 *	} <br/>
 * 	<br/>
 *	ClaimedRolesListType ::= SEQUENCE OF ClaimedRole <br/>
 *	ClaimedRole ::= ANY <br/>
 *	<br/>
 *	CertifiedRolesListType ::= SEQUENCE OF CertifiedRole <br/>
 *	CertifiedRole ::= CONTAINER {  attrCertificate  } <br/>
 *
 */
public class PropertySignerRole implements XAdESPropertyNode {

	public final static String TAG_SignerRole="SignerRole";
	public final static String TAG_ClaimedRoles="ClaimedRoles";
	public final static String TAG_ClaimedRole="ClaimedRole";
	public final static String TAG_CertifiedRoles="CertifiedRoles";
	public final static String TAG_CertifiedRole="CertifiedRole";

	/**
	 * Stays null until a non-null role is added, so getElement tests for null before size.
	 */
	Vector<ClaimedRole> claimedRoles=null;
	/**
	 * Holds the certificates themselves. They are encoded only when getElement runs.
	 */
	Vector<Certificate> certifiedRoles=null;

	public void addClaimedRole(ClaimedRole claimedRole){
		// Null is dropped here, so the lists never hold null entries for getElement to trip on.
		if (claimedRole!=null){
			if (claimedRoles==null)
				claimedRoles=new Vector<ClaimedRole>();
			claimedRoles.add(claimedRole);
		}
	}

	public void addCertifiedRole(Certificate cert){
		if (cert!=null){
			if (certifiedRoles==null)
				certifiedRoles=new Vector<Certificate>();
			certifiedRoles.add(cert);
		}
	}

	// -------------------------------------------------------------------------
	// Métodos propios de XAdESPropertyNode
	// -------------------------------------------------------------------------

	@Override
	public Element getElement(String nameSpace, String prefix, Document document){
		Element ele = null;
		ele=Utils.genElement(nameSpace, prefix, TAG_SignerRole, document);
		Element auxElement=null;
		// Elemento opcional 0..1
		if (claimedRoles!=null && claimedRoles.size()>0){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_ClaimedRoles, document);

			for(int i=0;i<claimedRoles.size();i++){
				// Appends the node that each role supplies, unchanged, in the order added.
				auxElement.appendChild(claimedRoles.get(i).getEleRoot());
			}

			ele.appendChild(auxElement);
		}

		if (certifiedRoles!=null && certifiedRoles.size()>0){
			auxElement=Utils.genElement(nameSpace, prefix, TAG_CertifiedRoles, document);
			Element certifiedRoleElement=null;

			for(int i=0;i<certifiedRoles.size();i++){

				try {
					certifiedRoleElement=Utils.genElement(nameSpace, prefix, TAG_CertifiedRole, document);
					// Base64 of getEncoded is ASCII only, so turning the bytes into a String does
					// not depend on the platform charset.
					certifiedRoleElement.setTextContent(new String(Base64.encode(certifiedRoles.get(i).getEncoded())));
					auxElement.appendChild(certifiedRoleElement);
				} catch (CertificateEncodingException ex) {
					// A certificate that fails to encode is logged and skipped while the loop
					// continues. If every one fails, an empty CertifiedRoles wrapper is still
					// appended below.
					Logger.getLogger(PropertySignerRole.class.getName()).log(Level.SEVERE, null, ex);
				}
			}

			ele.appendChild(auxElement);
		}

		return ele;
	}
}
