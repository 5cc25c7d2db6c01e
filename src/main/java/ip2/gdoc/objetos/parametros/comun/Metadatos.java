/*
 * Couples a document's mandatory and additional metadata, each read and replaced through its own
 * getter and setter.
 */
package ip2.gdoc.objetos.parametros.comun;

public interface Metadatos {

	public MetadatosObligatorios getMetadatosObligatorios();

	public void setMetadatosObligatorios(MetadatosObligatorios metadatosObligatorios);

	public MetadatosAdicionales getMetadatosAdicionales();
	
	public void setMetadatosAdicionales(MetadatosAdicionales metadatosAdicionales);
}
