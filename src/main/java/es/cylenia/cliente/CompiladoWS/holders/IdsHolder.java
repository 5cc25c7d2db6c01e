/*
 * Holder for a String array passed in or out of a JAX-RPC call.
 */
package es.cylenia.cliente.CompiladoWS.holders;

import javax.xml.rpc.holders.Holder;

public class IdsHolder implements Holder {
	public String[] value;
	
	public IdsHolder() {}
	
	public IdsHolder(final String[] myString) {
		this.value = myString;
	}
}
