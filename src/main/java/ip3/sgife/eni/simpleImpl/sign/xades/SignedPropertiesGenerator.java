/*
 * Assembles a QualifyingProperties element around a SignedProperties element, built from property
 * objects registered through the setters. Each setter stores one object, and a later call replaces
 * an earlier one. genElementSignedProperties asks each registered object for its element in the
 * XAdES namespace and prefix. It groups signing time, certificate, policy, production place and
 * signer role under SignedSignatureProperties, and data object format and commitment under
 * SignedDataObjectProperties. A group is left out when none of its properties is set. Every node
 * is created from the Document given to the constructor, so the setters must be called before
 * generating.
 */
package ip3.sgife.eni.simpleImpl.sign.xades;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SignedPropertiesGenerator {

	/**
	 * Element names written under the XAdES namespace with xadesPrefix.
	 */
	public static final String TAG_QUALIFYING_PROPERTIES="QualifyingProperties";
	public static final String TAG_SignedProperties="SignedProperties";
	public static final String TAG_SignedSignatureProperties="SignedSignatureProperties";
	public static final String TAG_SignedDataObjectProperties="SignedDataObjectProperties";

	/**
	 * The reserved namespace for xmlns attributes, which setAttributeNS requires when declaring a
	 * prefix.
	 */
	public static final String urlXMLNS="http://www.w3.org/2000/xmlns/";
        /**
         * Not final and static, so changing it affects every instance.
         */
        public static String xmlnsPrefix="xmlns";

	/**
	 * Namespace para el que se va a usar el prefijo.
	 */
	String xadesNameSpace=null;

	/**
	 * Prefijo xades
	 */
	String xadesPrefix=null;

	/**
	 * Prefijo xmldsig
	 */

	String xmldsigPrefix=null;

	String iDSignature=null;

	/**
	 * Factory for every node made here and in the property objects. The returned element belongs
	 * to this document.
	 */
	Document document=null;


	// una para cada una de las propiedades de las firma, lo normal es que sean
	// una instancia de cada clase.
	PropertySigningTime signingTime=null;
	/**
	 * One slot per property type. A null slot means the property is not written.
	 */
	PropertyDataObjectFormat dataObjectFormat=null;
	PropertyCommitmentTypeIndication commitmentTypeIndication=null;
	PropertySignatureProductionPlace signatureProductionPlace=null;
	PropertySignerRole signerRole=null;
	PropertySigningCertificate signingCertificate=null;
	PropertySignaturePolicyIdentifier policyIdentifier=null;


	/**
	 *  El único constructor es con los namespace y prefijos que se usan, el resto de propiedades XAdES
	 *  se añaden posteriormente según se especifica en su método.
	 *
	 * @param nameSpaceXAdES
	 * @param xadesPrefix
	 * @param xmldsigPrefix
	 * @param signatureID
	 * @param doc
	 */
	public SignedPropertiesGenerator(String nameSpaceXAdES,String xadesPrefix,String xmldsigPrefix,String signatureID, Document doc){
		this.xadesNameSpace=nameSpaceXAdES;
		this.xadesPrefix=xadesPrefix;
		this.xmldsigPrefix=xmldsigPrefix;
		this.iDSignature=signatureID;

		this.document=doc;
	}


	// -------------------------------------------------------------------------
	// Setter para las clases de las distintas propiedades
	// -------------------------------------------------------------------------

	public void setSigningTime(PropertySigningTime propertySigningTime){
		// Replaces any earlier value. Passing null removes the property from the next generation,
		// and the same holds for the other setters.
		this.signingTime=propertySigningTime;
	}

	public void setDataObjectFormat(PropertyDataObjectFormat format){
		this.dataObjectFormat=format;
	}

	public void setCommitmentTypeIndication(PropertyCommitmentTypeIndication indication){
		this.commitmentTypeIndication=indication;
	}
	public void setSignatureProductionPlace(PropertySignatureProductionPlace place){
		this.signatureProductionPlace=place;
	}

	public void setSignerRole(PropertySignerRole role){
		this.signerRole=role;
	}

	public void setSigningCertificate(PropertySigningCertificate certificate){
		this.signingCertificate=certificate;
	}

	public void setSignaturePolicyIdentifier(PropertySignaturePolicyIdentifier identifier){
		this.policyIdentifier=identifier;
	}

	// -------------------------------------------------------------------------
	// Método para esta clase.
	// -------------------------------------------------------------------------

	/**
	 * Genera el elemento QualifyingProperties con todas las propiedades firmadas.
	 */
	public Element genElementSignedProperties(String signatureId,String idSignedProps){
		// The root uses the XAdES namespace and prefix given to the constructor.
		Element  QualifyingPropselement=Utils.genElement(xadesNameSpace,xadesPrefix,TAG_QUALIFYING_PROPERTIES, document);
                // Puts an explicit declaration on the root, e.g. prefix "xades" gives xmlns:xades
                // with the namespace as its value, because createElementNS does not add this
                // attribute to the DOM.
                QualifyingPropselement.setAttributeNS(urlXMLNS, xmlnsPrefix+":"+xadesPrefix, xadesNameSpace);

		Element element=Utils.genElement(xadesNameSpace,xadesPrefix,TAG_SignedProperties, document);

		Element signedSignaturePropertiesElement=null;
		Element signedDataObjectPropertiesElement=null;

		Element auxElement=null;

		// 5 Propiedades con algún elemento.
		if (signingTime!=null || signingCertificate!=null
				|| policyIdentifier!=null || signatureProductionPlace!=null || signerRole!=null){

			// The order of the checks below fixes the child order: signing time, signing
			// certificate, policy identifier, production place, signer role.
			signedSignaturePropertiesElement=Utils.genElement(xadesNameSpace,xadesPrefix,TAG_SignedSignatureProperties, document);

			if (signingTime!=null){
				auxElement=signingTime.getElement(xadesNameSpace, xadesPrefix, document);
				signedSignaturePropertiesElement.appendChild(auxElement);
			}
			if (signingCertificate!=null){
				auxElement=signingCertificate.getElement(xadesNameSpace, xadesPrefix, document);
				signedSignaturePropertiesElement.appendChild(auxElement);
			}
			if (policyIdentifier!=null){
				auxElement=policyIdentifier.getElement(xadesNameSpace, xadesPrefix, document);
				signedSignaturePropertiesElement.appendChild(auxElement);
			}
			if (signatureProductionPlace!=null){
				auxElement=signatureProductionPlace.getElement(xadesNameSpace, xadesPrefix, document);
				signedSignaturePropertiesElement.appendChild(auxElement);
			}
			if (signerRole!=null){
				auxElement=signerRole.getElement(xadesNameSpace, xadesPrefix, document);
				signedSignaturePropertiesElement.appendChild(auxElement);
			}
		}

		// Built only when at least one of the two data object properties is set.
		if (commitmentTypeIndication!=null || dataObjectFormat!=null){
			signedDataObjectPropertiesElement=Utils.genElement(xadesNameSpace,xadesPrefix,TAG_SignedDataObjectProperties, document);

			// DataObjectFormat always comes before CommitmentTypeIndication, whatever order the
			// setters were called in.
			if (dataObjectFormat!=null){
				auxElement=dataObjectFormat.getElement(xadesNameSpace, xadesPrefix, document);
				signedDataObjectPropertiesElement.appendChild(auxElement);
			}
			if (commitmentTypeIndication!=null){
				auxElement=commitmentTypeIndication.getElement(xadesNameSpace, xadesPrefix, document);
				signedDataObjectPropertiesElement.appendChild(auxElement);
			}
		}

		// Signature properties always precede data object properties. With no property set at all,
		// SignedProperties is left empty but still carries its Id.
		if (signedSignaturePropertiesElement!=null) element.appendChild(signedSignaturePropertiesElement);
		if (signedDataObjectPropertiesElement!=null) element.appendChild(signedDataObjectPropertiesElement);

		// An unprefixed attribute holding idSignedProps as given.
		element.setAttribute("Id",idSignedProps);
		QualifyingPropselement.appendChild(element);

		// Points at the signature by fragment, e.g. signatureId "Signature1" gives Target
		// "#Signature1".
		QualifyingPropselement.setAttribute("Target","#"+signatureId);
		return QualifyingPropselement;
	}
	
	/**
	 * 
	 * @param tag
	 * @param prefix
	 * @return
	 */
	public static String compose(String tag,String prefix){
		// Plain string joining, e.g. compose("SigningTime", "xades") gives "xades:SigningTime". A
		// null prefix yields "null:SigningTime".
		String ret=null;
		ret=prefix+":"+tag;
		return ret;
	}
}
