/*
 * Holds the payload of an error frame as text.
 */
package es.cylenia.core.cms.ts.tcptrama;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TramaErrorReponse implements TramaResponse{
	
	private String error=null;

	public TramaErrorReponse() {
		
	}

	@Override
	public void parse(ByteArrayInputStream bais) throws IOException{

		byte[] contenido= new byte[bais.available()];
		bais.read(contenido);
		// Decodes with the platform default charset; an empty payload gives an empty string.
		this.error=new String(contenido);
	}

	public String getError() {
		return error;
	}



}
