/*
 * Wraps a hash in a DER-encoded RFC 3161 time-stamp request built by the Bouncy Castle generator,
 * passing oid as the digest algorithm identifier, then frames it after FLAG_TSA_message.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;

public class TramaTSAmsgReq implements TramaRequest{

	byte[] hash;
	String oid=null;
	TimeStampRequestGenerator generator;

	/**
	 * @param generator the request generator of the client, carrying its policy, certReq and
	 *            application id.
	 */
	public TramaTSAmsgReq(byte[] hash,String oid,TimeStampRequestGenerator generator) {
		this.hash=hash;
		this.oid=oid;
		this.generator=generator;
	}

	@Override
	public byte[] getTramaToSend(){
		byte[] ret=null;
		try {
			TimeStampRequest request = generator.generate(this.oid, hash);
			byte[] req = request.getEncoded();

			ByteArrayOutputStream baos= new ByteArrayOutputStream();

			byte[] ref=null;
			// The length covers the flag byte plus the encoded request, so for a 60-byte request
			// the header holds 61.
			long longitud=req.length+1;
			ref=Trama.from32toBytes(longitud);

			baos.write(ref);
			ref= new byte[1];
			ref[0]=Trama.FLAG_TSA_message;
			baos.write(ref);	
			baos.write(req);			
	
			ret=baos.toByteArray();
		} catch (IOException ex) {
			// An IOException is logged under the TramaPoolReq logger, and null is returned.
			Logger.getLogger(TramaPoolReq.class.getName()).log(Level.SEVERE, null, ex);
		}
		return ret;
	}

}
