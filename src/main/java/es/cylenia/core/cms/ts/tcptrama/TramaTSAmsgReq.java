package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;

public class TramaTSAmsgReq implements TramaRequest{

	byte[] hash;
	String oid=null;

	public TramaTSAmsgReq(byte[] hash,String oid) {
		this.hash=hash;
		this.oid=oid;
	}

	@Override
	public byte[] getTramaToSend(){
		byte[] ret=null;
		try {
			TimeStampRequestGenerator generator = new TimeStampRequestGenerator();
			
			// This local oid shadows the field. It serves as both the policy identifier and the
			// extension identifier.
			String oid="1.3.4.6.1.3.4.6";
			String app="YOUR_TSA_APP_ID";
			generator.setReqPolicy(oid);
	  		generator.addExtension(oid,false,new DEROctetString(app.getBytes()));

			
			// Here the field oid names the hash algorithm that produced hash.
			TimeStampRequest request = generator.generate(this.oid, hash);
			byte[] req = request.getEncoded();

			ByteArrayOutputStream baos= new ByteArrayOutputStream();

			byte[] ref=null;
			// Plus one for the flag byte that precedes the encoded request.
			long longitud=req.length+1;
			ref=Trama.from32toBytes(longitud);

			baos.write(ref);
			ref= new byte[1];
			ref[0]=Trama.FLAG_TSA_message;
			baos.write(ref);	
			baos.write(req);			
	
			ret=baos.toByteArray();
		} catch (IOException ex) {
			Logger.getLogger(TramaPoolReq.class.getName()).log(Level.SEVERE, null, ex);
		}
		return ret;
	}

}
