package ip2.facturae.dominio;

/**
 * Factura electronica en formato Facturae.
 */
public interface Factura {

	/**
	 * @return la version del formato Facturae de la factura
	 */
	VersionFactura getVersion();
}
