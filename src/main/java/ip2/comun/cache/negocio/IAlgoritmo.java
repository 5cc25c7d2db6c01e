/*
 * Computes a replacement score from an access list and the current moment.
 */
package ip2.comun.cache.negocio;

public interface IAlgoritmo {

	double ejecutaAlgoritmo(Object listaDeAccesos, Object momentoActual);

}
