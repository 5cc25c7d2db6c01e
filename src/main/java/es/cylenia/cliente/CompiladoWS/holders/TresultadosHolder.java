package es.cylenia.cliente.CompiladoWS.holders;

import es.cylenia.cliente.CompiladoWS.Tresultado;

import javax.xml.rpc.holders.Holder;

/**
 * Holder for a Tresultado[] out parameter. The constructor stores the given array reference without
 * copying it.
 */
public class TresultadosHolder implements Holder {
	public Tresultado[] value;

	public TresultadosHolder() {}

	public TresultadosHolder(final Tresultado[] myTresultados) {
		this.value = myTresultados;
	}
}
