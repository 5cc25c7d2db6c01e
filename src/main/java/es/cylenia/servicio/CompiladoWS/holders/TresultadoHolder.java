package es.cylenia.servicio.CompiladoWS.holders;

import es.cylenia.servicio.CompiladoWS.Tresultado;

/**
 * Holder del par&aacute;metro de salida Tresultado del servicio SGIFE (lado servidor).
 */
public class TresultadoHolder implements javax.xml.rpc.holders.Holder {

	public Tresultado value;

	public TresultadoHolder() {
	}

	public TresultadoHolder(Tresultado value) {
		this.value = value;
	}
}
