/*
 * Reads the polling reference and time, then keeps the remaining payload bytes raw.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TramaPartialMsgResponse extends TramaPollingResponse{

	private byte []contenido=null;

	public TramaPartialMsgResponse() {
		super();

	}

	@Override
	public void parse(ByteArrayInputStream bais) throws IOException{
		// Consumes the eight leading bytes before the rest is copied.
		super.parse(bais);
		contenido= new byte[bais.available()];
		bais.read(getContenido());
	}


	public byte[] getContenido() {
		return contenido;
	}



}
