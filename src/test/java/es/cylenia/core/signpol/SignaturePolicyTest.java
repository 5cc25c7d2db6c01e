/*
 * Checks two paths of the signature-policy code: SignaturePolicyImpl.getSPInfo looking a policy up
 * by identifier, and XMLRulesFactory.getXMLRules binding a policy XML document with the JAXB
 * package named in its second argument. The helper politica builds the smallest document the
 * binding needs, a SignaturePolicyInfo holding only a SigningPeriod, under whichever namespace the
 * sp10 or sp11 package expects. The tests compare the dates read back and expect a SIAException
 * for an unknown identifier and for a period without NotAfter.
 */
package es.cylenia.core.signpol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.signpol.binding.xml.XMLRules;
import es.cylenia.core.signpol.binding.xml.XMLRulesFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.datatype.DatatypeFactory;

import org.junit.Test;

/** Tabla de políticas de firma y lectura de la política en XML (sp10/sp11). */
public class SignaturePolicyTest {

	/**
	 * Returns the XML as UTF-8 bytes; periodo is pasted in unchanged, so the caller must supply
	 * the NotBefore and NotAfter elements with the sp prefix.
	 */
	private static byte[] politica(String ns, String periodo) throws Exception {
		return ("<sp:SignaturePolicy xmlns:sp=\"" + ns + "\"><sp:SignaturePolicyInfo><sp:SignatureValidationPolicy>"
				+ "<sp:SigningPeriod>" + periodo + "</sp:SigningPeriod></sp:SignatureValidationPolicy>"
				+ "</sp:SignaturePolicyInfo></sp:SignaturePolicy>").getBytes("UTF-8");
	}

	@Test
	public void politicaAGE() throws Exception {
		// The identifier is accepted both with the urn:oid: prefix and bare, as the next assertion
		// shows, and the lookup must return this fixed XML digest.
		SPInfo sp = new SignaturePolicyImpl().getSPInfo("urn:oid:2.16.724.1.3.1.1.2.1.9", 0, true);
		assertEquals("G7roucf600+f03r/o0bAOQ6WAs0=", sp.getXmlDigestValue());
		assertEquals("2.16.724.1.3.1.1.2.1.9", new SignaturePolicyImpl().getSPInfo("2.16.724.1.3.1.1.2.1.9", 1, false)
				.getAsnIdentifier());
		// An identifier not in the table must throw SIAException; fail is reached only if
		// getSPInfo returns.
		try {
			new SignaturePolicyImpl().getSPInfo("urn:oid:1.2.3", 0, true);
			fail("política desconocida");
		} catch (SIAException e) {
			// no soportada
		}
	}

	@Test
	public void periodoDeFirmaDeLaPolitica() throws Exception {
		XMLRules r = XMLRulesFactory.getXMLRules(politica("http://uri.afirma/sp/v1.0",
				"<sp:NotBefore>2010-01-01T00:00:00Z</sp:NotBefore><sp:NotAfter>2030-12-31T00:00:00Z</sp:NotAfter>"),
				"es.cylenia.core.signpol.binding.xml.sp10");
		assertEquals(DatatypeFactory.newInstance().newXMLGregorianCalendar("2030-12-31T00:00:00Z")
				.toGregorianCalendar().getTime(), r.getNotAfter());
		// Date.getYear counts from 1900, so the year 2010 reads as 110.
		assertEquals(2010 - 1900, r.getNotBefore().getYear());
		assertNull(r.getXmlEPESValidation().validarHashPolitica());

		// The sp11 namespace ends in '#', unlike sp10, and NotBefore is left out here to show that
		// this binding accepts a period without it.
		XMLRules r11 = XMLRulesFactory.getXMLRules(politica("http://uri.afirma/sp/v1.1#",
				"<sp:NotAfter>2030-12-31T00:00:00Z</sp:NotAfter>"), "es.cylenia.core.signpol.binding.xml.sp11");
		// The same NotAfter text must give the same instant in both bindings.
		assertEquals(r.getNotAfter(), r11.getNotAfter());
		assertNull(r11.getNotBefore());
		// los tipos de la política sp11 forman un contexto JAXB sin conflictos de nombres
		JAXBContext.newInstance(es.cylenia.core.signpol.binding.xml.sp11.AcceptablePoliciesListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.AlgConstraintsListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.AlternativeHashAndAlgType.class,
				es.cylenia.core.signpol.binding.xml.sp11.CRLRefsType.class, es.cylenia.core.signpol.binding.xml.sp11.CRLValuesType.class,
				es.cylenia.core.signpol.binding.xml.sp11.CertIDListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.CertificateValuesType.class,
				es.cylenia.core.signpol.binding.xml.sp11.CertifiedRolesListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.ClaimedRolesListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.CommitmentRulesListType.class,
				es.cylenia.core.signpol.binding.xml.sp11.SigningCertTrustConditionType.class,
				es.cylenia.core.signpol.binding.xml.sp11.XAdESTimeStampType.class,
				es.cylenia.core.signpol.binding.xml.sp11.SignaturePolicyType.class);
		// Only NotBefore is given, so getXMLRules must reject the period with a SIAException.
		try {
			XMLRulesFactory.getXMLRules(politica("http://uri.afirma/sp/v1.0", "<sp:NotBefore>2010-01-01T00:00:00Z</sp:NotBefore>"),
					"es.cylenia.core.signpol.binding.xml.sp10");
			fail("sin NotAfter");
		} catch (SIAException e) {
			// NotAfter es obligatorio
		}
	}
}
