package ip3.sgife.eni.core;

/**
 * Resolución de los formatos ENI (nombre común de la NTI de catálogo de estándares).
 */
public interface EniFormatsInt {

	/**
	 * @param commonName nombre común del formato
	 * @return true si el formato está admitido
	 */
	boolean isSupported(String commonName);

	/**
	 * @param commonName nombre común del formato
	 * @param bytes contenido del fichero
	 * @return la extensión que corresponde al contenido, o null
	 */
	String getExtension(String commonName, byte[] bytes);
}
