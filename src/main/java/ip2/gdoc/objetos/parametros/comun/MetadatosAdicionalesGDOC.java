package ip2.gdoc.objetos.parametros.comun;

/**
 * La clase es un DTO que representa un conjunto de Metadatos Adicionales para la conexion
 * con el servicio Web de GDOC.
 */
public class MetadatosAdicionalesGDOC implements MetadatosAdicionales {
	MetadatosAdicional[] metadatosAdicionales;

	/**
	 * Keeps the given array itself, so the caller and this object share it.
	 */
	public MetadatosAdicionalesGDOC(MetadatosAdicional[] metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
		
	}

	@Override
	public MetadatosAdicional[] getMetadatosAdicionales() {
		return metadatosAdicionales;
	}

	@Override
	public void setMetadatosAdicionales(MetadatosAdicional[] metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
		
	}


	@Override
	public MetadatosAdicional getMetadatosAdicional(int i) {
		// Throws ArrayIndexOutOfBoundsException if i is outside the array, and
		// NullPointerException if no array is held.
		return metadatosAdicionales[i];
	}


	@Override
	public void setMetadatosAdicional(int i, MetadatosAdicional metadatosAdicional) {
		// Replaces in place and never grows the array, so i must be below its current length.
		metadatosAdicionales[i] = metadatosAdicional;
		
	}
	
	
}
