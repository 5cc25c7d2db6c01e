/*
 * Builds a polling request frame: length 5, FLAG_pollReq, then the reference as four big-endian
 * bytes, nine bytes in all.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TramaPoolReq implements TramaRequest{
	
	long referencia=-1;
	

	public TramaPoolReq(long ref) {
		referencia=ref;
	}
	
	@Override
	public byte[] getTramaToSend(){
		byte[] ret=null;
		try {
			ByteArrayOutputStream baos= new ByteArrayOutputStream();
			
			byte[] ref=null;
			// The length counts the flag byte plus the four reference bytes, not the length header
			// itself.
			long longitud=5;
			ref=Trama.from32toBytes(longitud);
			
			baos.write(ref);
			ref= new byte[1];
			ref[0]=Trama.FLAG_pollReq;
			baos.write(ref);
			
			
			ref=Trama.from32toBytes(referencia);
			baos.write(ref);
			
			
			ret=baos.toByteArray();
		} catch (IOException ex) {
			Logger.getLogger(TramaPoolReq.class.getName()).log(Level.SEVERE, null, ex);
		}
		return ret;
	}


}
