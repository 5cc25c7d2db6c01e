/*
 * A set of additional metadata entries, exposed both as a whole array and through reads and writes
 * at a given index.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.io.Serializable;

public interface MetadatosAdicionales extends Serializable {

	public MetadatosAdicional[] getMetadatosAdicionales();
	public void setMetadatosAdicionales(MetadatosAdicional[] metadatosAdicionales);
	
	public MetadatosAdicional getMetadatosAdicional(int i);
	public void setMetadatosAdicional(int i, MetadatosAdicional metadatosAdicional);


}
