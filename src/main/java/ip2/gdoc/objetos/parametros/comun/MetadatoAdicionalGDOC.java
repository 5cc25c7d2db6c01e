package ip2.gdoc.objetos.parametros.comun;

/**
 * Un metadato adicional (nombre y valor) para la conexion con el servicio Web de GDOC.
 */
public class MetadatoAdicionalGDOC implements MetadatosAdicional {

	private String nombre;
	private String valor;

	@Override
	public String getNombre() {
		return nombre;
	}

	@Override
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	@Override
	public String getValor() {
		return valor;
	}

	@Override
	public void setValor(String valor) {
		this.valor = valor;
	}

}
