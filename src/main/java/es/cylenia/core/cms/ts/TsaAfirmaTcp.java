/*
 * Gets an RFC 3161 token over a raw TLS socket on port 10318, using the frame protocol from the
 * tcptrama package. A SHA-256 digest and a request generator go into a request frame. The client
 * then sends a frame and reads one reply per round. Partial and final replies add content to a
 * buffer, a polling reply waits and switches to a poll frame, and an error reply throws. When the
 * loop ends, the buffered bytes are parsed as a TimeStampResponse and the encoded token is
 * returned.
 */
package es.cylenia.core.cms.ts;

import es.cylenia.core.cms.ts.tcptrama.Trama;
import es.cylenia.core.cms.ts.tcptrama.TramaErrorReponse;
import es.cylenia.core.cms.ts.tcptrama.TramaFinalMsgResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaNotPollingResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaPartialMsgResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaPollingResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaPoolReq;
import es.cylenia.core.cms.ts.tcptrama.TramaRequest;
import es.cylenia.core.cms.ts.tcptrama.TramaResponse;
import es.cylenia.core.cms.ts.tcptrama.TramaTSAmsgReq;
import es.cylenia.core.utils.SIALogger;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.MessageDigest;

import javax.net.ssl.SSLSocketFactory;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampToken;

public class TsaAfirmaTcp extends TSAExterno {

	/**
	 * Serves as the request policy and as the OID of the extension that carries the application
	 * id.
	 */
	public static final String oid = "1.3.4.6.1.3.4.6";

	public TsaAfirmaTcp(String url, String ks, String kst, String ksp, String app){
		super(url,ks,kst,ksp,app);
	}

	public byte[] getTimeStampResponse(byte[] entrada) throws Exception{
		
		Socket s=null;
		
		try{
			SIALogger.println(3,"TIMESTAMP --> Entrando en TS TCP Externo");
			// SHA-256 gives a 32-byte imprint, which must match the TSPAlgorithms.SHA256 passed to the
			// request frame.
			MessageDigest mdiDigest=MessageDigest.getInstance("SHA-256");
			byte[] envio=mdiDigest.digest(entrada);
			TimeStampRequestGenerator generator=new TimeStampRequestGenerator();
			generator.setReqPolicy(oid);
			generator.setCertReq(true);
			generator.addExtension(oid,false,new DEROctetString(getApp().getBytes()));
			// The frame receives the digest, the algorithm and the configured generator rather
			// than a finished request.
			TramaRequest requestTrama=new TramaTSAmsgReq(envio, TSPAlgorithms.SHA256, generator);
			SSLSocketFactory sslsocketfactory=getFactory();
			
			SIALogger.println(3,"TIMESTAMP --> Antes de abrir la conexion");
			// Here getServ is used as a host name, not a URL, and the port is fixed.
			s=sslsocketfactory.createSocket(getServ(),10318);
			// Collects the content of partial and final frames in the order they arrive; the sum
			// is one DER time-stamp response.
			ByteArrayOutputStream mensaje=new ByteArrayOutputStream();
			OutputStream os=s.getOutputStream();
			SIALogger.println(3,"TIMESTAMP --> Peticion de TS a "+getServ());
			boolean isTheEnd=false;
			TramaResponse response=null;
			// Exchange frames until the final (or no-polling) response arrives
			while (!isTheEnd) {
				// Each round sends the current request frame again; it only changes after a
				// polling reply, and a partial reply makes the same frame go out once more.
				envio = requestTrama.getTramaToSend();
				os.write(envio);
				// Exactly one frame is read per round. A reply of any type not listed below leaves
				// isTheEnd false, so the loop sends again.
				response = Trama.readTrama(s.getInputStream());
		         if (response instanceof TramaErrorReponse) {
		            TramaErrorReponse ter = (TramaErrorReponse) response;
		            throw new Exception("El servicio devuelve error: " + 
		                    ter.getError());
		         } else if (response instanceof TramaFinalMsgResponse) {
		            TramaFinalMsgResponse tfmr = (TramaFinalMsgResponse) response;
		            mensaje.write(tfmr.getContenido());
		            isTheEnd = true;
		         } else if (response instanceof TramaPartialMsgResponse) {
		            TramaPartialMsgResponse tpmr = (TramaPartialMsgResponse) 
		                    response;
		            mensaje.write(tpmr.getContenido());
		         } else if (response instanceof TramaPollingResponse) {
		            TramaPollingResponse tpr = (TramaPollingResponse) response;
		            // The wait is given in seconds; a value of 5 sleeps 5000 ms before the poll
		            // frame is sent.
		            Thread.sleep(tpr.getTime_toCheck_bak() * 1000L);
		            // Later rounds ask for the pending result by the reference the server
		            // returned.
		            requestTrama = new TramaPoolReq(tpr.getReferencia());
		         } else if (response instanceof TramaNotPollingResponse) {
		            // Ends the loop with only what earlier frames added, which may be nothing.
		            isTheEnd = true;
		         }
		      }
			
			byte[] resultado = mensaje.toByteArray();
			
			TimeStampResponse responseTS=new TimeStampResponse(resultado);
			SIALogger.println(3,"TIMESTAMP --> Respuesta: "+responseTS.getStatus());
			SIALogger.println(3,"TIMESTAMP --> status "+responseTS.getStatus());
			SIALogger.println(3,"TIMESTAMP --> status String :"+responseTS.getStatusString());
			TimeStampToken token=responseTS.getTimeStampToken();
			return token.getEncoded();
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			try{
				// The socket is closed whether the exchange succeeds or throws, and close errors
				// are ignored.
				if(s!=null)s.close();
			}catch(Exception e){}
		}
	}

}
