/*
 * Scores a cache entry for replacement from its access dates, where recent and repeated accesses
 * raise the score and the time since the last access lowers it.
 */
package ip2.comun.cache.negocio;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class AlgoritmoReemplazoMFLRU implements IAlgoritmo {
	private static final double LAMBDA_MF_LRU = 0.75;

	private static final double VALOR_P_MF_LRU = 1.25;

	public double ejecutaAlgoritmo(Object listaDeAccesos, Object momentoActual) {
		return dameRatioReemplazo(listaDeAccesos, momentoActual);
	}

	public double dameRatioReemplazo(Object listaC, Object momentoActual) {

		Date momento = (Date)momentoActual;
		double correctorMagnitud = 100000;

		// The TreeSet sorts the dates ascending and drops duplicates, so last() is the newest
		// access; an empty collection makes last() throw NoSuchElementException.
		TreeSet listaAccesos = new TreeSet( (Collection) listaC);
		double delta = (momento.getTime() - ( (Date) listaAccesos.last()).getTime()) /
					   correctorMagnitud;

		Iterator cur = listaAccesos.iterator();
		Date acceso;
		double sumaRF = 0;
		while (cur.hasNext()) {
			acceso = (Date) cur.next();
			double lambdaPorDifTiempos = LAMBDA_MF_LRU *
					((momento.getTime() - acceso.getTime()) / correctorMagnitud);
			sumaRF += Math.pow(0.8, lambdaPorDifTiempos);
		}
		// Example: with one access 200000 ms ago, delta is 2.0, g = 1 - 1.25^-1.5 ≈ 0.284, and
		// that access adds 0.8^1.5 ≈ 0.716 to sumaRF, so the score is about 0.43.
		double g = 1.0 - Math.pow(VALOR_P_MF_LRU, -1.0 * LAMBDA_MF_LRU * delta);
		return sumaRF - g;
	}

}
