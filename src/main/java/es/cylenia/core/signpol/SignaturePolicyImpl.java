package es.cylenia.core.signpol;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;

import java.util.HashMap;

/**
 * Client-side lookup of signature policies from a fixed in-memory table.
 */
public class SignaturePolicyImpl implements SignaturePolicyI {

	/**
	 * Built on the first call and shared by every instance of this class.
	 */
	private static HashMap clientSignaturePolicies = null;
	
	private HashMap getClientSignaturePolicies(){
		synchronized (SignaturePolicyImpl.class) {
		if (clientSignaturePolicies == null){
			clientSignaturePolicies = new HashMap();
			
		    /*
		     * Política de firma AGE v1.9, registrada por su identificador XML y ASN.1
		     */
		    SPInfo sp_age19 = new SPInfo();
		    sp_age19.setXmlIdentifier("urn:oid:2.16.724.1.3.1.1.2.1.9");
		    sp_age19.setDescription("Política de firma electrónica para la Administración General del Estado");
		    sp_age19.setXmlDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");
		    sp_age19.setXmlDigestValue("G7roucf600+f03r/o0bAOQ6WAs0=");
		    sp_age19.setSpUri("https://sede.060.gob.es/politica_de_firma_anexo_1.pdf");
		    sp_age19.setAsnIdentifier("2.16.724.1.3.1.1.2.1.9");
		    sp_age19.setAsnDigestMethod("1.3.14.3.2.26");
		    sp_age19.setAsnDigestValue("G7roucf600+f03r/o0bAOQ6WAs0=");
		    // The same SPInfo is registered under the urn:oid form and the bare dotted form.
		    // Either the XML or the ASN.1 identifier therefore finds the same entry.
		    clientSignaturePolicies.put("urn:oid:2.16.724.1.3.1.1.2.1.9", sp_age19);
		    clientSignaturePolicies.put("2.16.724.1.3.1.1.2.1.9", sp_age19);
		}
		
		return clientSignaturePolicies;
		}
	}
	
	/**
	 * Este método obtiene la información de una política de firma (SPInfo) a partir de su identificador.
	 * <br><br>
	 * Permite la obtención de la información completa de una determinada política para que, a través de<br>
	 * la información que devuelve, poder hacer la validación de la firma usando la implementación adecuada.
	 * <br><br>
	 * Este método está implementado en el lado cliente para el tratamiento de las políticas que reconozca<br>
	 * el cliente.
	 *
	 * @param identifier identificador de la política
	 * @param tipo 0 para firmas XML, 1 para firmas ASN1
	 * @param server
	 * @return El objeto SPInfo
	 * @throws SIAException si la política no está soportada
	 */
	public SPInfo getSPInfo(String identifier, int tipo, boolean server)throws SIAException {

		SPInfo spinfo = null;

		// Both branches run identical code, so the server flag does not change the result.
		if(server){
			// An unregistered or null identifier ends here with SIAException.
			if (!getClientSignaturePolicies().containsKey(identifier))
				throw new SIAException("La política de firma indicada no esta soportada por el sistema.");

			spinfo = (SPInfo) getClientSignaturePolicies().get(identifier);
			// tipo 0 requires an XML identifier and tipo 1 requires an ASN.1 identifier. Any other
			// value skips the check and returns the entry as found.
			switch(tipo){
			case 0:
				if (spinfo.getXmlIdentifier()==null)
				throw new SIAException("La política de firma indicada no esta soportada para firmas XML.");
				break;
			case 1:
				if (spinfo.getAsnIdentifier()==null)
				throw new SIAException("La política de firma indicada no esta soportada para firmas ASN1.");
			break;
			}
		}
		else{
			if (!getClientSignaturePolicies().containsKey(identifier))
				throw new SIAException("La política de firma indicada no esta soportada por el sistema.");

			spinfo = (SPInfo) getClientSignaturePolicies().get(identifier);
			switch(tipo){
			case 0:
				if (spinfo.getXmlIdentifier()==null)
				throw new SIAException("La política de firma indicada no esta soportada para firmas XML.");
				break;
			case 1:
				if (spinfo.getAsnIdentifier()==null)
				throw new SIAException("La política de firma indicada no esta soportada para firmas ASN1.");
			break;
			}

		}
		
		return spinfo;
	}

}
