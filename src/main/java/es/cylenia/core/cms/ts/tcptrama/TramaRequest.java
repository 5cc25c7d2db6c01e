/*
 * Contract for request objects that return the complete frame bytes to send, header included.
 */
package es.cylenia.core.cms.ts.tcptrama;

public interface TramaRequest{
	
	byte[] getTramaToSend();


}
