/*
 * Exception for revoked certificates; each of its four constructors hands its arguments unchanged
 * to the matching GenericException constructor.
 */
package es.cylenia.certificates;

import es.cylenia.GenericException;

public class RevokedCertificateException extends GenericException {

	private static final long serialVersionUID = -8298083829581530097L;
	
	public RevokedCertificateException()
	{
		super();
	}
	
	public RevokedCertificateException(Exception e)
	{
		super(e);
	}
	
	public RevokedCertificateException(String s )
	{
		super(s);
	}
	
	public RevokedCertificateException(String s, Throwable cause)
	{
		super(s,cause);
	}

}
