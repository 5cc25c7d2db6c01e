/*
 * Abstract base that builds an OCSPInterface implementation by class name through reflection and
 * initializes it with encoded response bytes.
 */
package es.cylenia.cms.ocsp;

public abstract class OCSP implements OCSPInterface {

	protected OCSP(){}
	
	/**
	 * nameClass needs an accessible no-argument constructor and must extend OCSP; init runs before
	 * the instance is returned.
	 */
	public static OCSP getInstance(String nameClass, byte[] bOcsp) throws ClassNotFoundException,InstantiationException,
			IllegalAccessException, OCSPException {
		Class instancia = null;
		instancia = Class.forName (nameClass);
		OCSP iaRetorno = (OCSP) instancia.newInstance();

		iaRetorno.init(bOcsp);
		
	    return iaRetorno;
	}
	
}
