/*
 * Reads two big-endian 32-bit values from the start of a payload, a reference and then a time
 * value; both are -1 until parse runs.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TramaPollingResponse implements TramaResponse{
	
	private long referencia=-1;
	private long time_toCheck_bak=-1;

	public TramaPollingResponse() {
		
	}

	@Override
	public void parse(ByteArrayInputStream bais) throws IOException{
		int bytesRef[]= new int[4];
		for(int i=0;i< bytesRef.length;i++){
			bytesRef[i]=bais.read();
		}
		referencia=Trama.parseInteger32(bytesRef);
		// Past end of stream read() gives -1 for each byte, so a short payload decodes to a
		// negative value.
		for(int i=0;i< bytesRef.length;i++){
			bytesRef[i]=bais.read();
		}
		time_toCheck_bak=Trama.parseInteger32(bytesRef);
	}

	public long getReferencia() {
		return referencia;
	}

	public long getTime_toCheck_bak() {
		return time_toCheck_bak;
	}



}
