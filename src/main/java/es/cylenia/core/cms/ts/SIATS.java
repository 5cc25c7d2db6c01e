/*
 * Wraps an SGIFECMSTimeStampToken and exposes its generation time, TSA certificate and embedded
 * certificates. The byte-array constructor accepts either a bare time-stamp token or a full
 * time-stamp response, from which it extracts the token.
 */
package es.cylenia.core.cms.ts;

import com.entrust.toolkit.asn1.cmpv1.PKIStatusInfo;
import com.entrust.toolkit.asn1.tsp.TimeStampResp;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.x509.X509Certificate;

import java.security.cert.Certificate;
import java.util.Date;

public final class SIATS 
{    
	
	// Incializamos los atributos
	private transient SGIFECMSTimeStampToken cmstst = null;
	
	public SIATS(SGIFECMSTimeStampToken tstToVerify)
	{
		cmstst = tstToVerify;		
	}
	
	/**
	 * The bytes are first read as a token. On any failure they are retried as a response, and if
	 * that also fails, the SIAException carries the first error, not the second.
	 */
	public SIATS(byte[] bTSToVerify) throws SIAException
	{    	
		ASN1Object asn1o = null;
		
		try
		{
			asn1o = DerCoder.decode(bTSToVerify);
			cmstst = new SGIFECMSTimeStampToken(asn1o);    
		} 
		catch (Exception e1)
		{	
			// Pueden llegar dos tipos de TS (form TimeStampToken o TimeStampToken Response)
			e1.printStackTrace();
			SIALogger.println(3, "Damos la posibilidad de que el TS pueda ser de tipo token response");
			try{
				byte[] bAlt = getTSTokenInTSResponse(bTSToVerify);
				cmstst = new SGIFECMSTimeStampToken(DerCoder.decode(bAlt));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new SIAException(e1, "216");
			}
		}
	}
	
	
	/**
	 * A status of 0 (granted) re-encodes the embedded token to DER bytes. Any other status raises
	 * code 215 with the status text, as does any decoding failure.
	 */
	public static byte[] getTSTokenInTSResponse(byte[] tsResponse) throws SIAException
	{	
		try
		{			
			TimeStampResp tsResp = new TimeStampResp(DerCoder.decode(tsResponse));
			PKIStatusInfo stat = tsResp.getStatus();
			SIALogger.println(2, "Verificando status de Time Stamp. status = " + stat.getStatus());
			
			if (0 == stat.getStatus())
			{				
				com.entrust.toolkit.asn1.tsp.TimeStampToken tst = tsResp.getTimeStampToken();
				return DerCoder.encode(tst.toASN1Object());
			}
			throw new SIAException("215", stat.toMessageString());
		
		} 
		catch (CodingException e)
		{			
			e.printStackTrace();
			throw new SIAException(e, "215");
		}
	}
	
	
	public Date getDateTS()
	{
		return cmstst.getTstInfo().getGenTime();
	}
	

	public X509Certificate getTSACertificate()
	{
		return cmstst.getTsaCert();
	}	
	
	
	public X509Certificate[] getAllCertificates()
	{
		Certificate[] cers = cmstst.getCertificates();
		// Each certificate is cast to the IAIK X509Certificate, the type the wrapped token's
		// certificates are expected to have.
		X509Certificate[] lcertChainTS = new X509Certificate[cers.length];
		for (int i = 0; i < cers.length; i++) {
			lcertChainTS[i] = (X509Certificate)cers[i];
		}		
		return lcertChainTS;
	}
}
