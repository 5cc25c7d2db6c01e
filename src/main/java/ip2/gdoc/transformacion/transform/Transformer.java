package ip2.gdoc.transformacion.transform;

import ip2.gdoc.core.excepciones.GestorDocException;

/**
 * Transformacion de un fichero en otro formato.
 */
public interface Transformer {

	byte[] transformar(byte[] ficheroEntrada) throws GestorDocException;

}
