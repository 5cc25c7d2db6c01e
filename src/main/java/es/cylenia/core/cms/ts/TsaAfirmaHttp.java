/*
 * Gets an RFC 3161 time-stamp token over HTTPS. The input is hashed with SHA-256 and wrapped in a
 * request that carries a policy and an application-id extension. The request is posted over TLS
 * with the client key from getFactory, and the whole reply body is read. The body is parsed as a
 * TimeStampResponse, and the encoded token is returned, or an exception is thrown when no token
 * was granted.
 */
package es.cylenia.core.cms.ts;

import com.sun.net.ssl.HttpsURLConnection;
import com.sun.net.ssl.internal.www.protocol.https.Handler;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

import javax.net.ssl.SSLSocketFactory;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampToken;

public class TsaAfirmaHttp extends TSAExterno {

	/**
	 * Used both as the request policy and as the OID of the non-critical extension that carries
	 * the application id.
	 */
	public static final String oid = "1.3.4.6.1.3.4.6";

	public TsaAfirmaHttp(String url, String ks, String kst, String ksp, String app){
		super(url,ks,kst,ksp,app);
	}

	public byte[] getTimeStampResponse(byte[] entrada) throws Exception{
		
		HttpsURLConnection conn=null;
		
		try{
			SIALogger.println(3,"TIMESTAMP --> Entrando en TS HTTP Externo");
			MessageDigest mdiDigest=MessageDigest.getInstance("SHA-256");
			// Callers pass the raw data, not a digest; the 32-byte SHA-256 result matches the
			// TSPAlgorithms.SHA256 given to generate.
			byte[] envio=mdiDigest.digest(entrada);
			TimeStampRequestGenerator generator=new TimeStampRequestGenerator();
			// Asks the server to include its signing certificate in the token.
			generator.setCertReq(true);
			generator.setReqPolicy(oid);
			// The application id is encoded with the platform default charset.
			generator.addExtension(oid,false,new DEROctetString(getApp().getBytes()));
			TimeStampRequest request=generator.generate(TSPAlgorithms.SHA256, envio);
			
			// Built before the connection opens, so missing keystore settings fail without any
			// network traffic.
			SSLSocketFactory sslsocketfactory=getFactory();
			
			// Passing this Handler makes openConnection return the com.sun.net.ssl
			// HttpsURLConnection that the cast below expects.
			URL url=new URL(null, getServ(),new Handler());
			SIALogger.println(3,"TIMESTAMP --> Antes de abrir la conexion");
			conn=(HttpsURLConnection)url.openConnection();
			
			// Must be set before connect, or the default socket factory, without the client key,
			// is used.
			conn.setSSLSocketFactory(sslsocketfactory);
			conn.addRequestProperty("Content-Type","application/timestamp-query");
			
			conn.setDoInput(true);
			conn.setDoOutput(true);	
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			
			SIALogger.println(3,"TIMESTAMP --> Peticion de TS a "+getServ());
			conn.connect();
			
			DataOutputStream dos=new DataOutputStream(conn.getOutputStream());
			
			dos.write(request.getEncoded());		
			dos.flush();
			// getResponseMessage sends the request and reads the status line, so it has to come
			// after the body is flushed.
			SIALogger.println(3,"TIMESTAMP --> Respuesta: "+conn.getResponseMessage());
			
			InputStream inputstream=conn.getInputStream();  
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			
			byte[] b2 = new byte[256];  
			// Reads 256-byte chunks until read returns -1.
			int total = inputstream.read(b2);  
			while(total>=0){  
				baos.write(b2,0,total);  
				 total = inputstream.read(b2);  
			}
			
			TimeStampResponse responseTS=new TimeStampResponse(baos.toByteArray());
			
			SIALogger.println(3,"TIMESTAMP --> status "+responseTS.getStatus());
			
			// Null when the server granted no token; the status is then reported in an exception.
			TimeStampToken token=responseTS.getTimeStampToken();
			if(token==null){
				throw new Exception("TIMESTAMP --> Sin sello de tiempo, status "+responseTS.getStatus()+": "+responseTS.getStatusString());
			}
			return token.getEncoded();
		}catch(Exception e){
			e.printStackTrace();
			// The exception is printed and then rethrown unchanged to the caller.
			throw e;
		}finally{
			try{
				// Errors from disconnect are swallowed so that they cannot replace the returned
				// token or the exception already in flight.
				if(conn!=null)conn.disconnect();
			}catch(Exception e){}
		}
	}
	
	/**
	 * Manual test entry point; args[0] is the TSA URL. It sets JVM-wide system properties, and the
	 * second client replaces the first before the request is sent.
	 */
	public static void main(String args[]) throws Exception{
		// Makes JSSE log the whole TLS handshake and record traffic to standard output.
		System.setProperty("javax.net.debug", "all");
		TsaAfirmaHttp tsa=null;
		tsa=new TsaAfirmaHttp("https://des-tsafirma.redsara.es:8443/tsamap/TspHttpServer","D:\\CERTIFICADOSIGAE\\identificacionIP.pfx","PKCS12","<keystore-password>","<app-id>");
		String url=args[0];
		tsa=new TsaAfirmaHttp(url,"D:\\certificadosigae\\SelloIGAEDesarrollo1111.p12","PKCS12","<keystore-password>","<app-id>");
		byte[] respuesta=tsa.getTimeStampResponse("0".getBytes());
		// Printing a byte[] shows its type and hash code, not its contents.
		System.out.println(respuesta);
		// The DER token is written to a file for inspection.
		SIAUtils.writeToFile("d:\\doc\\tsa.p7s", respuesta);
	}

}
