/*
 * Parses the bytes of a signature policy's XML form with JAXB and copies its signing period into a
 * new XMLRules, which gets a fresh XMLEPESValidation before parsing starts. Any of these ends in
 * SIAException: a parse failure, a null result, or a missing SignaturePolicyInfo,
 * SignatureValidationPolicy, SigningPeriod or NotAfter. NotBefore is optional.
 */
package es.cylenia.core.signpol.binding.xml.sp10;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.binding.xml.XMLRules;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RulesParser {
	/**
	 * Parsea la implementación XML de la política de firma y obtiene su
	 * periodo de validez.
	 * 
	 * @param SignaturePolicyImplied implementación XML de la política
	 * @return las reglas obtenidas
	 * @throws SIAException si no se puede parsear o falta NotAfter
	 */
	public static XMLRules getXMLRules(
			byte[] SignaturePolicyImplied
		) throws SIAException{

		XMLEPESValidation xmlEPESValidator = new XMLEPESValidation();
		XMLRules xmlRules = new XMLRules();
		xmlRules.setXmlEPESValidation(xmlEPESValidator);

		SignaturePolicyType sp = null;
		try {
			// A new JAXB context is built on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(SignaturePolicyType.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// Sin DTD ni entidades externas
			XMLInputFactory xif = XMLInputFactory.newFactory();
			// External entity support and DTD support are both switched off on the factory before
			// the reader is created, so the reader is built with them off.
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			// A null byte array fails here with NullPointerException. It is not caught and is not
			// turned into SIAException.
			XMLStreamReader xsr = xif.createXMLStreamReader(new ByteArrayInputStream(
					SignaturePolicyImplied));
			sp = (SignaturePolicyType) jaxbUnmarshaller.unmarshal(xsr);
		} catch (JAXBException e) {
			throw new SIAException("No se pudo parsear la implementación XML de la Política de Firma: " + e.getMessage());
		} catch (XMLStreamException e) {
			throw new SIAException("No se pudo parsear la implementación XML de la Política de Firma: " + e.getMessage());
		}
		
		if (sp == null){
			throw new SIAException("No se pudo parsear la implementación XMl de la Política de Firma");
		}
		// If SignaturePolicyInfo, the validation policy or the signing period is absent, this
		// is reported as SIAException.
		SignaturePolicyInfoType signaturePolicyInfo = sp.getSignaturePolicyInfo();
		// Each level is read only if the one above it exists, so any missing level leaves
		// signingPeriod null.
		SignatureValidationPolicyType signatureValidationPolicy = signaturePolicyInfo == null ? null : signaturePolicyInfo.getSignatureValidationPolicy();
		TimePeriodType signingPeriod = signatureValidationPolicy == null ? null : signatureValidationPolicy.getSigningPeriod();
		if (signingPeriod == null){
			throw new SIAException("La implementación XML no tiene el elemento obligatorio: SignaturePolicyInfo, SignatureValidationPolicy o SigningPeriod");
		}

		// The XML date is converted to a Date through its GregorianCalendar form.
		if (signingPeriod.getNotAfter() != null){
			xmlRules.setNotAfter(
					sp.getSignaturePolicyInfo().getSignatureValidationPolicy().getSigningPeriod().getNotAfter().toGregorianCalendar().getTime()
			);
		}
		else
			throw new SIAException("La implementación XML no tiene el elemento obligatorio: NotAfter");
		
		// Without NotBefore, setNotBefore is never called and only the end date is set.
		if (signingPeriod.getNotBefore() != null){
			xmlRules.setNotBefore(
					sp.getSignaturePolicyInfo().getSignatureValidationPolicy().getSigningPeriod().getNotBefore().toGregorianCalendar().getTime()
					);
		}

		return xmlRules;
	}
}
