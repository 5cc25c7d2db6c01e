/*
 * Keeps the whole payload of a final-message frame as raw bytes.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TramaFinalMsgResponse implements TramaResponse{

	private byte []contenido=null;

	public TramaFinalMsgResponse() {

	}

	@Override
	public void parse(ByteArrayInputStream bais) throws IOException{
		// available() counts the unread bytes, so the array takes the rest of the payload.
		contenido= new byte[bais.available()];
		bais.read(getContenido());
	}


	public byte[] getContenido() {
		return contenido;
	}



}
