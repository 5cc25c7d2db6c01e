package ip2.facturae.dominio;

/**
 * Versiones del formato Facturae, con su literal y el espacio de nombres de su esquema.
 */
public enum VersionFactura {

	V3_2("3.2", "http://www.facturae.es/Facturae/2009/v3.2/Facturae"),
	V3_2_1("3.2.1", "http://www.facturae.es/Facturae/2014/v3.2.1/Facturae"),
	V3_2_2("3.2.2", "http://www.facturae.gob.es/formato/Versiones/Facturaev3_2_2.xml");

	private final String literalVersion;
	private final String namespace;

	VersionFactura(String literalVersion, String namespace) {
		this.literalVersion = literalVersion;
		this.namespace = namespace;
	}

	public String getLiteralVersion() {
		return literalVersion;
	}

	String getNamespace() {
		return namespace;
	}
}
