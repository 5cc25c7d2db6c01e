/*
 * Implements Metadatos by holding references to a mandatory-metadata object and an
 * additional-metadata object. Both are given at construction and can be replaced later.
 */
package ip2.gdoc.objetos.parametros.comun;

/**
 * La clase es un DTO que agrupa los metadatos obligatorios y los
 * metadatos adicionales de un documento.
 */
public class MetadatosENIGestor implements Metadatos {
	
	MetadatosObligatorios metadatosObligatorios;
	MetadatosAdicionales metadatosAdicionales;
	
	/**
	 * Either argument may be null; the constructor stores both as given without checking, so a
	 * caller reading them later must handle a missing part.
	 */
	public MetadatosENIGestor(MetadatosObligatorios metadatosObligatorios,
			MetadatosAdicionales metadatosAdicionales) {

		this.metadatosObligatorios = metadatosObligatorios;
		this.metadatosAdicionales = metadatosAdicionales;
		
	}

	@Override
	public MetadatosObligatorios getMetadatosObligatorios() {
		return metadatosObligatorios;
	}

	@Override
	public void setMetadatosObligatorios(
			MetadatosObligatorios metadatosObligatorios) {
		this.metadatosObligatorios = metadatosObligatorios;
	}

	@Override
	public MetadatosAdicionales getMetadatosAdicionales() {
		return metadatosAdicionales;
	}

	@Override
	public void setMetadatosAdicionales(
			MetadatosAdicionales metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
	}




}
