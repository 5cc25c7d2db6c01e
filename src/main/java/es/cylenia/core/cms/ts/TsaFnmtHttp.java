/*
 * Requests an RFC 3161 token over HTTPS. The input is hashed with SHA-256, the signer certificate
 * is requested, and the application id is added as an extension. The DER request is posted with
 * the client key from getFactory, and the reply body is read to the end. The body is parsed, and
 * the encoded token is returned. The connection is dropped in finally; main runs a single manual
 * request.
 */
package es.cylenia.core.cms.ts;

import com.sun.net.ssl.HttpsURLConnection;
import com.sun.net.ssl.internal.www.protocol.https.Handler;

import es.cylenia.core.utils.SIALogger;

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

/**
 * RFC 3161 client over HTTPS POST with a SHA-256 imprint. Unlike the other clients it sets no
 * request policy.
 */
public class TsaFnmtHttp extends TSAExterno {

	/**
	 * Here used only as the OID of the application-id extension.
	 */
	public static final String oid = "1.3.4.6.1.3.4.6";

	public TsaFnmtHttp(String url, String ks, String kst, String ksp, String app){
		super(url,ks,kst,ksp,app);
	}

	public byte[] getTimeStampResponse(byte[] entrada) throws Exception{
		
		HttpsURLConnection conn=null;
		
		try{
			SIALogger.println(3,"TIMESTAMP --> Entrando en TS FNMT HTTP Externo");
			MessageDigest mdiDigest=MessageDigest.getInstance("SHA-256");
			// The caller's data is hashed here; the 32-byte digest matches the SHA256 algorithm
			// passed to generate.
			byte[] envio=mdiDigest.digest(entrada);
			TimeStampRequestGenerator generator=new TimeStampRequestGenerator();
			generator.addExtension(oid,false,new DEROctetString(getApp().getBytes()));
			generator.setCertReq(true);
			TimeStampRequest request=generator.generate(TSPAlgorithms.SHA256, envio);
			
			SSLSocketFactory sslsocketfactory=getFactory();
			
			// The explicit Handler gives the com.sun.net.ssl connection type needed by the cast
			// and by setSSLSocketFactory.
			URL url=new URL(null, getServ(),new Handler());
			SIALogger.println(3,"TIMESTAMP --> Antes de abrir la conexion");
			conn=(HttpsURLConnection)url.openConnection();
			
			// Set before connect so the TLS handshake presents the client key.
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
			// This call sends the request and reads the status, so it must follow the flush.
			SIALogger.println(3,"TIMESTAMP --> Respuesta: "+conn.getResponseMessage());
			
			InputStream inputstream=conn.getInputStream();  
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			
			byte[] b2 = new byte[256];  
			// Reads until read returns -1, 256 bytes at a time.
			int total = inputstream.read(b2);  
			while(total>=0){  
				baos.write(b2,0,total);  
				total = inputstream.read(b2);  
			}
			
			// Prints the raw DER reply to standard output as text in the default charset.
			System.out.println(new String(baos.toByteArray()));
			TimeStampResponse responseTS=new TimeStampResponse(baos.toByteArray());
			
			SIALogger.println(3,"TIMESTAMP --> status "+responseTS.getStatus());
			SIALogger.println(3,"TIMESTAMP --> status String :"+responseTS.getStatusString());
			TimeStampToken token=responseTS.getTimeStampToken();
			return token.getEncoded();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			try{
				// disconnect runs on success and on failure; its own errors are ignored.
				if(conn!=null)conn.disconnect();
			}catch(Exception e){}
		}
	}
	
	/**
	 * Manual test entry point with fixed settings; args[0] is the TSA URL.
	 */
	public static void main(String args[]) throws Exception{
		String url=args[0];
		String ks="D:\\PRO\\certificados\\identificacionIP.pfx";
		String kst="PKCS12";
		String ksp="<keystore-password>";
		// This text is sent as the extension value.
		String app="NO APLICA";
		TsaFnmtHttp tsa=new TsaFnmtHttp(url,ks,kst,ksp,app);
		byte[] out=tsa.getTimeStampResponse("test".getBytes());
		// Prints the array's type and hash code, not the token bytes.
		System.out.println(out.toString());
	}

}
