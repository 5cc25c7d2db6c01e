/*
 * Frames messages as a four-byte big-endian length, a one-byte flag and a payload. Requests build
 * their frames with from32toBytes. readTrama reads the length and flag from a stream, collects
 * every remaining byte until end of stream, and uses the flag to choose a TramaResponse subtype
 * that parses the payload.
 */
package es.cylenia.core.cms.ts.tcptrama;

import es.cylenia.core.utils.SIALogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Trama {

	
	public static final byte FLAG_TSA_message = 0;
	public static final byte FLAG_pollRep = 1;
	
	public static final byte FLAG_pollReq = 2;
	public static final byte FLAG_negPollRep= 3;
	
	public static final byte FLAG_partialMsgRep= 4;
	public static final byte FLAG_finalMsgRep= 5;
	public static final byte FLAG_errorMsgRep= 6;
	

	
	public static final int MAX=16777216;
	
	public static final int salto=256;
	
	byte flag=-1;
	
	int longitud=-1;
	
	ByteArrayOutputStream bais=null;
	
	
	public Trama() {
		bais= new ByteArrayOutputStream();
	}
	
	
	public static TramaResponse readTrama(InputStream is){
		TramaResponse ret=null;
		ByteArrayOutputStream baos=null;
		try{
			long lon=0;
			int bytesLong[]= new int[4];
			for(int i=0;i< bytesLong.length;i++){
				bytesLong[i]=is.read();
			}
			// The header length is only logged; the payload below is read up to end of stream, not
			// up to this length.
			lon=parseInteger32(bytesLong);
			SIALogger.println(3, "TIMESTAMP --> longitud de trama:"+ lon);
			// At end of stream read() gives -1, which casts to a flag that matches no case, so
			// null is returned.
			byte flg= (byte)is.read();
			baos=new ByteArrayOutputStream();
			byte b[]= new byte[salto];
			int tot=is.read(b);
			int acum2=0;
			while(tot>=0){
				acum2+=tot;
				baos.write(b,0,tot);
				tot=is.read(b);
			}
			ByteArrayInputStream bais= new ByteArrayInputStream(baos.toByteArray());
			switch(flg){
			case Trama.FLAG_pollRep:
				ret= new TramaPollingResponse();
				ret.parse(bais);
				break;
			case Trama.FLAG_negPollRep:
				ret= new TramaNotPollingResponse();
				break;
			case Trama.FLAG_partialMsgRep:
				ret= new TramaPartialMsgResponse();
				ret.parse(bais);
				break;
			case Trama.FLAG_finalMsgRep:
				ret= new TramaFinalMsgResponse();
				ret.parse(bais);
				break;
			case Trama.FLAG_errorMsgRep:
				ret= new TramaErrorReponse();
				ret.parse(bais);
				break;
			}
			
			
			
			// Un flag desconocido no crea respuesta
			if(ret!=null){
				// Parses again from a fresh copy of the payload; for FLAG_negPollRep this is the
				// only parse.
				ret.parse(new ByteArrayInputStream(baos.toByteArray()));
			}
		} catch (IOException ex) {
			Logger.getLogger(Trama.class.getName()).log(Level.SEVERE, null, ex);
		}

		return ret;
	}

	/**
	 * Treats b as big-endian bytes in 0..255, so {0,0,1,5} gives 1*256+5 = 261.
	 */
	public static long parseInteger32(int []b){
		long ret=0;
		int acum=MAX;
		for(int i=3;i>=0;i--){
			ret+=(long)b[3-i]*acum;
			acum=acum/salto;
		}
		return ret;
	}

	/**
	 * Inverse of parseInteger32, with the least significant byte last: 261 gives {0,0,1,5}, and
	 * bits above 32 are dropped.
	 */
	public static byte[] from32toBytes(long valor){
		byte[] ret=new byte[4];
		long acum=valor;
		for(int i=0;i<ret.length;i++){
			ret[3-i]=(byte)(acum%salto);
			acum=acum/salto;
		}
		return ret;
	}
	
	
}
