package es.cylenia.cliente.CompiladoWS.holders;

import es.cylenia.cliente.CompiladoWS.Tresultado;

import javax.xml.rpc.holders.Holder;

/**
 * Holder for a Tresultado out parameter. The stub stores the result of the call in value.
 */
public class TresultadoHolder implements Holder {
	public Tresultado value;

	public TresultadoHolder() {}

	public TresultadoHolder(Tresultado myTresultado) {
		this.value = myTresultado;
	}
}
